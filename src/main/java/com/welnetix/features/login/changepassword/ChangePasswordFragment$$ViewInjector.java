/*
 * Binds the nine views that ChangePasswordFragment uses from a source view by resource id, and
 * clears them again. inject looks up each view and casts it to its field's type. reset nulls the
 * same fields. The string passed with each id names the field, for use in the library's error
 * message when a lookup or cast fails.
 */
package com.welnetix.features.login.changepassword;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class ChangePasswordFragment$$ViewInjector<T extends ChangePasswordFragment> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines first calls findRequiredView, which fails when the id is absent from
     * source, so the layout must contain all nine ids. castView then converts the view to the
     * field's declared type, which the compiler infers from the assignment target.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_current, "field 'titleCurrent'");
        target.titleCurrent = finder.castView(view, R.id.title_current, "field 'titleCurrent'");
        view = finder.findRequiredView(source, R.id.edit_current, "field 'editCurrent'");
        target.editCurrent = finder.castView(view, R.id.edit_current, "field 'editCurrent'");
        view = finder.findRequiredView(source, R.id.title_new, "field 'titleNew'");
        target.titleNew = finder.castView(view, R.id.title_new, "field 'titleNew'");
        view = finder.findRequiredView(source, R.id.edit_new, "field 'editNew'");
        target.editNew = finder.castView(view, R.id.edit_new, "field 'editNew'");
        view = finder.findRequiredView(source, R.id.title_confirm, "field 'titleConfirm'");
        target.titleConfirm = finder.castView(view, R.id.title_confirm, "field 'titleConfirm'");
        view = finder.findRequiredView(source, R.id.edit_confirm, "field 'editConfirm'");
        target.editConfirm = finder.castView(view, R.id.edit_confirm, "field 'editConfirm'");
        view = finder.findRequiredView(source, R.id.forget_control, "field 'forgetControl'");
        target.forgetControl = finder.castView(view, R.id.forget_control, "field 'forgetControl'");
        view = finder.findRequiredView(source, R.id.forget_button, "field 'forgetButton'");
        target.forgetButton = finder.castView(view, R.id.forget_button, "field 'forgetButton'");
        view = finder.findRequiredView(source, R.id.forget_button_text, "field 'forgetButtonText'");
        target.forgetButtonText = finder.castView(view, R.id.forget_button_text, "field 'forgetButtonText'");
    }

    /**
     * Nulls every field that inject set, so the fragment holds no views once its view is gone;
     * ChangePasswordFragment.onDestroyView reaches this through ButterKnife.reset.
     */
    @Override public void reset(T target) {
        target.titleCurrent = null;
        target.editCurrent = null;
        target.titleNew = null;
        target.editNew = null;
        target.titleConfirm = null;
        target.editConfirm = null;
        target.forgetControl = null;
        target.forgetButton = null;
        target.forgetButtonText = null;
    }
}
