package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.UploadAvatarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers UploadAvatarActivity for injection by binding the builder of its nested subcomponent
 * into the activity injector map, keyed by the activity class.
 */
@Module(subcomponents = UploadAvatarModule.UploadAvatarSubcomponent.class)
public abstract class UploadAvatarModule {

    private UploadAvatarModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(UploadAvatarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindUploadAvatarActivity(
            UploadAvatarSubcomponent.UploadAvatarSubcomponentBuilder builder);

    @Subcomponent
    public interface UploadAvatarSubcomponent extends AndroidInjector<UploadAvatarActivity> {

        /**
         * Dagger implements this builder, seeds it with the activity and builds the subcomponent
         * that injects it.
         */
        @Subcomponent.Builder
        abstract class UploadAvatarSubcomponentBuilder extends AndroidInjector.Builder<UploadAvatarActivity> {
        }
    }

}
