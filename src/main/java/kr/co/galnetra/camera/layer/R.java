package kr.co.galnetra.camera.layer;

/**
 * Wrapper class for the project's resources.
 */
public final class R {

    public static final class anim {

        public static final int addting_photo_fade_inout=0x7f040000;

        public static final int disappear=0x7f040001;

        public static final int fade_enter=0x7f040002;

        public static final int fade_inout=0x7f040003;

        public static final int gridview_default=0x7f040004;

        public static final int gridview_fade_in=0x7f040005;

        public static final int gridview_rotation_alpha=0x7f040006;

        public static final int gridview_scale_alpha=0x7f040007;

        public static final int gridview_scale_x=0x7f040008;

        public static final int gridview_scale_y=0x7f040009;

        public static final int gridview_slide_left=0x7f04000a;

        public static final int gridview_slide_right=0x7f04000b;

        public static final int gridview_trans_alpha=0x7f04000c;

        public static final int grow_from_bottom=0x7f04000d;

        public static final int grow_from_bottomleft_to_topright=0x7f04000e;

        public static final int grow_from_bottomright_to_topleft=0x7f04000f;

        public static final int grow_from_top=0x7f040010;

        public static final int grow_from_topleft_to_bottomright=0x7f040011;

        public static final int grow_from_topright_to_bottomleft=0x7f040012;

        public static final int heart=0x7f040013;

        public static final int layout_grid_fade=0x7f040014;

        public static final int layout_grid_inverse_fade=0x7f040015;

        public static final int layout_grid_wave_scale=0x7f040016;

        public static final int layout_random_fade=0x7f040017;

        public static final int layout_slide_back=0x7f040018;

        public static final int lineup_hide=0x7f040019;

        public static final int lineup_show=0x7f04001a;

        public static final int loading=0x7f04001b;

        public static final int photofilter_alpha=0x7f04001c;

        public static final int photofilter_bottomout=0x7f04001d;

        public static final int photofilter_flyin=0x7f04001e;

        public static final int photofilter_flyinout=0x7f04001f;

        public static final int photofilter_flyout=0x7f040020;

        public static final int photofilter_leftout=0x7f040021;

        public static final int photofilter_rightout=0x7f040022;

        public static final int photofilter_topout=0x7f040023;

        public static final int pump_bottom=0x7f040024;

        public static final int pump_top=0x7f040025;

        public static final int rail=0x7f040026;

        public static final int rotate_camera=0x7f040027;

        public static final int rotate_letter=0x7f040028;

        public static final int rotate_new=0x7f040029;

        public static final int shrink_from_bottom=0x7f04002a;

        public static final int shrink_from_bottomleft_to_topright=0x7f04002b;

        public static final int shrink_from_bottomright_to_topleft=0x7f04002c;

        public static final int shrink_from_top=0x7f04002d;

        public static final int shrink_from_topleft_to_bottomright=0x7f04002e;

        public static final int shrink_from_topright_to_bottomleft=0x7f04002f;

        public static final int slide_in=0x7f040030;

        public static final int slide_in_bottom=0x7f040031;

        public static final int slide_in_left=0x7f040032;

        public static final int slide_in_right=0x7f040033;

        public static final int slide_in_top=0x7f040034;

        public static final int slide_out=0x7f040035;

        public static final int slide_out_bottom=0x7f040036;

        public static final int slide_out_left=0x7f040037;

        public static final int slide_out_right=0x7f040038;

        public static final int slide_out_top=0x7f040039;

        public static final int wave_scale=0x7f04003a;
    }

    public static final class array {

        public static final int filter_arrays=0x7f0b0000;

        public static final int sound_arrays=0x7f0b0001;

        public static final int mask_arrays=0x7f0b0002;

        public static final int timer_arrays=0x7f0b0003;

        public static final int layer_local_main_arrays=0x7f0b0004;

        public static final int layer_arrays=0x7f0b0005;

        public static final int layer_local_character_arrays=0x7f0b0006;

        public static final int layer_local_frame_arrays=0x7f0b0007;

        public static final int layer_local_entertainer_arrays=0x7f0b0008;
    }

    public static final class attr {

        public static final int camera_id=0x7f010001;

        public static final int confirm_logout=0x7f01000e;

        public static final int done_button_background=0x7f010008;

        public static final int done_button_text=0x7f010006;

        public static final int extra_fields=0x7f010003;

        public static final int fetch_user_info=0x7f01000f;

        public static final int is_cropped=0x7f010013;

        public static final int login_text=0x7f010010;

        public static final int logout_text=0x7f010011;

        public static final int preset_size=0x7f010012;

        public static final int multi_select=0x7f010009;

        public static final int radius_in_meters=0x7f01000a;

        public static final int results_limit=0x7f01000b;

        public static final int search_text=0x7f01000c;
        public static final int show_fps = 0x7f010000;

        public static final int show_pictures=0x7f010002;

        public static final int show_search_box=0x7f01000d;
        public static final int show_title_bar = 0x7f010004;

        public static final int title_bar_background=0x7f010007;

        public static final int title_text=0x7f010005;
    }

    public static final class color {

        public static final int actionbar_background_end=0x7f08000a;

        public static final int actionbar_background_item_pressed_end=0x7f08000c;

        public static final int actionbar_background_item_pressed_start=0x7f08000b;

        public static final int actionbar_background_start=0x7f080009;

        public static final int actionbar_separator=0x7f080007;

        public static final int actionbar_title=0x7f080008;

        public static final int barDarkColor=0x7f08001c;

        public static final int barLightColor=0x7f08001e;

        public static final int barMeduimColor=0x7f08001d;

        public static final int chatting_photo_border=0x7f080015;

        public static final int com_facebook_blue=0x7f080002;

        public static final int com_facebook_loginview_text_color=0x7f080006;

        public static final int com_facebook_picker_search_bar_background=0x7f080000;

        public static final int com_facebook_picker_search_bar_text=0x7f080001;

        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080004;

        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080003;

        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080005;

        public static final int contact_blue=0x7f08001f;

        public static final int contact_grey=0x7f080020;

        public static final int foot_bar=0x7f080024;

        public static final int intro_content=0x7f08000d;

        public static final int main_content=0x7f08000e;

        public static final int main_content_end=0x7f080010;

        public static final int main_content_start=0x7f08000f;

        public static final int menu_content=0x7f080011;

        public static final int mgt_photo_content=0x7f080014;

        public static final int sendDarkColor=0x7f08001b;

        public static final int sendLightColor=0x7f080019;

        public static final int sendMeduimColor=0x7f08001a;

        public static final int sub_content=0x7f080012;

        public static final int sub_tab_content=0x7f080013;

        public static final int textColor=0x7f080016;

        public static final int textFieldColor=0x7f080017;

        public static final int textShadow=0x7f080018;

        public static final int text_notice_title=0x7f080022;

        public static final int text_photo_title=0x7f080021;

        public static final int text_white=0x7f080023;
    }

    public static final class dimen {

        public static final int actionbar_height=0x7f07000f;

        public static final int actionbar_subtitle_height=0x7f070011;

        public static final int actionbar_subtitle_shoes_height=0x7f070012;

        public static final int actionbar_tab_height=0x7f070010;

        public static final int com_facebook_loginview_compound_drawable_padding=0x7f070008;

        public static final int com_facebook_loginview_padding_bottom=0x7f070007;

