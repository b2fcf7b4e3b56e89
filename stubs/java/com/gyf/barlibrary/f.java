// Stand-in for ImmersionBar's obfuscated alias com.gyf.barlibrary.f (not served by any registry
// here): f.a(activity) = ImmersionBar.with(activity). Every chain method returns this type, so a
// chain started from either name fits a field of either type. See ImmersionBar.
package com.gyf.barlibrary;

import android.app.Activity;

public class f extends ImmersionBar {
    f(Activity activity) {
        super(activity);
    }

    public static f a(Activity activity) {
        return new f(activity);
    }
}
