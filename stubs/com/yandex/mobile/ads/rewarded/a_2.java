// Stand-in for the ads SDK's minified rewarded-ad event relay (outside code that can't be had): f(..) hands a reward to the app's listener.
package com.yandex.mobile.ads.rewarded;

public final class a_2 {
    public interface Listener {
        void onRewarded(Reward reward);
    }

    private final Listener listener;

    public a_2(Listener listener) {
        this.listener = listener;
    }

    public static void f(a_2 relay, Reward reward) {
        if (relay.listener != null) {
            relay.listener.onRewarded(reward);
        }
    }
}
