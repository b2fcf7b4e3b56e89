/*
 * Event carrying a word list. setWords copies its argument, so the caller's later changes don't
 * reach the event, but getWords returns the held list itself.
 */
package com.king.reading.model;

import com.king.reading.ddb.Word;

import java.util.ArrayList;
import java.util.List;

public class ListenWordsEvent {

    private List<Word> words = new ArrayList<>();

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = new ArrayList<>(words);
    }

    @Override
    public String toString() {
        return "EventMessageListenWords{" +
                "results=" + words +
                '}';
    }
}
