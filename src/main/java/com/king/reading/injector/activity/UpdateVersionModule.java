package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.UpdateVersionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers UpdateVersionActivity for injection: the builder of the nested subcomponent is bound
 * into the activity injector map under the activity class, so each injection builds a new
 * subcomponent.
 */
@Module(subcomponents = UpdateVersionModule.UpdateVersionSubcomponent.class)
public abstract class UpdateVersionModule {

    private UpdateVersionModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(UpdateVersionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindUpdateVersionActivity(
            UpdateVersionSubcomponent.UpdateVersionSubcomponentBuilder builder);

    /**
     * With no modules listed, the activity sees only the parent graph's bindings.
     */
    @Subcomponent
    public interface UpdateVersionSubcomponent extends AndroidInjector<UpdateVersionActivity> {

        @Subcomponent.Builder
        abstract class UpdateVersionSubcomponentBuilder extends AndroidInjector.Builder<UpdateVersionActivity> {
        }
    }

}
