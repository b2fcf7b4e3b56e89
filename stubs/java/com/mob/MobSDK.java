// Stand-in for MobSDK (ShareSDK's base, not served by any registry here): it keeps the user's
// answer to the privacy policy and reports it as submitted.
package com.mob;

public class MobSDK {
    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    public static Boolean getPolicyGranted() {
        return policyGranted;
    }
}
