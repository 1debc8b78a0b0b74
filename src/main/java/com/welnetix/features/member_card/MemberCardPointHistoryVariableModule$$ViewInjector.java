/*
 * Binds the eight view fields of a member-card point history screen to views found by resource id,
 * and clears them again. inject takes each id through the ButterKnife finder, which locates the
 * view in the given source, casts it to the field's declared type and then stores it on the
 * target. reset sets the same eight fields back to null. inject needs the layout holding these ids
 * to exist already, and reset pairs with it when those views are released.
 */
package com.welnetix.features.member_card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class MemberCardPointHistoryVariableModule$$ViewInjector<T extends MemberCardPointHistoryVariableModule> implements ButterKnife.Injector<T> {
    /**
     * Each step looks the id up first and then casts it. A missing id or a view of another type
     * therefore stops injection at that field. The quoted field text only names the field in the
     * finder's error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
        view = finder.findRequiredView(source, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
        target.pointMemberCardPoint = finder.castView(view, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
        view = finder.findRequiredView(source, R.id.point_member_card_txt, "field 'pointMemberCardTxt'");
        target.pointMemberCardTxt = finder.castView(view, R.id.point_member_card_txt, "field 'pointMemberCardTxt'");
        view = finder.findRequiredView(source, R.id.history_point_card, "field 'historyPointCard'");
        target.historyPointCard = finder.castView(view, R.id.history_point_card, "field 'historyPointCard'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
        target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
        view = finder.findRequiredView(source, R.id.layout_no_history, "field 'layoutNoHistory'");
        target.layoutNoHistory = finder.castView(view, R.id.layout_no_history, "field 'layoutNoHistory'");
    }

    /**
     * Nulls exactly the fields that inject set, so no reference to the old views stays on the
     * target.
     */
    @Override public void reset(T target) {
        target.backgroundListFragment = null;
        target.pointMemberCardPoint = null;
        target.pointMemberCardTxt = null;
        target.historyPointCard = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.listLoading = null;
        target.layoutNoHistory = null;
    }
}
