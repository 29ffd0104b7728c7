// Stand-in for play-services-ads BaseAdView: a banner that shows a plain "Ad" label once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.rgb(255, 236, 179));
        label.setContentDescription("Ad " + adUnitId);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A missing size falls back to wrap-content, whereas the real view throws
        // IllegalStateException when the size or unit ID is unset before loadAd.
        if (adSize != null) {
            height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
        }
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
