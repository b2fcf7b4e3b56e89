/*
 * Root singleton-scoped graph that merges the Android injector map modules, the activity and
 * fragment contributor modules and AppModule, so app-wide objects and per-screen injectors are
 * resolved from one place.
 */
package com.king.reading.injector;

import com.king.reading.App;
import com.king.reading.injector.activity.ActivityModule;
import com.king.reading.injector.activity.ContributedFragmentsModule;
import com.king.reading.injector.contributor.ModuleFragmentContributorModule;
import com.king.reading.injector.contributor.SplashActivityContributorModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,

        SplashActivityContributorModule.class,
        ActivityModule.class,
        ContributedFragmentsModule.class,
        ModuleFragmentContributorModule.class,

        // 应用Module
        AppModule.class
})
public interface AppComponent
{

    // Fills the @Inject members of the given App; this must run before any of those members are
    // read.
    void inject(App app);

}
