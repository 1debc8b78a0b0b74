/*
 * A ButterKnife injector that binds the favorites fragment's seven views: inject looks up each id
 * in the source and casts it to the field's type. It then assigns the view to the matching field
 * on the target, and reset clears those same fields back to null. Both methods touch the same
 * seven fields, so a field added to the fragment with @InjectView needs a matching lookup and a
 * matching reset line here.
 */
package com.welnetix.features.favorite.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

/**
 * The generic bound lets the same injector fill any subclass of the fragment, since all seven
 * fields are declared on the base type.
 */
public class FavoriteVariableModule$$ViewInjector<T extends FavoriteVariableModule> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is ButterKnife's required lookup, so a layout without this id fails
        // injection, and the quoted field description appears in the error message; castView
        // likewise reports a view whose class does not match the field type.
        View view = (View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.backgroundListFragment = (ImageView) finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
        view = (View) finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
        target.relativeNoItem = (RelativeLayout) finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
        target.listLoading = (ProgressBar) finder.castView(view, R.id.list_loading, "field 'listLoading'");
        view = (View) finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
        target.loginFavorite = (TextViewPlus) finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
        view = (View) finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
        target.loginMenuLayout = (RelativeLayout) finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
    }

    /**
     * reset undoes inject field by field so the fragment does not keep references to views of a
     * layout that has been torn down.
     */
    @Override
    public void reset(T target) {
        target.backgroundListFragment = null;
        target.relativeNoItem = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.listLoading = null;
        target.loginFavorite = null;
        target.loginMenuLayout = null;
    }
}
