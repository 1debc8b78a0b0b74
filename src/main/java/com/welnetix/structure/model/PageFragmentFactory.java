/*
 * Turns a config id into the fragment for that page. createFragment resolves the id to a
 * ComponentItem through SpnConfig and sends ids containing "appointment_callcenter_page" straight
 * to AppointmentFragment. Otherwise it offers the ComponentItem to each registered PageProvider in
 * registration order and keeps the first fragment returned. The providers are built once with the
 * single shared factory and reused on every call, so a provider's place in the list decides which
 * one wins when more than one accepts a component.
 */
package com.welnetix.structure.model;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.main.AppointmentFragment;
import com.welnetix.features.notfound.ComponentNotFoundFragment;
import com.welnetix.structure.routing.fragment.ShortcutFragmentProvider;
import com.welnetix.structure.routing.page.AppointmentCallcenterProvider;
import com.welnetix.structure.routing.page.AppointmentProvider;
import com.welnetix.structure.routing.page.BrandDetailProvider;
import com.welnetix.structure.routing.page.BrandWebviewProvider;
import com.welnetix.structure.routing.page.CategoryListProvider;
import com.welnetix.structure.routing.page.ContactProvider;
import com.welnetix.structure.routing.page.DetailProvider;
import com.welnetix.structure.routing.page.FormSubmitProvider;
import com.welnetix.structure.routing.page.GalleryProvider;
import com.welnetix.structure.routing.page.HighlightProvider;
import com.welnetix.structure.routing.page.HomeWidgetsProvider;
import com.welnetix.structure.routing.page.InviteFriendProvider;
import com.welnetix.structure.routing.page.LoginProvider;
import com.welnetix.structure.routing.page.MemberCardProvider;
import com.welnetix.structure.routing.page.MenuProvider;
import com.welnetix.structure.routing.page.MultiListProvider;
import com.welnetix.structure.routing.page.MyCartProvider;
import com.welnetix.structure.routing.page.NearbyProvider;
import com.welnetix.structure.routing.page.NotificationProvider;
import com.welnetix.structure.routing.page.OrderCompleteProvider;
import com.welnetix.structure.routing.page.OrderHistoryProvider;
import com.welnetix.structure.routing.page.OrderSummaryProvider;
import com.welnetix.structure.routing.page.PageProvider;
import com.welnetix.structure.routing.page.PaymentProvider;
import com.welnetix.structure.routing.page.ProductCategoryProvider;
import com.welnetix.structure.routing.page.ScannerProvider;
import com.welnetix.structure.routing.page.SettingFormProvider;
import com.welnetix.structure.routing.page.ShippingProvider;
import com.welnetix.structure.routing.page.SignupProvider;
import com.welnetix.structure.routing.page.StoreDetailProvider;
import com.welnetix.structure.routing.page.StoreListProvider;
import com.welnetix.structure.routing.page.TermsProvider;
import com.welnetix.structure.routing.page.WalletProvider;
import com.welnetix.structure.routing.page.WebViewProvider;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentFactory calls all fragment handler to make the fragment for each page type
 * If no fragment handler can produce a new fragment, it will show the component-not-found fragment
 * A null or empty config id gives no fragment
 */

public class PageFragmentFactory {

    /**
     * Created when the class loads; getInstance returns this object.
     */
    private static PageFragmentFactory instance = new PageFragmentFactory();

    List<PageProvider> handlers = new ArrayList<>();

    /**
     * Registration order is lookup order: MultiListProvider is asked first and HomeWidgetsProvider
     * last.
     */
    private PageFragmentFactory() {
        handlers.add(new MultiListProvider());
        handlers.add(new NotificationProvider());
        handlers.add(new WebViewProvider());
        handlers.add(new ScannerProvider());
        handlers.add(new MenuProvider());
        handlers.add(new DetailProvider());
        handlers.add(new HighlightProvider());
        handlers.add(new SettingFormProvider());
        handlers.add(new LoginProvider());
        handlers.add(new SignupProvider());
        handlers.add(new TermsProvider());
        handlers.add(new PaymentProvider());
        handlers.add(new CategoryListProvider());
        handlers.add(new OrderHistoryProvider());
        handlers.add(new ContactProvider());
        handlers.add(new MyCartProvider());
        handlers.add(new ShippingProvider());
        handlers.add(new OrderSummaryProvider());
        handlers.add(new ShortcutFragmentProvider());
        handlers.add(new ProductCategoryProvider());
        handlers.add(new StoreListProvider());
        handlers.add(new StoreDetailProvider());
        handlers.add(new OrderCompleteProvider());
        handlers.add(new WalletProvider());
        handlers.add(new GalleryProvider());
        handlers.add(new NearbyProvider());
        handlers.add(new BrandDetailProvider());
        handlers.add(new BrandWebviewProvider());
        handlers.add(new InviteFriendProvider());
        // Written with its full package name rather than imported like the other providers.
        handlers.add(new com.welnetix.features.login.changepassword.ChangePasswordProvider());
        handlers.add(new FormSubmitProvider());
        handlers.add(new AppointmentProvider());
        handlers.add(new AppointmentCallcenterProvider());
        handlers.add(new MemberCardProvider());
        handlers.add(new HomeWidgetsProvider());
    }

    /**
     * Returns the instance built at class load. A new factory, with a fresh provider list, is
     * built here only if the field is null.
     */
    public static PageFragmentFactory getInstance() {
        if (instance == null) instance = new PageFragmentFactory();
        return instance;
    }

    public Fragment createFragment(String configId) {
        // Looked up once and passed unchanged to each provider, which receives it as its only
        // argument.
        ComponentItem componentItem = SpnConfig.getInstance().getModule(configId);
        Fragment fragment = null;
        // A null id stops at this first test, so the contains call below never runs on null.
        if (configId == null || configId.length() == 0) {
            fragment = null;
        } else if (configId.contains("appointment_callcenter_page")) {
            fragment = new AppointmentFragment();
        } else {
            // fragment is overwritten on each pass, so after the loop it is null only if every
            // provider returned null. The break keeps later providers from replacing the first
            // match.
            for (PageProvider handler : handlers) {
                fragment = handler.createFragment(componentItem);
                if (fragment != null) {
                    break;
                }
            }
            if (fragment == null) {
                fragment = ComponentNotFoundFragment.newInstance();
            }
        }
        return fragment;
    }
}
