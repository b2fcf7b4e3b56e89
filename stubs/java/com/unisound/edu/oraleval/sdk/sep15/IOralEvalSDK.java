// Stand-in for Unisound's oral evaluation SDK (com.unisound.edu.oraleval.sdk.sep15, not served by
// any registry here): one evaluation started by OralEvalSDKFactory.start. It records nothing from
// a device; the recording lasts from start to stop() and is scored from the text and that length
// (see OralEvalSDKFactory). Callbacks come on the SDK's own thread, as from the real SDK.
package com.unisound.edu.oraleval.sdk.sep15;

public interface IOralEvalSDK {

    /** Ends the recording and delivers the result through ICallback.onStop (or onError). */
    void stop();

    /** Ends the recording without a result: ICallback.onStop gets a null json. */
    void cancel();

    interface ICallback {
        void onStart(IOralEvalSDK sdk, int retVal);

        void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int length);

        void onVolume(IOralEvalSDK sdk, int volume);

        void onError(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        void onStop(IOralEvalSDK sdk, String json, boolean offline, String audioUrl, EndReason reason);
    }

    /** Why a recording ended. */
    enum EndReason {
        UserAction, Cancel
    }

    /** An error of offline evaluation; the stand-in evaluates online only and never sends one. */
    class OfflineSDKError {
        public final int errno;

        public OfflineSDKError(int errno) {
            this.errno = errno;
        }

        @Override
        public String toString() {
            return "OfflineSDKError{errno=" + errno + "}";
        }
    }
}
