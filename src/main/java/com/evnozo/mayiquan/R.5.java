package com.evnozo.mayiquan;

public final class R {
	public static final class raw {
		public static final int aliwx_itemmatch = 2131099648;
		public static final int aliwx_play_completed = 2131099649;
		public static final int aliwx_sent = 2131099650;
	}
	public static final class string {
		public static final int action_settings = 2131231431;
		public static final int app_name = 2131231429;
		public static final int com_taobao_tae_sdk_back_message = 2131230921;
		public static final int com_taobao_tae_sdk_close_message = 2131230922;
		public static final int com_taobao_tae_sdk_more_message = 2131230923;
		public static final int aliwx_ttid = 2131230924;
		public static final int aliwx_packageTime = 2131230925;
		public static final int aliwx_app_name = 2131230926;
		public static final int aliwx_net_null = 2131230927;
		public static final int aliwx_checkcode_success = 2131230928;
		public static final int aliwx_checkcode_fail = 2131230929;
		public static final int aliwx_reply_bar_camera = 2131230930;
		public static final int aliwx_reply_bar_album = 2131230931;
		public static final int aliwx_net_null_setting = 2131230932;
		public static final int aliwx_insert_sdcard = 2131230933;
		public static final int aliwx_send = 2131230934;
		public static final int aliwx_confirm = 2131230935;
		public static final int aliwx_cancel = 2131230936;
		public static final int aliwx_loading = 2131230937;
		public static final int aliwx_back = 2131230938;
		public static final int aliwx_title_back = 2131230939;
		public static final int aliwx_speak_toast = 2131230940;
		public static final int aliwx_record_time = 2131230941;
		public static final int aliwx_file_read_err = 2131230942;
		public static final int aliwx_move_cancel_toast = 2131230943;
		public static final int aliwx_record_too_short = 2131230944;
		public static final int aliwx_cannot_launch_album = 2131230945;
		public static final int aliwx_null_image = 2131230946;
		public static final int aliwx_del_message = 2131230947;
		public static final int aliwx_re_send = 2131230948;
		public static final int aliwx_copy = 2131230949;
		public static final int aliwx_server_unconnected = 2131230950;
		public static final int aliwx_smily_ww = 2131230951;
		public static final int aliwx_smily_tao = 2131230952;
		public static final int aliwx_receiver_again = 2131230953;
		public static final int aliwx_reload_again = 2131230954;
		public static final int aliwx_blacklist_send_msg_toast = 2131230955;
		public static final int aliwx_no_support_photo = 2131230956;
		public static final int aliwx_msg_empty = 2131230957;
		public static final int aliwx_msg_not_support = 2131230958;
		public static final int aliwx_default_time = 2131230959;
		public static final int aliwx_releast_send = 2131230960;
		public static final int aliwx_start_camera_error = 2131230961;
		public static final int aliwx_release_stop_record = 2131230962;
		public static final int aliwx_pull_to_refresh_pull_label = 2131230963;
		public static final int aliwx_pull_to_refresh_release_label = 2131230964;
		public static final int aliwx_pull_to_refresh_refreshing_label = 2131230965;
		public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 2131230966;
		public static final int aliwx_pull_to_refresh_from_bottom_release_label = 2131230967;
		public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 2131230968;
		public static final int aliwx_clear_chatting_msg = 2131230969;
		public static final int aliwx_chatting_msg_cleared = 2131230970;
		public static final int aliwx_re_send_msg = 2131230971;
		public static final int aliwx_sender_inputing = 2131230972;
		public static final int aliwx_sender_speaking = 2131230973;
		public static final int aliwx_sender_selecting_picture = 2131230974;
		public static final int aliwx_image_saved = 2131230975;
		public static final int aliwx_image_save_fail = 2131230976;
		public static final int aliwx_picture_mark = 2131230977;
		public static final int aliwx_refresh_success = 2131230978;
		public static final int aliwx_refresh_fail = 2131230979;
		public static final int aliwx_last_update_time = 2131230980;
		public static final int aliwx_re_sync_msg = 2131230981;
		public static final int aliwx_no_enough_sdcard_size = 2131230982;
		public static final int aliwx_conversation_del = 2131230983;
		public static final int aliwx_conversation_top = 2131230984;
		public static final int aliwx_conversation_top_fail_tip = 2131230985;
		public static final int aliwx_conversation_cancel_top = 2131230986;
		public static final int aliwx_download_image_failed = 2131230987;
		public static final int aliwx_multi_image_brower = 2131230988;
		public static final int aliwx_ww_unread_noti2 = 2131230989;
		public static final int aliwx_ww_unread_noti3 = 2131230990;
		public static final int aliwx_unread_noti = 2131230991;
		public static final int aliwx_aliwangwang = 2131230992;
		public static final int aliwx_conversation_title = 2131230993;
		public static final int aliwx_setting_hint = 2131230994;
		public static final int aliwx_cloud_chat_pwd_hint = 2131230995;
		public static final int aliwx_do_not_prompt_any_more = 2131230996;
		public static final int aliwx_cloud_msg_mention = 2131230997;
		public static final int aliwx_password_invalid = 2131230998;
		public static final int aliwx_cloud_password_hint = 2131230999;
		public static final int aliwx_forget_cloud_password = 2131231000;
		public static final int aliwx_public_account_update_tip = 2131231001;
		public static final int aliwx_check_code_click = 2131231002;
		public static final int aliwx_check_code_and = 2131231003;
		public static final int aliwx_check_code_complete = 2131231004;
		public static final int aliwx_check_code_fail = 2131231005;
		public static final int aliwx_check_code_cancel = 2131231006;
		public static final int aliwx_check_code_change = 2131231007;
		public static final int aliwx_updating_messsage = 2131231008;
		public static final int aliwx_preview = 2131231009;
		public static final int aliwx_finish = 2131231010;
		public static final int aliwx_multi_delete_image_title = 2131231011;
		public static final int aliwx_sync_success = 2131231012;
		public static final int aliwx_sync_failed = 2131231013;
		public static final int aliwx_more = 2131231014;
		public static final int aliwx_save = 2131231015;
		public static final int aliwx_forward = 2131231016;
		public static final int aliwx_more_function = 2131231017;
		public static final int aliwx_ttid_check_url = 2131231018;
		public static final int aliwx_update_client_info_url = 2131231019;
		public static final int TestUserName = 2131231021;

