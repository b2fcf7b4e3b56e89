/*
 * Reports whether a cache manager's downloads count as enabled or disabled.
 */
package com.king.reading.common.cache;

public interface CacheSwitch {
    boolean isEnabled();
    boolean isDisabled();
}
