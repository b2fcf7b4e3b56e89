package com.king.reading.common.event;

/**
 * Closes the splash screen (posted by each screen opened from it).
 */
public class FinishSplashEvent {
}
