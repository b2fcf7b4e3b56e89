package com.king.reading.data;

import java.util.ArrayList;
import java.util.List;

/**
 * An oral evaluation result ({"lines":[...]}) as VoiceEvaluate parses it.
 */
public class EvaluateResult {
	private List<LineResult> lines = new ArrayList<LineResult>();

	public List<LineResult> getLines() {
		return lines;
	}

	@Override
	public String toString() {
		return "EvaluateResult [lines=" + lines + "]";
	}
}
