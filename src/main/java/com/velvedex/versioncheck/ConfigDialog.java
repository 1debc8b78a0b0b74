/*
 * Builds the alert shown for a ConfigMessage and wires its buttons back into the checker and
 * EventBus. For the update-required text, the dialog offers a later reminder and resumes checking
 * when dismissed. For any other text, dismissing it posts DialogClosedEvent, as OK does.
 */
package com.velvedex.versioncheck;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConfigDialog {
    /**
     * Builds the dialog for a config message; OK always posts DialogClosedEvent through EventBus.
     */
    public static AlertDialog createDialog(final Activity activity, ConfigMessage message){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(message.getMessage());
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new DialogClosedEvent());
            }
        });

        // Matched by exact text, so this string must stay identical to the one
        // ConfigResponseHandler posts for error 31001.
        if(message.getMessage().equals("SHOPPENING needs to be updated version.")){

            builder.setNegativeButton("15 minutes later.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // startDelayed sets the delay to 900 seconds, so the next check runs 15
                    // minutes later and repeats at that interval.
                    ConfigChecker.getInstance().startDelayed(activity);
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Dismissing without choosing a button restarts checks on the 30-second delay
                    // and re-registers the checker on EventBus.
                    ConfigChecker.getInstance().start(activity);
                }
            });

        }else{
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    EventBus.getDefault().post(new DialogClosedEvent());
                }
            });
        }

        return builder.create();
    }
}
