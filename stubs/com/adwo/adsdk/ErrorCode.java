// Stand-in for the adwo ad SDK's error code (com.adwo.adsdk.ErrorCode): why no ad came.
package com.adwo.adsdk;

public class ErrorCode {
    // The only answer of this stand-in: there is no ad to show.
    static final ErrorCode NO_AD = new ErrorCode(1, "No ad available");

    private int code;
    private String text;

    ErrorCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorString() {
        return text;
    }
}
