package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Stand-in for RichText (not served): renders HTML into a TextView with the platform's Html
 * parser. showBorder and cache are kept but have nothing to act on here.
 */
public class RichText {

    private final String source;
    private boolean showBorder;
    private CacheType cacheType = CacheType.none;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public RichText cache(CacheType cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    public void into(TextView textView) {
        // Html.fromHtml gets no image getter here, so images in the HTML are not loaded, unlike
        // RichText, which fetches and shows them.
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(source);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