        public static final int com_facebook_loginview_padding_left=0x7f070004;

        public static final int com_facebook_loginview_padding_right=0x7f070005;

        public static final int com_facebook_loginview_padding_top=0x7f070006;

        public static final int com_facebook_loginview_text_size=0x7f070009;

        public static final int com_facebook_picker_divider_width=0x7f070001;

        public static final int com_facebook_picker_place_image_size=0x7f070000;

        public static final int com_facebook_profilepictureview_preset_size_large=0x7f07000c;

        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f07000b;

        public static final int com_facebook_profilepictureview_preset_size_small=0x7f07000a;

        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f070003;

        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f070002;

        public static final int common_title_height=0x7f07000d;

        public static final int footbar_height=0x7f070026;

        public static final int like_photo_height=0x7f070025;

        public static final int like_photo_width=0x7f070024;

        public static final int lineup_popup_title_height=0x7f070023;

        public static final int list_layer_photo_height=0x7f07001d;

        public static final int list_layer_photo_width=0x7f07001c;

        public static final int list_photo_height=0x7f07001f;

        public static final int list_photo_width=0x7f07001e;

        public static final int main_list_photo_height=0x7f07001b;

        public static final int main_list_photo_width=0x7f07001a;

        public static final int myting_title_height=0x7f070022;

        public static final int navi_height=0x7f070013;

        public static final int navi_setting_height=0x7f070014;

        public static final int navi_shoes_height=0x7f070015;

        public static final int photo_filter_height=0x7f070021;

        public static final int photo_filter_width=0x7f070020;

        public static final int setting_tab_height=0x7f070018;

        public static final int slidemenu_height=0x7f070019;

        public static final int solutions_view_max_font_size=0x7f07000e;

        public static final int tab_height=0x7f070016;

        public static final int tab_width=0x7f070017;
    }

    public static final class drawable {

        public static final int action_item_btn=0x7f020000;

        public static final int action_item_selected=0x7f020001;

        public static final int album=0x7f020002;

        public static final int arrow_down=0x7f020003;

        public static final int arrow_up=0x7f020004;

        public static final int artist_list_bg=0x7f020005;

        public static final int banner=0x7f020006;

        public static final int banner2=0x7f020007;

        public static final int bg_intro=0x7f020008;

        public static final int bg_matal_site=0x7f020009;

        public static final int bg_matal_sliver=0x7f02000a;

        public static final int bg_tip_01=0x7f02000b;

        public static final int bg_tip_02=0x7f02000c;

        public static final int bg_tip_313=0x7f02000d;

        public static final int bg_waiting=0x7f02000e;

        public static final int btn_addting_album=0x7f02000f;

        public static final int btn_addting_camera=0x7f020010;

        public static final int btn_artist=0x7f020011;

        public static final int btn_artist_default=0x7f020012;

        public static final int btn_artist_press=0x7f020013;

        public static final int btn_back=0x7f020014;

        public static final int btn_background=0x7f020015;

        public static final int btn_basic_frame_make=0x7f020016;

        public static final int btn_camera_flash=0x7f020017;

        public static final int btn_camera_main_info=0x7f020018;

        public static final int btn_camera_main_layer=0x7f020019;

        public static final int btn_checkbox=0x7f02001a;

        public static final int btn_close_default=0x7f02001b;

        public static final int btn_close_press=0x7f02001c;

        public static final int btn_close_text=0x7f02001d;

        public static final int btn_close_text_default=0x7f02001e;

        public static final int btn_close_text_press=0x7f02001f;

        public static final int btn_confirm=0x7f020020;

        public static final int btn_confirm_default=0x7f020021;

        public static final int btn_confirm_press=0x7f020022;

        public static final int btn_custom_togglemenu_stat=0x7f020023;

        public static final int btn_default_normal=0x7f020024;

        public static final int btn_default_normal_blue=0x7f020025;

        public static final int btn_default_normal_brown=0x7f020026;

        public static final int btn_default_normal_disable=0x7f020027;

        public static final int btn_default_normal_disable_focused=0x7f020028;

        public static final int btn_default_normal_green=0x7f020029;

        public static final int btn_default_normal_lblue=0x7f02002a;

        public static final int btn_default_normal_pink=0x7f02002b;

        public static final int btn_default_normal_red=0x7f02002c;

        public static final int btn_default_normal_yellow=0x7f02002d;

        public static final int btn_default_pressed=0x7f02002e;

        public static final int btn_default_selected=0x7f02002f;

        public static final int btn_delete_photo=0x7f020030;

        public static final int btn_home_right=0x7f020031;

        public static final int btn_layer_camera=0x7f020032;

        public static final int btn_layer_camera_default=0x7f020033;

        public static final int btn_layer_camera_press=0x7f020034;

        public static final int btn_layer_my_shop=0x7f020035;

        public static final int btn_layer_normal=0x7f020036;

        public static final int btn_layer_off=0x7f020037;

        public static final int btn_layer_on=0x7f020038;

        public static final int btn_macada_close=0x7f020039;

        public static final int btn_macada_main_artist=0x7f02003a;

        public static final int btn_macada_main_artist_default=0x7f02003b;

        public static final int btn_macada_main_artist_press=0x7f02003c;

        public static final int btn_macada_main_camera_click=0x7f02003d;

        public static final int btn_macada_main_camera_click_default=0x7f02003e;

        public static final int btn_macada_main_camera_click_press=0x7f02003f;

        public static final int btn_macada_main_donate=0x7f020040;

        public static final int btn_macada_main_donate_default=0x7f020041;

        public static final int btn_macada_main_donate_press=0x7f020042;

        public static final int btn_macada_main_gallery=0x7f020043;

        public static final int btn_macada_main_gallery_default=0x7f020044;

        public static final int btn_macada_main_gallery_press=0x7f020045;

        public static final int btn_macada_main_home=0x7f020046;

        public static final int btn_macada_main_home_default=0x7f020047;

        public static final int btn_macada_main_home_press=0x7f020048;

        public static final int btn_macada_main_insert_title=0x7f020049;

        public static final int btn_macada_main_insert_title_default=0x7f02004a;

        public static final int btn_macada_main_insert_title_press=0x7f02004b;

        public static final int btn_macada_main_layer=0x7f02004c;

        public static final int btn_macada_main_layer_default=0x7f02004d;

        public static final int btn_macada_main_layer_press=0x7f02004e;

        public static final int btn_macada_main_myfavorite=0x7f02004f;

        public static final int btn_macada_main_myfavorite_default=0x7f020050;

        public static final int btn_macada_main_myfavorite_press=0x7f020051;

        public static final int btn_macada_main_mygallery=0x7f020052;

        public static final int btn_macada_main_mygallery_default=0x7f020053;

        public static final int btn_macada_main_mygallery_press=0x7f020054;

        public static final int btn_macada_main_mylayer=0x7f020055;

        public static final int btn_macada_main_mylayer_default=0x7f020056;

        public static final int btn_macada_main_mylayer_press=0x7f020057;

        public static final int btn_macada_main_other=0x7f020058;

        public static final int btn_macada_main_other_default=0x7f020059;

        public static final int btn_macada_main_other_press=0x7f02005a;

        public static final int btn_macada_main_usage=0x7f02005b;

        public static final int btn_macada_main_usage_default=0x7f02005c;

