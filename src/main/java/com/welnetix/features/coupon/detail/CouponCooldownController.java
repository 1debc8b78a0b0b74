/*
 * Runs the per-second cooldown countdown shown in the module's cooldown text and restores the
 * normal views when it ends. The remaining time comes from an intent extra, from the redeem
 * status's last-used time plus its cooldown, or from the cooldown alone. handleIntent stores that
 * time in the module, disables the use button and calls refreshCooldown. refreshCooldown picks the
 * remaining milliseconds and calls startCountdown, whose timer ends by calling the display
 * handler's resetViews. The module's cooldownMillis is shared with the module, and the finished
 * flag limits how many timers are started.
 */
package com.welnetix.features.coupon.detail;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.coupon.modules.CouponVariableBaseModule;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CouponCooldownController {
    private final String tag = this.getClass().getSimpleName();
    private CountDownTimer timer;
    /**
     * True before the first tick and again after onFinish. startCountdown creates a timer only
     * while it is true, so a call during a ticking countdown starts no second timer.
     */
    private boolean finished = true;

    /**
     * Fragment that supplies the views, status model, presenter and the stored cooldown
     * milliseconds.
     */
    CouponVariableBaseModule module;
    public CouponCooldownController(CouponVariableBaseModule module) {
        this.module = module;
    }

    /**
     * With positive millis, shows the text and counts down in 1000 ms steps. With zero or negative
     * millis, no timer is made and the views are reset at once.
     */
    private void startCountdown(long millis) {
        if (millis > 0) {
            module.getCooldownTxt().setVisibility(View.VISIBLE);
            if (finished) {
                timer = new CountDownTimer(millis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        finished = false;
                        updateCountdownText(millisUntilFinished);
                    }

                    public void onFinish() {
                        finished = true;
                        // CountDownTimer calls onFinish instead of a tick at zero, so the zero
                        // text is written here before the reset.
                        module.getCooldownTxt().setText("00:00");
                        module.getPresenter().getDisplayHandler().resetViews();
                    }
                }.start();
            }
        } else {
            module.getPresenter().getDisplayHandler().resetViews();
        }
    }

    /**
     * Writes m:ss, or h:mm:ss when at least an hour is left. For 3725000 ms, diff is 3725 s, h is
     * 1, m is 2 and s is 5, so the text is "02:05" and then "1:02:05".
     */
    private void updateCountdownText(long millis) {
        // The pattern pads to two digits, and whole numbers print without a separator.
        DecimalFormat df = new DecimalFormat("#00.###");
        df.setDecimalSeparatorAlwaysShown(false);
        long diff = millis / 1000;
        long h = diff / 3600;
        long m = (diff - h * 3600) / 60;
        long s = diff - h * 3600 - m * 60;
        module.getCooldownTxt().setText(df.format(m) + ":" + df.format(s));
        if (h > 0) {
            // Prepends the hour to the text just set, with no padding on the hour.
            module.getCooldownTxt().setText(h + ":" + module.getCooldownTxt().getText());
        }
    }

    public void refreshCooldown() {

        // Without a status model nothing changes.
        if (module.getStatusModel() != null) {
            long expireTime = 0, t = 0;
            if (module.getStatusModel().getCouponStatus().getRedeem().getLast_used() != null) {
                // last_used is read as wall-clock time in the Asia/Bangkok zone, whatever the
                // device zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                format.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
                try {
                    Date date = format.parse(module.getStatusModel().getCouponStatus().getRedeem().getLast_used());
                    t = System.currentTimeMillis();
                    // cooldown is a count of seconds. With last_used 10:00:00 and cooldown "300",
                    // expireTime is the instant 10:05:00.
                    expireTime = date.getTime() + Long.parseLong(module.getStatusModel().getCouponStatus().getRedeem().getCooldown()) * 1000;
                } catch (ParseException e) {
                    // On a parse failure expireTime stays 0, so the branch below hides the
                    // countdown.
                    Log.e(tag, e.toString());
                }
                // A positive stored value, such as one set by handleIntent, is kept. Otherwise,
                // with expiry 10:05 and now 10:03, 120000 ms is stored.
                if (module.getCooldownMillis() <= 0 && expireTime - t > 0)
                    module.setCooldownMillis(expireTime - t);

                // A parsed date always passes this test, even when the expiry is past.
                // startCountdown then receives zero or less and resets the views.
                if (expireTime > 0) {
                    startCountdown(module.getCooldownMillis());
                } else {
                    module.getCooldownTxt().setVisibility(View.GONE);
                }
            } else if (module.getStatusModel().getCouponStatus().getRedeem().is_use()) {
                // With no last_used time but the coupon marked used, the full cooldown counts from
                // now.
                module.setCooldownMillis((Long.parseLong(module.getStatusModel().getCouponStatus().getRedeem().getCooldown()) * 1000));
                startCountdown(module.getCooldownMillis());
            }
        }
    }

    /**
     * Acts only when the "cooldown" extra, a string of seconds, is present. It then disables the
     * use button, shows its disabled image and refreshes the countdown.
     */
    public void handleIntent(Intent intent) {
        String cooldown = intent.getStringExtra("cooldown");
        String warning = intent.getStringExtra("warning");
        if(cooldown != null) {
            // "60" becomes 60000 ms. Because this is positive, refreshCooldown keeps it instead of
            // recomputing from last_used.
            module.setCooldownMillis(Long.parseLong(cooldown) * 1000);
            module.getUseButton().setEnabled(false);
            ImageLoader.getInstance().displayImage(module.getUseButtonDisabledUrl(), module.getUseButton(), module.getPresenter().getDetailPresenter().getImageCallback());
            refreshCooldown();
            // A null or empty warning hides the warning text.
            if (!TextUtils.isEmpty(warning)) {
                module.getWarningTxt().setText(warning);
                module.getWarningTxt().setVisibility(View.VISIBLE);
            } else {
                module.getWarningTxt().setVisibility(View.GONE);
            }
        }
    }
}
