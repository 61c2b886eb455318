/*
 * Gives each named image entry a fixed int identifier, as 533 public static final int constants on
 * a class that can neither be instantiated nor subclassed. Nothing here runs or changes at run
 * time: there are no methods, no mutable state and no required call order, and callers only refer
 * to the names. The values run in declaration order from 0x7f070006 to 0x7f07021a, each exactly
 * one above the one before it. The declaration order is the character order of the names, so every
 * value is distinct and the listing doubles as a sorted index from name to number.
 */
package com.evreza;

/**
 * Marked final and given only a private constructor, so the type works purely as a namespace.
 * Nothing can extend it and no instance is ever made, so there is no per-object state. Because
 * both the class and its fields are public, any package reaches a value as DrawableIds.name
 * without holding a reference to anything.
 */
public final class DrawableIds {

  /**
   * The first value has 0x0006 in its low half, not 0x0000, so an entry's position in this listing
   * is its value minus 0x7f070006. For example, abc_ab_share_pack_mtrl_alpha gives 0x7f070006 -
   * 0x7f070006 = 0, and the next constant gives 0x7f070007 - 0x7f070006 = 1.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Every constant shares the upper sixteen bits 0x7f07 and differs only in the low sixteen. The
   * top byte 0x7f leaves the int sign bit clear, so each value is positive, and a plain signed
   * comparison of two of these ints gives the same order as their declarations. For example,
   * 0x7f070007 is greater than 0x7f070006, just as this line comes after the one above.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * A name that extends another name by a suffix lands directly after it when no other name sorts
   * between the two. Here abc_btn_check_material is 0x7f070009 and abc_btn_check_material_anim is
   * 0x7f07000a, a difference of exactly one.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * The frame suffixes _000 and _015 are zero-padded to the same width, so character order matches
   * numeric order. _000 takes 0x7f07000b and _015 takes 0x7f07000c. The switch pair below follows
   * the same rule, with _00001 at 0x7f070013 ahead of _00012 at 0x7f070014.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_star_black_48dp = 0x7f070045;

  public static final int abc_star_half_black_48dp = 0x7f070046;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  public static final int abc_text_cursor_material = 0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  /**
   * Each initializer is a compile-time constant, so the Java compiler copies the number itself
   * into any class that reads the field. A class compiled against abc_vector_test stores
   * 0x7f070054 directly and does not read this class at run time. If a value here changes and that
   * class is not recompiled, it keeps using the old number.
   */
  public static final int abc_vector_test = 0x7f070054;

  public static final int ad_marker = 0x7f070055;

  /**
   * The advice_ entries form a run of 54 constants from 0x7f070056 to 0x7f07008b. Their
   * three-digit, zero-padded suffixes sort in numeric order, but gaps between suffixes leave no
   * gaps between values. For example, advice_016 is 0x7f070057 and advice_024 is 0x7f070058, so a
   * value cannot be computed from the suffix.
   */
  public static final int advice_015 = 0x7f070056;

  public static final int advice_016 = 0x7f070057;

  public static final int advice_024 = 0x7f070058;

  public static final int advice_025 = 0x7f070059;

  public static final int advice_030 = 0x7f07005a;

  public static final int advice_040 = 0x7f07005b;

  public static final int advice_045 = 0x7f07005c;

  public static final int advice_048 = 0x7f07005d;

  public static final int advice_051 = 0x7f07005e;

  public static final int advice_052 = 0x7f07005f;

  public static final int advice_063 = 0x7f070060;

  public static final int advice_066 = 0x7f070061;

  public static final int advice_073 = 0x7f070062;

  public static final int advice_080 = 0x7f070063;

  public static final int advice_084 = 0x7f070064;

  public static final int advice_086 = 0x7f070065;

  public static final int advice_087 = 0x7f070066;

  public static final int advice_088 = 0x7f070067;

  public static final int advice_090 = 0x7f070068;

  public static final int advice_097 = 0x7f070069;

  public static final int advice_101 = 0x7f07006a;

  public static final int advice_102 = 0x7f07006b;

  public static final int advice_103 = 0x7f07006c;

