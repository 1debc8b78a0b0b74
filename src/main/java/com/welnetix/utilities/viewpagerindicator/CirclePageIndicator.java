/*
 * Draws one circle per page of the attached ViewPager and slides a filled circle along the row as
 * the pager scrolls. setViewPager registers the view as the pager's page-change listener and as an
 * observer of its adapter. The three page callbacks update currentPage and pageOffset, and onDraw
 * places the filled circle that many circle spacings from the first. onMeasure and onDraw both
 * size the row from the adapter's count, which is zero with no pager or adapter.
 */
package com.welnetix.utilities.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles under a ViewPager, one per page: pages drawn in the page colour with a stroke,
 * the current page filled in the fill colour, following the pager as it scrolls.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private ViewPager viewPager;
    private int currentPage;
    /**
     * Fraction of the way from currentPage toward the next page, as onPageScrolled reports it; 0
     * when the pager rests on a page.
     */
    private float pageOffset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change in the item count changes the measured width, so layout is requested as
            // well as a redraw.
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp in pixels, fixed at construction; at density 2 it is 6 px, and the
        // circle centres sit 18 px apart.
        radius = 3 * context.getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x00000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        strokePaint.setColor(0xFFDDDDDD);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Attaching the same pager again returns here, so the listener and observer are not added
        // a second time.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(observer);
        }
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Clamps the stored page when the adapter has shrunk below it.
        if (currentPage >= count) {
            currentPage = count - 1;
        }
        float step = radius * 3;
        // The row is count diameters plus a gap of one radius between neighbours; 4 pages at
        // radius 6 give 48 + 18 = 66 px.
        float rowWidth = count * 2 * radius + (count - 1) * radius;
        // This is the centre of the first circle: the row is centred in the padded width, then
        // shifted right by one radius.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The outline is inset by half the stroke width, so the stroke's outer edge stays within
        // radius.
        float pageRadius = radius - strokePaint.getStrokeWidth() / 2;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, pageRadius, pagePaint);
            canvas.drawCircle(cx, cy, pageRadius, strokePaint);
        }
        // The fill is drawn last at full radius and covers the outline beneath it. With
        // currentPage 1, offset 0.5 and step 18, its centre is left + 27, midway between the
        // second and third circles.
        canvas.drawCircle(left + (currentPage + pageOffset) * step, cy, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The extra pixel absorbs the truncation to int, and resolveSize then fits the wanted size
        // to the parent's spec.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager != null && viewPager.getCurrentItem() == position) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When scrolling stops, the position is read back from the pager and the offset is
        // cleared, so the filled circle lands exactly on a page.
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            currentPage = viewPager.getCurrentItem();
            pageOffset = 0;
            invalidate();
        }
    }
}
