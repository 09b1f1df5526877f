// Stand-in for Google Mobile Ads' AdSize: the one size the app names.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
