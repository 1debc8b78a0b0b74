/*
 * Binds the four views of a ListCenterListFullList layout to its annotated fields by resource id,
 * and clears them again in reset.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.RecyclerViewWidget;

public class ListCenterListFullList$$ViewInjector<T extends ListCenterListFullList> implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails when the id is missing from the source, and the quoted field name
		// is used in that error. castView converts the view to the field's declared type.
		view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
		// lineView is declared as a plain View, so it is assigned without a cast.
		target.lineView = view;
		view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
		target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
		view = (View) finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
		target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
	}

	@Override public void reset(T target) {

		// reset drops every reference so the target no longer holds views from a discarded layout.
		target.recyclerView = null;
		target.lineView = null;
		target.contentView = null;
		target.imageBackground = null;
	}
}
