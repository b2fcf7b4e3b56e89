/*
 * First step of password recovery, where the user enters a phone number as username and an SMS
 * code. Tapping the timer label posts a phone check, and only when that passes is a second request
 * sent for a code. A successful code request starts a 60-second countdown on the label and saves
 * the request time to shared preferences, so reopening the screen resumes the remaining seconds.
 * Text watchers validate both fields and enable "next" only when both pass; "next" posts phone and
 * code for checking, and on success both values go to the host activity through ShowNextFragment.
 * Replies come back as Messages to the Handlers given to HttpPostThread, and the isCounting flag
 * they share with the watchers keeps the label disabled during a countdown.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.MyCountDownTimer;
import com.king.reading.util.Utils;

import org.json.JSONObject;

public class Fragment_GetbackPsw_First extends Fragment implements InputFilter {

	private EditText et_username;
	private EditText et_verifyCode;
	private TextView tv_timer;
	private Button btn_nextStep;
	private MyCountDownTimer timer;

	// 用户名、验证码 格式是否正确
	private boolean isFormatRight_userName = false;
	private boolean isFormatRight_verifyCode = false;
	// 是否在 倒计时状态
	private boolean isCounting;
	/**
	 * The host activity must implement ShowNextFragment; if the cast fails only a message is
	 * printed and showFragments stays null.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			showFragments = (ShowNextFragment) activity;
		} catch (Exception e) {
			System.out.println("activity:" + activity.getApplicationInfo().name
					+ "没有实现接口");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View views = inflater.inflate(R.layout.fragment_getbackpsw_first,
				container, false);
		et_username = (EditText) views.findViewById(R.id.et_username);
		et_verifyCode = (EditText) views.findViewById(R.id.et_verifyCode);
		tv_timer = (TextView) views.findViewById(R.id.tv_timer);
		btn_nextStep = (Button) views.findViewById(R.id.btn_nextStep);

		// setFilters replaces any filters from the layout, so this fragment's space and newline
		// filter is the only one on each field.
		et_username.setFilters(new InputFilter[] { this });
		et_verifyCode.setFilters(new InputFilter[] { this });

		et_username.addTextChangedListener(usernameWacher);
		et_verifyCode.addTextChangedListener(verifyCodeWacher);
		btn_nextStep.setOnClickListener(clickListernner);
		tv_timer.setOnClickListener(clickListernner);

		// 读取上次取得验证码时间，时间间隔在60s以内则倒计时
		String lastTime = Utils.sharePreGet(getActivity(), "lastTime");
		// Resumes a countdown started earlier: if the code was requested 20 s ago, intervalTime is
		// 20000 and the timer runs the remaining 40000 ms, ticking each 1000 ms, with the label
		// disabled.
		if (lastTime != null) {
			long intervalTime = System.currentTimeMillis()
					- Long.valueOf(Utils.sharePreGet(getActivity(),
							"lastTime"));
			if (intervalTime < 60 * 1000) {
				timer = new MyCountDownTimer(tv_timer, 60 * 1000
						- intervalTime, 1000, timerHandler);
				isCounting = true;
				tv_timer.setEnabled(false);
				tv_timer.setTextColor(Color.parseColor("#31a6fb"));
				timer.start();
			}
		}
		// 上个界面传递过来的用户名
		if (this.getActivity().getIntent().getExtras() != null) {
			et_username.setText(this.getActivity().getIntent().getExtras().getString("username"));
		}

		return views;
	}

	/**
	 * Empties the code field and turns "next" off.
	 */
	public void clearVerfyCode() {
		et_verifyCode.setText(null);
		btn_nextStep.setEnabled(false);
	}

	/**
	 * jump to next fragment
	 * 
	 * @param b
	 *            (username and verify code)
	 */
	public interface ShowNextFragment {
		/**
		 * The Bundle carries the strings "username" and "verifyCode".
		 */
		abstract void showFragment(Bundle b);
	}

	private ShowNextFragment showFragments;

	/**
	 * Flag 0 selects the username branch of setBtnState; the code watcher passes 3, and the flag
	 * is also forwarded to Utils.checkFormatting as the kind of format to check.
	 */
	TextWatcher usernameWacher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			setBtnState(s, 0);
		}
	};

	TextWatcher verifyCodeWacher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			setBtnState(s, 3);
		}
	};

	/**
	 * Both validity results are kept in fields, so an edit to either field is judged together with
	 * the last known state of the other.
	 */
	private void setBtnState(Editable s, int flag) {
		switch (flag) {
		case 0:
			// 判断用户名格式是否正确，如果没有 倒计时 则使按钮可以点击
			timer = new MyCountDownTimer(tv_timer, 60 * 1000, 1000, timerHandler);
			if (timer == null) {
				isCounting = false;
			}
			isFormatRight_userName = Utils.checkFormatting(s.toString(),
					flag);
			// The label follows username validity only while no countdown runs: grey and disabled
			// when invalid, enabled with white text (-1 is opaque white) when valid.
			if(!isCounting){
				if (!isFormatRight_userName) {
					tv_timer.setEnabled(false);
					tv_timer.setTextColor(Color.parseColor("#676767"));
				} else {
					tv_timer.setEnabled(true);
					tv_timer.setTextColor(-1);
				}
			}
			break;

		case 3:
			isFormatRight_verifyCode = Utils.checkFormatting(s.toString(),
					flag);
			break;
		}

		// 如果用户名与验证码均格式均正确，则 下一步 按钮可被点击
		if (isFormatRight_userName && isFormatRight_verifyCode) {
			btn_nextStep.setEnabled(true);
		} else {
			btn_nextStep.setEnabled(false);
		}
	}

	/**
	 * Returning "" discards an insert that is exactly one space or one newline; null keeps the
	 * input unchanged, so a paste such as "a b" still gets through.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n"))
			return "";
		return null;
	}

	Handler timerHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Message 0 marks the end of the countdown; re-running the username branch then
			// re-enables the label if the current username is valid.
			if (msg.what == 0) {
				isCounting = false;
				setBtnState(et_username.getText(), 0);
			}
			return false;
		}
	});
	// 按钮响应事件
	View.OnClickListener clickListernner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				switch (v.getId()) {
				case R.id.tv_timer:
					// The phone check must pass before any code is requested; an invalid username
					// only shows a toast.
					if (isFormatRight_userName) {
						String function = "CheckPhone";
						JSONObject data = new JSONObject();
						try {
							data.put("TelePhone", et_username
									.getText().toString());
							new HttpPostThread(getActivity(),
									Configure.urlAccount,
									function, data, checkPhoneHandler, true)
									.start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Toast.makeText(getActivity(), R.string.wrong_username, Toast.LENGTH_SHORT)
								.show();
					}
					break;
				case R.id.btn_nextStep:
					// Sends phone and entered code for checking; the result goes to
					// checkVerCodeHandler.
					String function = "AppCheckPhoneCode";
					try {
						JSONObject data = new JSONObject();
						data.put("TelePhone", et_username.getText()
								.toString());
						data.put("MessageCode", et_verifyCode
								.getText().toString());
						new HttpPostThread(getActivity(), Configure.urlAccount,
								function, data, checkVerCodeHandler, true)
								.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 校验手机号：未注册、返回错误信息、正常则请求验证码
	Handler checkPhoneHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// 0 means the number is not registered and 101 carries a server message; any other
			// result requests a code through AppRegisterMessage, with the reply going to
			// verCodeHandler.
			if (msg.what == 0) {
				Toast.makeText(getActivity(), R.string.unreg_username, Toast.LENGTH_SHORT)
						.show();

			} else if (msg.what == 101) {
				
				Toast.makeText(getActivity(), "" + msg.obj, Toast.LENGTH_SHORT).show();
				
				
			} else {
				String function = "AppRegisterMessage";
				try {
					JSONObject data = new JSONObject();
					data.put("TelePhone", et_username.getText()
							.toString());
					new HttpPostThread(getActivity(), Configure.urlAccount,
							function, data, verCodeHandler, true).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return false;
		}
	});

	// 获取验证码成功后开始倒计时
	Handler verCodeHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// -1 is a failure with its text in msg.obj; any other result counts as a code sent.
			if (msg.what == -1) {
				Toast.makeText(getActivity(), "" + msg.obj, Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(getActivity(), "获取验证码成功", Toast.LENGTH_SHORT)
						.show();
				// An existing timer object is reused; a new 60-second one is made only when none
				// exists.
				if (timer == null) {
					timer = new MyCountDownTimer(tv_timer,
							60 * 1000, 1000, timerHandler);
				}
				isCounting = true;
				tv_timer.setEnabled(false);
				tv_timer.setTextColor(Color.parseColor("#31a6fb"));
				timer.start();
				
				//保存当前验证码获取时间，以便持久进行倒计时
				Utils.sharePreSave(getActivity(), "lastTime",
						String.valueOf(System.currentTimeMillis()));
			}
			return false;
		}
	});

	// 校验验证码
	Handler checkVerCodeHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			Bundle data = new Bundle();
			// Only a result of 0 moves on to the next step, handing the entered username and code
			// to the host.
			if (msg.what == 0) {
				// 将用户名与验证码传递到下一个界面
				data.putString("username", et_username.getText()
						.toString());
				data.putString("verifyCode", et_verifyCode.getText()
						.toString());
				showFragments.showFragment(data);
			} else {
				Toast.makeText(getActivity(), "" + msg.obj, Toast.LENGTH_SHORT)
						.show();
			}
			// "next" is enabled again whatever the reply was.
			btn_nextStep.setEnabled(true);
			return false;
		}
	});
}
