/*
 * Registers ListenCompleteActivity with dagger-android; its class keys an activity injector map
 * entry whose value builds the subcomponent declared below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.ListenCompleteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ListenCompleteActivityModule.ListenCompleteActivitySubcomponent.class)
public abstract class ListenCompleteActivityModule {

	private ListenCompleteActivityModule() {
    }

    /**
     * Dagger fails compilation on a duplicate map key, so within one component only this module
     * may bind ListenCompleteActivity.
     */
    @Binds
    @IntoMap
    @ActivityKey(ListenCompleteActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindListenCompleteActivityInjector(ListenCompleteActivitySubcomponent.ListenCompleteActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ListenCompleteActivitySubcomponent extends AndroidInjector<ListenCompleteActivity> {

        /**
         * Its generated subclass seeds the activity passed to create before building.
         */
        @Subcomponent.Builder
        abstract class ListenCompleteActivitySubcomponentBuilder extends AndroidInjector.Builder<ListenCompleteActivity> {
        }
    }
}
