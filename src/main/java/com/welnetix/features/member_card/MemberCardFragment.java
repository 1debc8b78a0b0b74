/*
 * Fragment that shows a logged-in member's card for the page key given to newInstance, on top of
 * the views, state and reply handling in MemberCardVariableModule. onCreate reads the arguments
 * and loads the page config. onResume, and setUserVisibleHint once a view exists, both call
 * checkLoginAndLoad. Without a CMS login it hides the spinner and shows the login menu and a
 * confirm dialog. With a login it sizes the card to the screen width, applies theme colours and
 * sends the card request, whose reply goes to MemberCardResultCallback. isUserVisible is set from
 * the visibility hint, cleared in onDestroy and set after the dialog's OK button.
 */
package com.welnetix.features.member_card;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.state2.ContextHolder;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;

import java.util.HashMap;
import java.util.Map;

public class MemberCardFragment extends MemberCardVariableModule {



    /**
     * Creates a new instance for the given page
     *
     * @param pageId key of page index
     * @return new instance of MemberCardFragment
     */
    public static MemberCardFragment newInstance(String pageId) {
        // Only page_id is stored, so the other argument keys read in onCreate are absent.
        MemberCardFragment fragment = new MemberCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void adjustCardHeight() {

        // Height follows the screen width, not the view's own width: on a 1080 px wide screen,
        // 1080 * 0.55 = 594.0, so the card becomes 594 px tall, with any fraction truncated by the
        // cast.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int newHeight = (int) (width * heightRatio);

        // The cast requires memberCard's layout params to be AppBarLayout.LayoutParams; any other
        // parent type throws ClassCastException here.
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) memberCard.getLayoutParams();
        lp.height = newHeight;
        memberCard.setLayoutParams(lp);
        // Colours are applied before the request, so each logged-in call of checkLoginAndLoad
        // re-themes the card and fetches it again.
        applyThemeColors();
        loadMemberCard();
    }

    /**
     * Sends http request to CMS using parameter in buildRequestParams().
     */
    private void loadMemberCard() {
        // The URL for the card request is kept in lastError and passed as the request address.
        lastError = ListManager.getMemberCardurl(getContext());
        // The request goes out with tag 0, and MemberCardResultCallback fills the card from the
        // reply or shows the no-data frame.
        RequestHelper.sendNetworkRequest(getContext(),
                new MemberCardResultCallback(),
                lastError,
                getClass(),
                buildRequestParams(),
                0,
                "none");
    }

    /**
     * Gets api key and session code parameters
     *
     * @return values of key received from CMS
     */
    private Map<String, String> buildRequestParams() {
        // The CMS API key and session code are sent under the keys "key" and "code".
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(getContext()));

        return params;
    }


    @Override
    public void showConfirmDialog(String errorMessage) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getHostActivity());
        alertDialog.setMessage(errorMessage);
        alertDialog.setPositiveButton(
                getHostActivity().getResources().getString(
                        R.string.ok_popup_dialog),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {

                        // OK opens the login screen; Cancel only closes the dialog.
                        openLoginScreen();
                        isUserVisible = true;
                    }
                });
        alertDialog
                .setNegativeButton(getHostActivity().getResources().getString(
                                R.string.cancel_popup_dialog),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface paramDialogInterface,
                                    int paramInt) {
                            }
                        });

        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound recyclerView by this point, so the layout manager can be
        // set before any adapter arrives.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        configKey = arguments.getString("page_id");
        // newInstance stores neither of these keys, so itemId is null and skipAllowedCheck is
        // false unless the caller sets arguments another way.
        itemId = arguments.getString("item_id");
        skipAllowedCheck = arguments.getBoolean("is_drawer");
        loadPageConfig(configKey);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_member_card, container, false);
        // Fills every @InjectView field from rootView; this must run before anything that touches
        // those fields.
        ButterKnife.inject(this, rootView);


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isUserVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a back stack, the page check and toolbar setup come before the login check and load.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            if (getPageId() != null) {
                checkPageAllowed();
                getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            }
        }
        // Runs on every resume, so coming back from a pushed page reloads the card.
        checkLoginAndLoad();
        refreshStatus();
    }

    public void checkLoginAndLoad() {
        if (!CMSManager.getInstance().isLogin(getContext())) {
            // The spinner is hidden because no request is sent on this path.
            loadingview.setVisibility(View.GONE);
            showLoginMenu();
            showConfirmDialog(getContext().getResources().getString( R.string.require_login));
        } else {
            loginMenuLayout.setVisibility(View.GONE);
            adjustCardHeight();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The hint can arrive before onCreateView; with no view the injected fields are still
            // null, so loading waits for onResume.
            if (getView() != null) {
                checkLoginAndLoad();
            }
            isUserVisible = true;
        } else isUserVisible = false;
    }

    public void showLoginMenu() {
        loginMenuLayout.setVisibility(View.VISIBLE);
        // The whole login layout is the tap target, and each call replaces the previous listener.
        loginMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoginScreen();
            }
        });
    }
}
