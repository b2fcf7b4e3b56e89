/*
 * Lets dagger-android inject AddExtensionActivity by binding its subcomponent builder into the
 * activity injector map, keyed by the activity class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.extension.AddExtensionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddExtensionActivityModule.AddExtensionActivitySubcomponent.class)
public abstract class AddExtensionActivityModule {

	private AddExtensionActivityModule() {
    }

    /**
     * Dagger rejects two map entries with the same key in one component, so no other module
     * installed alongside may key AddExtensionActivity.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddExtensionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAddExtensionActivityInjector(AddExtensionActivitySubcomponent.AddExtensionActivitySubcomponentBuilder builder);

    /**
     * Declares no modules, so injected fields resolve from the parent component's bindings.
     */
    @Subcomponent
    public interface AddExtensionActivitySubcomponent extends AndroidInjector<AddExtensionActivity> {

        @Subcomponent.Builder
        abstract class AddExtensionActivitySubcomponentBuilder extends AndroidInjector.Builder<AddExtensionActivity> {
        }
    }
}
