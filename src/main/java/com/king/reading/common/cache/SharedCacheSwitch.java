/*
 * Process-wide flag that AbstractCacheManager uses by default; getInstance overwrites it on every
 * call, so the field's initial true is always replaced by the argument.
 */
package com.king.reading.common.cache;

public class SharedCacheSwitch implements CacheSwitch {
    private static SharedCacheSwitch instance;
    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isDisabled() {
        return !enabled;
    }

    public static SharedCacheSwitch getInstance(boolean enabled) {
        if (instance == null) {
            instance = new SharedCacheSwitch();
        }
        instance.enabled = enabled;
        return instance;
    }
}
