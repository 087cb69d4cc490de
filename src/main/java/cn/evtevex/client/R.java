package cn.evtevex.client;

public final class R {
    
	public static final class anim {
		public static final int animation1=0x7f040000;
		public static final int animation_guide01_01=0x7f040001;
		public static final int animation_guide01_02=0x7f040002;
        public static final int animation_guide_02=0x7f040003;
		public static final int slide_in_from_left=0x7f040004;
		public static final int slide_in_from_right=0x7f040005;
		public static final int slide_out_to_left=0x7f040006;
		public static final int slide_out_to_right=0x7f040007;
		public static final int translate_in=0x7f040008;
		public static final int translate_out=0x7f040009;
		public static final int translate_previous_in=0x7f04000a;
		public static final int translate_previous_out=0x7f04000b;
		public static final int umeng_socialize_fade_in=0x7f04000c;
		public static final int umeng_socialize_fade_out=0x7f04000d;
		public static final int umeng_socialize_shareboard_animation_in=0x7f04000e;
		public static final int umeng_socialize_shareboard_animation_out=0x7f04000f;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040010;
		public static final int umeng_socialize_slide_out_from_bottom=0x7f040011;
	}
	public static final class array {
		public static final int sex=0x7f090000;
		public static final int petlx=0x7f090001;
	}
	public static final class attr {
	    
		public static final int aspectRatioX=0x7f01001f;
		public static final int aspectRatioY=0x7f010020;
		
		public static final int behindOffset = 0x7f010003;
		public static final int behindScrollScale = 0x7f010005;
		public static final int behindWidth = 0x7f010004;
		public static final int border_color = 0x7f010025;
		public static final int border_overlay = 0x7f010026;
		public static final int border_width = 0x7f010024;
		public static final int circularImageViewStyle=0x7f010027;
		public static final int colorFillOff = 0x7f010014;
		public static final int colorFillOn = 0x7f010013;
		public static final int colorFillPressedOff = 0x7f010016;
		public static final int colorFillPressedOn = 0x7f010015;
		public static final int colorOutlineOff = 0x7f010011;
		public static final int colorOutlineOn = 0x7f010010;
		public static final int colorOutlinePressed = 0x7f010012;
		public static final int currentState=0x7f01001c;
		public static final int fadeDegree = 0x7f01000b;
		public static final int fadeEnabled = 0x7f01000a;
		public static final int fixAspectRatio=0x7f01001e;
		
		public static final int guidelines=0x7f01001d;
		public static final int imageResource=0x7f010021;
		public static final int loadingText = 0x7f010022;
		public static final int loadingTextAppearance = 0x7f010023;
		public static final int mode = 0x7f010000;
		
		public static final int polygonRotation = 0x7f010018;
		public static final int polygonVertices = 0x7f010017;
		public static final int redTipsVisibility = 0x7f01000f;
		public static final int selectorDrawable = 0x7f01000d;
		public static final int selectorEnabled = 0x7f01000c;
		
		public static final int shadowDrawable = 0x7f010008;
		public static final int shadowWidth = 0x7f010009;
		public static final int slideButtonBackgroundResource=0x7f01001b;
		public static final int strokeWidth = 0x7f010019;
		
		public static final int switchBackgroundResource=0x7f01001a;
		public static final int touchModeAbove = 0x7f010006;
		public static final int touchModeBehind = 0x7f010007;
		
		public static final int trimLength = 0x7f01000e;
		public static final int viewAbove = 0x7f010001;
		public static final int viewBehind = 0x7f010002;
	}
	public static final class color {
		public static final int blue = 0x7f0a0001;
		public static final int bg_color = 0x7f0a0003;	
		public static final int black = 0x7f0a0005;
		public static final int bg_color_deep=0x7f0a0004;
		public static final int black_half=0x7f0a0007;
		public static final int btn_blue_normal=0x7f0a0017;
		public static final int btn_blue_pressed=0x7f0a0018;
		public static final int btn_gray_normal=0x7f0a0015;
		public static final int btn_gray_pressed_status=0x7f0a0016;
		public static final int circle=0x7f0a000f;
		public static final int danhuise=0x7f0a0009;
		public static final int dialog_bg=0x7f0a0013;
		public static final int gray_normal=0x7f0a000b;
		public static final int hui_black=0x7f0a001c;
		public static final int huise=0x7f0a000a;
		public static final int left_item=0x7f0a001d;
		public static final int no_color=0x7f0a0002;	
		public static final int orange=0x7f0a001a;
		public static final int red = 0x7f0a0014;
		public static final int rect=0x7f0a0010;
		public static final int shadow = 0x7f0a0012;
		public static final int shihuangse=0x7f0a0008;
		public static final int sousuo_danhuise=0x7f0a001b;
		public static final int text_color=0x7f0a0006;
		public static final int text_red=0x7f0a000d;
		public static final int tab_main_text_1=0x7f0a0020;
		public static final int tab_main_text_2=0x7f0a0021;
		public static final int tab_top_text_1=0x7f0a001e;
		public static final int tab_top_text_2=0x7f0a001f;
		public static final int tb_munion_item_force = 0x7f0a0037;
		public static final int top_bar_normal_bg=0x7f0a0019;
		public static final int touming=0x7f0a000c;
		public static final int triangle=0x7f0a000e;
		public static final int umeng_socialize_color_group=0x7f0a002b;
		public static final int umeng_socialize_comments_bg=0x7f0a002a;
		public static final int umeng_socialize_divider=0x7f0a002e;
		public static final int umeng_socialize_edit_bg=0x7f0a0035;
		public static final int umeng_socialize_grid_divider_line=0x7f0a0036;
		public static final int umeng_socialize_list_item_bgcolor=0x7f0a002d;
		public static final int umeng_socialize_list_item_textcolor=0x7f0a002c;
		public static final int umeng_socialize_text_friends_list=0x7f0a0031;
		public static final int umeng_socialize_text_share_content=0x7f0a0032;
		public static final int umeng_socialize_text_time=0x7f0a002f;
		public static final int umeng_socialize_text_title=0x7f0a0030;
		public static final int umeng_socialize_text_ucenter=0x7f0a0034;
		public static final int umeng_socialize_ucenter_bg=0x7f0a0033;
		public static final int view_bg=0x7f0a0011;
		public static final int vpi__background_holo_dark=0x7f0a0022;
		public static final int vpi__background_holo_light=0x7f0a0023;
		public static final int vpi__bright_foreground_holo_dark=0x7f0a0024;
		public static final int vpi__bright_foreground_holo_light=0x7f0a0025;
		public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0a0026;
		public static final int vpi__bright_foreground_disabled_holo_light=0x7f0a0027;
		public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0a0028;
		public static final int vpi__bright_foreground_inverse_holo_light=0x7f0a0029;
		public static final int vpi__dark_theme=0x7f0a0038;
		public static final int vpi__light_theme=0x7f0a0039;
		public static final int white = 0x7f0a0000;
		
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f050000;
		
		public static final int activity_vertical_margin = 0x7f050001;
		public static final int alphabet_size=0x7f05000f;
		public static final int call_button_padding_left=0x7f05000a;
		public static final int call_button_padding_right=0x7f05000b;
		public static final int call_button_padding_vertical=0x7f050009;
		public static final int field_margin_right=0x7f050008;
		public static final int field_textsize=0x7f050007;
		public static final int height_row_weixin=0x7f050004;
		public static final int height_top_bar = 0x7f050002;
		public static final int image_thumbnail_size=0x7f05000d;
		public static final int image_thumbnail_spacing=0x7f05000e;
		public static final int margin_chat_activity = 0x7f050006;
		public static final int padding_search_bar = 0x7f050003;
		public static final int sidebar_text_size=0x7f05000c;
		
		public static final int size_avatar=0x7f050005;
		public static final int umeng_socialize_pad_window_height=0x7f050010;
		public static final int umeng_socialize_pad_window_width=0x7f050011;
	}
	public static final class drawable {
		
		public static final int back = 0x7f020000;
		public static final int bg_btn = 0x7f020001;
		public static final int bg_green_circle_smic = 0x7f020002;
		public static final int bg_hospatal = 0x7f020003;
		public static final int bg_index = 0x7f020004;
		public static final int bg_pets_head_image = 0x7f020005;
		public static final int bgbg_img_petselect=0x7f020006;
		public static final int bj_black=0x7f020007;
		public static final int bj_map=0x7f020008;
		public static final int bj_mengban=0x7f020009;
		public static final int bj_photo=0x7f02000a;
		public static final int bottom_tab_bg=0x7f02000b;
		public static final int box_lingyang=0x7f02000c;
		public static final int box_pets_record_context=0x7f02000d;
		public static final int box_pets_record_context_small=0x7f02000e;
		public static final int box_searching=0x7f02000f;
		public static final int box_text=0x7f020010;
		
		public static final int box_textbox = 0x7f020011;
		public static final int btn_add=0x7f020012;
		public static final int btn_add_yellow=0x7f020013;
		public static final int btn_addphoto = 0x7f020014;
		public static final int btn_bg=0x7f020015;
		public static final int btn_biaoqing_select=0x7f020016;
		public static final int btn_blue=0x7f020017;
		public static final int btn_blue_normal_shape=0x7f020018;
		public static final int btn_blue_pressed_shape=0x7f020019;
		public static final int btn_blue_selector=0x7f02001a;
		public static final int btn_cancel_bj=0x7f02001b;
		
		public static final int btn_cancel_normal_shape=0x7f02001c;
		public static final int btn_cancel_pressed_shape=0x7f02001d;
	
		public static final int btn_del=0x7f02001e;
		public static final int btn_delred=0x7f02001f;
		public static final int btn_dh=0x7f020020;
		public static final int btn_exit=0x7f020021;
		
		public static final int btn_guide_shouye_01=0x7f020022;
		public static final int btn_login = 0x7f020023;
		public static final int btn_more_select=0x7f020024;
		public static final int btn_normal=0x7f020025;
		public static final int btn_off=0x7f020026;
		public static final int btn_on=0x7f020027;
				
