// Stand-in for Google Mobile Ads' AdView: a plain View. loadAd makes it a solid grey box of the
// requested banner size (width capped by its parent) and then reports onAdLoaded to its AdListener
// on the main looper, unless destroy() came first. Java, because callers use both the setters and
// the property forms (setAdSize(x) and adSize = x, setAdListener(x) and adListener = x).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Never fails and ignores the request; the SDK fetches an ad over the network, may call
     * onAdFailedToLoad, and throws IllegalStateException when the ad size or ad unit id is unset.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** Drops the listener, so an onAdLoaded still queued reaches no one. */
    public void destroy() {
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(adSize.getWidth() * density), widthMeasureSpec);
        setMeasuredDimension(width, Math.round(adSize.getHeight() * density));
    }
}
