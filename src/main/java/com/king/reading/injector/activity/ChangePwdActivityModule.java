/*
 * Lets dagger-android inject ChangePwdActivity by mapping that class to the builder of a
 * subcomponent dedicated to it.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.ChangePwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangePwdActivityModule.ChangePwdActivitySubcomponent.class)
public abstract class ChangePwdActivityModule {

	private ChangePwdActivityModule() {
    }

    /**
     * At injection time the dispatching injector fetches this builder by class, calls create with
     * the activity, and injects it.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChangePwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindChangePwdActivityInjector(ChangePwdActivitySubcomponent.ChangePwdActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChangePwdActivitySubcomponent extends AndroidInjector<ChangePwdActivity> {

        /**
         * Seeds the activity instance into the subcomponent graph.
         */
        @Subcomponent.Builder
        abstract class ChangePwdActivitySubcomponentBuilder extends AndroidInjector.Builder<ChangePwdActivity> {
        }
    }
}
