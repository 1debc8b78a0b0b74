/*
 * Shows the signed-in user's invite code with tap-to-copy, a share action and an entry point for
 * adding an invitor code, or asks a signed-out user to log in. showInviteContent does this work.
 * It can run from onActivityCreated when the back stack has entries, from onResume when the
 * fragment was marked visible, and from setUserVisibleHint once a view exists. Each run resets the
 * click listeners and requests the module data again.
 */
package com.welnetix.features.invite_friend;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;
import com.welnetix.features.invite_friend.presenter.InviteFriendPresenter;
import com.torbeza.CMSManager;

public class InviteFriendFragment extends InviteFriendModulesVariable {

    public static InviteFriendFragment newInstance(String page_id) {
        InviteFriendFragment fragment = new InviteFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", page_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadBackground() {
        try {
            String imageUrl = com.velvedex.SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageUrl, backgroundListFragment);
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
    }

    private void showInviteContent() {
        // The toolbar title is set only while the fragment manager's back stack is non-empty.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        }
        if (CMSManager.getInstance().isLogin(getContext())) {
            // Hides any retry view that an earlier Cancel left visible.
            hideRetryView();
            inviteFriendsInviteCode.setText(CMSManager.getInstance().getInviteCode(getContext()));
            inviteFriendsInviteCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String invite_code = CMSManager.getInstance().getInviteCode(getContext());
                    // An empty stored code copies nothing and shows no toast.
                    if (invite_code.length() > 0) {
                        int sdk = Build.VERSION.SDK_INT;
                        // Below Honeycomb only the older text clipboard exists; newer versions get
                        // a plain-text clip labelled Copied text.
                        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(invite_code);
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied text", invite_code);
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            inviteFriendsShareNowTxt.setText(getString(R.string.invite_friend_share_now_txt));
            inviteFriendsShareNowTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.getUiHelper().share();
                }
            });
            // The add-code button appears only while no invitor code is stored; once one is
            // stored, the button is hidden.
            if(TextUtils.isEmpty(CMSManager.getInstance().getInvitorCode(getContext()))) {
                inviteFriendsAddInviteCode.setVisibility(View.VISIBLE);
                inviteFriendsAddInviteCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry screen is given the same page id, so it loads the same page.
                        addFragment(InviteCodeFragment.newInstance(pageId));
                    }
                });
            }else{
                inviteFriendsAddInviteCode.setVisibility(View.GONE);
            }
            try {
                // The module's applayout id is looked up by the page_id argument. A missing module is
                // logged, and the rest of the page stays as already set.
                getPresenter().getNetworkHelper().loadData(com.velvedex.SpnConfig.getInstance().getModule(getArguments().getString("page_id")).applayoutId);
            } catch (Exception ex) {
                Log.e(logTag, ex.toString());
            }
        } else {
            // Signed out: the dialog's buttons lead either to login or to the retry view.
            showMessageDialog(getString(R.string.require_login));
        }

    }

    @Override
    public void showMessageDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.setPositiveButton(getActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        });
        builder.setNegativeButton(getActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showRetryView();
            }
        });
        builder.create();
        builder.show();
    }

    public void showRetryView() {
        getRetryLayout().setVisibility(View.VISIBLE);
        // Each call sets a new listener, replacing the previous one.
        getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLoginScreen();
            }
        });
    }

    public void hideRetryView() {
        getRetryLayout().setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // Content is shown here only when the back stack is non-empty; otherwise it waits for
        // onResume or the visibility hint.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            showInviteContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InviteFriendPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation happens once per instance; later calls reuse rootView but bind the views
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        }

        ButterKnife.inject(this, rootView);

        //get page id from bundle
        pageId = getArguments().getString("page_id");


        initPage(pageId);

        loadBackground();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleToUser is set by setUserVisibleHint; if the hint arrived before the view existed,
        // this is where the content first appears.
        if (visibleToUser) {
            showInviteContent();
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // For example, a hint of true before onCreateView finds getView null, so only the flag
            // is set and onResume shows the content later; a hint after the view exists shows it
            // at once.
            if (getView() != null) {
                showInviteContent();
            }
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
    }

}
