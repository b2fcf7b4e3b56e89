/*
 * Lets dagger-android inject NoticeAndAmusementActivity by binding the builder of its subcomponent
 * into the activity injector map, keyed by the activity class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.NoticeAndAmusementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent.class)
public abstract class NoticeAndAmusementActivityModule {

	private NoticeAndAmusementActivityModule() {
    }

    /**
     * AndroidInjector.Builder implements AndroidInjector.Factory, so the builder fits the map's
     * wildcard factory value type.
     */
    @Binds
    @IntoMap
    @ActivityKey(NoticeAndAmusementActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindNoticeAndAmusementActivityInjector(NoticeAndAmusementActivitySubcomponent.NoticeAndAmusementActivitySubcomponentBuilder builder);

    /**
     * Each injection builds a new instance of this unscoped subcomponent from the builder.
     */
    @Subcomponent
    public interface NoticeAndAmusementActivitySubcomponent extends AndroidInjector<NoticeAndAmusementActivity> {

        @Subcomponent.Builder
        abstract class NoticeAndAmusementActivitySubcomponentBuilder extends AndroidInjector.Builder<NoticeAndAmusementActivity> {
        }
    }
}
