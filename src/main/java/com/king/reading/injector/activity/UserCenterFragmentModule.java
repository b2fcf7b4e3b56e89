/*
 * Registers AmusementFragment with dagger-android's support injector: the builder of the
 * subcomponent below goes into the support-fragment map under the AmusementFragment key.
 */
package com.king.reading.injector.activity;

import android.support.v4.app.Fragment;

import com.king.reading.injector.scope.PerActivity;
import com.king.reading.module.user.AmusementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserCenterFragmentModule.UserCenterFragmentSubcomponent.class)
public abstract class UserCenterFragmentModule {

	private UserCenterFragmentModule() {
    }

    /**
     * The key is AmusementFragment, and the builder's type argument matches it, so the factory
     * injects AmusementFragment instances.
     */
    @Binds
    @IntoMap
    @FragmentKey(AmusementFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindUserCenterFragmentInjector(UserCenterFragmentSubcomponent.UserCenterFragmentSubcomponentBuilder builder);

    @PerActivity
    @Subcomponent
    public interface UserCenterFragmentSubcomponent extends AndroidInjector<AmusementFragment> {

        @Subcomponent.Builder
        abstract class UserCenterFragmentSubcomponentBuilder extends AndroidInjector.Builder<AmusementFragment> {
        }
    }
}
