/*
 * Process-wide flag: every getInstance call overwrites it, so all managers holding this switch see
 * the value from the most recent call.
 */
package com.king.reading.common.cache;

public class CacheSwitchHolder implements CacheSwitch {
    private boolean enabled;
    private static CacheSwitchHolder instance;

    public static CacheSwitchHolder getInstance(boolean enabled) {
        if (instance == null) {
            instance = new CacheSwitchHolder();
        }
        instance.enabled = enabled;
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isDisabled() {
        return !enabled;
    }
}
