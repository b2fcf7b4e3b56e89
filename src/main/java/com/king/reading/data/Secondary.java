package com.king.reading.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A section (unit) of a Stair in catalogue.json: its page range, a picture (a path below the
 * resource folder) and its tertiary entries (follow-reading pages and role plays).
 */
public class Secondary {
	private int ID;
	private String Title;
	private int StartPage;
	private int EndPage;
	private String Img;
	private List<Tertiary> Tertiaries = new ArrayList<Tertiary>();
	private boolean selected = false;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public int getStartPage() {
		return StartPage;
	}

	public void setStartPage(int startPage) {
		StartPage = startPage;
	}

	public int getEndPage() {
		return EndPage;
	}

	public void setEndPage(int endPage) {
		EndPage = endPage;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public List<Tertiary> getTertiaries() {
		return Tertiaries;
	}

	public void setTertiaries(List<Tertiary> tertiaries) {
		Tertiaries = tertiaries;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return "Secondary [ID=" + ID + ", Title=" + Title + ", StartPage=" + StartPage
				+ ", EndPage=" + EndPage + ", Img=" + Img + ", Tertiaries=" + Tertiaries + "]";
	}
}
