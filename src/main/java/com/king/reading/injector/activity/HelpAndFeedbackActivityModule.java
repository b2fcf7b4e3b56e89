/*
 * Registers HelpAndFeedbackActivity with dagger-android by binding its subcomponent builder into
 * the activity injector map, keyed by the activity class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.HelpAndFeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent.class)
public abstract class HelpAndFeedbackActivityModule {

	private HelpAndFeedbackActivityModule() {
    }

    /**
     * The builder serves as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory, and each injection gets a new subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(HelpAndFeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindHelpAndFeedbackActivityInjector(HelpAndFeedbackActivitySubcomponent.HelpAndFeedbackActivitySubcomponentBuilder builder);

    /**
     * Has no modules of its own, so dependencies come from the parent component's bindings.
     */
    @Subcomponent
    public interface HelpAndFeedbackActivitySubcomponent extends AndroidInjector<HelpAndFeedbackActivity> {

        @Subcomponent.Builder
        abstract class HelpAndFeedbackActivitySubcomponentBuilder extends AndroidInjector.Builder<HelpAndFeedbackActivity> {
        }
    }
}
