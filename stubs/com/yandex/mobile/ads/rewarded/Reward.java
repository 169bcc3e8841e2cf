// Stand-in for the ads SDK's rewarded-ad Reward (outside code that can't be had): an amount of a reward type.
package com.yandex.mobile.ads.rewarded;

public final class Reward {
    private final int amount;
    private final String type;

    public Reward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
