/*
 * Drives the app's three navigation shells and their toolbar under Robolectric, using the data
 * served by cms(). The tab shell is what the unchanged data starts; setting settings.json's
 * is_tabbar to "2" gives the drawer shell and "0" the clean shell. Each test starts the app, opens
 * pages, and waits with idleUntil before it asserts. Expected page classes come from
 * PageFragmentFactory itself, so the tests follow the factory's mapping of page ids. The private
 * helpers read the toolbar title, the back arrow, the menu badges and the started intents.
 */
package com.welnetix.structure;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cms.AppTestCase;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.category.CategoryDialogFragment;
import com.welnetix.features.notfound.ComponentNotFoundFragment;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.model.PageFragmentFactory;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.navigationview.drawer.NavigationDrawerFragment;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.structure.toolbar.ToolbarWidget;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellsTest extends AppTestCase {

    /**
     * Page ids of the six tabs in tab order. The fragment at tab i must have the class the factory
     * makes for entry i.
     */
    private static final List<String> TAB_PAGES = Arrays.asList(
            "menu_page_1", "coupon_page_1", "news_page_1", "notification_page_1", "setting_form_custom_page_1", "website_page_1");

    @Test
    public void tabShellShowsTheConfigsTabsAndSwitchesBetweenTheirPages() throws Exception {
        // The cast only succeeds while the data selects the tab shell. Another shell type would
        // throw ClassCastException here.
        TabMainActivity shell = (TabMainActivity) startAppBehindCheck(true);
        TabLayout tabs = shell.findViewById(R.id.tabLayout);
        ViewPager pager = shell.findViewById(R.id.tab_viewpager);

        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // instantiateItem asks the pager's adapter for the fragment at position i, so this
            // compares the adapter's class with the factory's class for the same page id.
            assertEquals(factoryMade(TAB_PAGES.get(i)), pager.getAdapter().instantiateItem(pager, i).getClass());
        }

        tabs.getTabAt(2).select();
        // Tab 2 is news_page_1. title() reads the toolbar, so the wait ends only once the toolbar
        // shows that page's title.
        idleUntil("the third tab", () -> "Promotions".equals(title(shell)));
        assertEquals(2, pager.getCurrentItem());
        tabs.getTabAt(0).select();
        idleUntil("the first tab", () -> "Home".equals(title(shell)));
    }

    @Test
    public void drawerShellListsThePagesWithIconsAndBadgeAndAChoiceOpensItsPage() throws Exception {
        // The setting is changed before the app starts, so the start already sees is_tabbar "2".
        cms().data.json("settings.json").addProperty("is_tabbar", "2");
        DrawerMainActivity shell = (DrawerMainActivity) startAppBehindCheck(true);
        ListView menu = shell.findViewById(R.id.navigation_drawer);
        NavigationDrawerFragment drawer = shell.getDrawerFragment();

        assertEquals(6, menu.getAdapter().getCount());
        // The first menu entry's page is shown at start. It is identified by the page_id argument
        // of the fragment in R.id.container.
        assertEquals("menu_page_1", page(shell).getArguments().getString("page_id"));
        // Waits until the first row's icon view has a drawable set.
        idleUntil("the menu icons", () -> ((ImageView) menu.getChildAt(0).findViewById(R.id.rowIcon)).getDrawable() != null);
        // A count of "3" shows the badge on row 3, the notification page opened below, while row 1
        // stays hidden.
        drawer.getAdapter().setBadgeCount("3");
        assertEquals(View.VISIBLE, badge(menu, 3).getVisibility());
        assertEquals(View.GONE, badge(menu, 1).getVisibility());

        // A null view and an id of 0 still make the list call its item click listener for position
        // 3.
        menu.performItemClick(null, 3, 0);
        idleUntil("the notification page", () -> "notification_page_1".equals(page(shell).getArguments().getString("page_id")));
        // Opening the notification page hides its badge again.
        assertEquals(View.GONE, badge(menu, 3).getVisibility());
    }

    @Test
    public void cleanShellShowsItsFirstPage() throws Exception {
        // is_tabbar "0" selects the clean shell.
        cms().data.json("settings.json").addProperty("is_tabbar", "0");
        CleanMainActivity shell = (CleanMainActivity) startAppBehindCheck(true);

        // The clean shell's container fragment holds the first page as a child in
        // R.id.clean_layout_style, so the page class is checked there.
        Fragment first = page(shell).getChildFragmentManager().findFragmentById(R.id.clean_layout_style);
        assertEquals(factoryMade("menu_page_1"), first.getClass());
        assertEquals("Home", title(shell));
    }

    @Test
    public void aListItemOpensItsPageOnTheBackStackAndBackReturns() throws Exception {
        TabMainActivity shell = (TabMainActivity) startAppBehindCheck(true);
        Fragment list = openPage(shell, "coupon_page_1", null);
        Fragment detail = openPage(shell, "coupon_detail_page_1", "lists-coupon-1");

        // The third argument of openPage reaches the detail fragment as its item id.
        assertEquals("lists-coupon-1", ((CouponFragment) detail).getItemId());
        // The expected 3 counts one entry for each openPage call plus one that was there before
        // them.
        assertEquals(3, shell.getSupportFragmentManager().getBackStackEntryCount());
        shell.onBackPressed();
        // Running pending transactions makes the back pop take effect before the container is
        // read.
        shell.getSupportFragmentManager().executePendingTransactions();
        assertEquals(list, page(shell));
        assertEquals(2, shell.getSupportFragmentManager().getBackStackEntryCount());

        // A page id the app cannot build yields the not-found fragment instead of an exception.
        assertTrue(openPage(shell, "event_detail_page_1", null) instanceof ComponentNotFoundFragment);
    }

    @Test
    public void toolbarShowsEachPagesTitleBackAndButtons() throws Exception {
        TabMainActivity shell = (TabMainActivity) startAppBehindCheck(true);
        ToolbarWidget toolbar = shell.findViewById(R.id.toolbar_view);
        assertNull(toolbar.getNavigationIcon());

        openPage(shell, "coupon_page_1", null);
        // The list's toolbar button is only looked up once the wait has seen it exist.
        idleUntil("the list's toolbar", () -> toolbar.findViewById(101) != null);
        assertEquals("Coupons", title(shell));
        toolbar.findViewById(101).performClick();
        // Idling the main looper runs whatever the click posted, so the dialog is present before
        // the tag lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The shell adds the category dialog under the tag "TabMainActivity". The dialog is
        // dismissed before the detail page opens.
        assertTrue(shell.getSupportFragmentManager().findFragmentByTag("TabMainActivity") instanceof CategoryDialogFragment);
        ((CategoryDialogFragment) shell.getSupportFragmentManager().findFragmentByTag("TabMainActivity")).dismiss();

        openPage(shell, "coupon_detail_page_1", "lists-coupon-1");
        idleUntil("the detail's toolbar", () -> toolbar.findViewById(102) != null);
        assertEquals("Coupon", title(shell));
        assertNotNull(toolbar.getNavigationIcon());
        toolbar.findViewById(102).performClick();
        // Each poll of started() consumes one started intent, so the wait keeps popping until a
        // chooser appears.
        idleUntil("the share chooser", () -> started(shell, Intent.ACTION_CHOOSER));

        // On the detail page the back arrow is the toolbar's first ImageButton.
        backArrow(toolbar).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        idleUntil("the list again", () -> "Coupons".equals(title(shell)));
    }

    private static Class<?> factoryMade(String pageId) {
        return PageFragmentFactory.getInstance().createFragment(pageId).getClass();
    }

    private static Fragment page(FragmentActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Returns the text of the toolbar's first TextViewPlus child, or null when there is none. A
     * null makes the equals checks inside idleUntil keep waiting.
     */
    private static String title(FragmentActivity shell) {
        ViewGroup toolbar = shell.findViewById(R.id.toolbar_view);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextViewPlus) {
                return ((TextViewPlus) toolbar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static View backArrow(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Asks the adapter for a new view with no recycled view, so the badge reflects the adapter's
     * current data rather than the row already drawn.
     */
    private static View badge(ListView menu, int position) {
        return menu.getAdapter().getView(position, null, menu).findViewById(R.id.row_icon_notification_count);
    }

    private static boolean started(FragmentActivity shell, String action) {
        // getNextStartedActivity removes the intent it returns, so a later call only sees later
        // starts. The result is false when nothing was started.
        Intent intent = shadowOf(shell).getNextStartedActivity();
        return intent != null && action.equals(intent.getAction());
    }
}
