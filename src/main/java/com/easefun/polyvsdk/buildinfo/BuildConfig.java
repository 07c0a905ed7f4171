package com.easefun.polyvsdk.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.easefun.polyvsdk.module.abi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17300;
  public static final String VERSION_NAME = "1.7.3";
}
