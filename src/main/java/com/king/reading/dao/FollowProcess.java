package com.king.reading.dao;

import android.content.Context;

import com.king.reading.data.Follow;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * The saved follow-reading records (one per user, tertiary and sentence) in the shared database.
 */
public class FollowProcess {
	private DbUtils dbUtils = null;

	public FollowProcess(Context context) {
		dbUtils = DataBaseConfig.getDataBaseConfig(context).getdb();
	}

	/** The user's records of the tertiary; null when none was ever saved. */
	public List<Follow> get(int tertiaryID, String userName) {
		try {
			return dbUtils.findAll(Selector.from(Follow.class).where("parentID", "=", tertiaryID).and("userName", "=", userName));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Saves the record, replacing the one saved for the same sentence. */
	public void update(Follow follow) {
		try {
			Follow saved = dbUtils.findFirst(Selector.from(Follow.class).where("parentID", "=", follow.getParentID())
					.and("userName", "=", follow.getUserName()).and("Text", "=", follow.getText()));
			follow.setId(saved == null ? 0 : saved.getId());
			dbUtils.saveOrUpdate(follow);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
