// Stand-in for the Android-AdvancedWebView library's AdvancedWebView (not served by the registry):
// a plain WebView with the added members the app calls: loadHtml, which shows an HTML string, and
// onDestroy, which destroys the view.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Only calls destroy; the library also first removes the view from its parent.
     */
    public void onDestroy() {
        destroy();
    }
}
