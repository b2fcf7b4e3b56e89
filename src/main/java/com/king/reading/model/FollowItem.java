package com.king.reading.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A word read after the recording, with the words of the reading that its evaluation marks.
 */
public class FollowItem {
    private List<WordResult> highlights = new ArrayList<>();

    public List<WordResult> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<WordResult> highlights) {
        this.highlights = highlights;
    }
}
