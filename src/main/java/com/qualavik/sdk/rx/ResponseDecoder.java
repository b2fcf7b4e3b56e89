package com.qualavik.sdk.rx;

import com.qq.tars.protocol.tars.TarsInputStream;

/**
 * Reads Tars bytes (UTF-8 strings) into a new instance of a struct class through its readFrom.
 */
public class ResponseDecoder {

    /**
     * Returns null for null bytes (nothing cached yet).
     */
    public static Object decode(Class cls, byte[] data) {
        if (data == null) {
            return null;
        }
        TarsInputStream is = new TarsInputStream(data);
        is.setServerEncoding("UTF-8");
        try {
            Object result = cls.newInstance();
            cls.getMethod("readFrom", TarsInputStream.class).invoke(result, is);
            return result;
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
