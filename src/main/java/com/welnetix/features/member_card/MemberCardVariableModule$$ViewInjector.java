/*
 * Binds each view field of MemberCardVariableModule to its view in an inflated layout and can
 * clear them again. inject looks up every id in the source and assigns the cast view to the
 * matching field on the target. reset sets the same 28 fields back to null. The field list here
 * must match the @InjectView fields in MemberCardVariableModule, one entry for each.
 */
package com.welnetix.features.member_card;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * T is bounded by MemberCardVariableModule so that the package-private view fields are reachable
 * on the target.
 */
public class MemberCardVariableModule$$ViewInjector<T extends MemberCardVariableModule> implements ButterKnife.Injector<T> {
    /**
     * source is the view or object that the Finder searches; in MemberCardFragment it is the
     * inflated rootView.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is cast and stored before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails with an exception naming the field if the id is missing from the
        // layout, so every view listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
        // castView checks the found view against the field's declared type and fails on a mismatch
        // instead of assigning it.
        target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
        view = finder.findRequiredView(source, R.id.fragment_member_card_nodata, "field 'fragmentMemberCardNodata'");
        target.fragmentMemberCardNodata = finder.castView(view, R.id.fragment_member_card_nodata, "field 'fragmentMemberCardNodata'");
        view = finder.findRequiredView(source, R.id.member_card_image_card_first, "field 'memberCardImageCardFirst'");
        target.memberCardImageCardFirst = finder.castView(view, R.id.member_card_image_card_first, "field 'memberCardImageCardFirst'");
        view = finder.findRequiredView(source, R.id.relative_member_card_page_first, "field 'relativeMemberCardPageFirst'");
        target.relativeMemberCardPageFirst = finder.castView(view, R.id.relative_member_card_page_first, "field 'relativeMemberCardPageFirst'");
        view = finder.findRequiredView(source, R.id.member_card_image_card_second, "field 'memberCardImageCardSecond'");
        target.memberCardImageCardSecond = finder.castView(view, R.id.member_card_image_card_second, "field 'memberCardImageCardSecond'");
        view = finder.findRequiredView(source, R.id.relative_member_card_page_second, "field 'relativeMemberCardPageSecond'");
        target.relativeMemberCardPageSecond = finder.castView(view, R.id.relative_member_card_page_second, "field 'relativeMemberCardPageSecond'");
        // memberCard is the tappable card frame whose height MemberCardFragment sets from the
        // screen width.
        view = finder.findRequiredView(source, R.id.member_card, "field 'memberCard'");
        target.memberCard = finder.castView(view, R.id.member_card, "field 'memberCard'");
        // pointMemberCardShow receives the total points in populateCard.
        view = finder.findRequiredView(source, R.id.point_member_card_show, "field 'pointMemberCardShow'");
        target.pointMemberCardShow = finder.castView(view, R.id.point_member_card_show, "field 'pointMemberCardShow'");
        view = finder.findRequiredView(source, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
        target.pointMemberCardPoint = finder.castView(view, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
        view = finder.findRequiredView(source, R.id.member_card_point_layout, "field 'memberCardPointLayout'");
        target.memberCardPointLayout = finder.castView(view, R.id.member_card_point_layout, "field 'memberCardPointLayout'");
        view = finder.findRequiredView(source, R.id.point_member_card_history, "field 'pointMemberCardHistory'");
        target.pointMemberCardHistory = finder.castView(view, R.id.point_member_card_history, "field 'pointMemberCardHistory'");
        view = finder.findRequiredView(source, R.id.point_member_card_history_bt, "field 'pointMemberCardHistoryBt'");
        target.pointMemberCardHistoryBt = finder.castView(view, R.id.point_member_card_history_bt, "field 'pointMemberCardHistoryBt'");
        // The id point_member_card_show1 fills pointMemberCardName, the text that shows the card
        // name.
        view = finder.findRequiredView(source, R.id.point_member_card_show1, "field 'pointMemberCardName'");
        target.pointMemberCardName = finder.castView(view, R.id.point_member_card_show1, "field 'pointMemberCardName'");
        view = finder.findRequiredView(source, R.id.member_card_image_card_name, "field 'memberCardImageCardName'");
        target.memberCardImageCardName = finder.castView(view, R.id.member_card_image_card_name, "field 'memberCardImageCardName'");
        // appbarbarLayout is made visible once card data has loaded.
        view = finder.findRequiredView(source, R.id.appbarbar_layout, "field 'appbarbarLayout'");
        target.appbarbarLayout = finder.castView(view, R.id.appbarbar_layout, "field 'appbarbarLayout'");
        // memberCardConditions holds the HTML conditions text that is clamped to four lines when
        // longer.
        view = finder.findRequiredView(source, R.id.member_card_conditions, "field 'memberCardConditions'");
        target.memberCardConditions = finder.castView(view, R.id.member_card_conditions, "field 'memberCardConditions'");
        view = finder.findRequiredView(source, R.id.reward_txt, "field 'rewardTxt'");
        target.rewardTxt = finder.castView(view, R.id.reward_txt, "field 'rewardTxt'");
        // recyclerView gets its layout manager in onActivityCreated and its adapter only when
        // rewards exist.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // noReward is shown instead of the list when the reward list is empty.
        view = finder.findRequiredView(source, R.id.no_reward, "field 'noReward'");
        target.noReward = finder.castView(view, R.id.no_reward, "field 'noReward'");
        view = finder.findRequiredView(source, R.id.member_card_detail, "field 'memberCardDetail'");
        target.memberCardDetail = finder.castView(view, R.id.member_card_detail, "field 'memberCardDetail'");
        view = finder.findRequiredView(source, R.id.layout_member_card, "field 'layoutMemberCard'");
        target.layoutMemberCard = finder.castView(view, R.id.layout_member_card, "field 'layoutMemberCard'");
        view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
        target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
        view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
        target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
        // loginMenuLayout is shown and made clickable while no user is logged in.
        view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
        target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
        // loadingview is hidden after a reply, an error with code 1002 or a failure.
        view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
        target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
        // memberCardReadmore is visible only while the conditions text is clamped.
        view = finder.findRequiredView(source, R.id.member_card_readmore, "field 'memberCardReadmore'");
        target.memberCardReadmore = finder.castView(view, R.id.member_card_readmore, "field 'memberCardReadmore'");
        view = finder.findRequiredView(source, R.id.member_card_layout_conditions, "field 'memberCardLayoutConditions'");
        target.memberCardLayoutConditions = finder.castView(view, R.id.member_card_layout_conditions, "field 'memberCardLayoutConditions'");
        // memberCardExp shows the expiry date or is hidden when none is given.
        view = finder.findRequiredView(source, R.id.member_card_exp, "field 'memberCardExp'");
        target.memberCardExp = finder.castView(view, R.id.member_card_exp, "field 'memberCardExp'");
    }

    /**
     * After reset, every view field is null, so any method that reads these fields fails until
     * inject runs again.
     */
    @Override public void reset(T target) {
        target.backgroundListFragment = null;
        target.fragmentMemberCardNodata = null;
        target.memberCardImageCardFirst = null;
        target.relativeMemberCardPageFirst = null;
        target.memberCardImageCardSecond = null;
        target.relativeMemberCardPageSecond = null;
        target.memberCard = null;
        target.pointMemberCardShow = null;
        target.pointMemberCardPoint = null;
        target.memberCardPointLayout = null;
        target.pointMemberCardHistory = null;
        target.pointMemberCardHistoryBt = null;
        target.pointMemberCardName = null;
        target.memberCardImageCardName = null;
        target.appbarbarLayout = null;
        target.memberCardConditions = null;
        target.rewardTxt = null;
        target.recyclerView = null;
        target.noReward = null;
        target.memberCardDetail = null;
        target.layoutMemberCard = null;
        target.textLogin = null;
        target.loginFavorite = null;
        target.loginMenuLayout = null;
        target.loadingview = null;
        target.memberCardReadmore = null;
        target.memberCardLayoutConditions = null;
        target.memberCardExp = null;
    }
}