		public static final int TestTime = 2131231022;
		public static final int TestString = 2131231023;
		
		public static final int brand = 2131231027;
		public static final int cansel= 2131231031;
		
		public static final int TaZanGuo = 2131231039;
		public static final int Collocation = 2131231038;
		public static final int Relevant_star  = 2131231037;
		public static final int AreYouBy  = 2131231040;
		public static final int Taconcer  = 2131231041;
		
        public static final int allhotStar = 2131231044;
        public static final int allhotStyle = 2131231045;
        public static final int allhotFilm = 2131231046;
        public static final int Comprehensive = 2131231047;
        public static final int Price = 2131231048;
        
        public static final int collection = 2131231050;
        public static final int System_messge = 2131231051;
        public static final int Reply = 2131231052;
        
        public static final int cancel =2131231075;
        
        public static final int complain_work_sensitive =2131231068;       
        public static final int complain_work_yellow =2131231069;         
        public static final int complain_work_violence =2131231070;       
        public static final int complain_work_other =2131231071;       

		public static final int com_taobao_tae_sdk_system_exception = 2131231059;
		public static final int com_taobao_tae_sdk_loading_progress_message = 2131231058;
		public static final int com_taobao_tae_sdk_alert_message = 2131231060;
		public static final int com_taobao_tae_sdk_network_not_available_message = 2131231061;

