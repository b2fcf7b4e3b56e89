/*
 * Lets dagger-android inject WordListenActivity by mapping its class to the builder of its own
 * subcomponent in the activity injector map.
 */
package com.king.reading.injector.activity;

import android.app.Activity;

import com.king.reading.module.learn.WordListenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WordListenActivityModule.WordListenActivitySubcomponent.class)
public abstract class WordListenActivityModule {

	private WordListenActivityModule() {
    }

    /**
     * When WordListenActivity is injected, this builder is fetched by class, seeded with the
     * activity and built, and then its inject method is called.
     */
    @Binds
    @IntoMap
    @ActivityKey(WordListenActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWordListenActivityInjector(WordListenActivitySubcomponent.WordListenActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface WordListenActivitySubcomponent extends AndroidInjector<WordListenActivity> {

        /**
         * Abstract; Dagger generates the implementation.
         */
        @Subcomponent.Builder
        abstract class WordListenActivitySubcomponentBuilder extends AndroidInjector.Builder<WordListenActivity> {
        }
    }
}
