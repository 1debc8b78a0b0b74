/*
 * Sends a password-reset GET request for the address typed into an EditText and reports the
 * server's JSON reply in a Toast. sendRequest shows a modal progress dialog, builds the URL from
 * the field's text and submits a GetRequest through TaskManager. The anonymous HttpCallback
 * dismisses that dialog in each of its branches and picks the message from the reply. The activity
 * and field given to the constructor are used again when the callback fires, so they must still
 * exist then.
 */
package com.welnetix.features.login.forgotpassword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.c.b.request.HttpCallback;
import com.c.b.request.GetRequest;
import com.c.b.request.HttpResponse;
import com.core.net.task.TaskManager;
import com.torbeza.generateUrl.LoginCMSManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordTask {


    Activity activity;
    EditText emailField;
    /**
     * Overwritten in sendRequest by the dialog that ProgressDialog.show returns, so the value
     * passed to the constructor is only held until then.
     */
    ProgressDialog progressDialog;


    public ForgetPasswordTask(Activity activity, EditText emailField, ProgressDialog progressDialog) {
        this.activity = activity;
        this.emailField = emailField;
        this.progressDialog = progressDialog;
    }

    /**
     * Sends the forget password request for the entered e-mail
     */
    public void sendRequest(){

        // The dialog is indeterminate and is assigned to the field before the callback exists,
        // because every callback branch dismisses whatever this field holds when it runs.
        progressDialog = ProgressDialog.show(activity, "Forget Password", "Loading . . .", true);

        // The field's text is read once, here, so edits made after this call do not change the
        // request.
        String requestUrl = LoginCMSManager.getForgetPasswordUrl(activity, emailField.getText().toString());

        HttpCallback myCallback = new HttpCallback() {
            @Override
            public void onError(int statusCode, HttpResponse response, Exception err)
            {
                progressDialog.dismiss();
            }

            // The onResponse() method is called with the body of a finished request.
            @Override
            public void onResponse(int statusCode, HttpResponse response, String body)
            {

                try
                {
                    JSONObject result = new JSONObject(body);


                    // A reply code of 3200 shows the server's error_msg unchanged. getInt throws
                    // JSONException if the key is missing or not numeric, and that goes to the
                    // catch below.
                    if (result.getInt("error_code") == 3200) {
                        Toast.makeText(activity, result.getString("error_msg"), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else if (result.getString("error_msg").equalsIgnoreCase("ok.")) {

                        // Success is an error_msg equal to "ok." ignoring case. For example, "OK."
                        // matches, but "ok" without the dot goes to the else branch and is shown
                        // as an error.
                        Toast.makeText(activity, "Request has been sent. Please check your email.", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();

                        // The keyboard is hidden only on success, using the email field's window
                        // token. The other branches leave it open.
                        InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(activity, result.getString("error_msg"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    // Malformed or incomplete JSON only logs the stack trace and closes the
                    // dialog, and the user sees no Toast.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(HttpResponse response, int statusCode, Exception e) {
                progressDialog.dismiss();
            }

        };

        HttpResponse myRequest = new GetRequest(requestUrl, myCallback);
        // Cache policy, encoding and priority are all set on the request before it is handed to
        // TaskManager.
        myRequest.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
        myRequest.setEncoding("none");
        myRequest.setPriority(0);
        // TaskManager is looked up for the activity and receives the activity's class together
        // with the request.
        TaskManager.getInstance(activity).submit(activity.getClass(), myRequest);
    }
}
