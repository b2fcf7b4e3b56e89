/*
 * Lets dagger-android inject AboutUsActivity: the subcomponent builder below is bound into the
 * activity injector map under that class, and the dispatching injector looks it up by the running
 * activity's class.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.AboutUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AboutUsActivityModule.AboutUsActivitySubcomponent.class)
public abstract class AboutUsActivityModule {

	private AboutUsActivityModule() {
    }

    /**
     * The builder is the map value because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(AboutUsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAboutUsActivityInjector(AboutUsActivitySubcomponent.AboutUsActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {

        @Subcomponent.Builder
        abstract class AboutUsActivitySubcomponentBuilder extends AndroidInjector.Builder<AboutUsActivity> {
        }
    }
}
