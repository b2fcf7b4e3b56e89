package com.king.reading.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.reading.R;

/**
 * The progress of a resource update: a bar (pb_update_res) and a line of text (tv_update_res).
 */
public class DialogFragment_Updating_Res extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getDialog() != null) {
			getDialog().setTitle("正在更新课本资源");
		}
		return inflater.inflate(R.layout.dialog_updating_res, container, false);
	}
}
