/*
 * Drives the member card page inside the started app shell and checks what it shows against the
 * test CMS data. The first test walks from card to reward and back, then to the history: it taps a
 * reward, returns through the back stack and opens the history, waiting after each step for a text
 * that only the new screen shows. The second test logs out first and expects the login prompt in
 * place of the card.
 */
package com.welnetix.features.member_card;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MemberCardFragmentTest extends AppTestCase {

    @Test
    public void memberCardShowsPointsExpiryRewardsThenARewardAndTheHistory() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "member_card_1", null);
        // Waiting on the points text keeps the containsAll check from running against a page whose
        // data has not loaded yet.
        idleUntil("the card", () -> visibleTexts(shell).contains("1500"));
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Gold member", "Exp. 2030-12-31",
                "Free toothbrush", "Free cleaning")));

        RecyclerView rewards = shell.findViewById(R.id.recycler_view);
        // Child 1 is the second laid-out reward row; the checks after the tap expect it to be the
        // Free cleaning reward.
        rewards.getChildAt(1).performClick();
        idleUntil("the reward", () -> visibleTexts(shell).contains("2K"));
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MemberCardRewardFragment);
        assertTrue(visibleTexts(shell).contains("Free cleaning"));

        // Popping the back stack puts the card page back in the container, and it must show its
        // points again before its history button is looked up.
        shell.getSupportFragmentManager().popBackStackImmediate();
        idleUntil("the card again", () -> visibleTexts(shell).contains("1500"));
        shell.findViewById(R.id.point_member_card_history_bt).performClick();
        idleUntil("the history", () -> visibleTexts(shell).contains("+500"));
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Cleaning", "Whitening", "+1000")));
    }

    @Test
    public void memberCardAfterLogoutAsksToLogIn() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        com.torbeza.CMSManager.getInstance().Logout(app());
        openPage(shell, "member_card_1", null);
        assertTrue(dialogMessages().contains(app().getString(R.string.require_login)));
        assertFalse(visibleTexts(shell).contains("Gold member"));
    }
}
