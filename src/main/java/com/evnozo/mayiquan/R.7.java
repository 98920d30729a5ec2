package com.evnozo.mayiquan;

public final class R {

	public static final class style {
		public static final int AppBaseTheme=0x7f0c0039;
		public static final int AppTheme=0x7f0c003b;
		public static final int Aliwx_ChattingDetailStyle_default=0x7f0c0002;
		public static final int Aliwx_ChattingDetailStyle_green=0x7f0c0004;
		public static final int Aliwx_ChattingDetailStyle_orange=0x7f0c0005;
		public static final int Aliwx_ContentOverlay=0x7f0c0000;
		public static final int Aliwx_ContentOverlay_default=0x7f0c0003;
		public static final int Aliwx_ConverationStyle_default=0x7f0c0001;
		public static final int Aliwx_DialogWindowTitle=0x7f0c001f;
		public static final int Aliwx_Theme_Translucent=0x7f0c001c;
		public static final int Aliwx_WXAnimation_Activity=0x7f0c0006;
		public static final int Custom_Progress=0x7f0c0021;
		public static final int CustomWindowTitleBackground=0x7f0c003e;
		public static final int DialogStyle=0x7f0c0023;
		public static final int DialogWindowTitle=0x7f0c0026;
		public static final int MyDialogStyle=0x7f0c0024;
		public static final int aliwx_My_Theme_Dialog_Alert=0x7f0c001e;
		public static final int aliwx_chatting_detail_chat_send_style=0x7f0c0019;
		public static final int aliwx_chatting_detail_expand_style=0x7f0c0016;
		public static final int aliwx_chatting_detail_input_text_style=0x7f0c0015;
		public static final int aliwx_chatting_detail_item_style=0x7f0c0020;
		public static final int aliwx_chatting_detail_phrase_style=0x7f0c0017;
		public static final int aliwx_chatting_detail_record_button_style=0x7f0c0014;
		public static final int aliwx_chatting_detail_record_style=0x7f0c0018;
		public static final int aliwx_chatting_detail_show_time_style=0x7f0c0010;
		public static final int aliwx_chatting_detail_sysmsg_style=0x7f0c0013;
		public static final int aliwx_chatting_detail_text_left_style=0x7f0c0012;
		public static final int aliwx_chatting_detail_text_right_style=0x7f0c0011;
		public static final int aliwx_check_code_question_style=0x7f0c001d;
		public static final int aliwx_column_msg_style_1_line=0x7f0c000e;
		public static final int aliwx_column_msg_time_style=0x7f0c000f;
		public static final int aliwx_column_msg_title_style=0x7f0c000d;
		public static final int aliwx_common_head_view_style=0x7f0c001b;
		public static final int aliwx_common_title_left_btn_shadow=0x7f0c0008;
		public static final int aliwx_common_title_right_btn_shadow=0x7f0c0009;
		public static final int aliwx_common_title_style=0x7f0c0007;
		public static final int aliwx_common_title_text_shadow=0x7f0c000a;
		public static final int aliwx_pull_to_refresh_text_sytle=0x7f0c001a;
		public static final int aliwx_radio_button_style=0x7f0c000c;
		public static final int aliwx_self_title_text_shadow=0x7f0c000b;
		public static final int dialogAnim=0x7f0c0022;
		public static final int dialog_btn=0x7f0c0025;
		public static final int dialog_tran=0x7f0c0028;
		public static final int dialog_untran=0x7f0c0027;
		public static final int double_0_view=0x7f0c0036;
		public static final int double_10_view=0x7f0c0035;
		public static final int double_15_view=0x7f0c0034;
		public static final int feedback_title=0x7f0c003d;
		public static final int notitleStyle=0x7f0c003a;
		public static final int popup_window=0x7f0c003f;
		public static final int ptr_arrow=0x7f0c002b;
		public static final int ptr_header=0x7f0c002a;
		public static final int ptr_headerContainer=0x7f0c0029;
		public static final int ptr_last_updated=0x7f0c002f;
		public static final int ptr_spinner=0x7f0c002c;
		public static final int ptr_text=0x7f0c002e;
		public static final int ptr_textwrapper=0x7f0c002d;
		public static final int right_arrow_10=0x7f0c0033;
		public static final int right_arrow_15=0x7f0c0032;
		public static final int tae_sdk_login_qr_activity_style=0x7f0c003c;
		public static final int text_gravity_center=0x7f0c0031;
		public static final int top_category_scroll_view_item_text=0x7f0c0030;
		public static final int view_horizontal_match=0x7f0c0037;
		public static final int view_weight_1=0x7f0c0038;
	}

