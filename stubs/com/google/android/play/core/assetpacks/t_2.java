// Stand-in for Play Core's minified int mapper interface (outside code that can't be had): maps one int to another.
package com.google.android.play.core.assetpacks;

public interface t_2 {
    int a(int value);
}
