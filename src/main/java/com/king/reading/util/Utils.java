package com.king.reading.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.king.reading.common.util.AppHelper;
import com.king.reading.data.RoleAct;
import com.king.reading.data.RoleSelect;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.data.UseInfor;
import com.king.reading.model.WordResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Helpers of the older screens: the preferences they share (one file), network state, input
 * formats, files, titles, role lists, text colouring, the rights read from UseInfo, and the
 * payment report.
 */
public class Utils {
	private static final String PREFERENCES = "kingReading";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** The saved text, or null when none is saved. */
	public static String sharePreGet(Context context, String key) {
		return preferences(context).getString(key, null);
	}

	public static void sharePreSave(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).commit();
	}

	public static boolean sharePreGetBoolean(Context context, String key) {
		return preferences(context).getBoolean(key, false);
	}

	public static void sharePreSaveBoolean(Context context, String key, boolean value) {
		preferences(context).edit().putBoolean(key, value).commit();
	}

	public static void sharePreRemo(Context context, String key) {
		preferences(context).edit().remove(key).commit();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Whether the text has the format: 0 a mobile number (11 digits from 1), 2 a new password (6
	 * to 18 letters and digits, at least one of each), 3 a verify code (4 to 6 digits), 4 a login
	 * password (6 to 18 characters).
	 */
	public static boolean checkFormatting(String text, int flag) {
		if (text == null) {
			return false;
		}
		switch (flag) {
		case 0:
			return text.matches("1\\d{10}");
		case 2:
			return text.matches("[A-Za-z0-9]{6,18}") && text.matches(".*\\d.*") && text.matches(".*[A-Za-z].*");
		case 3:
			return text.matches("\\d{4,6}");
		case 4:
			return text.length() >= 6 && text.length() <= 18;
		default:
			return false;
		}
	}

	/** "<stair title> <secondary title>", leaving out a missing part. */
	public static String organizeTitle(Stair stair, Secondary secondary) {
		StringBuilder title = new StringBuilder();
		if (stair != null && stair.getTitle() != null) {
			title.append(stair.getTitle());
		}
		if (secondary != null && secondary.getTitle() != null) {
			title.append(title.length() > 0 ? " " : "").append(secondary.getTitle());
		}
		return title.toString();
	}

	/**
	 * A title in two parts for two lines: "Unit 1 Hello!" gives "Unit 1" and "Hello!"; a title
	 * without a number gives itself and "".
	 */
	public static String[] clipTitleString(String title) {
		if (title == null) {
			return new String[]{"", ""};
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\S*\\s*\\d+)\\s+(.*)$").matcher(title.trim());
		if (m.matches()) {
			return new String[]{m.group(1), m.group(2)};
		}
		return new String[]{title, ""};
	}

	/** The first file in the folder whose name ends with the suffix, or null. */
	public static String getFilePathBySuffix(String dir, String suffix) {
		File[] files = new File(dir).listFiles();
		if (files == null) {
			return null;
		}
		java.util.Arrays.sort(files);
		for (File file : files) {
			if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT))) {
				return file.getAbsolutePath();
			}
		}
		return null;
	}

	/** The file's text (UTF-8), or null when it cannot be read. */
	public static String ReadFile(String path) {
		try (InputStream in = new FileInputStream(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	public static void createFileDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/** Makes the folder and a .nomedia file in it, so its pictures stay out of the gallery. */
	public static void createNomedia(String path) {
		createFileDirectory(path);
		File nomedia = new File(path, ".nomedia");
		try {
			if (!nomedia.exists()) {
				nomedia.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** A fraction as a whole percent: 0.456 gives "45%". */
	public static String getPercentString(double fraction) {
		if (Double.isNaN(fraction) || Double.isInfinite(fraction)) {
			fraction = 0;
		}
		return (int) (Math.max(0, Math.min(1, fraction)) * 100) + "%";
	}

	public static boolean checkMd5(String expected, String actual) {
		return expected != null && actual != null && expected.equalsIgnoreCase(actual);
	}

	/** The file's MD5 in lower-case hex, or null when it cannot be read. */
	public static String getFileMD5String(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				md5.update(buffer, 0, n);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : md5.digest()) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** The roles of a role play, each once, in the order they first speak. */
	public static List<RoleSelect> getRoleList(List<RoleAct> roleActs) {
		List<RoleSelect> roles = new ArrayList<RoleSelect>();
		if (roleActs != null) {
			for (RoleAct act : roleActs) {
				RoleSelect role = new RoleSelect(act.getRole());
				if (!roles.contains(role)) {
					roles.add(role);
				}
			}
		}
		return roles;
	}

	/** Shows "<role>: <lines>" with the line at idx in the app's green. */
	public static void setRoleActTextColor(TextView view, RoleAct roleAct, int idx) {
		StringBuilder text = new StringBuilder(roleAct.getRole()).append(":");
		int start = -1, end = -1;
		for (int i = 0; i < roleAct.getElements().size(); i++) {
			text.append(" ");
			if (i == idx) {
				start = text.length();
			}
			text.append(roleAct.getElements().get(i).getText());
			if (i == idx) {
				end = text.length();
			}
		}
		SpannableString span = new SpannableString(text);
		if (start >= 0) {
			span.setSpan(new ForegroundColorSpan(Color.rgb(0x2b, 0xb8, 0x6a)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		view.setText(span);
	}

	/** Colours the words of the view's text by their scores. */
	public static void setViewTextColor(TextView view, List<WordResult> words) {
		AppHelper.highlightWords(view, words);
	}

	/** The number of sections open for the function (1 reading, 2 listening, 3 learning); -1 all. */
	public static int getPermissionNum(int type, List<UseInfor> useInfors) {
		int num = 0;
		if (useInfors != null) {
			for (UseInfor info : useInfors) {
				if (info.getFunctionID() == type) {
					if (info.getNum() < 0) {
						return -1;
					}
					num = Math.max(num, info.getNum());
				}
			}
		}
		return num;
	}

	/** Whether the section (group, child) of the catalogue is open for the function. */
	public static boolean permissionsControl(int type, List<UseInfor> useInfors, List<Stair> stairs, int group, int child) {
		int num = getPermissionNum(type, useInfors);
		if (num < 0) {
			return true;
		}
		int index = child;
		for (int i = 0; i < group && i < stairs.size(); i++) {
			index += stairs.get(i).getSecondaries().size();
		}
		return index < num;
	}

	/** The last page the reader may turn to: the end of the num-th section (-1: the last page). */
	public static int getEndPage(Context context, int num, List<Stair> stairs) {
		int end = 0;
		int index = 0;
		for (Stair stair : stairs) {
			for (Secondary secondary : stair.getSecondaries()) {
				if (num < 0 || index < num) {
					end = Math.max(end, secondary.getEndPage());
				}
				index++;
			}
			if (num < 0) {
				end = Math.max(end, stair.getEndPage());
			}
		}
		return end;
	}

	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Reports a payment's outcome ("0001" paid, "0002" failed) to the server; the handler then gets
	 * ALI_PAY_CHECK_RESULT with {"Success":..,"UseInfo":..} as JSON text.
	 */
	public static void paySuccess(final Handler handler, String orderId, String code) {
		try {
			JSONObject data = new JSONObject();
			data.put("OrderID", orderId);
			data.put("Code", code);
			Handler reply = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					JSONObject result = new JSONObject();
					try {
						result.put("Success", msg.what == 0);
						result.put("UseInfo", msg.what == 0 ? new JSONObject(String.valueOf(msg.obj)).optString("UseInfo") : "");
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message answer = handler.obtainMessage(HandlerStrings.ALI_PAY_CHECK_RESULT, result.toString());
					handler.sendMessage(answer);
					return true;
				}
			});
			new HttpPostThread(com.king.reading.App.getInstance(), Configure.urlPay, "PaySuccess", data, reply, false).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
