/*
 * Drives the redeem flow for a coupon module. A click checks the login and the loaded status, then
 * either redeems or shows the limit text. The redeem type chooses between a popup dialog and the
 * QR scanner, reached through the module's presenter. The other methods use the status flags to
 * choose between a cooldown refresh and the redeem views to show.
 */
package com.welnetix.features.coupon.detail;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.modules.CouponVariableBaseModule;
import com.welnetix.features.coupon.popup.CouponPopupRedeem;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;

public class CouponRedeemController {
    /**
     * The simple class name, used as the fragment tag for the redeem popup.
     */
    private final String dialogTag = getClass().getSimpleName();
    CouponVariableBaseModule module;


    public CouponRedeemController(CouponVariableBaseModule mModule){
        module = mModule;
    }

    public void onRedeemClicked() {
        if (CMSManager.getInstance().isLogin(module.getContext())) {
            // Needs a status model and a coupon error code of "0"; if either fails, a logged-in
            // click does nothing.
            if (module.getStatusModel() != null && module.getCoupon().getError_code().equals("0")) {
                performRedeem();
            }
        } else {
            // A user who is not logged in gets a confirm dialog with the require_login text
            // instead of redeeming.
            module.showConfirmDialog(module.getContext().getResources().getString(R.string.require_login));
        }
    }

    public void performRedeem() {
        if (!module.getStatusModel().getCouponStatus().is_limit) {
            // Goes through the presenter's redeem helper rather than this instance, and analytics
            // is sent only on this non-limit path.
            module.getPresenter().getRedeemHelper().handleRedeemType();
            AnalyticsTracker.sendEvent(module.getContext(), "_redeem", "redeem", LanguageHelper.getLocalizedName(module.getCoupon().getCouponList().getName()));
        } else {
            module.showAlert(module.getStatusModel().getCouponStatus().getRedeem().getText());
        }
    }

    public void handleRedeemType() {
        // "Button Use" redeems through a popup, any other type goes through the QR scanner
        if (module.getStatusModel().getCouponStatus().getRedeem().getType_display().equals("Button Use")) {
            showRedeemPopup();
        } else {
            module.getPresenter().getScanHandler().requestCameraAccess();
        }
    }

    public void showRedeemPopup() {
        CouponPopupRedeem redeem = CouponPopupRedeem.newInstance(module.getStatusModel(), module.getTitleView().getText().toString(), module.getItemId());
        // The module is set as the target fragment with request code -1, so the popup can reach
        // back to it.
        redeem.setTargetFragment(module, -1);
        redeem.show(module.getFragmentManager(), dialogTag);
    }

    public void showCooldown(){
        // Refreshes only while a cooldown is active and the redeem has not been used.
        if(module.getCouponStatus().getRedeem().is_cooldown()&&!module.getCouponStatus().getRedeem().is_use()){
            module.getPresenter().getLoadHandler().refreshCooldown();
        }
    }

    public void updateRedeemState(){
        // At the limit the redeem state is always shown; below it, a used redeem resets the views
        // and an unused one shows the redeem state.
        if (!module.getStatusModel().getCouponStatus().is_limit()) {
            if (module.getCouponStatus().getRedeem().is_use()) {
                module.getPresenter().getDisplayHandler().resetViews();
            } else {
                module.getPresenter().getDisplayHandler().showRedeemState();
            }
        } else {
            module.getPresenter().getDisplayHandler().showRedeemState();
        }
    }
}
