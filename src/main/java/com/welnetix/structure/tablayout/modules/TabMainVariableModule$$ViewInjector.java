/*
 * ButterKnife injector for TabMainVariableModule. inject finds the required toolbar_view in the
 * source and casts it into toolbarView, and reset sets that field back to null.
 */
package com.welnetix.structure.tablayout.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.structure.toolbar.ToolbarWidget;

public class TabMainVariableModule$$ViewInjector<T extends TabMainVariableModule>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar_view,
				"field 'toolbarView'");
		target.toolbarView = finder.castView(view, R.id.toolbar_view,
				"field 'toolbarView'");

	}

	@Override
	public void reset(T target) {
		target.toolbarView = null;
	}
}
