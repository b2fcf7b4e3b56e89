// Stand-in for MobSDK (ShareSDK's base, not served by any registry here): it reports the user's
// answer to the privacy policy as submitted.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
