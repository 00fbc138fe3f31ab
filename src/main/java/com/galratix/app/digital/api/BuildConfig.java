package com.galratix.app.digital.api;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.galratix.app.digital.api";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "unofficialProduct";
    public static final String FLAVOR_app = "unofficial";
    public static final String FLAVOR_environment = "product";
    public static final String VIDEO_API_URL = "https://video.api.example/";
    public static final String NAVIGATION_API_URL = "https://navigation.api.example/v1/";
    public static final String SEEK_THUMBNAIL_API_URL = "https://thumbnail.api.example/";
    public static final String PIGEON_API_URL = "https://notify.api.example/v2/";
    public static final String SIMULTANEOUS_WATCH_URL = "https://concurrent.api.example/";
}