        public static final int btn_macada_main_usage_press=0x7f02005d;

        public static final int btn_main_artist=0x7f02005e;

        public static final int btn_main_donate=0x7f02005f;

        public static final int btn_main_gallery=0x7f020060;

        public static final int btn_main_home=0x7f020061;

        public static final int btn_main_home_default=0x7f020062;

        public static final int btn_main_home_press=0x7f020063;

        public static final int btn_main_info_default=0x7f020064;

        public static final int btn_main_info_press=0x7f020065;

        public static final int btn_main_insert_title=0x7f020066;

        public static final int btn_main_layer=0x7f020067;

        public static final int btn_main_layer_default=0x7f020068;

        public static final int btn_main_layer_press=0x7f020069;

        public static final int btn_main_my_layer=0x7f02006a;

        public static final int btn_main_myfavorite=0x7f02006b;

        public static final int btn_main_mygallery=0x7f02006c;

        public static final int btn_main_otherapp=0x7f02006d;

        public static final int btn_main_shop=0x7f02006e;

        public static final int btn_mgt_ting_delete=0x7f02006f;

        public static final int btn_mgt_ting_delete_default=0x7f020070;

        public static final int btn_mgt_ting_delete_press=0x7f020071;

        public static final int btn_more=0x7f020072;

        public static final int btn_more_default=0x7f020073;

        public static final int btn_more_press=0x7f020074;

        public static final int btn_nfc_text_type=0x7f020075;

        public static final int btn_photo_close=0x7f020076;

        public static final int btn_photo_close_default=0x7f020077;

        public static final int btn_photo_close_press=0x7f020078;

        public static final int btn_photo_next=0x7f020079;

        public static final int btn_photo_next_default=0x7f02007a;

        public static final int btn_photo_next_press=0x7f02007b;

        public static final int btn_photo_prev=0x7f02007c;

        public static final int btn_photo_prev_default=0x7f02007d;

        public static final int btn_photo_prev_press=0x7f02007e;

        public static final int btn_red_button=0x7f02007f;

        public static final int btn_search_close=0x7f020080;

        public static final int btn_shop_payment=0x7f020081;

        public static final int btn_shop_preview=0x7f020082;

        public static final int btn_sign_google=0x7f020083;

        public static final int btn_sign_google_default=0x7f020084;

        public static final int btn_sign_google_press=0x7f020085;

        public static final int btn_srch_close_default=0x7f020086;

        public static final int btn_srch_close_press=0x7f020087;

        public static final int btn_stat_notify_goms_layer_icon=0x7f020088;

        public static final int btn_tip_313_close=0x7f020089;

        public static final int btn_tip_313_close_default=0x7f02008a;

        public static final int btn_tip_313_close_press=0x7f02008b;

        public static final int btn_tip_close=0x7f02008c;

        public static final int btn_tip_close_default=0x7f02008d;

        public static final int btn_tip_close_press=0x7f02008e;

        public static final int btn_voice=0x7f02008f;

        public static final int camera=0x7f020090;

        public static final int camera_album_default=0x7f020091;

        public static final int camera_album_press=0x7f020092;

        public static final int camera_photo_bg=0x7f020093;

        public static final int camera_taking_default=0x7f020094;

        public static final int camera_taking_press=0x7f020095;

        public static final int chat_bg=0x7f020096;

        public static final int checkbox_default=0x7f020097;

        public static final int checkbox_off=0x7f020098;

        public static final int checkbox_on=0x7f020099;

        public static final int checkbox_press=0x7f02009a;

        public static final int childman2_mask=0x7f02009b;

        public static final int com_facebook_button_blue=0x7f02009c;

        public static final int com_facebook_button_blue_focused=0x7f02009d;

        public static final int com_facebook_button_blue_normal=0x7f02009e;

        public static final int com_facebook_button_blue_pressed=0x7f02009f;

        public static final int com_facebook_button_check=0x7f0200a0;

        public static final int com_facebook_button_check_off=0x7f0200a1;

        public static final int com_facebook_button_check_on=0x7f0200a2;

        public static final int com_facebook_button_grey_focused=0x7f0200a3;

        public static final int com_facebook_button_grey_normal=0x7f0200a4;

        public static final int com_facebook_button_grey_pressed=0x7f0200a5;

        public static final int com_facebook_close=0x7f0200a6;

        public static final int com_facebook_inverse_icon=0x7f0200a7;

        public static final int com_facebook_list_divider=0x7f0200a8;

        public static final int com_facebook_list_section_header_background=0x7f0200a9;

        public static final int com_facebook_loginbutton_silver=0x7f0200aa;

        public static final int com_facebook_logo=0x7f0200ab;
        public static final int com_facebook_picker_default_separator_color = 0x7f02016b;

        public static final int com_facebook_picker_item_background=0x7f0200ac;

        public static final int com_facebook_picker_list_focused=0x7f0200ad;

        public static final int com_facebook_picker_list_longpressed=0x7f0200ae;

        public static final int com_facebook_picker_list_pressed=0x7f0200af;

        public static final int com_facebook_picker_list_selector=0x7f0200b0;

        public static final int com_facebook_picker_list_selector_background_transition=0x7f0200b1;

        public static final int com_facebook_picker_list_selector_disabled=0x7f0200b2;

        public static final int com_facebook_picker_magnifier=0x7f0200b3;

        public static final int com_facebook_picker_top_button=0x7f0200b4;

        public static final int com_facebook_place_default_icon=0x7f0200b5;

        public static final int com_facebook_profile_default_icon=0x7f0200b6;

        public static final int com_facebook_profile_picture_blank_portrait=0x7f0200b7;

        public static final int com_facebook_profile_picture_blank_square=0x7f0200b8;

        public static final int com_facebook_top_background=0x7f0200b9;

        public static final int com_facebook_top_button=0x7f0200ba;

        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f0200bb;

        public static final int corners=0x7f0200bc;

        public static final int custom_edit_text=0x7f0200bd;

        public static final int eraser=0x7f0200be;

        public static final int exposure_alpha_vert=0x7f0200bf;

        public static final int exposure_time_vert=0x7f0200c0;

        public static final int facebook_like_32=0x7f0200c1;

        public static final int facebook_upload=0x7f0200c2;

        public static final int facebook_upload_default=0x7f0200c3;

        public static final int facebook_upload_press=0x7f0200c4;

        public static final int flash_off=0x7f0200c5;

        public static final int flash_on=0x7f0200c6;

        public static final int game_top_bg=0x7f0200c7;

        public static final int gdragon_mask=0x7f0200c8;

        public static final int grain=0x7f0200c9;

        public static final int hoduk_mask=0x7f0200ca;

        public static final int ic_launcher=0x7f0200cb;

        public static final int ic_launcher_goms_layer_icon=0x7f0200cc;

        public static final int icon_bright=0x7f0200cd;

        public static final int icon_favorite_16=0x7f0200ce;

        public static final int icon_favorite_32=0x7f0200cf;

        public static final int icon_feather=0x7f0200d0;

        public static final int icon_filter=0x7f0200d1;

        public static final int icon_flip=0x7f0200d2;

        public static final int icon_flip_h=0x7f0200d3;

        public static final int icon_flip_h1=0x7f0200d4;

        public static final int icon_flip_v=0x7f0200d5;

        public static final int icon_flip_v1=0x7f0200d6;

