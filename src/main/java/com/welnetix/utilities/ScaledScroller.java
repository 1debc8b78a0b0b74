/*
 * A Scroller whose startScroll multiplies the given duration by a settable factor, so 250 ms with
 * factor 2.0 runs for 500 ms. The default factor of 1.0 leaves durations unchanged.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    private double scaleFactor = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator){
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
