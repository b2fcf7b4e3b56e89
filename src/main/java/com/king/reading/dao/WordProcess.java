/*
 * Keeps each word score of a sentence as a WordRecord row, keyed by tertiary ID, user name and
 * sentence text, plus a position column. update deletes that key's rows and saves the words with
 * their list index as position. get reads the rows back sorted by position as WordResults, so a
 * saved list comes back in its order. DbException is printed, never thrown.
 */
package com.king.reading.dao;

import android.content.Context;

import com.king.reading.model.WordResult;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * The word scores of the last evaluated reading of each sentence, per user and tertiary.
 */
public class WordProcess {
	private DbUtils dbUtils = null;

	/** One scored word of a sentence. */
	@Table(name = "WordRecord")
	public static class WordRecord {
		@Id
		private int id;
		private int parentID;
		private String userName;
		private String sentence;
		private int position;
		private String word;
		private int score;
	}

	public WordProcess(Context context) {
		dbUtils = DataBaseConfig.getDataBaseConfig(context).getdb();
	}

	/** The words of the sentence in order; empty when none was saved. */
	public List<WordResult> get(int tertiaryID, String userName, String sentence) {
		// Created before the query so the caller gets an empty list, not null, when nothing
		// matches or the query fails.
		List<WordResult> words = new ArrayList<WordResult>();
		try {
			List<WordRecord> records = dbUtils.findAll(Selector.from(WordRecord.class).where("parentID", "=", tertiaryID)
					.and("userName", "=", userName).and("sentence", "=", sentence).orderBy("position"));
			if (records != null) {
				for (WordRecord record : records) {
					words.add(new WordResult(record.word, record.score));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return words;
	}

	/** Replaces the saved words of the sentence. */
	public void update(int tertiaryID, String userName, String sentence, List<WordResult> words) {
		try {
			// Deleting first leaves no stale words behind: replacing five words with three would
			// otherwise keep positions 3 and 4.
			dbUtils.delete(WordRecord.class, WhereBuilder.b("parentID", "=", tertiaryID)
					.and("userName", "=", userName).and("sentence", "=", sentence));
			// Only DbException is caught, so a null words list throws to the caller; an empty list
			// just clears the sentence.
			for (int i = 0; i < words.size(); i++) {
				WordRecord record = new WordRecord();
				record.parentID = tertiaryID;
				record.userName = userName;
				record.sentence = sentence;
				record.position = i;
				record.word = words.get(i).getText();
				record.score = words.get(i).getScore();
				dbUtils.save(record);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
