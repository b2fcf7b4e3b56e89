/*
 * Injects a NewMainActivity from eight Providers. Three go into base activity fields via
 * BaseActivityInjector, and the rest are assigned to the activity's own fields. The provider names
 * differ from the field names: libraryProvider fills bookService, categoryProvider fills
 * bannerService, shelfProvider fills settingsStore, readerProvider fills pushService and
 * configRepositoryProvider fills userManager.
 */
package com.king.reading.module;

import android.support.v4.app.Fragment;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.BannerRepo;
import com.king.reading.repository.BookListRepo;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PushMessageRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewMainActivityMembersInjector implements MembersInjector<NewMainActivity> {
  private final Provider<UserRepository> configRepositoryProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<BookRepo> libraryProvider;

  private final Provider<BannerRepo> categoryProvider;

  private final Provider<BookListRepo> shelfProvider;

  private final Provider<PushMessageRepo> readerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public NewMainActivityMembersInjector(
      Provider<UserRepository> configRepositoryProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<BookRepo> libraryProvider,
      Provider<BannerRepo> categoryProvider,
      Provider<BookListRepo> shelfProvider,
      Provider<PushMessageRepo> readerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // Assertions only run when enabled. Without them a null provider is stored and throws on its
    // first get().
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert libraryProvider != null;
    this.libraryProvider = libraryProvider;
    assert categoryProvider != null;
    this.categoryProvider = categoryProvider;
    assert shelfProvider != null;
    this.shelfProvider = shelfProvider;
    assert readerProvider != null;
    this.readerProvider = readerProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * Returns a new injector on every call. Nothing is cached, so two calls give two objects sharing
   * the same providers.
   */
  public static MembersInjector<NewMainActivity> create(
      Provider<UserRepository> configRepositoryProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<BookRepo> libraryProvider,
      Provider<BannerRepo> categoryProvider,
      Provider<BookListRepo> shelfProvider,
      Provider<PushMessageRepo> readerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new NewMainActivityMembersInjector(
        configRepositoryProvider,
        navigatorProvider,
        appProvider,
        libraryProvider,
        categoryProvider,
        shelfProvider,
        readerProvider,
        fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first. If a provider's get() throws, every later field stays unassigned.
    BaseActivityInjector.injectConfigRepository(instance, configRepositoryProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectActivityTracker(instance, appProvider);
    instance.bookService = libraryProvider.get();
    instance.bannerService = categoryProvider.get();
    instance.settingsStore = shelfProvider.get();
    instance.pushService = readerProvider.get();
    instance.fragmentInjector = fragmentInjectorProvider.get();
    // navigatorProvider and configRepositoryProvider are each read a second time here, for the
    // subclass fields navigator and userManager. The activity holds the same object in both places
    // only if the provider returns a shared instance.
    instance.navigator = navigatorProvider.get();
    instance.userManager = configRepositoryProvider.get();
  }

  /**
   * Each static helper sets one field from its provider without a null check on instance. This
   * lets callers inject fields separately and in any order.
   */
  public static void injectLibrary(
      NewMainActivity instance, Provider<BookRepo> libraryProvider) {
    instance.bookService = libraryProvider.get();
  }

  public static void injectCategory(
      NewMainActivity instance, Provider<BannerRepo> categoryProvider) {
    instance.bannerService = categoryProvider.get();
  }

  public static void injectShelf(
      NewMainActivity instance, Provider<BookListRepo> shelfProvider) {
    instance.settingsStore = shelfProvider.get();
  }

  public static void injectReader(
      NewMainActivity instance, Provider<PushMessageRepo> readerProvider) {
    instance.pushService = readerProvider.get();
  }

  public static void injectFragmentInjector(
      NewMainActivity instance, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static void injectNavigator(
      NewMainActivity instance, Provider<AppRouter> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Fills userManager from the given UserRepository provider; this is the same field injectMembers
   * sets last.
   */
  public static void injectConfigRepository(
      NewMainActivity instance, Provider<UserRepository> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }
}
