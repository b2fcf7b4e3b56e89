/*
 * Integer codes that callers put in Message.what so a Handler can tell which event a message
 * reports, as DialogUtil does with the ROLE_ACT_, OPEN_VIP_PERMISSION and DOWNLOAD_NOT_WIFI codes.
 */
package com.king.reading.util;

/**
 * All 38 values share the 0x00100000 base and are distinct, and none equals 0, -1 or 101, the what
 * values HttpPostThread sends, so the two kinds never coincide. The low part is hexadecimal, so
 * 0x00100010 is the base plus sixteen, not ten. Declaration order is not numeric order
 * (INTERRUPT_READING_ALL_PAGE at 0x00100005 comes before READING_TURN_PAGE at 0x00100004), so a
 * new value must be checked against the whole list.
 */
public class HandlerStrings {
	public static final int PAGELAYOUT_DRAW_FRAME = 0x00100001;
	public static final int PAGELAYOUT_REMOVE_FRAME = 0x00100002;
	public static final int AUTO_READING_ALL_PAGE = 0x00100003;
	public static final int INTERRUPT_READING_ALL_PAGE = 0x00100005;
	public static final int READING_TURN_PAGE = 0x00100004;
	public static final int TURNTO_TERTIARY_CATALAGUE = 0x00100010;
	public static final int CLOSE_TERTIARY_CATALAGUE = 0x00100011;
	public static final int FOLLOW_PLAYBACK_RECORD = 0x00100020;
	public static final int FOLLOW_AUTO_PLAY_SOUND = 0x00100021;
	public static final int FOLLOW_AUTO_RECORD_VOICE = 0x00100022;
	public static final int FOLLOW_EVALUATE_FINISH = 0x00100023;
	public static final int FOLLOW_PLAY_SOUND = 0x00100018;
	public static final int FOLLOW_RECORD_VOICE = 0x00100019;
	public static final int FOLLOW_SET_POSITION = 0x00100028;
	public static final int FOLLOW_AUTO_PLAY_NEXT = 0x00100031;
	public static final int FOLLOW_AUTO_PLAY_STOP = 0x00100032;
	public static final int FOLLOW_SHOW_EVALUATE_DIALOG = 0x00100033;
	public static final int FOLLOW_CANCEL_EVALUATE_DIALOG = 0x00100034;
	public static final int FOLLOW_EVALUATE_ERROR = 0x00100035;
	public static final int LISTEN_GET_SECONDARY = 0x00100008;
	public static final int LISTEN_PLAY_SELECTED_SOUND = 0x00100007;
	public static final int LISTEN_GET_READING_CONFIG = 0x00100006;
	public static final int LISTEN_STOP_PLAY_SOUND = 0x00100009;
	public static final int ROLE_ACT_GET_SELECT_ROLE = 0X00100012;
	public static final int ROLE_ACT_START_ACTION = 0X00100013;
	public static final int ROLE_ACT_EXIT = 0X00100014;
	public static final int ROLE_ACT_RESTART = 0X00100015;
	public static final int ROLE_ACT_CONTINUE = 0X00100016;
	public static final int ROLE_ACT_INIT_VIEW = 0X00100027;
	public static final int ROLE_ACT_FINISH = 0X00100017;
	public static final int ROLE_ACT_START_RECORD = 0X00100030;
	public static final int LISTEN_GET_SELECTED = 0x00100024;
	public static final int ALI_SDK_PAY_FLAG = 0x00100025;
	public static final int ALI_PAY_CHECK_RESULT = 0x00100026;
	public static final int OPEN_VIP_PERMISSION = 0x00100029;
	public static final int DOWNLOAD_NOT_WIFI = 0x00100038;
	public static final int DOWNLOAD_START_UNZIP = 0x00100036;
	public static final int DOWNLOAD_UNZIP_RESULT = 0x00100037;
}
