/*
 * Registers BreakThroughActivity with dagger-android by mapping its class to the builder of a
 * dedicated subcomponent, which the dispatching injector uses to build that subcomponent and
 * inject the activity.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.breakthrough.BreakThroughActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BreakThroughActivityModule.BreakThroughActivitySubcomponent.class)
public abstract class BreakThroughActivityModule {

	private BreakThroughActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(BreakThroughActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBreakThroughActivityInjector(BreakThroughActivitySubcomponent.BreakThroughActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface BreakThroughActivitySubcomponent extends AndroidInjector<BreakThroughActivity> {

        @Subcomponent.Builder
        abstract class BreakThroughActivitySubcomponentBuilder extends AndroidInjector.Builder<BreakThroughActivity> {
        }
    }
}
