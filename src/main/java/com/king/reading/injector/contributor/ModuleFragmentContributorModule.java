/*
 * Dagger generates a GuideFragment subcomponent and the binding of its injector factory from this
 * abstract method.
 */
package com.king.reading.injector.contributor;

import com.king.reading.module.GuideFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ModuleFragmentContributorModule {
    @ContributesAndroidInjector
    abstract GuideFragment contributeModuleFragmentInjector();
}