  public static final int advice_106 = 0x7f07006d;

  public static final int advice_110 = 0x7f07006e;

  public static final int advice_113 = 0x7f07006f;

  public static final int advice_116 = 0x7f070070;

  public static final int advice_123 = 0x7f070071;

  public static final int advice_130 = 0x7f070072;

  public static final int advice_131 = 0x7f070073;

  public static final int advice_139 = 0x7f070074;

  public static final int advice_145 = 0x7f070075;

  public static final int advice_150 = 0x7f070076;

  public static final int advice_171 = 0x7f070077;

  public static final int advice_186 = 0x7f070078;

  public static final int advice_190 = 0x7f070079;

  public static final int advice_191 = 0x7f07007a;

  public static final int advice_192 = 0x7f07007b;

  public static final int advice_196 = 0x7f07007c;

  public static final int advice_203 = 0x7f07007d;

  public static final int advice_204 = 0x7f07007e;

  public static final int advice_207 = 0x7f07007f;

  public static final int advice_213 = 0x7f070080;

  public static final int advice_214 = 0x7f070081;

  public static final int advice_224 = 0x7f070082;

  public static final int advice_225 = 0x7f070083;

  public static final int advice_231 = 0x7f070084;

  public static final int advice_239 = 0x7f070085;

  public static final int advice_243 = 0x7f070086;

  public static final int advice_246 = 0x7f070087;

  public static final int advice_287 = 0x7f070088;

  public static final int advice_291 = 0x7f070089;

  /**
   * advice_512 follows advice_291 directly. Its value, 0x7f07008a, is only one above 0x7f070089,
   * even though the suffix jumps by 221.
   */
  public static final int advice_512 = 0x7f07008a;

  public static final int advice_523 = 0x7f07008b;

  /**
   * The next name in character order takes the next value, 0x7f07008c, right after the last
   * advice_ entry at 0x7f07008b. Groups have no spare values reserved between them. Keeping the
   * run both sorted and consecutive means a name added anywhere in the middle pushes every later
   * value up by one.
   */
  public static final int avd_hide_password = 0x7f07008c;

  public static final int avd_show_password = 0x7f07008d;

  /**
   * baner_ sorts ahead of banner_ because, after the shared "ban", 'e' comes before 'n'. That puts
   * baner_90_bg at 0x7f07008e, three values before banner_300x250_border at 0x7f070091. Names are
   * placed by their exact characters as written.
   */
  public static final int baner_90_bg = 0x7f07008e;

  public static final int baner_90_bg_bottom = 0x7f07008f;

  public static final int baner_90_bg_top = 0x7f070090;

  public static final int banner_300x250_border = 0x7f070091;

  public static final int banner_80_theme1_bg = 0x7f070092;

  public static final int banner_90_theme1_leftside = 0x7f070093;

  public static final int banner_90_theme1_rightside = 0x7f070094;

  public static final int banner_90_theme2_popup = 0x7f070095;

  public static final int banner_90_theme3_bg = 0x7f070096;

  public static final int banner_bg = 0x7f070097;

  public static final int banner_border1 = 0x7f070098;

  public static final int banner_border2 = 0x7f070099;

  public static final int banner_go = 0x7f07009a;

  public static final int banner_long_bottom_bg = 0x7f07009b;

  public static final int banner_long_up_bg = 0x7f07009c;

  /**
   * Digits inside a name compare one character at a time, not as numbers. banner_new1_320x100_bg
   * (0x7f07009d) precedes banner_new1_320x50_bg (0x7f07009e) because '1' comes before '5', even
   * though 100 is larger than 50.
   */
  public static final int banner_new1_320x100_bg = 0x7f07009d;

  public static final int banner_new1_320x50_bg = 0x7f07009e;

  public static final int banner_sr_320x100_go = 0x7f07009f;

  public static final int banner_sr_320x50_border = 0x7f0700a0;

  public static final int banner_sr_320x50_go = 0x7f0700a1;

  public static final int banner_theme2_inner_border = 0x7f0700a2;

  public static final int banner_theme3_blue_border = 0x7f0700a3;

