/*
 * Holds one entry with a title, a page range and a list of Secondary children. Its selection state
 * is computed from those children, and setting it pushes the value down to every child.
 */
package com.king.reading.data;

import java.util.ArrayList;
import java.util.List;

public class Stair {
	private int ID;
	private String Title;
	private int StartPage;
	private int EndPage;
	/**
	 * Written by setSelected and shown by toString, but isSelected does not read it.
	 */
	private boolean selected = false;
	private List<Secondary> Secondaries = new ArrayList<Secondary>();
	
	public Stair() {
		super();
	}
	
	public Stair(int iD, String title, int startPage, int endPage,
			List<Secondary> secondaries) {
		super();
		ID = iD;
		Title = title;
		StartPage = startPage;
		EndPage = endPage;
		// Keeps the caller's list itself, while setSecondaries stores a copy.
		Secondaries = secondaries;
	}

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
	
	/**
	 * True only when every child is selected: with 3 children and 2 selected, 2 != 3 gives false.
	 * An empty list gives 0 == 0, so true.
	 */
	public boolean isSelected() {
		int selectedNum = 0;
		for(int i=0;i<Secondaries.size();i++){
			if(Secondaries.get(i).isSelected()) selectedNum++;
		}
		return selectedNum==Secondaries.size();
	}

	public void setSelected(boolean selected) {
		// Sets each child to the same value, so a later isSelected returns that value whenever the
		// list is not empty.
		this.selected = selected;
		setSecondariesSelected(selected);
	}


	public List<Secondary> getSecondaries() {
		return Secondaries;
	}


	public void setSecondaries(List<Secondary> secondaries) {
		// The copy means later changes to the caller's list do not affect this entry.
		Secondaries = new ArrayList<Secondary>(secondaries);
	}
	
	
	public void setSecondariesSelected(boolean b){
		for(int i=0;i<Secondaries.size();i++){
			Secondaries.get(i).setSelected(b);
		}
	}

	@Override
	public String toString() {
		return "Stair [ID=" + ID + ", Title=" + Title + ", StartPage="
				+ StartPage + ", EndPage=" + EndPage + ", selected="
				+ selected + ", Secondaries=" + Secondaries + "]";
	}
	
	
}
