// Stand-in for the Amazon Publisher Services (APS) ad SDK, which no registry serves: no bid ever wins, no ad is served.
package com.amazon.device.ads;

public class DTBAdResponse {
    final String pricePoint;
    final String bidInfo;

    DTBAdResponse(String pricePoint, String bidInfo) {
        this.pricePoint = pricePoint;
        this.bidInfo = bidInfo;
    }
}
