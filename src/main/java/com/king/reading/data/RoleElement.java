package com.king.reading.data;

/**
 * One line of a role play: its text, its sound (a path below the resource folder) and the score
 * the reader got for it (0 until read).
 */
public class RoleElement {
	private String Text;
	private String Sound;
	private int Score;

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getSound() {
		return Sound;
	}

	public void setSound(String sound) {
		Sound = sound;
	}

	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	@Override
	public String toString() {
		return "RoleElement [Text=" + Text + ", Sound=" + Sound + ", Score=" + Score + "]";
	}
}