  public static final int banner_theme3_blue_click = 0x7f0700a4;

  public static final int banner_theme3_gray_border = 0x7f0700a5;

  public static final int banner_theme3_gray_click = 0x7f0700a6;

  public static final int banner_theme3_red_border = 0x7f0700a7;

  public static final int banner_theme3_red_click = 0x7f0700a8;

  public static final int banner_theme4_blue_line = 0x7f0700a9;

  public static final int banner_theme4_blue_note = 0x7f0700aa;

  public static final int banner_theme4_gray_note = 0x7f0700ab;

  public static final int banner_theme4_red_line = 0x7f0700ac;

  public static final int banner_theme4_red_note = 0x7f0700ad;

  public static final int bg_advice_call_btn = 0x7f0700ae;

  public static final int bg_advice_infomation = 0x7f0700af;

  public static final int bg_advice_infomation_btn = 0x7f0700b0;

  public static final int bg_agree_btn = 0x7f0700b1;

  public static final int bg_blood_btn = 0x7f0700b2;

  public static final int bg_blood_selected_btn = 0x7f0700b3;

  public static final int bg_blood_selector = 0x7f0700b4;

  public static final int bg_choose_line = 0x7f0700b5;

  public static final int bg_current_user = 0x7f0700b6;

  public static final int bg_disagree_btn = 0x7f0700b7;

  public static final int bg_dream_view = 0x7f0700b8;

  public static final int bg_dream_view_off = 0x7f0700b9;

  public static final int bg_focusable_btn = 0x7f0700ba;

  public static final int bg_gunghap_action_btn = 0x7f0700bb;

  public static final int bg_gunghap_btn = 0x7f0700bc;

  public static final int bg_main = 0x7f0700bd;

  public static final int bg_main_detail_btn = 0x7f0700be;

  public static final int bg_main_footer = 0x7f0700bf;

  public static final int bg_manse_today = 0x7f0700c0;

  public static final int bg_newyear_btn = 0x7f0700c1;

  public static final int bg_pattern_main = 0x7f0700c2;

  public static final int bg_pattern_viewer = 0x7f0700c3;

  public static final int bg_report = 0x7f0700c4;

  public static final int bg_saju_text = 0x7f0700c5;

  public static final int bg_select_btn = 0x7f0700c6;

  public static final int bg_sign_up = 0x7f0700c7;

  public static final int bg_terminate_btn = 0x7f0700c8;

  public static final int bg_zodiac = 0x7f0700c9;

  public static final int bg_zodiac_storage = 0x7f0700ca;

  public static final int bg_zodiac_user = 0x7f0700cb;

  public static final int border_dialog = 0x7f0700cc;

  public static final int border_rect = 0x7f0700cd;

  public static final int border_review = 0x7f0700ce;

  public static final int box_a = 0x7f0700cf;

  public static final int btn_checkbox_checked_mtrl = 0x7f0700d0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700d1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700d2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700d3;

  /**
   * A name that is a prefix of others takes the lowest value of its family. btn_close_01 is
   * 0x7f0700d4, then btn_close_01_off is 0x7f0700d5 and btn_close_01_on is 0x7f0700d6, since 'f'
   * comes before 'n'.
   */
  public static final int btn_close_01 = 0x7f0700d4;

  public static final int btn_close_01_off = 0x7f0700d5;

  public static final int btn_close_01_on = 0x7f0700d6;

  public static final int btn_display_close = 0x7f0700d7;

  /**
   * Each _b name sits right after its base name, and the normal pair sorts before the pressed
   * pair. btn_left_normal is 0x7f0700d8 and btn_left_normal_b is 0x7f0700d9, then btn_left_pressed
   * is 0x7f0700da and btn_left_pressed_b is 0x7f0700db. The btn_right_ entries repeat this layout
   * from 0x7f0700e3 to 0x7f0700e6.
   */
  public static final int btn_left_normal = 0x7f0700d8;

  public static final int btn_left_normal_b = 0x7f0700d9;

  public static final int btn_left_pressed = 0x7f0700da;

  public static final int btn_left_pressed_b = 0x7f0700db;

