package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.roleplay.RolePlayingDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Wires RolePlayingDetailActivity into the activity injector map: the builder of the nested
 * subcomponent is bound under the activity class, and each injection of that activity goes through
 * a new subcomponent.
 */
@Module(subcomponents = RolePlayingDetailModule.RolePlayingDetailSubcomponent.class)
public abstract class RolePlayingDetailModule {

    private RolePlayingDetailModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(RolePlayingDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRolePlayingDetailActivity(
            RolePlayingDetailSubcomponent.RolePlayingDetailSubcomponentBuilder builder);

    @Subcomponent()
    public interface RolePlayingDetailSubcomponent extends AndroidInjector<RolePlayingDetailActivity> {

        @Subcomponent.Builder
        abstract class RolePlayingDetailSubcomponentBuilder extends AndroidInjector.Builder<RolePlayingDetailActivity> {
        }
    }

}
