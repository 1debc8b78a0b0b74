/*
 * Picks a RecyclerView adapter for a list screen by asking a fixed chain of handlers in turn. The
 * one shared factory holds the coupon, information, promotion and news-press handlers in that
 * order. createAdapter passes every argument unchanged to each handler and returns the first
 * non-null adapter, or null when no handler claims the component.
 */
package com.welnetix.shoppening_list.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.shoppening_list.adapters.handlers.CouponHandler;
import com.welnetix.shoppening_list.adapters.handlers.InformationHandler;
import com.welnetix.shoppening_list.adapters.handlers.ListHandler;
import com.welnetix.shoppening_list.adapters.handlers.NewsPressHandler;
import com.welnetix.shoppening_list.adapters.handlers.PromotionHandler;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory sends adapter requests to each different handler
 */

public class AdapterFactory {
    private static AdapterFactory instance = new AdapterFactory();

    /**
     * Holds the last result. It is reset at the start of each createAdapter call, so an adapter
     * from an earlier request is never handed back for a later one.
     */
    RecyclerView.Adapter adapter = null;

    /**
     * The order handlers are added in is the order they are asked, so an earlier handler wins if
     * two would match.
     */
    List<ListHandler> handlers = new ArrayList<>();

    private AdapterFactory() {
        handlers.add(new CouponHandler());
        handlers.add(new InformationHandler());
        handlers.add(new PromotionHandler());
        handlers.add(new NewsPressHandler());
    }

    public static AdapterFactory getInstance() {
        if (instance == null) {
            instance = new AdapterFactory();
        }
        return instance;
    }

    public RecyclerView.Adapter createAdapter(final Activity activity, String tag, ListModel listModel, String layout, String configId, ComponentItem componentItem) {
        adapter = null;
        for (ListHandler handler : handlers) {
            adapter = handler.createAdapter(activity, tag, listModel, layout, configId, componentItem);
            if (adapter != null) {
                break;
            }
        }
        return adapter;
    }
}
