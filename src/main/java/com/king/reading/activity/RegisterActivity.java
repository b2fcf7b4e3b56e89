/*
 * Runs a phone-number sign-up screen where the user enters a number, a password twice and an SMS
 * code, and ticks a declaration before registering. Text watchers and the focus listener feed
 * setBtnState, which keeps one format flag per field and decides whether the code button and the
 * register button are enabled. The code button can only enable after the number passes a
 * CheckPhone request, sent when the number field loses focus. Each request runs on an
 * HttpPostThread and replies through one of the Handlers, which update the shared flags and call
 * setBtnState again.
 */
package com.king.reading.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.MyCountDownTimer;
import com.king.reading.util.Utils;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements 
View.OnClickListener,InputFilter,View.OnFocusChangeListener,DialogInterface.OnClickListener{

	private ImageView iv_back;
	private EditText et_username,et_psw,et_confirmPsw,et_verifyCode;
	private TextView tv_timer,tv_select,tv_declaration;
	private Button btn_register;
	
	/**
	 * Last number the server accepted; compared with the field text so that any edit after the
	 * check clears isPhNumAvaliable.
	 */
	private String avaliableNum;
	private MyCountDownTimer timer;
	/**
	 * While true, setBtnState leaves the code button as the countdown set it and only decides the
	 * register button.
	 */
	private boolean isCounting;
	private boolean isFormatRight_userName = false,
					isPhNumAvaliable = false,
					isFormatRight_psw = false,
					isFormatRight_verifyCode = false,
					isDecSelected = true;
	
	Handler timerHandler = new Handler(new Handler.Callback() {
		
		public boolean handleMessage(Message msg) {
			// Clears the counting state and re-runs the number check so the code button can be
			// enabled again.
			if(msg.what == 0) {
				isCounting = false;
				setBtnState(et_username.getText(), 0);
			}
			return false;
		}
	});
	
	TextWatcher usernameWacher = new TextWatcher() {
		
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		public void afterTextChanged(Editable s) {
			setBtnState(s, 0);
		}
	};
	
	TextWatcher pswWacher = new TextWatcher() {
		
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		public void afterTextChanged(Editable s) {
			setBtnState(s, 2);
		}
	};
	
	TextWatcher verifyCodeWacher = new TextWatcher() {
		
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		public void afterTextChanged(Editable s) {
			setBtnState(s, 3);
		}
	};
	
	/**
	 * What 0 means the server accepted the number. No network or no answer shows its message and
	 * leaves the number unchecked. Any other result shows the server message, opens login with
	 * the number filled in and closes this screen.
	 */
	Handler checkHandler = new Handler(new Handler.Callback() {
		
		public boolean handleMessage(Message msg) {
			if(msg.what == 0) {
				isPhNumAvaliable = true;
				// Saving the exact text lets setBtnState keep the number valid only while the
				// field still matches it.
				avaliableNum = et_username.getText().toString();
			}else if(msg.what == 101 || HttpPostThread.TIMEOUT_TEXT.equals(msg.obj)) {
				isPhNumAvaliable = false;
				Toast.makeText(getApplicationContext(), msg.obj+"", 0).show();
			}else {
				isPhNumAvaliable = false;
				Toast.makeText(getApplicationContext(), msg.obj+"", 0).show();
				startActivity(new Intent(RegisterActivity.this, LoginActivity.class).
						putExtra("username", et_username.getText().toString()));
				finish();
			}
			// Recomputes both buttons from the new availability.
			setBtnState(et_username.getText(), 0);
			return false;
		}
	});

	
	/**
	 * What 0 is a sent code: it starts a 60 s countdown ticking each second and saves the request
	 * time so reopening the screen resumes it. A failed request (-1) or no network (101) shows its
	 * message.
	 */
	Handler verCodeHandler = new Handler(new Handler.Callback() {
		
		public boolean handleMessage(Message msg) {
			if(msg.what!=0) {
				Toast.makeText(getApplicationContext(), msg.obj+"", 0).show();
			}else {
				Toast.makeText(getApplicationContext(), "获取验证码成功", 0).show();
				// Each tick updates tv_timer; onDestroy cancels this timer.
				timer = new MyCountDownTimer(tv_timer, 60000, 1000, timerHandler);
				isCounting = true;
				tv_timer.setEnabled(false);
				tv_timer.setTextColor(Color.parseColor("#31a6fb"));
				timer.start();
				// The save time is read back in initViews to resume the countdown.
				Utils.sharePreSave(RegisterActivity.this, "lastTime", String.valueOf(System.currentTimeMillis()));
			}
			return false;
		}
	});
	
	Handler regHandler = new Handler(new Handler.Callback() {
		
		public boolean handleMessage(Message msg) {
			if(msg.what == 0) {
				View view_title = View.inflate(RegisterActivity.this, R.layout.title_dialog_center, null);
				((TextView)view_title.findViewById(R.id.tv_title_regSucc)).setText("注册成功");
				AlertDialog.Builder diaBuilder = new AlertDialog.Builder(RegisterActivity.this);
				diaBuilder.setCustomTitle(view_title);
				diaBuilder.setMessage(R.string.str_toast_regSucc);
				diaBuilder.setCancelable(false);
				// The activity's DialogInterface onClick handles this button.
				diaBuilder.setPositiveButton("知道了", RegisterActivity.this);
				diaBuilder.show();
			}else  {
				Toast.makeText(getApplicationContext(), msg.obj+"", 0).show();
			}
			return false;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_register);
		initViews();
	}
	@Override
	protected void onDestroy() {
		// Stops further ticks to tv_timer once the screen is gone.
		if(timer != null) timer.cancel();
		super.onDestroy();
	}
	private void initViews() {
		iv_back = (ImageView) findViewById(R.id.iv_back_register);
		et_username = (EditText) findViewById(R.id.et_username);
		et_psw = (EditText) findViewById(R.id.et_psw);
		et_confirmPsw = (EditText) findViewById(R.id.et_confirmPsw);
		et_verifyCode = (EditText) findViewById(R.id.et_verifyCode);
		tv_timer = (TextView) findViewById(R.id.tv_timer);
		btn_register = (Button) findViewById(R.id.btn_register);
		tv_select = (TextView) findViewById(R.id.tv_icon_select);
		tv_declaration = (TextView) findViewById(R.id.tv_declaration);
		
		
		iv_back.setOnClickListener(this);
		tv_select.setOnClickListener(this);
		tv_timer.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		tv_declaration.setOnClickListener(this);
		// The activity is each field's only filter, replacing any filters the view already had.
		et_username.setFilters(new InputFilter[] {this});
		et_psw.setFilters(new InputFilter[]{this});
		et_confirmPsw.setFilters(new InputFilter[]{this});
		et_verifyCode.setFilters(new InputFilter[]{this});
		
		et_username.addTextChangedListener(usernameWacher);
		et_psw.addTextChangedListener(pswWacher);
		// Both password fields share one watcher, so isFormatRight_psw reflects whichever of the
		// two was edited last.
		et_confirmPsw.addTextChangedListener(pswWacher);
		et_verifyCode.addTextChangedListener(verifyCodeWacher);
		
		et_username.setOnFocusChangeListener(this);
		et_psw.setOnFocusChangeListener(this);
		et_confirmPsw.setOnFocusChangeListener(this);
		
		// Resume the verification code countdown if the last request was under a minute ago
		String lastTime = Utils.sharePreGet(RegisterActivity.this, "lastTime");
		if(lastTime!=null) {
			// Example: a request saved 20 s ago gives intervalTime 20000, so the countdown
			// restarts from 40000 ms.
			long intervalTime = System.currentTimeMillis() - Long.valueOf(Utils.sharePreGet(RegisterActivity.this, "lastTime"));
			if(intervalTime< 60000) {
				timer = new MyCountDownTimer(tv_timer, 60000 - intervalTime, 1000, timerHandler);
				isCounting = true;
				tv_timer.setEnabled(false);
				tv_timer.setTextColor(Color.parseColor("#31a6fb"));
				timer.start();
			}
		}
	}
	public void onFocusChange(View v, boolean hasFocus) {
		// Only focus loss matters; gaining focus does nothing.
		if(hasFocus == false) {
			switch (v.getId()) {
			case R.id.et_username:
				// A number with the right format is checked on the server, and the reply goes to
				// checkHandler; a wrong format only shows a toast and sends nothing.
				if(isFormatRight_userName) {
					String function = "CheckPhone";
					JSONObject data = new JSONObject();
					try {
						data.put("TelePhone", et_username.getText().toString());
						new HttpPostThread(RegisterActivity.this, Configure.urlAccount, function, data, checkHandler,true).start();
					} catch (Exception e) {e.printStackTrace();}
					
				}else {
					Toast.makeText(getApplicationContext(), "手机号码格式不正确", 0).show();
				}
				break;
				
			case R.id.et_psw:
			case R.id.et_confirmPsw :
				// The flag comes from the last edited password field, so leaving either field
				// checks that shared value.
				if(!isFormatRight_psw) {
					Toast.makeText(getApplicationContext(), "请设置6-18位至少一个数字与字母的组合密码", 0).show();
				}
				break;
			default:
				break;
			}
		}
	}
	
	public void onClick(View v) {
		try {
		switch (v.getId()) {
		case R.id.iv_back_register:
			finish();
			break;
		case R.id.tv_timer:
			String function = "AppRegisterMessage";
			try{
				JSONObject data = new JSONObject();
				data.put("TelePhone", et_username.getText().toString());
				// Requests a code for whatever is in the number field; the button is only enabled
				// after that number passed CheckPhone.
				new HttpPostThread(RegisterActivity.this, Configure.urlAccount, function, data, verCodeHandler,true).start();
			}catch (Exception e) {e.printStackTrace();}
			break;
		case R.id.btn_register:
			// Only equality is checked here, because the button's enabled state already requires a
			// valid number, password, code and declaration.
			if(et_psw.getText().toString().equals(et_confirmPsw.getText().toString())) {
				JSONObject data = new JSONObject();
				// function was declared in the tv_timer case; all cases of a switch share one
				// scope, so it is only assigned here.
				function = "AppRegister";
				data.put("UserName", et_username.getText().toString());
				data.put("PassWord", et_psw.getText().toString());
				data.put("MessageCode", et_verifyCode.getText().toString());
				// The reply goes to regHandler, which shows the success dialog or the server
				// message.
				new HttpPostThread(RegisterActivity.this, Configure.urlAccount, function, data, regHandler,true).start();
			}else Toast.makeText(getApplicationContext(), R.string.str_psw_diff, 0).show();
			break;
		case R.id.tv_icon_select:
			// Toggles the declaration; turning it on enables register only if all four field flags
			// already hold, and turning it off always disables it.
			isDecSelected = isDecSelected ? false:true;
			if(isDecSelected == true) {
				tv_select.setBackgroundResource(R.drawable.icon_chkselected_true);
				if(isFormatRight_userName && isPhNumAvaliable && isFormatRight_psw && isFormatRight_verifyCode) 
					btn_register.setEnabled(true);
			}else {
				tv_select.setBackgroundResource(R.drawable.icon_chkselected_false);
				btn_register.setEnabled(false);
			}
			break;
		case R.id.tv_declaration :
			startActivity(new Intent(this, AgreementActivity.class));
			break;
		default:
			break;
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Updates one format flag selected by flag (0 number, 2 password, 3 code), then derives both
	 * buttons from all flags. For flag 0 the number counts as available only if it equals
	 * avaliableNum; for example, if the server accepted text A and the user edits it to B, the
	 * flag becomes false until focus loss rechecks B.
	 */
	private void setBtnState(Editable s, int flag) {
		switch (flag) {
		case 0:
			// An empty string stands in so the equals call below has a non-null receiver.
			if(avaliableNum==null) avaliableNum = new String();
			if(avaliableNum.equals(et_username.getText().toString())) isPhNumAvaliable = true;
			else isPhNumAvaliable = false;
			isFormatRight_userName = Utils.checkFormatting(s.toString(), flag);
			break;
		case 2:
			isFormatRight_psw = Utils.checkFormatting(s.toString(), flag);
			break;
		case 3:
			isFormatRight_verifyCode = Utils.checkFormatting(s.toString(), flag);
			break;
		default:
			break;
		}
		
		// Not counting: the code button follows number format and availability, and register needs
		// those plus password, code and declaration.
		if(isCounting == false) {
			if(isFormatRight_userName == true) {
				if(isPhNumAvaliable) {
					tv_timer.setEnabled(true);
					tv_timer.setTextColor(Color.WHITE);
					if(isFormatRight_psw == true && isFormatRight_verifyCode == true && isDecSelected)
						btn_register.setEnabled(true);
					else btn_register.setEnabled(false);
				}else {
					tv_timer.setEnabled(false);
					// Grey marks the code button as disabled; white marks it as ready.
					tv_timer.setTextColor(Color.parseColor("#676767"));
					btn_register.setEnabled(false);
				}
			}else {
				tv_timer.setEnabled(false);
				tv_timer.setTextColor(Color.parseColor("#676767"));
				btn_register.setEnabled(false);
			}
		}else{
			// During the countdown, register does not test the number format, only availability,
			// which already ties it to an accepted text.
			if(isPhNumAvaliable && isFormatRight_psw && isFormatRight_verifyCode && isDecSelected)
				btn_register.setEnabled(true);
			else btn_register.setEnabled(false);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen; other keys keep their default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN)
			finish();
		
		// Returning true for every back event, down or up, keeps the default back handling from
		// also running.
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Handles the success dialog's single button by opening login with the registered number
	 * filled in and closing this screen.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		startActivity(new Intent(getApplicationContext(), LoginActivity.class).
				putExtra("username", et_username.getText().toString()));
		finish();
	}

	// Drops typed spaces and line breaks
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Only an insertion that is exactly one space or one newline is replaced with empty text;
		// null keeps any other input unchanged, so longer pasted text passes even if it holds
		// spaces.
		return ((source.toString().equals(" ")|| source.toString().contentEquals("\n")) ? "":null);
	}

}
