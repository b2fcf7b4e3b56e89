/*
 * Lets dagger-android inject ListenActivity by binding the builder of its own subcomponent into
 * the activity injector map under that class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.ListenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ListenActivityModule.ListenActivitySubcomponent.class)
public abstract class ListenActivityModule {

	private ListenActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ListenActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindListenActivityInjector(ListenActivitySubcomponent.ListenActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ListenActivitySubcomponent extends AndroidInjector<ListenActivity> {

        /**
         * Its create method seeds the activity instance and then builds.
         */
        @Subcomponent.Builder
        abstract class ListenActivitySubcomponentBuilder extends AndroidInjector.Builder<ListenActivity> {
        }
    }
}
