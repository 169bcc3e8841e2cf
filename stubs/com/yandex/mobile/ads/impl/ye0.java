// Stand-in for the ads SDK's minified loaded-ad type (outside code that can't be had): an ad by its id.
package com.yandex.mobile.ads.impl;

public final class ye0 {
    public final String adId;

    public ye0(String adId) {
        this.adId = adId;
    }
}
