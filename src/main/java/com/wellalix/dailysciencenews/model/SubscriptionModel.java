/*
 * Immutable pair of a product id and a purchase token, with getters only.
 */
package com.wellalix.dailysciencenews.model;

/**
 * The stored purchase-history record of the subscription (Play's purchase JSON).
 */
public class SubscriptionModel {
    private String purchaseToken;
    private String productId;

    /**
     * The product id comes first, the reverse of the field order; both are strings, so swapping
     * them still compiles.
     */
    public SubscriptionModel(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() { return purchaseToken; }
    public String getProductId() { return productId; }
}
