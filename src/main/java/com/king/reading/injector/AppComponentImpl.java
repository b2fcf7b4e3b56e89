/*
 * Builds and wires the application's object graph from one AppModule. AppComponentBuilder takes
 * the module, and initialize() creates the shared providers in dependency order, caching most of
 * them with DoubleCheck. inject(App) gives the App a DispatchingAndroidInjector backed by a map
 * from 39 activity classes to providers; each provider returns a fresh per-activity subcomponent
 * builder. When the dispatcher injects an activity, it picks the builder by the activity's class,
 * seeds it with the instance, builds a subcomponent and runs that subcomponent's members injector.
 * The subcomponents read the outer cached providers through AppComponentImpl.this.
 * NewMainActivity, NoticeAndAmusementActivity and GuideActivity each build their own five-entry
 * fragment map, which leads in the same way to fragment subcomponents.
 */
package com.king.reading.injector;

import android.app.Activity;

import com.alibaba.sdk.android.oss.OSSClient;
import com.king.reading.ActivityTracker;
import com.king.reading.App;
import com.king.reading.AppMembersInjector;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.WebActivity;
import com.king.reading.base.activity.WebActivity_MembersInjector;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.injector.activity.AboutUsActivityModule;
import com.king.reading.injector.activity.AddExtensionActivityModule;
import com.king.reading.injector.activity.AssociatedActivityModule;
import com.king.reading.injector.activity.BreakThroughActivityModule;
import com.king.reading.injector.activity.BreakThroughDetailActivityModule;
import com.king.reading.injector.activity.BreakThroughResultActivityModule;
import com.king.reading.injector.activity.BreakThroughSortListActivityModule;
import com.king.reading.injector.activity.ChangePwdActivityModule;
import com.king.reading.injector.activity.CustomerServiceActivityModule;
import com.king.reading.injector.activity.ExtensionActivityModule;
import com.king.reading.injector.activity.ExtensionFragmentModule;
import com.king.reading.injector.activity.FeedbackActivityModule;
import com.king.reading.injector.activity.FindPwdActivityModule;
import com.king.reading.injector.activity.GuideActivityModule;
import com.king.reading.injector.activity.HelpAndFeedbackActivityModule;
import com.king.reading.injector.activity.LearnFragmentModule;
import com.king.reading.injector.activity.ListenActivityModule;
import com.king.reading.injector.activity.ListenCompleteActivityModule;
import com.king.reading.injector.activity.ListenResultActivityModule;
import com.king.reading.injector.activity.LoginActivityModule;
import com.king.reading.injector.activity.MyReadDetailActivityModule;
import com.king.reading.injector.activity.NewMainActivityModule;
import com.king.reading.injector.activity.NoticeAndAmusementActivityModule;
import com.king.reading.injector.activity.PayFeaturesModule;
import com.king.reading.injector.activity.ProfileModule;
import com.king.reading.injector.activity.RegisterModule;
import com.king.reading.injector.activity.RolePlayScoreModule;
import com.king.reading.injector.activity.RolePlayingChoiceModule;
import com.king.reading.injector.activity.RolePlayingDetailModule;
import com.king.reading.injector.activity.RolePlayingModule;
import com.king.reading.injector.activity.SelectClassModule;
import com.king.reading.injector.activity.SelectVersionModule;
import com.king.reading.injector.activity.SettingModule;
import com.king.reading.injector.activity.SettingNewPwdModule;
import com.king.reading.injector.activity.SupplementProfileModule;
import com.king.reading.injector.activity.UpdateVersionModule;
import com.king.reading.injector.activity.UploadAvatarModule;
import com.king.reading.injector.activity.UserCenterFragmentModule;
import com.king.reading.injector.activity.UserFragmentModule;
import com.king.reading.injector.activity.WebModule;
import com.king.reading.injector.activity.WordListenActivityModule;
import com.king.reading.injector.activity.WordListenDetailActivityModule;
import com.king.reading.injector.contributor.ModuleFragmentModule;
import com.king.reading.injector.contributor.SplashActivityModule;
import com.king.reading.module.GuideActivity;
import com.king.reading.module.GuideActivityMembersInjector;
import com.king.reading.module.GuideFragment;
import com.king.reading.module.GuideFragmentMembersInjector;
import com.king.reading.module.NewMainActivity;
import com.king.reading.module.NewMainActivityMembersInjector;
import com.king.reading.module.SplashActivity;
import com.king.reading.module.SplashActivityInjector;
import com.king.reading.module.extension.AddExtensionActivity;
import com.king.reading.module.extension.AddExtensionActivity_MembersInjector;
import com.king.reading.module.extension.ExtensionActivity;
import com.king.reading.module.extension.ExtensionActivity_MembersInjector;
import com.king.reading.module.extension.ExtensionFragment;
import com.king.reading.module.extension.ExtensionFragment_MembersInjector;
import com.king.reading.module.learn.LearnFragment;
import com.king.reading.module.learn.LearnFragment_MembersInjector;
import com.king.reading.module.learn.ListenActivity;
import com.king.reading.module.learn.ListenActivity_MembersInjector;
import com.king.reading.module.learn.ListenCompleteActivity;
import com.king.reading.module.learn.ListenCompleteActivity_MembersInjector;
import com.king.reading.module.learn.ListenResultActivity;
import com.king.reading.module.learn.ListenResultActivity_MembersInjector;
import com.king.reading.module.learn.WordListenActivity;
import com.king.reading.module.learn.WordListenActivity_MembersInjector;
import com.king.reading.module.learn.WordListenDetailActivity;
import com.king.reading.module.learn.WordListenDetailActivity_MembersInjector;
import com.king.reading.module.learn.breakthrough.BreakThroughActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughActivity_MembersInjector;
import com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity_MembersInjector;
import com.king.reading.module.learn.breakthrough.BreakThroughResultActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughResultActivity_MembersInjector;
import com.king.reading.module.learn.breakthrough.BreakThroughSortListActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughSortListActivity_MembersInjector;
import com.king.reading.module.learn.roleplay.RolePlayScoreActivity;
import com.king.reading.module.learn.roleplay.RolePlayScoreActivity_MembersInjector;
import com.king.reading.module.learn.roleplay.RolePlayingActivity;
import com.king.reading.module.learn.roleplay.RolePlayingActivity_MembersInjector;
import com.king.reading.module.learn.roleplay.RolePlayingChoiceActivity;
import com.king.reading.module.learn.roleplay.RolePlayingChoiceActivity_MembersInjector;
import com.king.reading.module.learn.roleplay.RolePlayingDetailActivity;
import com.king.reading.module.learn.roleplay.RolePlayingDetailActivity_MembersInjector;
import com.king.reading.module.presenter.LoginPresenter;
import com.king.reading.module.presenter.LoginPresenterFactory;
import com.king.reading.module.presenter.PayFeaturesPresenter;
import com.king.reading.module.presenter.ReadingPresenter;
import com.king.reading.module.presenter.ReadingPresenterFactory;
import com.king.reading.module.presenter.UserPresenterFactory;
import com.king.reading.module.presenter.VerifyCodePresenter;
import com.king.reading.module.presenter.VerifyCodePresenterFactory;
import com.king.reading.module.user.AboutUsActivity;
import com.king.reading.module.user.AboutUsActivityMembersInjector;
import com.king.reading.module.user.AmusementFragment;
import com.king.reading.module.user.AmusementFragmentMembersInjector;
import com.king.reading.module.user.AssociatedActivity;
import com.king.reading.module.user.AssociatedActivityMembersInjector;
import com.king.reading.module.user.ChangePwdActivity;
import com.king.reading.module.user.ChangePwdActivityMembersInjector;
import com.king.reading.module.user.CustomerServiceActivity;
import com.king.reading.module.user.CustomerServiceActivityMembersInjector;
import com.king.reading.module.user.FeedbackActivity;
import com.king.reading.module.user.FeedbackActivityMembersInjector;
import com.king.reading.module.user.FindPwdActivity;
import com.king.reading.module.user.FindPwdActivityMembersInjector;
import com.king.reading.module.user.HelpAndFeedbackActivity;
import com.king.reading.module.user.HelpAndFeedbackActivityMembersInjector;
import com.king.reading.module.user.LoginActivity;
import com.king.reading.module.user.LoginActivityMembersInjector;
import com.king.reading.module.user.NoticeAndAmusementActivity;
import com.king.reading.module.user.NoticeAndAmusementActivityMembersInjector;
import com.king.reading.module.user.NoticeFragment;
import com.king.reading.module.user.NoticeFragmentMembersInjector;
import com.king.reading.module.user.PayFeaturesActivity;
import com.king.reading.module.user.PayFeaturesActivityMembersInjector;
import com.king.reading.module.user.ProfileActivity;
import com.king.reading.module.user.ProfileActivityMembersInjector;
import com.king.reading.module.user.RegisterActivity;
import com.king.reading.module.user.RegisterActivityMembersInjector;
import com.king.reading.module.user.SelectClassActivity;
import com.king.reading.module.user.SelectClassActivityMembersInjector;
import com.king.reading.module.user.SelectVersionActivity;
import com.king.reading.module.user.SelectVersionActivityMembersInjector;
import com.king.reading.module.user.SettingActivity;
import com.king.reading.module.user.SettingActivityMembersInjector;
import com.king.reading.module.user.SettingNewPwdActivity;
import com.king.reading.module.user.SettingNewPwdActivityMembersInjector;
import com.king.reading.module.user.SupplementProfileActivity;
import com.king.reading.module.user.SupplementProfileActivityMembersInjector;
import com.king.reading.module.user.UpdateVersionActivity;
import com.king.reading.module.user.UpdateVersionActivityMembersInjector;
import com.king.reading.module.user.UploadAvatarActivity;
import com.king.reading.module.user.UploadAvatarActivityMembersInjector;
import com.king.reading.myread.MyReadDetailActivity;
import com.king.reading.myread.MyReadDetailActivity_MembersInjector;
import com.king.reading.myread.ReadPresenter;
import com.king.reading.myread.ReadPresenterFactory;
import com.king.reading.repository.ActivityListRepository;
import com.king.reading.repository.ReadingCacheFactory;
import com.king.reading.repository.AreaCodeRepo;
import com.king.reading.repository.AreaCodeRepoFactory;
import com.king.reading.repository.BannerRepo;
import com.king.reading.repository.BannerRepoFactory;
import com.king.reading.repository.BookDetailRepoFactory;
import com.king.reading.repository.BookListRepo;
import com.king.reading.repository.BookListRepoFactory;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.BookRepoFactory;
import com.king.reading.repository.CourseListRepo;
import com.king.reading.repository.CourseListRepoFactory;
import com.king.reading.repository.CourseRepository;
import com.king.reading.repository.CourseRepositoryFactory;
import com.king.reading.repository.NotificationRepo;
import com.king.reading.repository.PushMessageManager_Factory;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.PageRepo_Factory;
import com.king.reading.repository.PlayBookRepo;
import com.king.reading.repository.PlayBookRepo_Factory;
import com.king.reading.repository.ProductRepo;
import com.king.reading.repository.ProductRepo_Factory;
import com.king.reading.repository.PushMessageRepo;
import com.king.reading.repository.PushMessageRepo_Factory;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.ReadAfterMeRepoFactory;
import com.king.reading.repository.ReadAfterMeRepository;
import com.king.reading.repository.ReadAfterMeRepositoryFactory;
import com.king.reading.repository.SchoolRepository;
import com.king.reading.repository.SchoolRepositoryFactory;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.SecKeyRepositoryFactory;
import com.king.reading.repository.StsRepository;
import com.king.reading.repository.StsRepositoryFactory;
import com.king.reading.repository.UnitListRepository;
import com.king.reading.repository.UnitListRepositoryFactory;
import com.king.reading.repository.UnitWordsRepository;
import com.king.reading.repository.UserRepository;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppComponent {
    /**
     * Read by the null guard in this class's constructor and in every subcomponent constructor.
     * The static block below sets it to true, so the `!assertionsDisabled && ...` condition is
     * false and those guards do not throw AssertionError. Each of those constructors is only
     * reached with `this` from its own builder, so the argument is never null there in any case.
     */
    private static final boolean assertionsDisabled;
    /**
     * Each activity has a pair of fields. The ...BuilderProvider field is typed as that activity's
     * own subcomponent builder, and the ...InjectorProvider field holds the same object seen as a
     * provider of AndroidInjector.Factory, the value type the activity map needs. Declaration
     * order here does not matter; assignment order in initialize() does.
     */
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> rolePlayingDetailActivityInjectorProvider;
    private Provider<RolePlayScoreModule.RolePlayScoreSubcomponent.RolePlayScoreSubcomponentBuilder> rolePlayScoreActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> rolePlayScoreActivityInjectorProvider;
    private Provider<ListenActivityModule.ListenActivitySubcomponent.ListenActivitySubcomponentBuilder> listenActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> listenActivityInjectorProvider;
    private Provider<ListenCompleteActivityModule.ListenCompleteActivitySubcomponent.ListenCompleteActivitySubcomponentBuilder> listenCompleteActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> listenCompleteActivityInjectorProvider;
    private Provider<ListenResultActivityModule.ListenResultActivitySubcomponent.ListenResultActivitySubcomponentBuilder> listenResultActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> listenResultActivityInjectorProvider;
    private Provider<WordListenActivityModule.WordListenActivitySubcomponent.WordListenActivitySubcomponentBuilder> wordListenActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> wordListenActivityInjectorProvider;
    private Provider<WordListenDetailActivityModule.WordListenDetailActivitySubcomponent.WordListenDetailActivitySubcomponentBuilder> wordListenDetailActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> wordListenDetailActivityInjectorProvider;
    private Provider<WebModule.WebSubcomponent.WebSubcomponentBuilder> webActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> webActivityInjectorProvider;
    private Provider<NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent.NoticeAndAmusementActivitySubcomponentBuilder> noticeAndAmusementActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> noticeAndAmusementActivityInjectorProvider;
    private Provider<CustomerServiceActivityModule.CustomerServiceActivitySubcomponent.CustomerServiceActivitySubcomponentBuilder> customerServiceActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> customerServiceActivityInjectorProvider;
    private Provider<MyReadDetailActivityModule.MyReadDetailActivitySubcomponent.MyReadDetailActivitySubcomponentBuilder> myReadDetailActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> myReadDetailActivityInjectorProvider;
    private Provider<GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder> guideActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> guideActivityInjectorProvider;
    private Provider<AssociatedActivityModule.AssociatedActivitySubcomponent.AssociatedActivitySubcomponentBuilder> associatedActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> associatedActivityInjectorProvider;
    private Provider<ExtensionActivityModule.ExtensionActivitySubcomponent.ExtensionActivitySubcomponentBuilder> extensionActivityBuilderProvider;
    private Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder> splashActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> splashActivityInjectorProvider;
    private Provider<AddExtensionActivityModule.AddExtensionActivitySubcomponent.AddExtensionActivitySubcomponentBuilder> addExtensionActivityBuilderProvider;
    private Provider<NewMainActivityModule.NewMainActivitySubcomponent.NewMainActivitySubcomponentBuilder> newMainActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> newMainActivityInjectorProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> addExtensionActivityInjectorProvider;
    private Provider<ChangePwdActivityModule.ChangePwdActivitySubcomponent.ChangePwdActivitySubcomponentBuilder> changePwdActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> changePwdActivityInjectorProvider;
    private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder> feedbackActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> feedbackActivityInjectorProvider;
    private Provider<FindPwdActivityModule.FindPwdActivitySubcomponent.FindPwdActivitySubcomponentBuilder> findPwdActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> findPwdActivityInjectorProvider;
    private Provider<HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent.HelpAndFeedbackActivitySubcomponentBuilder> helpAndFeedbackActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> helpAndFeedbackActivityInjectorProvider;
    private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder> loginActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> loginActivityInjectorProvider;
    private Provider<PayFeaturesModule.PayFeaturesSubcomponent.PayFeaturesSubcomponentBuilder> payFeaturesActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> payFeaturesActivityInjectorProvider;
    private Provider<ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder> profileActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> profileActivityInjectorProvider;
    private Provider<RegisterModule.RegisterSubcomponent.RegisterSubcomponentBuilder> registerActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> registerActivityInjectorProvider;
    private Provider<SelectClassModule.SelectClassSubcomponent.SelectClassSubcomponentBuilder> selectClassActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> selectClassActivityInjectorProvider;
    private Provider<SelectVersionModule.SelectVersionSubcomponent.SelectVersionSubcomponentBuilder> selectVersionActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> selectVersionActivityInjectorProvider;
    private Provider<SettingModule.SettingSubcomponent.SettingSubcomponentBuilder> settingActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> settingActivityInjectorProvider;
    private Provider<AboutUsActivityModule.AboutUsActivitySubcomponent.AboutUsActivitySubcomponentBuilder> aboutUsActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> aboutUsActivityInjectorProvider;
    private Provider<SettingNewPwdModule.SettingNewPwdSubcomponent.SettingNewPwdSubcomponentBuilder> settingNewPwdActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> settingNewPwdActivityInjectorProvider;
    private Provider<SupplementProfileModule.SupplementProfileSubcomponent.SupplementProfileSubcomponentBuilder> supplementProfileActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> supplementProfileActivityInjectorProvider;
    private Provider<UpdateVersionModule.UpdateVersionSubcomponent.UpdateVersionSubcomponentBuilder> updateVersionActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> updateVersionActivityInjectorProvider;
    private Provider<UploadAvatarModule.UploadAvatarSubcomponent.UploadAvatarSubcomponentBuilder> uploadAvatarActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> uploadAvatarActivityInjectorProvider;
    private Provider<BreakThroughActivityModule.BreakThroughActivitySubcomponent.BreakThroughActivitySubcomponentBuilder> breakThroughActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> breakThroughActivityInjectorProvider;
    private Provider<BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent.BreakThroughDetailActivitySubcomponentBuilder> breakThroughDetailActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> breakThroughDetailActivityInjectorProvider;
    private Provider<BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent.BreakThroughResultActivitySubcomponentBuilder> breakThroughResultActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> breakThroughResultActivityInjectorProvider;
    private Provider<BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent.BreakThroughSortListActivitySubcomponentBuilder> breakThroughSortListActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> breakThroughSortListActivityInjectorProvider;
    private Provider<RolePlayingModule.RolePlayingSubcomponent.RolePlayingSubcomponentBuilder> rolePlayingActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> rolePlayingActivityInjectorProvider;
    private Provider<RolePlayingChoiceModule.RolePlayingChoiceSubcomponent.RolePlayingChoiceSubcomponentBuilder> rolePlayingChoiceActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> rolePlayingChoiceActivityInjectorProvider;
    private Provider<RolePlayingDetailModule.RolePlayingDetailSubcomponent.RolePlayingDetailSubcomponentBuilder> rolePlayingDetailActivityBuilderProvider;
    private Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> extensionActivityInjectorProvider;
    /**
     * Maps each activity class to the provider of its injector factory. It is built once in
     * initialize(), and only dispatchingActivityInjectorProvider reads it. Keys are exact classes,
     * so a subclass of a listed activity has no entry of its own.
     */
    private Provider<Map<Class<? extends Activity>, Provider<dagger.android.AndroidInjector.Factory<? extends Activity>>>> activityInjectorFactoriesProvider;
    /**
     * Provider of the dispatcher handed to App. This class does not wrap it in DoubleCheck, so
     * repeated get() calls are not cached here. Every dispatcher it yields reads the same map
     * provider, so they resolve activities the same way.
     */
    private Provider<dagger.android.DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;
    /**
     * Cached for the life of this component. Only App's members injector takes it, so no activity
     * or fragment subcomponent in this class receives the HTTP client directly.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * The most widely shared binding. Every activity and fragment members injector in this class
     * takes it. So do the BookRepo, PageRepo, ActivityTracker, ReadAfterMeRepo and presenter
     * factories that build on it.
     */
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Cached. It feeds PageRepo, the tracker, BookListRepo and SecKeyRepository, and several local
     * repositories built inside the subcomponents.
     */
    private Provider<BookRepo> bookRepoProvider;
    private Provider<PageRepo> pageRepoProvider;
    /**
     * Passed to App and to every subcomponent except the SplashActivity one and the GuideFragment
     * one. Those two receive only the router and the user repository.
     */
    private Provider<ActivityTracker> activityTrackerProvider;
    /**
     * Created once in initialize(). Every inject(App) call reuses this same injector.
     */
    private dagger.MembersInjector<App> appMembersInjector;
    /**
     * Assigned after appMembersInjector because App does not take it. The subcomponents read it
     * only when they are built, which is after initialize() has returned.
     */
    private Provider<AppRouter> appRouterProvider;
    private Provider<BookListRepo> bookListRepoProvider;
    /**
     * The five fragment builder providers live on the outer component. NewMain, NoticeAndAmusement
     * and Guide subcomponents each build their own fragment map, and all three point at these same
     * provider objects.
     */
    private Provider<LearnFragmentModule.LearnFragmentSubcomponent.LearnFragmentSubcomponentBuilder> learnFragmentBuilderProvider;
    private Provider<ExtensionFragmentModule.ExtensionFragmentSubcomponent.ExtensionFragmentSubcomponentBuilder> extensionFragmentBuilderProvider;
    /**
     * Despite the field name, the builder it returns is seeded with a NoticeFragment. The fragment
     * maps key it by NoticeFragment.class.
     */
    private Provider<UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder> userLFragmentBuilderProvider;
    /**
     * The builder it returns is seeded with an AmusementFragment. The fragment maps key it by
     * AmusementFragment.class.
     */
    private Provider<UserCenterFragmentModule.UserCenterFragmentSubcomponent.UserCenterFragmentSubcomponentBuilder> userBFragmentBuilderProvider;
    /**
     * The builder it returns is seeded with a GuideFragment. The fragment maps key it by
     * GuideFragment.class.
     */
    private Provider<ModuleFragmentModule.ModuleFragmentSubcomponent.ModuleFragmentSubcomponentBuilder> mainFragmentBuilderProvider;
    /**
     * Cached. Its only consumer is the PayFeaturesActivity subcomponent, through the presenter
     * factory there.
     */
    private Provider<ProductRepo> productRepoProvider;
    /**
     * Cached. It is taken only by the UploadAvatarActivity subcomponent, which also takes
     * ossClientProvider.
     */
    private Provider<StsRepository> stsRepositoryProvider;
    private Provider<OSSClient> ossClientProvider;
    /**
     * Cached. It is taken by the BreakThroughDetailActivity subcomponent and by the ReadPresenter
     * factory in the MyReadDetailActivity subcomponent.
     */
    private Provider<EncryptedFileLoader> encryptedFileLoaderProvider;
    /**
     * Cached and built from the book repository. Five subcomponents take it: BreakThroughDetail,
     * RolePlayingDetail, Listen, WordListenDetail and MyReadDetail (the last through its
     * ReadPresenter).
     */
    private Provider<SecKeyRepository> secKeyRepositoryProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * Private, so the only way in is AppComponentBuilder.build(). That method has already rejected
     * a missing module, which lets initialize() read builder.appModule without testing it for
     * null.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        // Assigns every field before the constructor returns. A component handed out by build() is
        // therefore fully wired before any inject call can reach it.
        initialize(builder);
    }

    /**
     * Entry point for callers. Typical use is
     * AppComponentImpl.builder().appModule(module).build().inject(app); leaving out appModule(...)
     * makes build() throw IllegalStateException.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Assigns providers in dependency order. Java passes a field's current value into each
     * create(...) call, so a provider must be assigned before any line that hands it on. For
     * example, moving the userRepositoryProvider line below the bookRepoProvider line would give
     * BookRepoFactory a null provider. Fields read only by the subcomponents need no particular
     * order, because subcomponents are built later.
     */
    private void initialize(AppComponentBuilder builder) {
        // The anonymous get() returns a new builder on every call, so two injections of
        // SplashActivity never share builder state.
        this.splashActivityBuilderProvider = new dagger.internal.Factory<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
            // Each anonymous Factory below follows the same pattern: get() makes a brand-new
            // builder, so no seed from one injection can leak into the next.
            @Override
            public SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder get() {
                // Called once per SplashActivity injection through the map entry for
                // SplashActivity.class. The new builder starts with its activity field null until
                // seedInstance runs.
                return new SplashActivitySubcomponentBuilder();
            }
        };
        // Stores the same object as the builder provider, cast raw to the provider type the map
        // expects. This works because each subcomponent builder is a dagger.android
        // AndroidInjector.Builder. That type implements AndroidInjector.Factory, whose
        // create(instance) calls seedInstance(instance) and then build().
        this.splashActivityInjectorProvider = (Provider) this.splashActivityBuilderProvider;
        this.newMainActivityBuilderProvider = new dagger.internal.Factory<NewMainActivityModule.NewMainActivitySubcomponent.NewMainActivitySubcomponentBuilder>() {
            @Override
            public NewMainActivityModule.NewMainActivitySubcomponent.NewMainActivitySubcomponentBuilder get() {
                return new NewMainActivitySubcomponentBuilder();
            }
        };
        // NewMainActivity's builder leads to the largest activity subcomponent here, which builds
        // its own fragment dispatcher as well as its own members injector.
        this.newMainActivityInjectorProvider = (Provider) this.newMainActivityBuilderProvider;
        this.addExtensionActivityBuilderProvider = new dagger.internal.Factory<AddExtensionActivityModule.AddExtensionActivitySubcomponent.AddExtensionActivitySubcomponentBuilder>() {
            @Override
            public AddExtensionActivityModule.AddExtensionActivitySubcomponent.AddExtensionActivitySubcomponentBuilder get() {
                return new AddExtensionActivitySubcomponentBuilder();
            }
        };
        // Same raw-cast pairing as the others. The map pairs this provider with
        // AddExtensionActivity.class, matching the type the builder's seedInstance accepts.
        this.addExtensionActivityInjectorProvider = (Provider) this.addExtensionActivityBuilderProvider;
        this.changePwdActivityBuilderProvider = new dagger.internal.Factory<ChangePwdActivityModule.ChangePwdActivitySubcomponent.ChangePwdActivitySubcomponentBuilder>() {
            @Override
            public ChangePwdActivityModule.ChangePwdActivitySubcomponent.ChangePwdActivitySubcomponentBuilder get() {
                return new ChangePwdActivitySubcomponentBuilder();
            }
        };
        this.changePwdActivityInjectorProvider = (Provider) this.changePwdActivityBuilderProvider;
        this.feedbackActivityBuilderProvider = new dagger.internal.Factory<FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder>() {
            @Override
            public FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder get() {
                return new FeedbackActivitySubcomponentBuilder();
            }
        };
        this.feedbackActivityInjectorProvider = (Provider) this.feedbackActivityBuilderProvider;
        this.findPwdActivityBuilderProvider = new dagger.internal.Factory<FindPwdActivityModule.FindPwdActivitySubcomponent.FindPwdActivitySubcomponentBuilder>() {
            @Override
            public FindPwdActivityModule.FindPwdActivitySubcomponent.FindPwdActivitySubcomponentBuilder get() {
                return new FindPwdActivitySubcomponentBuilder();
            }
        };
        // FindPwdActivity's subcomponent adds a VerifyCodePresenter. The builder and cast wiring
        // are the same as for the plain activities.
        this.findPwdActivityInjectorProvider = (Provider) this.findPwdActivityBuilderProvider;
        this.helpAndFeedbackActivityBuilderProvider = new dagger.internal.Factory<HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent.HelpAndFeedbackActivitySubcomponentBuilder>() {
            @Override
            public HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent.HelpAndFeedbackActivitySubcomponentBuilder get() {
                return new HelpAndFeedbackActivitySubcomponentBuilder();
            }
        };
        this.helpAndFeedbackActivityInjectorProvider = (Provider) this.helpAndFeedbackActivityBuilderProvider;
        this.loginActivityBuilderProvider = new dagger.internal.Factory<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder>() {
            @Override
            public LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder get() {
                return new LoginActivitySubcomponentBuilder();
            }
        };
        // LoginActivity's subcomponent adds a LoginPresenter. This line only exposes its builder
        // provider under the factory type for the map.
        this.loginActivityInjectorProvider = (Provider) this.loginActivityBuilderProvider;
        this.payFeaturesActivityBuilderProvider = new dagger.internal.Factory<PayFeaturesModule.PayFeaturesSubcomponent.PayFeaturesSubcomponentBuilder>() {
            @Override
            public PayFeaturesModule.PayFeaturesSubcomponent.PayFeaturesSubcomponentBuilder get() {
                // The module and builder base type are named PayFeatures without "Activity". The
                // concrete builder returned seeds a PayFeaturesActivity, and the map keys it by
                // PayFeaturesActivity.class.
                return new PayFeaturesActivitySubcomponentBuilder();
            }
        };
        this.payFeaturesActivityInjectorProvider = (Provider) this.payFeaturesActivityBuilderProvider;
        this.profileActivityBuilderProvider = new dagger.internal.Factory<ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder>() {
            @Override
            public ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder get() {
                // As with PayFeatures, the module type drops "Activity". This builder seeds a
                // ProfileActivity, and the map key is ProfileActivity.class.
                return new ProfileActivitySubcomponentBuilder();
            }
        };
        this.profileActivityInjectorProvider = (Provider) this.profileActivityBuilderProvider;
        this.registerActivityBuilderProvider = new dagger.internal.Factory<RegisterModule.RegisterSubcomponent.RegisterSubcomponentBuilder>() {
            @Override
            public RegisterModule.RegisterSubcomponent.RegisterSubcomponentBuilder get() {
                // Returns the builder that seeds a RegisterActivity. The map key is
                // RegisterActivity.class.
                return new RegisterActivitySubcomponentBuilder();
            }
        };
        this.registerActivityInjectorProvider = (Provider) this.registerActivityBuilderProvider;
        this.selectClassActivityBuilderProvider = new dagger.internal.Factory<SelectClassModule.SelectClassSubcomponent.SelectClassSubcomponentBuilder>() {
            @Override
            public SelectClassModule.SelectClassSubcomponent.SelectClassSubcomponentBuilder get() {
                return new SelectClassActivitySubcomponentBuilder();
            }
        };
        this.selectClassActivityInjectorProvider = (Provider) this.selectClassActivityBuilderProvider;
        this.selectVersionActivityBuilderProvider = new dagger.internal.Factory<SelectVersionModule.SelectVersionSubcomponent.SelectVersionSubcomponentBuilder>() {
            @Override
            public SelectVersionModule.SelectVersionSubcomponent.SelectVersionSubcomponentBuilder get() {
                return new SelectVersionActivitySubcomponentBuilder();
            }
        };
        this.selectVersionActivityInjectorProvider = (Provider) this.selectVersionActivityBuilderProvider;
        this.settingActivityBuilderProvider = new dagger.internal.Factory<SettingModule.SettingSubcomponent.SettingSubcomponentBuilder>() {
            @Override
            public SettingModule.SettingSubcomponent.SettingSubcomponentBuilder get() {
                return new SettingActivitySubcomponentBuilder();
            }
        };
        this.settingActivityInjectorProvider = (Provider) this.settingActivityBuilderProvider;
        this.aboutUsActivityBuilderProvider = new dagger.internal.Factory<AboutUsActivityModule.AboutUsActivitySubcomponent.AboutUsActivitySubcomponentBuilder>() {
            @Override
            public AboutUsActivityModule.AboutUsActivitySubcomponent.AboutUsActivitySubcomponentBuilder get() {
                return new AboutUsActivitySubcomponentBuilder();
            }
        };
        this.aboutUsActivityInjectorProvider = (Provider) this.aboutUsActivityBuilderProvider;
        this.settingNewPwdActivityBuilderProvider = new dagger.internal.Factory<SettingNewPwdModule.SettingNewPwdSubcomponent.SettingNewPwdSubcomponentBuilder>() {
            @Override
            public SettingNewPwdModule.SettingNewPwdSubcomponent.SettingNewPwdSubcomponentBuilder get() {
                return new SettingNewPwdActivitySubcomponentBuilder();
            }
        };
        this.settingNewPwdActivityInjectorProvider = (Provider) this.settingNewPwdActivityBuilderProvider;
        this.supplementProfileActivityBuilderProvider = new dagger.internal.Factory<SupplementProfileModule.SupplementProfileSubcomponent.SupplementProfileSubcomponentBuilder>() {
            @Override
            public SupplementProfileModule.SupplementProfileSubcomponent.SupplementProfileSubcomponentBuilder get() {
                return new SupplementProfileActivitySubcomponentBuilder();
            }
        };
        this.supplementProfileActivityInjectorProvider = (Provider) this.supplementProfileActivityBuilderProvider;
        this.updateVersionActivityBuilderProvider = new dagger.internal.Factory<UpdateVersionModule.UpdateVersionSubcomponent.UpdateVersionSubcomponentBuilder>() {
            @Override
            public UpdateVersionModule.UpdateVersionSubcomponent.UpdateVersionSubcomponentBuilder get() {
                return new UpdateVersionActivitySubcomponentBuilder();
            }
        };
        this.updateVersionActivityInjectorProvider = (Provider) this.updateVersionActivityBuilderProvider;
        this.uploadAvatarActivityBuilderProvider = new dagger.internal.Factory<UploadAvatarModule.UploadAvatarSubcomponent.UploadAvatarSubcomponentBuilder>() {
            @Override
            public UploadAvatarModule.UploadAvatarSubcomponent.UploadAvatarSubcomponentBuilder get() {
                // Returns the builder for UploadAvatarActivity, the only subcomponent that
                // receives the STS repository and the OSS client.
                return new UploadAvatarActivitySubcomponentBuilder();
            }
        };
        this.uploadAvatarActivityInjectorProvider = (Provider) this.uploadAvatarActivityBuilderProvider;
        this.breakThroughActivityBuilderProvider = new dagger.internal.Factory<BreakThroughActivityModule.BreakThroughActivitySubcomponent.BreakThroughActivitySubcomponentBuilder>() {
            @Override
            public BreakThroughActivityModule.BreakThroughActivitySubcomponent.BreakThroughActivitySubcomponentBuilder get() {
                // The four BreakThrough screens each have their own builder provider. They also
                // each build their own read-after-me repository provider inside their
                // subcomponent, so they share no cache for it.
                return new BreakThroughActivitySubcomponentBuilder();
            }
        };
        this.breakThroughActivityInjectorProvider = (Provider) this.breakThroughActivityBuilderProvider;
        this.breakThroughDetailActivityBuilderProvider = new dagger.internal.Factory<BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent.BreakThroughDetailActivitySubcomponentBuilder>() {
            @Override
            public BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent.BreakThroughDetailActivitySubcomponentBuilder get() {
                return new BreakThroughDetailActivitySubcomponentBuilder();
            }
        };
        this.breakThroughDetailActivityInjectorProvider = (Provider) this.breakThroughDetailActivityBuilderProvider;
        this.breakThroughResultActivityBuilderProvider = new dagger.internal.Factory<BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent.BreakThroughResultActivitySubcomponentBuilder>() {
            @Override
            public BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent.BreakThroughResultActivitySubcomponentBuilder get() {
                return new BreakThroughResultActivitySubcomponentBuilder();
            }
        };
        this.breakThroughResultActivityInjectorProvider = (Provider) this.breakThroughResultActivityBuilderProvider;
        this.breakThroughSortListActivityBuilderProvider = new dagger.internal.Factory<BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent.BreakThroughSortListActivitySubcomponentBuilder>() {
            @Override
            public BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent.BreakThroughSortListActivitySubcomponentBuilder get() {
                return new BreakThroughSortListActivitySubcomponentBuilder();
            }
        };
        this.breakThroughSortListActivityInjectorProvider = (Provider) this.breakThroughSortListActivityBuilderProvider;
        this.rolePlayingActivityBuilderProvider = new dagger.internal.Factory<RolePlayingModule.RolePlayingSubcomponent.RolePlayingSubcomponentBuilder>() {
            @Override
            public RolePlayingModule.RolePlayingSubcomponent.RolePlayingSubcomponentBuilder get() {
                // Start of the four role-play builders: RolePlaying, RolePlayingChoice,
                // RolePlayingDetail and RolePlayScore. Each one is keyed by its own activity
                // class.
                return new RolePlayingActivitySubcomponentBuilder();
            }
        };
        this.rolePlayingActivityInjectorProvider = (Provider) this.rolePlayingActivityBuilderProvider;
        this.rolePlayingChoiceActivityBuilderProvider = new dagger.internal.Factory<RolePlayingChoiceModule.RolePlayingChoiceSubcomponent.RolePlayingChoiceSubcomponentBuilder>() {
            @Override
            public RolePlayingChoiceModule.RolePlayingChoiceSubcomponent.RolePlayingChoiceSubcomponentBuilder get() {
                return new RolePlayingChoiceActivitySubcomponentBuilder();
            }
        };
        this.rolePlayingChoiceActivityInjectorProvider = (Provider) this.rolePlayingChoiceActivityBuilderProvider;
        this.rolePlayingDetailActivityBuilderProvider = new dagger.internal.Factory<RolePlayingDetailModule.RolePlayingDetailSubcomponent.RolePlayingDetailSubcomponentBuilder>() {
            @Override
            public RolePlayingDetailModule.RolePlayingDetailSubcomponent.RolePlayingDetailSubcomponentBuilder get() {
                return new RolePlayingDetailActivitySubcomponentBuilder();
            }
        };
        this.rolePlayingDetailActivityInjectorProvider = (Provider) this.rolePlayingDetailActivityBuilderProvider;
        this.rolePlayScoreActivityBuilderProvider = new dagger.internal.Factory<RolePlayScoreModule.RolePlayScoreSubcomponent.RolePlayScoreSubcomponentBuilder>() {
            @Override
            public RolePlayScoreModule.RolePlayScoreSubcomponent.RolePlayScoreSubcomponentBuilder get() {
                return new RolePlayScoreActivitySubcomponentBuilder();
            }
        };
        this.rolePlayScoreActivityInjectorProvider = (Provider) this.rolePlayScoreActivityBuilderProvider;
        this.listenActivityBuilderProvider = new dagger.internal.Factory<ListenActivityModule.ListenActivitySubcomponent.ListenActivitySubcomponentBuilder>() {
            @Override
            public ListenActivityModule.ListenActivitySubcomponent.ListenActivitySubcomponentBuilder get() {
                return new ListenActivitySubcomponentBuilder();
            }
        };
        this.listenActivityInjectorProvider = (Provider) this.listenActivityBuilderProvider;
        this.listenCompleteActivityBuilderProvider = new dagger.internal.Factory<ListenCompleteActivityModule.ListenCompleteActivitySubcomponent.ListenCompleteActivitySubcomponentBuilder>() {
            @Override
            public ListenCompleteActivityModule.ListenCompleteActivitySubcomponent.ListenCompleteActivitySubcomponentBuilder get() {
                return new ListenCompleteActivitySubcomponentBuilder();
            }
        };
        this.listenCompleteActivityInjectorProvider = (Provider) this.listenCompleteActivityBuilderProvider;
        this.listenResultActivityBuilderProvider = new dagger.internal.Factory<ListenResultActivityModule.ListenResultActivitySubcomponent.ListenResultActivitySubcomponentBuilder>() {
            @Override
            public ListenResultActivityModule.ListenResultActivitySubcomponent.ListenResultActivitySubcomponentBuilder get() {
                return new ListenResultActivitySubcomponentBuilder();
            }
        };
        this.listenResultActivityInjectorProvider = (Provider) this.listenResultActivityBuilderProvider;
        this.wordListenActivityBuilderProvider = new dagger.internal.Factory<WordListenActivityModule.WordListenActivitySubcomponent.WordListenActivitySubcomponentBuilder>() {
            @Override
            public WordListenActivityModule.WordListenActivitySubcomponent.WordListenActivitySubcomponentBuilder get() {
                return new WordListenActivitySubcomponentBuilder();
            }
        };
        this.wordListenActivityInjectorProvider = (Provider) this.wordListenActivityBuilderProvider;
        this.wordListenDetailActivityBuilderProvider = new dagger.internal.Factory<WordListenDetailActivityModule.WordListenDetailActivitySubcomponent.WordListenDetailActivitySubcomponentBuilder>() {
            @Override
            public WordListenDetailActivityModule.WordListenDetailActivitySubcomponent.WordListenDetailActivitySubcomponentBuilder get() {
                return new WordListenDetailActivitySubcomponentBuilder();
            }
        };
        this.wordListenDetailActivityInjectorProvider = (Provider) this.wordListenDetailActivityBuilderProvider;
        this.webActivityBuilderProvider = new dagger.internal.Factory<WebModule.WebSubcomponent.WebSubcomponentBuilder>() {
            @Override
            public WebModule.WebSubcomponent.WebSubcomponentBuilder get() {
                // The module type is WebModule, but the builder returned seeds a WebActivity, and
                // the map key is WebActivity.class.
                return new WebActivitySubcomponentBuilder();
            }
        };
        this.webActivityInjectorProvider = (Provider) this.webActivityBuilderProvider;
        this.noticeAndAmusementActivityBuilderProvider = new dagger.internal.Factory<NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent.NoticeAndAmusementActivitySubcomponentBuilder>() {
            @Override
            public NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent.NoticeAndAmusementActivitySubcomponentBuilder get() {
                // NoticeAndAmusementActivity's subcomponent, like NewMain's and Guide's, carries a
                // five-entry fragment map.
                return new NoticeAndAmusementActivitySubcomponentBuilder();
            }
        };
        this.noticeAndAmusementActivityInjectorProvider = (Provider) this.noticeAndAmusementActivityBuilderProvider;
        this.customerServiceActivityBuilderProvider = new dagger.internal.Factory<CustomerServiceActivityModule.CustomerServiceActivitySubcomponent.CustomerServiceActivitySubcomponentBuilder>() {
            @Override
            public CustomerServiceActivityModule.CustomerServiceActivitySubcomponent.CustomerServiceActivitySubcomponentBuilder get() {
                return new CustomerServiceActivitySubcomponentBuilder();
            }
        };
        this.customerServiceActivityInjectorProvider = (Provider) this.customerServiceActivityBuilderProvider;
        this.myReadDetailActivityBuilderProvider = new dagger.internal.Factory<MyReadDetailActivityModule.MyReadDetailActivitySubcomponent.MyReadDetailActivitySubcomponentBuilder>() {
            @Override
            public MyReadDetailActivityModule.MyReadDetailActivitySubcomponent.MyReadDetailActivitySubcomponentBuilder get() {
                return new MyReadDetailActivitySubcomponentBuilder();
            }
        };
        this.myReadDetailActivityInjectorProvider = (Provider) this.myReadDetailActivityBuilderProvider;
        this.guideActivityBuilderProvider = new dagger.internal.Factory<GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder>() {
            @Override
            public GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder get() {
                // GuideActivity here is the activity. GuideFragment is a separate class with its
                // own builder, mainFragmentBuilderProvider.
                return new GuideActivitySubcomponentBuilder();
            }
        };
        this.guideActivityInjectorProvider = (Provider) this.guideActivityBuilderProvider;
        this.associatedActivityBuilderProvider = new dagger.internal.Factory<AssociatedActivityModule.AssociatedActivitySubcomponent.AssociatedActivitySubcomponentBuilder>() {
            @Override
            public AssociatedActivityModule.AssociatedActivitySubcomponent.AssociatedActivitySubcomponentBuilder get() {
                return new AssociatedActivitySubcomponentBuilder();
            }
        };
        this.associatedActivityInjectorProvider = (Provider) this.associatedActivityBuilderProvider;
        this.extensionActivityBuilderProvider = new dagger.internal.Factory<ExtensionActivityModule.ExtensionActivitySubcomponent.ExtensionActivitySubcomponentBuilder>() {
            @Override
            public ExtensionActivityModule.ExtensionActivitySubcomponent.ExtensionActivitySubcomponentBuilder get() {
                return new ExtensionActivitySubcomponentBuilder();
            }
        };
        // Last of the 39 activity builder providers. The map below must be assigned after this
        // line, because it copies each InjectorProvider field's current value.
        this.extensionActivityInjectorProvider = (Provider) this.extensionActivityBuilderProvider;
        // The 39 passed here equals the number of .a(class, provider) entries chained below,
        // Splash through Extension. Keep the two in step when an activity is added or removed.
        // Each key class must also be the one its paired builder's seedInstance(...) accepts.
        this.activityInjectorFactoriesProvider = dagger.internal.MapProviderFactory.<Class<? extends Activity>, dagger.android.AndroidInjector.Factory<? extends Activity>>builder(39).put(SplashActivity.class, this.splashActivityInjectorProvider).put(NewMainActivity.class, this.newMainActivityInjectorProvider)
                .put(AddExtensionActivity.class, this.addExtensionActivityInjectorProvider).put(ChangePwdActivity.class, this.changePwdActivityInjectorProvider).put(FeedbackActivity.class, this.feedbackActivityInjectorProvider)
                .put(FindPwdActivity.class, this.findPwdActivityInjectorProvider).put(HelpAndFeedbackActivity.class, this.helpAndFeedbackActivityInjectorProvider).put(LoginActivity.class, this.loginActivityInjectorProvider)
                .put(PayFeaturesActivity.class, this.payFeaturesActivityInjectorProvider).put(ProfileActivity.class, this.profileActivityInjectorProvider).put(RegisterActivity.class, this.registerActivityInjectorProvider)
                .put(SelectClassActivity.class, this.selectClassActivityInjectorProvider).put(SelectVersionActivity.class, this.selectVersionActivityInjectorProvider).put(SettingActivity.class, this.settingActivityInjectorProvider)
                .put(AboutUsActivity.class, this.aboutUsActivityInjectorProvider).put(SettingNewPwdActivity.class, this.settingNewPwdActivityInjectorProvider).put(SupplementProfileActivity.class, this.supplementProfileActivityInjectorProvider)
                .put(UpdateVersionActivity.class, this.updateVersionActivityInjectorProvider).put(UploadAvatarActivity.class, this.uploadAvatarActivityInjectorProvider).put(BreakThroughActivity.class, this.breakThroughActivityInjectorProvider)
                .put(BreakThroughDetailActivity.class, this.breakThroughDetailActivityInjectorProvider).put(BreakThroughResultActivity.class, this.breakThroughResultActivityInjectorProvider)
                .put(BreakThroughSortListActivity.class, this.breakThroughSortListActivityInjectorProvider).put(RolePlayingActivity.class, this.rolePlayingActivityInjectorProvider)
                .put(RolePlayingChoiceActivity.class, this.rolePlayingChoiceActivityInjectorProvider).put(RolePlayingDetailActivity.class, this.rolePlayingDetailActivityInjectorProvider)
                .put(RolePlayScoreActivity.class, this.rolePlayScoreActivityInjectorProvider).put(ListenActivity.class, this.listenActivityInjectorProvider).put(ListenCompleteActivity.class, this.listenCompleteActivityInjectorProvider)
                .put(ListenResultActivity.class, this.listenResultActivityInjectorProvider).put(WordListenActivity.class, this.wordListenActivityInjectorProvider).put(WordListenDetailActivity.class, this.wordListenDetailActivityInjectorProvider)
                .put(WebActivity.class, this.webActivityInjectorProvider).put(NoticeAndAmusementActivity.class, this.noticeAndAmusementActivityInjectorProvider).put(CustomerServiceActivity.class, this.customerServiceActivityInjectorProvider)
                .put(MyReadDetailActivity.class, this.myReadDetailActivityInjectorProvider).put(GuideActivity.class, this.guideActivityInjectorProvider).put(AssociatedActivity.class, this.associatedActivityInjectorProvider)
                .put(ExtensionActivity.class, this.extensionActivityInjectorProvider).build();
        // DispatchingAndroidInjector looks the instance up by its exact runtime class in this map.
        // An activity class with no entry is not injected, and inject(...) throws
        // IllegalArgumentException. Trace for a LoginActivity: the key LoginActivity.class yields
        // loginActivityInjectorProvider, and get() returns a new LoginActivitySubcomponentBuilder.
        // create(activity) seeds it and builds LoginActivitySubcomponentImpl, whose inject then
        // runs LoginActivityMembersInjector.
        this.dispatchingActivityInjectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(this.activityInjectorFactoriesProvider);
        // DoubleCheck creates the client on the first get() under a lock and returns that same
        // instance afterwards. Every consumer of this component therefore shares one OkHttpClient;
        // a second AppComponentImpl would build its own.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(builder.appModule));
        // Cached UserRepository built from appModule. It must come before the BookRepo, PageRepo
        // and tracker lines, which all take it.
        this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(DataManagerFactory.create(builder.appModule));
        // Passes a no-op members injector, so no fields are injected into the BookRepo after it is
        // constructed. Its only dependency is the user repository assigned just above.
        this.bookRepoProvider = dagger.internal.DoubleCheck.provider(BookRepoFactory.create(dagger.internal.MembersInjectors.noOp(), this.userRepositoryProvider));
        // Needs both bookRepoProvider and userRepositoryProvider, which is why it sits after both.
        this.pageRepoProvider = dagger.internal.DoubleCheck.provider(PageRepo_Factory.create(dagger.internal.MembersInjectors.noOp(), this.bookRepoProvider, this.userRepositoryProvider));
        // The tracker is built from appModule together with the user, page and book repositories,
        // so it must follow all three. It is cached, so every activity that takes it shares one
        // tracker.
        this.activityTrackerProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.appModule, this.userRepositoryProvider, this.pageRepoProvider, this.bookRepoProvider));
        // App's injector takes the dispatcher, the HTTP client and the tracker. All three are
        // assigned above, which is the order this line needs.
        this.appMembersInjector = AppMembersInjector.create(this.dispatchingActivityInjectorProvider, this.okHttpClientProvider, this.activityTrackerProvider);
        // Cached AppRouter built from appModule. Every subcomponent takes it, and all of them run
        // after initialize() has finished.
        this.appRouterProvider = dagger.internal.DoubleCheck.provider(HelperFactory.create(builder.appModule));
        // Cached, built from the book repository, so it must follow bookRepoProvider. SelectClass,
        // SelectVersion, UpdateVersion and NewMain take it.
        this.bookListRepoProvider = dagger.internal.DoubleCheck.provider(BookListRepoFactory.create(dagger.internal.MembersInjectors.noOp(), this.bookRepoProvider));
        // The five fragment builder providers are read only when an activity subcomponent with a
        // fragment map is built. That happens after initialize() returns, so their position here
        // is free.
        this.learnFragmentBuilderProvider = new dagger.internal.Factory<LearnFragmentModule.LearnFragmentSubcomponent.LearnFragmentSubcomponentBuilder>() {
            @Override
            public LearnFragmentModule.LearnFragmentSubcomponent.LearnFragmentSubcomponentBuilder get() {
                return new LearnFragmentSubcomponentBuilder();
            }
        };
        this.extensionFragmentBuilderProvider = new dagger.internal.Factory<ExtensionFragmentModule.ExtensionFragmentSubcomponent.ExtensionFragmentSubcomponentBuilder>() {
            @Override
            public ExtensionFragmentModule.ExtensionFragmentSubcomponent.ExtensionFragmentSubcomponentBuilder get() {
                return new ExtensionFragmentSubcomponentBuilder();
            }
        };
        this.userLFragmentBuilderProvider = new dagger.internal.Factory<UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder>() {
            @Override
            public UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder get() {
                // The UserFragmentSubcomponentBuilder slot is filled by
                // UserLFragmentSubcomponentBuilder, which handles NoticeFragment.
                return new UserLFragmentSubcomponentBuilder();
            }
        };
        this.userBFragmentBuilderProvider = new dagger.internal.Factory<UserCenterFragmentModule.UserCenterFragmentSubcomponent.UserCenterFragmentSubcomponentBuilder>() {
            @Override
            public UserCenterFragmentModule.UserCenterFragmentSubcomponent.UserCenterFragmentSubcomponentBuilder get() {
                // The UserCenterFragment slot is filled by UserBFragmentSubcomponentBuilder, which
                // handles AmusementFragment.
                return new UserBFragmentSubcomponentBuilder();
            }
        };
        this.mainFragmentBuilderProvider = new dagger.internal.Factory<ModuleFragmentModule.ModuleFragmentSubcomponent.ModuleFragmentSubcomponentBuilder>() {
            @Override
            public ModuleFragmentModule.ModuleFragmentSubcomponent.ModuleFragmentSubcomponentBuilder get() {
                // The ModuleFragment slot is filled by MainFragmentSubcomponentBuilder, which
                // handles GuideFragment.
                return new MainFragmentSubcomponentBuilder();
            }
        };
        // No-op members injector and no other dependency, so this line could sit anywhere in
        // initialize(). DoubleCheck makes the ProductRepo shared.
        this.productRepoProvider = dagger.internal.DoubleCheck.provider(ProductRepo_Factory.create(dagger.internal.MembersInjectors.noOp()));
        // The STS repository is cached here and reaches only the UploadAvatarActivity
        // subcomponent.
        this.stsRepositoryProvider = dagger.internal.DoubleCheck.provider(StsRepositoryFactory.create(dagger.internal.MembersInjectors.noOp()));
        // OSSClient is built from appModule and cached, so the UploadAvatarActivity injections
        // share one client.
        this.ossClientProvider = dagger.internal.DoubleCheck.provider(OssClientFactory.create(builder.appModule));
        // The EncryptedFileLoader comes from ImageCacheFactory and appModule and is cached for all
        // its consumers.
        this.encryptedFileLoaderProvider = dagger.internal.DoubleCheck.provider(ImageCacheFactory.create(builder.appModule));
        // Needs bookRepoProvider, so it must stay after that assignment. The subcomponents that
        // read it all run later.
        this.secKeyRepositoryProvider = dagger.internal.DoubleCheck.provider(SecKeyRepositoryFactory.create(dagger.internal.MembersInjectors.noOp(), this.bookRepoProvider));
    }

    @Override
    public void inject(App app) {
        // Sets App's injected members from the dispatcher, client and tracker providers given to
        // AppMembersInjector.create. A repeated call gets the same client and tracker, since both
        // are cached.
        this.appMembersInjector.injectMembers(app);
    }

    /**
     * Collects the one required module before the component exists. build() does not reset it, so
     * calling build() twice yields two separate components, each with its own cached singletons.
     */
    public static final class AppComponentBuilder {
        /**
         * Null until appModule(...) is called. build() refuses to continue while it is still null.
         */
        private AppModule appModule;

        private AppComponentBuilder() {
        }

        /**
         * Fails fast with IllegalStateException when appModule(...) was never called. The message
         * is AppModule's canonical name followed by " must be set", so the error appears here
         * rather than inside a factory.
         */
        public AppComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // A null module throws NullPointerException here. A second call replaces the first
            // module, and the return of `this` allows chaining.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * This builder holds the SplashActivity to inject. The activity must be passed to seedInstance(...)
     * before build() or buildSubcomponent() is called, or the build throws IllegalStateException.
     */
    private final class SplashActivitySubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
        /**
         * Null until seedInstance runs. buildSubcomponent() refuses to build while it is still
         * null.
         */
        private SplashActivity activity;

        private SplashActivitySubcomponentBuilder() {
        }

        /**
         * build() forwards to buildSubcomponent, so the generic build path gets the same "must be set"
         * check as a direct call.
         */
        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Each call creates a new subcomponent. Two calls on one seeded builder give two
         * independent subcomponents, each with its own members injector.
         */
        public SplashActivityModule.SplashActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity activity) {
            // A null activity throws NullPointerException here, so the later "must be set" check
            // only catches a builder that was never seeded.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SplashActivity with only the router and the user repository. This subcomponent
     * takes no tracker, unlike most of the others.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivityModule.SplashActivitySubcomponent {
        private dagger.MembersInjector<SplashActivity> membersInjector;

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder splashActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && splashActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(splashActivitySubcomponentBuilder);
        }

        private void initialize(SplashActivitySubcomponentBuilder splashActivitySubcomponentBuilder) {
            // The members injector is new for each subcomponent, and so for each injected
            // SplashActivity. The providers it wraps are the outer cached ones, so every
            // SplashActivity gets the same router and repository.
            this.membersInjector = SplashActivityInjector.create(AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.userRepositoryProvider);
        }

        @Override
        public void inject(SplashActivity activity) {
            // Injects the activity passed in. Through the dispatcher, that is the same instance
            // create(instance) handed to seedInstance.
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the NewMainActivity. The same rule applies: call seedInstance(...) before build().
     */
    private final class NewMainActivitySubcomponentBuilder extends NewMainActivityModule.NewMainActivitySubcomponent.NewMainActivitySubcomponentBuilder {
        private NewMainActivity activity;

        private NewMainActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            // As with Splash, build() goes through buildSubcomponent(), so the dispatcher's create
            // path keeps the "must be set" check.
            return buildSubcomponent();
        }

        public NewMainActivityModule.NewMainActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                // For an unseeded builder the message reads
                // "com.king.reading.module.NewMainActivity must be set", because getCanonicalName
                // includes the package.
                throw new IllegalStateException(NewMainActivity.class.getCanonicalName() + " must be set");
            }
            return new NewMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NewMainActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Besides the user repository, router and tracker, NewMainActivity gets book, banner,
     * book-list and push-message repositories, plus a dispatcher for the five fragment types in
     * its map.
     */
    private final class NewMainActivitySubcomponentImpl implements NewMainActivityModule.NewMainActivitySubcomponent {
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> extensionFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> learnFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> mainFragmentInjectorProvider;
        private dagger.MembersInjector<NewMainActivity> membersInjector;
        /**
         * Fragment map owned by this subcomponent. Each NewMainActivity injection builds its own
         * map, but the values are the outer component's fragment builder providers, so the
         * builders come from the same place.
         */
        private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> fragmentInjectorsMap;
        private Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorFactory;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> userBFragmentInjectorProvider;
        /**
         * Not wrapped in DoubleCheck, so this subcomponent does not cache the banner repository
         * between get() calls.
         */
        private Provider<BannerRepo> bannerRepoProvider;
        private Provider<PushMessageRepo> pushMessageRepoProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> userLFragmentInjectorProvider;

        private NewMainActivitySubcomponentImpl(NewMainActivitySubcomponentBuilder newMainActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && newMainActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(newMainActivitySubcomponentBuilder);
        }

        private void initialize(NewMainActivitySubcomponentBuilder newMainActivitySubcomponentBuilder) {
            // Banner and push-message providers are local to this subcomponent. WebActivity's
            // subcomponent also uses BannerRepoFactory, and the two share no cache.
            this.bannerRepoProvider = BannerRepoFactory.create(dagger.internal.MembersInjectors.noOp());
            this.pushMessageRepoProvider = PushMessageRepo_Factory.create(dagger.internal.MembersInjectors.noOp());
            // These five raw casts re-type the outer builder providers as fragment injector
            // factory providers. As with the activities, the object is unchanged, so get() still
            // returns a fresh builder each time.
            this.learnFragmentInjectorProvider = (Provider) AppComponentImpl.this.learnFragmentBuilderProvider;
            this.extensionFragmentInjectorProvider = (Provider) AppComponentImpl.this.extensionFragmentBuilderProvider;
            this.userLFragmentInjectorProvider = (Provider) AppComponentImpl.this.userLFragmentBuilderProvider;
            this.userBFragmentInjectorProvider = (Provider) AppComponentImpl.this.userBFragmentBuilderProvider;
            this.mainFragmentInjectorProvider = (Provider) AppComponentImpl.this.mainFragmentBuilderProvider;
            // Five entries, matching builder(5). NoticeFragment maps to the userL builder,
            // AmusementFragment to userB and GuideFragment to the main-fragment builder, each of
            // which seeds exactly that class. A fragment class missing from this map has no
            // injector in fragmentInjectorFactory.
            this.fragmentInjectorsMap = dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(5).put(LearnFragment.class, this.learnFragmentInjectorProvider)
                    .put(ExtensionFragment.class, this.extensionFragmentInjectorProvider).put(NoticeFragment.class, this.userLFragmentInjectorProvider)
                    .put(AmusementFragment.class, this.userBFragmentInjectorProvider).put(GuideFragment.class, this.mainFragmentInjectorProvider).build();
            // The provider of the fragment dispatcher, not a dispatcher instance, goes to the
            // members injector.
            this.fragmentInjectorFactory = dagger.android.DispatchingAndroidInjector_Factory.create(this.fragmentInjectorsMap);
            // Eight providers. Five are outer cached ones, and three were built just above:
            // bannerRepoProvider, pushMessageRepoProvider and fragmentInjectorFactory, so all
            // three must be assigned before this line.
            this.membersInjector = NewMainActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.bookRepoProvider, this.bannerRepoProvider, AppComponentImpl.this.bookListRepoProvider, this.pushMessageRepoProvider, this.fragmentInjectorFactory);
        }

        @Override
        public void inject(NewMainActivity activity) {
            // A single call injects the activity with all eight bindings, including the fragment
            // dispatcher its fragments are later injected through.
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the AddExtensionActivity and requires seedInstance(...) before build().
     */
    private final class AddExtensionActivitySubcomponentBuilder extends AddExtensionActivityModule.AddExtensionActivitySubcomponent.AddExtensionActivitySubcomponentBuilder {
        private AddExtensionActivity activity;

        private AddExtensionActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            // Same forwarding as the other builders: the dispatcher's create(instance) reaches
            // buildSubcomponent() through this method.
            return buildSubcomponent();
        }

        public AddExtensionActivityModule.AddExtensionActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(AddExtensionActivity.class.getCanonicalName() + " must be set");
            }
            return new AddExtensionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddExtensionActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects an AddExtensionActivity with the common three bindings plus a course-list
     * repository.
     */
    private final class AddExtensionActivitySubcomponentImpl implements AddExtensionActivityModule.AddExtensionActivitySubcomponent {
        private dagger.MembersInjector<AddExtensionActivity> membersInjector;
        private Provider<CourseListRepo> courseListRepoProvider;

        private AddExtensionActivitySubcomponentImpl(AddExtensionActivitySubcomponentBuilder addExtensionActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && addExtensionActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(addExtensionActivitySubcomponentBuilder);
        }

        private void initialize(AddExtensionActivitySubcomponentBuilder addExtensionActivitySubcomponentBuilder) {
            // CourseListRepo comes from its factory with a no-op members injector. It is not
            // wrapped in DoubleCheck, so this subcomponent does not cache it.
            this.courseListRepoProvider = CourseListRepoFactory.create(dagger.internal.MembersInjectors.noOp());
            // The course-list provider is assigned on the previous line, so it is non-null here.
            this.membersInjector = AddExtensionActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.courseListRepoProvider);
        }

        @Override
        public void inject(AddExtensionActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the ChangePwdActivity and requires seedInstance(...) before build().
     */
    private final class ChangePwdActivitySubcomponentBuilder extends ChangePwdActivityModule.ChangePwdActivitySubcomponent.ChangePwdActivitySubcomponentBuilder {
        private ChangePwdActivity activity;

        private ChangePwdActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ChangePwdActivityModule.ChangePwdActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ChangePwdActivity.class.getCanonicalName() + " must be set");
            }
            return new ChangePwdActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChangePwdActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ChangePwdActivity with just the common three bindings: user repository, router and
     * tracker.
     */
    private final class ChangePwdActivitySubcomponentImpl implements ChangePwdActivityModule.ChangePwdActivitySubcomponent {
        private dagger.MembersInjector<ChangePwdActivity> membersInjector;

        private ChangePwdActivitySubcomponentImpl(ChangePwdActivitySubcomponentBuilder changePwdActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && changePwdActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(changePwdActivitySubcomponentBuilder);
        }

        private void initialize(ChangePwdActivitySubcomponentBuilder changePwdActivitySubcomponentBuilder) {
            // All three providers are outer cached fields, so every ChangePwdActivity gets the
            // same instances as the rest of the app.
            this.membersInjector = ChangePwdActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(ChangePwdActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * Declared before its builder; Java allows nested classes in any order. Adds a
     * VerifyCodePresenter built from the user repository to the common three.
     */
    private final class FindPwdActivitySubcomponentImpl implements FindPwdActivityModule.FindPwdActivitySubcomponent {
        private Provider<VerifyCodePresenter> verifyCodePresenterProvider;
        private dagger.MembersInjector<FindPwdActivity> membersInjector;

        private FindPwdActivitySubcomponentImpl(FindPwdActivitySubcomponentBuilder findPwdActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && findPwdActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(findPwdActivitySubcomponentBuilder);
        }

        private void initialize(FindPwdActivitySubcomponentBuilder findPwdActivitySubcomponentBuilder) {
            // The presenter provider is local and not cached by this subcomponent. It must be
            // assigned before the members injector line that takes it.
            this.verifyCodePresenterProvider = VerifyCodePresenterFactory.create(AppComponentImpl.this.userRepositoryProvider);
            this.membersInjector = FindPwdActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.verifyCodePresenterProvider);
        }

        @Override
        public void inject(FindPwdActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the FindPwdActivity and requires seedInstance(...) before build().
     */
    private final class FindPwdActivitySubcomponentBuilder extends FindPwdActivityModule.FindPwdActivitySubcomponent.FindPwdActivitySubcomponentBuilder {
        /**
         * Null until seedInstance runs. The FindPwd subcomponent cannot be built without it.
         */
        private FindPwdActivity activity;

        private FindPwdActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public FindPwdActivityModule.FindPwdActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(FindPwdActivity.class.getCanonicalName() + " must be set");
            }
            // Builds FindPwdActivitySubcomponentImpl, declared above, whose constructor sets up
            // the presenter provider and the members injector.
            return new FindPwdActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FindPwdActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder holds the FeedbackActivity and requires seedInstance(...) before build().
     */
    private final class FeedbackActivitySubcomponentBuilder extends FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder {
        private FeedbackActivity activity;

        private FeedbackActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public FeedbackActivityModule.FeedbackActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
            }
            return new FeedbackActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FeedbackActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a FeedbackActivity with the common three bindings only.
     */
    private final class FeedbackActivitySubcomponentImpl implements FeedbackActivityModule.FeedbackActivitySubcomponent {
        private dagger.MembersInjector<FeedbackActivity> membersInjector;

        private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder feedbackActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && feedbackActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(feedbackActivitySubcomponentBuilder);
        }

        private void initialize(FeedbackActivitySubcomponentBuilder feedbackActivitySubcomponentBuilder) {
            // No local providers here, so initialize() only creates the members injector.
            this.membersInjector = FeedbackActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(FeedbackActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the HelpAndFeedbackActivity and requires seedInstance(...) before build().
     */
    private final class HelpAndFeedbackActivitySubcomponentBuilder extends HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent.HelpAndFeedbackActivitySubcomponentBuilder {
        private HelpAndFeedbackActivity activity;

        private HelpAndFeedbackActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(HelpAndFeedbackActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpAndFeedbackActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HelpAndFeedbackActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a HelpAndFeedbackActivity with the common three bindings only.
     */
    private final class HelpAndFeedbackActivitySubcomponentImpl implements HelpAndFeedbackActivityModule.HelpAndFeedbackActivitySubcomponent {
        private dagger.MembersInjector<HelpAndFeedbackActivity> membersInjector;

        private HelpAndFeedbackActivitySubcomponentImpl(HelpAndFeedbackActivitySubcomponentBuilder helpAndFeedbackActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && helpAndFeedbackActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(helpAndFeedbackActivitySubcomponentBuilder);
        }

        private void initialize(HelpAndFeedbackActivitySubcomponentBuilder helpAndFeedbackActivitySubcomponentBuilder) {
            // Reuses the outer cached providers, so this screen sees the same user repository as
            // FeedbackActivity.
            this.membersInjector = HelpAndFeedbackActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(HelpAndFeedbackActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the LoginActivity and requires seedInstance(...) before build().
     */
    private final class LoginActivitySubcomponentBuilder extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
        private LoginActivity activity;

        private LoginActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public LoginActivityModule.LoginActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a LoginActivity with the common three bindings and a LoginPresenter.
     */
    private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
        private Provider<LoginPresenter> loginPresenterProvider;
        private dagger.MembersInjector<LoginActivity> membersInjector;

        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder loginActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && loginActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(loginActivitySubcomponentBuilder);
        }

        private void initialize(LoginActivitySubcomponentBuilder loginActivitySubcomponentBuilder) {
            // The LoginPresenter provider is built from the user repository alone. It is not
            // cached, so this subcomponent does not reuse one presenter across get() calls.
            this.loginPresenterProvider = LoginPresenterFactory.create(AppComponentImpl.this.userRepositoryProvider);
            // The fourth argument is the presenter provider created on the previous line.
            this.membersInjector = LoginActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.loginPresenterProvider);
        }

        @Override
        public void inject(LoginActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the PayFeaturesActivity and requires seedInstance(...) before build().
     */
    private final class PayFeaturesActivitySubcomponentBuilder extends PayFeaturesModule.PayFeaturesSubcomponent.PayFeaturesSubcomponentBuilder {
        private PayFeaturesActivity activity;

        private PayFeaturesActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public PayFeaturesModule.PayFeaturesSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(PayFeaturesActivity.class.getCanonicalName() + " must be set");
            }
            return new PayFeaturesActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PayFeaturesActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a PayFeaturesActivity with the common three bindings and a PayFeaturesPresenter.
     */
    private final class PayFeaturesActivitySubcomponentImpl implements PayFeaturesModule.PayFeaturesSubcomponent {
        private Provider<PayFeaturesPresenter> payFeaturesPresenterProvider;
        private dagger.MembersInjector<PayFeaturesActivity> membersInjector;

        private PayFeaturesActivitySubcomponentImpl(PayFeaturesActivitySubcomponentBuilder payFeaturesActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && payFeaturesActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(payFeaturesActivitySubcomponentBuilder);
        }

        private void initialize(PayFeaturesActivitySubcomponentBuilder payFeaturesActivitySubcomponentBuilder) {
            // The factory is named UserPresenterFactory but yields the PayFeaturesPresenter
            // provider. It takes the user repository and the cached ProductRepo, and this is the
            // only place productRepoProvider is used.
            this.payFeaturesPresenterProvider = UserPresenterFactory.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.productRepoProvider);
            this.membersInjector = PayFeaturesActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.payFeaturesPresenterProvider);
        }

        @Override
        public void inject(PayFeaturesActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the ProfileActivity and requires seedInstance(...) before build().
     */
    private final class ProfileActivitySubcomponentBuilder extends ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder {
        private ProfileActivity activity;

        private ProfileActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ProfileModule.ProfileSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new ProfileActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProfileActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ProfileActivity with the common three bindings only.
     */
    private final class ProfileActivitySubcomponentImpl implements ProfileModule.ProfileSubcomponent {
        private dagger.MembersInjector<ProfileActivity> membersInjector;

        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder profileActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && profileActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(profileActivitySubcomponentBuilder);
        }

        private void initialize(ProfileActivitySubcomponentBuilder profileActivitySubcomponentBuilder) {
            this.membersInjector = ProfileActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(ProfileActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the RegisterActivity and requires seedInstance(...) before build().
     */
    private final class RegisterActivitySubcomponentBuilder extends RegisterModule.RegisterSubcomponent.RegisterSubcomponentBuilder {
        private RegisterActivity activity;

        private RegisterActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public RegisterModule.RegisterSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
            }
            return new RegisterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a RegisterActivity with the common three bindings and a ReadingPresenter.
     */
    private final class RegisterActivitySubcomponentImpl implements RegisterModule.RegisterSubcomponent {
        private Provider<ReadingPresenter> readingPresenterProvider;
        private dagger.MembersInjector<RegisterActivity> membersInjector;

        private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder registerActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && registerActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(registerActivitySubcomponentBuilder);
        }

        private void initialize(RegisterActivitySubcomponentBuilder registerActivitySubcomponentBuilder) {
            // The ReadingPresenter provider is built from the user repository and is local to this
            // subcomponent.
            this.readingPresenterProvider = ReadingPresenterFactory.create(AppComponentImpl.this.userRepositoryProvider);
            this.membersInjector = RegisterActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.readingPresenterProvider);
        }

        @Override
        public void inject(RegisterActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the SelectClassActivity and requires seedInstance(...) before build().
     */
    private final class SelectClassActivitySubcomponentBuilder extends SelectClassModule.SelectClassSubcomponent.SelectClassSubcomponentBuilder {
        private SelectClassActivity activity;

        private SelectClassActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public SelectClassModule.SelectClassSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SelectClassActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectClassActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SelectClassActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SelectClassActivity with page, book and book-list repositories on top of the
     * common three. UpdateVersionActivity takes the same extra set.
     */
    private final class SelectClassActivitySubcomponentImpl implements SelectClassModule.SelectClassSubcomponent {
        private dagger.MembersInjector<SelectClassActivity> membersInjector;

        private SelectClassActivitySubcomponentImpl(SelectClassActivitySubcomponentBuilder selectClassActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && selectClassActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(selectClassActivitySubcomponentBuilder);
        }

        private void initialize(SelectClassActivitySubcomponentBuilder selectClassActivitySubcomponentBuilder) {
            // Six outer cached providers and none built locally. Every repository
            // SelectClassActivity receives is shared with the rest of the app.
            this.membersInjector = SelectClassActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.pageRepoProvider, AppComponentImpl.this.bookRepoProvider, AppComponentImpl.this.bookListRepoProvider);
        }

        @Override
        public void inject(SelectClassActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the SelectVersionActivity and requires seedInstance(...) before build().
     */
    private final class SelectVersionActivitySubcomponentBuilder extends SelectVersionModule.SelectVersionSubcomponent.SelectVersionSubcomponentBuilder {
        private SelectVersionActivity activity;

        private SelectVersionActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public SelectVersionModule.SelectVersionSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SelectVersionActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectVersionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SelectVersionActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SelectVersionActivity with the common three bindings plus the cached book-list
     * repository.
     */
    private final class SelectVersionActivitySubcomponentImpl implements SelectVersionModule.SelectVersionSubcomponent {
        private dagger.MembersInjector<SelectVersionActivity> membersInjector;

        private SelectVersionActivitySubcomponentImpl(SelectVersionActivitySubcomponentBuilder selectVersionActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && selectVersionActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(selectVersionActivitySubcomponentBuilder);
        }

        private void initialize(SelectVersionActivitySubcomponentBuilder selectVersionActivitySubcomponentBuilder) {
            this.membersInjector = SelectVersionActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.bookListRepoProvider);
        }

        @Override
        public void inject(SelectVersionActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the SettingActivity and requires seedInstance(...) before build().
     */
    private final class SettingActivitySubcomponentBuilder extends SettingModule.SettingSubcomponent.SettingSubcomponentBuilder {
        private SettingActivity activity;

        private SettingActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public SettingModule.SettingSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SettingActivity with the common three bindings only.
     */
    private final class SettingActivitySubcomponentImpl implements SettingModule.SettingSubcomponent {
        private dagger.MembersInjector<SettingActivity> membersInjector;

        private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder settingActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && settingActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(settingActivitySubcomponentBuilder);
        }

        private void initialize(SettingActivitySubcomponentBuilder settingActivitySubcomponentBuilder) {
            this.membersInjector = SettingActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(SettingActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the AboutUsActivity and requires seedInstance(...) before build().
     */
    private final class AboutUsActivitySubcomponentBuilder extends AboutUsActivityModule.AboutUsActivitySubcomponent.AboutUsActivitySubcomponentBuilder {
        private AboutUsActivity activity;

        private AboutUsActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public AboutUsActivityModule.AboutUsActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutUsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutUsActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects an AboutUsActivity with the common three bindings only.
     */
    private final class AboutUsActivitySubcomponentImpl implements AboutUsActivityModule.AboutUsActivitySubcomponent {
        private dagger.MembersInjector<AboutUsActivity> membersInjector;

        private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder aboutUsActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && aboutUsActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(aboutUsActivitySubcomponentBuilder);
        }

        private void initialize(AboutUsActivitySubcomponentBuilder aboutUsActivitySubcomponentBuilder) {
            this.membersInjector = AboutUsActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(AboutUsActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the SettingNewPwdActivity and requires seedInstance(...) before build().
     */
    private final class SettingNewPwdActivitySubcomponentBuilder extends SettingNewPwdModule.SettingNewPwdSubcomponent.SettingNewPwdSubcomponentBuilder {
        private SettingNewPwdActivity activity;

        private SettingNewPwdActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public SettingNewPwdModule.SettingNewPwdSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SettingNewPwdActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingNewPwdActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingNewPwdActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SettingNewPwdActivity with the common three bindings only.
     */
    private final class SettingNewPwdActivitySubcomponentImpl implements SettingNewPwdModule.SettingNewPwdSubcomponent {
        private dagger.MembersInjector<SettingNewPwdActivity> membersInjector;

        private SettingNewPwdActivitySubcomponentImpl(SettingNewPwdActivitySubcomponentBuilder settingNewPwdActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && settingNewPwdActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(settingNewPwdActivitySubcomponentBuilder);
        }

        private void initialize(SettingNewPwdActivitySubcomponentBuilder settingNewPwdActivitySubcomponentBuilder) {
            this.membersInjector = SettingNewPwdActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(SettingNewPwdActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the SupplementProfileActivity and requires seedInstance(...) before build().
     */
    private final class SupplementProfileActivitySubcomponentBuilder extends SupplementProfileModule.SupplementProfileSubcomponent.SupplementProfileSubcomponentBuilder {
        private SupplementProfileActivity activity;

        private SupplementProfileActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public SupplementProfileModule.SupplementProfileSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(SupplementProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new SupplementProfileActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SupplementProfileActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SupplementProfileActivity with area-code and school repositories on top of the
     * common three.
     */
    private final class SupplementProfileActivitySubcomponentImpl implements SupplementProfileModule.SupplementProfileSubcomponent {
        private Provider<AreaCodeRepo> areaCodeRepoProvider;
        private Provider<SchoolRepository> schoolRepositoryProvider;
        private dagger.MembersInjector<SupplementProfileActivity> membersInjector;

        private SupplementProfileActivitySubcomponentImpl(SupplementProfileActivitySubcomponentBuilder supplementProfileActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && supplementProfileActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(supplementProfileActivitySubcomponentBuilder);
        }

        private void initialize(SupplementProfileActivitySubcomponentBuilder supplementProfileActivitySubcomponentBuilder) {
            // Both local providers use a no-op members injector and are not wrapped in
            // DoubleCheck, so this subcomponent does not cache either repository.
            this.areaCodeRepoProvider = AreaCodeRepoFactory.create(dagger.internal.MembersInjectors.noOp());
            this.schoolRepositoryProvider = SchoolRepositoryFactory.create(dagger.internal.MembersInjectors.noOp());
            // The fourth and fifth arguments are the two local providers, assigned on the lines
            // just above.
            this.membersInjector = SupplementProfileActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.areaCodeRepoProvider, this.schoolRepositoryProvider);
        }

        @Override
        public void inject(SupplementProfileActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the UpdateVersionActivity and requires seedInstance(...) before build().
     */
    private final class UpdateVersionActivitySubcomponentBuilder extends UpdateVersionModule.UpdateVersionSubcomponent.UpdateVersionSubcomponentBuilder {
        private UpdateVersionActivity activity;

        private UpdateVersionActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public UpdateVersionModule.UpdateVersionSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(UpdateVersionActivity.class.getCanonicalName() + " must be set");
            }
            return new UpdateVersionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateVersionActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects an UpdateVersionActivity with page, book and book-list repositories, the same extra
     * set as SelectClassActivity.
     */
    private final class UpdateVersionActivitySubcomponentImpl implements UpdateVersionModule.UpdateVersionSubcomponent {
        private dagger.MembersInjector<UpdateVersionActivity> membersInjector;

        private UpdateVersionActivitySubcomponentImpl(UpdateVersionActivitySubcomponentBuilder updateVersionActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && updateVersionActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(updateVersionActivitySubcomponentBuilder);
        }

        private void initialize(UpdateVersionActivitySubcomponentBuilder updateVersionActivitySubcomponentBuilder) {
            this.membersInjector = UpdateVersionActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.pageRepoProvider, AppComponentImpl.this.bookRepoProvider, AppComponentImpl.this.bookListRepoProvider);
        }

        @Override
        public void inject(UpdateVersionActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the UploadAvatarActivity and requires seedInstance(...) before build().
     */
    private final class UploadAvatarActivitySubcomponentBuilder extends UploadAvatarModule.UploadAvatarSubcomponent.UploadAvatarSubcomponentBuilder {
        private UploadAvatarActivity activity;

        private UploadAvatarActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public UploadAvatarModule.UploadAvatarSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(UploadAvatarActivity.class.getCanonicalName() + " must be set");
            }
            return new UploadAvatarActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UploadAvatarActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects an UploadAvatarActivity with the cached STS repository and OSS client on top of the
     * common three.
     */
    private final class UploadAvatarActivitySubcomponentImpl implements UploadAvatarModule.UploadAvatarSubcomponent {
        private dagger.MembersInjector<UploadAvatarActivity> membersInjector;

        private UploadAvatarActivitySubcomponentImpl(UploadAvatarActivitySubcomponentBuilder uploadAvatarActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && uploadAvatarActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(uploadAvatarActivitySubcomponentBuilder);
        }

        private void initialize(UploadAvatarActivitySubcomponentBuilder uploadAvatarActivitySubcomponentBuilder) {
            // Both extra providers are outer cached ones, so every UploadAvatarActivity shares one
            // STS repository and one OSSClient.
            this.membersInjector = UploadAvatarActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.stsRepositoryProvider, AppComponentImpl.this.ossClientProvider);
        }

        @Override
        public void inject(UploadAvatarActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the BreakThroughActivity and requires seedInstance(...) before build().
     */
    private final class BreakThroughActivitySubcomponentBuilder extends BreakThroughActivityModule.BreakThroughActivitySubcomponent.BreakThroughActivitySubcomponentBuilder {
        private BreakThroughActivity activity;

        private BreakThroughActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public BreakThroughActivityModule.BreakThroughActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(BreakThroughActivity.class.getCanonicalName() + " must be set");
            }
            return new BreakThroughActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BreakThroughActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a BreakThroughActivity with a ReadAfterMeRepo on top of the common three.
     */
    private final class BreakThroughActivitySubcomponentImpl implements BreakThroughActivityModule.BreakThroughActivitySubcomponent {
        private Provider<ReadAfterMeRepo> readAfterMeRepoProvider;
        private dagger.MembersInjector<BreakThroughActivity> membersInjector;

        private BreakThroughActivitySubcomponentImpl(BreakThroughActivitySubcomponentBuilder breakThroughActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && breakThroughActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(breakThroughActivitySubcomponentBuilder);
        }

        private void initialize(BreakThroughActivitySubcomponentBuilder breakThroughActivitySubcomponentBuilder) {
            // ReadAfterMeRepo is built from the user repository inside this subcomponent.
            // BreakThrough, BreakThroughDetail and BreakThroughResult each build their own such
            // provider, so they share no cache for it.
            this.readAfterMeRepoProvider = ReadAfterMeRepoFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.userRepositoryProvider);
            this.membersInjector = BreakThroughActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.readAfterMeRepoProvider);
        }

        @Override
        public void inject(BreakThroughActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the BreakThroughDetailActivity and requires seedInstance(...) before build().
     */
    private final class BreakThroughDetailActivitySubcomponentBuilder extends BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent.BreakThroughDetailActivitySubcomponentBuilder {
        private BreakThroughDetailActivity activity;

        private BreakThroughDetailActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(BreakThroughDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new BreakThroughDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BreakThroughDetailActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a BreakThroughDetailActivity with the encrypted file loader, a ReadAfterMeRepo and
     * the sec-key repository on top of the common three.
     */
    private final class BreakThroughDetailActivitySubcomponentImpl implements BreakThroughDetailActivityModule.BreakThroughDetailActivitySubcomponent {
        private Provider<ReadAfterMeRepo> readAfterMeRepoProvider;
        private dagger.MembersInjector<BreakThroughDetailActivity> membersInjector;

        private BreakThroughDetailActivitySubcomponentImpl(BreakThroughDetailActivitySubcomponentBuilder breakThroughDetailActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && breakThroughDetailActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(breakThroughDetailActivitySubcomponentBuilder);
        }

        private void initialize(BreakThroughDetailActivitySubcomponentBuilder breakThroughDetailActivitySubcomponentBuilder) {
            // Local read-after-me provider, made the same way as in the BreakThroughActivity
            // subcomponent but separate from it.
            this.readAfterMeRepoProvider = ReadAfterMeRepoFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.userRepositoryProvider);
            // Argument order is loader, then the local read-after-me provider, then the cached
            // sec-key repository, after the common three.
            this.membersInjector = BreakThroughDetailActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.encryptedFileLoaderProvider, this.readAfterMeRepoProvider, AppComponentImpl.this.secKeyRepositoryProvider);
        }

        @Override
        public void inject(BreakThroughDetailActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the BreakThroughResultActivity and requires seedInstance(...) before build().
     */
    private final class BreakThroughResultActivitySubcomponentBuilder extends BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent.BreakThroughResultActivitySubcomponentBuilder {
        private BreakThroughResultActivity activity;

        private BreakThroughResultActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(BreakThroughResultActivity.class.getCanonicalName() + " must be set");
            }
            return new BreakThroughResultActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BreakThroughResultActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a BreakThroughResultActivity with its own ReadAfterMeRepo on top of the common
     * three.
     */
    private final class BreakThroughResultActivitySubcomponentImpl implements BreakThroughResultActivityModule.BreakThroughResultActivitySubcomponent {
        private Provider<ReadAfterMeRepo> readAfterMeRepoProvider;
        private dagger.MembersInjector<BreakThroughResultActivity> membersInjector;

        private BreakThroughResultActivitySubcomponentImpl(BreakThroughResultActivitySubcomponentBuilder breakThroughResultActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && breakThroughResultActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(breakThroughResultActivitySubcomponentBuilder);
        }

        private void initialize(BreakThroughResultActivitySubcomponentBuilder breakThroughResultActivitySubcomponentBuilder) {
            this.readAfterMeRepoProvider = ReadAfterMeRepoFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.userRepositoryProvider);
            this.membersInjector = BreakThroughResultActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.readAfterMeRepoProvider);
        }

        @Override
        public void inject(BreakThroughResultActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the BreakThroughSortListActivity and requires seedInstance(...) before build().
     */
    private final class BreakThroughSortListActivitySubcomponentBuilder extends BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent.BreakThroughSortListActivitySubcomponentBuilder {
        private BreakThroughSortListActivity activity;

        private BreakThroughSortListActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(BreakThroughSortListActivity.class.getCanonicalName() + " must be set");
            }
            return new BreakThroughSortListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BreakThroughSortListActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a BreakThroughSortListActivity with ReadAfterMeRepository, a different type from
     * ReadAfterMeRepo, on top of the common three.
     */
    private final class BreakThroughSortListActivitySubcomponentImpl implements BreakThroughSortListActivityModule.BreakThroughSortListActivitySubcomponent {
        private Provider<ReadAfterMeRepository> readAfterMeRepositoryProvider;
        private dagger.MembersInjector<BreakThroughSortListActivity> membersInjector;

        private BreakThroughSortListActivitySubcomponentImpl(BreakThroughSortListActivitySubcomponentBuilder breakThroughSortListActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && breakThroughSortListActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(breakThroughSortListActivitySubcomponentBuilder);
        }

        private void initialize(BreakThroughSortListActivitySubcomponentBuilder breakThroughSortListActivitySubcomponentBuilder) {
            // ReadAfterMeRepository is built from the book repository rather than the user
            // repository. LearnFragment's subcomponent builds the same type the same way.
            this.readAfterMeRepositoryProvider = ReadAfterMeRepositoryFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.bookRepoProvider);
            this.membersInjector = BreakThroughSortListActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.readAfterMeRepositoryProvider);
        }

        @Override
        public void inject(BreakThroughSortListActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the RolePlayingActivity and requires seedInstance(...) before build().
     */
    private final class RolePlayingActivitySubcomponentBuilder extends RolePlayingModule.RolePlayingSubcomponent.RolePlayingSubcomponentBuilder {
        private RolePlayingActivity activity;

        private RolePlayingActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public RolePlayingModule.RolePlayingSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(RolePlayingActivity.class.getCanonicalName() + " must be set");
            }
            return new RolePlayingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RolePlayingActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a RolePlayingActivity with the cached book repository on top of the common three.
     */
    private final class RolePlayingActivitySubcomponentImpl implements RolePlayingModule.RolePlayingSubcomponent {
        private dagger.MembersInjector<RolePlayingActivity> membersInjector;

        private RolePlayingActivitySubcomponentImpl(RolePlayingActivitySubcomponentBuilder rolePlayingActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && rolePlayingActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(rolePlayingActivitySubcomponentBuilder);
        }

        private void initialize(RolePlayingActivitySubcomponentBuilder rolePlayingActivitySubcomponentBuilder) {
            this.membersInjector = RolePlayingActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.bookRepoProvider);
        }

        @Override
        public void inject(RolePlayingActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the RolePlayingChoiceActivity and requires seedInstance(...) before build().
     */
    private final class RolePlayingChoiceActivitySubcomponentBuilder extends RolePlayingChoiceModule.RolePlayingChoiceSubcomponent.RolePlayingChoiceSubcomponentBuilder {
        private RolePlayingChoiceActivity activity;

        private RolePlayingChoiceActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public RolePlayingChoiceModule.RolePlayingChoiceSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(RolePlayingChoiceActivity.class.getCanonicalName() + " must be set");
            }
            return new RolePlayingChoiceActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RolePlayingChoiceActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a RolePlayingChoiceActivity with a PlayBookRepo on top of the common three.
     */
    private final class RolePlayingChoiceActivitySubcomponentImpl implements RolePlayingChoiceModule.RolePlayingChoiceSubcomponent {
        private Provider<PlayBookRepo> playBookRepoProvider;
        private dagger.MembersInjector<RolePlayingChoiceActivity> membersInjector;

        private RolePlayingChoiceActivitySubcomponentImpl(RolePlayingChoiceActivitySubcomponentBuilder rolePlayingChoiceActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && rolePlayingChoiceActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(rolePlayingChoiceActivitySubcomponentBuilder);
        }

        private void initialize(RolePlayingChoiceActivitySubcomponentBuilder rolePlayingChoiceActivitySubcomponentBuilder) {
            // PlayBookRepo is built from the book repository and is local to this subcomponent.
            // The RolePlayingDetail subcomponent builds its own.
            this.playBookRepoProvider = PlayBookRepo_Factory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.bookRepoProvider);
            this.membersInjector = RolePlayingChoiceActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.playBookRepoProvider);
        }

        @Override
        public void inject(RolePlayingChoiceActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the RolePlayingDetailActivity and requires seedInstance(...) before build().
     */
    private final class RolePlayingDetailActivitySubcomponentBuilder extends RolePlayingDetailModule.RolePlayingDetailSubcomponent.RolePlayingDetailSubcomponentBuilder {
        private RolePlayingDetailActivity activity;

        private RolePlayingDetailActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public RolePlayingDetailModule.RolePlayingDetailSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(RolePlayingDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new RolePlayingDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RolePlayingDetailActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a RolePlayingDetailActivity with the sec-key repository and a local PlayBookRepo on
     * top of the common three.
     */
    private final class RolePlayingDetailActivitySubcomponentImpl implements RolePlayingDetailModule.RolePlayingDetailSubcomponent {
        private Provider<PlayBookRepo> playBookRepoProvider;
        private dagger.MembersInjector<RolePlayingDetailActivity> membersInjector;

        private RolePlayingDetailActivitySubcomponentImpl(RolePlayingDetailActivitySubcomponentBuilder rolePlayingDetailActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && rolePlayingDetailActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(rolePlayingDetailActivitySubcomponentBuilder);
        }

        private void initialize(RolePlayingDetailActivitySubcomponentBuilder rolePlayingDetailActivitySubcomponentBuilder) {
            this.playBookRepoProvider = PlayBookRepo_Factory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.bookRepoProvider);
            // The cached sec-key repository comes before the local PlayBookRepo provider in this
            // argument list.
            this.membersInjector = RolePlayingDetailActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.secKeyRepositoryProvider, this.playBookRepoProvider);
        }

        @Override
        public void inject(RolePlayingDetailActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the RolePlayScoreActivity and requires seedInstance(...) before build().
     */
    private final class RolePlayScoreActivitySubcomponentBuilder extends RolePlayScoreModule.RolePlayScoreSubcomponent.RolePlayScoreSubcomponentBuilder {
        private RolePlayScoreActivity activity;

        private RolePlayScoreActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public RolePlayScoreModule.RolePlayScoreSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(RolePlayScoreActivity.class.getCanonicalName() + " must be set");
            }
            return new RolePlayScoreActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RolePlayScoreActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a RolePlayScoreActivity with the common three bindings only.
     */
    private final class RolePlayScoreActivitySubcomponentImpl implements RolePlayScoreModule.RolePlayScoreSubcomponent {
        private dagger.MembersInjector<RolePlayScoreActivity> membersInjector;

        private RolePlayScoreActivitySubcomponentImpl(RolePlayScoreActivitySubcomponentBuilder rolePlayScoreActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && rolePlayScoreActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(rolePlayScoreActivitySubcomponentBuilder);
        }

        private void initialize(RolePlayScoreActivitySubcomponentBuilder rolePlayScoreActivitySubcomponentBuilder) {
            this.membersInjector = RolePlayScoreActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(RolePlayScoreActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the ListenActivity and requires seedInstance(...) before build().
     */
    private final class ListenActivitySubcomponentBuilder extends ListenActivityModule.ListenActivitySubcomponent.ListenActivitySubcomponentBuilder {
        private ListenActivity activity;

        private ListenActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ListenActivityModule.ListenActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ListenActivity.class.getCanonicalName() + " must be set");
            }
            return new ListenActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ListenActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ListenActivity with page, sec-key and book repositories on top of the common
     * three, all of them outer cached providers.
     */
    private final class ListenActivitySubcomponentImpl implements ListenActivityModule.ListenActivitySubcomponent {
        private dagger.MembersInjector<ListenActivity> membersInjector;

        private ListenActivitySubcomponentImpl(ListenActivitySubcomponentBuilder listenActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && listenActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(listenActivitySubcomponentBuilder);
        }

        private void initialize(ListenActivitySubcomponentBuilder listenActivitySubcomponentBuilder) {
            // Argument order is page, sec-key, book. This differs from SelectClass's page, book,
            // book-list, so the sequence is specific to each injector.
            this.membersInjector = ListenActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.pageRepoProvider, AppComponentImpl.this.secKeyRepositoryProvider, AppComponentImpl.this.bookRepoProvider);
        }

        @Override
        public void inject(ListenActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the ListenCompleteActivity and requires seedInstance(...) before build().
     */
    private final class ListenCompleteActivitySubcomponentBuilder extends ListenCompleteActivityModule.ListenCompleteActivitySubcomponent.ListenCompleteActivitySubcomponentBuilder {
        private ListenCompleteActivity activity;

        private ListenCompleteActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ListenCompleteActivityModule.ListenCompleteActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ListenCompleteActivity.class.getCanonicalName() + " must be set");
            }
            return new ListenCompleteActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ListenCompleteActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ListenCompleteActivity with the common three bindings only.
     */
    private final class ListenCompleteActivitySubcomponentImpl implements ListenCompleteActivityModule.ListenCompleteActivitySubcomponent {
        private dagger.MembersInjector<ListenCompleteActivity> membersInjector;

        private ListenCompleteActivitySubcomponentImpl(ListenCompleteActivitySubcomponentBuilder listenCompleteActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && listenCompleteActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(listenCompleteActivitySubcomponentBuilder);
        }

        private void initialize(ListenCompleteActivitySubcomponentBuilder listenCompleteActivitySubcomponentBuilder) {
            this.membersInjector = ListenCompleteActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(ListenCompleteActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the ListenResultActivity and requires seedInstance(...) before build().
     */
    private final class ListenResultActivitySubcomponentBuilder extends ListenResultActivityModule.ListenResultActivitySubcomponent.ListenResultActivitySubcomponentBuilder {
        private ListenResultActivity activity;

        private ListenResultActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ListenResultActivityModule.ListenResultActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ListenResultActivity.class.getCanonicalName() + " must be set");
            }
            return new ListenResultActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ListenResultActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a ListenResultActivity with the common three bindings only.
     */
    private final class ListenResultActivitySubcomponentImpl implements ListenResultActivityModule.ListenResultActivitySubcomponent {
        private dagger.MembersInjector<ListenResultActivity> membersInjector;

        private ListenResultActivitySubcomponentImpl(ListenResultActivitySubcomponentBuilder listenResultActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && listenResultActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(listenResultActivitySubcomponentBuilder);
        }

        private void initialize(ListenResultActivitySubcomponentBuilder listenResultActivitySubcomponentBuilder) {
            this.membersInjector = ListenResultActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(ListenResultActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the WordListenActivity and requires seedInstance(...) before build().
     */
    private final class WordListenActivitySubcomponentBuilder extends WordListenActivityModule.WordListenActivitySubcomponent.WordListenActivitySubcomponentBuilder {
        private WordListenActivity activity;

        private WordListenActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public WordListenActivityModule.WordListenActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(WordListenActivity.class.getCanonicalName() + " must be set");
            }
            return new WordListenActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WordListenActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a WordListenActivity with a UnitListRepository on top of the common three.
     */
    private final class WordListenActivitySubcomponentImpl implements WordListenActivityModule.WordListenActivitySubcomponent {
        private Provider<UnitListRepository> unitListRepositoryProvider;
        private dagger.MembersInjector<WordListenActivity> membersInjector;

        private WordListenActivitySubcomponentImpl(WordListenActivitySubcomponentBuilder wordListenActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && wordListenActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(wordListenActivitySubcomponentBuilder);
        }

        private void initialize(WordListenActivitySubcomponentBuilder wordListenActivitySubcomponentBuilder) {
            // UnitListRepository is built from the book repository with a no-op members injector
            // and is not cached here.
            this.unitListRepositoryProvider = UnitListRepositoryFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.bookRepoProvider);
            this.membersInjector = WordListenActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.unitListRepositoryProvider);
        }

        @Override
        public void inject(WordListenActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the WordListenDetailActivity and requires seedInstance(...) before build().
     */
    private final class WordListenDetailActivitySubcomponentBuilder extends WordListenDetailActivityModule.WordListenDetailActivitySubcomponent.WordListenDetailActivitySubcomponentBuilder {
        private WordListenDetailActivity activity;

        private WordListenDetailActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public WordListenDetailActivityModule.WordListenDetailActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(WordListenDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new WordListenDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WordListenDetailActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a WordListenDetailActivity with the sec-key repository and a UnitWordsRepository on
     * top of the common three.
     */
    private final class WordListenDetailActivitySubcomponentImpl implements WordListenDetailActivityModule.WordListenDetailActivitySubcomponent {
        private Provider<UnitWordsRepository> unitWordsRepositoryProvider;
        private dagger.MembersInjector<WordListenDetailActivity> membersInjector;

        private WordListenDetailActivitySubcomponentImpl(WordListenDetailActivitySubcomponentBuilder wordListenDetailActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && wordListenDetailActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(wordListenDetailActivitySubcomponentBuilder);
        }

        private void initialize(WordListenDetailActivitySubcomponentBuilder wordListenDetailActivitySubcomponentBuilder) {
            // The UnitWordsRepository provider comes from BookDetailRepoFactory, fed with the book
            // repository. The factory's name differs from the repository type it yields.
            this.unitWordsRepositoryProvider = BookDetailRepoFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.bookRepoProvider);
            this.membersInjector = WordListenDetailActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    AppComponentImpl.this.secKeyRepositoryProvider, this.unitWordsRepositoryProvider);
        }

        @Override
        public void inject(WordListenDetailActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the WebActivity and requires seedInstance(...) before build().
     */
    private final class WebActivitySubcomponentBuilder extends WebModule.WebSubcomponent.WebSubcomponentBuilder {
        private WebActivity activity;

        private WebActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public WebModule.WebSubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
            }
            return new WebActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WebActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a WebActivity with a BannerRepo on top of the common three.
     */
    private final class WebActivitySubcomponentImpl implements WebModule.WebSubcomponent {
        private Provider<BannerRepo> bannerRepoProvider;
        private dagger.MembersInjector<WebActivity> membersInjector;

        private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder webActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && webActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(webActivitySubcomponentBuilder);
        }

        private void initialize(WebActivitySubcomponentBuilder webActivitySubcomponentBuilder) {
            // Local banner provider, separate from the one in NewMainActivity's subcomponent.
            this.bannerRepoProvider = BannerRepoFactory.create(dagger.internal.MembersInjectors.noOp());
            this.membersInjector = WebActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.bannerRepoProvider);
        }

        @Override
        public void inject(WebActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the NoticeAndAmusementActivity and requires seedInstance(...) before build().
     */
    private final class NoticeAndAmusementActivitySubcomponentBuilder extends NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent.NoticeAndAmusementActivitySubcomponentBuilder {
        private NoticeAndAmusementActivity activity;

        private NoticeAndAmusementActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(NoticeAndAmusementActivity.class.getCanonicalName() + " must be set");
            }
            return new NoticeAndAmusementActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NoticeAndAmusementActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a NoticeAndAmusementActivity with the common three bindings and its own fragment
     * dispatcher.
     */
    private final class NoticeAndAmusementActivitySubcomponentImpl implements NoticeAndAmusementActivityModule.NoticeAndAmusementActivitySubcomponent {
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> extensionFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> userLFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> learnFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> userBFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> mainFragmentInjectorProvider;
        private dagger.MembersInjector<NoticeAndAmusementActivity> membersInjector;
        private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> fragmentInjectorsMap;
        private Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorFactory;

        private NoticeAndAmusementActivitySubcomponentImpl(NoticeAndAmusementActivitySubcomponentBuilder noticeAndAmusementActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && noticeAndAmusementActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(noticeAndAmusementActivitySubcomponentBuilder);
        }

        private void initialize(NoticeAndAmusementActivitySubcomponentBuilder noticeAndAmusementActivitySubcomponentBuilder) {
            // Same five casts as in NewMain's subcomponent. They point at the same outer builder
            // providers, so both activities hand their fragments to the same builder types.
            this.learnFragmentInjectorProvider = (Provider) AppComponentImpl.this.learnFragmentBuilderProvider;
            this.extensionFragmentInjectorProvider = (Provider) AppComponentImpl.this.extensionFragmentBuilderProvider;
            this.userLFragmentInjectorProvider = (Provider) AppComponentImpl.this.userLFragmentBuilderProvider;
            this.userBFragmentInjectorProvider = (Provider) AppComponentImpl.this.userBFragmentBuilderProvider;
            this.mainFragmentInjectorProvider = (Provider) AppComponentImpl.this.mainFragmentBuilderProvider;
            // Same five keys and values as the NewMain and Guide maps. Adding a fragment type to
            // one map does not add it to the other two.
            this.fragmentInjectorsMap = dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(5).put(LearnFragment.class, this.learnFragmentInjectorProvider)
                    .put(ExtensionFragment.class, this.extensionFragmentInjectorProvider).put(NoticeFragment.class, this.userLFragmentInjectorProvider)
                    .put(AmusementFragment.class, this.userBFragmentInjectorProvider).put(GuideFragment.class, this.mainFragmentInjectorProvider).build();
            // The dispatcher provider is built from this subcomponent's own map, so fragment
            // lookups made through it use only these five keys.
            this.fragmentInjectorFactory = dagger.android.DispatchingAndroidInjector_Factory.create(this.fragmentInjectorsMap);
            // The fourth argument is the fragment dispatcher provider. No repository beyond the
            // common three is passed.
            this.membersInjector = NoticeAndAmusementActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.fragmentInjectorFactory);
        }

        @Override
        public void inject(NoticeAndAmusementActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the CustomerServiceActivity and requires seedInstance(...) before build().
     */
    private final class CustomerServiceActivitySubcomponentBuilder extends CustomerServiceActivityModule.CustomerServiceActivitySubcomponent.CustomerServiceActivitySubcomponentBuilder {
        private CustomerServiceActivity activity;

        private CustomerServiceActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public CustomerServiceActivityModule.CustomerServiceActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(CustomerServiceActivity.class.getCanonicalName() + " must be set");
            }
            return new CustomerServiceActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CustomerServiceActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a CustomerServiceActivity with the common three bindings only.
     */
    private final class CustomerServiceActivitySubcomponentImpl implements CustomerServiceActivityModule.CustomerServiceActivitySubcomponent {
        private dagger.MembersInjector<CustomerServiceActivity> membersInjector;

        private CustomerServiceActivitySubcomponentImpl(CustomerServiceActivitySubcomponentBuilder customerServiceActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && customerServiceActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(customerServiceActivitySubcomponentBuilder);
        }

        private void initialize(CustomerServiceActivitySubcomponentBuilder customerServiceActivitySubcomponentBuilder) {
            this.membersInjector = CustomerServiceActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(CustomerServiceActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the MyReadDetailActivity and requires seedInstance(...) before build().
     */
    private final class MyReadDetailActivitySubcomponentBuilder extends MyReadDetailActivityModule.MyReadDetailActivitySubcomponent.MyReadDetailActivitySubcomponentBuilder {
        private MyReadDetailActivity activity;

        private MyReadDetailActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public MyReadDetailActivityModule.MyReadDetailActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(MyReadDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new MyReadDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MyReadDetailActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a MyReadDetailActivity with a ReadPresenter on top of the common three.
     */
    private final class MyReadDetailActivitySubcomponentImpl implements MyReadDetailActivityModule.MyReadDetailActivitySubcomponent {
        private Provider<ReadPresenter> readPresenterProvider;
        private dagger.MembersInjector<MyReadDetailActivity> membersInjector;

        private MyReadDetailActivitySubcomponentImpl(MyReadDetailActivitySubcomponentBuilder myReadDetailActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && myReadDetailActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(myReadDetailActivitySubcomponentBuilder);
        }

        private void initialize(MyReadDetailActivitySubcomponentBuilder myReadDetailActivitySubcomponentBuilder) {
            // ReadPresenter takes five outer cached providers in this order: book, page, sec-key,
            // user, encrypted loader. It is the only consumer here that uses all five together.
            this.readPresenterProvider = ReadPresenterFactory.create(AppComponentImpl.this.bookRepoProvider, AppComponentImpl.this.pageRepoProvider, AppComponentImpl.this.secKeyRepositoryProvider,
                    AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.encryptedFileLoaderProvider);
            // The presenter provider is local and not cached here, while the five repositories
            // inside it are shared with the rest of the app.
            this.membersInjector = MyReadDetailActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.readPresenterProvider);
        }

        @Override
        public void inject(MyReadDetailActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the GuideActivity and requires seedInstance(...) before build().
     */
    private final class GuideActivitySubcomponentBuilder extends GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder {
        private GuideActivity activity;

        private GuideActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public GuideActivityModule.GuideActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(GuideActivity.class.getCanonicalName() + " must be set");
            }
            return new GuideActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GuideActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a GuideActivity with the common three bindings and its own fragment dispatcher,
     * which includes the GuideFragment entry.
     */
    private final class GuideActivitySubcomponentImpl implements GuideActivityModule.GuideActivitySubcomponent {
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> extensionFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> userLFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> learnFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> userBFragmentInjectorProvider;
        private Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> mainFragmentInjectorProvider;
        private dagger.MembersInjector<GuideActivity> membersInjector;
        private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> fragmentInjectorsMap;
        private Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorFactory;

        private GuideActivitySubcomponentImpl(GuideActivitySubcomponentBuilder guideActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && guideActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(guideActivitySubcomponentBuilder);
        }

        private void initialize(GuideActivitySubcomponentBuilder guideActivitySubcomponentBuilder) {
            this.learnFragmentInjectorProvider = (Provider) AppComponentImpl.this.learnFragmentBuilderProvider;
            this.extensionFragmentInjectorProvider = (Provider) AppComponentImpl.this.extensionFragmentBuilderProvider;
            this.userLFragmentInjectorProvider = (Provider) AppComponentImpl.this.userLFragmentBuilderProvider;
            this.userBFragmentInjectorProvider = (Provider) AppComponentImpl.this.userBFragmentBuilderProvider;
            this.mainFragmentInjectorProvider = (Provider) AppComponentImpl.this.mainFragmentBuilderProvider;
            // Five entries matching builder(5). GuideFragment.class maps to
            // mainFragmentInjectorProvider, whose builder seeds exactly that class.
            this.fragmentInjectorsMap = dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(5).put(LearnFragment.class, this.learnFragmentInjectorProvider)
                    .put(ExtensionFragment.class, this.extensionFragmentInjectorProvider).put(NoticeFragment.class, this.userLFragmentInjectorProvider)
                    .put(AmusementFragment.class, this.userBFragmentInjectorProvider).put(GuideFragment.class, this.mainFragmentInjectorProvider).build();
            this.fragmentInjectorFactory = dagger.android.DispatchingAndroidInjector_Factory.create(this.fragmentInjectorsMap);
            // The fragment dispatcher provider is the fourth argument, after the common three.
            this.membersInjector = GuideActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.fragmentInjectorFactory);
        }

        @Override
        public void inject(GuideActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the AssociatedActivity and requires seedInstance(...) before build().
     */
    private final class AssociatedActivitySubcomponentBuilder extends AssociatedActivityModule.AssociatedActivitySubcomponent.AssociatedActivitySubcomponentBuilder {
        private AssociatedActivity activity;

        private AssociatedActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public AssociatedActivityModule.AssociatedActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(AssociatedActivity.class.getCanonicalName() + " must be set");
            }
            return new AssociatedActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AssociatedActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects an AssociatedActivity with the common three bindings only.
     */
    private final class AssociatedActivitySubcomponentImpl implements AssociatedActivityModule.AssociatedActivitySubcomponent {
        private dagger.MembersInjector<AssociatedActivity> membersInjector;

        private AssociatedActivitySubcomponentImpl(AssociatedActivitySubcomponentBuilder associatedActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && associatedActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(associatedActivitySubcomponentBuilder);
        }

        private void initialize(AssociatedActivitySubcomponentBuilder associatedActivitySubcomponentBuilder) {
            this.membersInjector = AssociatedActivityMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider);
        }

        @Override
        public void inject(AssociatedActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the ExtensionActivity and requires seedInstance(...) before build().
     */
    private final class ExtensionActivitySubcomponentBuilder extends ExtensionActivityModule.ExtensionActivitySubcomponent.ExtensionActivitySubcomponentBuilder {
        private ExtensionActivity activity;

        private ExtensionActivitySubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ExtensionActivityModule.ExtensionActivitySubcomponent buildSubcomponent() {
            if (this.activity == null) {
                throw new IllegalStateException(ExtensionActivity.class.getCanonicalName() + " must be set");
            }
            return new ExtensionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExtensionActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects an ExtensionActivity with a CourseRepository, which is not the CourseListRepo used
     * by AddExtensionActivity, on top of the common three.
     */
    private final class ExtensionActivitySubcomponentImpl implements ExtensionActivityModule.ExtensionActivitySubcomponent {
        private Provider<CourseRepository> courseRepositoryProvider;
        private dagger.MembersInjector<ExtensionActivity> membersInjector;

        private ExtensionActivitySubcomponentImpl(ExtensionActivitySubcomponentBuilder extensionActivitySubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && extensionActivitySubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(extensionActivitySubcomponentBuilder);
        }

        private void initialize(ExtensionActivitySubcomponentBuilder extensionActivitySubcomponentBuilder) {
            // CourseRepository is local and not cached. ExtensionFragment's subcomponent builds
            // its own the same way.
            this.courseRepositoryProvider = CourseRepositoryFactory.create(dagger.internal.MembersInjectors.noOp());
            this.membersInjector = ExtensionActivity_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.courseRepositoryProvider);
        }

        @Override
        public void inject(ExtensionActivity activity) {
            this.membersInjector.injectMembers(activity);
        }
    }

    /**
     * This builder holds the LearnFragment. buildSubcomponent() throws IllegalStateException until
     * seedInstance(...) has stored it.
     */
    private final class LearnFragmentSubcomponentBuilder extends LearnFragmentModule.LearnFragmentSubcomponent.LearnFragmentSubcomponentBuilder {
        /**
         * Null until seedInstance runs. Fragment builders follow the same seed-before-build rule
         * as the activity builders.
         */
        private LearnFragment fragment;

        private LearnFragmentSubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public LearnFragmentModule.LearnFragmentSubcomponent buildSubcomponent() {
            if (this.fragment == null) {
                throw new IllegalStateException(LearnFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LearnFragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a LearnFragment with a ReadAfterMeRepository on top of the common three.
     */
    private final class LearnFragmentSubcomponentImpl implements LearnFragmentModule.LearnFragmentSubcomponent {
        private Provider<ReadAfterMeRepository> readAfterMeRepositoryProvider;
        private dagger.MembersInjector<LearnFragment> membersInjector;

        private LearnFragmentSubcomponentImpl(LearnFragmentSubcomponentBuilder learnFragmentSubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && learnFragmentSubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(learnFragmentSubcomponentBuilder);
        }

        private void initialize(LearnFragmentSubcomponentBuilder learnFragmentSubcomponentBuilder) {
            // Built from the book repository, like the one in BreakThroughSortListActivity's
            // subcomponent, but each subcomponent has its own provider.
            this.readAfterMeRepositoryProvider = ReadAfterMeRepositoryFactory.create(dagger.internal.MembersInjectors.noOp(), AppComponentImpl.this.bookRepoProvider);
            this.membersInjector = LearnFragment_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.readAfterMeRepositoryProvider);
        }

        @Override
        public void inject(LearnFragment fragment) {
            // Injects the fragment that create(instance) seeded, once the dispatcher has looked up
            // LearnFragment.class in its activity's fragment map.
            this.membersInjector.injectMembers(fragment);
        }
    }

    /**
     * This builder holds the ExtensionFragment and requires seedInstance(...) before build().
     */
    private final class ExtensionFragmentSubcomponentBuilder extends ExtensionFragmentModule.ExtensionFragmentSubcomponent.ExtensionFragmentSubcomponentBuilder {
        private ExtensionFragment fragment;

        private ExtensionFragmentSubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ExtensionFragmentModule.ExtensionFragmentSubcomponent buildSubcomponent() {
            if (this.fragment == null) {
                throw new IllegalStateException(ExtensionFragment.class.getCanonicalName() + " must be set");
            }
            return new ExtensionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExtensionFragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects an ExtensionFragment with a CourseRepository on top of the common three.
     */
    private final class ExtensionFragmentSubcomponentImpl implements ExtensionFragmentModule.ExtensionFragmentSubcomponent {
        private Provider<CourseRepository> courseRepositoryProvider;
        private dagger.MembersInjector<ExtensionFragment> membersInjector;

        private ExtensionFragmentSubcomponentImpl(ExtensionFragmentSubcomponentBuilder extensionFragmentSubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && extensionFragmentSubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(extensionFragmentSubcomponentBuilder);
        }

        private void initialize(ExtensionFragmentSubcomponentBuilder extensionFragmentSubcomponentBuilder) {
            // Local CourseRepository provider with a no-op members injector, separate from
            // ExtensionActivity's.
            this.courseRepositoryProvider = CourseRepositoryFactory.create(dagger.internal.MembersInjectors.noOp());
            this.membersInjector = ExtensionFragment_MembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.courseRepositoryProvider);
        }

        @Override
        public void inject(ExtensionFragment fragment) {
            this.membersInjector.injectMembers(fragment);
        }
    }

    /**
     * Builder for NoticeFragment despite the UserL name. Its error message names NoticeFragment,
     * and it builds UserFragmentSubcomponentImpl.
     */
    private final class UserLFragmentSubcomponentBuilder extends UserFragmentModule.UserFragmentSubcomponent.UserFragmentSubcomponentBuilder {
        /**
         * Null until seedInstance receives a NoticeFragment. A null argument throws
         * NullPointerException in seedInstance.
         */
        private NoticeFragment fragment;

        private UserLFragmentSubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public UserFragmentModule.UserFragmentSubcomponent buildSubcomponent() {
            if (this.fragment == null) {
                throw new IllegalStateException(NoticeFragment.class.getCanonicalName() + " must be set");
            }
            return new UserFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NoticeFragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a NoticeFragment with a notification repository and a push-message repository on top
     * of the common three.
     */
    private final class UserFragmentSubcomponentImpl implements UserFragmentModule.UserFragmentSubcomponent {
        private Provider<PushMessageRepo> pushMessageRepoProvider;
        private Provider<NotificationRepo> notificationRepoProvider;
        private dagger.MembersInjector<NoticeFragment> membersInjector;

        private UserFragmentSubcomponentImpl(UserLFragmentSubcomponentBuilder userLFragmentSubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && userLFragmentSubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(userLFragmentSubcomponentBuilder);
        }

        private void initialize(UserLFragmentSubcomponentBuilder userLFragmentSubcomponentBuilder) {
            // Must come before the next line, which passes this provider into
            // PushMessageManager_Factory.
            this.pushMessageRepoProvider = PushMessageRepo_Factory.create(dagger.internal.MembersInjectors.noOp());
            // The notification provider goes through DoubleCheck.provider and the push-message
            // provider does not. Both live in this subcomponent, so neither is shared with another
            // NoticeFragment's subcomponent.
            this.notificationRepoProvider = dagger.internal.DoubleCheck.provider(PushMessageManager_Factory.create(dagger.internal.MembersInjectors.noOp(), this.pushMessageRepoProvider));
            // The notification provider comes before the push-message provider in this argument
            // list, which is the reverse of their assignment order.
            this.membersInjector = NoticeFragmentMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.activityTrackerProvider,
                    this.notificationRepoProvider, this.pushMessageRepoProvider);
        }

        @Override
        public void inject(NoticeFragment fragment) {
            this.membersInjector.injectMembers(fragment);
        }
    }

    /**
     * Builder for AmusementFragment despite the UserB name. It builds
     * UserBFragmentSubcomponentImpl.
     */
    private final class UserBFragmentSubcomponentBuilder extends UserCenterFragmentModule.UserCenterFragmentSubcomponent.UserCenterFragmentSubcomponentBuilder {
        private AmusementFragment fragment;

        private UserBFragmentSubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public UserCenterFragmentModule.UserCenterFragmentSubcomponent buildSubcomponent() {
            if (this.fragment == null) {
                throw new IllegalStateException(AmusementFragment.class.getCanonicalName() + " must be set");
            }
            return new UserBFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AmusementFragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects an AmusementFragment with an ActivityListRepository on top of the common three.
     */
    private final class UserBFragmentSubcomponentImpl implements UserCenterFragmentModule.UserCenterFragmentSubcomponent {
        private Provider<ActivityListRepository> activityListRepositoryProvider;
        private dagger.MembersInjector<AmusementFragment> membersInjector;

        private UserBFragmentSubcomponentImpl(UserBFragmentSubcomponentBuilder userBFragmentSubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && userBFragmentSubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(userBFragmentSubcomponentBuilder);
        }

        private void initialize(UserBFragmentSubcomponentBuilder userBFragmentSubcomponentBuilder) {
            // ActivityListRepository comes from ReadingCacheFactory. DoubleCheck caches it per
            // subcomponent, and each AmusementFragment injection builds a new subcomponent, so two
            // fragments do not share one repository through this cache.
            this.activityListRepositoryProvider = dagger.internal.DoubleCheck.provider(ReadingCacheFactory.create(dagger.internal.MembersInjectors.noOp()));
            this.membersInjector = AmusementFragmentMembersInjector.create(AppComponentImpl.this.userRepositoryProvider, AppComponentImpl.this.appRouterProvider,
                    AppComponentImpl.this.activityTrackerProvider, this.activityListRepositoryProvider);
        }

        @Override
        public void inject(AmusementFragment fragment) {
            this.membersInjector.injectMembers(fragment);
        }
    }

    /**
     * Builder for GuideFragment despite the MainFragment name. It builds
     * MainFragmentSubcomponentImpl.
     */
    private final class MainFragmentSubcomponentBuilder extends ModuleFragmentModule.ModuleFragmentSubcomponent.ModuleFragmentSubcomponentBuilder {
        private GuideFragment fragment;

        private MainFragmentSubcomponentBuilder() {
        }

        @Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public ModuleFragmentModule.ModuleFragmentSubcomponent buildSubcomponent() {
            if (this.fragment == null) {
                throw new IllegalStateException(GuideFragment.class.getCanonicalName() + " must be set");
            }
            return new MainFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GuideFragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects a GuideFragment with only the router and the user repository, the same pair
     * SplashActivity receives.
     */
    private final class MainFragmentSubcomponentImpl implements ModuleFragmentModule.ModuleFragmentSubcomponent {
        private dagger.MembersInjector<GuideFragment> membersInjector;

        private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder mainFragmentSubcomponentBuilder) {
            if (!AppComponentImpl.assertionsDisabled && mainFragmentSubcomponentBuilder == null) {
                throw new AssertionError();
            }
            initialize(mainFragmentSubcomponentBuilder);
        }

        private void initialize(MainFragmentSubcomponentBuilder mainFragmentSubcomponentBuilder) {
            // Router first, then user repository, the same order as in SplashActivity's
            // subcomponent. There is no tracker and no local provider.
            this.membersInjector = GuideFragmentMembersInjector.create(AppComponentImpl.this.appRouterProvider, AppComponentImpl.this.userRepositoryProvider);
        }

        @Override
        public void inject(GuideFragment fragment) {
            this.membersInjector.injectMembers(fragment);
        }
    }
}
