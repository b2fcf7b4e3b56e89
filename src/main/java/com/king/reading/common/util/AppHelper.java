/*
 * Static helpers for the reading app: coloring scored words in a TextView, throttling clicks,
 * showing a one-button dialog, resolving app folders on external storage, dialing a number,
 * checking for root signs, running a process and copying files. highlightWords keeps a working
 * copy of the text in which each matched word is overwritten with '#' characters, so a repeated
 * word is found at its next occurrence. isRapidClick shares one static timestamp with every
 * caller, and showDialog consults it too. The folder getters create the folder when needed and
 * return the File either way, while copyFile and execCommand report failures only by a stack trace
 * or a null result.
 */
package com.king.reading.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.king.reading.R;
import com.king.reading.model.WordResult;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明: 常用方法
 *
 *****************************************/
public class AppHelper {

    /**
     * Colors each non-empty word from wordResults in the trimmed text: a score below 6 is red,
     * below 8 uses the title black color, and anything else uses the title green color; a word
     * that is not found is skipped.
     */
    public static void highlightWords(TextView tvText, List<WordResult> wordResults) {
        Log.d("wordResults", "wordResults=" + wordResults);
        String content = tvText.getText().toString().trim();
        // builder keeps the original trimmed text while content gets masked, and each mask is as
        // long as the text it replaces, so offsets found in content stay valid for builder.
        SpannableString builder = new SpannableString(tvText.getText().toString().trim());
        for (int i = 0; i < wordResults.size(); i++) {
            if (!wordResults.get(i).getText().equals("")) {
                wordResults.get(i).getText();
                int start = content.indexOf(wordResults.get(i).getText());
                if (start != -1) {
                    int end = start + wordResults.get(i).getText().length();
                    // The end of the text counts as a following space. For example, with "cat sat"
                    // and the word "cat", start is 0 and end is 3, and the next character is " ",
                    // so content becomes "### sat" and a later "cat" match would look past it.
                    String afterChar = end < content.length() ? content.substring(end, end + 1) : " ";
                    String replaceStr;
                    if (afterChar.equals(" ")) {
                        replaceStr = buildHashMask(end - start);
                        // replaceFirst treats the word as a regular expression, so the first regex
                        // match is the part that is masked.
                        content = content.replaceFirst(wordResults.get(i).getText(), replaceStr);
                    } else {
                        // When the word is followed by a non-space character, the colored span is
                        // widened by one character to cover it.
                        end++;
                        replaceStr = buildHashMask(end - start + 1);
                        content = content.replaceFirst(wordResults.get(i).getText() + "1", replaceStr);
                    }

                    // For example, a score of 5 is red, 7 is black and 9 is green; the colors come
                    // from the TextView's own resources.
                    if (wordResults.get(i).getScore() < 6) {
                        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Log.d("wordResults", "word=" + wordResults.get(i).getText() + ",score=" + wordResults.get(i).getScore());
                    } else if (wordResults.get(i).getScore() < 8) {
                        builder.setSpan(new ForegroundColorSpan(tvText.getContext().getResources().getColor
                                (R.color.text_title_black)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Log.d("wordResults", "word=" + wordResults.get(i).getText() + ",score=" + wordResults
                                .get(i).getScore());
                    } else {
                        builder.setSpan(new ForegroundColorSpan(tvText.getContext().getResources().getColor
                                (R.color.text_title_green)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Log.d("wordResults", "word=" + wordResults.get(i).getText() + ",score=" + wordResults
                                .get(i).getScore());
                    }
                }
            }
        }
        // The TextView ends up showing the trimmed text, so leading and trailing whitespace from
        // the original is dropped.
        tvText.setText(builder);
    }

    /**
     * Returns length '#' characters, for example 3 gives "###"; zero or a negative length gives an
     * empty string.
     */
    public static String buildHashMask(int length) {
        String hashStr = "";
        for (int i = 0; i < length; i++) {
            hashStr += "#";
        }
        return hashStr;
    }

    /**
     * Time of the last accepted click, in epoch milliseconds; it starts at 0, so the first call is
     * always accepted.
     */
    private static long lastClickTime;

    /**
     * Returns true when less than 1000 ms have passed since the last accepted call. Only accepted
     * calls move the timestamp, so rejected calls do not extend the window. Because the method is
     * synchronized, two threads cannot both be accepted in the same instant.
     */
    public static synchronized boolean isRapidClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

    public static void showDialog(Context context, String msg, final DialogInterface.OnClickListener listener) {
        // An accepted check here also records a click, and a click handler that already called
        // isRapidClick just before will make this call return without showing anything.
        if (isRapidClick()) {
            return;
        }
        // The dialog cannot be cancelled and has an empty title; OK dismisses it first and then
        // forwards to the listener, if one was given.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("").setMessage(msg).setPositiveButton(R.string.str_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                }).show();
    }

    /**
     * Resolves <external storage>/<app name>/log. Both branches return the same File, so the
     * result does not tell whether the folder exists.
     */
    public static File getLogDir() {
        if (FileUtils.createOrExistsDir(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("log"))) {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("log"));
        } else {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("log"));
        }
    }

    /**
     * Same as getLogDir, but for the "media" subfolder.
     */
    public static File getMediaDir() {
        if (FileUtils.createOrExistsDir(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("media"))) {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("media"));
        } else {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("media"));
        }
    }

