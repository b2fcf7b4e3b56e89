/*
 * Registers an Android injector for each listed activity. Every @ContributesAndroidInjector method
 * makes Dagger create a subcomponent for its return type and bind that subcomponent's factory into
 * the activity injector map under the activity class. Injecting an activity looks its class up in
 * that map and runs the matching subcomponent. The methods are never called; only their return
 * types and annotation arguments matter. The module also declares BaseActivitySubcomponent as a
 * child of whichever component installs it.
 */
package com.king.reading.injector.activity;

import com.king.reading.base.activity.WebActivity;
import com.king.reading.injector.provider.UserRepositoryModule;
import com.king.reading.module.GuideActivity;
import com.king.reading.module.NewMainActivity;
import com.king.reading.module.extension.AddExtensionActivity;
import com.king.reading.module.extension.ExtensionActivity;
import com.king.reading.module.learn.ListenActivity;
import com.king.reading.module.learn.ListenCompleteActivity;
import com.king.reading.module.learn.ListenResultActivity;
import com.king.reading.module.learn.WordListenActivity;
import com.king.reading.module.learn.WordListenDetailActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughResultActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughSortListActivity;
import com.king.reading.module.learn.roleplay.RolePlayScoreActivity;
import com.king.reading.module.learn.roleplay.RolePlayingActivity;
import com.king.reading.module.learn.roleplay.RolePlayingChoiceActivity;
import com.king.reading.module.learn.roleplay.RolePlayingDetailActivity;
import com.king.reading.module.user.AboutUsActivity;
import com.king.reading.module.user.AssociatedActivity;
import com.king.reading.module.user.ChangePwdActivity;
import com.king.reading.module.user.CustomerServiceActivity;
import com.king.reading.module.user.FeedbackActivity;
import com.king.reading.module.user.FindPwdActivity;
import com.king.reading.module.user.HelpAndFeedbackActivity;
import com.king.reading.module.user.LoginActivity;
import com.king.reading.module.user.NoticeAndAmusementActivity;
import com.king.reading.module.user.PayFeaturesActivity;
import com.king.reading.module.user.ProfileActivity;
import com.king.reading.module.user.RegisterActivity;
import com.king.reading.module.user.SelectClassActivity;
import com.king.reading.module.user.SelectVersionActivity;
import com.king.reading.module.user.SettingActivity;
import com.king.reading.module.user.SettingNewPwdActivity;
import com.king.reading.module.user.SupplementProfileActivity;
import com.king.reading.module.user.UpdateVersionActivity;
import com.king.reading.module.user.UploadAvatarActivity;
import com.king.reading.myread.MyReadDetailActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Contributes the Android injectors of the app's activities.
 */
@Module(subcomponents = {BaseActivitySubcomponent.class})
public abstract class ActivityModule
{

    // Each return type must be a concrete activity class and the method takes no arguments; a
    // class may be keyed only once among the modules installed in one component, since duplicate
    // map keys fail the build.
    @ContributesAndroidInjector
    abstract ListenActivity contributeListenActivity();

    @ContributesAndroidInjector
    abstract ListenCompleteActivity contributeListenCompleteActivity();

    @ContributesAndroidInjector
    abstract ListenResultActivity contributeListenResultActivity();

    @ContributesAndroidInjector
    abstract WordListenActivity contributeWordListenActivity();

    @ContributesAndroidInjector
    abstract WordListenDetailActivity contributeWordListenDetailActivity();

    // WebActivity lives in the base package but is registered like the screen activities, and its
    // subcomponent sees only the parent graph's bindings.
    @ContributesAndroidInjector
    abstract WebActivity contributeWebActivity();

    @ContributesAndroidInjector
    abstract NoticeAndAmusementActivity contributeNoticeAndAmusementActivity();

    @ContributesAndroidInjector
    abstract CustomerServiceActivity contributeCustomerServiceActivity();

    @ContributesAndroidInjector
    abstract MyReadDetailActivity contributeMyReadDetailActivity();

    // UserRepositoryModule is installed only in GuideActivity's subcomponent, so its bindings are
    // visible when injecting GuideActivity and not to the other activities here.
    @ContributesAndroidInjector(modules = {UserRepositoryModule.class})
    abstract GuideActivity contributeGuideActivity();

    @ContributesAndroidInjector
    abstract AssociatedActivity contributeAssociatedActivity();

    @ContributesAndroidInjector
    abstract ExtensionActivity contributeExtensionActivity();

    // An activity that appears neither here nor in another installed module has no injector, and
    // AndroidInjection.inject on it fails at run time because no factory is found for its class.
    @ContributesAndroidInjector
    abstract NewMainActivity contributeNewMainActivity();

    @ContributesAndroidInjector
    abstract AddExtensionActivity contributeAddExtensionActivity();

    @ContributesAndroidInjector
    abstract ChangePwdActivity contributeChangePwdActivity();

    @ContributesAndroidInjector
    abstract FeedbackActivity contributeFeedbackActivity();

    @ContributesAndroidInjector
    abstract FindPwdActivity contributeFindPwdActivity();

    @ContributesAndroidInjector
    abstract HelpAndFeedbackActivity contributeHelpAndFeedbackActivity();

    @ContributesAndroidInjector
    abstract LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector
    abstract PayFeaturesActivity contributePayFeaturesActivity();

    @ContributesAndroidInjector
    abstract ProfileActivity contributeProfileActivity();

    @ContributesAndroidInjector
    abstract RegisterActivity contributeRegisterActivity();

    @ContributesAndroidInjector
    abstract SelectClassActivity contributeSelectClassActivity();

    @ContributesAndroidInjector
    abstract SelectVersionActivity contributeSelectVersionActivity();

    // The user screens from here on are keyed by class only, so renaming or moving one just
    // changes its import and the map key follows.
    @ContributesAndroidInjector
    abstract SettingActivity contributeSettingActivity();

    @ContributesAndroidInjector
    abstract AboutUsActivity contributeAboutUsActivity();

    @ContributesAndroidInjector
    abstract SettingNewPwdActivity contributeSettingNewPwdActivity();

    @ContributesAndroidInjector
    abstract SupplementProfileActivity contributeSupplementProfileActivity();

    @ContributesAndroidInjector
    abstract UpdateVersionActivity contributeUpdateVersionActivity();

    @ContributesAndroidInjector
    abstract UploadAvatarActivity contributeUploadAvatarActivity();

    // Each break-through screen gets its own subcomponent, built anew on every injection, so the
    // screens share nothing but the parent graph's bindings.
    @ContributesAndroidInjector
    abstract BreakThroughActivity contributeBreakThroughActivity();

    @ContributesAndroidInjector
    abstract BreakThroughDetailActivity contributeBreakThroughDetailActivity();

    @ContributesAndroidInjector
    abstract BreakThroughResultActivity contributeBreakThroughResultActivity();

    @ContributesAndroidInjector
    abstract BreakThroughSortListActivity contributeBreakThroughSortListActivity();

    // Empty parentheses mean the same as no arguments: no extra modules, so the role-play
    // activities see only the parent graph's bindings.
    @ContributesAndroidInjector()
    abstract RolePlayingActivity contributeRolePlayingActivity();

    @ContributesAndroidInjector()
    abstract RolePlayingChoiceActivity contributeRolePlayingChoiceActivity();

    @ContributesAndroidInjector()
    abstract RolePlayingDetailActivity contributeRolePlayingDetailActivity();

    // Adding an activity means adding one more abstract method like these; nothing else in this
    // module needs wiring.
    @ContributesAndroidInjector()
    abstract RolePlayScoreActivity contributeRolePlayScoreActivity();


}
