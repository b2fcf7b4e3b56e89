/*
 * Declares a subcomponent that injects BaseActivity and includes AndroidInjectionModule, which
 * declares the injector maps dagger-android expects so they may be empty.
 */
package com.king.reading.injector.activity;

import com.king.reading.base.activity.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

	@Subcomponent.Builder
	abstract class BaseActivitySubcomponentBuilder extends AndroidInjector.Builder<BaseActivity> {
	}
}
