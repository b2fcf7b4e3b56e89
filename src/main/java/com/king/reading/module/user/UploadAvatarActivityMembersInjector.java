/*
 * Fills an UploadAvatarActivity's fields from five providers, one of them an OSSClient from the
 * Alibaba Cloud OSS SDK. injectMembers throws on a null activity and hands the user, router and
 * tracker providers to BaseActivityInjector for the inherited fields. It then reads the AppRouter,
 * StsRepository and OSSClient providers into the activity's own fields. The static setters repeat
 * those three assignments one at a time.
 */
package com.king.reading.module.user;

import com.alibaba.sdk.android.oss.OSSClient;
import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.StsRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAvatarActivityMembersInjector implements MembersInjector<UploadAvatarActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  private final Provider<StsRepository> fileService;

  private final Provider<OSSClient> ossClient;

  public UploadAvatarActivityMembersInjector(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<StsRepository> fileService,
      Provider<OSSClient> ossClient) {
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert preferences != null;
    this.preferences = preferences;
    assert navigator != null;
    this.navigator = navigator;
    assert fileService != null;
    this.fileService = fileService;
    assert ossClient != null;
    this.ossClient = ossClient;
  }

  public static MembersInjector<UploadAvatarActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<StsRepository> fileService,
      Provider<OSSClient> ossClient) {
    return new UploadAvatarActivityMembersInjector(
        sessionManager, preferences, navigator, fileService, ossClient);
  }

  @Override
  public void injectMembers(UploadAvatarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    // The field names do not follow the provider names: the AppRouter provider fills userComponent
    // and the StsRepository provider fills userRepository. The static setters keep that same
    // pairing.
    instance.userComponent = preferences.get();
    instance.userRepository = fileService.get();
    // ossClient is read last, after the base-class fields and the other two. Each get call on the
    // provider may build a new client unless the binding is scoped.
    instance.ossClient = ossClient.get();
  }

  public static void injectPreferences(
      UploadAvatarActivity instance, Provider<AppRouter> preferences) {
    instance.userComponent = preferences.get();
  }

  public static void injectFileService(
      UploadAvatarActivity instance, Provider<StsRepository> fileService) {
    instance.userRepository = fileService.get();
  }

  public static void injectOssClient(
      UploadAvatarActivity instance, Provider<OSSClient> ossClient) {
    instance.ossClient = ossClient.get();
  }
}
