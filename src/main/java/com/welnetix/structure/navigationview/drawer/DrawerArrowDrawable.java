/*
 * Draws a three-bar menu icon and morphs it into a back arrow as progress goes from 0 to 1, with
 * its stroke color from SpnConfig and its sizes from dimension resources. Each draw interpolates
 * the bar lengths, the tilt of the outer bars and a spin of the whole canvas from the current
 * progress. It then rebuilds one shared Path and strokes it, centered horizontally in the bounds.
 * setProgress stores the value and invalidates, so a caller can drive the morph frame by frame.
 */
package com.welnetix.structure.navigationview.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.Log;

import com.welnetix.dentalplanet.R;
import com.velvedex.SpnConfig;

public class DrawerArrowDrawable extends Drawable {

    private static final float arrowAngle = (float) Math.toRadians(45);
    private final float gapBetweenBars;
    private final float barLength;
    private final float thickness;
    private final int size;
    private final boolean rotationEnabled;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final float arrowHeadLength;
    private float arrowShaftLength;
    private float barOffset;
    private float verticalOffset;
    private float progress;
    private Context context = null;


    public DrawerArrowDrawable(Context context) {
        paint.setAntiAlias(true);
        try {
            // If the config lookup fails, the error is logged and the paint keeps its default
            // color.
            paint.setColor(SpnConfig.getInstance().getIntValue(2));
        } catch (Exception e) {
            Log.e("DrawerArrowDrawble", e.toString());
        }
        size = Math.round(context.getResources().getDimension(R.dimen.drawableSize));
        barLength = Math.round(context.getResources().getDimension(R.dimen.barLength));
        thickness = Math.round(context.getResources().getDimension(R.dimen.thickness));
        gapBetweenBars = Math.round(context.getResources().getDimension(R.dimen.gapBetweenBars));
        rotationEnabled = true;
        arrowHeadLength = Math.round(context.getResources().getDimension(R.dimen.arrowHeadLength));
        arrowShaftLength = Math.round(context.getResources().getDimension(R.dimen.arrowShaftLength));
        // The cast covers only the subtraction; integer division by 4 and doubling then round down
        // to an even value. Size 48, thickness 4 and gap 6 give 24 / 4 * 2 = 12, so verticalOffset
        // is 12 + 6 + 6 = 24, the icon's vertical middle.
        int midBarCount = (int) (size - 3 * thickness - 2 * gapBetweenBars) / 4 * 2;
        verticalOffset = (float) (midBarCount + (thickness * 1.5 + gapBetweenBars));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(thickness);
        // Half the stroke width projected at 45 degrees, e.g. 1.414 for a thickness of 4. At full
        // progress it sets where the outer bars end up and how much is trimmed from each end of
        // the shaft.
        barOffset = (float) (thickness / 2f * Math.cos(arrowAngle));
        this.context = context;
    }


    /**
     * Linear blend: t = 0 gives a, t = 1 gives b, and t = 0.5 gives the midpoint.
     */
    private static float interpolate(float a, float b, float t) {

        return a + (b - a) * t;

    }

    public void setProgress(float progress) {

        this.progress = progress;

        invalidateSelf();

    }

    /**
     * Casts the context to Activity, so the drawable must be built with an Activity or draw throws
     * ClassCastException.
     */
    public boolean isLayoutRtl() {
        return (ViewCompat.getLayoutDirection(((Activity) context).getWindow().getDecorView()) == ViewCompat.LAYOUT_DIRECTION_RTL);
    }

    public float getProgress() {

        return progress;

    }

    public void draw(Canvas canvas) {

        Rect bounds = getBounds();

        boolean rtl = isLayoutRtl();

        float arrowLength = interpolate(barLength, arrowHeadLength, progress);
        float middleBarLength = interpolate(barLength, arrowShaftLength, progress);
        float middleBarOffset = Math.round(interpolate(0, barOffset, progress));
        float rotation = interpolate(0, arrowAngle, progress);
        // In LTR the canvas spins from -180 to 0 degrees. In RTL it runs from 0 to 180 and is
        // negated below, ending at -180. At progress 0.5 in LTR the canvas is turned -90 degrees.
        float canvasRotate = interpolate(rtl ? 0 : -180, rtl ? 180 : 0, progress);

        float arrowWidth = Math.round(arrowLength * Math.cos(rotation));
        float arrowHeight = Math.round(arrowLength * Math.sin(rotation));

        path.rewind();

        // At progress 0 the outer bars sit gap + thickness above and below the middle bar. At 1
        // they move to -barOffset and +barOffset, and the rotation tilts them 45 degrees from the
        // shaft's left end.
        float topBarY = interpolate(gapBetweenBars + thickness, -barOffset, progress);
        float bottomBarY = -topBarY;
        float arrowEdge = -middleBarLength / 2;
        path.moveTo(arrowEdge + middleBarOffset, 0);
        path.rLineTo(middleBarLength - middleBarOffset * 2, 0);
        path.moveTo(arrowEdge, topBarY);
        path.rLineTo(arrowWidth, arrowHeight);
        path.moveTo(arrowEdge, bottomBarY);
        path.rLineTo(arrowWidth, -arrowHeight);
        path.close();

        // Saved so the translate and rotate below do not carry over to the caller's canvas. The
        // translate uses the bounds' horizontal center but the fixed verticalOffset rather than
        // bounds.top.
        canvas.save();

        // Rotate the whole canvas if spinning is enabled.
        canvas.translate(bounds.centerX(), verticalOffset);

        if (rotationEnabled) {
            canvas.rotate(canvasRotate * (rtl ? -1 : 1));
        } else if (rtl) {
            // Respect RTL layouts for the non-animating arrow.
            canvas.rotate(180);
        }

        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setAlpha(int alpha) {

        paint.setAlpha(alpha);

    }

    public void setColorFilter(ColorFilter cf) {

    }

    public boolean isAutoMirrored() {
        return true;
    }

}
