// Stand-in for the Amazon Publisher Services (APS) ad SDK, which no registry serves: no bid ever wins, no ad is served.
package com.amazon.device.ads;

public class DTBAdSize {
    final int width;
    final int height;
    final String slotUuid;

    public DTBAdSize(int width, int height, String slotUuid) {
        this.width = width;
        this.height = height;
        this.slotUuid = slotUuid;
    }
}
