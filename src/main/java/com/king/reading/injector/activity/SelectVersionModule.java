package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.SelectVersionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers SelectVersionActivity for injection: the nested subcomponent's builder is bound into
 * the activity injector map under the activity class, so each injection builds a new subcomponent.
 */
@Module(subcomponents = SelectVersionModule.SelectVersionSubcomponent.class)
public abstract class SelectVersionModule {

    private SelectVersionModule() {
    }

    /**
     * The builder parameter is the whole binding; the method body never runs.
     */
    @Binds
    @IntoMap
    @ActivityKey(SelectVersionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSelectVersionActivity(
            SelectVersionSubcomponent.SelectVersionSubcomponentBuilder builder);

    @Subcomponent
    public interface SelectVersionSubcomponent extends AndroidInjector<SelectVersionActivity> {

        @Subcomponent.Builder
        abstract class SelectVersionSubcomponentBuilder extends AndroidInjector.Builder<SelectVersionActivity> {
        }
    }

}
