/*
 * Dagger factory for AppUpdateRequiredData, which takes no constructor arguments, so every get
 * call returns a new instance.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class AppUpdateRequiredData_Factory implements Factory<AppUpdateRequiredData> {
  @Override
  public AppUpdateRequiredData get() {
    return newInstance();
  }

  public static AppUpdateRequiredData_Factory create() {
    // One shared factory serves every caller; the holder class creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateRequiredData newInstance() {
    return new AppUpdateRequiredData();
  }

  private static final class InstanceHolder {
    private static final AppUpdateRequiredData_Factory INSTANCE = new AppUpdateRequiredData_Factory();
  }
}
