package com.king.reading.data;

import com.king.reading.model.WordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of an oral evaluation result: the text read, its score (0 to 100) and its words.
 */
public class LineResult {
	private String sample;
	private double score;
	private List<WordResult> words = new ArrayList<WordResult>();

	public double getScore() {
		return score;
	}

	public List<WordResult> getWords() {
		return words;
	}

	@Override
	public String toString() {
		return "LineResult [sample=" + sample + ", score=" + score + ", words=" + words + "]";
	}
}
