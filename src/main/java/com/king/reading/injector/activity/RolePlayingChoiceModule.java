/*
 * Binds an injector for RolePlayingChoiceActivity by hand. The nested subcomponent injects that
 * activity, and its builder goes into the activity injector map under the activity's class, so
 * each injection builds a fresh subcomponent from it.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.roleplay.RolePlayingChoiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RolePlayingChoiceModule.RolePlayingChoiceSubcomponent.class)
public abstract class RolePlayingChoiceModule {

    private RolePlayingChoiceModule() {
    }

    /**
     * Never called; Dagger reads the parameter type and binds that builder as the factory for this
     * key.
     */
    @Binds
    @IntoMap
    @ActivityKey(RolePlayingChoiceActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRolePlayingChoiceActivity(
            RolePlayingChoiceSubcomponent.RolePlayingChoiceSubcomponentBuilder builder);

    @Subcomponent()
    public interface RolePlayingChoiceSubcomponent extends AndroidInjector<RolePlayingChoiceActivity> {

        @Subcomponent.Builder
        abstract class RolePlayingChoiceSubcomponentBuilder extends AndroidInjector.Builder<RolePlayingChoiceActivity> {
        }
    }

}
