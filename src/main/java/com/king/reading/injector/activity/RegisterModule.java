/*
 * Binds the nested subcomponent's builder into Dagger's map of activity injector factories under
 * RegisterActivity.class, so an injection request for a RegisterActivity is served by a new
 * RegisterSubcomponent.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {RegisterModule.RegisterSubcomponent.class})
public abstract class RegisterModule {
    @Binds
    @IntoMap
    @ActivityKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRegisterActivityInjector(RegisterSubcomponent.RegisterSubcomponentBuilder builder);

    private RegisterModule() {
    }

    // Each subcomponent built from this interface injects the members of one RegisterActivity.
    @Subcomponent
    public interface RegisterSubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Builder
        abstract class RegisterSubcomponentBuilder
                extends Builder<RegisterActivity> {
        }
    }
}
