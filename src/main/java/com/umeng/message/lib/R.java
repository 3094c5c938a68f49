package com.umeng.message.lib;

public final class R {
	public static final class string {
		public static final int com_facebook_image_download_unknown_error = 2131689536;
		public static final int com_facebook_internet_permission_error_message = 2131689537;
		public static final int com_facebook_internet_permission_error_title = 2131689538;
		public static final int com_facebook_like_button_liked = 2131689539;
		public static final int com_facebook_like_button_not_liked = 2131689540;
		public static final int com_facebook_loading = 2131689541;
		public static final int com_facebook_loginview_cancel_action = 2131689542;
		public static final int com_facebook_loginview_log_in_button = 2131689543;
		public static final int com_facebook_loginview_log_in_button_long = 2131689544;
		public static final int com_facebook_loginview_log_out_action = 2131689545;
		public static final int com_facebook_loginview_log_out_button = 2131689546;
		public static final int com_facebook_loginview_logged_in_as = 2131689547;
		public static final int com_facebook_loginview_logged_in_using_facebook = 2131689548;
		public static final int com_facebook_requesterror_password_changed = 2131689549;
		public static final int com_facebook_requesterror_permissions = 2131689550;
		public static final int com_facebook_requesterror_reconnect = 2131689551;
		public static final int com_facebook_send_button_text = 2131689552;
		public static final int com_facebook_share_button_text = 2131689553;
		public static final int com_facebook_dialogloginactivity_ok_button = 2131689535;
		public static final int com_facebook_tooltip_default = 2131689554;
		public static final int foursquare_content = 2131689578;
		public static final int foursquare_no_client = 2131689579;
		public static final int foursquare_showword = 2131689580;
		public static final int kakao_content = 2131689595;
		public static final int kakao_no_client = 2131689596;
		public static final int kakao_no_content = 2131689597;
		public static final int kakao_showword = 2131689598;
		public static final int messenger_send_button_text = 2131689609;
		public static final int umeng_socialize_sharetodouban = 2131689852;
		public static final int umeng_socialize_sharetolinkin = 2131689853;
		public static final int umeng_socialize_sharetorenren = 2131689854;
		public static final int umeng_socialize_sharetosina = 2131689855;
		public static final int umeng_socialize_sharetotencent = 2131689856;
		public static final int umeng_socialize_sharetotwitter = 2131689857;
		public static final int vk_enter_captcha_text = 2131689895;
		public static final int vk_name = 2131689896;
		public static final int vk_new_message_text = 2131689897;
		public static final int vk_new_post_settings = 2131689898;
		public static final int vk_retry = 2131689899;
		public static final int vk_send = 2131689900;
		public static final int vk_share = 2131689901;
	}

	public static final class layout {
		public static final int com_facebook_activity_layout = 2131427495;
		public static final int com_facebook_login_fragment = 2131427496;
		public static final int socialize_share_menu_item = 2131427663;
		public static final int umeng_socialize_activity_kakao_webview = 2131427673;
		public static final int umeng_socialize_oauth_dialog = 2131427674;
		public static final int umeng_socialize_share = 2131427675;
		public static final int upush_bar_image_notification = 2131427677;
		public static final int upush_notification = 2131427678;
		public static final int vk_captcha_dialog = 2131427684;
		public static final int vk_open_auth_dialog = 2131427685;
		public static final int vk_share_dialog = 2131427686;
	}

	public static final class id {
		public static final int copyUrl = 2131296354;
		public static final int sendProgress = 2131296802;
		public static final int sendButtonLayout = 2131296801;
		public static final int progress_bar_parent = 2131296662;
		public static final int com_facebook_fragment_container = 2131296348;
		public static final int captcha_container = 2131296327;
		public static final int postSettingsLayout = 2131296658;
		public static final int shareText = 2131296804;
		public static final int progress = 2131296659;
		public static final int linkHost = 2131296545;
		public static final int imagesScrollView = 2131296437;
		public static final int sendButton = 2131296800;
		public static final int progress_bar = 2131296661;
		public static final int imageView = 2131296433;
		public static final int root = 2131296755;
		public static final int com_facebook_login_activity_progress_bar = 2131296349;
		public static final int imagesContainer = 2131296436;
		public static final int umeng_share_icon = 2131297221;
		public static final int progressBar = 2131296660;
		public static final int socialize_image_view = 2131296814;
		public static final int topBarLayout = 2131296902;
		public static final int captchaAnswer = 2131296326;
		public static final int linkTitle = 2131296546;
		public static final int umeng_socialize_share_word_num = 2131297227;
		public static final int notification_text = 2131296644;
		public static final int webview = 2131297253;
		public static final int webView = 2131297249;
		public static final int attachmentLinkLayout = 2131296293;
		public static final int notification_title = 2131296645;
		public static final int umeng_del = 2131297218;
		public static final int postContentLayout = 2131296657;
		public static final int notification_bar_image = 2131296639;
		public static final int notification_large_icon1 = 2131296640;
		public static final int notification_large_icon2 = 2131296641;
		public static final int socialize_text_view = 2131296815;
		public static final int umeng_back = 2131297217;
		public static final int umeng_image_edge = 2131297219;
		public static final int umeng_share_btn = 2131297220;
		public static final int umeng_socialize_follow = 2131297222;
		public static final int umeng_socialize_follow_check = 2131297223;
		public static final int umeng_socialize_share_bottom_area = 2131297224;
		public static final int umeng_socialize_share_edittext = 2131297225;
		public static final int umeng_socialize_share_titlebar = 2131297226;
		public static final int umeng_socialize_titlebar = 2131297228;
		public static final int umeng_title = 2131297229;
		public static final int umeng_web_title = 2131297230;
		public static final int upush_notification1 = 2131297234;
		public static final int upush_notification2 = 2131297235;
	}

