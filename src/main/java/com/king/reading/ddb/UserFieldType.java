/*
 * Maps user profile fields to fixed int codes 0 to 7; toString gives name and code, such as
 * School:2.
 */
package com.king.reading.ddb;

public enum UserFieldType { 
	Nickname(0),
	AvatarURL(1),
	School(2),
	GradeName(3),
	ClassName(4),
	UsingBook(5),
	Province(6),
	City(7),;

	private final int value;

	private UserFieldType(int value) {
		this.value = value;
	}

	public int value() {
		return this.value;
	}

	public String toString() {
		return this.name() + ":" + this.value;
	}

	/**
	 * Linear scan of all constants; an unknown code such as 8 returns null.
	 */
	public static UserFieldType convert(int value) {
		UserFieldType[] enumArray = UserFieldType.values();
		for (UserFieldType e : enumArray) {
			if (e.value() == value) {
				return e;
			}
		}
		return null;
	}
}
