/*
 * Builds and shows an alert that asks for an email address and passes it to ForgetPasswordTask
 * when OK is tapped. Context, activity and progress dialog all come from the LoginModuleVariable
 * given to the constructor.
 */
package com.welnetix.features.login.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.forgotpassword.ForgetPasswordTask;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.utilities.AnalyticsTracker;

public class ForgotPasswordDialog {

    private LoginModuleVariable module = null;

    public ForgotPasswordDialog(LoginModuleVariable m) {
        module = m;
    }

    public void showForgotPasswordDialog()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(module.getContext());

        alert.setTitle(module.getContext().getString(R.string.helper_login_forget_password_title_dialog));
        alert.setMessage(module.getContext().getString(R.string.helper_login_forget_password_sub_title_dialog));

        // A new field is created each time the alert is shown, so no text carries over. The same
        // instance goes to the task, which reads the typed address only after OK is tapped.
        final EditText emailInput = new EditText(module.getContext());

        alert.setView(emailInput);

        alert.setPositiveButton(module.getContext().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Each tap creates a new task. The module's progress dialog is passed in, but the
                // task replaces it with one it shows itself.
                new ForgetPasswordTask(module.getActivity(), emailInput, module.getProgressDialog()).sendRequest();
            }
        });

        alert.setNegativeButton(module.getContext().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alert.create().show();

        // The analytics event is sent when the alert opens, so it also counts attempts that end
        // with Cancel.
        AnalyticsTracker.sendEvent(module.getContext(),"login", "click","forgotpass");

    }


}
