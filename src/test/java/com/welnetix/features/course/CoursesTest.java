/*
 * Tests that walk from the course categories into a category's courses and a course detail, then
 * search with the toolbar's popup. openCategories sets the shell field and waits for the three
 * categories, so every test calls it first. search and tapRow both use that shell, and tapRow
 * returns whatever fragment is in the container after the main looper idles.
 */
package com.welnetix.features.course;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.category.CategoryDialogFragment;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoursesTest extends AppTestCase {

    /**
     * Null until openCategories runs.
     */
    private FragmentActivity shell;

    private void openCategories() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "course_category_list_page_1", null);
        idleUntil("the categories", () -> visibleTexts(shell).containsAll(asList("Cleaning", "Orthodontics", "Whitening")));
    }

    /** Searches all categories with the toolbar's search popup. */
    private void search(String keyword) {
        ((View) shell.getWindow().getDecorView().findViewWithTag("search_btn").getParent()).performClick();
        // Idling lets the popup fragment be added before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException if the popup fragment was never added.
        CategoryDialogFragment dialog = (CategoryDialogFragment) shell.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryDialogFragment).findFirst().get();
        // The keyword is typed only after the popup shows all three categories, the same three the
        // list page waits for.
        idleUntil("the popup's categories", () -> dialog.getCategoryRecyclerView().getChildCount() == 3);
        dialog.getSearchText().setText(keyword);
        dialog.getSubmitButton().performClick();
    }

    /**
     * position is an index among the laid-out children, not an adapter position. The return is
     * Object because callers only test it with instanceof.
     */
    private Object tapRow(int position) {
        ((RecyclerView) shell.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void courseCategoriesListTheirCoursesACourseShowsItsDetailAndSearchFindsCourses() throws Exception {
        openCategories();
        assertTrue(tapRow(1) instanceof CourseListFragment);
        idleUntil("the category's courses", () -> visibleTexts(shell).containsAll(asList("Metal braces", "Clear aligners")));
        // A course from another category must not appear in this category's list.
        assertFalse(visibleTexts(shell).contains("Scaling and polishing"));

        assertTrue(tapRow(1) instanceof CourseDetailFragment);
        idleUntil("the course", () -> visibleTexts(shell).contains("Clear aligners"));

        // Two pops undo the course detail and then the course list, which brings back the
        // categories.
        shell.getSupportFragmentManager().popBackStackImmediate();
        shell.getSupportFragmentManager().popBackStackImmediate();
        idleUntil("the categories again", () -> visibleTexts(shell).contains("Whitening"));
        search("teeth");
        idleUntil("the courses found", () -> visibleTexts(shell).containsAll(asList("Metal braces", "Clear aligners",
                "Whitening at the clinic")));
        // The search results replace the category list, so a category name is gone.
        assertFalse(visibleTexts(shell).contains("Cleaning"));
    }

    @Test
    public void courseSearchThatFindsNothingShowsNoItems() throws Exception {
        openCategories();
        search("implants");
        idleUntil("the empty list", () -> visibleTexts(shell).contains("No items"));
        assertFalse(visibleTexts(shell).contains("Cleaning"));
    }
}