	public static final class styleable {
		public static final int[] AbsListView = {
			0x7f010088, 0x7f010089, 0x7f01008a, 0x7f01008b,
			0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f,
			0x7f010090, 0x7f010091, 0x7f010092
		};
		public static final int AbsListView_cacheColorHint=6;
		public static final int AbsListView_choiceMode=9;
		public static final int AbsListView_drawSelectorOnTop=1;
		public static final int AbsListView_fastScrollAlwaysVisible=10;
		public static final int AbsListView_fastScrollEnabled=7;
		public static final int AbsListView_listSelector=0;
		public static final int AbsListView_scrollingCache=3;
		public static final int AbsListView_smoothScrollbar=8;
		public static final int AbsListView_stackFromBottom=2;
		public static final int AbsListView_textFilterEnabled=4;
		public static final int AbsListView_transcriptMode=5;

		public static final int[] AbstractWheelView = {
			0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b,
			0x7f01009c, 0x7f01009d, 0x7f01009e, 0x7f01009f,
			0x7f0100a0
		};
		public static final int AbstractWheelView_isAllVisible=1;
		public static final int AbstractWheelView_isCyclic=8;
		public static final int AbstractWheelView_itemOffsetPercent=2;
		public static final int AbstractWheelView_itemsDimmedAlpha=7;
		public static final int AbstractWheelView_itemsPadding=3;
		public static final int AbstractWheelView_selectionDivider=6;
		public static final int AbstractWheelView_selectionDividerActiveAlpha=5;
		public static final int AbstractWheelView_selectionDividerDimmedAlpha=4;
		public static final int AbstractWheelView_visibleItems=0;

		public static final int[] JazzyViewPager = {
			0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034
		};
		public static final int JazzyViewPager_fadeEnabled=1;
		public static final int JazzyViewPager_outlineColor=3;
		public static final int JazzyViewPager_outlineEnabled=2;
		public static final int JazzyViewPager_style=0;

		public static final int[] ListView = {
			0x7f010093, 0x7f010094, 0x7f010095, 0x7f010096,
			0x7f010097
		};
		public static final int ListView_dividerHeight=0;
		public static final int ListView_footerDividersEnabled=2;
		public static final int ListView_headerDividersEnabled=1;
		public static final int ListView_overScrollFooter=4;
		public static final int ListView_overScrollHeader=3;

		public static final int[] PinterestLikeAdapterView = {
			0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a
		};
		public static final int PinterestLikeAdapterView_plaColumnNumber=0;
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft=2;
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight=3;
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber=1;

		public static final int[] PullToRefresh = {
			0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
			0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
			0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
			0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
			0x7f01002e, 0x7f01002f, 0x7f010030
		};
		public static final int PullToRefresh_ptrAdapterViewBackground=16;
		public static final int PullToRefresh_ptrAnimationStyle=12;
		public static final int PullToRefresh_ptrDrawable=6;
		public static final int PullToRefresh_ptrDrawableBottom=18;
		public static final int PullToRefresh_ptrDrawableEnd=8;
		public static final int PullToRefresh_ptrDrawableStart=7;
		public static final int PullToRefresh_ptrDrawableTop=17;
		public static final int PullToRefresh_ptrHeaderBackground=1;
		public static final int PullToRefresh_ptrHeaderSubTextColor=3;
		public static final int PullToRefresh_ptrHeaderTextAppearance=10;
		public static final int PullToRefresh_ptrHeaderTextColor=2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
		public static final int PullToRefresh_ptrMode=4;
		public static final int PullToRefresh_ptrOverScroll=9;
		public static final int PullToRefresh_ptrRefreshableViewBackground=0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
		public static final int PullToRefresh_ptrShowIndicator=5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;