		public static final int btn_press=0x7f020028;
		public static final int btn_pressdown=0x7f020029;
		public static final int btn_pressed=0x7f02002a;
		public static final int btn_pro=0x7f02002b;
		public static final int btn_pulldown=0x7f02002c;
		public static final int btn_register=0x7f02002d;
		public static final int btn_search = 0x7f02002e;
		public static final int c=0x7f02002f;
		public static final int cb_select=0x7f020030;
		public static final int cb_unselect=0x7f020031;
		public static final int chat_image_normal=0x7f020032;
		public static final int chat_image_pressed=0x7f020033;
		public static final int chat_image_selector=0x7f020034;
		public static final int chat_send_btn_selector=0x7f020035;
		public static final int chat_takepic_normal=0x7f020036;
		public static final int chat_takepic_pressed=0x7f020037;
		public static final int chat_takepic_selector=0x7f020038;
		public static final int chatfrom_bg=0x7f020039;
		public static final int chatfrom_bg_focused=0x7f02003a;
		public static final int chatfrom_bg_normal=0x7f02003b;
		public static final int chatting_biaoqing_btn_enable=0x7f02003c;
		public static final int chatting_biaoqing_btn_normal=0x7f02003d;
		public static final int chatting_setmode_keyboard_btn=0x7f02003e;
		public static final int chatting_setmode_keyboard_btn_normal=0x7f02003f;
		public static final int chatting_setmode_keyboard_btn_pressed=0x7f020040;
		public static final int chatting_setmode_voice_btn=0x7f020041;
		public static final int chatting_setmode_voice_btn_normal=0x7f020042;
		public static final int chatting_setmode_voice_btn_pressed=0x7f020043;
		public static final int chatto_bg=0x7f020044;
		public static final int chatto_bg_focused=0x7f020045;
		public static final int chatto_bg_normal=0x7f020046;
		public static final int check=0x7f020047;
		public static final int checknull=0x7f020048;
		public static final int clean_memery=0x7f020049;
		public static final int context_menu_item_bg=0x7f02004a;
		public static final int custom_loc=0x7f02004b;	
		public static final int custom_progressbar=0x7f02004c;
		public static final int default_avatar = 0x7f02004d;
		public static final int default_image=0x7f02004e;
		public static final int delete=0x7f02004f;
		public static final int delete_expression=0x7f020050;
		public static final int diagnosis_status_1 = 0x7f020051;
		public static final int diagnosis_status_2 = 0x7f020052;
		public static final int diagnosis_status_3 = 0x7f020053;
		public static final int diagnosis_status_4 = 0x7f020054;
		
		public static final int diagnosis_status_5 = 0x7f020055;
		public static final int dot=0x7f020056;
		public static final int dot_focus=0x7f020057;
		public static final int dot_no=0x7f020058;
		public static final int dot_normal=0x7f020059;
		public static final int dot_selected=0x7f02005a;
		public static final int duandianchangcheng=0x7f02005b;
		public static final int duandianchangcheng_up=0x7f02005c;
		public static final int edit_text_box = 0x7f02005d;
		public static final int editnamegray=0x7f02005e;	
		public static final int ee_1=0x7f02005f;
		public static final int ee_10=0x7f020060;
		public static final int ee_11 = 0x7f020061;
		public static final int ee_12=0x7f020062;
		public static final int ee_13=0x7f020063;
		public static final int ee_14=0x7f020064;
		public static final int ee_15=0x7f020065;
		public static final int ee_16 = 0x7f020066;
		public static final int ee_17=0x7f020067;
		public static final int ee_18=0x7f020068;
		public static final int ee_19=0x7f020069;
		public static final int ee_2=0x7f02006a;
		public static final int ee_20 = 0x7f02006b;
		public static final int ee_21=0x7f02006c;
		public static final int ee_22=0x7f02006d;
		
		public static final int ee_23=0x7f02006e;
		public static final int ee_24 = 0x7f02006f;
		public static final int ee_25=0x7f020070;
		public static final int ee_26=0x7f020071;	
		public static final int ee_27=0x7f020072;
		public static final int ee_28=0x7f020073;
		public static final int ee_29=0x7f020074;
		public static final int ee_3=0x7f020075;
		public static final int ee_30=0x7f020076;
		public static final int ee_31 = 0x7f020077;		
		public static final int ee_32=0x7f020078;
		public static final int ee_33 = 0x7f020079;
		public static final int ee_34 = 0x7f02007a;
		public static final int ee_35 = 0x7f02007b;
		public static final int ee_4=0x7f02007c;
		public static final int ee_5=0x7f02007d;
		public static final int ee_6 = 0x7f02007e;
		public static final int ee_7=0x7f02007f;
		public static final int ee_8=0x7f020080;
		public static final int ee_9=0x7f020081;
		public static final int fangdajing = 0x7f020082;
		public static final int food_rating_bar_full=0x7f020083;	
		public static final int gridview=0x7f020084;
		public static final int guide_1=0x7f020085;
		public static final int guide_2=0x7f020086;
		public static final int guide_3=0x7f020087;
		public static final int home=0x7f020088;
		public static final int home_color=0x7f020089;	
		public static final int home_press = 0x7f02008a;
		public static final int hui_dian = 0x7f02008b;
		public static final int ic=0x7f02008c;
		public static final int ic_empty_page=0x7f02008d;
		public static final int ic_error_page=0x7f02008e;
		public static final int ic_launcher=0x7f02008f;
		public static final int ic_richpush_actionbar_back=0x7f020090;
		public static final int ic_richpush_actionbar_divider=0x7f020091;
		public static final int icon01=0x7f020092;
		public static final int icon02=0x7f020093;
		public static final int icon03=0x7f020094;
		public static final int icon04=0x7f020095;
		public static final int icon05=0x7f020096;
		public static final int icon06=0x7f020097;
		public static final int icon07=0x7f020098;
		public static final int icon_arrowdown=0x7f020099;
		public static final int icon_arrowdown_up=0x7f02009a;
		public static final int icon_arrowup=0x7f02009b;
		public static final int icon_back=0x7f02009c;
		public static final int icon_calendar=0x7f02009d;
		public static final int icon_car=0x7f02009e;
		public static final int icon_collect=0x7f02009f;
		public static final int icon_delete=0x7f0200a0;
		public static final int icon_editpet=0x7f0200a1;
		public static final int icon_en=0x7f0200a2;
		public static final int icon_feet=0x7f0200a3;
		public static final int icon_final=0x7f0200a4;
		public static final int icon_home=0x7f0200a5;
		public static final int icon_home2=0x7f0200a6;
		public static final int icon_hospital=0x7f0200a7;
		public static final int icon_map=0x7f0200a8;
		public static final int icon_map2=0x7f0200a9;
		public static final int icon_marka=0x7f0200aa;
		public static final int icon_pets=0x7f0200ab;
		public static final int icon_petsdown=0x7f0200ac;
		public static final int icon_phone=0x7f0200ad;
		public static final int icon_serve=0x7f0200ae;
		public static final int icon_serve2=0x7f0200af;
		public static final int icon_servedown=0x7f0200b0;
		public static final int icon_share=0x7f0200b1;
		public static final int icon_st=0x7f0200b2;
		public static final int icon_walk=0x7f0200b3;
		public static final int illness_right_01=0x7f0200b4;
		public static final int illness_right_02=0x7f0200b5;
		public static final int image_arrowdown=0x7f0200b6;
		public static final int image_arrowup=0x7f0200b7;
		public static final int image_bg_time=0x7f0200b8;
		public static final int image_book_history=0x7f0200b9;
		public static final int image_camera=0x7f0200ba;
		public static final int image_cb_select=0x7f0200bb;
		public static final int image_feedback=0x7f0200bc;
		public static final int image_here=0x7f0200bd;
		public static final int image_hospital_bj=0x7f0200be;
		public static final int image_locationunselect=0x7f0200bf;
		public static final int image_pets_file_1=0x7f0200c0;
		
		public static final int image_pets_file_2=0x7f0200c1;
		public static final int image_pets_file_3 = 0x7f0200c2;
		public static final int image_yan=0x7f0200c3;
		public static final int image_yan_select=0x7f0200c4;
		public static final int image_yanselect=0x7f0200c5;
		public static final int image_zhuangjia_1=0x7f0200c6;
		public static final int image_zhuangjia_2=0x7f0200c7;
		public static final int image_zhuangjia_3=0x7f0200c8;
		public static final int image_zizhu_1=0x7f0200c9;
		public static final int image_zizhu_2=0x7f0200ca;
		public static final int image_zizhu_3 = 0x7f0200cb;
		public static final int img_1=0x7f0200cc;
		public static final int img_box=0x7f0200cd;
		public static final int img_fail = 0x7f0200ce;
		public static final int img_serve=0x7f0200cf;
		public static final int incoming=0x7f0200d0;
		public static final int item_menu_history=0x7f0200d1;
		public static final int item_menu_mydoctor=0x7f0200d2;
		public static final int item_menu_mypet=0x7f0200d3;
		public static final int item_menu_notice=0x7f0200d4;
		
		public static final int item_menu_setting = 0x7f0200d5;
		public static final int iv_wenzhen_top = 0x7f0200d6;
		public static final int jibing = 0x7f0200d7;
		public static final int jibing_left_item = 0x7f0200d8;
		public static final int knowledge = 0x7f0200d9;
		public static final int knowledge_press=0x7f0200da;
		
		public static final int left_image_ask = 0x7f0200db;
		public static final int left_image_doctor=0x7f0200dc;
		public static final int left_image_notice=0x7f0200dd;
		public static final int left_image_pets=0x7f0200de;
		public static final int left_image_setting = 0x7f0200df;
		public static final int left_list_select=0x7f0200e0;
		public static final int line_dotted=0x7f0200e1;
		
		public static final int line_duan=0x7f0200e2;
		public static final int line_h=0x7f0200e3;
		public static final int line_suggest=0x7f0200e4;
		
		public static final int line_suggest_1 = 0x7f0200e5;
		public static final int location = 0x7f0200e6;
		public static final int location_marker=0x7f0200e7;
		public static final int location_press=0x7f0200e8;
		public static final int maintab_1_selector=0x7f0200e9;
		public static final int menu_msg_text_color=0x7f0200ea;
		public static final int mini_avatar_shadow = 0x7f0200eb;
		public static final int msg_state_fail_resend=0x7f0200ec;
		public static final int msg_state_fail_resend_pressed=0x7f0200ed;
		public static final int msg_state_failed_resend=0x7f0200ee;
		public static final int my_info=0x7f0200ef;
		public static final int navi_map_gps_locked=0x7f0200f0;
		public static final int near=0x7f0200f1;
		public static final int pager_guide_01 = 0x7f0200f2;
		public static final int pager_guide_02=0x7f0200f3;
		
		public static final int pager_guide_03=0x7f0200f4;
		public static final int personal_circle = 0x7f0200f5;
		public static final int pets_more=0x7f0200f6;
		public static final int pets_top_pic=0x7f0200f7;
		public static final int pre = 0x7f0200f8;
		public static final int radiobutton = 0x7f0200f9;
		public static final int rating_big_empty=0x7f0200fa;
		public static final int rating_big_full=0x7f0200fb;
		public static final int rating_small_empty=0x7f0200fc;
		public static final int rating_small_full=0x7f0200fd;
		public static final int rating_star = 0x7f0200fe;
		public static final int rating_star_big=0x7f0200ff;	
		public static final int rating_zhong_empty = 0x7f020100;
		public static final int rating_zhong_full=0x7f020101;
		public static final int recording_hint_bg=0x7f020102;
		public static final int red_spot=0x7f020103;
		public static final int red_text=0x7f020104;
		public static final int red_text_1=0x7f020105;
		public static final int red_text_2=0x7f020106;
		public static final int red_text_box_small=0x7f020107;
		public static final int red_yuanjiao_tu=0x7f020108;
		public static final int richpush_btn_selector=0x7f020109;
		public static final int right_img_print=0x7f02010a;
		public static final int room_rating_bar_big = 0x7f02010b;
		public static final int room_rating_bar_small=0x7f02010c;
		public static final int rounded_editview= 0x7f02010d;
		public static final int search=0x7f02010e;
		public static final int selector_back=0x7f02010f;
		public static final int shadow=0x7f020110;
		public static final int shuxing_img_card = 0x7f020111;
		public static final int signin_local_gallry=0x7f020112;
		public static final int slide=0x7f020113;
		public static final int slide_button_background=0x7f020114;
		public static final int sousuokuang=0x7f020115;
		public static final int splash=0x7f020116;
		public static final int splish_wellcome=0x7f020117;
		public static final int switch_background=0x7f020118;
		public static final int tab_main_selector=0x7f020119;
		public static final int tab_top_selector=0x7f02011a;
		public static final int tb_munion_icon = 0x7f02011b;
		public static final int tb_munion_item_selector = 0x7f02011c;
		public static final int temp=0x7f02011d;	
		public static final int text_ic_expand=0x7f02011e;
		public static final int text_wk=0x7f02011f;
		public static final int timeline_content=0x7f020120;
		public static final int timeline_green=0x7f020121;
		public static final int timeline_month_day=0x7f020122;
		public static final int timeline_year=0x7f020123;
		public static final int timestampe_bg=0x7f020124;
		
