/*
 * Registers NewMainActivity with dagger-android by mapping its class to the builder of its own
 * subcomponent in the activity injector map.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.NewMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NewMainActivityModule.NewMainActivitySubcomponent.class)
public abstract class NewMainActivityModule {

    private NewMainActivityModule() {
    }

    /**
     * Lookup uses the activity's exact runtime class, so a subclass of NewMainActivity needs its
     * own entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(NewMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindNewMainActivityInjector(NewMainActivitySubcomponent.NewMainActivitySubcomponentBuilder builder);

    /**
     * No modules are listed, so bindings come from the parent component.
     */
    @Subcomponent
    public interface NewMainActivitySubcomponent extends AndroidInjector<NewMainActivity> {

        @Subcomponent.Builder
        abstract class NewMainActivitySubcomponentBuilder extends AndroidInjector.Builder<NewMainActivity> {
        }
    }
}
