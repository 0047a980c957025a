package com.talnenia.tp.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talnenia.tp.main";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20220419;
  public static final String VERSION_NAME = "20220419";
}
