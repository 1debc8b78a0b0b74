/*
 * Tests the invite-friend page. The page shows the member's own code DEMO1001, shares it through a
 * chooser, and opens an entry page where the code of the inviter is submitted. invitePage sets the
 * shell field and addInvitersCode reads it, so invitePage must run first. A valid code is stored
 * by CMSManager and on the first user in the CMS's users.json. An empty code is rejected by the
 * page with a toast, and the member's own code by the server with a dialog, so the stored inviter
 * code stays empty.
 */
package com.welnetix.features.invite_friend;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cms.AppTestCase;

import com.torbeza.CMSManager;
import com.welnetix.dentalplanet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFriendFragmentTest extends AppTestCase {

    /**
     * Set by invitePage and used by addInvitersCode; it is null until invitePage has run.
     */
    private FragmentActivity shell;

    /** The invite-friend page of the demo member, once it shows the member's code from /invite_friend/. */
    private View invitePage() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        View page = openPage(shell, "invite_friend_1", null).getView();
        idleUntil("the invite code", () -> "DEMO1001".equals(((TextView) page.findViewById(R.id.invite_friends_invite_code)).getText().toString()));
        return page;
    }

    /** Opens the inviter-code entry from the invite-friend page, types the code and submits it. */
    private View addInvitersCode(View invitePage, String code) {
        invitePage.findViewById(R.id.invite_friends_add_invite_code).performClick();
        // Running pending transactions puts the entry fragment in the container before it is
        // looked up on the next line.
        shell.getSupportFragmentManager().executePendingTransactions();
        Fragment entry = shell.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(entry instanceof InviteCodeFragment);
        submit(entry.getView(), code);
        // The entry view is returned so that a test can change the code and submit again on the
        // same page.
        return entry.getView();
    }

    private void submit(View entry, String code) {
        ((EditText) entry.findViewById(R.id.invite_friends_add_invite_code_edit_text)).setText(code);
        entry.findViewById(R.id.invite_friends_share_now_txt).performClick();
    }

    @Test
    public void inviteFriendShowsAndSharesTheOwnCodeAndSavesTheInvitersCode() throws Exception {
        View page = invitePage();
        page.findViewById(R.id.invite_friends_share_now_txt).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser intent does, so
        // the text is read from the inner intent.
        Intent share = shadowOf(shell).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me in the app with my invite code: DEMO1001", share.getStringExtra(Intent.EXTRA_TEXT));

        addInvitersCode(page, "SAM1002");
        idleUntil("the saved code", () -> "Invite code saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SAM1002", CMSManager.getInstance().getInvitorCode(app()));
        // The server must have saved the code on the first entry of users.json as well as the app
        // saving it locally.
        assertEquals("SAM1002", cms().data.json("users.json").getAsJsonArray("users").get(0).getAsJsonObject().get("invitor_code").getAsString());
    }

    @Test
    public void inviteCodeEmptyIsCaughtByThePageAndTheOwnCodeByTheServer() throws Exception {
        View entry = addInvitersCode(invitePage(), "");
        // An empty code is caught by the page itself, so the toast is already there without
        // waiting.
        assertEquals(app().getString(R.string.enter_invite_code), ShadowToast.getTextOfLatestToast());
        submit(entry, "DEMO1001");
        idleUntil("the server's message", () -> "This invite code is not valid.".equals(latestDialogMessage()));
        // The rejected code leaves the stored inviter code as an empty string.
        assertEquals("", CMSManager.getInstance().getInvitorCode(app()));
    }
}
