/*
 * Wires ProfileActivity into Dagger's Android injection by binding the nested subcomponent's
 * builder into the activity injector factory map under ProfileActivity.class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ProfileModule.ProfileSubcomponent.class})
public abstract class ProfileModule {
    @Binds
    @IntoMap
    @ActivityKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindProfileActivityInjector(ProfileSubcomponent.ProfileSubcomponentBuilder builder);

    private ProfileModule() {
    }

    @Subcomponent
    public interface ProfileSubcomponent extends AndroidInjector<ProfileActivity> {
        /**
         * Extending AndroidInjector.Builder is what lets this builder serve as the factory bound
         * above.
         */
        @Subcomponent.Builder
        abstract class ProfileSubcomponentBuilder
                extends Builder<ProfileActivity> {
        }
    }
}