        public static final int icon_gdragon=0x7f0200d7;

        public static final int icon_graphic=0x7f0200d8;

        public static final int icon_info=0x7f0200d9;

        public static final int icon_layer=0x7f0200da;

        public static final int icon_layers=0x7f0200db;

        public static final int icon_self_timer=0x7f0200dc;

        public static final int icon_setting=0x7f0200dd;

        public static final int icon_star_24=0x7f0200de;

        public static final int icon_star_32=0x7f0200df;

        public static final int icon_switchcamera=0x7f0200e0;

        public static final int icon_switchcamera_32=0x7f0200e1;

        public static final int icon_voice=0x7f0200e2;

        public static final int layer_bg=0x7f0200e3;

        public static final int layer_bg_origin=0x7f0200e4;

        public static final int layer_item_bg=0x7f0200e5;

        public static final int layer_item_bluepoint_bg=0x7f0200e6;

        public static final int layer_item_pink_bg=0x7f0200e7;

        public static final int layer_my_shop_default=0x7f0200e8;

        public static final int layer_my_shop_press=0x7f0200e9;

        public static final int layer_normal_default=0x7f0200ea;

        public static final int layer_normal_press=0x7f0200eb;

        public static final int loading=0x7f0200ec;

        public static final int loading_01=0x7f0200ed;

        public static final int loading_02=0x7f0200ee;

        public static final int loading_03=0x7f0200ef;

        public static final int loading_04=0x7f0200f0;

        public static final int loading_05=0x7f0200f1;

        public static final int loading_06=0x7f0200f2;

        public static final int loading_07=0x7f0200f3;

        public static final int loading_08=0x7f0200f4;

        public static final int loading_09=0x7f0200f5;

        public static final int loading_10=0x7f0200f6;

        public static final int loading_11=0x7f0200f7;

        public static final int loading_12=0x7f0200f8;

        public static final int loading_13=0x7f0200f9;

        public static final int loading_14=0x7f0200fa;

        public static final int loading_15=0x7f0200fb;

        public static final int loading_16=0x7f0200fc;

        public static final int loading_17=0x7f0200fd;

        public static final int loading_18=0x7f0200fe;

        public static final int loading_19=0x7f0200ff;

        public static final int loading_20=0x7f020100;

        public static final int loading_21=0x7f020101;

        public static final int loading_22=0x7f020102;

        public static final int loading_23=0x7f020103;

        public static final int loading_24=0x7f020104;

        public static final int loading_25=0x7f020105;

        public static final int loading_26=0x7f020106;

        public static final int loading_27=0x7f020107;

        public static final int loading_28=0x7f020108;

        public static final int loading_29=0x7f020109;

        public static final int loading_30=0x7f02010a;

        public static final int loading_31=0x7f02010b;

        public static final int loading_32=0x7f02010c;

        public static final int loading_33=0x7f02010d;

        public static final int loading_34=0x7f02010e;

        public static final int loading_35=0x7f02010f;

        public static final int loading_36=0x7f020110;

        public static final int loading_37=0x7f020111;

        public static final int loading_38=0x7f020112;

        public static final int loading_39=0x7f020113;

        public static final int loading_40=0x7f020114;

        public static final int macada_main_bg=0x7f020115;

        public static final int macada_top_bg=0x7f020116;

        public static final int main_artist_default=0x7f020117;

        public static final int main_artist_press=0x7f020118;

        public static final int main_camera=0x7f020119;

        public static final int main_donate_default=0x7f02011a;

        public static final int main_donate_press=0x7f02011b;

        public static final int main_gallery_default=0x7f02011c;

        public static final int main_gallery_press=0x7f02011d;

        public static final int main_goms_title=0x7f02011e;

        public static final int main_insert_title_default=0x7f02011f;

        public static final int main_insert_title_press=0x7f020120;

        public static final int main_layer_default=0x7f020121;

        public static final int main_layer_press=0x7f020122;

        public static final int main_macada=0x7f020123;

        public static final int main_my_layer_default=0x7f020124;

        public static final int main_my_layer_press=0x7f020125;

        public static final int main_myfavorite_default=0x7f020126;

        public static final int main_myfavorite_press=0x7f020127;

        public static final int main_mygallery_default=0x7f020128;

        public static final int main_mygallery_press=0x7f020129;

        public static final int main_portfolio_default=0x7f02012a;

        public static final int main_portfolio_press=0x7f02012b;

        public static final int main_shop_default=0x7f02012c;

        public static final int main_shop_press=0x7f02012d;

        public static final int menu_info=0x7f02012e;

        public static final int mgt_ting_kakao=0x7f02012f;

        public static final int mgt_ting_kakao_default=0x7f020130;

        public static final int mgt_ting_kakao_press=0x7f020131;

        public static final int navigation_common_bar_bg=0x7f020132;

        public static final int pencil=0x7f020133;

        public static final int perm_group_calendar=0x7f020134;

        public static final int perm_group_calendar_normal=0x7f020135;

        public static final int perm_group_calendar_selected=0x7f020136;

        public static final int perm_group_camera=0x7f020137;

        public static final int perm_group_camera_normal=0x7f020138;

        public static final int perm_group_camera_selected=0x7f020139;

        public static final int perm_group_device_alarms=0x7f02013a;

        public static final int perm_group_device_alarms_normal=0x7f02013b;

        public static final int perm_group_device_alarms_selected=0x7f02013c;

        public static final int perm_group_location=0x7f02013d;

        public static final int perm_group_location_normal=0x7f02013e;

        public static final int perm_group_location_selected=0x7f02013f;

        public static final int photo_you_bg=0x7f020140;

        public static final int popup_close=0x7f020141;

        public static final int popup_close_bg=0x7f020142;

        public static final int popup_close_default=0x7f020143;

        public static final int popup_close_press=0x7f020144;

        public static final int progress_white_large=0x7f020145;

        public static final int quick_popup=0x7f020146;

        public static final int receive_box_on=0x7f020147;

        public static final int rounded=0x7f020148;

        public static final int seekbar_progress_alpha=0x7f020149;

        public static final int seekbar_progress_bg_green=0x7f02014a;

        public static final int seekbar_progress_bg_orange=0x7f02014b;

        public static final int seekbar_progress_time=0x7f02014c;

        public static final int seekbar_whitepatch=0x7f02014d;

        public static final int selector_slim_spinner=0x7f02014e;

        public static final int shop_payment_default=0x7f02014f;

        public static final int shop_payment_press=0x7f020150;

        public static final int shop_preview_default=0x7f020151;

        public static final int shop_preview_press=0x7f020152;

        public static final int slim_spinner_default=0x7f020153;

        public static final int slim_spinner_pressed=0x7f020154;

        public static final int spinner_black_76=0x7f020155;

        public static final int stripe_bg_green=0x7f020156;

        public static final int stripe_bg_orange=0x7f020157;

        public static final int switch_camera=0x7f020158;

        public static final int switch_camera_icon=0x7f020159;

        public static final int switch_camera_icon_32=0x7f02015a;

        public static final int tb_bright_init=0x7f02015b;

        public static final int tb_camera=0x7f02015c;

        public static final int tb_checkbox=0x7f02015d;

        public static final int tb_flip_h=0x7f02015e;

        public static final int tb_flip_v=0x7f02015f;

        public static final int tb_setting=0x7f020160;

