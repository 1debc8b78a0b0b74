/*
 * Holds int constants used as string resource ids with Context.getString; ApiConfig reads
 * shoppening_client_version for the client_version URL parameter.
 */
package com.velvedex;

/**
 * Declared final and holding only a static nested class; the shown code reads its constants and
 * never creates an instance.
 */
public final class ResourceIds {
    /**
     * Entries are sorted by name, not by value, and the values aren't sequential in that order, so
     * a new id can't be derived from its neighbours. A value that matches no resource makes
     * getString throw Resources.NotFoundException.
     */
    public static final class StringIds {
        public static final int TWITTER_KEY = 2131230830;
        public static final int TWITTER_SECRET = 2131230831;
        public static final int abc_action_bar_home_description = 2131230720;
        public static final int abc_action_bar_home_description_format = 2131230721;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        public static final int abc_action_bar_up_description = 2131230723;
        public static final int abc_action_menu_overflow_description = 2131230724;
        public static final int abc_action_mode_done = 2131230725;
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        public static final int abc_activitychooserview_choose_application = 2131230727;
        public static final int abc_capital_off = 2131230728;
        public static final int abc_capital_on = 2131230729;
        public static final int abc_search_hint = 2131230730;
        public static final int abc_searchview_description_clear = 2131230731;
        public static final int abc_searchview_description_query = 2131230732;
        public static final int abc_searchview_description_search = 2131230733;
        public static final int abc_searchview_description_submit = 2131230734;
        public static final int abc_searchview_description_voice = 2131230735;
        public static final int abc_shareactionprovider_share_with = 2131230736;
        public static final int abc_shareactionprovider_share_with_application = 2131230737;
        public static final int abc_toolbar_collapse_description = 2131230738;
        /**
         * Blank final assigned in the static block below. Because it is not a compile-time
         * constant, other classes read it at run time instead of copying the number into their own
         * code.
         */
        public static final int analytics_server_url;
        public static final int app_font_aw = 2131230847;
        public static final int app_font_m = 2131230848;
        public static final int com_facebook_image_download_unknown_error = 2131230739;
        public static final int com_facebook_internet_permission_error_message = 2131230740;
        public static final int com_facebook_internet_permission_error_title = 2131230741;
        public static final int com_facebook_like_button_liked = 2131230742;
        public static final int com_facebook_like_button_not_liked = 2131230743;
        public static final int com_facebook_loading = 2131230744;
        public static final int com_facebook_loginview_cancel_action = 2131230745;
        public static final int com_facebook_loginview_log_in_button = 2131230746;
        public static final int com_facebook_loginview_log_in_button_long = 2131230747;
        public static final int com_facebook_loginview_log_out_action = 2131230748;
        public static final int com_facebook_loginview_log_out_button = 2131230749;
        public static final int com_facebook_loginview_logged_in_as = 2131230750;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131230751;
        public static final int com_facebook_send_button_text = 2131230752;
        public static final int com_facebook_share_button_text = 2131230753;
        public static final int com_facebook_tooltip_default = 2131230754;
        public static final int dgts__associated_with_twitter_error = 2131230921;
        public static final int dgts__associated_with_twitter_error_alternative = 2131230922;
        public static final int dgts__cancel = 2131230774;
        public static final int dgts__communication_error = 2131230775;
        public static final int dgts__confirmation_code = 2131230776;
        public static final int dgts__confirmation_edit_hint = 2131230777;
        public static final int dgts__confirmation_error = 2131230778;
        public static final int dgts__confirmation_error_alternative = 2131230779;
        public static final int dgts__confirmation_expired = 2131230780;
        public static final int dgts__confirmation_send_text = 2131230781;
        public static final int dgts__confirmation_sending_text = 2131230782;
        public static final int dgts__confirmation_sent_text = 2131230783;
        public static final int dgts__confirmation_sms = 2131230784;
        public static final int dgts__country_spinner_format = 2131230923;
        public static final int dgts__create_account_text = 2131230785;
        public static final int dgts__creating_account_text = 2131230786;
        public static final int dgts__digits_logo_desc = 2131230924;
        public static final int dgts__digits_logo_name_desc = 2131230925;
        public static final int dgts__dismiss = 2131230787;
        public static final int dgts__find_your_friends = 2131230788;
        public static final int dgts__image_header_description = 2131230789;
        public static final int dgts__login_digits_text = 2131230790;
        public static final int dgts__network_error = 2131230791;
        public static final int dgts__not_now = 2131230792;
        public static final int dgts__okay = 2131230793;
        public static final int dgts__phone_number_edit_hint = 2131230794;
        public static final int dgts__phone_number_text = 2131230795;
        public static final int dgts__pin_code_verification_title = 2131230926;
        public static final int dgts__resend = 2131230796;
        public static final int dgts__resend_confirmation_text = 2131230797;
        public static final int dgts__sign_in = 2131230798;
        public static final int dgts__sign_in_error = 2131230799;
        public static final int dgts__sign_in_twitter = 2131230800;
        public static final int dgts__signing_in = 2131230801;
        public static final int dgts__success_desc = 2131230802;
        public static final int dgts__terms_text = 2131230803;
        public static final int dgts__terms_text_create = 2131230804;
        public static final int dgts__terms_text_create_app = 2131230805;
        public static final int dgts__try_again = 2131230806;
        public static final int dgts__try_again_confirmation = 2131230807;
        public static final int dgts__try_again_phone_number = 2131230808;
        public static final int dgts__try_another_phone = 2131230809;
        public static final int dgts__upload_contacts = 2131230810;
        public static final int dgts__verification_code = 2131230927;
        public static final int dgts_pin_code_terms = 2131230928;
        public static final int dgts_verify = 2131230929;
        public static final int dgts_verifying = 2131230930;
        public static final int font_roboto_bold = 2131230961;
        public static final int font_roboto_light = 2131230962;
        public static final int font_roboto_medium = 2131230963;
        public static final int font_roboto_regular = 2131230964;
        public static final int kit_name = 2131231000;
        public static final int messenger_send_button_text = 2131230772;
        /**
         * Also a blank final set in the static block; ApiConfig reads it when building both the
         * config and the version URLs.
         */
        public static final int shoppening_client_version;
        public static final int status_bar_notification_info_overflow = 2131230773;
        public static final int tw__allow_btn_txt = 2131231234;
        public static final int tw__loading_tweet = 2131230811;
        public static final int tw__login_btn_txt = 2131230812;
        public static final int tw__not_now_btn_txt = 2131231235;
        public static final int tw__relative_date_format_long = 2131230813;
        public static final int tw__relative_date_format_short = 2131230814;
        public static final int tw__share_content_format = 2131230815;
        public static final int tw__share_email_desc = 2131231236;
        public static final int tw__share_email_title = 2131231237;
        public static final int tw__share_subject_format = 2131230816;
        public static final int tw__share_tweet = 2131230817;
        public static final int tw__tweet_content_description = 2131230818;

        static {
            // Java requires each blank static final to be assigned exactly once during class
            // initialization, so dropping either assignment here fails to compile.
            analytics_server_url = 2131230846;
            shoppening_client_version = 2131231221;
        }
    }
}
