package com.google.android.ump;

/**
 * Stand-in for UMP's FormError (not served here): the error a consent request or form reports.
 * The stand-in forms never fail, so nothing makes one yet.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