		public static final int title_red_bg=0x7f020125;
		public static final int type_select_btn=0x7f020126;
		public static final int type_select_btn_nor=0x7f020127;
		public static final int type_select_btn_pressed=0x7f020128;
		public static final int umeng_common_gradient_green=0x7f020129;
		public static final int umeng_common_gradient_orange=0x7f02012a;
		public static final int umeng_common_gradient_red=0x7f02012b;
	    public static final int umeng_socialize_action_back=0x7f02012c;
		
		public static final int umeng_socialize_action_back_normal=0x7f02012d;
		public static final int umeng_socialize_action_back_selected=0x7f02012e;
		public static final int umeng_socialize_at_button=0x7f02012f;
		public static final int umeng_socialize_at_normal=0x7f020130;
		public static final int umeng_socialize_at_selected=0x7f020131;
		public static final int umeng_socialize_bind_bg=0x7f020132;
		public static final int umeng_socialize_button_blue=0x7f020133;
		public static final int umeng_socialize_button_grey=0x7f020134;
		public static final int umeng_socialize_button_grey_blue=0x7f020135;
		public static final int umeng_socialize_button_login=0x7f020136;
		public static final int umeng_socialize_button_login_normal=0x7f020137;
		public static final int umeng_socialize_button_login_pressed=0x7f020138;
		public static final int umeng_socialize_button_red=0x7f020139;
		public static final int umeng_socialize_button_red_blue=0x7f02013a;
		public static final int umeng_socialize_button_white=0x7f02013b;
		public static final int umeng_socialize_button_white_blue=0x7f02013c;
		public static final int umeng_socialize_default_avatar=0x7f02013d;
		public static final int umeng_socialize_douban_off = 0x7f02013e;
		public static final int umeng_socialize_douban_on=0x7f02013f;
		public static final int umeng_socialize_facebook=0x7f020140;
		public static final int umeng_socialize_fetch_image=0x7f020141;
		public static final int umeng_socialize_follow_check=0x7f020142;
		public static final int umeng_socialize_follow_off=0x7f020143;
		public static final int umeng_socialize_follow_on=0x7f020144;
		public static final int umeng_socialize_google=0x7f020145;
		public static final int umeng_socialize_light_bar_bg=0x7f020146;
		public static final int umeng_socialize_light_bar_bg_pad=0x7f020147;
		public static final int umeng_socialize_location_ic=0x7f020148;
		public static final int umeng_socialize_location_off=0x7f020149;
		public static final int umeng_socialize_location_on=0x7f02014a;
		public static final int umeng_socialize_nav_bar_bg=0x7f02014b;
		public static final int umeng_socialize_nav_bar_bg_pad=0x7f02014c;
		public static final int umeng_socialize_oauth_check=0x7f02014d;
		public static final int umeng_socialize_oauth_check_off=0x7f02014e;
		public static final int umeng_socialize_oauth_check_on=0x7f02014f;
		public static final int umeng_socialize_qq_off=0x7f020150;
		public static final int umeng_socialize_qq_on=0x7f020151;
		
		public static final int umeng_socialize_qzone_off=0x7f020152;
		public static final int umeng_socialize_qzone_on=0x7f020153;
		public static final int umeng_socialize_refersh=0x7f020154;
		public static final int umeng_socialize_renren_off=0x7f020155;
		public static final int umeng_socialize_renren_on=0x7f020156;
		public static final int umeng_socialize_search_icon=0x7f020157;
		public static final int umeng_socialize_shape_solid_black=0x7f020158;
		public static final int umeng_socialize_shape_solid_grey=0x7f020159;
		public static final int umeng_socialize_share_music=0x7f02015a;
		public static final int umeng_socialize_share_pic=0x7f02015b;
		public static final int umeng_socialize_share_to_button=0x7f02015c;
		public static final int umeng_socialize_share_transparent_corner=0x7f02015d;
		public static final int umeng_socialize_share_video=0x7f02015e;
		public static final int umeng_socialize_shareboard_item_background=0x7f02015f;
		public static final int umeng_socialize_sidebar_normal=0x7f020160;
		public static final int umeng_socialize_sidebar_selected=0x7f020161;
		public static final int umeng_socialize_sidebar_selector=0x7f020162;
		public static final int umeng_socialize_sina_off=0x7f020163;
		public static final int umeng_socialize_sina_on=0x7f020164;
		public static final int umeng_socialize_title_back_bt=0x7f020165;
		public static final int umeng_socialize_title_back_bt_normal=0x7f020166;
		public static final int umeng_socialize_title_back_bt_selected=0x7f020167;
		public static final int umeng_socialize_title_right_bt=0x7f020168;
		public static final int umeng_socialize_title_right_bt_normal=0x7f020169;
		public static final int umeng_socialize_title_right_bt_selected=0x7f02016a;
		public static final int umeng_socialize_title_tab_button_left=0x7f02016b;
		public static final int umeng_socialize_title_tab_button_right=0x7f02016c;
		public static final int umeng_socialize_title_tab_left_normal=0x7f02016d;
		public static final int umeng_socialize_title_tab_left_pressed=0x7f02016e;
		public static final int umeng_socialize_title_tab_right_normal=0x7f02016f;
		public static final int umeng_socialize_title_tab_right_pressed=0x7f020170;
		public static final int umeng_socialize_twitter=0x7f020171;
		public static final int umeng_socialize_tx_off=0x7f020172;
		public static final int umeng_socialize_tx_on=0x7f020173;
		public static final int umeng_socialize_wechat=0x7f020174;
		public static final int umeng_socialize_wechat_gray=0x7f020175;
		public static final int umeng_socialize_window_shadow_pad=0x7f020176;
		public static final int umeng_socialize_wxcircle=0x7f020177;
		public static final int umeng_socialize_wxcircle_gray=0x7f020178;
		public static final int umeng_socialize_x_button=0x7f020179;
		
		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02017a;
		public static final int umeng_update_btn_check_off_holo_light=0x7f02017b;
		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02017c;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02017d;
		public static final int umeng_update_btn_check_on_holo_light=0x7f02017e;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02017f;
		public static final int umeng_update_button_cancel_bg_focused=0x7f020180;
		public static final int umeng_update_button_cancel_bg_normal=0x7f020181;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020182;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020183;
		public static final int umeng_update_button_check_selector = 0x7f020184;
		public static final int umeng_update_button_close_bg_selector = 0x7f020185;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020186;
		public static final int umeng_update_button_ok_bg_normal = 0x7f020187;
		
		public static final int umeng_update_button_ok_bg_selector = 0x7f020188;
		public static final int umeng_update_button_ok_bg_tap = 0x7f020189;
		public static final int umeng_update_close_bg_normal = 0x7f02018a;
		public static final int umeng_update_close_bg_tap = 0x7f02018b;
		public static final int umeng_update_dialog_bg = 0x7f02018c;
		public static final int umeng_update_title_bg = 0x7f02018d;
		public static final int umeng_update_wifi_disable = 0x7f02018e;
		public static final int use_phone=0x7f02018f;
		public static final int use_phone1=0x7f020190;
		public static final int use_phone_select1=0x7f020191;
		public static final int use_pwd=0x7f020192;
		public static final int use_pwd1=0x7f020193;
		public static final int use_pwd_select1 = 0x7f020194;
		public static final int user=0x7f020195;	
		public static final int vpi__tab_indicator=0x7f020196;
		public static final int vpi__tab_selected_focused_holo=0x7f020197;
		public static final int vpi__tab_selected_holo=0x7f020198;
		public static final int vpi__tab_selected_pressed_holo=0x7f020199;
		public static final int vpi__tab_unselected_focused_holo=0x7f02019a;
		public static final int vpi__tab_unselected_holo=0x7f02019b;
		public static final int vpi__tab_unselected_pressed_holo=0x7f02019c;
		public static final int write_spot=0x7f02019d;
		
		public static final int xlistview_arrow=0x7f02019e;
		public static final int youjiantou=0x7f02019f;
		public static final int youjiantou02=0x7f0201a0;
		public static final int yuan_jiao=0x7f0201a1;
		public static final int zhengzhuang=0x7f0201a2;
		public static final int zuojiantou=0x7f0201a3;
		public static final int zuojiantou_backwhite=0x7f0201a4;
	}
	public static final class id {
		public static final int alert_message = 0x7f0800c0;
		public static final int CropOverlayView=0x7f0800e4;
		public static final int ImageView_image=0x7f0800e3;
		
		public static final int add_content = 0x7f080105;
		public static final int edit_input = 0x7f0800d3;
		public static final int cancel = 0x7f080161;
		public static final int list = 0x7f080038;
		public static final int recording_container = 0x7f08003c;
		
		public static final int tv_title = 0x7f080093;
		
		public static final int ll_top = 0x7f08003a;
		public static final int ll_btn_container = 0x7f080032;
		public static final int iv_emoticons_normal = 0x7f08002b;
		public static final int iv_emoticons_checked = 0x7f08002c;
		public static final int btn_more = 0x7f08002d;
		public static final int et_sendmessage = 0x7f08002a;
		public static final int btn_send = 0x7f08002e;
		public static final int rl_bottom = 0x7f080028;
		public static final int pb_load_more = 0x7f080037;
		public static final int ll_face_container = 0x7f080030;
		public static final int vPager = 0x7f080031;
		public static final int sv_root = 0x7f08003d;
		
		public static final int fragment_mainTab_item_progressBar = 0x7f08011f;
		public static final int fragment_mainTab_item_textView = 0x7f080120;
		public static final int fragment_tabmain_indicator = 0x7f08011d;
		public static final int fragment_tabmain_viewPager = 0x7f08011e;
		
		public static final int textvew1 = 0x7f080122;
		public static final int top_bar = 0x7f080024;
		public static final int guid_vp_viewpager = 0x7f0801ad;
		
		public static final int bar_bottom = 0x7f080026;
		public static final int chatlistview = 0x7f0800d2;
		public static final int edit = 0x7f0800c1;
		public static final int ll_root = 0x7f0800d0;
		public static final int listview = 0x7f08006b;
		public static final int ib_more = 0x7f0800d5;
		public static final int send = 0x7f0800d6;
		
		public static final int diay_pets_grid = 0x7f080104;
		public static final int bt_date_yes = 0x7f080102;
		public static final int bt_date_cancel = 0x7f080103;
		public static final int datePicker1 = 0x7f080101;
		
