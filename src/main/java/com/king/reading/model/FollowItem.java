package com.king.reading.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A word read after the recording, with the words of the reading that its evaluation marks, the
 * score of the reading (0 to 100, -1 until it is scored) and the file the reading was recorded to.
 */
public class FollowItem {
    private String word = "";
    private float score = -1f;
    private String recordPath;
    private List<WordResult> highlights = new ArrayList<>();

    public FollowItem() {
    }

    public FollowItem(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean isScored() {
        return score >= 0;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public List<WordResult> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<WordResult> highlights) {
        this.highlights = highlights;
    }

    @Override
    public String toString() {
        return "FollowItem{word='" + word + "', score=" + score + ", highlights=" + highlights + "}";
    }
}
