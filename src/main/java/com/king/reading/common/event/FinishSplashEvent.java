package com.king.reading.common.event;

/**
 * Closes the splash screen (posted by the web page opened from it).
 */
public class FinishSplashEvent {
}
