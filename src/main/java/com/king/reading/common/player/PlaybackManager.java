/*
 * Plays an audio or media file identified by a file ID through a single shared ExoPlayer,
 * resolving it first to a local path. play() cancels any earlier request and calls
 * resolveSource(), which tries the MD5-named cache file and falls back to a download into that
 * same file. Once a path arrives on the main thread, initPlayer() lazily builds the player,
 * createMediaSource() wraps the path, and playback starts at the stored speed. The class also
 * listens to the player for the end of playback and for errors, and reports to one Callback held
 * in a field. release() tears the player down and resets speed and listener.
 */
package com.king.reading.common.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.alibaba.sdk.android.oss.OSSClient;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.Timeline;
import com.king.reading.App;
import com.king.reading.R;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.UrlUtil;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Registered as the player's event listener in initPlayer(), so these callbacks fire only for the
 * player this singleton built.
 */
public class PlaybackManager implements Player.EventListener {
    private static final int VALUE_ONE = 1;
    private static final int VALUE_TWO = 2;

    /**
     * Lazily created by getInstance() and never cleared, so the player, speed and listener fields
     * are shared by every caller.
     */
    private static PlaybackManager instance;

    /**
     * Static, so one meter feeds the track selection factory of every player built here.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    /**
     * Replaced on each play() and set to null by release(), so events after release() reach no
     * one.
     */
    private Callback listener;
    /**
     * Only applied when a new player is built; play() always switches the player to playing
     * afterwards.
     */
    private boolean playWhenReady = false;
    /**
     * Persists across calls: after playWithSpeed(1.5f, ...) a later plain play() also runs at 1.5x
     * until release() resets it to 1.0.
     */
    private float speed = 1.0f;
    /**
     * Holds the subscription of the latest play() so a newer request can cancel the older lookup
     * or download.
     */
    private Disposable playDisposable;

    @Inject
    OSSClient ossClient;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    /**
     * Does nothing once a player exists, so the data source factory chosen here stays in use until
     * release() clears the player.
     */
    private void initPlayer(String filePath) {
        boolean needsNewPlayer = player == null;
        if (needsNewPlayer) {
            // An empty argument gives a plain file data source; otherwise the argument is handed
            // to PlayerDataSourceFactory.
            if (ObjectUtils.isEmpty(filePath)) {
                dataSourceFactory = new FileDataSourceFactory();
            } else {
                dataSourceFactory = new PlayerDataSourceFactory(filePath);
            }
            //创建轨迹选择工厂
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
            //创建轨迹选择器
            trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);
            //创建播放器
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(App.getInstance()), trackSelector);
            // Without this, the end-of-playback handling and error logging below would never run.
            player.addListener(this);
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_READY:

