package com.king.reading.data;

/**
 * A tertiary entry of a Secondary: one follow-reading page or one role play, with its folder
 * named by its ID. Equal by ID.
 */
public class Tertiary {
	private int ID;
	private String Title;
	private String Img;
	private int StartPage;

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

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public int getStartPage() {
		return StartPage;
	}

	public void setStartPage(int startPage) {
		StartPage = startPage;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Tertiary && ID == ((Tertiary) o).ID;
	}

	@Override
	public int hashCode() {
		return ID;
	}

	@Override
	public String toString() {
		return "Tertiary [ID=" + ID + ", Title=" + Title + ", Img=" + Img + ", StartPage=" + StartPage + "]";
	}
}
