// Stand-in for the PrineRel mediation SDK (not served by any registry): its image loader, which shows an ad's
// image in a view through Glide.
package prinerel.sdk.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PrinerelImageLoader {
    private static final PrinerelImageLoader INSTANCE = new PrinerelImageLoader();

    public static PrinerelImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the image at url into imageView; a binder without that view passes null, and nothing is loaded. */
    public void displayImage(String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
