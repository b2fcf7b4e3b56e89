package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.SelectClassActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers SelectClassActivity for injection by binding the builder of its nested subcomponent
 * into the activity injector map, keyed by the activity class.
 */
@Module(subcomponents = SelectClassModule.SelectClassSubcomponent.class)
public abstract class SelectClassModule {

    private SelectClassModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SelectClassActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSelectClassActivity(
            SelectClassSubcomponent.SelectClassSubcomponentBuilder builder);

    @Subcomponent
    public interface SelectClassSubcomponent extends AndroidInjector<SelectClassActivity> {

        /**
         * Left abstract so that Dagger supplies the implementation; it is seeded with the activity
         * instance and then builds the subcomponent that injects it.
         */
        @Subcomponent.Builder
        abstract class SelectClassSubcomponentBuilder extends AndroidInjector.Builder<SelectClassActivity> {
        }
    }

}
