package com.galnelio.qyzc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnelio.qyzc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260304;
  public static final String VERSION_NAME = "1.12.0";
  public static final String OAK = "OAK_PLACEHOLDER";
  public static final String UTSVersion = "46413835433235";
}
