/*
 * Registers SplashActivity for Dagger's Android injection by binding the nested subcomponent's
 * builder into the activity injector factory map under SplashActivity.class. The subcomponent it
 * builds injects the activity.
 */
package com.king.reading.injector.contributor;

import android.app.Activity;

import com.king.reading.module.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {SplashActivityModule.SplashActivitySubcomponent.class})
public abstract class SplashActivityModule {
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSplashActivityInjector(SplashActivitySubcomponent.SplashActivitySubcomponentBuilder builder);

    // Private so the module cannot be instantiated; only its abstract binding is used.
    private SplashActivityModule() {
    }

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class SplashActivitySubcomponentBuilder
                extends Builder<SplashActivity> {
        }
    }
}
