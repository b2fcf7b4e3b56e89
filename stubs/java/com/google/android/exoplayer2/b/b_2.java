// Stand-in for ExoPlayer 2 (not served by any registry here), under the obfuscated names the app
// calls; it hands playback on to android.media.MediaPlayer (see u).
package com.google.android.exoplayer2.b;

/** MediaCodecRenderer: only its decoder-initialization exception. */
public abstract class b_2 {
    private b_2() {
    }

    /** MediaCodecRenderer.DecoderInitializationException. */
    public static class a_2 extends Exception {
        /** mimeType */
        public final String a;
        /** secureDecoderRequired */
        public final boolean b;
        /** decoderName */
        public final String c;

        public a_2(String mimeType, boolean secureDecoderRequired, String decoderName, Throwable cause) {
            super(cause);
            this.a = mimeType;
            this.b = secureDecoderRequired;
            this.c = decoderName;
        }
    }
}
