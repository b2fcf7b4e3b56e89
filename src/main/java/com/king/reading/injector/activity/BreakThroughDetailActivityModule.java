/*
 * Lets dagger-android inject BreakThroughDetailActivity: its class keys a map entry whose value is
 * the builder of the subcomponent below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent.class)
public abstract class BreakThroughDetailActivityModule {

	private BreakThroughDetailActivityModule() {
    }

    /**
     * Lookup uses the injected activity's exact runtime class, so a subclass gets no entry from
     * this binding.
     */
    @Binds
    @IntoMap
    @ActivityKey(BreakThroughDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBreakThroughDetailActivityInjector(BreakThroughDetailActivitySubcomponent.BreakThroughDetailActivitySubcomponentBuilder builder);

    /**
     * Unscoped, so each injection builds a new subcomponent and unscoped bindings give new
     * objects.
     */
    @Subcomponent
    public interface BreakThroughDetailActivitySubcomponent extends AndroidInjector<BreakThroughDetailActivity> {

        @Subcomponent.Builder
        abstract class BreakThroughDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<BreakThroughDetailActivity> {
        }
    }
}