        public static final int texture=0x7f020161;

        public static final int top_navi=0x7f020162;

        public static final int vpi__tab_indicator=0x7f020163;

        public static final int vpi__tab_selected_focused_holo=0x7f020164;

        public static final int vpi__tab_selected_holo=0x7f020165;

        public static final int vpi__tab_selected_pressed_holo=0x7f020166;

        public static final int vpi__tab_unselected_focused_holo=0x7f020167;

        public static final int vpi__tab_unselected_holo=0x7f020168;

        public static final int vpi__tab_unselected_pressed_holo=0x7f020169;

        public static final int waiting_macada=0x7f02016a;
    }

    public static final class id {

        public static final int ChoosePictureButton=0x7f0600ec;

        public static final int ChoosenImageView=0x7f0600ed;

        public static final int SavePictureButton=0x7f0600ee;

        public static final int account_row_icon=0x7f060029;

        public static final int account_row_text=0x7f06002a;

        public static final int any=0x7f060000;

        public static final int arcNavi=0x7f0600dc;

        public static final int arrow_down=0x7f0600e2;

        public static final int arrow_up=0x7f0600e1;

        public static final int artistUrlPopup=0x7f06001c;

        public static final int artistWebview=0x7f0600bd;

        public static final int back=0x7f060001;

        public static final int btnClose=0x7f060009;

        public static final int btnDel=0x7f06005a;

        public static final int btnGalleryName=0x7f06009f;

        public static final int btnPhotoFacebookSend=0x7f06009c;

        public static final int btnPhotoKakaoStorySend=0x7f06009d;

        public static final int btnPhotoKakaoTalkSend=0x7f06009e;

        public static final int btnPhotoWallPaper=0x7f06006f;

        public static final int btn_frame_apply=0x7f06005b;

        public static final int btn_gallery_name=0x7f060071;

        public static final int btn_homepage=0x7f060093;

        public static final int btn_iabButton=0x7f060086;

        public static final int btn_main_usage=0x7f0600a5;

        public static final int btn_usage=0x7f060092;

        public static final int btn_user_title=0x7f060017;

        public static final int button_bar=0x7f06002c;

        public static final int cameraView=0x7f06005d;

        public static final int camera_main_filter_setting_layout=0x7f060069;

        public static final int camera_main_layout=0x7f06005c;

        public static final int closePopup=0x7f060047;

        public static final int com_facebook_login_activity_progress_bar=0x7f060033;

        public static final int com_facebook_picker_activity_circle=0x7f060032;

        public static final int com_facebook_picker_checkbox=0x7f060035;

        public static final int com_facebook_picker_checkbox_stub=0x7f060039;

        public static final int com_facebook_picker_divider=0x7f06003d;

        public static final int com_facebook_picker_done_button=0x7f06003c;

        public static final int com_facebook_picker_image=0x7f060036;

        public static final int com_facebook_picker_list_section_header=0x7f06003a;

        public static final int com_facebook_picker_list_view=0x7f060031;

        public static final int com_facebook_picker_profile_pic_stub=0x7f060037;

        public static final int com_facebook_picker_row_activity_circle=0x7f060034;

        public static final int com_facebook_picker_search_text=0x7f060042;

        public static final int com_facebook_picker_title=0x7f060038;

        public static final int com_facebook_picker_title_bar=0x7f06003f;

        public static final int com_facebook_picker_title_bar_stub=0x7f06003e;

        public static final int com_facebook_picker_top_bar=0x7f06003b;

        public static final int com_facebook_search_bar_view=0x7f060041;

        public static final int com_facebook_usersettingsfragment_login_button=0x7f060045;

        public static final int com_facebook_usersettingsfragment_logo_image=0x7f060043;

        public static final int com_facebook_usersettingsfragment_profile_name=0x7f060044;

        public static final int description=0x7f06002b;

        public static final int drawing=0x7f06000d;

        public static final int drawing_question=0x7f06000c;

        public static final int eraser=0x7f06000f;

        public static final int eraserView=0x7f06000e;

        public static final int et_basic_title=0x7f060051;

        public static final int et_gallery_name=0x7f06004f;

        public static final int et_title=0x7f0600f7;

        public static final int et_user_title=0x7f060016;

        public static final int expanded_image=0x7f06007d;

        public static final int expanded_layout=0x7f06007b;

        public static final int expanded_text=0x7f06007c;

        public static final int filterLayout=0x7f0600a9;

        public static final int foot=0x7f060011;

        public static final int front=0x7f060002;

        public static final int functionLayout=0x7f060060;

        public static final int gallery=0x7f0600db;

        public static final int galleryInfo=0x7f06004b;

        public static final int galleryLayout=0x7f060072;

        public static final int gallery_image=0x7f060076;

        public static final int giscadview_layer_top=0x7f0600af;

        public static final int grid_view=0x7f060008;

        public static final int gv_artist_list=0x7f06001b;

        public static final int gv_effect_list=0x7f0600c7;

        public static final int gv_filter=0x7f0600ab;

        public static final int gv_gallery=0x7f060075;

        public static final int gv_gallery_latest_list=0x7f060079;

        public static final int gv_layer=0x7f0600cc;

        public static final int gv_layer_main=0x7f06009a;

        public static final int gv_shop_list=0x7f0600ea;

        public static final int ib_artist=0x7f06008e;

        public static final int ib_artist_list_back=0x7f0600b4;

        public static final int ib_artist_list_close=0x7f0600b6;

        public static final int ib_bright=0x7f060064;

        public static final int ib_close_text=0x7f060030;

        public static final int ib_confirm=0x7f060013;

        public static final int ib_donation=0x7f060056;

        public static final int ib_facebook_upload=0x7f06006c;

        public static final int ib_flip=0x7f060063;

        public static final int ib_gallery_preview=0x7f060084;

        public static final int ib_info=0x7f060068;

        public static final int ib_layer=0x7f060066;

        public static final int ib_layer_back=0x7f0600b7;

        public static final int ib_layer_camera=0x7f060091;

        public static final int ib_layer_close=0x7f0600bb;

        public static final int ib_layer_my_shop=0x7f060098;

        public static final int ib_layer_normal=0x7f060097;

        public static final int ib_login=0x7f0600a1;

        public static final int ib_main_artist=0x7f0600a3;

        public static final int ib_main_donate=0x7f0600a4;

        public static final int ib_main_gallery=0x7f06008b;

        public static final int ib_main_home=0x7f060067;

        public static final int ib_main_insert_title=0x7f060089;

        public static final int ib_main_layer=0x7f060088;

        public static final int ib_main_myfavorite=0x7f06008d;

        public static final int ib_main_mygallery=0x7f06008c;

        public static final int ib_main_mylayer=0x7f0600a6;

        public static final int ib_main_otherapp=0x7f06008f;

        public static final int ib_main_temp=0x7f060090;

        public static final int ib_mgt_kakaostory=0x7f06006d;

        public static final int ib_mgt_kakaotalk=0x7f06006e;

        public static final int ib_more=0x7f06007a;

        public static final int ib_my_layer=0x7f06008a;

        public static final int ib_navigationbar_close=0x7f0600b9;

        public static final int ib_photo_del=0x7f060070;

        public static final int ib_popup_close=0x7f060015;

        public static final int ib_shop_payment=0x7f0600e8;

        public static final int ib_shop_preview=0x7f0600e7;

