package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.base.activity.WebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers WebActivity for injection: the builder of the nested subcomponent is bound into the
 * activity injector map under the activity class.
 */
@Module(subcomponents = WebModule.WebSubcomponent.class)
public abstract class WebModule {

    private WebModule() {
    }

    /**
     * Never called; the parameter type tells Dagger which factory to store under this key.
     */
    @Binds
    @IntoMap
    @ActivityKey(WebActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWebActivity(
            WebSubcomponent.WebSubcomponentBuilder builder);

    @Subcomponent
    public interface WebSubcomponent extends AndroidInjector<WebActivity> {

        @Subcomponent.Builder
        abstract class WebSubcomponentBuilder extends AndroidInjector.Builder<WebActivity> {
        }
    }

}
