/*
 * Collects free-text feedback of up to 300 characters and posts it to the content service through
 * an HttpPostThread, which reports back through the handler field. A TextWatcher keeps the
 * remaining-character hint up to date and removes input typed past the limit. Submitting sends
 * three fields: an empty QQ value, the stored username as Phone, and the typed content. A success
 * reply shows a toast and closes the screen, while other replies only show a toast.
 */
package com.king.reading.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{

	private ImageView iv_back;//返回按钮
	private EditText et_feedback;//意见编辑框
	private TextView tv_feedback_commit;//提交按钮
	private TextView tv_feedback_count;//剩余字数提示
	/**
	 * Cap that both the hint arithmetic and the trimming check in afterTextChanged use.
	 */
	private final int Max_Char_Length=300;//最大字符数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_feedback);
		iv_back=(ImageView)findViewById(R.id.iv_back_feedback);
		et_feedback=(EditText)findViewById(R.id.et_feedback);
		tv_feedback_commit=(TextView)findViewById(R.id.tv_feedback_commit);
		tv_feedback_count=(TextView)findViewById(R.id.tv_feedback_count);
		iv_back.setOnClickListener(this);
		tv_feedback_commit.setOnClickListener(this);
		et_feedback.addTextChangedListener(tvWatcher);
	}
	
	/**
	 * Watcher attached in onCreate; onTextChanged stores the new text in temp so afterTextChanged
	 * can compare its length against the cap.
	 */
	TextWatcher tvWatcher=new TextWatcher() {
		private CharSequence temp;//变化后的文本
		private int selectionStart;
		private int selectionEnd;
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp=s;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// The hint shows cap minus current length, so 120 typed characters shows 180
			// remaining.
			tv_feedback_count.setHint("（您还可以输入"+(Max_Char_Length-s.length())+"个字符哦~~）");
			selectionStart=et_feedback.getSelectionStart();
			selectionEnd=et_feedback.getSelectionEnd();
			// Once the text is longer than the cap, it deletes from one character before the
			// cursor to the selection end, removing the character just typed, then writes the
			// shortened text back.
			if(temp.length()>Max_Char_Length){
				s.delete(selectionStart-1, selectionEnd);
				et_feedback.setText(s);
				et_feedback.setSelection(selectionEnd);
			}
		}
	};

	/**
	 * The screen finishes only on ACTION_DOWN of Back, so a single press does not act twice.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
			finish();
		}
		// Back closes the screen; other keys keep their default handling.
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Handles replies from the HttpPostThread started in onClick: 0 means success and closes the
	 * screen, 101 shows the text carried in msg.obj, and -1 shows a generic failure toast; other
	 * codes are ignored.
	 */
	Handler handler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplicationContext(),"提交成功，感谢您的宝贵意见和建议！", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case 101:
				Toast.makeText(getApplicationContext(),""+msg.obj, Toast.LENGTH_SHORT).show();
				break;
			case -1:
				Toast.makeText(getApplicationContext(),"提交失败，请重新尝试", Toast.LENGTH_SHORT).show();
				break;
			}
			return false;
		}
	});
	
	@Override
	public void onClick(View v) {
		String function;
		JSONObject data;
		try {
			switch (v.getId()) {
			case R.id.iv_back_feedback:
				finish();
				break;
			case R.id.tv_feedback_commit:
				// Empty input only shows a reminder toast, so no request is sent.
				if(et_feedback.getText().length()>0){
					function="InsertFeedBack";
					data=new JSONObject();
					data.put("QQ", "");
					// Phone is filled with the username saved in shared preferences.
					data.put("Phone", Utils.sharePreGet(getApplicationContext(), "username"));
					data.put("Content", et_feedback.getText().toString());
					// The request runs on its own thread and reports its result to the handler
					// above.
					new HttpPostThread(
							this,
							Configure.urlContent, 
							function, 
							data, 
							handler, 
							true
					).start();
				}else
					Toast.makeText(getApplicationContext(), "请填写您的意见或建议！", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			// JSONObject.put can throw; the error is only printed and no request is sent.
			e.printStackTrace();
		}
	}
}
