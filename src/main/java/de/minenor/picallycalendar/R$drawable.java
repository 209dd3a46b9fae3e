package de.minenor.picallycalendar;

/**
 * Maps each drawable name to the int resource ID that Android calls such as Resources.getDrawable
 * or ContextCompat.getDrawable take. Every field is static final with a constant initializer. Java
 * therefore copies the number into each class that reads it at compile time, so changing a value
 * here has no effect on classes that are not recompiled with it. The same rule lets these fields
 * serve as case labels in a switch.
 */
public final class R$drawable {
  /**
   * Each ID splits as 0xPPTTEEEE: a package byte of 0x7F, a type byte of 0x08 shared by every
   * field in this class, and a 16-bit entry index. Here 0x7F080006 gives entry 6. From there the
   * entries rise by exactly one per field in name order, ending at 0xF1 (241) for window_back.
   * Because the package byte is nonzero, no value here is 0, which Android treats as no resource.
   * The numbers are positions in this table rather than names, so store the field name when a
   * reference has to outlive this exact table.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080006;
  public static final int abc_action_bar_item_background_material = 0x7F080007;
  public static final int abc_btn_borderless_material = 0x7F080008;
  public static final int abc_btn_check_material = 0x7F080009;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000A;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000B;
  public static final int abc_btn_colored_material = 0x7F08000C;
  public static final int abc_btn_default_mtrl_shape = 0x7F08000D;
  public static final int abc_btn_radio_material = 0x7F08000E;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08000F;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080010;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080011;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080012;
  public static final int abc_cab_background_internal_bg = 0x7F080013;
  public static final int abc_cab_background_top_material = 0x7F080014;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7F080015;
  public static final int abc_control_background_material = 0x7F080016;
  public static final int abc_dialog_material_background = 0x7F080017;
  public static final int abc_edit_text_material = 0x7F080018;
  public static final int abc_ic_ab_back_material = 0x7F080019;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001A;
  public static final int abc_ic_clear_material = 0x7F08001B;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001C;
  public static final int abc_ic_go_search_api_material = 0x7F08001D;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08001E;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08001F;
  public static final int abc_ic_menu_overflow_material = 0x7F080020;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080021;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080022;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080023;
  public static final int abc_ic_search_api_material = 0x7F080024;
  public static final int abc_ic_star_black_16dp = 0x7F080025;
  public static final int abc_ic_star_black_36dp = 0x7F080026;
  public static final int abc_ic_star_black_48dp = 0x7F080027;
  public static final int abc_ic_star_half_black_16dp = 0x7F080028;
  public static final int abc_ic_star_half_black_36dp = 0x7F080029;
  public static final int abc_ic_star_half_black_48dp = 0x7F08002A;
  public static final int abc_ic_voice_search_api_material = 0x7F08002B;
  public static final int abc_item_background_holo_dark = 0x7F08002C;
  public static final int abc_item_background_holo_light = 0x7F08002D;
  public static final int abc_list_divider_mtrl_alpha = 0x7F08002E;
  public static final int abc_list_focused_holo = 0x7F08002F;
  public static final int abc_list_longpressed_holo = 0x7F080030;
  public static final int abc_list_pressed_holo_dark = 0x7F080031;
  public static final int abc_list_pressed_holo_light = 0x7F080032;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080033;
  public static final int abc_list_selector_background_transition_holo_light = 0x7F080034;
  public static final int abc_list_selector_disabled_holo_dark = 0x7F080035;
  public static final int abc_list_selector_disabled_holo_light = 0x7F080036;
  public static final int abc_list_selector_holo_dark = 0x7F080037;
  public static final int abc_list_selector_holo_light = 0x7F080038;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080039;
  public static final int abc_popup_background_mtrl_mult = 0x7F08003A;
  public static final int abc_ratingbar_indicator_material = 0x7F08003B;
  public static final int abc_ratingbar_material = 0x7F08003C;
  public static final int abc_ratingbar_small_material = 0x7F08003D;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003E;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003F;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080040;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080041;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080042;
  public static final int abc_seekbar_thumb_material = 0x7F080043;
  public static final int abc_seekbar_tick_mark_material = 0x7F080044;
  public static final int abc_seekbar_track_material = 0x7F080045;
  public static final int abc_spinner_mtrl_am_alpha = 0x7F080046;
  public static final int abc_spinner_textfield_background_material = 0x7F080047;
  public static final int abc_switch_thumb_material = 0x7F080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7F080049;
  public static final int abc_tab_indicator_material = 0x7F08004A;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;
  public static final int abc_text_cursor_material = 0x7F08004C;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7F08004D;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7F08004E;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F08004F;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7F080050;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7F080051;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7F080052;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7F080053;
  public static final int abc_textfield_default_mtrl_alpha = 0x7F080054;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080055;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080056;
  public static final int abc_textfield_search_material = 0x7F080057;
  public static final int abc_vector_test = 0x7F080058;
  public static final int add = 0x7F080059;
  /**
   * The month drawables follow name order, not calendar order. apr is entry 0x5A, while jan is
   * 0xA6 and feb is 0x84, so feb sits below jan. A month index therefore cannot be turned into an
   * ID by adding it to jan, and each month needs its own lookup.
   */
  public static final int apr = 0x7F08005A;
  /**
   * Each month's _circle variant sorts directly after the bare name, so here it is always the next
   * ID: apr_circle is apr + 1 (0x5B). That pairing holds only while no other name sorts between
   * the two.
   */
  public static final int apr_circle = 0x7F08005B;
  public static final int aug = 0x7F08005C;
  public static final int aug_circle = 0x7F08005D;
  public static final int avd_hide_password = 0x7F08005E;
  public static final int avd_show_password = 0x7F08005F;
  public static final int back = 0x7F080060;
  public static final int bg_button_normal = 0x7F080061;
  public static final int bg_button_pressed = 0x7F080062;
  public static final int bp_material_button_background = 0x7F080063;
  public static final int bp_material_button_selected = 0x7F080064;
  public static final int bp_material_key_background = 0x7F080065;
  public static final int button = 0x7F080066;
  public static final int button_background_dark = 0x7F080067;
  public static final int button_background_light = 0x7F080068;
  public static final int calendar = 0x7F080069;
  public static final int camera = 0x7F08006A;
  public static final int crop_image_menu_flip = 0x7F08006B;
  public static final int crop_image_menu_rotate_left = 0x7F08006C;
  public static final int crop_image_menu_rotate_right = 0x7F08006D;
  public static final int dec = 0x7F08006E;
  public static final int dec_circle = 0x7F08006F;
  public static final int default_scroll_handle_bottom = 0x7F080070;
  public static final int default_scroll_handle_left = 0x7F080071;
  public static final int default_scroll_handle_right = 0x7F080072;
  public static final int default_scroll_handle_top = 0x7F080073;
  public static final int design_bottom_navigation_item_background = 0x7F080074;
  public static final int design_fab_background = 0x7F080075;
  public static final int design_ic_visibility = 0x7F080076;
  public static final int design_ic_visibility_off = 0x7F080077;
  public static final int design_password_eye = 0x7F080078;
  public static final int design_snackbar_background = 0x7F080079;
  public static final int dialog_full_holo_dark = 0x7F08007A;
  public static final int dialog_full_holo_light = 0x7F08007B;
  public static final int done = 0x7F08007C;
  public static final int done_background_color = 0x7F08007D;
  public static final int done_background_color_dark = 0x7F08007E;
  public static final int download_white = 0x7F08007F;
  public static final int downloading = 0x7F080080;
  public static final int edit_text_holo_light = 0x7F080081;
  public static final int fab_add = 0x7F080082;
  public static final int fab_add_clear_selector = 0x7F080083;
  public static final int feb = 0x7F080084;
  public static final int feb_circle = 0x7F080085;
  public static final int forward = 0x7F080086;
  /**
   * The zero-padded suffixes make name order match numeric order, so _00 through _09 occupy ten
   * consecutive entries, 0x87 to 0x90. For example, _09 is _00 + 9.
   */
  public static final int ic_add_black_48dp_00 = 0x7F080087;
  public static final int ic_add_black_48dp_01 = 0x7F080088;
  public static final int ic_add_black_48dp_02 = 0x7F080089;
  public static final int ic_add_black_48dp_03 = 0x7F08008A;
  public static final int ic_add_black_48dp_04 = 0x7F08008B;
  public static final int ic_add_black_48dp_05 = 0x7F08008C;
  public static final int ic_add_black_48dp_06 = 0x7F08008D;
  public static final int ic_add_black_48dp_07 = 0x7F08008E;
  public static final int ic_add_black_48dp_08 = 0x7F08008F;
  public static final int ic_add_black_48dp_09 = 0x7F080090;
  public static final int ic_arrow_down_24dp = 0x7F080091;
  public static final int ic_backspace_dark = 0x7F080092;
  public static final int ic_backspace_disabled_dark = 0x7F080093;
  public static final int ic_backspace_disabled_light = 0x7F080094;
  public static final int ic_backspace_light = 0x7F080095;
  public static final int ic_backspace_normal_dark = 0x7F080096;
  public static final int ic_backspace_normal_light = 0x7F080097;
  public static final int ic_check_dark = 0x7F080098;
  public static final int ic_check_dark_disabled = 0x7F080099;
  public static final int ic_check_light = 0x7F08009A;
  public static final int ic_check_light_disabled = 0x7F08009B;
  public static final int ic_check_normal_dark = 0x7F08009C;
  public static final int ic_check_normal_light = 0x7F08009D;
  public static final int ic_clear_search_holo_light = 0x7F08009E;
  public static final int ic_launcher = 0x7F08009F;
  public static final int ic_recurrence_bubble_disabled = 0x7F0800A0;
  public static final int ic_recurrence_bubble_fill = 0x7F0800A1;
  public static final int ic_recurrence_bubble_outline = 0x7F0800A2;
  public static final int ic_recurrence_bubble_outline_disabled = 0x7F0800A3;
  public static final int ic_search_holo_light = 0x7F0800A4;
  public static final int item_background_holo_light = 0x7F0800A5;
  public static final int jan = 0x7F0800A6;
  public static final int jan_circle = 0x7F0800A7;
  public static final int jul = 0x7F0800A8;
  public static final int jul_circle = 0x7F0800A9;
  public static final int jun = 0x7F0800AA;
  public static final int jun_circle = 0x7F0800AB;
  public static final int key_background_dark = 0x7F0800AC;
  public static final int key_background_light = 0x7F0800AD;
  public static final int list_focused_holo = 0x7F0800AE;
  public static final int list_longpressed_holo_light = 0x7F0800AF;
  public static final int list_pressed_holo_light = 0x7F0800B0;
  public static final int list_selector_background_transition_holo_light = 0x7F0800B1;
  public static final int list_selector_disabled_holo_light = 0x7F0800B2;
  public static final int logo = 0x7F0800B3;
  public static final int mar = 0x7F0800B4;
  public static final int mar_circle = 0x7F0800B5;
  public static final int material_dialog_window = 0x7F0800B6;
  public static final int may = 0x7F0800B7;
  public static final int may_circle = 0x7F0800B8;
  public static final int mdtp_material_button_selected = 0x7F0800B9;
  public static final int navigation_empty_icon = 0x7F0800BA;
  public static final int no_internet = 0x7F0800BB;
  public static final int notification_action_background = 0x7F0800BC;
  public static final int notification_bg = 0x7F0800BD;
  public static final int notification_bg_low = 0x7F0800BE;
  public static final int notification_bg_low_normal = 0x7F0800BF;
  public static final int notification_bg_low_pressed = 0x7F0800C0;
  public static final int notification_bg_normal = 0x7F0800C1;
  public static final int notification_bg_normal_pressed = 0x7F0800C2;
  public static final int notification_icon_background = 0x7F0800C3;
  public static final int notification_template_icon_bg = 0x7F0800C4;
  public static final int notification_template_icon_low_bg = 0x7F0800C5;
  public static final int notification_tile_bg = 0x7F0800C6;
  public static final int notify_panel_notification_icon_bg = 0x7F0800C7;
  public static final int nov = 0x7F0800C8;
  public static final int nov_circle = 0x7F0800C9;
  public static final int oct = 0x7F0800CA;
  public static final int oct_circle = 0x7F0800CB;
  public static final int open = 0x7F0800CC;
  public static final int preference_list_divider_material = 0x7F0800CD;
  public static final int print = 0x7F0800CE;
  /**
   * These twelve are also in name order, apr (0xCF) through sep (0xDA), which is the same month
   * sequence as the bare and _circle entries above. Mapping a calendar month to one of them needs
   * the same explicit lookup.
   */
  public static final int radio_button_background_apr = 0x7F0800CF;
  public static final int radio_button_background_aug = 0x7F0800D0;
  public static final int radio_button_background_dec = 0x7F0800D1;
  public static final int radio_button_background_feb = 0x7F0800D2;
  public static final int radio_button_background_jan = 0x7F0800D3;
  public static final int radio_button_background_jul = 0x7F0800D4;
  public static final int radio_button_background_jun = 0x7F0800D5;
  public static final int radio_button_background_mar = 0x7F0800D6;
  public static final int radio_button_background_may = 0x7F0800D7;
  public static final int radio_button_background_nov = 0x7F0800D8;
  public static final int radio_button_background_oct = 0x7F0800D9;
  public static final int radio_button_background_sep = 0x7F0800DA;
  public static final int recurrence_bubble_fill = 0x7F0800DB;
  public static final int retake = 0x7F0800DC;
  public static final int ripple = 0x7F0800DD;
  public static final int rotated_flip = 0x7F0800DE;
  public static final int select_photo = 0x7F0800DF;
  public static final int sep = 0x7F0800E0;
  public static final int sep_circle = 0x7F0800E1;
  public static final int settings = 0x7F0800E2;
  public static final int share = 0x7F0800E3;
  public static final int spinner_background_holo_light = 0x7F0800E4;
  public static final int spinner_default_holo_light = 0x7F0800E5;
  public static final int spinner_disabled_holo_light = 0x7F0800E6;
  public static final int spinner_focused_holo_light = 0x7F0800E7;
  public static final int spinner_pressed_holo_light = 0x7F0800E8;
  public static final int splash_back = 0x7F0800E9;
  public static final int textfield_activated_holo_light = 0x7F0800EA;
  public static final int textfield_default_holo_light = 0x7F0800EB;
  public static final int textfield_disabled_focused_holo_light = 0x7F0800EC;
  public static final int textfield_disabled_holo_light = 0x7F0800ED;
  public static final int textfield_focused_holo_light = 0x7F0800EE;
  public static final int tooltip_frame_dark = 0x7F0800EF;
  public static final int tooltip_frame_light = 0x7F0800F0;
  public static final int window_back = 0x7F0800F1;
}
