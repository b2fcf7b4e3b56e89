/*
 * Turns a resource URL into a presigned object URL: it sets the STS key, secret and token on the
 * given client, then presigns the object path with sts.expire as the expiry. On ClientException it
 * returns the URL unchanged.
 */
package com.king.reading.common.encyption;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.king.reading.ddb.STS;

public class OssUrlSigner {
    private static final String ENDPOINT_PREFIX = "https://resources.oss.example/";

    public static String signUrl(OSSClient client, STS sts, String url) {
        try {
            client.updateCredentialProvider(new OSSStsTokenCredentialProvider(sts.accesskey, sts.accessSecret, sts.token));
            return client.presignConstrainedObjectURL("fzresource", stripPrefix(url), sts.expire);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        return url;
    }

    private static String stripPrefix(String url) {
        // The URL must begin with ENDPOINT_PREFIX; the object key is whatever follows that many
        // characters, and a shorter URL throws StringIndexOutOfBoundsException.
        return url.substring(ENDPOINT_PREFIX.length(), url.length());
    }
}