		public static final int alisdk_message_10000_name = 2131230849;
		public static final int alisdk_message_10000_message = 2131230850;
		public static final int alisdk_message_10000_action = 2131230851;
		public static final int alisdk_message_10000_type = 2131230852;
		public static final int alisdk_message_10003_name = 2131230853;
		public static final int alisdk_message_10003_message = 2131230854;
		public static final int alisdk_message_10003_action = 2131230855;
		public static final int alisdk_message_10003_type = 2131230856;
		public static final int alisdk_message_10004_name = 2131230857;
		public static final int alisdk_message_10004_message = 2131230858;
		public static final int alisdk_message_10004_action = 2131230859;
		public static final int alisdk_message_10004_type = 2131230860;
		public static final int alisdk_message_951_name = 2131230861;
		public static final int alisdk_message_951_message = 2131230862;
		public static final int alisdk_message_951_action = 2131230863;
		public static final int alisdk_message_951_type = 2131230864;
		public static final int alisdk_message_952_name = 2131230865;
		public static final int alisdk_message_952_message = 2131230866;
		public static final int alisdk_message_952_action = 2131230867;
		public static final int alisdk_message_952_type = 2131230868;
		public static final int alisdk_message_101_name = 2131230869;
		public static final int alisdk_message_101_message = 2131230870;
		public static final int alisdk_message_101_action = 2131230871;
		public static final int alisdk_message_101_type = 2131230872;
		public static final int alisdk_message_10005_name = 2131230873;
		public static final int alisdk_message_10005_message = 2131230874;
		public static final int alisdk_message_10005_action = 2131230875;
		public static final int alisdk_message_10005_type = 2131230876;
		public static final int alisdk_message_10011_name = 2131230877;
		public static final int alisdk_message_10011_message = 2131230878;
		public static final int alisdk_message_10011_action = 2131230879;
		public static final int alisdk_message_10011_type = 2131230880;
		public static final int alisdk_message_10008_name = 2131230881;
		public static final int alisdk_message_10008_message = 2131230882;
		public static final int alisdk_message_10008_action = 2131230883;
		public static final int alisdk_message_10008_type = 2131230884;
		public static final int alisdk_message_10009_name = 2131230885;
		public static final int alisdk_message_10009_message = 2131230886;
		public static final int alisdk_message_10009_action = 2131230887;
		public static final int alisdk_message_10009_type = 2131230888;

		public static final int alisdk_message_801_name = 2131230889;
		public static final int alisdk_message_801_message = 2131230890;
		public static final int alisdk_message_801_action = 2131230891;
		public static final int alisdk_message_801_type = 2131230892;
		public static final int alisdk_message_802_name = 2131230893;
		public static final int alisdk_message_802_message = 2131230894;
		public static final int alisdk_message_802_action = 2131230895;
		public static final int alisdk_message_802_type = 2131230896;
		public static final int alisdk_message_803_name = 2131230897;
		public static final int alisdk_message_803_message = 2131230898;
		public static final int alisdk_message_803_action = 2131230899;
		public static final int alisdk_message_803_type = 2131230900;
		public static final int alisdk_message_804_name = 2131230901;
		public static final int alisdk_message_804_message = 2131230902;
		public static final int alisdk_message_804_action = 2131230903;
		public static final int alisdk_message_804_type = 2131230904;
		public static final int alisdk_message_805_name = 2131230905;
		public static final int alisdk_message_805_message = 2131230906;
		public static final int alisdk_message_805_action = 2131230907;
		public static final int alisdk_message_805_type = 2131230908;
		public static final int alisdk_message_806_name = 2131230909;
		public static final int alisdk_message_806_message = 2131230910;
		public static final int alisdk_message_806_action = 2131230911;
		public static final int alisdk_message_806_type = 2131230912;
		public static final int alisdk_message_807_name = 2131230913;
		public static final int alisdk_message_807_message = 2131230914;
		public static final int alisdk_message_807_action = 2131230915;
		public static final int alisdk_message_807_type = 2131230916;
		public static final int alisdk_message_808_name = 2131230917;
		public static final int alisdk_message_808_message = 2131230918;
		public static final int alisdk_message_808_action = 2131230919;
		public static final int alisdk_message_808_type = 2131230920;

