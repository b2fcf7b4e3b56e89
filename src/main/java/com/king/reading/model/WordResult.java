package com.king.reading.model;

/**
 * One word of an evaluated reading and its score (0 to 10).
 */
public class WordResult {
    private String text = "";
    private int score;

    public WordResult() {
    }

    public WordResult(String text, int score) {
        this.text = text;
        this.score = score;
    }

    public String getText() {
        return text;
    }

    public int getScore() {
        return score;
    }
}
