/*
 * Shows the menu through Adapter_MyselfList and acts on a tapped row by its position: most rows
 * open an activity, one dials the service number, one clears the cache and one requests the
 * purchase history. That request runs on an HttpPostThread that reports to historyHandler, which
 * shows a success as a list in a dialog and a failure as a toast.
 */
package com.king.reading.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.activity.CourseListActivity;
import com.king.reading.activity.FeedbackActivity;
import com.king.reading.activity.PersonalCenterActivity;
import com.king.reading.activity.PurchaseActivity;
import com.king.reading.adapter.Adapter_MyselfList;
import com.king.reading.adapter.Adapter_PurchaseHistory;
import com.king.reading.application.DataCleanManager;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "me" tab: personal centre, change book, buy, purchase history, feedback, the service phone,
 * clear cache and the version (str_list_myself, in that order).
 */
public class Myself_Fragment extends Fragment implements AdapterView.OnItemClickListener {
	private ListView list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myself, container, false);
		list = (ListView) view.findViewById(R.id.lv_myself);
		list.setAdapter(new Adapter_MyselfList(this));
		list.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the row order of the adapter, so reordering the list means changing
		// these cases; any other position does nothing.
		switch (position) {
		case 0:
			startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
			break;
		case 1:
			startActivity(new Intent(getActivity(), CourseListActivity.class).putExtra("isFromMyself", true));
			break;
		case 2:
			startActivity(new Intent(getActivity(), PurchaseActivity.class));
			break;
		case 3:
			showPurchaseHistory();
			break;
		case 4:
			startActivity(new Intent(getActivity(), FeedbackActivity.class));
			break;
		case 5:
			// ACTION_DIAL only opens the dialer with the number filled in, so the user places the
			// call and no call permission is needed.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.str_phoneNum))));
			break;
		case 6:
			DataCleanManager.cleanApplicationCache(getActivity());
			Toast.makeText(getActivity(), "缓存已清除", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/** The user's paid orders (GetPayHistory) in a list. */
	private void showPurchaseHistory() {
		try {
			JSONObject data = new JSONObject();
			// The reply comes later in historyHandler, not here.
			data.put("UserID", Utils.sharePreGet(getActivity(), "userid"));
			new HttpPostThread(getActivity(), Configure.urlPay, "GetPayHistory", data, historyHandler, true).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	Handler historyHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The reply can arrive after the fragment has left its activity; then there is nothing
			// to show a toast or dialog on, so it is dropped.
			if (getActivity() == null) {
				return false;
			}
			try {
				// A non-zero what marks a failed request, and obj carries the text shown.
				if (msg.what != 0) {
					Toast.makeText(getActivity(), "" + msg.obj, Toast.LENGTH_SHORT).show();
					return false;
				}
				// On success obj is a JSON array as text; anything else throws into the catch
				// below and nothing is shown.
				JSONArray history = new JSONArray(msg.obj.toString());
				if (history.length() == 0) {
					Toast.makeText(getActivity(), "暂无购买记录", Toast.LENGTH_SHORT).show();
					return false;
				}
				ListView rows = new ListView(getActivity());
				rows.setAdapter(new Adapter_PurchaseHistory(getActivity(), history));
				new AlertDialog.Builder(getActivity()).setTitle(R.string.str_purchase_history).setView(rows)
						.setPositiveButton(R.string.str_ok, null).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	});
}