  public static final int btn_mobion = 0x7f0700dc;

  public static final int btn_normal = 0x7f0700dd;

  public static final int btn_pressed = 0x7f0700de;

  public static final int btn_radio_off_mtrl = 0x7f0700df;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700e0;

  public static final int btn_radio_on_mtrl = 0x7f0700e1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700e2;

  public static final int btn_right_normal = 0x7f0700e3;

  public static final int btn_right_normal_b = 0x7f0700e4;

  public static final int btn_right_pressed = 0x7f0700e5;

  public static final int btn_right_pressed_b = 0x7f0700e6;

  public static final int cauly_default_banner = 0x7f0700e7;

  public static final int check_background = 0x7f0700e8;

  /**
   * A bare name comes before its digit-suffixed forms. check_background, check_background2 and
   * check_background3 take 0x7f0700e8, 0x7f0700e9 and 0x7f0700ea.
   */
  public static final int check_background2 = 0x7f0700e9;

  public static final int check_background3 = 0x7f0700ea;

  public static final int choice_card = 0x7f0700eb;

  public static final int circle_shape = 0x7f0700ec;

  public static final int common_full_open_on_phone = 0x7f0700ed;

  public static final int common_google_signin_btn_icon_dark = 0x7f0700ee;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700ef;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700f0;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700f1;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0700f2;

  public static final int common_google_signin_btn_icon_light = 0x7f0700f3;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0700f4;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0700f5;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700f6;

  public static final int common_google_signin_btn_text_dark = 0x7f0700f7;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0700f8;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0700f9;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700fa;

  public static final int common_google_signin_btn_text_disabled = 0x7f0700fb;

  public static final int common_google_signin_btn_text_light = 0x7f0700fc;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0700fd;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0700fe;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700ff;

  public static final int control_custom_btn = 0x7f070100;

  public static final int design_fab_background = 0x7f070101;

  public static final int design_ic_visibility = 0x7f070102;

  public static final int design_ic_visibility_off = 0x7f070103;

  public static final int design_password_eye = 0x7f070104;

  public static final int design_snackbar_background = 0x7f070105;

  public static final int dream_search_round = 0x7f070106;

  public static final int ending_btn_close = 0x7f070107;

  public static final int facebook_btn_icon = 0x7f070108;

  public static final int googleg_disabled_color_18 = 0x7f070109;

  public static final int googleg_standard_color_18 = 0x7f07010a;

  public static final int horizontal_divider = 0x7f07010b;

  public static final int ic_advice_information = 0x7f07010c;

  public static final int ic_advice_logo = 0x7f07010d;

  public static final int ic_archer = 0x7f07010e;

  public static final int ic_back = 0x7f07010f;

  public static final int ic_blood = 0x7f070110;

  public static final int ic_bottle = 0x7f070111;

  public static final int ic_bull = 0x7f070112;

  public static final int ic_bunsuk = 0x7f070113;

  public static final int ic_calendar_back = 0x7f070114;

  public static final int ic_calendar_expand = 0x7f070115;

  public static final int ic_calendar_next = 0x7f070116;

  /**
   * Each ic_*_normal / ic_*_selected pair sits on consecutive values, so a selected value is its
   * normal value plus one. Examples are ic_chicken at 0x7f070117 / 0x7f070118 and ic_mouse at
   * 0x7f070142 / 0x7f070143. The pairs themselves are not evenly spaced, because other ic_ names
   * sort between them, such as ic_chooseday at 0x7f070119.
   */
  public static final int ic_chicken_normal = 0x7f070117;

  public static final int ic_chicken_selected = 0x7f070118;

  public static final int ic_chooseday = 0x7f070119;

  public static final int ic_clock_black_24dp = 0x7f07011a;

  public static final int ic_cow_normal = 0x7f07011b;

  public static final int ic_cow_selected = 0x7f07011c;

  public static final int ic_crap = 0x7f07011d;

  public static final int ic_dang_saju = 0x7f07011e;

  public static final int ic_decade = 0x7f07011f;

  public static final int ic_dog_normal = 0x7f070120;

  public static final int ic_dog_selected = 0x7f070121;

