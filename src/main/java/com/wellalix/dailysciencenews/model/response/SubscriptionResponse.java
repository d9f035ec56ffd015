/*
 * A Gson model of a subscription-status reply. The Java field names differ from the JSON keys, so
 * the @SerializedName values, not the field names, decide the mapping.
 */
package com.wellalix.dailysciencenews.model.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {
    @SerializedName("kind")
    private String kind;

    /**
     * Epoch milliseconds kept as a string, for example "1500000000000"; callers must parse it,
     * such as with Long.parseLong, before comparing it with System.currentTimeMillis().
     */
    @SerializedName("expiryTimeMillis")
    private String validUntilTimestampMsec;

    @SerializedName("startTimeMillis")
    private String initiationTimestampMsec;

    /**
     * Declared as Boolean rather than boolean, so it stays null when the key is missing from the
     * reply.
     */
    @SerializedName("autoRenewing")
    private Boolean autoRenewing;

    public Boolean getAutoRenewing() {
        return autoRenewing;
    }

    public String getInitiationTimestampMsec() {
        return initiationTimestampMsec;
    }

    public String getKind() {
        return kind;
    }

    public String getValidUntilTimestampMsec() {
        return validUntilTimestampMsec;
    }

    public void setAutoRenewing(Boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setInitiationTimestampMsec(String initiationTimestampMsec) {
        this.initiationTimestampMsec = initiationTimestampMsec;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setValidUntilTimestampMsec(String validUntilTimestampMsec) {
        this.validUntilTimestampMsec = validUntilTimestampMsec;
    }
}