        public static final int ib_star_confirm=0x7f0600cf;

        public static final int ib_switchcamera=0x7f060062;

        public static final int ib_title_confirm=0x7f0600f8;

        public static final int ib_userinfo_confirm=0x7f0600f6;

        public static final int ib_voice=0x7f0600f9;

        public static final int imgDisplay=0x7f060059;

        public static final int infoLayout=0x7f060065;

        public static final int iv_ad=0x7f06002e;

        public static final int iv_artist_photo=0x7f06001d;

        public static final int iv_gallery_all_photo=0x7f06007e;

        public static final int iv_icon=0x7f060006;

        public static final int iv_layer_star=0x7f060094;

        public static final int iv_like_photo=0x7f0600cd;

        public static final int iv_macada_main=0x7f0600a2;

        public static final int iv_photo=0x7f060024;

        public static final int iv_photo_mask=0x7f060025;

        public static final int iv_preview=0x7f06006b;

        public static final int iv_shop_photo=0x7f0600e3;

        public static final int iv_splash=0x7f0600eb;

        public static final int iv_tempView=0x7f0600ef;

        public static final int iv_tmpView=0x7f060018;

        public static final int iv_user_layer_make_image=0x7f060014;

        public static final int iv_waiting=0x7f0600de;

        public static final int large=0x7f060005;

        public static final int layerLayout=0x7f0600ca;

        public static final int layout_root=0x7f06004d;

        public static final int left_top_view=0x7f06005e;

        public static final int linearLayout1=0x7f0600bc;

        public static final int llt_artist_desc_bg=0x7f06001f;

        public static final int llt_artist_url=0x7f060021;

        public static final int menu_settings=0x7f0600fb;

        public static final int navigationCommonBar=0x7f06000a;

        public static final int navigationbarArtistList=0x7f060019;

        public static final int navigationbarGalleryLatestMain=0x7f060077;

        public static final int navigationbarMain=0x7f060096;

        public static final int navigationbarSub=0x7f060073;

        public static final int normal=0x7f060004;

        public static final int opencvImageView=0x7f06005f;

        public static final int pager=0x7f060010;

        public static final int photo_layer_middle=0x7f0600ac;

        public static final int photo_title_layout=0x7f06002d;

        public static final int picker_subtitle=0x7f060040;

        public static final int popupArtist=0x7f060046;

        public static final int popupInfo=0x7f06004c;

        public static final int popupLayer=0x7f060052;

        public static final int popupLike=0x7f060048;

        public static final int popupSetting=0x7f060053;

        public static final int popupShopItem=0x7f06004a;

        public static final int popupStar=0x7f060049;

        public static final int popupWaiting=0x7f060055;

        public static final int rating=0x7f0600ce;

        public static final int sb_exposure_alpha_seekbar_bar=0x7f0600bf;

        public static final int sb_exposure_time_seekbar_bar=0x7f0600c2;

        public static final int scroller=0x7f0600df;

        public static final int small=0x7f060003;

        public static final int spin_sound=0x7f0600d8;

        public static final int spin_timer=0x7f0600d5;

        public static final int sv_artist_list=0x7f06001a;

        public static final int sv_effect=0x7f0600c6;

        public static final int sv_filter_list=0x7f0600aa;

        public static final int sv_gallery_latest_main=0x7f060078;

        public static final int sv_gallery_list=0x7f060074;

        public static final int sv_game_main=0x7f06009b;

        public static final int sv_layer_list=0x7f0600cb;

        public static final int sv_layer_main=0x7f060099;

        public static final int sv_shop_main=0x7f0600e9;

        public static final int tableLayout1=0x7f060087;

        public static final int tb_bc_setting=0x7f0600b1;

        public static final int tb_bright_init=0x7f0600c0;

        public static final int tb_checkbox_facing=0x7f0600d3;

        public static final int tb_checkbox_flash=0x7f0600d7;

        public static final int tb_checkbox_flipH=0x7f0600c4;

        public static final int tb_checkbox_flipV=0x7f0600c5;

        public static final int tb_checkbox_preview=0x7f0600d0;

        public static final int tb_checkbox_sound=0x7f0600d2;

        public static final int tb_checkbox_timer=0x7f0600d4;

        public static final int tb_contrast_init=0x7f0600c3;

        public static final int tb_filp_setting=0x7f0600b2;

        public static final int tb_filter_setting=0x7f0600b0;

        public static final int tb_flashon=0x7f060061;

        public static final int tb_layer_setting=0x7f0600b3;

        public static final int tb_photo_take=0x7f0600ad;

        public static final int tb_term=0x7f060012;

        public static final int textView1=0x7f0600a0;

        public static final int timerPopup=0x7f060054;

        public static final int toastImageView=0x7f0600f1;

        public static final int toastTextView=0x7f0600f2;

        public static final int toast_layout=0x7f0600f0;

        public static final int touch_view=0x7f06006a;

        public static final int tracks=0x7f0600e0;

        public static final int tv_artist_desc=0x7f060020;

        public static final int tv_artist_idx=0x7f060023;

        public static final int tv_artist_list_title=0x7f0600b5;

        public static final int tv_artist_title=0x7f06001e;

        public static final int tv_artist_url=0x7f060022;

        public static final int tv_basic_title=0x7f060050;

        public static final int tv_bright=0x7f0600be;

        public static final int tv_category_title=0x7f060028;

        public static final int tv_contrast=0x7f0600c1;

        public static final int tv_desc01=0x7f06002f;

        public static final int tv_desc02=0x7f0600c8;

        public static final int tv_desc04=0x7f0600d9;

        public static final int tv_effect_idx=0x7f060058;

        public static final int tv_effect_title=0x7f060057;

        public static final int tv_gallery_all_desc=0x7f060083;

        public static final int tv_gallery_all_star=0x7f060081;

        public static final int tv_gallery_all_title=0x7f060082;

        public static final int tv_gallery_country_code=0x7f06007f;

        public static final int tv_gallery_idx=0x7f060080;

        public static final int tv_gallery_name=0x7f06004e;

        public static final int tv_layer_idx=0x7f060027;

        public static final int tv_layer_main_title=0x7f0600ba;

        public static final int tv_layer_name=0x7f060026;

        public static final int tv_layer_star=0x7f060095;

        public static final int tv_mask_idx=0x7f0600a8;

        public static final int tv_mask_title=0x7f0600a7;

        public static final int tv_navigation_common_title=0x7f0600b8;

        public static final int tv_setting_facing=0x7f0600c9;

        public static final int tv_setting_flash=0x7f0600d6;

        public static final int tv_setting_preview=0x7f0600d1;

        public static final int tv_shop_desc=0x7f0600e6;

        public static final int tv_shop_idx=0x7f060085;

        public static final int tv_shop_item_desc=0x7f0600dd;

        public static final int tv_shop_name=0x7f0600da;

        public static final int tv_shop_pay=0x7f0600e5;

        public static final int tv_shop_title=0x7f0600e4;

        public static final int tv_timer=0x7f0600ae;

        public static final int tv_title=0x7f060007;

        public static final int tv_title_text=0x7f0600fa;

        public static final int tv_userinfo_email=0x7f0600f4;

        public static final int tv_userinfo_key=0x7f0600f3;

        public static final int tv_userinfo_useage=0x7f0600f5;

        public static final int webView=0x7f06000b;
    }

