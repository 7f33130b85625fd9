package com.didi.bubble;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xiaoviq.enwwdv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 256;
  public static final String VERSION_NAME = "2.5.5";
}