		public static final int cb_0_0 = 0x7f080042;
		public static final int cb_0_1 = 0x7f080043;
		public static final int cb_0_2 = 0x7f080044;
		
		public static final int cb_1_0 = 0x7f080045;
		public static final int cb_1_1 = 0x7f080046;
		public static final int cb_1_2 = 0x7f080047;
		
		public static final int cb_2_0 = 0x7f080048;
		public static final int cb_2_1 = 0x7f080049;
		public static final int cb_2_2 = 0x7f08004a;
		
		public static final int web_web = 0x7f0800bb;
		public static final int listView = 0x7f08022c;
		
		public static final int btn_queren = 0x7f0801c7;
		public static final int ll_loading = 0x7f0801d5;
		public static final int ll_xieyi = 0x7f0801c8;
		public static final int cb_xieyi = 0x7f0801c9;
		public static final int tv_xieyi = 0x7f0801ca;
		
		public static final int ib_hp_moredesc = 0x7f080060;
		
		public static final int tv_data = 0x7f0800ea;
		public static final int iv_hp_gv = 0x7f08014f;
		
		public static final int imageView1 = 0x7f080180;
		public static final int civ_pet_image = 0x7f080108;
		
		public static final int header=0x7f08023a;
		public static final int imageview=0x7f080121;
		public static final int initdata=0x7f080126;
		public static final int ll_1=0x7f08012a;
		public static final int progressBar=0x7f0801a0;
		public static final int progress_bar_parent=0x7f080249;
		public static final int promptTV=0x7f08019c;
		public static final int ll_2=0x7f08012f;	
		public static final int shapeLoadingView=0x7f08019d;
		public static final int textview=0x7f08019a;
		public static final int webView=0x7f080248;
		
		public static final int action_settings = 0x7f080287;
		public static final int bt_jump = 0x7f080094;
		public static final int bt_know_viepager01 = 0x7f0800c7;
		public static final int bt_know_viepager02 = 0x7f0800c8;
		public static final int bt_know_viepager03 = 0x7f0800c9;
		public static final int fl_basepager_content = 0x7f0800c6;
		public static final int ib_cebain = 0x7f08013a;
		public static final int ib_hospital_back = 0x7f08004f;
		public static final int ib_hospital_share = 0x7f080055;
		public static final int ib_jibing_back = 0x7f080065;
		public static final int ib_map_hospital_back = 0x7f080061;
		public static final int ib_map_photos_back = 0x7f08001c;
		public static final int ib_pt_if_back = 0x7f080070;
		public static final int ib_rd_add_back = 0x7f080092;
		public static final int ib_rd_addadoption_back = 0x7f08000c;
		public static final int ib_search_result_back_zz = 0x7f0801f4;
		public static final int ib_search_result_jb_back = 0x7f0801df;
		public static final int ib_self_back = 0x7f0801f7;
		public static final int ib_wenzhen_back = 0x7f080219;
		public static final int ib_zhengzhuang_back = 0x7f0800bc;
		public static final int iv_camere = 0x7f0800c5;
		public static final int iv_doctor = 0x7f080089;
		public static final int iv_hospatl_image = 0x7f0801a9;
		public static final int iv_jibing = 0x7f0801fe;
		public static final int iv_know = 0x7f0800de;
		public static final int iv_locaation = 0x7f0800e1;
		public static final int iv_user = 0x7f0801a8;
		public static final int iv_zb = 0x7f0801fb;
		public static final int ll_jibing = 0x7f0801fd;
		public static final int ll_zhengzhuang = 0x7f0801f8;
		public static final int percentage = 0x7f0801d6;
	
		public static final int rl_navi = 0x7f0801ac;
		public static final int rl_left_top=0x7f080182;
		public static final int rl_record = 0x7f08008f;
		public static final int rl_root = 0x7f0800d1;
		public static final int rl_wenzhen = 0x7f080141;
		
		public static final int fullscreen = 0x7f080003;
		public static final int left = 0x7f080000;
		public static final int margin = 0x7f080002;
		public static final int none = 0x7f080004;
		public static final int off = 0x7f08000b;
		public static final int on = 0x7f080009;
		public static final int onTouch = 0x7f08000a;
		public static final int right = 0x7f080001;
		public static final int selected_view = 0x7f080005;
		public static final int visible = 0x7f080007;
		
		public static final int btnBack=0x7f0801b7;
		public static final int imgPhoto=0x7f0801b9;
		public static final int item_image=0x7f0801b4;
		public static final int labTitle=0x7f0801b8;
		public static final int pnlTop=0x7f0801b6;
		public static final int viewPager1=0x7f0801b5;
		
		public static final int tv_userid=0x7f0801d2;
		public static final int timestamp=0x7f0801cf;
		public static final int tv_chatcontent=0x7f0801d1;
		public static final int tv_delivered=0x7f0801d9;
		public static final int tv_ack=0x7f0801d8;
		public static final int pb_load_local=0x7f0800ba;
		
		public static final int title=0x7f0800bf;
		public static final int list_item_textview=0x7f08018f;
		
		public static final int container_video_call=0x7f080036;
		public static final int container_voice_call=0x7f080035;
	
		public static final int actionbarLayoutId
		=0x7f080172;
		public static final int app_star_bar_judge = 0x7f080178;
		
		public static final int ll_exitwenzhen=0x7f080027;
		public static final int tv_doctor_name=0x7f08008a;
		
		public static final int tv_index_center=0x7f080022;
		
		public static final int imgView=0x7f080174;
		public static final int imgRichpushBtnBack=0x7f080173;
		
		public static final int tvRichpushTitle=0x7f080175;
		
		public static final int tv_top_know= 0x7f08015a;
		public static final int v_01 = 0x7f0800ca;
		public static final int v_02 = 0x7f0800cb;
		public static final int v_03 = 0x7f0800cc;
		public static final int bt_map_distance = 0x7f0801a3;
		public static final int bt_map_moods=0x7f0801a4;
		
		public static final int tv_map_hospital_address=0x7f080152;
		public static final int tv_map_hospital_name=0x7f080151;
		public static final int v_distance=0x7f0801a5;
		
		public static final int v_moods=0x7f0801a6;
		public static final int tv_breed=0x7f0800ee;
		
		public static final int vp_know = 0x7f0800cd;
		public static final int root_layout=0x7f080023;
		public static final int progress_frame=0x7f080211;
		public static final int promoter_frame=0x7f080210;
		public static final int ad_image=0x7f08020f;
		
		public static final int rl_item_home=0x7f080142;
		public static final int rb_num=0x7f080145;
		
		public static final int iv_doctor_image=0x7f080155;
		public static final int rl_11=0x7f080156;
		public static final int rb_doc_num=0x7f080157;
		public static final int rg_kq=0x7f0800a6;
		
		public static final int btn_we_yao_wen=0x7f080090;
		public static final int pets_grid=0x7f080082;
		
		public static final int tv_pet_info_age=0x7f080076;
		public static final int tv_pet_info_gender=0x7f080075;
		public static final int tv_pet_info_multiVaccineTime=0x7f080078;
		public static final int tv_pet_info_neuter=0x7f080077;
		public static final int tv_pet_info_variety=0x7f080074;
		public static final int tv_pet_insideDebugTime=0x7f08007a;
		public static final int tv_pet_outsideDebugTime=0x7f08007b;
		public static final int tv_pet_rabiesVaccineTime=0x7f080079;
		
		public static final int tv_name=0x7f080147;
		public static final int tv_pingzhong=0x7f0800ed;
	
		public static final int rl_2=0x7f080138;
		
		public static final int sl_jb=0x7f0801e0;
		
		public static final int tv_public_title = 0x7f0801bd;
		
		public static final int iv=0x7f08016f;
		public static final int iv_basepager_menu=0x7f0800c3;
		public static final int tv_basepager_title=0x7f0800c4;
		
		public static final int iv_delete=0x7f0801bf;
		public static final int et_search_result=0x7f0801e2;
		public static final int bt_search_true=0x7f0801dd;
		
		public static final int bt_jb_changjian=0x7f080066;
		public static final int v_jibing01=0x7f080068;
		public static final int bt_jb_buwei=0x7f080067;
		public static final int v_jibing02=0x7f080069;
		
		public static final int et_search_petbreed=0x7f08001e;
		public static final int bt_breed_search_back=0x7f08001f;
		public static final int lv_breed_search=0x7f080020;
		
		public static final int tv_wenzhen_over=0x7f080091;
		public static final int ib_back=0x7f080127;
		
		public static final int gridview=0x7f080110;
		
		public static final int vp_content_pager=0x7f0800d8;
		
		public static final int rl_yan=0x7f080118;		
		
		public static final int btn_picture=0x7f080034;
		public static final int btn_submit=0x7f08011c;
		
		public static final int tv_pets_name=0x7f0800ec;
		public static final int tv_location=0x7f08014b;
		
		public static final int vp_home=0x7f08013d;
		public static final int lv_home=0x7f080143;
		public static final int iv_home=0x7f0800db;
		public static final int tv_home=0x7f0800dc;
		
		public static final int tv_Shape=0x7f08016b;
		
		public static final int tv_jibingcontext=0x7f0801e3;
		
		public static final int rl_near=0x7f0800e0;
		public static final int tv_near=0x7f0800e2;
		
		public static final int dot_1=0x7f08005c;
		public static final int dot_2=0x7f08005d;
		public static final int dot_3=0x7f08005e;
		
		public static final int ll_point_group=0x7f08013f;
		
		public static final int tv_ppp_name=0x7f08007e;
		public static final int tv_ppp_age=0x7f08007f;
		
		public static final int iv_top_image_title=0x7f08007d;
		public static final int xListView=0x7f080190;

		public static final int tv_rc_add_pinzhong=0x7f080097;
		
		public static final int rl_show_name=0x7f080186;
		public static final int edt_name=0x7f08018a;
		
		public static final int ll_left_notice = 0x7f08018d;
		public static final int ll_left_setting = 0x7f08018e;
		public static final int ll_left_pets = 0x7f080288;
		public static final int ll_left_doctor = 0x7f080289;
		public static final int ll_left_ask = 0x7f08028a;
		public static final int tv_book=0x7f0800e6;
		
		public static final int tv_book_number=0x7f0800e7;
		public static final int tv_data_name=0x7f0800e9;
		public static final int tv_diagnose_id=0x7f0800e8;
		
		public static final int tv_namediagnosis=0x7f0800eb;
		
		public static final int tv_des=0x7f080146;
		public static final int tv_doctor=0x7f080144;
		public static final int tv_hospatal=0x7f08008c;
		public static final int tv_dia_num=0x7f08008d;
		
		public static final int rg_lmz=0x7f0800a0;
		public static final int rb_lmz_null=0x7f0800a3;
		public static final int rb_lmz_no=0x7f0800a1;
		public static final int rb_lmz_yes=0x7f0800a2;
		
		public static final int tv_tn_add=0x7f0800b1;
		public static final int rg_tn=0x7f0800ac;
		public static final int rb_tn_null=0x7f0800af;
		public static final int rb_tn_no=0x7f0800ad;
		public static final int rb_tn_yes=0x7f0800ae;
		