    public static final class layout {

        public static final int action_item_horizontal=0x7f030000;

        public static final int action_item_vertical=0x7f030001;

        public static final int activity_album_grid_view=0x7f030002;

        public static final int activity_app_list=0x7f030003;

        public static final int activity_drawing_main=0x7f030004;

        public static final int activity_fullscreen_view=0x7f030005;

        public static final int activity_main=0x7f030006;

        public static final int activity_term=0x7f030007;

        public static final int activity_user_layer_main=0x7f030008;

        public static final int activity_user_layer_make=0x7f030009;

        public static final int artist_list_activity=0x7f03000a;

        public static final int artist_list_content_item=0x7f03000b;

        public static final int basic_frame_content_item=0x7f03000c;

        public static final int category_content_item=0x7f03000d;

        public static final int choose_account=0x7f03000e;

        public static final int choose_account_row=0x7f03000f;

        public static final int choose_account_type=0x7f030010;

        public static final int choose_type_and_account=0x7f030011;

        public static final int close_popup_layout=0x7f030012;

        public static final int com_facebook_friendpickerfragment=0x7f030013;

        public static final int com_facebook_login_activity_layout=0x7f030014;

        public static final int com_facebook_picker_activity_circle_row=0x7f030015;

        public static final int com_facebook_picker_checkbox=0x7f030016;

        public static final int com_facebook_picker_image=0x7f030017;

        public static final int com_facebook_picker_list_row=0x7f030018;

        public static final int com_facebook_picker_list_section_header=0x7f030019;

        public static final int com_facebook_picker_search_box=0x7f03001a;

        public static final int com_facebook_picker_title_bar=0x7f03001b;

        public static final int com_facebook_picker_title_bar_stub=0x7f03001c;

        public static final int com_facebook_placepickerfragment=0x7f03001d;

        public static final int com_facebook_placepickerfragment_list_row=0x7f03001e;

        public static final int com_facebook_search_bar_layout=0x7f03001f;

        public static final int com_facebook_usersettingsfragment=0x7f030020;

        public static final int dialog_artist=0x7f030021;

        public static final int dialog_close=0x7f030022;

        public static final int dialog_custom=0x7f030023;

        public static final int dialog_gallery=0x7f030024;

        public static final int dialog_info=0x7f030025;

        public static final int dialog_input_gallery_name=0x7f030026;

        public static final int dialog_input_title=0x7f030027;

        public static final int dialog_layer=0x7f030028;

        public static final int dialog_like=0x7f030029;

        public static final int dialog_setting=0x7f03002a;

        public static final int dialog_timer=0x7f03002b;

        public static final int dialog_waiting=0x7f03002c;

        public static final int donation_activity=0x7f03002d;

        public static final int effect_content_item=0x7f03002e;

        public static final int frame_gallery_image=0x7f03002f;

        public static final int full_main=0x7f030030;

        public static final int full_preview=0x7f030031;

        public static final int gallery_frame_main=0x7f030032;

        public static final int gallery_item=0x7f030033;

        public static final int gallery_latest_main_activity=0x7f030034;

        public static final int gallery_latest_main_content_item=0x7f030035;

        public static final int gallery_main=0x7f030036;

        public static final int horiz_separator=0x7f030037;

        public static final int iab_main=0x7f030038;

        public static final int intro_main=0x7f030039;

        public static final int layer_content_item=0x7f03003a;

        public static final int layer_main_activity=0x7f03003b;

        public static final int layer_sub_activity=0x7f03003c;

        public static final int layout_fullscreen_image=0x7f03003d;

        public static final int login_activity=0x7f03003e;

        public static final int macada_intro_main=0x7f03003f;

        public static final int mask_content_item=0x7f030040;

        public static final int mask_grid_main=0x7f030041;

        public static final int menu_customphoto=0x7f030042;

        public static final int menu_customtime=0x7f030043;

        public static final int menu_customtoggle=0x7f030044;

        public static final int navigation_artist_list=0x7f030045;

        public static final int navigation_common=0x7f030046;

        public static final int navigation_gallery_latest_main=0x7f030047;

        public static final int navigation_layer_main=0x7f030048;

        public static final int navigation_shop_main=0x7f030049;

        public static final int popup_artist=0x7f03004a;

        public static final int popup_brightcontrast_customdialog=0x7f03004b;

        public static final int popup_filp_customdialog=0x7f03004c;

        public static final int popup_filter_customdialog=0x7f03004d;

        public static final int popup_info=0x7f03004e;

        public static final int popup_layer=0x7f03004f;

        public static final int popup_like=0x7f030050;

        public static final int popup_setting=0x7f030051;

        public static final int popup_shop_item=0x7f030052;

        public static final int popup_star=0x7f030053;

        public static final int popup_timer=0x7f030054;

        public static final int popup_waiting=0x7f030055;

        public static final int popup_waiting_character=0x7f030056;

        public static final int quick_popup_horizontal=0x7f030057;

        public static final int quick_popup_vertical=0x7f030058;

        public static final int shop_content_item=0x7f030059;

        public static final int shop_item_content_item=0x7f03005a;

        public static final int shop_main_activity=0x7f03005b;

        public static final int sound_item=0x7f03005c;

        public static final int splash_main=0x7f03005d;

        public static final int test_main=0x7f03005e;

        public static final int test_main02=0x7f03005f;

        public static final int timer_item=0x7f030060;

        public static final int toast_custom=0x7f030061;

        public static final int userinfo_activity=0x7f030062;

        public static final int voice_main=0x7f030063;
    }

    public static final class menu {

        public static final int activity_main=0x7f0c0000;
    }

    public static final class raw {

        public static final int barkloud=0x7f050000;

        public static final int camera_click=0x7f050001;

        public static final int cat=0x7f050002;

        public static final int cow=0x7f050003;

        public static final int explosion=0x7f050004;

        public static final int laser=0x7f050005;

        public static final int pickup=0x7f050006;
    }

    public static final class string {

        public static final int add_account_button_label=0x7f090049;

        public static final int already_registered=0x7f09002d;

        public static final int app_id=0x7f09003d;

        public static final int app_name=0x7f090019;

        public static final int basic_frame_title=0x7f090041;

        public static final int btn_basic_frame_make=0x7f090042;

        public static final int camera_title=0x7f09001d;

        public static final int camera_title_hint=0x7f09001e;

        public static final int close_text=0x7f09002a;

        public static final int com_facebook_choose_friends=0x7f09000f;

        public static final int com_facebook_dialogloginactivity_ok_button=0x7f090000;

        public static final int com_facebook_internet_permission_error_message=0x7f090013;

        public static final int com_facebook_internet_permission_error_title=0x7f090012;

        public static final int com_facebook_loading=0x7f090011;

        public static final int com_facebook_loginview_cancel_action=0x7f090006;

        public static final int com_facebook_loginview_log_in_button=0x7f090002;

        public static final int com_facebook_loginview_log_out_action=0x7f090005;

        public static final int com_facebook_loginview_log_out_button=0x7f090001;

        public static final int com_facebook_loginview_logged_in_as=0x7f090003;

        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f090004;

        public static final int com_facebook_logo_content_description=0x7f090007;

        public static final int com_facebook_nearby=0x7f090010;

        public static final int com_facebook_picker_done_button_text=0x7f09000e;

        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f09000c;

