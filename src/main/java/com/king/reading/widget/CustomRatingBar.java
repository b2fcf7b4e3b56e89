package com.king.reading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five stars for a score of 0 to 100: setRating1 in half stars (a role play's average),
 * setRating2 in whole stars (one sentence).
 */
public class CustomRatingBar extends RatingBar {

	public CustomRatingBar(Context context) {
		this(context, null);
	}

	public CustomRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.ratingBarStyleSmall);
		setNumStars(5);
		setMax(10);
		setStepSize(0.5f);
		setIsIndicator(true);
	}

	public void setRating1(float score) {
		setRating(Math.round(clamp(score) / 10f) / 2f);
	}

	public void setRating2(float score) {
		setRating((int) (clamp(score) / 20f));
	}

	private static float clamp(float score) {
		return Float.isNaN(score) ? 0 : Math.max(0, Math.min(100, score));
	}
}
