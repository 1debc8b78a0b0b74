package com.welnetix.features.invite_friend.modules;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.invite_friend.presenter.InviteFriendPresenter;

import java.util.Map;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Base of the two invite-friend pages (own invite code, and entering the code of the friend who
 * invited the user). Both inflate fragment_invite_friend; this class binds its views, holds the
 * presenter and shows the part of the layout that each page uses.
 */
public class InviteFriendModulesVariable extends BaseFragment {

    /**
     * These fields are public so InviteFriendPresenter can read them directly. All of them stay
     * null until initPage runs.
     */
    public ImageView backgroundListFragment;
    public TextViewPlus inviteFriendsInviteCode;
    public TextViewPlus inviteFriendsShareNowTxt;
    public TextViewPlus inviteFriendsAddInviteCode;
    public EditText inviteFriendsAddInviteCodeEditText;
    protected LinearLayout retryLayout;
    protected TextView retryButton;

    /**
     * The subclasses assign the presenter; it is null until they do.
     */
    protected InviteFriendPresenter presenter;
    protected String pageId;
    /** The parameters of the last inviter-code request. */
    protected Map<String, String> params;
    /** Set by setUserVisibleHint when the page sits in a pager. */
    protected boolean visibleToUser = false;

    public InviteFriendPresenter getPresenter() {
        return presenter;
    }

    /** Loads the page's config and binds the views of the inflated layout. */
    public void initPage(String pageId) {
        // rootView must already be inflated, since every lookup below goes through it. configKey
        // is set before loadPageConfig reads the config.
        configKey = pageId;
        loadPageConfig(pageId);
        backgroundListFragment = (ImageView) rootView.findViewById(R.id.background_list_fragment);
        inviteFriendsInviteCode = (TextViewPlus) rootView.findViewById(R.id.invite_friends_invite_code);
        inviteFriendsShareNowTxt = (TextViewPlus) rootView.findViewById(R.id.invite_friends_share_now_txt);
        inviteFriendsAddInviteCode = (TextViewPlus) rootView.findViewById(R.id.invite_friends_add_invite_code);
        inviteFriendsAddInviteCodeEditText = (EditText) rootView.findViewById(R.id.invite_friends_add_invite_code_edit_text);
        retryLayout = (LinearLayout) rootView.findViewById(R.id.retry_layout);
        retryButton = (TextView) rootView.findViewById(R.id.retry_button);
    }

    /** The own-code page: the code and its actions show, the code entry field does not. */
    public void initView() {
        // inviteFriendsAddInviteCode is left as the layout sets it; only the code and the entry
        // field change.
        inviteFriendsInviteCode.setVisibility(View.VISIBLE);
        inviteFriendsAddInviteCodeEditText.setVisibility(View.GONE);
    }

    /** The inviter-code page: only the entry field and its submit button show. */
    public void bindHeader() {
        // The share-now text is reused as the submit button, so its label is replaced.
        inviteFriendsInviteCode.setVisibility(View.GONE);
        inviteFriendsAddInviteCode.setVisibility(View.GONE);
        inviteFriendsAddInviteCodeEditText.setVisibility(View.VISIBLE);
        inviteFriendsShareNowTxt.setText(R.string.invite_friend_submit);
    }

    public LinearLayout getRetryLayout() {
        return retryLayout;
    }

    public TextView getRetryButton() {
        return retryButton;
    }

    /** Opens a sub page over this one; back returns here. */
    public void addFragment(Fragment fragment) {
        // The activity's layout must contain R.id.container. addToBackStack lets Back pop the sub
        // page and show this one again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Shows a message from the server. */
    public void showMessageDialog(String content) {
        showAlert(content);
    }
}
