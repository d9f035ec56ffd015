// Stand-in for the Start.io (StartApp) ad SDK, which no registry serves: no ad is ever served.
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
    protected String adTag;

    public AdPreferences setAdTag(String tag) {
        adTag = tag;
        return this;
    }
}
