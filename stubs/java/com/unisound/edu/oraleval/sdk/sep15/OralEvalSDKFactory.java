// Stand-in for Unisound's OralEvalSDKFactory (oral evaluation SDK, not served by any registry
// here): start(context, config, callback) begins a "recording" of the config's text and answers
// onStart; stop() scores it from the text and the time between start and stop (SystemClock):
// each word needs 200 ms + 50 ms a letter after a 500 ms lead-in, a word counts as read when the
// recording reaches its middle, and recordings over 1.5 times the expected length lose fluency.
// The result goes to onStop as JSON:
// {"lines":[{"sample","usertext","begin","end","score","integrity","fluency","pronunciation",
//   "words":[{"text","score"(0-10),"begin","end"}]}]}  (scores 0-100, times in seconds).
// Nothing is recorded from a device (the audio handed to onAudioData at stop is silence of the
// recording's length) and nothing goes to the network.
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OralEvalSDKFactory {
    static final int LEAD_MS = 500, WORD_MS = 200, LETTER_MS = 50, MIN_VOICE_MS = 300;

    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "oraleval-standin");
            t.setDaemon(true);
            return t;
        }
    });

    public static class StartConfig {
        private final String oralText;

        public StartConfig(String oralText) {
            this.oralText = oralText;
        }

        public String getOralText() {
            return oralText;
        }
    }

    public static IOralEvalSDK start(Context context, StartConfig config, IOralEvalSDK.ICallback callback) {
        final Session session = new Session(config.getOralText(), callback);
        CALLBACKS.execute(new Runnable() {
            @Override
            public void run() {
                session.callback.onStart(session, 0);
            }
        });
        return session;
    }

    private static class Session implements IOralEvalSDK {
        final String text;
        final ICallback callback;
        final long startedAt = SystemClock.elapsedRealtime();
        boolean ended;

        Session(String text, ICallback callback) {
            this.text = text == null ? "" : text;
            this.callback = callback;
        }

        @Override
        public synchronized void stop() {
            if (ended) {
                return;
            }
            ended = true;
            final long length = SystemClock.elapsedRealtime() - startedAt;
            CALLBACKS.execute(new Runnable() {
                @Override
                public void run() {
                    // The recording's audio: 16 kHz mono 16-bit PCM, silent, as long as it lasted.
                    byte[] pcm = new byte[(int) (length * 32)];
                    callback.onAudioData(Session.this, pcm, 0, pcm.length);
                    List<String> words = words(text);
                    if (words.isEmpty()) {
                        callback.onError(Session.this, new SDKError(SDKError.Category.Param, 1), null);
                    } else if (length < MIN_VOICE_MS) {
                        callback.onError(Session.this, new SDKError(SDKError.Category.NoVoice, 2), null);
                    } else {
                        callback.onStop(Session.this, evaluate(text, words, length), false, null, EndReason.UserAction);
                    }
                }
            });
        }

        @Override
        public synchronized void cancel() {
            if (ended) {
                return;
            }
            ended = true;
            CALLBACKS.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onStop(Session.this, null, false, null, EndReason.Cancel);
                }
            });
        }
    }

    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.split("[^\\p{L}\\p{N}']+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    /** Scores a reading of text's words that lasted lengthMs. */
    static String evaluate(String text, List<String> words, long lengthMs) {
        long expected = LEAD_MS;
        for (String w : words) {
            expected += WORD_MS + LETTER_MS * w.length();
        }
        double pace = lengthMs / (double) expected;
        double fluency = pace <= 1.5 ? 100 : 100 * 1.5 / pace;
        try {
            JSONArray wordArray = new JSONArray();
            StringBuilder usertext = new StringBuilder();
            long at = LEAD_MS;
            int covered = 0, wordScores = 0;
            for (String w : words) {
                long ms = WORD_MS + LETTER_MS * w.length();
                boolean read = lengthMs >= at + ms / 2;
                int score = read ? Math.max(0, 10 - Math.max(0, w.length() - 6) / 3 - (int) Math.round((100 - fluency) / 20)) : 0;
                if (read) {
                    covered++;
                    wordScores += score;
                    usertext.append(usertext.length() == 0 ? "" : " ").append(w);
                }
                wordArray.put(new JSONObject().put("text", w).put("score", score)
                        .put("begin", round(at / 1000.0)).put("end", round((at + ms) / 1000.0)));
                at += ms;
            }
            double integrity = 100.0 * covered / words.size();
            double pronunciation = covered == 0 ? 0 : 10.0 * wordScores / covered;
            double flu = covered == 0 ? 0 : fluency;
            double score = integrity * (0.6 * pronunciation + 0.4 * flu) / 100;
            JSONObject line = new JSONObject().put("sample", text).put("usertext", usertext.toString())
                    .put("begin", 0).put("end", round(lengthMs / 1000.0)).put("score", round(score))
                    .put("integrity", round(integrity)).put("fluency", round(flu))
                    .put("pronunciation", round(pronunciation)).put("words", wordArray);
            return new JSONObject().put("lines", new JSONArray().put(line)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
