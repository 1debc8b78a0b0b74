/*
 * Stand-in for cn.lightsky.infiniteindicator.InfiniteIndicator (lightSky/InfiniteIndicator), which
 * no registry serves: a ViewPager of image pages, loaded through the app's ImageLoader, that turns
 * to the next page every interval between start() and stop(), going round from the last page to
 * the first, with a row of dots placed where setPosition says.
 */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.loader.ImageLoader;
import cn.lightsky.infiniteindicator.page.Page;

public class InfiniteIndicator extends RelativeLayout {

    public static final int DEFAULT_INTERVAL = 2500;

    /** Where the dots sit over the pages. */
    public enum IndicatorPosition {
        /**
         * Only the bottom-centre placement exists in this stub, whereas the library's
         * IndicatorPosition offers several other places for the indicator.
         */
        Center_Bottom(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);

        final int verticalRule;
        final int horizontalRule;

        IndicatorPosition(int verticalRule, int horizontalRule) {
            this.verticalRule = verticalRule;
            this.horizontalRule = horizontalRule;
        }
    }

    private final ViewPager viewPager;
    private final Dots dots;
    private final List<Page> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private boolean running;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // In this stub the pages wrap only here: from the last page the timer jumps to the
                // first without animation, and a swipe stops at either end. The library's pager
                // instead loops endlessly in both directions.
                viewPager.setCurrentItem(next % pages.size(), next < pages.size());
            }
            handler.postDelayed(this, DEFAULT_INTERVAL);
        }
    };

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PageAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void addPages(List<Page> newPages) {
        if (imageLoader == null) {
            throw new RuntimeException("You should set ImageLoader first");
        }
        pages.addAll(newPages);
        viewPager.getAdapter().notifyDataSetChanged();
        dots.requestLayout();
        dots.invalidate();
    }

    public void setPosition(IndicatorPosition position) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(position.verticalRule);
        lp.addRule(position.horizontalRule);
        dots.setLayoutParams(lp);
    }

    /** Starts turning the pages; a second start does not add a second timer. */
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(scrollTask, DEFAULT_INTERVAL);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Page page = pages.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page.onPageClickListener != null) {
                        page.onPageClickListener.onItemClick(position, page);
                    }
                }
            });
            imageLoader.load(getContext(), imageView, page.res);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** One dot per page, the current one white and the others grey. */
    private class Dots extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;

        Dots(Context context) {
            super(context);
            radius = 3 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = pages.size();
            setMeasuredDimension((int) Math.ceil(Math.max(0, count * 3 - 1) * radius),
                    (int) (4 * radius));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < pages.size(); i++) {
                paint.setColor(i == viewPager.getCurrentItem() ? 0xFFFFFFFF : 0x88FFFFFF);
                canvas.drawCircle(radius + i * 3 * radius, 2 * radius, radius, paint);
            }
        }
    }
}
