/*
 * Lets dagger-android inject ListenResultActivity through a map entry, keyed by the activity
 * class, holding the builder of its subcomponent.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.ListenResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ListenResultActivityModule.ListenResultActivitySubcomponent.class)
public abstract class ListenResultActivityModule {

	/**
	 * Private, since the abstract module only declares bindings and Dagger never creates an
	 * instance of it.
	 */
	private ListenResultActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ListenResultActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindListenResultActivityInjector(ListenResultActivitySubcomponent.ListenResultActivitySubcomponentBuilder builder);

    /**
     * Declares no modules, so injection draws on the parent component's bindings.
     */
    @Subcomponent
    public interface ListenResultActivitySubcomponent extends AndroidInjector<ListenResultActivity> {

        @Subcomponent.Builder
        abstract class ListenResultActivitySubcomponentBuilder extends AndroidInjector.Builder<ListenResultActivity> {
        }
    }
}
