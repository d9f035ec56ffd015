// Stand-in for the Amazon Publisher Services (APS) ad SDK, which no registry serves: no bid ever wins, no ad is served.
package com.amazon.device.ads;

public enum DTBAdNetwork { CUSTOM_MEDIATION }
