// Stand-in for the PrineRel mediation SDK (not served by any registry): base of a banner/native adapter.
package prinerel.sdk.interfaces;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import prinerel.sdk.PrineRelViewBinder;

public abstract class PrineRelBannerInterface extends PrineRelAdapter {
    public boolean hasAdIcon;
    public boolean hasAdImage;

    public boolean loadBanner(WeakReference<Activity> activity) {
        onAmrFail(mBannerResponseItem, "banner not supported");
        return false;
    }

    public boolean loadNative(WeakReference<Activity> activity) {
        onAmrFail(mBannerResponseItem, "native not supported");
        return false;
    }

    protected View getBannerAdView(WeakReference<Activity> activity) {
        return null;
    }

    public View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity, ViewGroup parent) {
        return null;
    }

    protected void destroyBanner() {
    }

    public void destroyNative() {
    }

    public void pauseBanner() {
    }

    public void resumeBanner() {
    }

    public boolean isActivityRequiredForLoad(Activity activity) {
        return true;
    }
}
