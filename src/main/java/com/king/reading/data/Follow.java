package com.king.reading.data;

import com.king.reading.model.WordResult;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * One follow-reading sentence: its text and sound (a path below the resource folder) from
 * follow.json, the reader's saved record (score, counts, the recording) kept by FollowProcess, and
 * the state of its three buttons while the screen is open: sound (s: 0 idle, 1 playing, 2
 * paused), record (r: 0 idle, 1 recording) and playback (p: 0 idle, 1 playing), each with its
 * progress. Equal by text.
 */
@Table(name = "Follow")
public class Follow {
	@Id
	private int id;
	private int parentID;
	private String userName;
	private String Text;
	private String Sound;
	/** Below 0 while the sentence has not been scored. */
	private float score = -1;
	private int playCount;
	private int recordCount;
	/** The reader's last recording, if one was kept. */
	private String recordPath;

	private transient List<WordResult> words;
	private transient int sState, rState, pState;
	private transient int sMaxProgress = 100, sCurProgress;
	private transient int rMaxProgress = 100, rCurProgress;
	private transient int pMaxProgress = 100, pCurProgress;

	public String getText() {
		return Text;
	}

	public String getSound() {
		return Sound;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public String getRecordPath() {
		return recordPath;
	}

	public void setRecordPath(String recordPath) {
		this.recordPath = recordPath;
	}

	public List<WordResult> getWords() {
		return words;
	}

	public void setWords(List<WordResult> words) {
		this.words = words;
	}

	public int getsState() {
		return sState;
	}

	public void setsState(int sState) {
		this.sState = sState;
	}

	public int getrState() {
		return rState;
	}

	public void setrState(int rState) {
		this.rState = rState;
	}

	public int getpState() {
		return pState;
	}

	public void setpState(int pState) {
		this.pState = pState;
	}

	public int getsMaxProgress() {
		return sMaxProgress;
	}

	public void setsMaxProgress(int sMaxProgress) {
		this.sMaxProgress = sMaxProgress;
	}

	public int getsCurProgress() {
		return sCurProgress;
	}

	public void setsCurProgress(int sCurProgress) {
		this.sCurProgress = sCurProgress;
	}

	public int getrMaxProgress() {
		return rMaxProgress;
	}

	public void setrMaxProgress(int rMaxProgress) {
		this.rMaxProgress = rMaxProgress;
	}

	public int getrCurProgress() {
		return rCurProgress;
	}

	public void setrCurProgress(int rCurProgress) {
		this.rCurProgress = rCurProgress;
	}

	public int getpMaxProgress() {
		return pMaxProgress;
	}

	public void setpMaxProgress(int pMaxProgress) {
		this.pMaxProgress = pMaxProgress;
	}

	public int getpCurProgress() {
		return pCurProgress;
	}

	public void setpCurProgress(int pCurProgress) {
		this.pCurProgress = pCurProgress;
	}

	/** Takes over the saved row's key, so saving again replaces it. */
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Follow && Text != null && Text.equals(((Follow) o).Text);
	}

	@Override
	public int hashCode() {
		return Text == null ? 0 : Text.hashCode();
	}

	@Override
	public String toString() {
		return "Follow [Text=" + Text + ", Sound=" + Sound + ", score=" + score + ", playCount=" + playCount
				+ ", recordCount=" + recordCount + "]";
	}
}
