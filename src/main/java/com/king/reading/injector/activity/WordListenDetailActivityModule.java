/*
 * Registers WordListenDetailActivity with dagger-android; its class keys an activity injector map
 * entry whose value builds the subcomponent declared below.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.WordListenDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WordListenDetailActivityModule.WordListenDetailActivitySubcomponent.class)
public abstract class WordListenDetailActivityModule {

	private WordListenDetailActivityModule() {
    }

    /**
     * A missing entry makes the dispatching injector throw on inject, so this binding is required
     * for WordListenDetailActivity injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(WordListenDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWordListenDetailActivityInjector(WordListenDetailActivitySubcomponent.WordListenDetailActivitySubcomponentBuilder builder);

    /**
     * Declares no modules, so it resolves dependencies from the parent component's bindings.
     */
    @Subcomponent
    public interface WordListenDetailActivitySubcomponent extends AndroidInjector<WordListenDetailActivity> {

        @Subcomponent.Builder
        abstract class WordListenDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<WordListenDetailActivity> {
        }
    }
}