		public static final int rg_tw=0x7f080010;
		public static final int rb_tw_null=0x7f0800b2;
		public static final int rb_tw_no=0x7f080011;
		public static final int rb_tw_yes=0x7f080012;
		
		public static final int ll_tw_date=0x7f0800b3;
		public static final int tv_tw_add=0x7f0800b4;
		public static final int tv_tnqc=0x7f0800f6;
		public static final int tv_lmz=0x7f0800f7;
		public static final int tv_twqc=0x7f0800f8;
		
		public static final int rg_jy=0x7f08009a;
		public static final int rb_jy_null=0x7f08009d;
		public static final int rb_jy_no=0x7f08009b;
		public static final int rb_jy_yes=0x7f08009c;
		
		public static final int tv_sax=0x7f0800f2;
		public static final int tv_pet_jy_02=0x7f0800f3;
		public static final int tv_pet_jy=0x7f0800f4;
		
		public static final int tv_pet_kqyy=0x7f0800f5;
		public static final int tv_lmz_add=0x7f0800a5;
		public static final int tv_kq_add=0x7f0800ab;
		
		public static final int ll_lmz_date=0x7f0800a4;
		public static final int tv_jy_add=0x7f08009f;
		public static final int rb_kq_null=0x7f0800a9;
		
		public static final int rb_kq_no=0x7f0800a7;
		public static final int rb_kq_yes=0x7f0800a8;
		public static final int ll_jy_date=0x7f08009e;
		
		public static final int tv_commen_dog=0x7f08026d;
		public static final int tv_commen_cat=0x7f08026a;
		
		public static final int tv_describe=0x7f080270;
		public static final int tv_pets_inf=0x7f0801c1;
		
		public static final int tv_miaoshu=0x7f0801c5;
		public static final int ll_kq_date=0x7f0800aa;
		
		public static final int tv_custom_info=0x7f0800fa;
		public static final int tv_diagnose_info=0x7f0800fb;
		public static final int textView2=0x7f0801fa;
		public static final int textView1=0x7f0801fc;
		
		public static final int tv_doc_name_dig=0x7f0800fe;
		public static final int tv_doctor_id=0x7f0800fd;
		
		public static final int tv_suggest_info=0x7f0800fc;
		public static final int ll_suggestion=0x7f08003e;
		public static final int tv_doc_name=0x7f080128;
		
		public static final int iv_chat_doctor=0x7f080088;
	
		public static final int bar=0x7f080021;

		public static final int bt_rd_add_save=0x7f0800b7;
		public static final int bt_rd_add_delete=0x7f0800b8;
		
		public static final int vp_biaoqing=0x7f0800d7;
		public static final int rg_content_bottom=0x7f0800d9;
		
		public static final int rb_hospital=0x7f08014e;
		
		public static final int et_adoption_name=0x7f080014;
		
		public static final int et_ad_adoption_qiwang=0x7f080013;
		
		public static final int tv_lingyan=0x7f0801bc;
		
		public static final int iv_pets=0x7f0801c0;
		
		public static final int et_adoption_phone=0x7f080015;
		
		public static final int tv_walk=0x7f080064;
		public static final int tv_drive=0x7f080063;
		
		public static final int tv_hp_descinfo=0x7f08005f;
		public static final int tv_hp_phone=0x7f080059;
		
		public static final int ed_re_name=0x7f0801cd;	
		
		public static final int tv_pet_name_question=0x7f0801c3;	
		public static final int ll_search_jibing01=0x7f0801e5;
		public static final int tv_jibing_resullt_01=0x7f0801e7;
		public static final int ib_jibing_result_01=0x7f0801e6;
		
		public static final int ll_search_jibing02=0x7f0801e8;
		public static final int tv_jibing_resullt_02=0x7f0801ea;
		public static final int ib_jibing_result_02=0x7f0801e9;
		public static final int ll_search_jibing03=0x7f0801eb;
		public static final int tv_jibing_resullt_03=0x7f0801ed;
		public static final int ib_jibing_result_03=0x7f0801ec;
		public static final int ll_search_jibing04=0x7f0801ee;
		public static final int tv_jibing_resullt_04=0x7f0801f0;
		public static final int ib_jibing_result_04=0x7f0801ef;
		public static final int ll_search_jibing05=0x7f0801f1;
		public static final int tv_jibing_resullt_05=0x7f0801f3;
		public static final int ib_jibing_result_05=0x7f0801f2;
		public static final int ib_zhengzhuang=0x7f0801f9;
		
		public static final int iv_state=0x7f080159;
		public static final int btn_next=0x7f0801cb;
	
		public static final int iv_sendPicture=0x7f0801d4;
		
		public static final int iv_userhead=0x7f0801d0;
		
		public static final int ll_myinfo=0x7f080205;
		
		public static final int chat_swipe_layout=0x7f08003b;
		public static final int iv_toggle=0x7f080208;
		
