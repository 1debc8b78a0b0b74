/*
 * Binds the four optional drawer-screen views of a DrawerVariableModules target by id and can
 * clear them again. Each lookup uses findOptionalView, so a layout that lacks one of these ids
 * leaves that field null instead of failing the bind.
 */
package com.welnetix.structure.navigationview.modules;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.structure.toolbar.ToolbarWidget;

// Generated code from Butter Knife. Do not modify!
public class DrawerVariableModules$$ViewInjector<T extends DrawerVariableModules> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar_view, null);
    target.toolbarView = finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = finder.findOptionalView(source, R.id.drawer_layout, null);
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findOptionalView(source, R.id.linear_main_container, null);
    target.mMainContainer = finder.castView(view, R.id.linear_main_container, "field 'mMainContainer'");
    view = finder.findOptionalView(source, R.id.menu_control, null);
    target.menuControl = finder.castView(view, R.id.menu_control, "field 'menuControl'");
  }

  /**
   * Clears exactly the four fields that inject sets, so the target no longer refers to the views
   * it was bound to.
   */
  @Override public void reset(T target) {
    target.toolbarView = null;
    target.mDrawerLayout = null;
    target.mMainContainer = null;
    target.menuControl = null;
  }
}
