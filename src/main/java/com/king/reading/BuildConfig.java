package com.king.reading;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
