/*
 * Polls a user-state URL every minute on a Timer thread once started, and acts on the replies
 * through a handler created on the service's main thread. Each poll sends the encrypted user
 * number, user id and time, and each reply line is read as a hex state code. That code can trigger
 * an automatic AppLogin with the saved credentials or a broadcast asking for a new login. The
 * login request reports to the same handler, which stores user info on success, or drops the saved
 * password and broadcasts on a wrong password or missing user.
 */
package com.king.reading.util;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UserStateService extends Service {
	
	private Timer timer;
	private final int interval = 60;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service runs only when started.
		return null;
	}

	Handler handler = new Handler(
			new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					try {				
						switch (msg.what) {
						case 0:
							JSONObject data = new JSONObject(msg.obj.toString());
							Utils.sharePreSave(getApplicationContext(), "UseInfo", data.getString("UseInfo"));
							// The stored usernum is what the next poll encrypts and sends.
							Utils.sharePreSave(getApplicationContext(), "usernum", data.getString("UserNum"));
							break;
						case -1:
							// The timeout text the poll sends matches neither phrase, so for it
							// this case changes nothing.
							if(msg.obj.toString().contains("密码错误")){
								Utils.sharePreRemo(getApplicationContext(), "psw");
								sendBroadcast(new Intent("com.king.reading.wrongpsw"));
							}
							if(msg.obj.toString().contains("不存在或已被禁用")){
								Utils.sharePreRemo(getApplicationContext(), "psw");
								sendBroadcast(new Intent("com.king.reading.nouser"));								
							}
							break;
						case 10:
							// The line is parsed as hexadecimal. Bits 14–15 must both be clear,
							// and then bits 12–13 decide: "1000" (binary 01) logs in again, "2000"
							// (binary 10) clears the password and asks for relogin, and "C000"
							// does nothing.
							Integer stateCode = Integer.valueOf(msg.obj.toString(), 16);
							if((stateCode & (3 << 14)) == 0){
								if((stateCode & (3 << 12)) == (1 << 12)){
									String username = Utils.sharePreGet(getApplicationContext(), "username");
									String psw = Utils.sharePreGet(getApplicationContext(), "psw");
									// Without both saved credentials there is nothing to log in
									// with, so the message is dropped.
									if(username == null || psw == null){
										return false;
									}
									String function = "AppLogin";
									JSONObject data1 = new JSONObject();
									data1.put("UserName", username);
									data1.put("PassWord", psw);
									data1.put("MachineCode", "1234455");
									data1.put("MachineModel", "Android");
									new HttpPostThread(UserStateService.this, Configure.urlAccount, function, data1, handler, false).start();
								}
								if((stateCode & (3 << 12)) == (1 << 13)){
									Utils.sharePreRemo(getApplicationContext(), "psw");
									sendBroadcast(new Intent("com.king.reading.relogin"));
								}
							}
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});
	
	TimerTask task = new TimerTask(){
		public void run() {
			HttpURLConnection httpUrlConn = null;
			Message msg = new Message();
			try{
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
				String   date = format.format(new Date()); 
				// The plain text is usernum|userid|time. After encryption, +, / and = are escaped
				// by hand, and URLEncoder then encodes the result again, so each % from those
				// escapes becomes %25.
				String aes_encode = AESOperator.Encrypt(Utils.sharePreGet(getApplicationContext(), "usernum")
						+ "|" + Utils.sharePreGet(getApplicationContext(), "userid") + "|" + date, "YOUR_AES_KEY_16B", "1234567890abcdef");
				aes_encode = aes_encode.replace("+", "%2B");
				aes_encode = aes_encode.replace("/", "%2F");
				aes_encode = aes_encode.replace("=", "%3D");
				if(Utils.isNetworkAvailable(getApplicationContext())){
					URL connectURL = new URL(Configure.urlState + URLEncoder.encode(aes_encode, "UTF-8"));
					httpUrlConn = (HttpURLConnection) connectURL.openConnection();		
					httpUrlConn.setRequestMethod("GET");
					httpUrlConn.setDoOutput(true);
					httpUrlConn.setDoInput(true);
					httpUrlConn.setUseCaches(false);
					httpUrlConn.setConnectTimeout(5 * 1000);
					String str_Response = new String();
					BufferedReader bufferReader = new BufferedReader(new InputStreamReader(httpUrlConn.getInputStream()));
					// Each response line becomes its own what 10 message.
					while((str_Response = bufferReader.readLine()) != null){
						msg = new Message();
						msg.what = 10;
						msg.obj = str_Response;
						handler.sendMessage(msg);
					}
					httpUrlConn.getInputStream().close();
				}
				}catch(Exception e){
					// Only timeout or connect errors are reported to the handler; other failures
					// are just printed.
					if((e.toString().contains("Timeout")) || (e.toString().contains("Connect"))){
						msg = new Message();
						msg.what = -1;
						msg.obj = "连接服务器超时，请重试";
						handler.sendMessage(msg);
					}
					e.printStackTrace();
					if(httpUrlConn != null){
						httpUrlConn.disconnect();
					}
				}
		}
	};
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A TimerTask can be scheduled only once, so the timer is created on the first start
		// command only and later starts leave the running schedule alone. The first poll runs at
		// once.
		if(timer == null)
		{
			timer = new Timer();
			timer.schedule(task, 0, 1000 * 60);
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		// Stops all further polls when the service is destroyed.
		timer.cancel();
		super.onDestroy();
	}

}
