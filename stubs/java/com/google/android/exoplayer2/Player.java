// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.c.h;
import com.google.android.exoplayer2.source.x;

/** Player: the playback states and the event listener. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player.EventListener. This stand-in reports only state changes and errors. */
    interface a_2 {
        /** onTimelineChanged */
        void a(v timeline, Object manifest);

        /** onTracksChanged */
        void a(x trackGroups, h trackSelections);

        /** onLoadingChanged */
        void a(boolean isLoading);

        /** onPlayerStateChanged */
        void a(boolean playWhenReady, int playbackState);

        /** onPositionDiscontinuity */
        void c_(int reason);

        /** onPlaybackParametersChanged */
        void a(o playbackParameters);

        /** onPlayerError */
        void a(ExoPlaybackException error);

        /** onSeekProcessed */
        void a();
    }
}
