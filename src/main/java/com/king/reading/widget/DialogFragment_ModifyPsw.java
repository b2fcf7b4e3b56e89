/*
 * Collects the old password and a new one typed twice, checks them locally, and on success posts
 * them with the stored user id and user name to the account service through HttpPostThread. The
 * answer goes to the handler given at construction. Only the first failed check is reported, as a
 * short toast, and nothing is sent then. The dialog stays open in every case except cancel.
 */
package com.king.reading.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import org.json.JSONObject;

/**
 * Changes the password: the old one and the new one twice. The server's answer (AppModifyPassWord)
 * goes to the handler: what 0 when changed, otherwise the message in obj.
 */
public class DialogFragment_ModifyPsw extends DialogFragment implements View.OnClickListener {
	private Handler handler;
	private EditText et_oldPsw, et_newPsw, et_confirmPsw;

	public DialogFragment_ModifyPsw() {
	}

	/**
	 * Fragments re-created by the framework come back through the no-argument constructor, so
	 * handler is then null.
	 */
	public DialogFragment_ModifyPsw(Handler handler) {
		this.handler = handler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getDialog() != null) {
			getDialog().setTitle("修改密码");
		}
		View view = inflater.inflate(R.layout.dialog_modify_psw, container, false);
		et_oldPsw = (EditText) view.findViewById(R.id.et_old_psw);
		et_newPsw = (EditText) view.findViewById(R.id.et_new_psw);
		et_confirmPsw = (EditText) view.findViewById(R.id.et_confirm_new_psw);
		((Button) view.findViewById(R.id.btn_modify_ok)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_modify_cancel)).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only the two buttons are registered, so any other id here is the OK button.
		if (v.getId() == R.id.btn_modify_cancel) {
			dismiss();
			return;
		}
		String oldPsw = et_oldPsw.getText().toString();
		String newPsw = et_newPsw.getText().toString();
		if (oldPsw.length() == 0) {
			Toast.makeText(getActivity(), "请输入原密码", Toast.LENGTH_SHORT).show();
		} else if (!Utils.checkFormatting(newPsw, 2)) {
			Toast.makeText(getActivity(), "请设置6-18位至少一个数字与字母的组合密码", Toast.LENGTH_SHORT).show();
		} else if (!newPsw.equals(et_confirmPsw.getText().toString())) {
			Toast.makeText(getActivity(), R.string.str_psw_diff, Toast.LENGTH_SHORT).show();
		} else {
			// Any exception while building the body is only printed, and no request is started
			// then.
			try {
				JSONObject data = new JSONObject();
				data.put("UserID", Utils.sharePreGet(getActivity(), "userid"));
				data.put("UserName", Utils.sharePreGet(getActivity(), "username"));
				data.put("OldPassWord", oldPsw);
				data.put("NewPassWord", newPsw);
				new HttpPostThread(getActivity(), Configure.urlAccount, "AppModifyPassWord", data, handler, true).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
