// Stand-in for the IronSource SDK (see IronSource): why a load or show failed.
package com.ironsource.mediationsdk.logger;

/**
 * Lacks the library's getErrorCode and getErrorMessage.
 */
public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
