/*
 * Runs a confirmation dialog for redeeming a wallet coupon. newInstance keeps the status model,
 * target tag and wallet code in static fields and also in the arguments, and onActivityCreated
 * restores them when the statics are empty, then fills the title and wires the buttons. Pressing
 * redeem disables both buttons and sends a request with this dialog as the HttpCallback. On error
 * code 3506, onResponse reports cooldown and warning to the target fragment and opens
 * CouponPopupShow; otherwise it shows a toast. Both paths dismiss the dialog.
 */
package com.welnetix.features.coupon.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.core.net.task.TaskManager;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.state.FeatureFlag;
import com.welnetix.state2.ContextHolder;
import com.torbeza.generateUrl.WalletManager;
import com.torbeza.model.coupon.CouponRedeemModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;
import com.torbeza.model.coupon.StatusModel;

import de.greenrobot.event.EventBus;

public class CouponPopupRedeem extends DialogFragment implements HttpCallback {
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.bt_redeem)
    TextView mBtnRedeem;
    @InjectView(R.id.bt_cancel)
    TextView mBtnCancel;
    private final String tag = getClass().getSimpleName();
    /**
     * Static, so newInstance inputs outlive the instance but are shared by every popup; after
     * process death they are restored from the arguments.
     */
    private static StatusModel statusModel;//store data input
    /**
     * Redeem section of statusModel, set by loadRedeemStatus and read later by updateTitle, and by
     * onRedeemSuccess for the cooldown.
     */
    private CouponStatusRedeemModel couponStatus;
    /**
     * Static for the same reason as statusModel; targetTag is also the description handed to
     * CouponPopupShow, and when it is null the success path stops early.
     */
    private static String walletCode, targetTag;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(mBtnRedeem)) {
                requestRedeem();
            } else if (v.equals(mBtnCancel)) {
                close();
            }
        }
    };

    /**
     * Must run before the dialog is shown; a later call overwrites the static fields, while each
     * instance keeps its own copy in its arguments as JSON.
     */
    public static CouponPopupRedeem newInstance(StatusModel model, String target, String coupon_wallet_code) {
        CouponPopupRedeem popup = new CouponPopupRedeem();
        statusModel = model;
        walletCode = coupon_wallet_code;
        targetTag = target;
        Bundle args = new Bundle();
        args.putString("status_model", GsonProvider.getInstance().getGson().create().toJson(model));
        args.putString("wallet_code", coupon_wallet_code);
        args.putString("target_tag", target);
        popup.setArguments(args);
        return popup;
    }

    private void restoreFromArguments() {
        Bundle args = getArguments();
        // Runs only when the statics were lost, so a live process keeps whatever the last
        // newInstance stored, even if this instance's arguments differ.
        if (statusModel == null && args != null) {
            statusModel = GsonProvider.getInstance().getGson().create().fromJson(args.getString("status_model"), StatusModel.class);
            walletCode = args.getString("wallet_code");
            targetTag = args.getString("target_tag");
        }
    }

    /**
     * Returns the countdown as a string of seconds; updateTitle parses it only when the status
     * says a countdown applies.
     */
    private String loadRedeemStatus() {
        couponStatus = statusModel.getCouponStatus().getRedeem();
        return couponStatus.getCountdown();
    }

    /**
     * Picks a format by whether the seconds divide evenly: 120 gives minutes "2" in the
     * whole-minute format, while 125 gives "2" and "5" in the minutes-and-seconds format.
     */
    private String formatMinutesSeconds(int totalSeconds) {
        String text = "";
        if (totalSeconds % 60 == 0) {
            String min = String.valueOf(totalSeconds / 60);
            text = String.format(getString(R.string.redeem_popup_more_equal_mod_60_scecond_format), min);
        } else {
            String min = String.valueOf(totalSeconds / 60);
            String second = String.valueOf(totalSeconds % 60);
            text = String.format(getString(R.string.redeem_popup_more_than_60_second_format), min, second);
        }
        return text;
    }

    /**
     * Called only for countdowns under 60, so the modulo leaves the value unchanged (45 stays
     * "45"); zero or a negative value uses the default time string instead.
     */
    private String formatCountdown(int countdown) {
        String c = "";
        if (countdown <= 0) {
            c = getString(R.string.redeem_popup_time_default);
        } else {
            c = String.valueOf(countdown % 60);
        }
        return String.format(getString(R.string.redeem_popup_format), c);
    }

    /**
     * Non-empty confirm HTML wins over any countdown text. Otherwise a countdown of 60 or more
     * seconds goes to formatMinutesSeconds, a smaller one goes to formatCountdown, and no
     * countdown gives the plain redeem prompt. Every result is rendered as HTML.
     */
    private void updateTitle(String countdowm) {
        String title = "";
        if (couponStatus.getConfirm_html().length() == 0) {
            if (couponStatus.is_countdown()) {
                // parseInt throws NumberFormatException if the countdown string is not a whole
                // number.
                int dept = Integer.parseInt(countdowm);
                if (dept >= 60) {
                    title = formatMinutesSeconds(dept);
                } else {
                    title = formatCountdown(dept);
                }
            } else {
                title = getString(R.string.redeem_popup);
            }
        } else
            title = couponStatus.getConfirm_html();

        mTextTitle.setText(Html.fromHtml(title));
    }

    /**
     * Skipped when no target tag was given. The intent carries the cooldown from the earlier
     * status and the warning text from the response; then CouponPopupShow opens with the tag as
     * its description.
     */
    private void onRedeemSuccess(CouponRedeemModel couponRedeemModel) {
        if (targetTag == null)
            return;
        Intent data = new Intent();
        data.putExtra("cooldown", couponStatus.getCooldown());
        data.putExtra("warning", couponRedeemModel.getResults().getRedeem().getText());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        CouponPopupShow.newInstance(couponRedeemModel, targetTag).show(getFragmentManager(), null);
    }

    private void bindClickListeners() {
        mBtnRedeem.setOnClickListener(clickListener);
        mBtnCancel.setOnClickListener(clickListener);
    }

    private void handleRedeemResponse(CouponRedeemModel model) {
        // Only this code reaches onRedeemSuccess; any other code shows the server's message in an
        // alert.
        if (model.getError_code().equals("3506")) {
            onRedeemSuccess(model);
        } else {
            showErrorDialog(model.getError_msg());
        }
    }

    private void showErrorDialog(String message) {
        // The alert is skipped once the fragment has no activity, since it is built from the
        // fragment's context.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getContext().getResources().getString(R.string.error_redeem));
            builder.setMessage(message);
            builder.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), null);
            builder.show();
        }
    }

    /**
     * Disabling both buttons blocks repeat taps while the request is outstanding.
     */
    private void requestRedeem() {
        mBtnRedeem.setEnabled(false);
        mBtnCancel.setEnabled(false);
        String urlGenerate = WalletManager.getUseShowCodeUrl(getContext(), walletCode);
        // This dialog receives the reply through onResponse or onError; its class is also what
        // onCancel passes to cancelTasks.
        RequestHelper.sendCachedRequest(getContext(), this, urlGenerate, false, getClass(), 0, "none");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_popup_confirm_redeem, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring must come first, because loadRedeemStatus dereferences statusModel.
        restoreFromArguments();
        updateTitle(loadRedeemStatus());
        bindClickListeners();
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onResponse(int status, HttpResponse res, String json) {
        CouponRedeemModel model = GsonProvider.getInstance().getGson().create().fromJson(json, CouponRedeemModel.class); //handle error_code
        //if 3506: pop show
        //else:cancel
        if (model.getError_code().equalsIgnoreCase("3506")) {
            handleRedeemResponse(model);
            close();
        } else {
            Toast.makeText(ContextHolder.getInstance().getContext(), model.getError_msg(), Toast.LENGTH_LONG).show();
            close();
        }

    }

    @Override
    public void onError(int status, HttpResponse res, Exception e) {
        // A disabled FeatureFlag is posted on the default EventBus before the dialog is dismissed.
        FeatureFlag flag = new FeatureFlag();
        flag.setEnabled(false);
        EventBus.getDefault().post(flag);
        close();
        mBtnRedeem.setEnabled(true);
        mBtnCancel.setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancels pending tasks for this class before dismissing.
        TaskManager.getInstance(getContext()).cancelTasks(CouponPopupRedeem.class);
        close();
    }


    @Override
    public void onFailure(HttpResponse res, int status, Exception e) {
    }
}
