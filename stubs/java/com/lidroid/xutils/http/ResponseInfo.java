// Stand-in for xUtils 2's ResponseInfo (not served by any registry here): handed to a finished
// download's callback, which reads nothing from it.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
}
