/*
 * Returns the SDK error's message, or the fallback when the error is null.
 */
package com.quavidex.storage;

import com.xiaomi.ad.mediation.MMAdError;

public class ErrorUtils {
    public static String getMessage(MMAdError error, String fallback) {
        return error != null ? error.errorMessage : fallback;
    }
}
