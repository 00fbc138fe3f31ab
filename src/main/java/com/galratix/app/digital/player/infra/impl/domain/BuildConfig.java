package com.galratix.app.digital.player.infra.impl.domain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galratix.app.digital.player.infra.impl.domain";
  public static final String BUILD_TYPE = "release";
  public static final String BLOCKING_ID_SALT = "BLOCKING_ID_SALT_PLACEHOLDER";
  public static final String FLAVOR = "unofficialProduct";
  public static final String FLAVOR_app = "unofficial";
  public static final String FLAVOR_environment = "product";
}
