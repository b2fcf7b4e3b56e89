package com.king.reading.data;

import com.king.reading.model.WordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of an oral evaluation result: the text read, its score (0 to 100) and its words.
 */
public class LineResult {
	private String sample;
	private String usertext;
	private double score;
	private double integrity;
	private double fluency;
	private double pronunciation;
	private List<WordResult> words = new ArrayList<WordResult>();

	public String getSample() {
		return sample;
	}

	public String getUsertext() {
		return usertext;
	}

	public double getScore() {
		return score;
	}

	public double getIntegrity() {
		return integrity;
	}

	public double getFluency() {
		return fluency;
	}

	public double getPronunciation() {
		return pronunciation;
	}

	public List<WordResult> getWords() {
		return words;
	}

	@Override
	public String toString() {
		return "LineResult [sample=" + sample + ", score=" + score + ", words=" + words + "]";
	}
}
