/*
 * Lets dagger-android inject ExtensionActivity by binding the builder of its subcomponent into the
 * activity injector map under the activity class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.extension.ExtensionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExtensionActivityModule.ExtensionActivitySubcomponent.class)
public abstract class ExtensionActivityModule {

	private ExtensionActivityModule() {
	}

	/**
	 * Binding the builder rather than a concrete factory lets Dagger create a new subcomponent for
	 * each injection.
	 */
	@Binds
	@IntoMap
	@ActivityKey(ExtensionActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindExtensionActivityInjector(ExtensionActivitySubcomponent.ExtensionActivitySubcomponentBuilder builder);

	@Subcomponent
    public interface ExtensionActivitySubcomponent extends AndroidInjector<ExtensionActivity> {

        /**
         * Its create method binds the activity instance and builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class ExtensionActivitySubcomponentBuilder extends AndroidInjector.Builder<ExtensionActivity> {
        }
    }
}
