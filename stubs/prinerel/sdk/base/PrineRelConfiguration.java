// Stand-in for the PrineRel mediation SDK (not served by any registry): the host app's settings for PrineRel.init.
package prinerel.sdk.base;

import android.content.Context;

public class PrineRelConfiguration {
    final Context context;
    final String appId;
    private final Boolean userConsent;

    private PrineRelConfiguration(Builder builder) {
        context = builder.context;
        appId = builder.appId;
        userConsent = builder.userConsent;
    }

    /** Consent rules apply once the host has stated the user's choice. */
    public boolean isGDPRRequired() {
        return userConsent != null;
    }

    public boolean showPersonalizedAdForGDPR() {
        return userConsent == null || userConsent;
    }

    public boolean isCCPARequired() {
        return userConsent != null;
    }

    public boolean showPersonalizedAdForCCPA() {
        return showPersonalizedAdForGDPR();
    }

    public static class Builder {
        private final Context context;
        private final String appId;
        private Boolean userConsent;

        public Builder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public Builder setUserConsent(boolean consent) {
            userConsent = consent;
            return this;
        }

        public PrineRelConfiguration build() {
            return new PrineRelConfiguration(this);
        }
    }
}
