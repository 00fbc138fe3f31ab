/*
 * Factory for AppNoticeRequiredData, which takes no inputs. create() returns one shared instance
 * of the factory, yet every get() builds a new data object.
 */
package com.galratix.app.app_notice.infra.impl.domain.repository;

import dagger.internal.Factory;

public final class AppNoticeRequiredData_Factory implements Factory<AppNoticeRequiredData> {
  @Override
  public AppNoticeRequiredData get() {
    return newInstance();
  }

  public static AppNoticeRequiredData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppNoticeRequiredData newInstance() {
    return new AppNoticeRequiredData();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, relying
   * on class initialization.
   */
  private static final class InstanceHolder {
    private static final AppNoticeRequiredData_Factory INSTANCE = new AppNoticeRequiredData_Factory();
  }
}
