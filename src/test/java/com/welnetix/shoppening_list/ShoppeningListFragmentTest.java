/*
 * Checks the shared list fragment across the app's list pages and a brand's branch list. Each list
 * page is opened once for every style it supports, by writing the style into the page's module
 * config before opening it, and checked for its titles, its layout manager and the detail fragment
 * a tapped row opens. Further tests refresh a list after adding an item to the test CMS data, open
 * a brand's branch list through the brand's pager adapter, and filter a list by category and
 * keyword through the search dialog.
 */
package com.welnetix.shoppening_list;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import cms.AppTestCase;

import com.google.gson.JsonObject;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.brand.BrandDetailFragment;
import com.welnetix.features.brand.adapter.BrandDetailPageAdapter;
import com.welnetix.features.category.CategoryDialogFragment;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.ecommerce.product.ProductDetailFragment;
import com.welnetix.features.information.InformationDetailFragment;
import com.welnetix.features.news.NewsDetailFragment;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.features.store.StoreDetailFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppeningListFragmentTest extends AppTestCase {

    private FragmentActivity shell;

    /**
     * Waits until the list has an adapter and more than one row on screen, so two titles can be
     * checked.
     */
    private RecyclerView showList(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        idleUntil("the list", () -> list.getAdapter() != null && list.getChildCount() > 1);
        return list;
    }

    /**
     * Idling after the click lets the fragment transaction run, so the fragment returned is the
     * one the tap put in the container.
     */
    private Fragment tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void listPagesShowTheirItemsInEachStyleRefreshAndOpenTheTappedItem() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        // Each row holds the page id, the detail fragment a tap should open, two titles the list
        // must show, and from index 4 the styles to try; the stamp card and product pages try only
        // the list style.
        Object[][] pages = {
                {"news_page_1", PromotionDetailFragment.class, "Whitening week", "Kids check-up", "_style_list", "_style_list_right", "_style_grid"},
                {"news_press_page_1", NewsDetailFragment.class, "New clinic opens", "Award for our team", "_style_list", "_style_list_right", "_style_grid"},
                {"information_page_1", InformationDetailFragment.class, "Opening hours", "Brushing tips", "_style_list", "_style_list_right", "_style_grid"},
                {"coupon_page_1", CouponDetailFragment.class, "10% off cleaning", "Free floss", "_style_list", "_style_list_right", "_style_grid"},
                {"brand_page_1", BrandDetailFragment.class, "Smile Clinic", "Happy Teeth", "_style_default", "_style_list_right", "_style_grid"},
                {"stamp_card_page_1", StampCardDetailFragment.class, "Visit card", "Kids card", "_style_list"},
                {"product_page_1", ProductDetailFragment.class, "Sonic toothbrush", "Whitening paste", "_style_list"}};
        for (Object[] page : pages) {
            ComponentItem config = SpnConfig.getInstance().getModule((String) page[0]);
            for (int i = 4; i < page.length; i++) {
                // the style the CMS set for the page, one after another
                config.getMyPageConfig().componentStyle = config.getComponentId() + page[i];
                ShoppeningListFragment listPage = (ShoppeningListFragment) openPage(shell, (String) page[0], null);
                RecyclerView list = showList(listPage);
                assertTrue(page[0] + "" + page[i], visibleTexts(shell).containsAll(Arrays.asList(page[2], page[3])));
                // Only _style_grid must give a GridLayoutManager; the list styles and
                // _style_default must not.
                assertEquals(page[i].equals("_style_grid"), list.getLayoutManager() instanceof GridLayoutManager);

                Fragment detail = tap(list.getChildAt(0));
                assertEquals(page[1], detail.getClass());
                // The detail's item_id must match the id of the first result in the list model,
                // which is the first row tapped.
                assertEquals(listPage.getListModel().getResultShoppening().get(0).getId(), detail.getArguments().getString("item_id"));
            }
        }

        ShoppeningListFragment listPage = (ShoppeningListFragment) openPage(shell, "news_page_1", null);
        showList(listPage);
        // The new item is a deep copy of lists-promo-1 with a new id and name, appended to the
        // items array of items/lists.json.
        JsonObject added = cms().data.item("lists-promo-1").deepCopy();
        added.addProperty("id", "lists-promo-3");
        added.addProperty("name", "Fresh breath");
        cms().data.json("items/lists.json").getAsJsonArray("items").add(added);
        // The refresh listener is read from the swipe layout's mListener field and called
        // directly, as a pull would; the wait then needs both the new title and the spinner
        // stopped.
        SwipeRefreshLayout swipe = listPage.getSwipeRefreshLayout();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idleUntil("the refreshed list", () -> visibleTexts(shell).contains("Fresh breath") && !swipe.isRefreshing());
    }

    /** Opens a brand's branch list as the brand's detail page does: as a tab that its pager adapter builds. */
    private Fragment openBranchList(String brandId) {
        // The adapter gets a one-module list holding the branch list page, and getItem(0) builds
        // that tab; commitNow puts it in the container at once.
        Fragment page = new BrandDetailPageAdapter(shell.getSupportFragmentManager(), null,
                new ArrayList<>(List.of(SpnConfig.getInstance().getModule("brand_branch_list_page_1"))), null, brandId, "", "").getItem(0);
        shell.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        return page;
    }

    @Test
    public void brandBranchListShowsTheBranchesOfTheBrandOrSaysWhyNot() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        RecyclerView list = showList(openBranchList("lists-brand-1"));
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Smile Clinic Centre", "1 Main Street", "Smile Clinic North")));
        // Row 1 is the second branch, so the store detail opens with lists-branch-2.
        Fragment detail = tap(list.getChildAt(1));
        assertEquals(StoreDetailFragment.class, detail.getClass());
        assertEquals("lists-branch-2", detail.getArguments().getString("item_id"));

        // lists-brand-2 is expected to show the no-item view, while lists-brand-gone is expected
        // to raise the Item not found alert.
        Fragment page = openBranchList("lists-brand-2");
        idleUntil("no items", () -> page.getView().findViewById(R.id.relative_no_item).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(shell).contains("No items"));

        openBranchList("lists-brand-gone");
        idleUntil("the alert", () -> "Item not found".equals(latestDialogMessage()));
    }

    private CategoryDialogFragment openCategoryDialog() {
        ((View) shell.getWindow().getDecorView().findViewWithTag("search_btn").getParent()).performClick();
        // The search button is the parent of the view tagged search_btn; after the click the
        // dialog is found among the shell's fragments and awaited until both category rows are
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        CategoryDialogFragment dialog = (CategoryDialogFragment) shell.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryDialogFragment).findFirst().get();
        idleUntil("the categories", () -> dialog.getCategoryRecyclerView().getChildCount() == 2);
        return dialog;
    }

    private boolean checked(CategoryDialogFragment dialog, int position) {
        // Reads the check box of the category row at that position, which must be laid out.
        return ((CheckBox) dialog.getCategoryRecyclerView().getChildAt(position).findViewById(R.id.category_filter_check)).isChecked();
    }

    @Test
    public void categoryFilterAndKeywordSearchShowWhatMatchesAndKeepTheChoice() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        Fragment page = openPage(shell, "news_page_1", null);
        showList(page);

        CategoryDialogFragment dialog = openCategoryDialog();
        // Both categories start checked; tapping row 1 unchecks it, and the lowercase keyword
        // still expects Whitening week, so the test relies on matching that ignores case.
        assertTrue(checked(dialog, 0) && checked(dialog, 1));
        dialog.getCategoryRecyclerView().getChildAt(1).performClick();
        dialog.getSearchText().setText("whitening week");
        dialog.getSubmitButton().performClick();
        idleUntil("the filtered list", () -> !visibleTexts(shell).contains("Kids check-up"));
        List<String> texts = visibleTexts(shell);
        assertTrue(texts.contains("Whitening week"));
        // Smile week is expected gone, whether through the unchecked category or the keyword.
        assertFalse(texts.contains("Smile week"));

        dialog = openCategoryDialog();
        // Reopening the dialog keeps the earlier choice: row 0 checked, row 1 not.
        assertTrue(checked(dialog, 0));
        assertFalse(checked(dialog, 1));
        dialog.getSearchText().setText("braces");
        dialog.getSubmitButton().performClick();
        // No item matches braces, so the page shows its no-item view.
        idleUntil("no items", () -> page.getView().findViewById(R.id.relative_no_item).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(shell).contains("No items"));
    }
}