		public static final int bt_gps=0x7f080153;
		public static final int bt_rd_addadoption_save=0x7f080017;
		public static final int bt_writePetLog=0x7f080107;
		public static final int btn_cancel=0x7f0800c2;
		public static final int btn_collect=0x7f080137;
		public static final int btn_continue=0x7f080275;
		public static final int btn_give_up=0x7f080274;
		public static final int btn_jin_shouye=0x7f0801b1;
		public static final int btn_judge=0x7f080100;
		public static final int btn_login=0x7f0801a1;
		public static final int btn_ok=0x7f08017f;
		public static final int btn_quit=0x7f08020c;
		public static final int btn_regist=0x7f0801a2;
		public static final int btn_reload=0x7f0801b3;
		public static final int btn_set_mode_keyboard=0x7f080039;
		public static final int btn_take_picture=0x7f080033;
		public static final int btn_text_submit=0x7f080204;
		public static final int btn_tijiao=0x7f08004e;
		public static final int chat_title=0x7f080025;
		public static final int description_view=0x7f0801e4;
		public static final int dia_gv_questions_up=0x7f08010b;
		public static final int doctor_star_bar=0x7f08008b;
		public static final int dot=0x7f08005b;
		public static final int dov_tv_judge=0x7f080158;
		public static final int edittext_layout=0x7f080029;
		public static final int edt_new_password=0x7f080202;
		public static final int edt_revice_new_password=0x7f080203;
		public static final int edt_text=0x7f080041;
		public static final int edt_use_new_pwd=0x7f080114;
		public static final int edt_use_phone=0x7f080112;
		public static final int edt_use_pwd=0x7f08019e;
		public static final int edt_use_re_new_pwd=0x7f080116;
		public static final int edt_use_repwd=0x7f0801cc;
		public static final int edt_use_yan=0x7f080119;
		public static final int et_adoption_address=0x7f080016;
		public static final int et_rd_add_age=0x7f080098;
		public static final int et_rd_add_name=0x7f080096;
		public static final int et_search_result_zz=0x7f0801f5;
		public static final int et_self_search=0x7f0801dc;
		public static final int fl_content=0x7f08006c;
		public static final int fl_dog=0x7f08010d;
		public static final int fl_image=0x7f08007c;
		public static final int fl_left=0x7f080181;
		public static final int fl_list_false=0x7f080125;
		public static final int fl_list_service=0x7f080123;
		public static final int fl_more=0x7f0800f0;
		public static final int fl_name=0x7f080185;
		public static final int fl_rd_add=0x7f080099;
		public static final int gone=0x7f080008;
		public static final int gridView=0x7f08001d;
		public static final int gv_diary_up=0x7f080106;
		public static final int gv_questions_up=0x7f0801c6;
		public static final int hlv_zhengzhuang=0x7f0800bd;
		public static final int hospital_avator=0x7f08014a;
		public static final int ib_basepager_user=0x7f080214;
		public static final int ib_jibing=0x7f0801ff;
		public static final int ib_rd_add_edit=0x7f080071;
		public static final int ib_rd_add_pt=0x7f080095;
		public static final int ib_rd_add_yc=0x7f0800b6;
		public static final int ib_titlebar_back=0x7f080215;
		public static final int ib_titlebar_photo=0x7f080218;
		public static final int ib_titlebar_share=0x7f080217;
		public static final int ib_titlebar_textsize=0x7f080216;
		public static final int image=0x7f0800b9;
		public static final int image_biaoqing=0x7f0800d4;
		public static final int image_print=0x7f0801b0;
		public static final int indication=0x7f08019b;
		public static final int invisible=0x7f080006;
		public static final int iv_back=0x7f080081;
		public static final int iv_big_image=0x7f08020d;
		public static final int iv_btn_up=0x7f0800f9;
		public static final int iv_camera=0x7f0801be;
		public static final int iv_diary_pt_up=0x7f080170;
		public static final int iv_doctor_judge=0x7f080176;
		public static final int iv_edit=0x7f080189;
		public static final int iv_expression=0x7f0801ce;
		public static final int iv_head_view=0x7f080184;
		public static final int iv_hospital_photo=0x7f080051;
		public static final int iv_image=0x7f080129;
		public static final int iv_image1=0x7f08004b;
		public static final int iv_image2=0x7f08004c;
		public static final int iv_image3=0x7f08004d;
		public static final int iv_item_pet_information_know=0x7f080168;
		public static final int iv_more=0x7f0800ef;
		public static final int iv_pet_add_petsInfo=0x7f080087;
		public static final int iv_pet_images=0x7f080154;
		public static final int iv_pet_null_back=0x7f080086;
		public static final int iv_pet_top_image=0x7f08016e;
		public static final int iv_pets_more=0x7f080083;
		public static final int iv_pets_record_add=0x7f080084;
		public static final int iv_right_01_guide01=0x7f0801ae;
		public static final int iv_right_02_guide01=0x7f0801af;
		public static final int iv_select_name=0x7f0801c4;
		public static final int line_1=0x7f080113;
		public static final int line_2=0x7f080115;
		public static final int line_3=0x7f080117;
		public static final int line_4=0x7f08011b;
		public static final int ll_3=0x7f080133;
		public static final int ll_4=0x7f080206;
		public static final int ll_call_hopital=0x7f080058;
		public static final int ll_hospital_map=0x7f080056;
		public static final int ll_hospital_photos=0x7f080050;
		public static final int ll_pets_info=0x7f0800e5;
		public static final int ll_pingfen=0x7f08003f;
		public static final int ll_revice_pwd=0x7f080200;
		public static final int ll_root_item=0x7f0801ba;
		public static final int ll_tn_date=0x7f0800b0;
		public static final int ll_use_info=0x7f080111;
		public static final int ll_welcome_bg=0x7f080277;
		public static final int loading=0x7f080213;
		public static final int lv_body=0x7f0800be;
		public static final int lv_cat=0x7f0800cf;
		public static final int lv_cat_keshi=0x7f08026b;
		public static final int lv_cat_right=0x7f08026c;
		public static final int lv_dog=0x7f08010e;
		public static final int lv_dog_keshi=0x7f08026e;
		public static final int lv_dog_right=0x7f08026f;
		public static final int lv_else=0x7f08010f;
		public static final int lv_history_activity=0x7f080124;
		public static final int lv_judge=0x7f080139;
		public static final int lv_mydoctor=0x7f0801ab;
		public static final int lv_notice=0x7f08006f;
		public static final int lv_pets_record=0x7f080085;
		public static final int lv_public=0x7f0800ce;
		public static final int lv_record=0x7f08008e;
		public static final int lv_search_result_zz01=0x7f0801f6;
		public static final int lv_sf_search=0x7f0801de;
		public static final int more=0x7f08002f;
		public static final int msg_status=0x7f0801d7;
		public static final int mv_hospital_map=0x7f080062;
		public static final int mv_map=0x7f08006e;
		public static final int my_web=0x7f08006d;
		public static final int page_iv=0x7f0801b2;
		public static final int pb_sending=0x7f0801da;
		public static final int rb_doctor_star_bar=0x7f08015c;
		public static final int rb_fc=0x7f080166;
		public static final int rb_free_no=0x7f080019;
		public static final int rb_free_yes=0x7f08001a;
		public static final int rb_iq=0x7f080163;
		public static final int rb_nr=0x7f080164;
		public static final int rb_num_location=0x7f080040;
		public static final int rb_ph=0x7f080167;
		public static final int rb_quality=0x7f08017e;
		public static final int rb_server=0x7f08017c;
		public static final int rb_speed=0x7f08017d;
		public static final int rb_yl=0x7f080165;
		public static final int rg_adoption=0x7f080018;
		public static final int rl=0x7f08001b;
		public static final int rl_home=0x7f0800da;
		public static final int rl_is_pingjia=0x7f0800ff;
		public static final int rl_know=0x7f0800dd;
		public static final int rl_layout_image=0x7f08016d;
		public static final int rl_login=0x7f08018b;
		public static final int rl_menu=0x7f080183;
		public static final int rl_picture=0x7f0801db;
		public static final int rl_question_selectpetname=0x7f0801c2;
		public static final int rl_revise_name=0x7f080188;
		public static final int rl_rs_jb=0x7f0801e1;
		public static final int rl_text=0x7f080271;
		public static final int rl_zhenduan=0x7f080140;
		public static final int row_recv_pic=0x7f0801d3;
		public static final int search_text=0x7f08022b;
		public static final int section=0x7f080229;
		public static final int sl_root=0x7f08013c;
		public static final int slideBar=0x7f08022d;
		public static final int slidingmenumain=0x7f08020e;
		public static final int sp_rd_add_lx=0x7f08000d;
		public static final int sp_rd_add_pz=0x7f08000e;
		public static final int sp_rd_add_xb=0x7f08000f;
		public static final int status_msg=0x7f080212;
		public static final int tv_CoreProperty=0x7f080169;
		public static final int tv_HairColor=0x7f08016a;
		public static final int tv_Strategy=0x7f08016c;
		public static final int tv_add_pet=0x7f0801bb;
		public static final int tv_address_hospital=0x7f08014c;
		public static final int tv_best=0x7f080130;
		public static final int tv_chongzhidao=0x7f08013b;
		public static final int tv_count=0x7f080272;
		public static final int tv_count_judge=0x7f08017a;
		public static final int tv_desc_know=0x7f08015b;
		public static final int tv_dia_pet_pp=0x7f08010a;
		public static final int tv_doc_number=0x7f08012d;
		public static final int tv_doctor_judge=0x7f080177;
		public static final int tv_fan_num=0x7f080134;
		public static final int tv_forget=0x7f08019f;
		public static final int tv_hospatal_judge=0x7f080179;
		public static final int tv_hospatl_name=0x7f0801aa;
		public static final int tv_hospital_address_name=0x7f080057;
		public static final int tv_hospital_name=0x7f080053;
		public static final int tv_hospital_opentime=0x7f080054;
		public static final int tv_hospital_phone=0x7f08014d;
		public static final int tv_hospital_photo=0x7f080052;
		public static final int tv_hp_gv=0x7f080150;
		public static final int tv_image_description=0x7f08013e;
		public static final int tv_index=0x7f080160;
		public static final int tv_item=0x7f08015d;
		public static final int tv_know=0x7f0800df;
		public static final int tv_login_or_regist=0x7f08018c;
		public static final int tv_my_info=0x7f08020a;
		public static final int tv_myd=0x7f08017b;
		public static final int tv_name_pet_pp=0x7f080109;
		public static final int tv_number_name=0x7f08012c;
		public static final int tv_old=0x7f0800f1;
		public static final int tv_over_num=0x7f080136;
		public static final int tv_pet_diary_time=0x7f08010c;
		public static final int tv_pet_name_ppppp=0x7f080162;
		public static final int tv_pets_info_name=0x7f080072;
		public static final int tv_pets_info_species=0x7f080073;
		public static final int tv_phone_message=0x7f08011a;
		public static final int tv_ppp_pinz=0x7f080080;
		public static final int tv_prize=0x7f080131;
		public static final int tv_record_add_more=0x7f0800b5;
		public static final int tv_revice_pwd=0x7f080209;
		public static final int tv_rs_zz01=0x7f080171;
		public static final int tv_score_num=0x7f080135;
		public static final int tv_state=0x7f080273;
		public static final int tv_suggestion=0x7f08020b;
		public static final int tv_text=0x7f080149;
		public static final int tv_time=0x7f080148;
		public static final int tv_tuisong=0x7f080207;
		public static final int tv_user_name_left=0x7f080187;
		public static final int tv_user_phone=0x7f080201;
		public static final int tv_zhiwei=0x7f08012b;
		public static final int tv_zz_item=0x7f08015e;
		public static final int tv_zz_item_right=0x7f08015f;
		public static final int umeng_common_icon_view=0x7f080221;
		public static final int umeng_common_notification=0x7f080225;
		public static final int umeng_common_notification_controller=0x7f080222;
		public static final int umeng_common_progress_bar=0x7f080228;
		public static final int umeng_common_progress_text=0x7f080227;
		public static final int umeng_common_rich_notification_cancel=0x7f080224;
		public static final int umeng_common_rich_notification_continue=0x7f080223;
		public static final int umeng_common_title=0x7f080226;
		public static final int umeng_socialize_alert_body=0x7f080230;
		public static final int umeng_socialize_alert_button=0x7f080232;
		public static final int umeng_socialize_alert_footer=0x7f080231;
		public static final int umeng_socialize_avatar_imv=0x7f08021f;
		public static final int umeng_socialize_bind_cancel=0x7f080239;
		public static final int umeng_socialize_bind_douban=0x7f080237;
		public static final int umeng_socialize_bind_no_tip=0x7f080238;
		public static final int umeng_socialize_bind_qzone=0x7f080233;
		public static final int umeng_socialize_bind_renren=0x7f080236;
		public static final int umeng_socialize_bind_sina=0x7f080235;
		public static final int umeng_socialize_bind_tel=0x7f080234;
		public static final int umeng_socialize_first_area=0x7f08023e;
		public static final int umeng_socialize_first_area_title=0x7f08023d;
		public static final int umeng_socialize_follow=0x7f080246;
		public static final int umeng_socialize_follow_check=0x7f080247;
		public static final int umeng_socialize_follow_layout=0x7f08024d;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f080244;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f080241;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f080243;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f080242;
		public static final int umeng_socialize_line_serach=0x7f08022a;
		public static final int umeng_socialize_list_fds=0x7f08021c;
		public static final int umeng_socialize_list_fds_root=0x7f08021e;
		public static final int umeng_socialize_list_progress=0x7f08021d;
		public static final int umeng_socialize_list_recently_fds_root=0x7f08021b;
		public static final int umeng_socialize_location_ic=0x7f08024f;
		public static final int umeng_socialize_location_progressbar=0x7f080250;
		public static final int umeng_socialize_progress=0x7f08022e;
		public static final int umeng_socialize_second_area=0x7f080240;
		public static final int umeng_socialize_second_area_title=0x7f08023f;
		public static final int umeng_socialize_share_at=0x7f080251;
		public static final int umeng_socialize_share_bottom_area=0x7f08024c;
		public static final int umeng_socialize_share_edittext=0x7f080255;
		public static final int umeng_socialize_share_location=0x7f08024e;
		public static final int umeng_socialize_share_previewImg=0x7f080252;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f080254;
		public static final int umeng_socialize_share_previewImg_remove=0x7f080253;
		public static final int umeng_socialize_share_root=0x7f08024a;
		public static final int umeng_socialize_share_titlebar=0x7f08024b;
		public static final int umeng_socialize_share_word_num=0x7f080256;
		public static final int umeng_socialize_shareboard_image=0x7f080257;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f080258;
		public static final int umeng_socialize_spinner_img=0x7f080259;
		public static final int umeng_socialize_spinner_txt=0x7f08025a;
		public static final int umeng_socialize_switcher=0x7f08021a;
		public static final int umeng_socialize_text_view=0x7f080220;
		public static final int umeng_socialize_tipinfo=0x7f08022f;
		public static final int umeng_socialize_title=0x7f08023b;
		public static final int umeng_socialize_title_bar_leftBt=0x7f08025b;
		public static final int umeng_socialize_title_bar_middleTv=0x7f08025c;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f08025d;
		public static final int umeng_socialize_title_bar_rightBt=0x7f080260;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f080261;
		public static final int umeng_socialize_title_middle_left=0x7f08025e;
		public static final int umeng_socialize_title_middle_right=0x7f08025f;
		public static final int umeng_socialize_titlebar=0x7f080245;
		public static final int umeng_update_content=0x7f080265;
		public static final int umeng_update_frame=0x7f080262;
		public static final int umeng_update_id_cancel=0x7f080268;
		public static final int umeng_update_id_check=0x7f080266;
		public static final int umeng_update_id_close=0x7f080264;
		public static final int umeng_update_id_ignore=0x7f080269;
		public static final int umeng_update_id_ok=0x7f080267;
		public static final int umeng_update_wifi_indicator=0x7f080263;
		public static final int umeng_xp_ScrollView=0x7f08023c;
		public static final int v_1=0x7f08012e;
		public static final int v_2=0x7f080132;
		public static final int viewPager_main=0x7f08005a;
		public static final int vp_jibing=0x7f08006a;
		public static final int vp_map=0x7f0801a7;
		public static final int wv_lunbo=0x7f080276;
		public static final int xlistview_footer_content=0x7f080191;
		public static final int xlistview_footer_hint_textview=0x7f080193;
		public static final int xlistview_footer_progressbar=0x7f080192;
		public static final int xlistview_header_arrow=0x7f080198;
		public static final int xlistview_header_content=0x7f080194;
		public static final int xlistview_header_hint_textview=0x7f080196;
		public static final int xlistview_header_progressbar=0x7f080199;
		public static final int xlistview_header_text=0x7f080195;
		public static final int xlistview_header_time=0x7f080197;
		public static final int zz_fl_all=0x7f080278;
		public static final int zz_fl_all_loding=0x7f08027a;
		public static final int zz_fl_fu=0x7f08027b;
		public static final int zz_fl_fu_loding=0x7f08027d;
		public static final int zz_fl_tou=0x7f08027e;
		public static final int zz_fl_tou_loding=0x7f080280;
		public static final int zz_fl_xiong=0x7f080281;
		public static final int zz_fl_xiong_loding=0x7f080283;
		public static final int zz_fl_yan=0x7f080284;
		public static final int zz_fl_yan_Loding=0x7f080286;
		public static final int zz_lv_all=0x7f080279;
		public static final int zz_lv_fu=0x7f08027c;
		public static final int zz_lv_tou=0x7f08027f;
		public static final int zz_lv_xiong=0x7f080282;
		public static final int zz_lv_yan=0x7f080285;
	}
	