                break;
            // Reports state 0, then stops and rewinds so the finished item does not stay in the
            // ended state.
            case Player.STATE_ENDED:
                //播放结束时通知状态 0
                if (listener != null) {
                    listener.onStateChanged(0);
                }
                if (player != null) {
                    player.stop();
                    // Moves to the default start of the current window, so the next prepare or
                    // resume starts from the beginning.
                    player.seekToDefaultPosition();
                }
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }


    @Override
    @SuppressLint("StringFormatInvalid")
    public void onPlayerError(ExoPlaybackException error) {
        String errorString = null;
        // Type 1 is ExoPlayer's renderer error type, which is why the renderer exception is read
        // here; other types leave errorString null and nothing is logged.
        if (error.type == VALUE_ONE) {
            Exception cause = error.getRendererException();
            if (cause instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
                com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) cause;
                // With no decoderName, the message depends on the cause. Otherwise decoderName is
                // reported.
                if (decoderInitializationException.decoderName == null) {
                    // The decoder name is missing here, so the message is chosen by cause: failed
                    // decoder query, missing secure decoder, or no decoder for the MIME type.
                    if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
                        errorString = App.getInstance().getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = App.getInstance().getString(R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType);
                    } else {
                        errorString = App.getInstance().getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = App.getInstance().getString(R.string.error_instantiating_decoder,
                            decoderInitializationException.decoderName);
                }
            }
        }
        // Errors are only logged; the callback is not told about player errors.
        if (errorString != null) {
            Logger.e(errorString);
        }
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    /**
     * Needs dataSourceFactory, which initPlayer() sets, so it must run after initPlayer() in the
     * same request.
     */
    @NonNull
    private MediaSource createMediaSource(@io.reactivex.annotations.NonNull String filePath) {
        Logger.d("thread:+ " + Thread.currentThread() + "--- player filePath:" + filePath);
        // The path is parsed as a URI and read through the factory chosen when the player was
        // built.
        return new ExtractorMediaSource(Uri.parse(filePath), dataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), null, null);
    }

    /**
     * Stops the current item and cancels the previous request before resolving the new one, so two
     * requests cannot both reach prepare().
     */
    @SuppressLint("CheckResult")
    public void play(String name, String fileId, Callback callback) {
        this.listener = callback;
        if (player != null) {
            //在播放前先停止上一个播放
            player.stop();
        }
        if (playDisposable != null) {
            playDisposable.dispose();
        }
        // Source resolution runs on IO threads; the result is handled on the main thread, where
        // the player is created and driven.
        playDisposable = resolveSource(name, fileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String path) throws Exception {
                        //初始化播放器
                        initPlayer(name);
                        //创建数据源
                        MediaSource mediaSource = createMediaSource(path);
                        //开始播放
                        player.prepare(mediaSource, true, false);
                        // Applies the stored speed with pitch fixed at 1.0, after prepare() so the
                        // new item uses it.
                        player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
                        player.setPlayWhenReady(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // Only IO failures give the user a toast about file-write permission;
                        // other failures are dropped here, though download errors have already
                        // reached the callback through downloadSource().
                        if (throwable instanceof IOException) {
                            ToastUtils.showShort("请打开应用写入文件权限！");
                        }
                    }
                });
    }

    /**
     * The cache name is the 32-character MD5 hex of the normalized URL, so the same file ID always
     * maps to the same file in the media directory.
     */
    private File getCacheFile(String fileid, String name) {
        String url = UrlUtil.normalizeUrl(fileid);
        return new File(AppHelper.getMediaDir(), com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(url));
    }

    /**
     * Concat subscribes to the download only if the cache lookup gave an empty string, because
     * firstElement() stops after the first non-empty path.
     */
    public Single<String> resolveSource(final String name, final String fileId) {
        return Single.concat(getLocalSource(fileId, name), downloadSource(fileId, name))
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // Drops the empty string that getLocalSource() emits on a cache miss,
                        // letting concat move on to the download.
                        return ObjectUtils.isNotEmpty(s);
                    }
                })
                .firstElement()
                .toSingle();
    }


    /**
     * 获取本地缓存
     */
    private Single<String> getLocalSource(final String fileId, final String name) {
        // Emits an empty string rather than an error on a miss, so resolveSource() can fall
        // through to the download.
        return Single
                .create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<String> emitter) throws Exception {
                        File file = getCacheFile(fileId, name);
                        if (FileUtils.isFileExists(file)) {
                            emitter.onSuccess(file.getAbsolutePath());
                        } else {
                            emitter.onSuccess("");
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 下载到本地缓存
     */
    private Single<String> downloadSource(final String fileId, final String name) {
        // Downloads into the cache path, then notifies the callback on the main thread before
        // moving back to an IO thread.
        return Single
                .create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull final SingleEmitter<String> emitter) throws Exception {
                        // Initializes the downloader on every subscription before any task is
                        // created.
                        FileDownloader.setup((Context) App
                                .getInstance());
                        // Force re-download means an existing file at the target path is fetched
                        // again instead of being reused.
                        FileDownloader.getImpl().create(fileId).setForceReDownload(true)
                                .setPath(getCacheFile(fileId, name).getAbsolutePath())
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {

                                    }

                                    @Override
                                    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes,
                                                     int totalBytes) {
                                        Logger.d("下载等待中...");
                                    }

                                    @Override
                                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes,
                                                     int totalBytes) {

                                    }

                                    @Override
                                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes,
                                                     int totalBytes) {

                                    }

                                    @Override
                                    protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag,
                                                     boolean isContinue,
                                                     int soFarBytes,
                                                     int totalBytes) {

                                    }

                                    @Override
                                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                                        // The emitted target path is the cache file, so later
                                        // requests for the same ID are served by getLocalSource().
                                        emitter.onSuccess(task.getTargetFilePath());
                                    }

                                    @Override
                                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                                        // A newer play() may have dropped this download.
                                        emitter.tryOnError(e);
                                    }

                                    @Override
                                    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task,
                                                     Throwable e, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                                    }
                                }).start();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        onDownloadSuccess(s);
                    }

                    public void onDownloadSuccess(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // onReady() signals that the download finished; a cache hit skips this
                        // branch, so onReady() is not called for cached files.
                        if (listener != null) {
                            listener.onReady();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        onDownloadError(throwable);
                    }

                    public void onDownloadError(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                })
                .observeOn(Schedulers.io());
    }

    /**
     * Stores the speed before starting, so it also applies to later plays.
     */
    public void playWithSpeed(float speed, String name, String fileId, Callback callback) {
        this.speed = speed;
        play(name, fileId, callback);
    }


    /**
     * Does nothing before the first successful play or after release().
     */
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Nulls the player so the next play() builds a fresh one and chooses a new data source
     * factory.
     */
    public void release() {
        trackSelector = null;
        listener = null;
        playWhenReady = false;
        speed = 1.0f;
        if (player != null) {
            player.stop();
            player.release();

            player = null;
        }
    }

    /**
     * Returns null before the first resolved play and after release().
     */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * The shown code calls onStateChanged, onReady and onError; onReady and onError come only from
     * the download path.
     */
    public interface Callback {
        void onReady();

        /**
         * State 0 is sent when playback reaches its end.
         */
        void onStateChanged(int state);

        void onError(Throwable e);

        void onProgress(int percent);
    }


}
