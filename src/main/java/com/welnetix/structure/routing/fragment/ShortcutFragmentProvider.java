/*
 * Routes a shortcut component to the page its own page config names as root. Product pages go back
 * through FragmentRegistry, the my-course list gets its fragment directly, and anything else
 * yields null. It implements PageProvider, not FragmentProvider.
 */
package com.welnetix.structure.routing.fragment;

import android.support.v4.app.Fragment;

import com.welnetix.features.mycourse.MyCourseListFragment;
import com.welnetix.structure.routing.page.PageProvider;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class ShortcutFragmentProvider implements PageProvider {
    private HashSet<String> pageNames ;

    public ShortcutFragmentProvider(){
        pageNames = new HashSet<>(Arrays.asList("shortcut_page"));
    }
    @Override
    public Fragment createFragment(ComponentItem component) {

        // A shortcut opens the page named in the component's own page config
        if ("shortcut_page".contains(component.componentId)) {

            // Checked first, so a root id containing both "product" and the course text goes to
            // the registry, which returns null only for a null id.
            if (component.getMyPageConfig().rootPageId.contains("product")) {
                return FragmentRegistry.getInstance().getFragment(component.getMyPageConfig().rootPageId);
            }else if (component.getMyPageConfig().rootPageId.contains("course_mycourse_list_page")) {
                return MyCourseListFragment.newInstance(component.getMyPageConfig().rootPageId);
            } else {
                return null;
            }

        }
        return null;
    }

}
