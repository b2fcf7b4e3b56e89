/*
 * Each abstract method, through @ContributesAndroidInjector, generates a fragment subcomponent
 * together with its injector map entry, scoped @PerActivity; the module also declares
 * TitleFragmentSubcomponent as a child.
 */
package com.king.reading.injector.activity;

import com.king.reading.injector.scope.PerActivity;
import com.king.reading.module.extension.ExtensionFragment;
import com.king.reading.module.learn.LearnFragment;
import com.king.reading.module.user.AmusementFragment;
import com.king.reading.module.user.NoticeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = TitleFragmentSubcomponent.class)
public abstract class ContributedFragmentsModule {

    @PerActivity
    @ContributesAndroidInjector
    abstract LearnFragment contributeLearnFragmentInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract ExtensionFragment contributeExtensionFragmentInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract NoticeFragment contributeUserFragmentInjector();

    @PerActivity
    @ContributesAndroidInjector
    abstract AmusementFragment contributeUserCenterFragmentInjector();
}
