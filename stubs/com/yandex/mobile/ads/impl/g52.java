// Stand-in for the ads SDK's minified ad-load notifier (outside code that can't be had): g52.a_2.c(..) tells the app's listener an ad is ready.
package com.yandex.mobile.ads.impl;

public final class g52 {
    public static final class a_2 {
        public interface Listener {
            void onAdLoaded(ye0 ad, eo info);
        }

        private final Listener listener;

        public a_2(Listener listener) {
            this.listener = listener;
        }

        public static void c(a_2 notifier, ye0 ad, eo info) {
            if (notifier.listener != null) {
                notifier.listener.onAdLoaded(ad, info);
            }
        }
    }
}
