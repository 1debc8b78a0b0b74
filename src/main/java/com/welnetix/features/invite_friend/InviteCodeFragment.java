/*
 * Lets a user enter the code of the person who invited them and submit it. The share-now text acts
 * as the submit button: an empty field shows a toast, and otherwise a request map goes out through
 * the presenter's network helper. The presenter is made in onCreate, so it exists before
 * onCreateView wires the view, and each resume refocuses the field and shows the keyboard.
 */
package com.welnetix.features.invite_friend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;
import com.welnetix.features.invite_friend.presenter.InviteFriendPresenter;
import com.torbeza.CMSManager;

import java.util.HashMap;

public class InviteCodeFragment extends InviteFriendModulesVariable {

    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only an empty string is rejected; input made only of spaces is submitted as typed.
            if(!TextUtils.isEmpty(inviteFriendsAddInviteCodeEditText.getText().toString())) {
                submitInviteCode();
            }else{
                Toast.makeText(getContext(),getContext().getString(R.string.enter_invite_code),Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static InviteCodeFragment newInstance(String page_id) {
        InviteCodeFragment fragment = new InviteCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", page_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadBackground() {
        try {
            String imageUrl = com.velvedex.SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageUrl,backgroundListFragment);
        }catch (Exception ex) {
            Log.e(logTag,ex.toString());
        }
    }

    private void focusInviteCodeInput() {
        // Posted to the view's queue so the focus and keyboard requests run once the view can take
        // them, after onResume has returned.
        inviteFriendsAddInviteCodeEditText.post(new Runnable() {
            public void run() {
                inviteFriendsAddInviteCodeEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inviteFriendsAddInviteCodeEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void submitInviteCode() {
        // Each submission replaces the shared params map instead of adding to it.
        params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code",CMSManager.getInstance().getSessionCode(getContext()));
        params.put("invitor_code", inviteFriendsAddInviteCodeEditText.getText().toString());
        getPresenter().getNetworkHelper().postInviteCode(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InviteFriendPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across view recreation, yet the views are bound again on
        // every call.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        }

        ButterKnife.inject(this,rootView);

        // Requires the arguments set by newInstance; a fragment created any other way has no page
        // id here.
        pageId = getArguments().getString("page_id");
        initPage(pageId);

        loadBackground();
        bindHeader();
        inviteFriendsShareNowTxt.setOnClickListener(submitClickListener);

        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        ((com.welnetix.structure.base.BaseActivity) getContext()).hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        focusInviteCodeInput();
    }

}
