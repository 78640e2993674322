/*
 * Reads a Serializable intent extra as the given class, returning null when it is missing or of
 * another type; the ClassCastException is logged.
 */
package com.peltemex.hotelpro.util;

import android.content.Intent;
import android.util.Log;

public final class IntentExtrasUtil {

    public static <T> T getSerialExtra(Intent intent, String name, Class<T> cls) {
        T t = null;
        try {
            t = cls.cast(intent.getSerializableExtra(name));
        } catch (Exception e) {
            Log.e("SerialExtra", "Exception", e);
        }
        return t;
    }
}
