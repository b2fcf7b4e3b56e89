/*
 * Second step of password recovery: the user enters a new password twice. Each field's watcher
 * checks its text with format kind 2 and enables OK only when both fields pass. When a field loses
 * focus while invalid, a toast states the password rule. OK compares the two texts and on a match
 * hands the password to the host through ResetPswEvent, otherwise it shows a mismatch toast.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.util.Utils;

public class Fragment_GetbackPsw_Second extends Fragment implements
		View.OnClickListener, InputFilter, View.OnFocusChangeListener {
	private EditText et_psw, et_confirmPsw;
	private Button btn_ok;

	// 提交新密码
	public interface ResetPswEvent {
		/**
		 * Any exception thrown by the host's implementation is caught in onClick and only printed.
		 */
		abstract void resetPsw(String newPsw) throws Exception;
	}

	private ResetPswEvent resetPswEvent;

	private boolean isFormatRight_psw = false;
	private boolean isFormatRight_confirmPsw = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement ResetPswEvent; if the cast fails resetPswEvent stays null
			// and only a message is printed.
			resetPswEvent = (ResetPswEvent) activity;
		} catch (Exception e) {
			System.out.println("activity:" + activity.getApplicationInfo().name
					+ "没有实现接口");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View views = inflater.inflate(R.layout.fragment_getbackpsw_second,
				container, false);
		et_psw = (EditText) views.findViewById(R.id.et_psw);
		et_confirmPsw = (EditText) views.findViewById(R.id.et_confirmPsw);
		btn_ok = (Button) views.findViewById(R.id.btn_ok);

		et_psw.setFilters(new InputFilter[] { this });
		et_confirmPsw.setFilters(new InputFilter[] { this });

		et_psw.addTextChangedListener(pswWacher);
		et_confirmPsw.addTextChangedListener(confirmPswWacher);
		btn_ok.setOnClickListener(this);
		et_psw.setOnFocusChangeListener(this);
		et_confirmPsw.setOnFocusChangeListener(this);
		return views;
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_ok:
				// Both fields already passed the format check for OK to be enabled, so this only
				// tests that they are identical.
				if (et_psw.getText().toString()
						.equals(et_confirmPsw.getText().toString())) {
					resetPswEvent.resetPsw(et_psw.getText().toString());
				} else {
					Toast.makeText(getActivity(), R.string.str_psw_diff, Toast.LENGTH_SHORT)
							.show();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Hints are shown only when a field loses focus, not while typing, and only for a field
		// whose last check failed.
		if (!hasFocus) {
			switch (v.getId()) {
			case R.id.et_psw:
				if (!isFormatRight_psw) {
					Toast.makeText(getActivity(), "请设置6-18位至少一个数字与字母的组合密码", Toast.LENGTH_SHORT)
					.show();
				}
				break;
			
			case R.id.et_confirmPsw:
				if (!isFormatRight_confirmPsw) {
					Toast.makeText(getActivity(), "请设置6-18位至少一个数字与字母的组合密码", Toast.LENGTH_SHORT)
					.show();
				}
				break;
			}
		}
	}

	TextWatcher pswWacher = new TextWatcher() {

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
			// Both watchers store their own result and then test both flags, so OK reflects the
			// latest state of both fields.
			isFormatRight_psw = Utils.checkFormatting(s.toString(),
					2);
			if (isFormatRight_psw && isFormatRight_confirmPsw) {
				btn_ok.setEnabled(true);
			} else {
				btn_ok.setEnabled(false);
			}
		}
	};

	TextWatcher confirmPswWacher = new TextWatcher() {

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
			isFormatRight_confirmPsw = Utils.checkFormatting(s.toString(),
					2);
			if (isFormatRight_psw && isFormatRight_confirmPsw) {
				btn_ok.setEnabled(true);
			} else {
				btn_ok.setEnabled(false);
			}
		}
	};

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Same rule as the first step: an insert that is exactly one space or newline is dropped,
		// and anything else is kept.
		if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
			return "";
		return null;
	}
}
