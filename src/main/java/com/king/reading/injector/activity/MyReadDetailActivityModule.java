/*
 * Lets dagger-android inject MyReadDetailActivity: the activity injector map gets an entry keyed
 * by that class whose value is the subcomponent builder below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.myread.MyReadDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyReadDetailActivityModule.MyReadDetailActivitySubcomponent.class)
public abstract class MyReadDetailActivityModule {

	private MyReadDetailActivityModule() {
    }

    /**
     * Binding a builder rather than a built injector means each injection gets a fresh
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyReadDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyReadDetailActivityInjector(MyReadDetailActivitySubcomponent.MyReadDetailActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface MyReadDetailActivitySubcomponent extends AndroidInjector<MyReadDetailActivity> {

        /**
         * Seeds the activity passed to create.
         */
        @Subcomponent.Builder
        abstract class MyReadDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<MyReadDetailActivity> {
        }
    }
}
