/*
 * Dagger generates a SplashActivity subcomponent and the binding of its injector factory from this
 * abstract method.
 */
package com.king.reading.injector.contributor;

import com.king.reading.module.SplashActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class SplashActivityContributorModule {
    @ContributesAndroidInjector
    abstract SplashActivity contributeSplashActivityInjector();
}
