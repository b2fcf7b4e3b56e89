/*
 * Holds one evaluated word with its score, and fromEvaluation builds the list of them by walking
 * every line of an evaluation JSON in order and taking each word's text and score.
 */
package com.king.reading.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    public void setText(String text) {
        this.text = text;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The words of every line of an oral evaluation result
     * ({"lines":[{..., "words":[{"text","score"}]}]}); an empty list for a null or unreadable one.
     */
    public static List<WordResult> fromEvaluation(String json) {
        List<WordResult> results = new ArrayList<>();
        // A null result gives an empty list without trying to parse.
        if (json == null) {
            return results;
        }
        try {
            // optJSONArray returns null for a missing key, so the loop conditions end at once when
            // lines or a line's words are absent.
            JSONArray lines = new JSONObject(json).optJSONArray("lines");
            for (int i = 0; lines != null && i < lines.length(); i++) {
                JSONArray words = lines.getJSONObject(i).optJSONArray("words");
                for (int j = 0; words != null && j < words.length(); j++) {
                    JSONObject word = words.getJSONObject(j);
                    // The score is rounded to the nearest whole number: 7.5 becomes 8 and 7.4
                    // becomes 7; a missing score counts as 0 and a missing text as the empty
                    // string.
                    results.add(new WordResult(word.optString("text"), (int) Math.round(word.optDouble("score", 0))));
                }
            }
        } catch (JSONException e) {
            // Clearing drops the words read before the failure, so a malformed result gives an
            // empty list rather than a partial one.
            results.clear();
        }
        return results;
    }

    @Override
    public String toString() {
        // Renders as text and score joined by a colon, for example cat:8.
        return text + ":" + score;
    }
}
