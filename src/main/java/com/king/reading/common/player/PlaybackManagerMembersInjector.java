/*
 * Sets PlaybackManager's injected ossClient field from a provider, reading the provider each time
 * injection runs. The instance method rejects null targets, while the static helper assigns
 * directly without that check.
 */
package com.king.reading.common.player;

import com.alibaba.sdk.android.oss.OSSClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackManagerMembersInjector implements MembersInjector<PlaybackManager> {
  private final Provider<OSSClient> ossClientProvider;

  public PlaybackManagerMembersInjector(Provider<OSSClient> ossClientProvider) {
    assert ossClientProvider != null;
    this.ossClientProvider = ossClientProvider;
  }

  public static MembersInjector<PlaybackManager> create(Provider<OSSClient> ossClientProvider) {
    return new PlaybackManagerMembersInjector(ossClientProvider);
  }

  @Override
  public void injectMembers(PlaybackManager instance) {
    // Fails fast with a clear message instead of a bare field-access failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ossClient = ossClientProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on the target.
   */
  public static void injectOssClient(
      PlaybackManager instance, Provider<OSSClient> ossClientProvider) {
    instance.ossClient = ossClientProvider.get();
  }
}
