/*
 * Lists textbook editions: onCreate posts a QueryEdGradeList request, and the handler fills the
 * ListView when the reply arrives. what == 0 is read as success, with msg.obj parsed by Gson into
 * EditionInfo objects for Adapter_EditionList. Any other code shows msg.obj as a toast.
 */
package com.king.reading.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.reading.R;
import com.king.reading.adapter.Adapter_EditionList;
import com.king.reading.data.EditionInfo;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Edition_ListActivity extends BaseActivity {

	private ListView editionList;
	private Adapter_EditionList adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_edition);

		editionList = (ListView) findViewById(R.id.list_edition);

		String function = "QueryEdGradeList";
		JSONObject data = new JSONObject();
		try {
			data.put("data", "123");

			// The handler field is set when the object is constructed, before onCreate runs, so it
			// is already non-null when passed here.
			new HttpPostThread(this, Configure.urlContent, function, data, handler, true).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ArrayList<EditionInfo> listEdition;
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				Gson gson = new Gson();
				// Concatenating with "" turns a null msg.obj into the text "null" rather than
				// throwing.
				listEdition = gson.fromJson(msg.obj + "", new TypeToken<List<EditionInfo>>() {
				}.getType());

				if (listEdition != null && listEdition.size() > 0) {
					adapter = new Adapter_EditionList(Edition_ListActivity.this, listEdition);
					editionList.setAdapter(adapter);
				}
			} else {
				Toast.makeText(getApplicationContext(), msg.obj + "", Toast.LENGTH_SHORT).show();
			}
			// Returning false also lets the Handler's own handleMessage run.
			return false;
		}
	});
}
