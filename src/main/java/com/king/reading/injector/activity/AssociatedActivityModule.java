/*
 * Wires AssociatedActivity into dagger-android: the injector map entry keyed by its class holds
 * the builder of the subcomponent declared below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.AssociatedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssociatedActivityModule.AssociatedActivitySubcomponent.class)
public abstract class AssociatedActivityModule {

	/**
	 * Private constructor, since the abstract module only holds abstract bindings and Dagger never
	 * instantiates it.
	 */
	private AssociatedActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(AssociatedActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAssociatedActivityInjector(AssociatedActivitySubcomponent.AssociatedActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AssociatedActivitySubcomponent extends AndroidInjector<AssociatedActivity> {

        /**
         * Calling create with the activity on this builder seeds the instance and then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class AssociatedActivitySubcomponentBuilder extends AndroidInjector.Builder<AssociatedActivity> {
        }
    }
}
