// Stand-in for the premium SDK's typed configuration keys (outside code that can't be had): each key has a name and the default value the app ships with.
package config;

import rating.RateManager;

public final class PrefKeys<T> {
    public static final PrefKeys<String> PRIVACY_URL = new PrefKeys<>("privacy_url", "https://www.example.com/privacy-policy");
    public static final PrefKeys<String> TERMS_URL = new PrefKeys<>("terms_url", "https://www.example.com/terms-of-use");
    public static final PrefKeys<Boolean> RATE_ON_BACK_PRESS = new PrefKeys<>("rate_on_back_press", Boolean.TRUE);
    public static final PrefKeys<RateManager.RateMode> RATE_MODE = new PrefKeys<>("rate_mode", RateManager.RateMode.VALIDATE_INTENT);

    public final String name;
    public final T defaultValue;

    private PrefKeys(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
