/*
 * Butter Knife injector for HighlightCardAdapter.ViewHolder. inject finds each of five views by id
 * in the item layout and casts it into the matching holder field, and reset sets those same fields
 * back to null.
 */
package com.welnetix.features.highlight.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

// Generated code from Butter Knife. Do not modify!
public class HighlightCardAdapter$ViewHolder$$ViewInjector<T extends HighlightCardAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field from the
        // given description, so a layout missing any of these ids fails when the holder is
        // created.
        view = finder.findRequiredView(source, R.id.card_bottom_view, "field 'mCardBottomView'");
        target.mCardBottomView = finder.castView(view, R.id.card_bottom_view, "field 'mCardBottomView'");
        view = finder.findRequiredView(source, R.id.image_highlight, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image_highlight, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.highlight_card_title, "field 'mHighlight'");
        target.mHighlight = finder.castView(view, R.id.highlight_card_title, "field 'mHighlight'");
        view = finder.findRequiredView(source, R.id.progressbar_highlight_card, "field 'mProgressCard'");
        target.mProgressCard = finder.castView(view, R.id.progressbar_highlight_card, "field 'mProgressCard'");
        view = finder.findRequiredView(source, R.id.card_detail_highlight, "field 'mRelativeView'");
        target.mRelativeView = finder.castView(view, R.id.card_detail_highlight, "field 'mRelativeView'");
    }

    @Override
    public void reset(T target) {
        target.mCardBottomView = null;
        target.mImage = null;
        target.mHighlight = null;
        target.mProgressCard = null;
        target.mRelativeView = null;
    }
}