		public static final int[] View = {
			0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
			0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042,
			0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
			0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
			0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e,
			0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052,
			0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056,
			0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a,
			0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e,
			0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
			0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066,
			0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
			0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e,
			0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072,
			0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076,
			0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a,
			0x7f01007b, 0x7f01007c, 0x7f01007d
		};
		public static final int View_accessibilityFocusable=66;
		public static final int View_alpha=50;
		public static final int View_clickable=36;
		public static final int View_contentDescription=47;
		public static final int View_drawingCacheQuality=40;
		public static final int View_duplicateParentState=42;
		public static final int View_fadeScrollbars=18;
		public static final int View_fadingEdge=28;
		public static final int View_fadingEdgeLength=30;
		public static final int View_filterTouchesWhenObscured=39;
		public static final int View_fitsSystemWindows=14;
		public static final int View_focusable=11;
		public static final int View_focusableInTouchMode=12;
		public static final int View_hapticFeedbackEnabled=46;
		public static final int View_id=0;
		public static final int View_importantForAccessibility=65;
		public static final int View_isScrollContainer=17;
		public static final int View_keepScreenOn=41;
		public static final int View_layerType=61;
		public static final int View_layoutDirection=62;
		public static final int View_longClickable=37;
		public static final int View_minHeight=43;
		public static final int View_minWidth=44;
		public static final int View_nextFocusDown=34;
		public static final int View_nextFocusForward=35;
		public static final int View_nextFocusLeft=31;
		public static final int View_nextFocusRight=32;
		public static final int View_nextFocusUp=33;
		public static final int View_onClick=48;
		public static final int View_overScrollMode=49;
		public static final int View_padding=4;
		public static final int View_paddingBottom=8;
		public static final int View_paddingEnd=10;
		public static final int View_paddingLeft=5;
		public static final int View_paddingRight=7;
		public static final int View_paddingStart=9;
		public static final int View_paddingTop=6;
		public static final int View_requiresFadingEdge=29;
		public static final int View_rotation=55;
		public static final int View_rotationX=56;
		public static final int View_rotationY=57;
		public static final int View_saveEnabled=38;
		public static final int View_scaleX=58;
		public static final int View_scaleY=59;
		public static final int View_scrollX=2;
		public static final int View_scrollY=3;
		public static final int View_scrollbarAlwaysDrawHorizontalTrack=26;
		public static final int View_scrollbarAlwaysDrawVerticalTrack=27;
		public static final int View_scrollbarDefaultDelayBeforeFade=20;
		public static final int View_scrollbarFadeDuration=19;
		public static final int View_scrollbarSize=21;
		public static final int View_scrollbarStyle=16;
		public static final int View_scrollbarThumbHorizontal=22;
		public static final int View_scrollbarThumbVertical=23;
		public static final int View_scrollbarTrackHorizontal=24;
		public static final int View_scrollbarTrackVertical=25;
		public static final int View_scrollbars=15;
		public static final int View_soundEffectsEnabled=45;
		public static final int View_tag=1;
		public static final int View_textAlignment=64;
		public static final int View_textDirection=63;
		public static final int View_transformPivotX=53;
		public static final int View_transformPivotY=54;
		public static final int View_translationX=51;
		public static final int View_translationY=52;
		public static final int View_verticalScrollbarPosition=60;
		public static final int View_visibility=13;

		public static final int[] ViewGroup = {
			0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081,
			0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085,
			0x7f010086, 0x7f010087
		};
		public static final int ViewGroup_addStatesFromChildren=7;
		public static final int ViewGroup_alwaysDrawnWithCache=6;
		public static final int ViewGroup_animateLayoutChanges=0;
		public static final int ViewGroup_animationCache=4;
		public static final int ViewGroup_clipChildren=1;
		public static final int ViewGroup_clipToPadding=2;
		public static final int ViewGroup_descendantFocusability=8;
		public static final int ViewGroup_layoutAnimation=3;
		public static final int ViewGroup_persistentDrawingCache=5;
		public static final int ViewGroup_splitMotionEvents=9;

		public static final int[] WheelHorizontalView = {
			0x7f0100a2
		};
		public static final int WheelHorizontalView_selectionDividerWidth=0;

		public static final int[] WheelVerticalView = {
			0x7f0100a1
		};
		public static final int WheelVerticalView_selectionDividerHeight=0;
	}
}
