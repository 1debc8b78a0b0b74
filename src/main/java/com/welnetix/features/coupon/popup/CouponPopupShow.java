/*
 * Shows the outcome of a successful redeem: the description, the redeemed code and its last-used
 * time. newInstance keeps the response and description in static fields and also in the arguments
 * as JSON, and onActivityCreated restores them when the statics are null before filling the views.
 * When the redeem status has a countdown, the timer row is revealed and a CountDownTimer rewrites
 * it every second, then dismisses the dialog when it runs out. Otherwise the dialog stays until
 * the close button is pressed.
 */
package com.welnetix.features.coupon.popup;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.torbeza.model.coupon.CouponRedeemModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;

import java.text.DecimalFormat;

import library.com.core23library.utilities.DateUtils;

public class CouponPopupShow extends DialogFragment {

    @InjectView(R.id.text_desc)
    TextView mTextDesc;
    @InjectView(R.id.text_code)
    TextView mTextCode;
    @InjectView(R.id.text_code_last_used)
    TextView mTextCodeLastUsed;
    @InjectView(R.id.text_head_timer)
    TextView mTextHeadTimer;
    @InjectView(R.id.text_timer)
    TextView mTextTimer;
    @InjectView(R.id.relative_timer)
    RelativeLayout mRelativeTimer;
    @InjectView(R.id.bt_close)
    TextView mBtClose;
    /**
     * Static like the redeem popup's inputs: shared by all instances; after process death they are
     * restored from the arguments.
     */
    private static CouponRedeemModel redeemModel;
    /**
     * Redeem section of the response; startCountdown reads its countdown in seconds.
     */
    private CouponStatusRedeemModel redeemStatus;
    private static String description;
    /**
     * Set by startCountdown and referenced again only inside onFinish.
     */
    private CountDownTimer countDownTimer = null;

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(mBtClose))
                close();
        }
    };

    public static CouponPopupShow newInstance(CouponRedeemModel showModel, String desc) {
        CouponPopupShow show = new CouponPopupShow();
        redeemModel = showModel;
        description = desc;
        Bundle args = new Bundle();
        args.putString("redeem_model", GsonProvider.getInstance().getGson().create().toJson(showModel));
        args.putString("description", desc);
        show.setArguments(args);
        return show;
    }

    private void close() {
        dismiss();
    }

    /**
     * Splits the remaining milliseconds into hours, minutes and seconds, padding each to two
     * digits, and prefixes hours only when they are non-zero. For 3725000 ms: 3725 s is 1 h, 2 min
     * and 5 s, giving "02:05" and then "01:02:05".
     */
    private void updateTimerText(long millisUntilFinished) {
        DecimalFormat formatter = new DecimalFormat("#00.###");
        formatter.setDecimalSeparatorAlwaysShown(false);

        long totalSeconds = millisUntilFinished / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds - hours * 3600) / 60;
        mTextTimer.setText(formatter.format(minutes) + ":" + formatter.format(totalSeconds - hours * 3600 - minutes * 60));
        if (hours > 0) {
            mTextTimer.setText(formatter.format(hours) + ":" + mTextTimer.getText());
        }
    }

    private void startCountdown() {
        // The countdown string is in whole seconds, so it is scaled to milliseconds; the timer
        // ticks once every 1000 ms.
        long duration = Long.parseLong(redeemStatus.getCountdown()) * 1000;
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimerText(millisUntilFinished);//xu ly text
            }

            @Override
            public void onFinish() {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // Shows a zeroed clock, then dismisses the dialog.
                mTextTimer.setText("00:00");//dismiss sau day
                close();
            }
        };
        countDownTimer.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_popup_show_redeem, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, rootview);
        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same restore rule as the redeem popup: the arguments are read only when the static model
        // is gone.
        if (redeemModel == null && getArguments() != null) {
            redeemModel = GsonProvider.getInstance().getGson().create().fromJson(getArguments().getString("redeem_model"), CouponRedeemModel.class);
            description = getArguments().getString("description");
        }
        mTextDesc.setText(description);
        redeemStatus = redeemModel.getResults().getRedeem();
        mTextCode.setText(redeemModel.getResults().getCode());
        // The last-used time is formatted with a day-first, 24-hour pattern.
        mTextCodeLastUsed.setText(DateUtils.formatDate(redeemStatus.getLast_used(), "dd/MM/yyyy HH:mm:ss"));

        // The timer row keeps its layout visibility unless a countdown applies.
        if (redeemStatus.is_countdown()) {
            mTextHeadTimer.setVisibility(View.VISIBLE);
            mRelativeTimer.setVisibility(View.VISIBLE);
            startCountdown();
        }


        mBtClose.setOnClickListener(closeListener);
    }
}
