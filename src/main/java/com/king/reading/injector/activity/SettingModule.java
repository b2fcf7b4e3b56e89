package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers SettingActivity for injection by binding the builder of its nested subcomponent into
 * the activity injector map, keyed by the activity class.
 */
@Module(subcomponents = SettingModule.SettingSubcomponent.class)
public abstract class SettingModule {

    private SettingModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSettingActivity(
            SettingSubcomponent.SettingSubcomponentBuilder builder);

    /**
     * Declares no modules, so SettingActivity sees only the parent graph's bindings.
     */
    @Subcomponent
    public interface SettingSubcomponent extends AndroidInjector<SettingActivity> {

        @Subcomponent.Builder
        abstract class SettingSubcomponentBuilder extends AndroidInjector.Builder<SettingActivity> {
        }
    }

}
