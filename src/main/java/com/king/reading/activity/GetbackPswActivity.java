/*
 * Runs a two-step password reset inside one container. The first fragment gathers the phone number
 * and verification code and passes them to showFragment as a Bundle; the second fragment asks for
 * the new password and calls resetPsw. resetPsw posts that Bundle's username and code with the new
 * password to the account service, and resetHandler handles the reply. isFirstShowing tells
 * setBack whether Back should leave the screen or return to step one.
 */
package com.king.reading.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.fragment.Fragment_GetbackPsw_First;
import com.king.reading.fragment.Fragment_GetbackPsw_Second;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import org.json.JSONObject;

public class GetbackPswActivity extends BaseActivity implements View.OnClickListener,
		Fragment_GetbackPsw_First.ShowNextFragment,
		Fragment_GetbackPsw_Second.ResetPswEvent {

	private FragmentManager fragMag;
	private Fragment_GetbackPsw_First first;
	private Fragment_GetbackPsw_Second second;
	private ImageView iv_back;
	/**
	 * True while step one is visible; it is cleared in showFragment and set again in setBack.
	 */
	private boolean isFirstShowing=true;
	/**
	 * Set only by showFragment; resetPsw and the success path both read it, so they require step
	 * two to have been reached.
	 */
	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getback_psw);
		iv_back = (ImageView) findViewById(R.id.iv_back_getBackPsw);
		fragMag = getFragmentManager();
		// On a fresh start the first fragment is added; after recreation it is found again by its
		// tag rather than added a second time.
		if (savedInstanceState == null) {
			first = new Fragment_GetbackPsw_First();
			FragmentTransaction fragTrans = fragMag.beginTransaction();
			fragTrans.add(R.id.parent_layout, first, "currentFragment");
			fragTrans.commit();
		} else {
			Fragment restored = fragMag.findFragmentByTag("currentFragment");
			if (restored instanceof Fragment_GetbackPsw_First) {
				first = (Fragment_GetbackPsw_First) restored;
			}
		}
		iv_back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_getBackPsw:
			setBack();
			break;

		default:
			break;
		}
	}
	
	/**
	 * From step two it hides the second fragment, shows the first or adds it again, and clears its
	 * verification code so it has to be entered again.
	 */
	private void setBack(){
		if(isFirstShowing){
			finish();
		}else{
			FragmentTransaction fragTrans = fragMag.beginTransaction();
			fragTrans.hide(second);
			if (first == null) {
				first = new Fragment_GetbackPsw_First();
				fragTrans.add(R.id.parent_layout, first, "currentFragment");
			} else {
				fragTrans.show(first);
			}
			fragTrans.commit();
			isFirstShowing=true;
			first.clearVerfyCode();
		}
	}

	@Override
	public void showFragment(Bundle data) {
		bundle=data;
		isFirstShowing=false;
		FragmentTransaction fragTrans = fragMag.beginTransaction();
		fragTrans.hide(first);
		// The second fragment is created on the first visit only and shown again on later ones.
		if (second == null) {
			second = new Fragment_GetbackPsw_Second();
			fragTrans.add(R.id.parent_layout, second, "secondFragment");
		} else {
			fragTrans.show(second);
		}
		fragTrans.commit();
	}

	/**
	 * Reply code 0 means the reset succeeded; any other code shows the text in msg.obj.
	 */
	Handler resetHandler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==0){
				Toast.makeText(getApplicationContext(), R.string.str_toast_resetSucc, Toast.LENGTH_SHORT).show();
				try {
					// Object.wait needs the monitor, hence the synchronized block; the wait holds
					// the main thread for about a second before moving on.
					synchronized (resetHandler) {
						resetHandler.wait(1000);
						Intent i=new Intent(getApplicationContext(),LoginActivity.class);
						// The saved password is removed and LoginActivity is opened with the same
						// Bundle, carrying the username and code.
						Utils.sharePreRemo(getApplicationContext(), "psw");
						i.putExtras(bundle);
						startActivity(i);
						finish();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else
				Toast.makeText(getApplicationContext(), ""+msg.obj, Toast.LENGTH_SHORT).show();
			return false;
		}
	});
	@Override
	public void resetPsw(String str_psw) throws Exception {
		String function = "AppResetPassWord";
		JSONObject data = new JSONObject();
		data.put("TelePhone", bundle.getString("username"));
		data.put("PassWord", str_psw);
		data.put("MessageCode", bundle.getString("verifyCode"));
		new HttpPostThread(this, Configure.urlAccount, function, data,
				resetHandler, true).start();
	}
	
	/**
	 * Back steps through setBack; other keys keep their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on ACTION_DOWN, so one press steps back only once.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN)
			setBack();
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	

}
