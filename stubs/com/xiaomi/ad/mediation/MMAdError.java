// Stand-in for the ad mediation SDK's error; the ad service is not rebuilt.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String externalErrorCode;
    public final String errorMessage;

    public MMAdError(String externalErrorCode, String errorMessage) {
        this.externalErrorCode = externalErrorCode;
        this.errorMessage = errorMessage;
    }
}