  public static final int ic_down = 0x7f070122;

  public static final int ic_dragon_normal = 0x7f070123;

  public static final int ic_dragon_selected = 0x7f070124;

  public static final int ic_drawer = 0x7f070125;

  public static final int ic_dream = 0x7f070126;

  public static final int ic_fish = 0x7f070127;

  public static final int ic_goat_normal = 0x7f070128;

  public static final int ic_goat_selected = 0x7f070129;

  public static final int ic_gunghap_add = 0x7f07012a;

  public static final int ic_gunghap_change = 0x7f07012b;

  public static final int ic_horse_normal = 0x7f07012c;

  public static final int ic_horse_selected = 0x7f07012d;

  public static final int ic_keyboard_black_24dp = 0x7f07012e;

  public static final int ic_life_explanation = 0x7f07012f;

  public static final int ic_lion = 0x7f070130;

  public static final int ic_lotto = 0x7f070131;

  public static final int ic_lotto_location = 0x7f070132;

  public static final int ic_lotto_result_number = 0x7f070133;

  public static final int ic_lotto_statistics = 0x7f070134;

  /**
   * Digits sort before letters, so ic_m3_chip_check (0x7f070135) and its two siblings come before
   * ic_main_logo (0x7f070138).
   */
  public static final int ic_m3_chip_check = 0x7f070135;

  public static final int ic_m3_chip_checked_circle = 0x7f070136;

  public static final int ic_m3_chip_close = 0x7f070137;

  public static final int ic_main_logo = 0x7f070138;

  public static final int ic_mansecalendar = 0x7f070139;

  public static final int ic_menu_camera = 0x7f07013a;

  public static final int ic_menu_gallery = 0x7f07013b;

  public static final int ic_menu_manage = 0x7f07013c;

  public static final int ic_menu_send = 0x7f07013d;

  public static final int ic_menu_share = 0x7f07013e;

  public static final int ic_menu_slideshow = 0x7f07013f;

  public static final int ic_monkey_normal = 0x7f070140;

  public static final int ic_monkey_selected = 0x7f070141;

  public static final int ic_mouse_normal = 0x7f070142;

  public static final int ic_mouse_selected = 0x7f070143;

  public static final int ic_mtrl_checked_circle = 0x7f070144;

  public static final int ic_mtrl_chip_checked_black = 0x7f070145;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070146;

  public static final int ic_mtrl_chip_close_circle = 0x7f070147;

  public static final int ic_myongsik = 0x7f070148;

  public static final int ic_new_year = 0x7f070149;

  public static final int ic_notify = 0x7f07014a;

  public static final int ic_ohang_gunghap = 0x7f07014b;

  public static final int ic_ohang_saju = 0x7f07014c;

  public static final int ic_pig_normal = 0x7f07014d;

  public static final int ic_pig_selected = 0x7f07014e;

  public static final int ic_push = 0x7f07014f;

  public static final int ic_rabbit_normal = 0x7f070150;

  public static final int ic_rabbit_selected = 0x7f070151;

  public static final int ic_recommend = 0x7f070152;

  public static final int ic_report = 0x7f070153;

  public static final int ic_scale = 0x7f070154;

  public static final int ic_scol = 0x7f070155;

  public static final int ic_search = 0x7f070156;

  public static final int ic_settings = 0x7f070157;

  public static final int ic_sheep = 0x7f070158;

  public static final int ic_snake_normal = 0x7f070159;

  public static final int ic_snake_selected = 0x7f07015a;

  public static final int ic_star = 0x7f07015b;

  public static final int ic_star_goat = 0x7f07015c;

  public static final int ic_taro = 0x7f07015d;

  public static final int ic_text_size = 0x7f07015e;

  public static final int ic_tiger_normal = 0x7f07015f;

  public static final int ic_tiger_selected = 0x7f070160;

  public static final int ic_today_fortune = 0x7f070161;

  public static final int ic_todays = 0x7f070162;

  public static final int ic_tojeong = 0x7f070163;

  public static final int ic_toolbar_logo = 0x7f070164;

  public static final int ic_traditional_gunghap = 0x7f070165;

