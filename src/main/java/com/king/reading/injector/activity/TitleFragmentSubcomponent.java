/*
 * Declares a subcomponent that injects TitleFragment; ContributedFragmentsModule lists it as a
 * child, and its builder seeds the fragment instance.
 */
package com.king.reading.injector.activity;

import com.king.reading.base.fragment.TitleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TitleFragmentSubcomponent extends AndroidInjector<TitleFragment> {

    @Subcomponent.Builder
    public abstract class TitleFragmentSubcomponentBuilder extends AndroidInjector.Builder<TitleFragment> { }
}
