// Stand-in for the Amazon Publisher Services (APS) ad SDK, which no registry serves: no bid ever wins, no ad is served.
package com.amazon.device.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
