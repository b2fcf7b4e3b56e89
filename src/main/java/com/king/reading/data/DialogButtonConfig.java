package com.king.reading.data;

/**
 * A tap area of a page (x, y, width and height as fractions of the page) with the sound it plays
 * (a path below the course folder) and its text, read from the page's xml by XmlOperate.
 */
public class DialogButtonConfig {
	private float x, y, width, height;
	private String soundFilePath;
	private String text;

	public DialogButtonConfig(float x, float y, float width, float height, String soundFilePath, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.soundFilePath = soundFilePath;
		this.text = text;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getSoundFilePath() {
		return soundFilePath;
	}

	public String getText() {
		return text;
	}

	/** Whether the point (as fractions of the page) lies in this area. */
	public boolean contains(float fx, float fy) {
		return fx >= x && fx <= x + width && fy >= y && fy <= y + height;
	}

	@Override
	public String toString() {
		return "DialogButtonConfig [x=" + x + ", y=" + y + ", width=" + width + ", height=" + height
				+ ", soundFilePath=" + soundFilePath + ", text=" + text + "]";
	}
}
