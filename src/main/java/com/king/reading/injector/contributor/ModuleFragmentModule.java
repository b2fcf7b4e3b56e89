/*
 * Binds the nested subcomponent's builder into Dagger's map of support-library fragment injector
 * factories, keyed by GuideFragment.class, so injecting a GuideFragment goes through that
 * subcomponent.
 */
package com.king.reading.injector.contributor;

import android.support.v4.app.Fragment;

import com.king.reading.module.GuideFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ModuleFragmentModule.ModuleFragmentSubcomponent.class})
public abstract class ModuleFragmentModule {
    // This FragmentKey is the support variant, which matches the android.support.v4 Fragment type
    // in the factory.
    @Binds
    @IntoMap
    @FragmentKey(GuideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindModuleFragmentInjector(ModuleFragmentSubcomponent.ModuleFragmentSubcomponentBuilder builder);

    private ModuleFragmentModule() {
    }

    @Subcomponent
    public interface ModuleFragmentSubcomponent extends AndroidInjector<GuideFragment> {
        @Subcomponent.Builder
        abstract class ModuleFragmentSubcomponentBuilder
                extends Builder<GuideFragment> {
        }
    }
}