	public static final class layout{
		public static final int activity_adoptionpet=0x7f030000;
		public static final int activity_adoptionpet02=0x7f030001;
		public static final int activity_album = 0x7f030002;
		public static final int activity_breed=0x7f030003;
		public static final int activity_chat=0x7f030004;
		public static final int activity_chat_room=0x7f030005;
		public static final int activity_here=0x7f030006;
		public static final int activity_hospital=0x7f030007;
		public static final int activity_hospitalmap=0x7f030008;
		public static final int activity_jibing=0x7f030009;
		public static final int activity_listview=0x7f03000a;
		public static final int activity_main=0x7f03000b;
		public static final int activity_myweb=0x7f03000c;
		public static final int activity_near=0x7f03000d;
		public static final int activity_notice=0x7f03000e;
		public static final int activity_petinformation_record=0x7f03000f;
		
		public static final int activity_pets=0x7f030010;
		public static final int activity_pets_null=0x7f030011;
		public static final int activity_record=0x7f030012;
		public static final int activity_record_add=0x7f030013;
		public static final int activity_record_add02=0x7f030014;
		public static final int activity_search=0x7f030015;
		public static final int activity_show_big_image=0x7f030016;
		public static final int activity_web=0x7f030017;
		public static final int activity_zhengzhuang=0x7f030018;
		public static final int alert_dialog=0x7f030019;
		public static final int basepager=0x7f03001a;
		public static final int body_view_item=0x7f03001b;
		public static final int btn_ok=0x7f03001c;
		public static final int cat_viewpager=0x7f03001d;
		
		public static final int chat_activity=0x7f03001e;
		public static final int content_fragment=0x7f03001f;
		public static final int context_menu_for_image=0x7f030020;
		public static final int context_menu_for_text=0x7f030021;
		public static final int crop_image_view=0x7f030022;
		
		public static final int diagnosis_activity = 0x7f030023;
		public static final int dialog_date = 0x7f030024;
		public static final int diary_activity=0x7f030025;
		
		public static final int diaryitem_activity=0x7f030026;
		public static final int dog_viewpager=0x7f030027;
		public static final int else_viewpager=0x7f030028;
		
		public static final int expression_gridview=0x7f030029;
		public static final int forget_activity=0x7f03002a;
		
		public static final int fragment_tabmain=0x7f03002b;
		public static final int fragment_tabmain_item=0x7f03002c;
		public static final int gridview_item=0x7f03002d;
		public static final int history_activity=0x7f03002e;
		
		public static final int history_item_activity=0x7f03002f;
		public static final int homepager_fragment=0x7f030030;
		public static final int hone_list_item=0x7f030031;
		
		public static final int hospital_listview_one=0x7f030032;
		public static final int item_activity_mydoctor=0x7f030033;
		public static final int item_hospital=0x7f030034;
		
		public static final int item_hospital02=0x7f030035;
		public static final int item_hospital_gridview = 0x7f030036;
		public static final int item_hospital_location_desc=0x7f030037;
		public static final int item_list_pets_record=0x7f030038;
		
		public static final int item_listview_doctor_judge = 0x7f030039;
		public static final int item_listview_history=0x7f03003a;
		public static final int item_listview_know=0x7f03003b;
		public static final int item_listview_mydoctor=0x7f03003c;
		
		public static final int item_listview_notice_activity=0x7f03003d;
		public static final int item_lv_menu=0x7f03003e;
		public static final int item_lv_zz=0x7f03003f;
		
		public static final int item_lv_zz_right=0x7f030040;
		public static final int item_lv_zz_zzzc=0x7f030041;
		public static final int item_man=0x7f030042;
		
		public static final int item_pet_listview=0x7f030043;
		public static final int item_pets_hlv_diary=0x7f030044;
		public static final int item_picture = 0x7f030045;
		
		public static final int item_pt_up=0x7f030046;
		public static final int item_result_zz01=0x7f030047;
		public static final int jpush_richpush_actionbar_layout=0x7f030048;
		
		public static final int judge_activity=0x7f030049;
		public static final int knowpager=0x7f03004a;
		public static final int knowpager_fragment=0x7f03004b;
		public static final int layout_slidebar = 0x7f03004c;
		
		public static final int left=0x7f03004d;
		public static final int left_menu=0x7f03004e;
		public static final int list_item=0x7f03004f;
		
		public static final int listview_item=0x7f030050;
		public static final int ljlistview=0x7f030051;
		public static final int ljlistview_footer = 0x7f030052;
		public static final int ljlistview_header=0x7f030053;
		public static final int ljlistview_infohint=0x7f030054;
		public static final int load_view=0x7f030055;
		
		public static final int login_activity=0x7f030056;
		public static final int main=0x7f030057;
		public static final int map_fragmentpager=0x7f030058;
		public static final int map_item=0x7f030059;
		public static final int map_marker=0x7f03005a;
		
		public static final int mydoctor_activity=0x7f03005b;
		public static final int navigation=0x7f03005c;
		public static final int navigation_01=0x7f03005d;
		public static final int navigation_02=0x7f03005e;
		public static final int navigation_03=0x7f03005f;
		
		public static final int nearpager=0x7f030060;
		public static final int page_empty=0x7f030061;
		public static final int page_error=0x7f030062;
		public static final int page_loading=0x7f030063;		
		public static final int pets_list_item_image = 0x7f030064;
		
		public static final int photo_brower=0x7f030065;
		public static final int photo_brower_page=0x7f030066;
		public static final int popu_view=0x7f030067;
		
		public static final int public_title = 0x7f030068;
		public static final int questions_activity=0x7f030069;
		public static final int regist_activity=0x7f03006a;
		
		public static final int regist_next_activity=0x7f03006b;
		public static final int revice_name=0x7f03006c;
		public static final int row_expression=0x7f03006d;

		public static final int row_received_message=0x7f03006e;
		public static final int row_received_picture=0x7f03006f;
		public static final int row_sent_message=0x7f030070;
		public static final int row_sent_picture = 0x7f030071;
		public static final int search=0x7f030072;
		public static final int search_result_jibing=0x7f030073;
		
		public static final int search_result_zhengzhuang=0x7f030074;
		public static final int self=0x7f030075;
		public static final int seting_help_item_activity =0x7f030076;
		
		public static final int setting_help_activity=0x7f030077;
		public static final int setting_pager=0x7f030078;
		public static final int show_big_image=0x7f030079;
		
		public static final int simple_spinner_item=0x7f03007a;
		public static final int slidingmenumain=0x7f03007b;
		public static final int tab_main=0x7f03007c;
		
		public static final int tab_top=0x7f03007d;
		public static final int tb_munion_aditem=0x7f03007e;
		public static final int tb_munion_adview=0x7f03007f;
		
		public static final int title_bar=0x7f030080;
		public static final int title_wenzhen=0x7f030081;
		public static final int umeng_bak_at_list=0x7f030082;
		
		public static final int umeng_bak_at_list_item=0x7f030083;
		public static final int umeng_common_download_notification=0x7f030084;
		public static final int umeng_socialize_at_item=0x7f030085;
		
		public static final int umeng_socialize_at_overlay=0x7f030086;
		public static final int umeng_socialize_at_view=0x7f030087;
		public static final int umeng_socialize_base_alert_dialog=0x7f030088;
		
		public static final int umeng_socialize_base_alert_dialog_button=0x7f030089;
		public static final int umeng_socialize_bind_select_dialog=0x7f03008a;
		public static final int umeng_socialize_composer_header=0x7f03008b;
		
		public static final int umeng_socialize_failed_load_page=0x7f03008c;
		public static final int umeng_socialize_full_alert_dialog=0x7f03008d;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f03008e;
		
		public static final int umeng_socialize_full_curtain=0x7f03008f;
		public static final int umeng_socialize_oauth_dialog=0x7f030090;
		public static final int umeng_socialize_post_share=0x7f030091;
		
		public static final int umeng_socialize_shareboard_item=0x7f030092;
		public static final int umeng_socialize_simple_spinner_item=0x7f030093;
		public static final int umeng_socialize_titile_bar=0x7f030094;
		
		public static final int umeng_update_dialog=0x7f030095;
		public static final int viewpaper_model=0x7f030096;
		public static final int vp_jb_buwei=0x7f030097;
		
		public static final int vp_jb_changjian=0x7f030098;
		public static final int waiting_activity = 0x7f030099;
		public static final int web_activity=0x7f03009a;
		
		public static final int welcome=0x7f03009b;
		public static final int xlistview_footer=0x7f03009c;
		public static final int xlistview_header=0x7f03009d;
		
		public static final int zz_vp_lv_all=0x7f03009e;
		public static final int zz_vp_lv_fu=0x7f03009f;
		public static final int zz_vp_lv_tou=0x7f0300a0;
		public static final int zz_vp_lv_xiong=0x7f0300a1;
		public static final int zz_vp_lv_yan=0x7f0300a2;
		
	}
	
	public static final class menu{
		public static final int main=0x7f0b0000;
	}
	
	public static final class string {
	    
		public static final int action_settings = 0x7f060001;
		public static final int app_name = 0x7f060000;
		
		public static final int content=0x7f060003;
		public static final int hello_world=0x7f060002;

		public static final int login_error=0x7f06000a;
		public static final int net_is_null=0x7f060009;
		public static final int user_id_error=0x7f060007;
		public static final int user_pwd_is_null=0x7f060008;
		
		public static final int selectlx=0x7f060005;
		public static final int selectlxq=0x7f060006;
		public static final int selectsex=0x7f060004;
		
		public static final int cancel=0x7f06001d;
		public static final int copy_message=0x7f060022;
		public static final int delete=0x7f060025;
		public static final int delete_message = 0x7f060023;
		public static final int forward=0x7f060024;
		public static final int location_prefix=0x7f060017;
		
		public static final int text_ack_msg=0x7f06001a;
		public static final int text_delivered_msg = 0x7f06001b;
		public static final int attach_take_pic=0x7f060014;
		public static final int confirm_resend=0x7f06001f;
		
		public static final int ok = 0x7f06001e;
		public static final int prompt = 0x7f06001c;
		public static final int Into_the_blacklist=0x7f060021;
		
		
		public static final int pull_to_refresh_pull_label=0x7f060031;		
		public static final int pull_to_refresh_refreshing_label=0x7f060033;
		public static final int pull_to_refresh_release_label=0x7f060032;

		public static final int Send_the_following_pictures=0x7f060015;
		public static final int cant_find_pictures=0x7f06002d;
		public static final int sd_card_does_not_exist=0x7f06002c;
		public static final int Download_the_pictures=0x7f06002a;
		public static final int Download_the_pictures_new = 0x7f06002b;
		
		public static final int xlistview_footer_hint_normal=0x7f060012;
		public static final int xlistview_header_hint_loading=0x7f060010;
		public static final int xlistview_footer_hint_ready=0x7f060013;
		public static final int xlistview_header_hint_ready=0x7f06000f;
		public static final int xlistview_header_hint_normal=0x7f06000e;		
		public static final int xlistview_header_last_time=0x7f060011;
		public static final int revise_pwd_sucess=0x7f06000c;
		public static final int revise_pwd_failure=0x7f06000d;
		public static final int getcode_failure=0x7f06000b;
		public static final int pull_to_refresh_tap_label=0x7f060034;
		
