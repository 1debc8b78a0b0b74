/*
 * Tests the highlight page in its three styles, highlight_page_1 to highlight_page_3, using the
 * items in the CMS's items/menu.json. For each style the test waits for three items, checks two
 * names, and taps one to open news_press_detail_page_1 with item id menu-hl-press. It then edits
 * the served JSON in place and refreshes with pull. The first edit renames an item, and the
 * refresh must show the new name. The second removes every item's "lists", and the refresh must
 * show the empty view and hide the list.
 */
package com.welnetix.features.highlight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;

import cms.AppTestCase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static com.welnetix.features.menu.MenuPagesTest.find;
import static com.welnetix.features.menu.MenuPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HighlightFragmentTest extends AppTestCase {

    @Test
    public void highlightPageInCardHorizontalAndGridStylesLoadsRefreshesAndOpensTheDetail() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // Each pass opens a fresh page of the next style, and all three styles are expected to
        // show the same three highlights.
        for (int i = 1; i <= 3; i++) {
            View page = openPage(shell, "highlight_page_" + i, null).getView();
            RecyclerView list = page.findViewById(R.id.recyclerContainer);
            idleUntil("the highlights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            assertTrue(visibleTexts(shell).containsAll(List.of("Smile week", "New clinic opens")));
            tap(find(page, "New clinic opens"));
            Fragment detail = shell.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals("news_press_detail_page_1", ((BaseFragment) detail).getPageId());
            assertEquals("menu-hl-press", detail.getArguments().getString("item_id"));
        }
        // the server's highlights change: a pull shows the new name, then the list left empty
        View page = openPage(shell, "highlight_page_1", null).getView();
        idleUntil("the highlights", () -> visibleTexts(shell).contains("Smile week"));
        // Gson's asList is a live view of the served array, so edits made through it change what
        // the server returns on the next request.
        List<JsonElement> items = cms().data.json("items/menu.json").getAsJsonArray("items").asList();
        items.get(0).getAsJsonObject().addProperty("name", "Smile month");
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefreshLayout);
        pull(refresh);
        idleUntil("the new name", () -> visibleTexts(shell).contains("Smile month") && !refresh.isRefreshing());
        // Once no item has "lists", the next refresh brings back no highlights at all.
        items.forEach(item -> item.getAsJsonObject().remove("lists"));
        pull(refresh);
        // The empty view appears only after the refresh response is handled, so the test waits for
        // it rather than checking at once.
        idleUntil("no highlights", () -> page.findViewById(R.id.relative_no_item).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerContainer).getVisibility());
    }

    /**
     * Pulls the list down: the layout shows its spinner and tells its listener (as the end of the
     * spinner's animation would, which is not drawn here).
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is the private field that holds the OnRefreshListener the page registered.
        // Calling it directly avoids a drag gesture that could not be animated here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is started before the listener runs, so the page's own setRefreshing(false)
        // at the end of loading is what the caller's isRefreshing check waits for.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
