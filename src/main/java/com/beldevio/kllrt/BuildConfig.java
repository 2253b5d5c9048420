package com.beldevio.kllrt;

/**
 * Automatic build config.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.kllrt";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.60";
  public static final int VERSION_CODE = 59;
}
