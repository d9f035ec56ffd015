// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
package com.startapp.sdk.adsbase;

public class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