    /**
     * Same as getLogDir, but for the "avatar" subfolder.
     */
    public static File getAvatarDir() {
        if (FileUtils.createOrExistsDir(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("avatar"))) {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("avatar"));
        } else {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()).concat(File.separator).concat("avatar"));
        }
    }

    /**
     * Resolves the app's root folder, <external storage>/<app name>; the log, media and avatar
     * folders sit under it.
     */
    public static File getAppDir() {
        if (FileUtils.createOrExistsDir(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()))) {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()));
        } else {
            return FileUtils.getFileByPath(SDCardUtils.getSDCardPathByEnvironment().concat(File.separator).concat(AppUtils.getAppName()));
        }
    }

    /**
     * Passes the user's privacy-policy choice to MobSDK, which reports the outcome through
     * callback.
     */
    public static void submitPolicyGrant(boolean isAgree, OperationCallback<Void> callback) {
        MobSDK.submitPolicyGrantResult(isAgree, callback);
    }
    public static void dialPhone(Context context,String phone){
        Intent intent= new Intent(Intent.ACTION_DIAL);
        // Resolvability is checked on a bare ACTION_DIAL intent, before the tel: data is attached.
        if(canResolveIntent(context,intent)){
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }else{
            ToastUtils.showShort("该设备暂时不支持拨打电话");
        }
    }
    /**
     * Returns true when at least one activity is able to handle the intent; the query is made with
     * flags set to 0.
     */
    public static boolean canResolveIntent(Context context,Intent intent){
        List<ResolveInfo> resolveInfoList = context.getPackageManager().
                queryIntentActivities(intent, 0);
        return resolveInfoList.size()>0 ;
    }
    public static boolean isRooted() {
        // Returns true if either check succeeds; checkSuBinary runs only when checkRootPaths
        // returns false.
        return checkRootPaths() || checkSuBinary();
    }
    /**
     * Returns true as soon as one listed path is a regular file; any exception is logged and the
     * result is false.
     */
    private static boolean checkRootPaths() {
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (int i = 0; i < paths.length; i++) {
                File file = new File(paths[i] + "");
                if (file != null && file.isFile()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Returns true whenever execCommand manages to start a process, since it returns null only
     * when exec throws.
     */
    public static boolean checkSuBinary() {
        return execCommand(new String[]{}) != null;
    }

    /**
     * Starts the command and collects its standard output line by line, blocking until the stream
     * ends. It returns null only if the process cannot be started; a read error is logged and the
     * lines read so far are returned.
     */
    public static ArrayList<String> execCommand(String[] command) {
        Process process = null;
        ArrayList<String> resultList = new ArrayList<String>();
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                resultList.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Copies source to dest through a 4096-byte buffer and overwrites dest. An error is only
     * logged, so dest may be left partly written.
     */
    public static void copyFile(final File source, final File dest) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(source));
            os = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even after an error, and closing the buffered output flushes
            // its last bytes into dest.
            closeQuietly(is);
            closeQuietly(os);
        }
    }
    /**
     * Closes the given stream if it is not null; a failure on close is logged and not thrown.
     */
    private static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
