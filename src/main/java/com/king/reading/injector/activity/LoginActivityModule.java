/*
 * Registers LoginActivity for dagger-android injection by binding the builder of its dedicated
 * subcomponent into the activity injector map under that class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginActivityModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {

	private LoginActivityModule() {
    }

    /**
     * For each LoginActivity it injects, the dispatching injector calls create with the activity
     * on this builder, then inject.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindLoginActivityInjector(LoginActivitySubcomponent.LoginActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        /**
         * Abstract; Dagger generates the implementation.
         */
        @Subcomponent.Builder
        abstract class LoginActivitySubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
