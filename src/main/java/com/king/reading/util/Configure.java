/*
 * Holds app-wide constants: server endpoints and local storage folders. The server base comes from
 * the system property reading.server, with a built-in fallback. Folders nest as external storage,
 * then kingReading, then Res or Temp, and each ends with a separator so callers append names
 * directly.
 */
package com.king.reading.util;

import android.os.Environment;

import java.io.File;

/**
 * 配置文件
 */

public class Configure {

	// 服务器IP地址
	public static String ipAddress = System.getProperty("reading.server", "http://reading.example/");

	// 登录接口
	public static String queryAccount = "Account.ashx";

	// 获取内容接口
	public static String queryContent = "Query.ashx";

	// 支付接口
	public static String queryPay = "Pay.ashx";

	// 获取用户状态接口
	public static String queryState = "UserState.ashx?unum=";

	// 访问地址
	public static String urlAccount = ipAddress + queryAccount;
	/**
	 * These URLs are concatenated once, when the class initialises, so a later change to ipAddress
	 * does not update them; the base must end with a slash.
	 */
	public static String urlContent = ipAddress + queryContent;
	public static String urlPay = ipAddress + queryPay;
	public static String urlState = ipAddress + queryState;

	/* bug 文件夹 */
	public static final String CRASH_BUG_LOG = "KingReading_Bug_Logs";

	// 录音文件夹
	public static final String FOLDER_RECORD = "record" + File.separator;

	// 根目录
	public static final String ROOT_DIRECTORY = Environment
			.getExternalStorageDirectory() + File.separator;

	// 本地存放路径
	public static final String folder_Root = ROOT_DIRECTORY + "kingReading"
			+ File.separator;

	// 资源路径
	public static final String folder_Res = folder_Root + "Res"
			+ File.separator;

	// 临时文件
	public static final String folder_Temp = folder_Root + "Temp"
			+ File.separator;

	// 课程目录名
	public static final String CATALOGUE_JSON_NAME = "catalogue.json";
	// 三级目录 -- 跟读
	public static final String TERTIARY_FOLLOW_JSON_NAME = "tertiarys_follow.json";
	// 三级目录 -- 角色扮演
	public static final String TERTIARY_ROLEACT_JSON_NAME = "tertiarys_roleAct.json";
	// 角色扮演
	public static final String ROLEACT_JSON_NAME = "roleAct.json";
	// 跟读
	public static final String FOLLOW_JSON_NAME = "follow.json";

	/* 微信账号ID */
	public static final String AppId_WX = "YOUR_WX_APP_ID";

}
