/*
 * Fills a NoticeFragment's dependencies. Inherited fields are set through
 * TitleFragment_MembersInjector's static methods, and three fields declared on NoticeFragment are
 * written directly. The repository, router and tracker providers go to the title-fragment
 * injector. A NotificationRepo, a PushMessageRepo and a second AppRouter are then obtained with
 * get() and stored on the fragment. Three static methods repeat each of those direct writes for
 * callers setting one field.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.NotificationRepo;
import com.king.reading.repository.PushMessageRepo;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class NoticeFragmentMembersInjector implements dagger.MembersInjector<NoticeFragment> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  private final Provider<NotificationRepo> noticeRepository;

  private final Provider<PushMessageRepo> pushService;

  public NoticeFragmentMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<NotificationRepo> noticeRepositoryProvider,
      Provider<PushMessageRepo> pushServiceProvider) {
    // Every constructor parameter is null-checked only when assertions are enabled. Otherwise the
    // failure is deferred to the first get().
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
    assert noticeRepositoryProvider != null;
    this.noticeRepository = noticeRepositoryProvider;
    assert pushServiceProvider != null;
    this.pushService = pushServiceProvider;
  }

  public static dagger.MembersInjector<NoticeFragment> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<NotificationRepo> noticeRepositoryProvider,
      Provider<PushMessageRepo> pushServiceProvider) {
    return new NoticeFragmentMembersInjector(
        dataManagerProvider,
        appConfigProvider,
        activityHelperProvider,
        noticeRepositoryProvider,
        pushServiceProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // Rejects a null fragment before any of the five providers is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are handled by TitleFragment_MembersInjector rather than
    // BaseActivityInjector, because the target is a fragment.
    com.king.reading.base.fragment.TitleFragment_MembersInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.fragment.TitleFragment_MembersInjector.injectAppRouter(instance, appConfig);
    // injectAppProvider is handed the ActivityTracker provider. This pairing is what determines
    // the type the title-fragment field receives.
    com.king.reading.base.fragment.TitleFragment_MembersInjector.injectAppProvider(instance, activityHelper);
    // Fragment-level fields are written only after the three inherited ones succeed. A throw above
    // leaves all three unset.
    instance.noticeRepository = noticeRepository.get();
    instance.pushService = pushService.get();
    // appConfig is queried again here, separately from the title-fragment call. Whether both
    // fields share one AppRouter depends on the provider's scope.
    instance.appConfig = appConfig.get();
  }

  /**
   * A single-field write. A null instance throws NullPointerException.
   */
  public static void injectNoticeRepository(NoticeFragment instance, Provider<NotificationRepo> noticeRepositoryProvider) {
    instance.noticeRepository = noticeRepositoryProvider.get();
  }

  /**
   * Pulls one PushMessageRepo and stores it, independently of the other fields.
   */
  public static void injectPushService(NoticeFragment instance, Provider<PushMessageRepo> pushServiceProvider) {
    instance.pushService = pushServiceProvider.get();
  }

  /**
   * Sets only NoticeFragment's own appConfig field, not the inherited router field.
   */
  public static void injectAppConfig(NoticeFragment instance, Provider<AppRouter> appConfigProvider) {
    instance.appConfig = appConfigProvider.get();
  }
}
