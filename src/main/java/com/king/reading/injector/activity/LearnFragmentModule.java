/*
 * Registers LearnFragment with dagger-android's support injector by binding its subcomponent
 * builder into the support-fragment map under the fragment class.
 */
package com.king.reading.injector.activity;

import android.support.v4.app.Fragment;

import com.king.reading.injector.scope.PerActivity;
import com.king.reading.module.learn.LearnFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LearnFragmentModule.LearnFragmentSubcomponent.class)
public abstract class LearnFragmentModule {

	private LearnFragmentModule() {
    }

    /**
     * AndroidSupportInjection reaches this entry through a HasSupportFragmentInjector parent
     * fragment, activity or application.
     */
    @Binds
    @IntoMap
    @FragmentKey(LearnFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindLearnFragmentInjector(LearnFragmentSubcomponent.LearnFragmentSubcomponentBuilder builder);

    @PerActivity
    @Subcomponent
    public interface LearnFragmentSubcomponent extends AndroidInjector<LearnFragment> {

        @Subcomponent.Builder
        abstract class LearnFragmentSubcomponentBuilder extends AndroidInjector.Builder<LearnFragment> {
        }
    }
}
