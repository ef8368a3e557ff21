/*
 * Shows a GIF by loading the given path as a URL into a WebView.
 */
package co.in.telvotia.valuation.autoinspekt.gif;

import android.content.Context;
import android.webkit.WebView;

// Animated gif webview
public class GifWebView extends WebView {

    public GifWebView(Context context, String filePath) {
        super(context);
        loadUrl(filePath);
    }
}
