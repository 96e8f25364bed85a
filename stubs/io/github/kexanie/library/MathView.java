package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for MathView (io.github.kexanie.library), which no registry serves. The real view
 * typesets the formula markup with a script; this one shows the markup itself, as plain text in
 * a minimal HTML page.
 */
public class MathView extends WebView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        loadDataWithBaseURL(null, "<html><body>" + TextUtils.htmlEncode(text) + "</body></html>",
                "text/html", "utf-8", null);
    }
}
