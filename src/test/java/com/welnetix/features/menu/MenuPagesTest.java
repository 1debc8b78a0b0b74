/*
 * Checks the menu pages across their styles. One shell opens menu_page_2 through 14 in turn,
 * checks each page's items, title colour and icons, and follows a tap to the page it opens. The
 * slide menus' highlight carousels and the metro grid's header cell get tests of their own. find
 * and tap are shared helpers: find searches the view tree depth first for a TextView with the
 * given text, and tap climbs to the nearest clickable view, clicks it and idles the main looper so
 * that the resulting transaction has run.
 */
package com.welnetix.features.menu;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvedex.SpnConfig;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.menustyle.style_others.metro.MetroMenuFragment;

import cms.AppTestCase;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import library.com.core23library.display.ScreenMetrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuPagesTest extends AppTestCase {

    /** menu_page_2..14 hold every style StyleRegistry knows; menu_page_2 also names a page the config lacks. */
    @Test
    public void menuPageInEachStyleShowsTheConfigItemsAndATapOpensTheItemsPage() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // The start page already lists the three items before any menu page opens.
        assertTrue(visibleTexts(shell).containsAll(List.of("Coupons", "Promotions", "News")));
        // One shell serves all thirteen pages; each openPage replaces the page in the container,
        // so each check reads the container's current fragment.
        for (int i = 2; i <= 14; i++) {
            MenuFragment menu = (MenuFragment) openPage(shell, "menu_page_" + i, null);
            List<String> texts = visibleTexts(shell);
            assertTrue(i + ": " + texts, texts.containsAll(List.of("Coupons", "Promotions", "News")));
            // The menu holds six items, more than the three texts checked above.
            assertEquals(6, menu.getMenuItems().size());
            TextView title = find(menu.getView(), "Promotions");
            // Compares the title colour with the config's integer under key 4; the cast unboxes it
            // so that assertEquals compares two ints.
            assertEquals((int) SpnConfig.getInstance().getIntValue(4), title.getCurrentTextColor());
            ImageView icon = menu.getView().findViewById(R.id.icon_menu);
            // Icons load asynchronously; the wait covers the first R.id.icon_menu found in the
            // page.
            idleUntil("the icons", () -> icon.getDrawable() != null);
            // tap idles the looper, so the fragment replacing the menu is already in the container
            // when it is read.
            tap(title);
            assertEquals("news_page_1", ((BaseFragment) shell.getSupportFragmentManager()
                    .findFragmentById(R.id.container)).getPageId());
        }
    }

    /** The slide menus' carousels show the stand-in's highlights of applayout 28, turn, and open the tapped one. */
    @Test
    public void slideMenuHighlightCarouselLoadsTurnsAndOpensTheTappedItem() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // Pages 8 to 11 are the slide menu styles, each with a highlight carousel.
        for (int i = 8; i <= 11; i++) {
            ViewPager pager = openPage(shell, "menu_page_" + i, null).getView().findViewById(R.id.pager_highlight);
            idleUntil("highlights of menu_page_" + i, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
            assertEquals(View.VISIBLE, pager.getVisibility());
            // Advancing the main looper by five seconds lets the carousel's timer move it from
            // page 0 to page 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(1, pager.getCurrentItem());
            // Asks the adapter for the page fragment at position 1, whose view is the one tapped.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
            tap(page.getView());
            Fragment detail = shell.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals("news_press_detail_page_1", ((BaseFragment) detail).getPageId());
            // The tapped highlight's id travels to the detail page in its arguments under item_id.
            assertEquals("menu-hl-press", detail.getArguments().getString("item_id"));
        }
        // a highlight list left empty on the server: the carousel hides, the menu stays
        cms().data.json("items/menu.json").getAsJsonArray("items").forEach(item -> item.getAsJsonObject().remove("lists"));
        View menu = openPage(shell, "menu_page_9", null).getView();
        // The empty carousel is made INVISIBLE, not GONE, so the check waits for exactly that
        // state.
        idleUntil("the carousel hidden", () -> menu.findViewById(R.id.pager_highlight).getVisibility() == View.INVISIBLE);
        assertTrue(visibleTexts(shell).contains("Coupons"));
    }

    /** The metro menu's extra cell shows the header image at full width; a reload keeps that size to that cell. */
    @Test
    public void metroMenuKeepsTheHeaderImageSizeToItsOwnCell() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        MetroMenuFragment menu = (MetroMenuFragment) openPage(shell, "menu_page_14", null);
        RecyclerView grid = menu.getView().findViewById(R.id.list);
        // The grid's fourth child is the extra cell; its icon takes the full screen width once the
        // header image is in.
        idleUntil("the header image", () -> grid.getChildCount() > 3
                && grid.getChildAt(3).findViewById(R.id.icon_menu).getLayoutParams().width == ScreenMetrics.screenWidth);

        // After the reload the cells are bound again, and each titled cell is checked for an icon
        // narrower than the screen.
        menu.onMenuReloaded();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Only cells with a title are item cells; the header cell has none and may keep the
            // full width.
            if (((TextView) cell.findViewById(R.id.title_menu)).length() > 0) {
                assertNotEquals(ScreenMetrics.screenWidth, cell.findViewById(R.id.icon_menu).getLayoutParams().width);
            }
        }
    }

    public static TextView find(View view, String text) {
        // contentEquals compares the CharSequence from getText directly; a match returns this view
        // before its children are searched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The loop stops at once for a view that is not a ViewGroup, which ends the recursion at
        // leaves; the first match in child order wins, and null means none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view as a finger does: the nearest view that takes clicks. */
    public static void tap(View view) {
        // Climbs while the view has no click listener, stopping at the root, whose parent is not a
        // View, and clicks whatever view it reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work posted by the click, so callers see the opened page.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