        public static final int com_facebook_placepicker_subtitle_format=0x7f09000b;

        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f09000d;

        public static final int com_facebook_requesterror_password_changed=0x7f090016;

        public static final int com_facebook_requesterror_permissions=0x7f090018;

        public static final int com_facebook_requesterror_reconnect=0x7f090017;

        public static final int com_facebook_requesterror_relogin=0x7f090015;

        public static final int com_facebook_requesterror_web_login=0x7f090014;

        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f090008;

        public static final int com_facebook_usersettingsfragment_logged_in=0x7f090009;

        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f09000a;

        public static final int donation_desc=0x7f09003e;

        public static final int error_config=0x7f09002c;

        public static final int filter_name=0x7f09001c;

        public static final int gcm_deleted=0x7f090033;

        public static final int gcm_error=0x7f090031;

        public static final int gcm_message=0x7f090030;

        public static final int gcm_options_clear=0x7f09003b;

        public static final int gcm_options_exit=0x7f09003c;

        public static final int gcm_options_register=0x7f090039;

        public static final int gcm_options_unregister=0x7f09003a;

        public static final int gcm_recoverable_error=0x7f090032;

        public static final int gcm_registered=0x7f09002e;

        public static final int gcm_server_register_error=0x7f090037;

        public static final int gcm_server_registered=0x7f090035;

        public static final int gcm_server_registering=0x7f090034;

        public static final int gcm_server_unregister_error=0x7f090038;

        public static final int gcm_server_unregistered=0x7f090036;

        public static final int gcm_unregistered=0x7f09002f;

        public static final int google_public_key=0x7f090043;

        public static final int hello_world=0x7f09001b;

        public static final int info_desc=0x7f090021;

        public static final int iv_key=0x7f090044;

        public static final int menu_settings=0x7f09001a;

        public static final int noti_alarm_title=0x7f090048;

        public static final int noti_message=0x7f090047;

        public static final int noti_title=0x7f090046;

        public static final int photo_name=0x7f09004a;

        public static final int register_term=0x7f09003f;

        public static final int register_term_check=0x7f090040;

        public static final int request_artist_list_url=0x7f090053;

        public static final int request_basic_frame_list_url=0x7f090059;

        public static final int request_favorite_del_url=0x7f09004f;

        public static final int request_favorite_list_url=0x7f09004e;

        public static final int request_favorite_url=0x7f09004d;

        public static final int request_gallery_del_url=0x7f09005b;

        public static final int request_gallery_insert_name_url=0x7f09005c;

        public static final int request_gallery_latest_list_url=0x7f090052;

        public static final int request_gallery_list_url=0x7f090051;

        public static final int request_layer_category_url=0x7f090055;

        public static final int request_layer_list_url=0x7f090054;

        public static final int request_layer_mask_search_url=0x7f09005d;

        public static final int request_login_url=0x7f09004b;

        public static final int request_my_shop_list_url=0x7f090058;

        public static final int request_photo_upload_url=0x7f090050;

        public static final int request_shop_item_url=0x7f090057;

        public static final int request_shop_list_url=0x7f090056;

        public static final int request_star_url=0x7f09004c;

        public static final int request_user_info_url=0x7f09005a;

        public static final int secret_key=0x7f090045;

        public static final int tb_bc_setting=0x7f090023;

        public static final int tb_filp_setting=0x7f090024;

        public static final int tb_filter_setting=0x7f090022;

        public static final int tb_layer_setting=0x7f090025;

        public static final int tb_photo_take=0x7f090029;

        public static final int title_activity_main=0x7f09002b;

        public static final int tv_bright=0x7f090026;

        public static final int tv_constrast=0x7f090027;

        public static final int tv_filp=0x7f090028;

        public static final int update_desc=0x7f090020;

        public static final int update_question=0x7f09001f;

        public static final int url_applist=0x7f09005f;

        public static final int url_basic_frame=0x7f090060;

        public static final int url_homepage=0x7f090061;

        public static final int url_term=0x7f09005e;
    }

    public static final class style {

        public static final int Animations=0x7f0a0004;

        public static final int Animations_PopDownMenu=0x7f0a0005;

        public static final int Animations_PopDownMenu_Center=0x7f0a0006;

        public static final int Animations_PopDownMenu_Left=0x7f0a0007;

        public static final int Animations_PopDownMenu_Reflect=0x7f0a0009;

        public static final int Animations_PopDownMenu_Right=0x7f0a0008;

        public static final int Animations_PopUpMenu=0x7f0a000a;

        public static final int Animations_PopUpMenu_Center=0x7f0a000b;

        public static final int Animations_PopUpMenu_Left=0x7f0a000c;

        public static final int Animations_PopUpMenu_Reflect=0x7f0a000e;

        public static final int Animations_PopUpMenu_Right=0x7f0a000d;

        public static final int AppBaseTheme=0x7f0a0002;

        public static final int AppTheme=0x7f0a0003;

        public static final int BtnMacadeClose=0x7f0a0015;

        public static final int CloseText=0x7f0a0012;

        public static final int DialogBottomAnimation=0x7f0a000f;

        public static final int FilterSettingText=0x7f0a0010;

        public static final int GomsDialog=0x7f0a0014;

        public static final int NavigationLayerMainBar=0x7f0a0011;

        public static final int Theme_AccountChooser_Dialog=0x7f0a0016;

        public static final int textFitText=0x7f0a0013;

        public static final int com_facebook_loginview_default_style=0x7f0a0000;

        public static final int com_facebook_loginview_silver_style=0x7f0a0001;
    }

    public static final class styleable {

        public static final int CameraBridgeViewBase_camera_id=1;

        public static final int CameraBridgeViewBase_show_fps=0;

        public static final int com_facebook_friend_picker_fragment_multi_select=0;

        public static final int com_facebook_login_view_confirm_logout=0;

        public static final int com_facebook_login_view_fetch_user_info=1;

        public static final int com_facebook_login_view_login_text=2;

        public static final int com_facebook_login_view_logout_text=3;

        public static final int com_facebook_picker_fragment_done_button_background=6;

        public static final int com_facebook_picker_fragment_done_button_text=4;

        public static final int com_facebook_picker_fragment_extra_fields=1;

        public static final int com_facebook_picker_fragment_show_pictures=0;

        public static final int com_facebook_picker_fragment_show_title_bar=2;

        public static final int com_facebook_picker_fragment_title_bar_background=5;

        public static final int com_facebook_picker_fragment_title_text=3;

        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;

        public static final int com_facebook_place_picker_fragment_results_limit=1;

        public static final int com_facebook_place_picker_fragment_search_text=2;

        public static final int com_facebook_place_picker_fragment_show_search_box=3;

        public static final int com_facebook_profile_picture_view_is_cropped=1;

        public static final int com_facebook_profile_picture_view_preset_size=0;

        public static final int CameraBridgeViewBase[]={0x7f010000, 0x7f010001};

        public static final int com_facebook_friend_picker_fragment[]={0x7f010009};

        public static final int com_facebook_login_view[]={0x7f01000e, 0x7f01000f, 0x7f010010,
                0x7f010011};

        public static final int com_facebook_picker_fragment[]={0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008};

        public static final int com_facebook_place_picker_fragment[]={0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d};

        public static final int com_facebook_profile_picture_view[]={0x7f010012, 0x7f010013};
    }
}
