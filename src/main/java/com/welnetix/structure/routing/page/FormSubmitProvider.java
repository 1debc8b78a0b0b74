/*
 * Returns a form submit fragment for the component's page when its id is "form_submit_page", and
 * null otherwise.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.form.FormSubmitFragment;
import com.velvedex.model.ComponentItem;

import java.util.Collections;
import java.util.HashSet;

public class FormSubmitProvider implements PageProvider {
    private HashSet<String> pageNames;

    public FormSubmitProvider() {
        // singletonList gives a fixed one-element list, which is copied into a mutable HashSet.
        pageNames = new HashSet<>(Collections.singletonList("form_submit_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        return pageNames.contains(componentItem.componentId) ? FormSubmitFragment.newInstance(componentItem.pageId) : null;
    }
}