		public static final int Whether_to_empty_all_chats=0x7f06002f;
	
		public static final int connect_failuer_toast=0x7f060027;
		public static final int button_send=0x7f06002e;
		public static final int receive_the_passthrough=0x7f060019;
		
		public static final int attach_picture = 0x7f060030;
		public static final int location_recv=0x7f060016;
		public static final int resend=0x7f060020;
		public static final int error_send_invalid_content=0x7f060028;
		
		public static final int picture=0x7f060018;

		public static final int error_send_not_in_the_group=0x7f060029;
		public static final int send_fail=0x7f060026;
		
		public static final int UMAppUpdate = 0x7f060084;
        public static final int UMBreak_Network=0x7f06007c;
        public static final int UMDialog_InstallAPK=0x7f060088;
        public static final int UMGprsCondition=0x7f060082;
        public static final int UMIgnore=0x7f060086;
        public static final int UMNewVersion=0x7f06007e;
        public static final int UMNotNow=0x7f060085;
        public static final int UMTargetSize=0x7f060081;
        public static final int UMToast_IsUpdating=0x7f060087;
        public static final int UMUpdateCheck=0x7f060089;
        public static final int UMUpdateContent=0x7f06007f;
        public static final int UMUpdateNow=0x7f060083;
        public static final int UMUpdateSize=0x7f060080;
        public static final int UMUpdateTitle=0x7f06007d;

        public static final int tb_munion_tip_download_prefix=0x7f06006c;
        public static final int umeng_common_action_info_exist=0x7f06006d;
        public static final int umeng_common_info_interrupt=0x7f06006e;
        public static final int umeng_common_action_pause=0x7f06006f;
        public static final int umeng_common_action_continue=0x7f060070;
        public static final int umeng_common_action_cancel=0x7f060071;
        public static final int umeng_common_download_notification_prefix=0x7f060072;
        public static final int umeng_common_pause_notification_prefix=0x7f060073;
        public static final int umeng_common_start_download_notification=0x7f060074;
        public static final int umeng_common_start_patch_notification=0x7f060075;
        public static final int umeng_common_download_failed=0x7f060077;
        public static final int umeng_common_download_finish=0x7f060078;
        public static final int umeng_common_patch_finish=0x7f060079;
        public static final int umeng_common_silent_download_finish=0x7f06007a;
        public static final int umeng_common_icon=0x7f06007b;

        public static final int umeng_common_network_break_alert=0x7f060076;

		public static final int umeng_example_home_btn_plus=0x7f060065;
		
        public static final int umeng_socialize_back=0x7f060038;
        public static final int umeng_socialize_cancel_btn_str=0x7f060068;
        public static final int umeng_socialize_comment=0x7f060036;
        public static final int umeng_socialize_comment_detail=0x7f060037;
        public static final int umeng_socialize_content_hint=0x7f060067;
        public static final int umeng_socialize_friends=0x7f06003a;
        public static final int umeng_socialize_img_des=0x7f06006a;
        public static final int umeng_socialize_login=0x7f060045;
        public static final int umeng_socialize_login_qq=0x7f060044;
        public static final int umeng_socialize_msg_hor=0x7f060040;
        public static final int umeng_socialize_msg_min=0x7f06003f;
        public static final int umeng_socialize_msg_sec=0x7f06003e;
        public static final int umeng_socialize_near_At=0x7f060039;
        public static final int umeng_socialize_network_break_alert=0x7f060035;
        
        public static final int umeng_socialize_send=0x7f06003b;
        public static final int umeng_socialize_send_btn_str=0x7f060069;
        public static final int umeng_socialize_share=0x7f06006b;
        public static final int umeng_socialize_share_content=0x7f060043;
        public static final int umeng_socialize_text_add_custom_platform=0x7f060064;
        public static final int umeng_socialize_text_authorize=0x7f060047;
        public static final int umeng_socialize_text_choose_account=0x7f060046;
        public static final int umeng_socialize_text_comment_hint=0x7f06004b;
        public static final int umeng_socialize_text_douban_key=0x7f060061;
        public static final int umeng_socialize_text_friend_list=0x7f06004c;
        public static final int umeng_socialize_text_loading_message=0x7f06005b;
        public static final int umeng_socialize_text_login_fail=0x7f06004a;
        public static final int umeng_socialize_text_qq_key=0x7f06005e;
        public static final int umeng_socialize_text_qq_zone_key=0x7f06005f;
        public static final int umeng_socialize_text_renren_key=0x7f060060;
        public static final int umeng_socialize_text_sina_key=0x7f06005d;
        public static final int umeng_socialize_text_tencent_key=0x7f06005c;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f06004e;
        public static final int umeng_socialize_text_tencent_no_install=0x7f060051;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f06004f;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f060050;
        public static final int umeng_socialize_text_ucenter=0x7f060049;
        public static final int umeng_socialize_text_unauthorize=0x7f060048;
        public static final int umeng_socialize_text_visitor=0x7f06004d;
        public static final int umeng_socialize_text_waitting=0x7f060052;
        public static final int umeng_socialize_text_waitting_message=0x7f06005a;
        public static final int umeng_socialize_text_waitting_qq=0x7f060057;
        public static final int umeng_socialize_text_waitting_qzone=0x7f060058;
        public static final int umeng_socialize_text_waitting_redirect=0x7f060059;
        public static final int umeng_socialize_text_waitting_share=0x7f060066;
        public static final int umeng_socialize_text_waitting_weixin=0x7f060053;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f060054;
        public static final int umeng_socialize_text_waitting_yixin=0x7f060055;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f060056;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f060063;
        public static final int umeng_socialize_text_weixin_key=0x7f060062;

        public static final int umeng_socialize_tip_blacklist=0x7f06003c;
        public static final int umeng_socialize_tip_loginfailed=0x7f06003d;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f060041;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f060042;

	}
	public static final class style{
		
		public static final int AnimFade2=0x7f07000c;
		public static final int AppBaseTheme=0x7f070000;
		public static final int AppLaucherTheme=0x7f070003;
		
		public static final int AppTheme=0x7f070001;
		public static final int bottom_radio_style=0x7f070002;
		public static final int chat_content_date_style=0x7f070009;
		
		public static final int chat_text_date_style=0x7f070007;
		public static final int chat_text_name_style=0x7f070008;
		public static final int foodRatingBar=0x7f070006;
		
		public static final int horizontal_slide=0x7f07000b;
		public static final int MyDialogStyle=0x7f07000a;
		public static final int roomRatingBar_big=0x7f070004;
		public static final int roomRatingBar_small=0x7f070005;
		
		public static final int Theme_UMDefault = 0x7f070016;
		public static final int Theme_UMDialog = 0x7f070015;
		public static final int umeng_socialize_action_bar_itemlayout=0x7f07000d;
		
		public static final int umeng_socialize_action_bar_item_im=0x7f07000e;
		public static final int umeng_socialize_action_bar_item_tv=0x7f07000f;
		public static final int umeng_socialize_dialog_anim_fade=0x7f070013;
		public static final int umeng_socialize_dialog_animations=0x7f070012;
		public static final int umeng_socialize_popup_dialog=0x7f070011;
		public static final int umeng_socialize_popup_dialog_anim=0x7f070010;
		public static final int umeng_socialize_shareboard_animation=0x7f070014;
		public static final int umeng_socialize_divider=0x7f070017;
		public static final int umeng_socialize_edit_padding=0x7f070019;
		public static final int umeng_socialize_list_item=0x7f070018;
		
	}
	
	public static final class styleable {
	    
		 public static final int[] CropImageView = { 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021 };
		 
		 public static final int CropImageView_guidelines = 0;
		 public static final int CropImageView_fixAspectRatio = 1;
		 public static final int CropImageView_aspectRatioX = 2;
		 public static final int CropImageView_aspectRatioY = 3;
		 public static final int CropImageView_imageResource = 4;
		 
		 public static final int[] ToggleButton={0x7f01001a,0x7f01001b,0x7f01001c};
		 public static final int ToggleButton_switchBackgroundResource=0;
		 public static final int ToggleButton_slideButtonBackgroundResource=1;
		 public static final int ToggleButton_currentState=2;
		 
		 public static final int[] LoadingView = { 0x7f010022, 0x7f010023 };
		 public static final int LoadingView_loadingText = 0;
		 public static final int LoadingView_loadingTextAppearance = 1;
		 public static final int[] CircleImageView={0x7f010024,0x7f010025,0x7f010026};
		 public static final int CircleImageView_border_width=0;
		 public static final int CircleImageView_border_color=1;
		 public static final int CircleImageView_border_overlay=2;
		 public static final int[] CustomCircularImageViewTheme = { 0x7f010027 };
		 public static final int CustomCircularImageViewTheme_circularImageViewStyle = 0;
	 
		 public static final int[] SlidingMenu = { 0x7f010000, 0x7f010001,
		     0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
		     0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
		     0x7f01000c, 0x7f01000d, };
		 public static final int SlidingMenu_mode = 0;
		 public static final int SlidingMenu_viewAbove = 1;
		 public static final int SlidingMenu_viewBehind = 2;
		 public static final int SlidingMenu_behindOffset = 3;
		 public static final int SlidingMenu_behindWidth = 4;
		 public static final int SlidingMenu_behindScrollScale = 5;
		 public static final int SlidingMenu_touchModeAbove = 6;
		 public static final int SlidingMenu_touchModeBehind = 7;
		 public static final int SlidingMenu_shadowDrawable = 8;
		 public static final int SlidingMenu_shadowWidth = 9;
		 public static final int SlidingMenu_fadeEnabled = 10;
		 public static final int SlidingMenu_fadeDegree = 11;
		 public static final int SlidingMenu_selectorEnabled = 12;
		 public static final int SlidingMenu_selectorDrawable = 13;
		 
		 public static final int[] FlexibleRatingBar= { 0x7f010010, 0x7f010011,
		     0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
		     0x7f010017, 0x7f010018, 0x7f010019 };
		 public static final int FlexibleRatingBar_colorOutlineOn = 0;
		 public static final int FlexibleRatingBar_colorOutlineOff = 1;
		 public static final int FlexibleRatingBar_colorOutlinePressed = 2;
		 public static final int FlexibleRatingBar_colorFillOn = 3;
		 public static final int FlexibleRatingBar_colorFillOff = 4;
		 public static final int FlexibleRatingBar_colorFillPressedOn = 5;
		 public static final int FlexibleRatingBar_colorFillPressedOff = 6;
		 public static final int FlexibleRatingBar_polygonVertices = 7;
		 public static final int FlexibleRatingBar_polygonRotation = 8;
		 public static final int FlexibleRatingBar_strokeWidth = 9;
		 public static final int[] ExpandableTextView = { 0x7f01000e };
		 public static final int ExpandableTextView_trimLength = 0;
		 public static final int[] RedTipTextView = { 0x7f01000f };
		 public static final int RedTipTextView_redTipsVisibility = 0;
	}
		 
}
