package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.SettingNewPwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers SettingNewPwdActivity for injection: the builder of the nested subcomponent is bound
 * into the activity injector map under the activity class, and each injection builds a new
 * subcomponent.
 */
@Module(subcomponents = SettingNewPwdModule.SettingNewPwdSubcomponent.class)
public abstract class SettingNewPwdModule {

    private SettingNewPwdModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SettingNewPwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSettingNewPwdActivity(
            SettingNewPwdSubcomponent.SettingNewPwdSubcomponentBuilder builder);

    @Subcomponent
    public interface SettingNewPwdSubcomponent extends AndroidInjector<SettingNewPwdActivity> {

        @Subcomponent.Builder
        abstract class SettingNewPwdSubcomponentBuilder extends AndroidInjector.Builder<SettingNewPwdActivity> {
        }
    }

}