		public static final int alisdk_message_1_name = 2131230763;
		public static final int alisdk_message_1_message = 2131230764;
		public static final int alisdk_message_1_action = 2131230765;
		public static final int alisdk_message_1_type = 2131230766;
		public static final int alisdk_message_2_name = 2131230767;
		public static final int alisdk_message_2_message = 2131230768;
		public static final int alisdk_message_2_action = 2131230769;
		public static final int alisdk_message_2_type = 2131230770;
		public static final int alisdk_message_10010_name = 2131230771;
		public static final int alisdk_message_10010_message = 2131230772;
		public static final int alisdk_message_10010_action = 2131230773;
		public static final int alisdk_message_10010_type = 2131230774;
		public static final int alisdk_message_100_name = 2131230775;
		public static final int alisdk_message_100_message = 2131230776;
		public static final int alisdk_message_100_action = 2131230777;
		public static final int alisdk_message_100_type = 2131230778;
		public static final int alisdk_message_10002_name = 2131230779;
		public static final int alisdk_message_10002_message = 2131230780;
		public static final int alisdk_message_10002_action = 2131230781;
		public static final int alisdk_message_10002_type = 2131230782;
		public static final int alisdk_message_10022_name = 2131230783;
		public static final int alisdk_message_10022_message = 2131230784;
		public static final int alisdk_message_10022_action = 2131230785;
		public static final int alisdk_message_10022_type = 2131230786;
		public static final int alisdk_message_10012_name = 2131230787;
		public static final int alisdk_message_10012_message = 2131230788;
		public static final int alisdk_message_10012_action = 2131230789;
		public static final int alisdk_message_10012_type = 2131230790;
		public static final int alisdk_message_12_name = 2131230791;
		public static final int alisdk_message_12_message = 2131230792;
		public static final int alisdk_message_12_action = 2131230793;
		public static final int alisdk_message_12_type = 2131230794;
		public static final int alisdk_message_13_name = 2131230795;
		public static final int alisdk_message_13_message = 2131230796;
		public static final int alisdk_message_13_action = 2131230797;
		public static final int alisdk_message_13_type = 2131230798;
		public static final int alisdk_message_14_name = 2131230799;
		public static final int alisdk_message_14_message = 2131230800;
		public static final int alisdk_message_14_action = 2131230801;
		public static final int alisdk_message_14_type = 2131230802;
		public static final int alisdk_message_15_name = 2131230803;
		public static final int alisdk_message_15_message = 2131230804;
		public static final int alisdk_message_15_action = 2131230805;
		public static final int alisdk_message_15_type = 2131230806;
		public static final int alisdk_message_16_name = 2131230807;
		public static final int alisdk_message_16_message = 2131230808;
		public static final int alisdk_message_16_action = 2131230809;
		public static final int alisdk_message_16_type = 2131230810;
		public static final int alisdk_message_17_name = 2131230811;
		public static final int alisdk_message_17_message = 2131230812;
		public static final int alisdk_message_17_action = 2131230813;
		public static final int alisdk_message_17_type = 2131230814;
		public static final int alisdk_message_18_name = 2131230815;
		public static final int alisdk_message_18_message = 2131230816;
		public static final int alisdk_message_18_action = 2131230817;
		public static final int alisdk_message_18_type = 2131230818;
		public static final int alisdk_message_10014_name = 2131230819;
		public static final int alisdk_message_10014_message = 2131230820;
		public static final int alisdk_message_10014_action = 2131230821;
		public static final int alisdk_message_10014_type = 2131230822;
		public static final int alisdk_message_10015_name = 2131230823;
		public static final int alisdk_message_10015_message = 2131230824;
		public static final int alisdk_message_10015_action = 2131230825;
		public static final int alisdk_message_10015_type = 2131230826;

		public static final int alisdk_message_651_name = 2131230827;
		public static final int alisdk_message_651_message = 2131230828;
		public static final int alisdk_message_651_action = 2131230829;
		public static final int alisdk_message_651_type = 2131230830;

		public static final int alisdk_message_701_message = 2131230831;
		public static final int alisdk_message_701_action = 2131230832;
		public static final int alisdk_message_701_type = 2131230833;
		public static final int alisdk_message_702_message = 2131230834;
		public static final int alisdk_message_702_action = 2131230835;
		public static final int alisdk_message_702_type = 2131230836;
		public static final int alisdk_message_703_message = 2131230837;
		public static final int alisdk_message_703_action = 2131230838;
		public static final int alisdk_message_703_type = 2131230839;
		public static final int alisdk_message_704_message = 2131230840;
		public static final int alisdk_message_704_action = 2131230841;
		public static final int alisdk_message_704_type = 2131230842;
		public static final int alisdk_message_705_message = 2131230843;
		public static final int alisdk_message_705_action = 2131230844;
		public static final int alisdk_message_705_type = 2131230845;
		public static final int alisdk_message_10016_message = 2131230846;
		public static final int alisdk_message_10016_action = 2131230847;
		public static final int alisdk_message_10016_type = 2131230848;

		public static final int com_taobao_tae_sdk_login_progress_message = 2131231442;
		public static final int com_taobao_tae_sdk_authorize_title = 2131231443;
		public static final int com_taobao_tae_sdk_cart_title = 2131231452;
		public static final int com_taobao_tae_sdk_trade_title = 2131231451;
		public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 2131231450;

		public static final int com_taobao_tae_sdk_logout_fail_message = 2131231449;
		public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 2131231448;

