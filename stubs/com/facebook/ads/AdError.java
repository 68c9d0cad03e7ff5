/*
 * Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry here serves.
 */
package com.facebook.ads;

public class AdError {

    /** The answer to every load here. */
    static final int NO_FILL_ERROR_CODE = 1001;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
