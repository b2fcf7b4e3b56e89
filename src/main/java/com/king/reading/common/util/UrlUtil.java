/*
 * Opens links from the app: a URL whose path is /user/vip goes to the VIP screen through ARouter,
 * and other http links go to an in-app web page, with or without an ad banner, after must_key
 * expansion. normalizeUrl separately strips every auth_key query parameter from http and https
 * URLs. appendMustKeys replaces a must_key parameter, whose value lists field names joined by '_',
 * with name=value pairs read by reflection from the current user.
 */
package com.king.reading.common.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.reading.AppRouter;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.UserRepository;

import java.lang.reflect.Field;
import java.util.Locale;

import okhttp3.HttpUrl;

/****************************************
 * 功能说明: 打开url
 *
 *****************************************/
public class UrlUtil {

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String lower = url.toLowerCase(Locale.getDefault());
        if (!(lower.startsWith("http://") || lower.startsWith("https://"))) {
            return url;
        }

        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl.newBuilder().removeAllQueryParameters("auth_key").build().toString();
    }

    public static void openUrl(String url, String bankerTitle) {
        openUrlWithType(url, -1, bankerTitle);
    }

    /**
     * adType -1 means a plain titled web page; any other value opens the web page with that ad
     * banner type.
     */
    public static void openUrlWithType(String url, int adType, String bankerTitle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The path check comes before the scheme check, so any URL with the path /user/vip,
        // whatever its scheme, opens the VIP screen; other non-http URLs are ignored.
        if ("/user/vip".equals(Uri.parse(url).getPath())) {
            ARouter.getInstance().build("/user/vip").navigation();
        } else if (url.startsWith("http")) {
            url = appendMustKeys(url);
            if (adType == -1) {
                AppRouter.getInstance().navigateToTitledWeb(url, bankerTitle);
            } else {
                AppRouter.getInstance().navigateToWebWithBanner(url, adType, bankerTitle);
            }
        }
    }

    private static String appendMustKeys(String url) {
        if (url.contains("&must_key=")) {
            Uri uri = Uri.parse(url);

            StringBuilder sb = new StringBuilder();
            sb.append(uri.getScheme() + "://" + uri.getAuthority());

            if (!TextUtils.isEmpty(uri.getEncodedPath())) {
                sb.append(uri.getEncodedPath());
            }

            if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
                // The other parameters are copied in their encoded form and keep their order.
                String[] queries = uri.getEncodedQuery().split("&");
                sb.append("?");
                for (int i = 0; i < queries.length; i++) {
                    if (!TextUtils.isEmpty(queries[i])) {
                        if (queries[i].startsWith("must_key=")) {
                            String[] mustValues = uri.getQueryParameter("must_key").split("_");
                            if (mustValues.length > 0) {
                                for (int value = 0; value < mustValues.length; value++) {
                                    try {
                                        UserEntity userEntity = UserRepository.getInstance().getCurrentUser();
                                        // getField finds only public fields; a missing field is
                                        // logged, its pair is omitted, and its separator is still
                                        // added.
                                        Field field = userEntity.getClass().getField(mustValues[value]);
                                        // The value is appended as its string form, with no URL
                                        // encoding.
                                        sb.append(mustValues[value] + "=" + field.get(userEntity));
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                    if (value != mustValues.length - 1) {
                                        sb.append("&");
                                    }
                                }
                            }
                        } else {
                            sb.append(queries[i]);
                        }

                        // Separators follow the position in the original list, so an empty segment
                        // is skipped, but the '&' after the segment before it remains.
                        if (i != queries.length - 1) {
                            sb.append("&");
                        }
                    }
                }
            }

            // The fragment is copied back so that in-page anchors survive the rebuild.
            if (!TextUtils.isEmpty(uri.getEncodedFragment())) {
                sb.append("#" + uri.getEncodedFragment());
            }
            Log.i("test", "resetUri: sb==" + sb);
            url = sb.toString();
        }
        return url;
    }
}
