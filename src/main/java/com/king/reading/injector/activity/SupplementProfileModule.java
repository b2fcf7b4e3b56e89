package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.SupplementProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers SupplementProfileActivity for injection by binding the builder of its nested
 * subcomponent into the activity injector map, keyed by the activity class.
 */
@Module(subcomponents = SupplementProfileModule.SupplementProfileSubcomponent.class)
public abstract class SupplementProfileModule {

    private SupplementProfileModule() {
    }

    /**
     * ActivityKey accepts only Activity subclasses, and the key must be unique among the modules
     * installed together, or the injector map fails to build.
     */
    @Binds
    @IntoMap
    @ActivityKey(SupplementProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSupplementProfileActivity(
            SupplementProfileSubcomponent.SupplementProfileSubcomponentBuilder builder);

    @Subcomponent
    public interface SupplementProfileSubcomponent extends AndroidInjector<SupplementProfileActivity> {

        @Subcomponent.Builder
        abstract class SupplementProfileSubcomponentBuilder extends AndroidInjector.Builder<SupplementProfileActivity> {
        }
    }

}
