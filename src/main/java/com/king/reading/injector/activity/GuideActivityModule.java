/*
 * Lets dagger-android inject GuideActivity: its class keys an activity injector map entry holding
 * the subcomponent builder below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.injector.provider.UserRepositoryModule;
import com.king.reading.module.GuideActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GuideActivityModule.GuideActivitySubcomponent.class)
public abstract class GuideActivityModule {

	private GuideActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(GuideActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindGuideActivityInjector(GuideActivitySubcomponent.GuideActivitySubcomponentBuilder builder);

    /**
     * Installs UserRepositoryModule, so that module's bindings are visible when GuideActivity is
     * injected, alongside the parent component's bindings.
     */
    @Subcomponent(modules = {
            UserRepositoryModule.class
    })
    public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {

        // Its create method seeds the activity instance before building.
        @Subcomponent.Builder
        abstract class GuideActivitySubcomponentBuilder extends AndroidInjector.Builder<GuideActivity> {
        }
    }
}
