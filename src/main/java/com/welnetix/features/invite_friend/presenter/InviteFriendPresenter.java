/*
 * Loads, shares and saves invite codes for an invite-friend page through the module it is given.
 * All context, views and dialogs are reached through that module. loadData stores the user's own
 * code in CMSManager and shows it, and share later reads it back from CMSManager. postInviteCode
 * sends the inviter's code, stores it on success and returns to the previous page.
 * getNetworkHelper and getUiHelper both return this same object, so callers reach one set of
 * methods under either name.
 */
package com.welnetix.features.invite_friend.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.InviteFriendMananger;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;
import com.welnetix.global_helper.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Network and UI work of the invite-friend pages: loads the user's invite code, shares it, and
 * saves the code of the friend who invited the user.
 */
public class InviteFriendPresenter {

    /**
     * The page this presenter serves; each callback reads its context and views at the time the
     * reply arrives.
     */
    private InviteFriendModulesVariable module;

    public InviteFriendPresenter(InviteFriendModulesVariable module) {
        this.module = module;
    }

    public InviteFriendPresenter getNetworkHelper() {
        return this;
    }

    public InviteFriendPresenter getUiHelper() {
        return this;
    }

    /** GET /invite_friend/ for the page's applayout id; keeps and shows the invite code it returns. */
    public void loadData(String applayoutId) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(int state, HttpResponse call, String body) {
                try {
                    JSONObject result = new JSONObject(body);
                    // A non-zero error_code, or a fragment that no longer has a context, leaves
                    // the page as it is.
                    if (!result.optString("error_code").equals("0") || module.getContext() == null) {
                        return;
                    }
                    JSONObject results = result.optJSONObject("results");
                    // A reply without a results object gives "", which the next check skips. For
                    // example, {"error_code":"0","results":{}} neither stores nor shows anything,
                    // so an earlier stored code is kept.
                    String inviteCode = results == null ? "" : results.optString("invite_code");
                    if (!TextUtils.isEmpty(inviteCode)) {
                        CMSManager.getInstance().setInviteCode(module.getContext(), inviteCode);
                        // The view may be unbound when the reply arrives, so only a bound TextView
                        // is updated.
                        if (module.inviteFriendsInviteCode != null) {
                            module.inviteFriendsInviteCode.setText(inviteCode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // onError and onFailure leave the page unchanged; the code simply stays unloaded.
            @Override
            public void onError(int state, HttpResponse call, Exception e) {
            }

            @Override
            public void onFailure(HttpResponse call, int state, Exception e) {
            }
        };
        RequestHelper.sendCachedRequest(module.getContext(), callback,
                InviteFriendMananger.invitefeed(module.getContext(), applayoutId), false, module.getClass(), 0, "none");
    }

    /** POST /invite-friend/save/ with key, code and invitor_code; on success keeps the code and goes back. */
    public void postInviteCode(final Map<String, String> params) {
        // The spinner is shown before the request, and every callback, onResponse, onError and
        // onFailure, hides it.
        module.showProgress();
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(int state, HttpResponse call, String body) {
                module.hideProgress();
                try {
                    JSONObject result = new JSONObject(body);
                    if (result.optString("error_code").equals("0")) {
                        // The stored inviter code is the one the caller sent in params, not a
                        // value read from the reply.
                        CMSManager.getInstance().setInvitorCode(module.getContext(), params.get("invitor_code"));
                        // The server's error_msg is shown as a toast on success as well, as the
                        // confirmation text.
                        Toast.makeText(module.getContext(), result.optString("error_msg"), Toast.LENGTH_SHORT).show();
                        module.goBack();
                    } else {
                        module.showMessageDialog(result.optString("error_msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON only logs the exception; the spinner was already
                    // hidden above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int state, HttpResponse call, Exception e) {
                module.hideProgress();
            }

            @Override
            public void onFailure(HttpResponse call, int state, Exception e) {
                module.hideProgress();
            }
        };
        // Unlike loadData, this goes through sendNetworkRequest with params as the request
        // parameters.
        RequestHelper.sendNetworkRequest(module.getContext(), callback,
                InviteFriendMananger.invitefeedapply(module.getContext()), module.getClass(), params, 0, "none");
    }

    /** Shares the user's invite code through the apps that take text. */
    public void share() {
        // Shares whatever code loadData last stored in CMSManager.
        String inviteCode = CMSManager.getInstance().getInviteCode(module.getContext());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The code fills the placeholder of the share message string.
        intent.putExtra(Intent.EXTRA_TEXT, module.getString(R.string.invite_friend_share_message, inviteCode));
        module.startActivity(Intent.createChooser(intent, module.getString(R.string.invite_friend_share_now_txt)));
    }
}