  public static final int ic_traditional_saju = 0x7f070166;

  public static final int ic_twins = 0x7f070167;

  public static final int ic_unse_storage = 0x7f070168;

  public static final int ic_up = 0x7f070169;

  public static final int ic_user_delete = 0x7f07016a;

  public static final int ic_user_list = 0x7f07016b;

  public static final int ic_user_modify = 0x7f07016c;

  public static final int ic_virgin = 0x7f07016d;

  public static final int img_advice_01 = 0x7f07016e;

  public static final int img_advice_02 = 0x7f07016f;

  public static final int img_advice_03 = 0x7f070170;

  public static final int img_advice_05 = 0x7f070171;

  public static final int img_advice_06 = 0x7f070172;

  public static final int img_advice_07 = 0x7f070173;

  public static final int img_best_item = 0x7f070174;

  public static final int img_bok = 0x7f070175;

  public static final int img_intro = 0x7f070176;

  public static final int img_intro_logo = 0x7f070177;

  public static final int img_light = 0x7f070178;

  public static final int img_list_header = 0x7f070179;

  /**
   * img_main takes 0x7f07017a, and img_main_1 through img_main_4 follow at 0x7f07017b to
   * 0x7f07017e. img_main_logo comes next at 0x7f07017f, because after the shared "img_main_" the
   * digits sort before 'l'.
   */
  public static final int img_main = 0x7f07017a;

  public static final int img_main_1 = 0x7f07017b;

  public static final int img_main_2 = 0x7f07017c;

  public static final int img_main_3 = 0x7f07017d;

  public static final int img_main_4 = 0x7f07017e;

  public static final int img_main_logo = 0x7f07017f;

  public static final int img_main_pattern = 0x7f070180;

  public static final int img_navigation_menu = 0x7f070181;

  public static final int img_pattern = 0x7f070182;

  public static final int img_reddot_top = 0x7f070183;

  public static final int img_ribbon_top = 0x7f070184;

  public static final int img_storage_ohang = 0x7f070185;

  public static final int img_tutorial = 0x7f070186;

  public static final int img_viewer_1 = 0x7f070187;

  public static final int img_viewer_2 = 0x7f070188;

  public static final int img_viewer_3 = 0x7f070189;

  public static final int img_viewer_gunghap = 0x7f07018a;

  public static final int img_viewer_pattern = 0x7f07018b;

  public static final int img_viewer_saju = 0x7f07018c;

  public static final int img_viewer_taro = 0x7f07018d;

  public static final int img_viewer_tojeong = 0x7f07018e;

  public static final int indicator_select = 0x7f07018f;

  public static final int indicator_unselect = 0x7f070190;

  public static final int interstital_web_bg = 0x7f070191;

  public static final int interstitial_background_2 = 0x7f070192;

  public static final int interstitial_background_3 = 0x7f070193;

  public static final int interstitial_click_2 = 0x7f070194;

  public static final int interstitial_click_3 = 0x7f070195;

  public static final int kakaolink_btn_icom = 0x7f070196;

  public static final int kakaostory_btn_icon = 0x7f070197;

  public static final int line_btn_icon = 0x7f070198;

  /**
   * m3_ names sort before main_ because '3' comes before 'a'. m3_appbar_background is 0x7f070199,
   * and main_footer_img is 0x7f0701a1, right after the last m3_ entry at 0x7f0701a0.
   */
  public static final int m3_appbar_background = 0x7f070199;

  public static final int m3_popupmenu_background_overlay = 0x7f07019a;

  public static final int m3_radiobutton_ripple = 0x7f07019b;

  public static final int m3_selection_control_ripple = 0x7f07019c;

  public static final int m3_tabs_background = 0x7f07019d;

  public static final int m3_tabs_line_indicator = 0x7f07019e;

  public static final int m3_tabs_rounded_line_indicator = 0x7f07019f;

  public static final int m3_tabs_transparent_background = 0x7f0701a0;

  public static final int main_footer_img = 0x7f0701a1;

  public static final int main_footer_line = 0x7f0701a2;

  public static final int main_footer_logo = 0x7f0701a3;

