/*
 * Registers NoticeFragment with dagger-android's support injector by binding the builder of its
 * subcomponent into the support-fragment map, keyed by NoticeFragment.
 */
package com.king.reading.injector.activity;

import android.support.v4.app.Fragment;

import com.king.reading.injector.scope.PerActivity;
import com.king.reading.module.user.NoticeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserFragmentModule.UserFragmentSubcomponent.class)
public abstract class UserFragmentModule {

	private UserFragmentModule() {
    }

    /**
     * FragmentKey from dagger.android.support targets support-library fragments, matching the
     * Fragment type in the return value.
     */
    @Binds
    @IntoMap
    @FragmentKey(NoticeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindUserFragmentInjector(UserFragmentSubcomponent.UserFragmentSubcomponentBuilder builder);

    @PerActivity
    @Subcomponent
    public interface UserFragmentSubcomponent extends AndroidInjector<NoticeFragment> {

        @Subcomponent.Builder
        abstract class UserFragmentSubcomponentBuilder extends AndroidInjector.Builder<NoticeFragment> {
        }
    }
}
