package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.roleplay.RolePlayingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers RolePlayingActivity for injection: the builder of the nested subcomponent is bound
 * into the activity injector map under the activity class, so each injection uses a new
 * subcomponent.
 */
@Module(subcomponents = RolePlayingModule.RolePlayingSubcomponent.class)
public abstract class RolePlayingModule {

    /**
     * The private constructor fits a module that holds only abstract bindings and is never
     * instantiated.
     */
    private RolePlayingModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(RolePlayingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRolePlayingActivity(
            RolePlayingSubcomponent.RolePlayingSubcomponentBuilder builder);

    @Subcomponent()
    public interface RolePlayingSubcomponent extends AndroidInjector<RolePlayingActivity> {

        @Subcomponent.Builder
        abstract class RolePlayingSubcomponentBuilder extends AndroidInjector.Builder<RolePlayingActivity> {
        }
    }

}
