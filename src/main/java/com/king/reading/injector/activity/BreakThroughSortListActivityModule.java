/*
 * Registers BreakThroughSortListActivity for dagger-android injection; the builder of its own
 * subcomponent is bound into the activity injector map under the activity class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.breakthrough.BreakThroughSortListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent.class)
public abstract class BreakThroughSortListActivityModule {

	/**
	 * The private constructor blocks instantiation; Dagger needs no instance of a module that
	 * holds only abstract bindings.
	 */
	private BreakThroughSortListActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(BreakThroughSortListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBreakThroughSortListActivityInjector(BreakThroughSortListActivitySubcomponent.BreakThroughSortListActivitySubcomponentBuilder builder);

    /**
     * Adds no modules, so the activity sees bindings from its parent component.
     */
    @Subcomponent
    public interface BreakThroughSortListActivitySubcomponent extends AndroidInjector<BreakThroughSortListActivity> {

        @Subcomponent.Builder
        abstract class BreakThroughSortListActivitySubcomponentBuilder extends AndroidInjector.Builder<BreakThroughSortListActivity> {
        }
    }
}
