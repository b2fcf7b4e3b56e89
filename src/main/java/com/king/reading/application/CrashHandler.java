/*
 * Installs itself as the process-wide default uncaught-exception handler through the lazily made
 * singleton and init. On a crash it writes the time, thread name and stack trace to a new
 * timestamped file, then passes the exception on to the default handler that init replaced.
 */
package com.king.reading.application;

import android.content.Context;
import android.util.Log;

import com.king.reading.util.Configure;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to a log file under the app's folder (Configure.CRASH_BUG_LOG),
 * then hands it to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// Read before replacing, so uncaughtException can hand the crash on afterwards.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		File dir = new File(Configure.folder_Root, Configure.CRASH_BUG_LOG);
		dir.mkdirs();
		// Locale.ROOT keeps the stamp's digits the same on any device language; names come out as
		// crash-YYYY-MM-DD-HH-mm-ss.log.
		String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ROOT).format(new Date());
		try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
			out.println(time + " " + thread.getName());
			ex.printStackTrace(out);
		} catch (Exception e) {
			// A write failure is only logged; the crash still goes on to the earlier handler
			// below.
			Log.e(TAG, "cannot write the crash log", e);
		}
		// Null when no default handler existed at init; then nothing further runs here.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