	public static final class drawable {
		public static final int com_facebook_close = 2131230877;

		public static final int ic_ab_done = 2131230890;
		public static final int ic_ab_app = 2131230889;

		public static final int umeng_socialize_alipay = 2131231344;
		public static final int umeng_socialize_back_icon = 2131231345;
		public static final int umeng_socialize_btn_bg = 2131231346;
		public static final int umeng_socialize_copy = 2131231347;
		public static final int umeng_socialize_copyurl = 2131231348;
		public static final int umeng_socialize_douban = 2131231351;
		public static final int umeng_socialize_dropbox = 2131231352;
		public static final int umeng_socialize_edit_bg = 2131231353;
		public static final int umeng_socialize_evernote = 2131231354;
		public static final int umeng_socialize_facebook = 2131231355;
		public static final int umeng_socialize_fav = 2131231356;
		public static final int umeng_socialize_flickr = 2131231358;
		public static final int umeng_socialize_google = 2131231361;
		public static final int umeng_socialize_instagram = 2131231362;
		public static final int umeng_socialize_selrovel = 2131231364;
		public static final int umeng_socialize_selrovel_dynamic = 2131231365;
		public static final int umeng_socialize_line = 2131231366;
		public static final int umeng_socialize_linkedin = 2131231367;
		public static final int umeng_socialize_menu_default = 2131231368;
		public static final int umeng_socialize_pinterest = 2131231370;
		public static final int umeng_socialize_pocket = 2131231371;
		public static final int umeng_socialize_qq = 2131231372;
		public static final int umeng_socialize_qzone = 2131231373;
		public static final int umeng_socialize_renren = 2131231374;
		public static final int umeng_socialize_share_music = 2131231375;
		public static final int umeng_socialize_share_video = 2131231376;
		public static final int umeng_socialize_share_web = 2131231377;
		public static final int umeng_socialize_sina = 2131231378;
		public static final int umeng_socialize_sms = 2131231379;
		public static final int umeng_socialize_tumblr = 2131231380;
		public static final int umeng_socialize_twitter = 2131231381;
		public static final int umeng_socialize_tx = 2131231382;
		public static final int umeng_socialize_wechat = 2131231383;
		public static final int umeng_socialize_whatsapp = 2131231384;
		public static final int umeng_socialize_wxcircle = 2131231385;
		public static final int umeng_socialize_yixin = 2131231386;
		public static final int umeng_socialize_yixin_circle = 2131231387;
		public static final int umeng_socialize_ynote = 2131231388;
		public static final int umeng_socialize_delete = 2131231349;

		public static final int umeng_socialize_ding = 2131231350;
		public static final int umeng_socialize_kakao = 2131231363;
		public static final int umeng_socialize_gmail = 2131231360;
		public static final int umeng_socialize_fbmessage = 2131231357;
		public static final int umeng_socialize_foursquare = 2131231359;
		public static final int umeng_socialize_more = 2131231369;
		public static final int vk_clear_shape = 2131231389;
		public static final int vk_gray_transparent_shape = 2131231390;
		public static final int vk_icon = 2131231391;
		public static final int vk_share_send_button_background = 2131231392;
	}

	public static final class style {
		public static final int VK_Transparent = 2131755375;
		public static final int Theme_UMDefault = 2131755367;
		public static final int VKAlertDialog = 2131755376;

		public static final int umeng_socialize_popup_dialog = 2131755507;
	}

	public static final class dimen {

		public static final int vk_share_dialog_view_padding = 2131166103;
		public static final int vk_share_dialog_padding_top = 2131166102;
		public static final int vk_share_send_text_size = 2131166105;
		public static final int vk_share_title_text_size = 2131166109;
		public static final int vk_share_settings_button_min_height = 2131166106;
		public static final int vk_share_top_panel_height = 2131166114;
		public static final int vk_share_top_image_margin = 2131166112;
		public static final int vk_share_title_link_title_size = 2131166108;
		public static final int vk_share_title_link_host_size = 2131166107;
		public static final int vk_share_link_top_margin = 2131166104;
		public static final int vk_share_top_button_padding_right = 2131166111;
		public static final int vk_share_top_line_margin = 2131166113;
		public static final int vk_share_top_button_padding_left = 2131166110;
		public static final int vk_share_dialog_padding = 2131166101;
		public static final int vk_share_top_title_margin = 2131166115;
	}

	public static final class color {
		public static final int vk_black_pressed = 2131099859;
		public static final int vk_grey_color = 2131099862;
		public static final int vk_share_link_title_color = 2131099867;
		public static final int vk_share_blue_color = 2131099864;
		public static final int vk_share_top_blue_color = 2131099868;
		public static final int vk_clear = 2131099860;
		public static final int vk_color = 2131099861;
		public static final int vk_share_link_color = 2131099866;
		public static final int vk_black = 2131099858;
		public static final int vk_share_gray_line = 2131099865;

		public static final int vk_white = 2131099869;

		public static final int vk_light_color = 2131099863;
	}
}
