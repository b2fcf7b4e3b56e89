/*
 * Runs as a background thread: the caller constructs it with the course info, a result handler and
 * an optional folder name, then starts it. Each archive entry's target path is checked to lie
 * inside Res before anything is written. A failed check throws, which ends extraction and is
 * reported like any other exception, and files already written stay in place.
 */
package com.king.reading.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.king.reading.data.CourseInfo2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**
 * Checks the zip against info's MD5, then extracts it under Res. Sends one DOWNLOAD_UNZIP_RESULT
 * message with info as obj: arg1 1 on success, 0 on MD5 mismatch, -1 on any exception.
 */
public class Check_UnZip extends Thread {
	private Handler handler;
	private CourseInfo2 info;
	private String unzipTo;
	private final int BUFFER_SIZE = 2048;

	public Check_UnZip(CourseInfo2 info, Handler handler, String unzipTo)
			throws ZipException, IOException {
		super();
		this.info = info;
		this.handler = handler;
		this.unzipTo = unzipTo;
	}

	@Override
	public void run() {
		Message msg = new Message();
		File file = new File(info.getZipPath());
		try {
			boolean resultMd5 = Utils.checkMd5(info.getMD5(),
					Utils.getFileMD5String(file));

			if (resultMd5) {

				ZipInputStream zipIn = new ZipInputStream(new FileInputStream(
						file));
				try {
				ZipEntry entry = zipIn.getNextEntry();
				String unZipFileName = entry.getName();

				while (entry != null) {// 解压到Res
					String filePath = null;
					// With unzipTo set, the first entry's name is replaced wherever it appears,
					// e.g. first entry "C1/" and unzipTo "C9/" send "C1/2/a.mp3" to
					// Res/C9/2/a.mp3.
					if(unzipTo == null){
						 filePath = Configure.folder_Res + entry.getName();
					}else {
						 filePath = Configure.folder_Res
					 			+ entry.getName().replace(unZipFileName, unzipTo);
					}

					ensureInsideRes(filePath);

					if (!entry.isDirectory()) {
						extractFile(zipIn, filePath);
					} else {
						File dir = new File(filePath);
						dir.mkdirs();
					}
					zipIn.closeEntry();
					entry = zipIn.getNextEntry();
				}

				// The recorded folder name is unzipTo when given, otherwise the first entry's
				// name.
				info.setUnzipFileName(unzipTo == null ? unZipFileName : unzipTo);
				} finally {
					zipIn.close();
				}
				msg.what = HandlerStrings.DOWNLOAD_UNZIP_RESULT;
				msg.arg1 = 1;
				msg.obj = info;
				handler.sendMessage(msg);
			} else {// MD5校验不通过
				msg.what = HandlerStrings.DOWNLOAD_UNZIP_RESULT;
				msg.arg1 = 0;
				msg.obj = info;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = HandlerStrings.DOWNLOAD_UNZIP_RESULT;
			msg.arg1 = -1;
			msg.obj = info;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Canonical paths resolve ".." and links; appending the separator stops a sibling such as
	 * Res2/x from passing the prefix test, while Res itself is allowed.
	 */
	private static void ensureInsideRes(String filePath) throws IOException {
		String basePath = new File(Configure.folder_Res).getCanonicalPath();
		String targetPath = new File(filePath).getCanonicalPath();
		if (!targetPath.equals(basePath)
				&& !targetPath.startsWith(basePath + File.separator)) {
			throw new ZipException("Entry is outside of the target dir: "
					+ filePath);
		}
	}

	/**
	 * Creates or overwrites the file, so its parent folder must already exist, for example from an
	 * earlier directory entry; otherwise FileOutputStream throws and the run reports -1.
	 */
	private void extractFile(ZipInputStream zipIn, String filePath)
			throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(filePath));
		Log.i("Check_UnZip", "" + bos);
		byte[] bytesIn = new byte[BUFFER_SIZE];
		int read = 0;
		try {
			while ((read = zipIn.read(bytesIn)) != -1) {
				bos.write(bytesIn, 0, read);
			}
		} finally {
			bos.close();
		}
	}
}
