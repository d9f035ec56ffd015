/*
 * Gson maps source_url and the nested media_details object, and that object's sizes map feeds
 * getBestImageUrl. Any absent key leaves its field null.
 */
package com.wellalix.sciencenews.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** One entry of wp/v2/media. */
public class MediaDetails {
    @SerializedName("source_url")
    private String sourceUrl;
    @SerializedName("media_details")
    private MediaDetailsInfo mediaDetailsInfo;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public MediaDetailsInfo getMediaDetailsInfo() {
        return mediaDetailsInfo;
    }

    public static class MediaDetailsInfo {
        @SerializedName("sizes")
        private Map<String, Size> sizes;

        /** The URL of the widest size WordPress made of the image, or null when there are none. */
        public String getBestImageUrl() {
            // With sizes of 150, 300 and 1200 pixels wide, the loop ends on the 1200 entry and
            // returns its URL.
            Size best = null;
            if (sizes != null) {
                for (Size size : sizes.values()) {
                    // A strict greater-than keeps the first entry met when two widths tie, so the
                    // map's iteration order decides ties.
                    if (best == null || size.width > best.width) {
                        best = size;
                    }
                }
            }
            // A null or empty map leaves best null, so the method returns null rather than
            // throwing.
            return best == null ? null : best.sourceUrl;
        }
    }

    /**
     * Read only through its fields; Gson sets width and sourceUrl, and width stays 0 when absent.
     */
    static class Size {
        @SerializedName("width")
        int width;
        @SerializedName("source_url")
        String sourceUrl;
    }
}
