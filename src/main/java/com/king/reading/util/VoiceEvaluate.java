package com.king.reading.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.king.reading.data.EvaluateResult;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

/**
 * The older screens' wrapper of the Unisound oral evaluation: one recording at a time, read against
 * a text; its result reaches the callback's onStop (or onError).
 */
public class VoiceEvaluate {
	private final Context context;
	private IOralEvalSDK.ICallback callback;
	private IOralEvalSDK sdk;

	public VoiceEvaluate(Context context) {
		this.context = context;
	}

	public void setCallback(IOralEvalSDK.ICallback callback) {
		this.callback = callback;
	}

	/** Starts recording a reading of the text (ending one still running without a result); the callbacks name it. */
	public IOralEvalSDK start(String text) {
		if (sdk != null) {
			sdk.cancel();
		}
		sdk = OralEvalSDKFactory.start(context, new OralEvalSDKFactory.StartConfig(text), callback);
		return sdk;
	}

	/** Ends the recording; its result goes to the callback. */
	public void stop() {
		if (sdk != null) {
			sdk.stop();
		}
	}

	/** Ends the recording without a result. */
	public void cancel() {
		if (sdk != null) {
			sdk.cancel();
			sdk = null;
		}
	}

	/** Lets go of the finished evaluation. */
	public void stopIOralEvalSDK() {
		sdk = null;
	}

	public EvaluateResult parseJsonResult(String json) {
		EvaluateResult result = new Gson().fromJson(json, EvaluateResult.class);
		return result == null ? new EvaluateResult() : result;
	}

	/** Tells the reader why the evaluation gave no result. */
	public static void onlineSDKError(Context context, SDKError error) {
		String text;
		if (error == null) {
			text = "评测出错，请重试";
		} else if (error.category == SDKError.Category.NoVoice) {
			text = "没有听到声音，请大声朗读";
		} else if (error.category == SDKError.Category.Param) {
			text = "没有可评测的内容";
		} else {
			text = "评测出错，请重试";
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
