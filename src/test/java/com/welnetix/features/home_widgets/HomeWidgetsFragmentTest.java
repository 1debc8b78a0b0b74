/*
 * Tests the home widgets page magic_widget_page_1 for a signed-in member. Once the member card
 * shows 1500 points, the slide, list, highlight and card widgets must show their texts, and
 * tapping an item must open the matching detail page with its item id. assertOpens taps, checks
 * the container's page id and its item_id argument, then pops the back stack and waits for
 * HomeWidgetsFragment. This way each tap starts from the widgets page again. A second test logs
 * out before opening the page and expects the card to ask for a login in place of points.
 */
package com.welnetix.features.home_widgets;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.torbeza.CMSManager;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;

import cms.AppTestCase;

import org.junit.Test;

import java.util.List;

import static com.welnetix.features.menu.MenuPagesTest.find;
import static com.welnetix.features.menu.MenuPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeWidgetsFragmentTest extends AppTestCase {

    @Test
    public void homeWidgetsShowSlideListHighlightAndCardWidgetsAndATapOpensTheItem() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "magic_widget_page_1", null);
        // The card's points arrive last of the texts checked, so once they show, the other widgets
        // are expected to be filled as well.
        idleUntil("the card's points", () -> visibleTexts(shell).contains("1500"));
        assertTrue(visibleTexts(shell).containsAll(List.of("Level : Gold member", "What's new", "Smile week",
                "New clinic opens", "Read more", "Care tips")));

        assertOpens(shell, find(shell.findViewById(R.id.linear_layout_home_widgets), "Smile week"),
                "news_detail_page_1", "menu-hl-news");
        assertOpens(shell, find(shell.findViewById(R.id.linear_layout_home_widgets), "Care tips"),
                "information_detail_page_1", "menu-hl-info");
        // The highlight widget's ViewPager is the first child of infinite_anim_circle. Its adapter
        // must have 3 pages, and the pager's child view at index 1 is the one tapped.
        ViewPager highlights = (ViewPager) ((ViewGroup) shell.findViewById(R.id.infinite_anim_circle)).getChildAt(0);
        assertEquals(3, highlights.getAdapter().getCount());
        assertOpens(shell, highlights.getChildAt(1), "news_press_detail_page_1", "menu-hl-press");
        // The member card tap comes last because it is not followed by a pop back to the widgets
        // page.
        tap(shell.findViewById(R.id.layout_member_card_home_widgets));
        assertEquals("member_card_1", ((BaseFragment) container(shell)).getPageId());
    }

    @Test
    public void memberCardWidgetWithoutASessionAsksToLogIn() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // Logout clears the session after the shell has started signed in, so the widgets page is
        // built without a session.
        CMSManager.getInstance().Logout(app());
        openPage(shell, "magic_widget_page_1", null);
        idleUntil("the widgets", () -> visibleTexts(shell).contains("Care tips"));
        assertTrue(visibleTexts(shell).containsAll(List.of("Please", "log in", "to see your points")));
        assertFalse(visibleTexts(shell).contains("1500"));
    }

    private void assertOpens(FragmentActivity shell, View item, String pageId, String itemId) {
        tap(item);
        assertEquals(pageId, ((BaseFragment) container(shell)).getPageId());
        assertEquals(itemId, container(shell).getArguments().getString("item_id"));
        // The pop must be followed by the wait below, so that the next tap searches views of
        // HomeWidgetsFragment rather than of the detail page.
        shell.getSupportFragmentManager().popBackStackImmediate();
        idleUntil("the widgets again", () -> container(shell) instanceof HomeWidgetsFragment);
    }

    /**
     * R.id.container holds the fragment of whichever page the shell is showing.
     */
    private static Fragment container(FragmentActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
