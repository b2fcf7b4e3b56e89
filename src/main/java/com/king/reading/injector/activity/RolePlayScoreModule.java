/*
 * Makes RolePlayScoreActivity injectable through Dagger's Android support. Its subcomponent
 * builder is the entry for that activity class in the activity injector factory map, and the
 * subcomponent it builds performs the member injection.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.roleplay.RolePlayScoreActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {RolePlayScoreModule.RolePlayScoreSubcomponent.class})
public abstract class RolePlayScoreModule {
    @Binds
    @IntoMap
    @ActivityKey(RolePlayScoreActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRolePlayScoreActivityInjector(RolePlayScoreSubcomponent.RolePlayScoreSubcomponentBuilder builder);

    // Private, empty constructor: the module only declares an abstract binding and is never
    // instantiated.
    private RolePlayScoreModule() {

    }

    @Subcomponent
    public interface RolePlayScoreSubcomponent extends AndroidInjector<RolePlayScoreActivity> {
        @Subcomponent.Builder
        abstract class RolePlayScoreSubcomponentBuilder
                extends Builder<RolePlayScoreActivity> {
        }
    }
}
