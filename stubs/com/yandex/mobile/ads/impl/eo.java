// Stand-in for the ads SDK's minified ad-info type (outside code that can't be had): where an ad was shown.
package com.yandex.mobile.ads.impl;

public final class eo {
    public final String placement;

    public eo(String placement) {
        this.placement = placement;
    }
}
