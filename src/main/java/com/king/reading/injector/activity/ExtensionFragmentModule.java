/*
 * Registers ExtensionFragment with dagger-android's support injector: the subcomponent builder is
 * bound into the support-fragment injector map, keyed by that fragment class.
 */
package com.king.reading.injector.activity;

import android.support.v4.app.Fragment;

import com.king.reading.injector.scope.PerActivity;
import com.king.reading.module.extension.ExtensionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExtensionFragmentModule.ExtensionFragmentSubcomponent.class)
public abstract class ExtensionFragmentModule {

	private ExtensionFragmentModule() {
    }

    /**
     * Uses the support Fragment type and FragmentKey from dagger.android.support, so it serves
     * support-library fragments, not framework fragments.
     */
    @Binds
    @IntoMap
    @FragmentKey(ExtensionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindExtensionFragmentInjector(ExtensionFragmentSubcomponent.ExtensionFragmentSubcomponentBuilder builder);

    @PerActivity
    @Subcomponent
    public interface ExtensionFragmentSubcomponent extends AndroidInjector<ExtensionFragment> {

        @Subcomponent.Builder
        abstract class ExtensionFragmentSubcomponentBuilder extends AndroidInjector.Builder<ExtensionFragment> {
        }
    }
}
