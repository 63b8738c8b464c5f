package com.zenrevo.myassetsin;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zenrevo.myassetsin";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2024050709;
  public static final String VERSION_NAME = "3.4.0";
  public static final String BASE_URL = "https://mobile-api.example/";
}