		public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 2131231456;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 2131231455;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 2131231453;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 2131231454;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 2131231463;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 2131231462;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 2131231460;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 2131231457;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 2131231461;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 2131231459;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 2131231458;

		public static final int about_check = 2131231322;
		public static final int about_score = 2131231323;
		public static final int about_welcome = 2131231324;
		public static final int about_friends = 2131231325;
		public static final int about_problems = 2131231326;

		 public static final int btn_string_sure =2131231208;
		 
		 public static final int boys=2131231396;
		 
		 public static final int activity_cumService=2131231393;
		 public static final int check_logics=2131231385;
		 public static final int common_loading=2131231243;
		 public static final int check_record=2131231305;
		 
        public static final int column_share=2131231353;
        public static final int collocations=2131231222;       
        public static final int comment_square=2131231425;
        public static final int comment=2131231402;
	    public static final int comments=2131231232;

		public static final int chao_man = 2131231209;
		public static final int chao_woman = 2131231210;
		public static final int chao_child = 2131231211;
		public static final int chao_every =2131231212;

		
		public static final int address_goods = 2131231275;
		public static final int address_name = 2131231272;
		public static final int address_phone = 2131231273;
		public static final int address_areas = 2131231274;
		public static final int address_select = 2131231278;
		public static final int address_dafault = 2131231276;

		public static final int address_first = 2131231260;
		public static final int areas_select = 2131231277;

		public static final int address_add_successed = 2131231263;
		public static final int address_add_failed_try = 2131231262;
		public static final int address_modify_successed = 2131231264;
		public static final int address_modify_failed = 2131231265;
		public static final int address_delete_successed = 2131231266;
		public static final int address_delete_failed = 2131231267;

		public static final int check_code_two_different = 2131231190;
		public static final int check_code_has_get = 2131231191;
		public static final int check_code_get_failed = 2131231192;
		public static final int check_code_first = 2131231255;

		public static final int community_content_information = 2131231404;
		public static final int community_content_mass = 2131231406;
		public static final int community_content_collocation = 2131231405;

		public static final int baidutieba  = 2131231173;
		public static final int bluetooth   = 2131231163;
		public static final int baidutieba_client_inavailable  = 2131231126;
		public static final int alipay = 2131231176;
		public static final int alipay_client_inavailable  = 2131231128;

		
		public static final int answer=2131231226;
		public static final int any_body=2131231235;

		public static final int click_finished=2131231197;
		public static final int click_next_step=2131231195;
		public static final int click_submit=2131231196;

		public static final int btn_sure=2131231292;
		public static final int btn_delete=2131231293;
		public static final int btn_saves=2131231291;
		public static final int btn_cancel=2131231294;
		public static final int btn_adds=2131231290;
		public static final int btn_send=2131231295;
		public static final int address_exch_select_has=2131231354;
		public static final int address_exch_select_none=2131231355;
		public static final int address_exch_select_sure=2131231356;


		public static final int UMUpdateTitle = 2131231481;
		public static final int UMUpdateSize = 2131231484;
		public static final int UMUpdateContent = 2131231483;
		public static final int UMNewVersion = 2131231482;
		public static final int UMTargetSize = 2131231485;
		public static final int UMGprsCondition = 2131231486;
		public static final int UMUpdateNow = 2131231487;
		public static final int UMNotNow = 2131231489;
		public static final int UMBreak_Network = 2131231480;
		public static final int UMIgnore = 2131231490;
		public static final int UMToast_IsUpdating = 2131231491;
		public static final int UMDialog_InstallAPK = 2131231492;
		public static final int UMAppUpdate = 2131231488;
		public static final int UMUpdateCheck = 2131231493;

		public static final int __leak_canary_class_has_leaked = 2131230720;
		public static final int __leak_canary_analysis_failed = 2131230721;
		public static final int __leak_canary_leak_list_title = 2131230722;
		public static final int __leak_canary_notification_message = 2131230723;
		public static final int __leak_canary_share_leak = 2131230724;
		public static final int __leak_canary_share_heap_dump = 2131230725;
		public static final int __leak_canary_share_with = 2131230726;
		public static final int __leak_canary_display_activity_label = 2131230727;
		public static final int __leak_canary_toast_heap_dump = 2131230728;
		public static final int __leak_canary_delete = 2131230729;
		public static final int __leak_canary_failure_report = 2131230730;
		public static final int __leak_canary_delete_all = 2131230731;
	}
}
