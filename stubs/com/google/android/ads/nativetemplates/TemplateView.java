// Stand-in for the Google Mobile Ads native template view: an empty FrameLayout that loads and shows no ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        // Inflates no template layout, unlike the library.
        super(context, attrs);
    }
}
