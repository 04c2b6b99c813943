// Stand-in for the Google Mobile Ads native template style: holds no style, as no ad is shown.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            // Holds no style settings, unlike the library.
            return new NativeTemplateStyle();
        }
    }
}
