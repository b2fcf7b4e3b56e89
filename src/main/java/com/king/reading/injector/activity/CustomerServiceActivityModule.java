/*
 * Registers CustomerServiceActivity with dagger-android: its class keys an activity injector map
 * entry holding the builder of the subcomponent declared below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.CustomerServiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CustomerServiceActivityModule.CustomerServiceActivitySubcomponent.class)
public abstract class CustomerServiceActivityModule {

	private CustomerServiceActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CustomerServiceActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCustomerServiceActivityInjector(CustomerServiceActivitySubcomponent.CustomerServiceActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface CustomerServiceActivitySubcomponent extends AndroidInjector<CustomerServiceActivity> {

        @Subcomponent.Builder
        abstract class CustomerServiceActivitySubcomponentBuilder extends AndroidInjector.Builder<CustomerServiceActivity> {
        }
    }
}
