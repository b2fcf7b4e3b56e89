/*
 * Connects BreakThroughResultActivity to dagger-android; the activity injector map gets an entry
 * keyed by that class whose value builds the subcomponent declared below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.breakthrough.BreakThroughResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent.class)
public abstract class BreakThroughResultActivityModule {

	private BreakThroughResultActivityModule() {
    }

    /**
     * The map's value type is the wildcard factory, so this builder for one specific activity type
     * fits the shared map.
     */
    @Binds
    @IntoMap
    @ActivityKey(BreakThroughResultActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBreakThroughResultActivityInjector(BreakThroughResultActivitySubcomponent.BreakThroughResultActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface BreakThroughResultActivitySubcomponent extends AndroidInjector<BreakThroughResultActivity> {

        /**
         * Dagger generates a subclass of this abstract builder, and that subclass is what goes
         * into the map.
         */
        @Subcomponent.Builder
        abstract class BreakThroughResultActivitySubcomponentBuilder extends AndroidInjector.Builder<BreakThroughResultActivity> {
        }
    }
}
