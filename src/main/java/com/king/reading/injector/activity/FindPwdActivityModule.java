/*
 * Registers FindPwdActivity for dagger-android injection by mapping its class to the builder of
 * its own subcomponent.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.FindPwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FindPwdActivityModule.FindPwdActivitySubcomponent.class)
public abstract class FindPwdActivityModule {

	private FindPwdActivityModule() {
    }

    /**
     * With no entry for a class, dagger-android's dispatching injector throws on inject, so this
     * binding is what lets FindPwdActivity be injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(FindPwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFindPwdActivityInjector(FindPwdActivitySubcomponent.FindPwdActivitySubcomponentBuilder builder);

    /**
     * Declares no modules of its own.
     */
    @Subcomponent
    public interface FindPwdActivitySubcomponent extends AndroidInjector<FindPwdActivity> {

        @Subcomponent.Builder
        abstract class FindPwdActivitySubcomponentBuilder extends AndroidInjector.Builder<FindPwdActivity> {
        }
    }
}
