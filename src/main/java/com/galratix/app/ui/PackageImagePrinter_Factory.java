/*
 * Dagger factory that builds a new PackageImagePrinter from the Application supplied by its
 * provider on every get call, with no caching between calls.
 */
package com.galratix.app.ui;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageImagePrinter_Factory implements Factory<PackageImagePrinter> {
    private final Provider<Application> contextProvider;

    public PackageImagePrinter_Factory(Provider<Application> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageImagePrinter get() {
        return newInstance(contextProvider.get());
    }

    public static PackageImagePrinter_Factory create(Provider<Application> contextProvider) {
        return new PackageImagePrinter_Factory(contextProvider);
    }

    /**
     * Static entry point that constructs directly from an Application without going through a
     * provider.
     */
    public static PackageImagePrinter newInstance(Application context) {
        return new PackageImagePrinter(context);
    }
}
