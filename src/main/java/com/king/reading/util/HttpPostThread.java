/*
 * Runs one form-encoded JSON POST on a background thread and reports the outcome to a Handler. The
 * constructor parses the URL and, if asked, shows a blocking progress dialog; run() then checks
 * connectivity, sends the stored user id with the function name and data, and parses each response
 * line as JSON. Results arrive as what 0 with the Data string and the function name in a Bundle,
 * what -1 with an error text, or what 101 when no network is available; the progress dialog is
 * cancelled once a message is queued.
 */
package com.king.reading.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.king.reading.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class HttpPostThread extends Thread {

	/** The text sent with what -1 when the server does not answer in time or cannot be reached. */
	public static final String TIMEOUT_TEXT = "连接服务器超时，请重试";

	private URL url;
	private String function;
	private JSONObject data;
	private Handler handler;
	private ProgressDialog proDialog;
	private Context ctx;

	/**
	 * Must be called on the UI thread with an Activity when showDialog is true. A malformed URL is
	 * only printed, leaving url null.
	 */
	public HttpPostThread(Context ctx, String url, String function,
			JSONObject data, Handler handler, boolean showDialog) {
		super();
		try {
			this.ctx = ctx;
			this.url = new URL(url);
			this.function = function;
			this.data = data;
			this.handler = handler;
			if (showDialog) {
				proDialog = new ProgressDialog((Activity) ctx);
				proDialog.setCancelable(false);
				proDialog.setMessage("请稍候……");
				proDialog.show();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		super.run();
		Looper.prepare();
		HttpURLConnection httpUrlConn = null;
		Message msg = new Message();
		try {
			if (Utils.isNetworkAvailable(ctx)) {
				String ID = Utils.sharePreGet(ctx, "userid");
				httpUrlConn = (HttpURLConnection) url
						.openConnection();
				httpUrlConn.setRequestMethod("POST");
				httpUrlConn.setDoOutput(true);
				httpUrlConn.setDoInput(true);
				httpUrlConn.setUseCaches(false);
				httpUrlConn.setConnectTimeout(5000);
				httpUrlConn.setReadTimeout(6000);
				JSONObject jsObj = new JSONObject();
				// A missing user id is sent as an empty string rather than omitted.
				if (ID != null) {
					jsObj.put("ID", ID);
				} else {
					jsObj.put("ID", "");
				}
				jsObj.put("Function", this.function);
				// data goes in as its JSON text, so the server receives a string nested inside the
				// outer object; the whole object is URL-encoded as the single form field Form.
				jsObj.put("data", this.data.toString());
				DataOutputStream dos = new DataOutputStream(
						httpUrlConn.getOutputStream());
				dos.writeBytes("Form=" + URLEncoder
						.encode(jsObj.toString(), "UTF-8"));
				httpUrlConn.getOutputStream().close();
				String str_Response;
				BufferedReader bufferReader = new BufferedReader(new InputStreamReader(
						httpUrlConn.getInputStream()));
				while ((str_Response = bufferReader.readLine()) != null){
					JSONObject jsObj_response = new
							JSONObject(str_Response);
					// A line lacking Success, Data or ErrorMsg throws JSONException, which the
					// catch below handles without sending a message.
					if (jsObj_response.getBoolean("Success")) {
						msg.what = 0;
						Bundle bundle = new Bundle();
						bundle.putString("Function", function);
						msg.setData(bundle);
						msg.obj = jsObj_response.getString("Data");
					} else {
						msg.what = -1;
						msg.obj = jsObj_response.getString("ErrorMsg");
						Log.e("HttpPostThread--ErrorMsg--->" + function,
								jsObj_response.toString());
					}
					if (handler.sendMessage(msg)) {
						if (proDialog != null && proDialog.isShowing())
							proDialog.cancel();
					}
				}
				httpUrlConn.getInputStream().close();
			} else {
				// network unavailable
				msg.what = 101;
				msg.obj = ctx.getResources().getString(
						R.string.str_network_inavailable);
				if (handler.sendMessage(msg)) {
					if (proDialog != null && proDialog.isShowing())
						proDialog.cancel();
				}
			}
		} catch (Exception e) {
			// Only exceptions whose text mentions Timeout or Connect, such as
			// SocketTimeoutException or ConnectException, are reported as what -1 with
			// TIMEOUT_TEXT; others are only logged and the handler gets nothing.
			if (e.toString().contains("Timeout")
					|| e.toString().contains("Connect")) {
				msg.what = -1;
				msg.obj = TIMEOUT_TEXT;
				handler.sendMessage(msg);
			}
			e.printStackTrace();
			try {
				if (proDialog != null && proDialog.isShowing()) {
					proDialog.cancel();
				}
				if (httpUrlConn != null) {
					if (httpUrlConn.getOutputStream() != null)
						httpUrlConn.getOutputStream().close();
					if (httpUrlConn.getInputStream() != null)
						httpUrlConn.getInputStream().close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} finally {
				// disconnect is reached only on this exception path.
				if (httpUrlConn != null)
					httpUrlConn.disconnect();
			}
		}
	}

}
