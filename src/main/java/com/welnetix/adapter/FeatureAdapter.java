/*
 * A RecyclerView adapter base that subclasses extend with their own holders, binding and item
 * count, while the base supplies shared helpers. The constructor loads text colours for the given
 * filename. bindItemSize makes a holder's image square: grid holders get a width divided by
 * columnCount and list holders get the full column width. The static saveTransaction builds one
 * impression record from the current time, user ID, device ID and location. It appends that record
 * to the impression string kept in AnalyticsPrefs.
 */
package com.welnetix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsPrefs;
import com.welnetix.utilities.LayoutSizes;
import com.torbeza.CMSManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import library.com.core23library.app.ScreenMetrics;

/**
 * Base for feature grids and lists; creating it loads the text colours for the given page, and
 * subclasses supply holders, binding and item count.
 */
public class FeatureAdapter <V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Last square side computed by bindItemSize; each call overwrites it, so it holds the size for
     * whichever holder type was bound last.
     */
    protected int itemSize;
    /**
     * Divisor passed to getColumnWidthDivided for grid holders; a subclass must change it before
     * binding for the new count to apply.
     */
    protected int columnCount = 3;

    public FeatureAdapter(String filename) {
        // reportEvent only calls TextColorHelper.loadColors, so the colours are loaded before this
        // adapter can bind any holder.
        this.reportEvent(filename);
    }

    public void bindItemSize(RecyclerView.ViewHolder holder){
        if (holder instanceof FeatureViewHolder){
            FeatureViewHolder h = (FeatureViewHolder) holder;
            // Width and height get the same value, so the image is square; the cast below needs
            // the image's parent to be a LinearLayout or it throws ClassCastException.
            this.itemSize = LayoutSizes.getColumnWidthDivided(columnCount);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) h.imageView.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            h.imageView.setLayoutParams(params);
        }

        // Not an else-if, but both holder classes extend RecyclerView.ViewHolder directly, so at
        // most one branch runs; any other holder type is left untouched.
        if (holder instanceof ListFeatureViewHolder){
            ListFeatureViewHolder h = (ListFeatureViewHolder) holder;
            this.itemSize = LayoutSizes.getColumnWidth();
            // Here the image's parent must be a FrameLayout for the cast to succeed.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) h.imageView.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            h.imageView.setLayoutParams(params);
        }
    }
    public void reportEvent(String filename) {

        TextColorHelper.loadColors(filename);

    }

    // Appends one impression record to the stored list and remembers when the first one was saved.
    public static void saveTransaction(String id, String applayout){
        Context ct = ContextHolder.getInstance().getContext();
        String current = AnalyticsPrefs.getInstance().getImpression(ct);
        // The same pattern formats both trans_date_group_str and time, each from its own
        // Calendar.getInstance() call, using the default locale and time zone.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The code field falls back to "0" when CMSManager has no user ID or an empty one.
        String code = "0";
        if (CMSManager.getInstance().getUserID(ct) != null && CMSManager.getInstance().getUserID(ct).length() > 0 ){
            code = CMSManager.getInstance().getUserID(ct);
        }

        // Values are concatenated without escaping, so a quote in id or applayout breaks the
        // record. The lng key takes the longitude and lat takes the latitude.
        String newTransaction = "{ \"applayout_id\": \"" + applayout + "\", \"id\": \"" + id + "\",\"trans_date_group_str\": \""
                + String.valueOf(dt.format(Calendar.getInstance().getTime()))
                + "\",\"time\": \"" + String.valueOf(dt.format(Calendar.getInstance().getTime()))
                + "\",\"trans_count\":\"1\" ,\"uid\": \"" + ScreenMetrics.androidId + "\",\"code\": \""+ code
                + "\",\"lng\": \"" + CMSManager.getInstance().getLongitude(ct)
                + "\",\"lat\": \"" + CMSManager.getInstance().getLatitude(ct) + "\"}";

        // Records are joined by commas with no enclosing brackets, so after two saves the stored
        // value reads {...},{...}; an empty store takes the record alone, without a leading comma.
        if (current.length() > 0) {
            String newPayload = current + "," + newTransaction;
            AnalyticsPrefs.getInstance().setImpression(ct, newPayload);
        }else {
            AnalyticsPrefs.getInstance().setImpression(ct, newTransaction);
        }

        // The timestamp is written only while it is zero or negative, so it keeps the time of the
        // first record saved after it was cleared; for example, 0 becomes now and later calls
        // leave it as it is.
        if (AnalyticsPrefs.getInstance().getTimestamp(ct) <= 0){
            AnalyticsPrefs.getInstance().setTimestamp(ct, Calendar.getInstance().getTimeInMillis());
        }

    }
    @Override
    public V onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The base creates no holder and binds nothing; subclasses override these three methods.
        return null;
    }

    @Override
    public void onBindViewHolder(V v, int i) {


    }

    @Override
    public int getItemCount() {
        // With zero items the base adapter shows an empty list.
        return 0;
    }
}
