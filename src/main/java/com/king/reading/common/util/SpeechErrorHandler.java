package com.king.reading.common.util;

import android.app.Activity;
import android.widget.Toast;

import com.king.reading.R;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

/****************************************
 * 功能说明: 语音评测出错提示
 * Shows a toast saying why the evaluation gave no score. Call it on the UI thread.
 *****************************************/
public class SpeechErrorHandler {

    public static void handle(Activity activity, SDKError error) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int message = R.string.util_speech_error;
        if (error != null && error.category == SDKError.Category.NoVoice) {
            message = R.string.util_speech_error_no_voice;
        } else if (error != null && error.category == SDKError.Category.Param) {
            message = R.string.util_speech_error_no_text;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
