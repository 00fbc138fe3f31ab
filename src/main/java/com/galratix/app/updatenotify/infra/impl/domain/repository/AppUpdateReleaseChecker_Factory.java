/*
 * Dagger factory for AppUpdateReleaseChecker, which needs no dependencies, so get constructs a new
 * checker on every call.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class AppUpdateReleaseChecker_Factory implements Factory<AppUpdateReleaseChecker> {
  @Override
  public AppUpdateReleaseChecker get() {
    return newInstance();
  }

  public static AppUpdateReleaseChecker_Factory create() {
    // All callers share one factory, created lazily the first time InstanceHolder is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateReleaseChecker newInstance() {
    return new AppUpdateReleaseChecker();
  }

  private static final class InstanceHolder {
    private static final AppUpdateReleaseChecker_Factory INSTANCE = new AppUpdateReleaseChecker_Factory();
  }
}
