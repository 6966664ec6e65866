// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no ad is fetched or drawn.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {}
}
