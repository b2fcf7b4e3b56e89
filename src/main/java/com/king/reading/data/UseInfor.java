package com.king.reading.data;

/**
 * One right of the user, from the "UseInfo" the server answers at login: for a function (1
 * reading, 2 listening, 3 learning) the number of catalogue sections open to the user, counted
 * from the first (-1: all), until EndDate.
 */
public class UseInfor {
	private int FunctionID;
	private int Num;
	private String EndDate;

	public int getFunctionID() {
		return FunctionID;
	}

	public int getNum() {
		return Num;
	}

	@Override
	public String toString() {
		return "UseInfor [FunctionID=" + FunctionID + ", Num=" + Num + ", EndDate=" + EndDate + "]";
	}
}
