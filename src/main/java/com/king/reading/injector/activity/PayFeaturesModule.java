/*
 * Lets Dagger inject PayFeaturesActivity: the abstract binding puts the nested subcomponent's
 * builder into the multibound map of activity injector factories under the activity's class, and
 * the subcomponent then injects each activity instance.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.user.PayFeaturesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {PayFeaturesModule.PayFeaturesSubcomponent.class})
public abstract class PayFeaturesModule {
    @Binds
    @IntoMap
    @ActivityKey(PayFeaturesActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindPayFeaturesActivityInjector(PayFeaturesSubcomponent.PayFeaturesSubcomponentBuilder builder);

    // Private so the module is never instantiated; Dagger needs only its abstract binding.
    private PayFeaturesModule() {
    }

    @Subcomponent
    public interface PayFeaturesSubcomponent extends AndroidInjector<PayFeaturesActivity> {
        @Subcomponent.Builder
        abstract class PayFeaturesSubcomponentBuilder
                extends Builder<PayFeaturesActivity> {
        }
    }
}
