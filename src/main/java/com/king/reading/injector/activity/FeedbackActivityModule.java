/*
 * Lets dagger-android inject FeedbackActivity through an injector map entry, keyed by the activity
 * class, whose value is the builder of the subcomponent below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedbackActivityModule.FeedbackActivitySubcomponent.class)
public abstract class FeedbackActivityModule {

	private FeedbackActivityModule() {
    }

    /**
     * The dispatching injector finds this entry by the activity's runtime class.
     */
    @Binds
    @IntoMap
    @ActivityKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFeedbackActivityInjector(FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {

        /**
         * Its create method seeds the activity and builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class FeedbackActivitySubcomponentBuilder extends AndroidInjector.Builder<FeedbackActivity> {
        }
    }
}