  public static final int material_cursor_drawable = 0x7f0701a4;

  public static final int material_ic_calendar_black_24dp = 0x7f0701a5;

  public static final int material_ic_clear_black_24dp = 0x7f0701a6;

  public static final int material_ic_edit_black_24dp = 0x7f0701a7;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701a8;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701a9;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701aa;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701ab;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701ac;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701ad;

  public static final int mobon_check_off = 0x7f0701ae;

  public static final int mobon_check_on = 0x7f0701af;

  public static final int mobon_checkbox = 0x7f0701b0;

  public static final int mtrl_dialog_background = 0x7f0701b1;

  public static final int mtrl_dropdown_arrow = 0x7f0701b2;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0701b3;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0701b4;

  public static final int mtrl_ic_cancel = 0x7f0701b5;

  public static final int mtrl_ic_error = 0x7f0701b6;

  public static final int mtrl_navigation_bar_item_background = 0x7f0701b7;

  public static final int mtrl_popupmenu_background = 0x7f0701b8;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0701b9;

  public static final int mtrl_tabs_default_indicator = 0x7f0701ba;

  public static final int native_theme1_340x198_bg = 0x7f0701bb;

  public static final int navigation_empty_icon = 0x7f0701bc;

  public static final int notification_action_background = 0x7f0701bd;

  public static final int notification_bg = 0x7f0701be;

  public static final int notification_bg_low = 0x7f0701bf;

  public static final int notification_bg_low_normal = 0x7f0701c0;

  public static final int notification_bg_low_pressed = 0x7f0701c1;

  public static final int notification_bg_normal = 0x7f0701c2;

  public static final int notification_bg_normal_pressed = 0x7f0701c3;

  public static final int notification_icon_background = 0x7f0701c4;

  public static final int notification_template_icon_bg = 0x7f0701c5;

  public static final int notification_template_icon_low_bg = 0x7f0701c6;

  public static final int notification_tile_bg = 0x7f0701c7;

  public static final int notify_panel_notification_icon_bg = 0x7f0701c8;

  /**
   * num1 through num45 are 45 constants from 0x7f0701c9 to 0x7f0701f5. Their suffixes are not
   * padded, so the order is by character, not by number. num1 is 0x7f0701c9, num10 is 0x7f0701ca
   * and num19 is 0x7f0701d3. numN therefore cannot be found by adding N - 1 to num1: num2 minus
   * num1 is 11, not 1.
   */
  public static final int num1 = 0x7f0701c9;

  public static final int num10 = 0x7f0701ca;

  public static final int num11 = 0x7f0701cb;

  public static final int num12 = 0x7f0701cc;

  public static final int num13 = 0x7f0701cd;

  public static final int num14 = 0x7f0701ce;

  public static final int num15 = 0x7f0701cf;

  public static final int num16 = 0x7f0701d0;

  public static final int num17 = 0x7f0701d1;

  public static final int num18 = 0x7f0701d2;

  public static final int num19 = 0x7f0701d3;

  /**
   * num2 sits at 0x7f0701d4, just after num19. num20 through num29 fill 0x7f0701d5 to 0x7f0701de,
   * and num3 follows at 0x7f0701df. The same pattern repeats for each leading digit.
   */
  public static final int num2 = 0x7f0701d4;

  public static final int num20 = 0x7f0701d5;

  public static final int num21 = 0x7f0701d6;

  public static final int num22 = 0x7f0701d7;

  public static final int num23 = 0x7f0701d8;

  public static final int num24 = 0x7f0701d9;

  public static final int num25 = 0x7f0701da;

  public static final int num26 = 0x7f0701db;

  public static final int num27 = 0x7f0701dc;

  public static final int num28 = 0x7f0701dd;

  public static final int num29 = 0x7f0701de;

  public static final int num3 = 0x7f0701df;

  public static final int num30 = 0x7f0701e0;

  public static final int num31 = 0x7f0701e1;

  public static final int num32 = 0x7f0701e2;

  public static final int num33 = 0x7f0701e3;

  public static final int num34 = 0x7f0701e4;

