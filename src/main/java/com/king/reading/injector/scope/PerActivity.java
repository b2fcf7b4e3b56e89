/*
 * Runtime-retained Dagger scope: a scoped binding is created once per component that uses it.
 */
package com.king.reading.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
