package jp.co.ixnerex.drm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "jp.co.ixnerex.drm";
  public static final String BUILD_TYPE = "master";
  public static final int LIBRARY_versionCode = 433107;
  public static final String LIBRARY_versionName = "2.0.0";
}