  public static final int num35 = 0x7f0701e5;

  public static final int num36 = 0x7f0701e6;

  public static final int num37 = 0x7f0701e7;

  public static final int num38 = 0x7f0701e8;

  public static final int num39 = 0x7f0701e9;

  public static final int num4 = 0x7f0701ea;

  public static final int num40 = 0x7f0701eb;

  public static final int num41 = 0x7f0701ec;

  public static final int num42 = 0x7f0701ed;

  public static final int num43 = 0x7f0701ee;

  public static final int num44 = 0x7f0701ef;

  /**
   * num45 has the largest suffix of the group but only the value 0x7f0701f0. num5 through num9
   * come after it at 0x7f0701f1 to 0x7f0701f5.
   */
  public static final int num45 = 0x7f0701f0;

  public static final int num5 = 0x7f0701f1;

  public static final int num6 = 0x7f0701f2;

  public static final int num7 = 0x7f0701f3;

  public static final int num8 = 0x7f0701f4;

  public static final int num9 = 0x7f0701f5;

  public static final int optout = 0x7f0701f6;

  public static final int optout_exp = 0x7f0701f7;

  public static final int progressbar_states = 0x7f0701f8;

  public static final int rectangle = 0x7f0701f9;

  public static final int rectangle_yellow = 0x7f0701fa;

  public static final int round_banner_text = 0x7f0701fb;

  public static final int rounded = 0x7f0701fc;

  public static final int side_nav_bar = 0x7f0701fd;

  /**
   * Unlike num1, which comes before num10 because it is a prefix, t1_b comes after t10_b. After
   * the shared "t1", the next characters are '_' (0x5F) and '0' (0x30), and the lower one wins. So
   * t10_b through t19_b take 0x7f0701fe to 0x7f070207, and t1_b takes 0x7f070208. The group holds
   * 22 constants ending at 0x7f070213.
   */
  public static final int t10_b = 0x7f0701fe;

  public static final int t11_b = 0x7f0701ff;

  public static final int t12_b = 0x7f070200;

  public static final int t13_b = 0x7f070201;

  public static final int t14_b = 0x7f070202;

  public static final int t15_b = 0x7f070203;

  public static final int t16_b = 0x7f070204;

  public static final int t17_b = 0x7f070205;

  public static final int t18_b = 0x7f070206;

  public static final int t19_b = 0x7f070207;

  /**
   * t1_b at 0x7f070208 is followed by t20_b, t21_b and t22_b at 0x7f070209 to 0x7f07020b. t2_b
   * comes after them at 0x7f07020c, and t3_b through t9_b then run one per value up to 0x7f070213.
   */
  public static final int t1_b = 0x7f070208;

  public static final int t20_b = 0x7f070209;

  public static final int t21_b = 0x7f07020a;

  public static final int t22_b = 0x7f07020b;

  public static final int t2_b = 0x7f07020c;

  public static final int t3_b = 0x7f07020d;

  public static final int t4_b = 0x7f07020e;

  public static final int t5_b = 0x7f07020f;

  public static final int t6_b = 0x7f070210;

  public static final int t7_b = 0x7f070211;

  public static final int t8_b = 0x7f070212;

  public static final int t9_b = 0x7f070213;

  public static final int test_custom_background = 0x7f070214;

  public static final int test_level_drawable = 0x7f070215;

  public static final int tooltip_frame_dark = 0x7f070216;

  public static final int tooltip_frame_light = 0x7f070217;

  public static final int vertical_divider = 0x7f070218;

  public static final int viewer_horizontal_divider = 0x7f070219;

  /**
   * This is the highest value, 0x7f07021a. 0x21a - 0x006 + 1 = 0x215, which is 533 constants. An
   * int above 0x7f07021a or below 0x7f070006 matches no name here, and any value in between
   * matches exactly one.
   */
  public static final int viewer_vertical_divider = 0x7f07021a;

  /**
   * Declaring this empty private constructor stops the compiler from adding a public no-argument
   * one. So no code outside the class can create an instance, and because the class is final, no
   * subclass can reach it through super.
   */
  private DrawableIds() {
  }
}
