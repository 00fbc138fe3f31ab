package com.galratix.app.updatenotify;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galratix.app.updatenotify";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "unofficialProduct";
  public static final String FLAVOR_app = "unofficial";
  public static final String FLAVOR_environment = "product";
}
