/*
 * Holds int constants, one per image drawable name, and nothing else: no state and no methods. The
 * 234 values run without a gap from 2130837504 to 2130837737, none repeats, and they rise in the
 * alphabetical order of the field names, while the declaration order groups fields by screen area
 * instead. Each field is a static final int with a constant initializer, so javac copies its value
 * into every class that reads it; changing a number here reaches those classes only once they are
 * recompiled.
 */
package com.milazo.android.girls;

/**
 * 画像
 */
public final class GirlsDrawables {
	/**
	 * The abs__ fields take the 111 consecutive values 2130837504 through 2130837614, ordered by
	 * name; for example abs__ab_solid_dark_holo, the eighth name in that order, is 2130837504 + 7
	 * = 2130837511.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
	public static final int abs__ab_bottom_solid_light_holo = 2130837506;
	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
	public static final int abs__ab_share_pack_holo_dark = 2130837509;
	public static final int abs__ab_share_pack_holo_light = 2130837510;
	public static final int abs__ab_solid_dark_holo = 2130837511;
	public static final int abs__ab_solid_light_holo = 2130837512;
	public static final int abs__ab_solid_shadow_holo = 2130837513;
	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
	public static final int abs__ab_stacked_solid_light_holo = 2130837515;
	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
	public static final int abs__ab_transparent_dark_holo = 2130837518;
	public static final int abs__ab_transparent_light_holo = 2130837519;
	public static final int abs__activated_background_holo_dark = 2130837520;
	public static final int abs__activated_background_holo_light = 2130837521;
	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
	public static final int abs__btn_cab_done_default_holo_light = 2130837523;
	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
	public static final int abs__btn_cab_done_holo_dark = 2130837526;
	public static final int abs__btn_cab_done_holo_light = 2130837527;
	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
	public static final int abs__cab_background_bottom_holo_dark = 2130837530;
	public static final int abs__cab_background_bottom_holo_light = 2130837531;
	public static final int abs__cab_background_top_holo_dark = 2130837532;
	public static final int abs__cab_background_top_holo_light = 2130837533;
	public static final int abs__dialog_full_holo_dark = 2130837534;
	public static final int abs__dialog_full_holo_light = 2130837535;
	public static final int abs__ic_ab_back_holo_dark = 2130837536;
	public static final int abs__ic_ab_back_holo_light = 2130837537;
	public static final int abs__ic_cab_done_holo_dark = 2130837538;
	public static final int abs__ic_cab_done_holo_light = 2130837539;
	/**
	 * abs__ic_clear sorts before abs__ic_clear_disabled because a shorter name with the same
	 * prefix comes first, which is why the plain name holds the lowest of the four clear values,
	 * 2130837540 to 2130837543.
	 */
	public static final int abs__ic_clear = 2130837540;
	public static final int abs__ic_clear_disabled = 2130837541;
	public static final int abs__ic_clear_holo_light = 2130837542;
	public static final int abs__ic_clear_normal = 2130837543;
	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837544;
	public static final int abs__ic_clear_search_api_holo_light = 2130837545;
	public static final int abs__ic_go = 2130837546;
	public static final int abs__ic_go_search_api_holo_light = 2130837547;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
	public static final int abs__ic_menu_share_holo_dark = 2130837552;
	public static final int abs__ic_menu_share_holo_light = 2130837553;
	public static final int abs__ic_search = 2130837554;
	public static final int abs__ic_search_api_holo_light = 2130837555;
	public static final int abs__ic_voice_search = 2130837556;
	public static final int abs__ic_voice_search_api_holo_light = 2130837557;
	public static final int abs__item_background_holo_dark = 2130837558;
	public static final int abs__item_background_holo_light = 2130837559;
	public static final int abs__list_activated_holo = 2130837560;
	public static final int abs__list_divider_holo_dark = 2130837561;
	public static final int abs__list_divider_holo_light = 2130837562;
	public static final int abs__list_focused_holo = 2130837563;
	public static final int abs__list_longpressed_holo = 2130837564;
	public static final int abs__list_pressed_holo_dark = 2130837565;
	public static final int abs__list_pressed_holo_light = 2130837566;
	public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
	public static final int abs__list_selector_background_transition_holo_light = 2130837568;
	public static final int abs__list_selector_disabled_holo_dark = 2130837569;
	public static final int abs__list_selector_disabled_holo_light = 2130837570;
	public static final int abs__list_selector_holo_dark = 2130837571;
	public static final int abs__list_selector_holo_light = 2130837572;
	public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
	public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
	public static final int abs__progress_bg_holo_dark = 2130837575;
	public static final int abs__progress_bg_holo_light = 2130837576;
	public static final int abs__progress_horizontal_holo_dark = 2130837577;
	public static final int abs__progress_horizontal_holo_light = 2130837578;
	public static final int abs__progress_medium_holo = 2130837579;
	public static final int abs__progress_primary_holo_dark = 2130837580;
	public static final int abs__progress_primary_holo_light = 2130837581;
	public static final int abs__progress_secondary_holo_dark = 2130837582;
	public static final int abs__progress_secondary_holo_light = 2130837583;
	public static final int abs__search_dropdown_dark = 2130837584;
	public static final int abs__search_dropdown_light = 2130837585;
	public static final int abs__spinner_48_inner_holo = 2130837586;
	public static final int abs__spinner_48_outer_holo = 2130837587;
	public static final int abs__spinner_ab_default_holo_dark = 2130837588;
	public static final int abs__spinner_ab_default_holo_light = 2130837589;
	public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
	public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
	public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
	public static final int abs__spinner_ab_focused_holo_light = 2130837593;
	public static final int abs__spinner_ab_holo_dark = 2130837594;
	public static final int abs__spinner_ab_holo_light = 2130837595;
	public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
	public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
	public static final int abs__tab_indicator_ab_holo = 2130837598;
	public static final int abs__tab_selected_focused_holo = 2130837599;
	public static final int abs__tab_selected_holo = 2130837600;
	public static final int abs__tab_selected_pressed_holo = 2130837601;
	public static final int abs__tab_unselected_pressed_holo = 2130837602;
	public static final int abs__textfield_search_default_holo_dark = 2130837603;
	public static final int abs__textfield_search_default_holo_light = 2130837604;
	public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
	public static final int abs__textfield_search_right_default_holo_light = 2130837606;
	public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
	public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
	public static final int abs__textfield_search_selected_holo_dark = 2130837609;
	public static final int abs__textfield_search_selected_holo_light = 2130837610;
	public static final int abs__textfield_searchview_holo_dark = 2130837611;
	public static final int abs__textfield_searchview_holo_light = 2130837612;
	public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
	public static final int abs__textfield_searchview_right_holo_light = 2130837614;
	/**
	 * From here on the declaration order no longer follows the values: defaultshadow is
	 * 2130837630, which falls by value between button_navigation_previous (2130837629) and
	 * fav_collapsed (2130837631), both declared much further down.
	 */
	public static final int defaultshadow = 2130837630;
	public static final int logo = 2130837671;
	public static final int shadow = 2130837732;
	public static final int icon = 2130837664;
	public static final int ribon = 2130837731;
	public static final int line = 2130837668;
	public static final int line_dot = 2130837670;
	public static final int line_dashed = 2130837669;
	/**
	 * The name is spelled spash_line, and its value 2130837733 sits just below splash_background
	 * (2130837734) because spash sorts before splash.
	 */
	public static final int spash_line = 2130837733;
	public static final int splash_bg_test = 2130837736;
	/**
	 * The plain, first and last info_item backgrounds hold the separate values 2130837665,
	 * 2130837666 and 2130837667.
	 */
	public static final int info_item_background = 2130837665;
	public static final int info_item_first_background = 2130837666;
	public static final int info_item_last_background = 2130837667;
	public static final int splash_logo = 2130837737;
	
	/**
	 * splash_background and splash_bg are distinct values, 2130837734 and 2130837735, as is
	 * splash_bg_test at 2130837736; none of the three is an alias of another.
	 */
	public static final int splash_background = 2130837734;
	public static final int splash_bg = 2130837735;

	/**
	 * rank_NN equals 2130837680 + NN for NN from 1 to 50, so rank_10 is 2130837690 and rank_50 is
	 * 2130837730; there is no field for rank 0 or for ranks above 50, and 2130837680 itself is
	 * pulltorefresh_up_arrow, not a rank image.
	 */
	public static final int rank_01 = 2130837681;
	public static final int rank_02 = 2130837682;
	public static final int rank_03 = 2130837683;
	public static final int rank_04 = 2130837684;
	public static final int rank_05 = 2130837685;
	public static final int rank_06 = 2130837686;
	public static final int rank_07 = 2130837687;
	public static final int rank_08 = 2130837688;
	public static final int rank_09 = 2130837689;
	public static final int rank_10 = 2130837690;
	public static final int rank_11 = 2130837691;
	public static final int rank_12 = 2130837692;
	public static final int rank_13 = 2130837693;
	public static final int rank_14 = 2130837694;
	public static final int rank_15 = 2130837695;
	public static final int rank_16 = 2130837696;
	public static final int rank_17 = 2130837697;
	public static final int rank_18 = 2130837698;
	public static final int rank_19 = 2130837699;
	public static final int rank_20 = 2130837700;
	public static final int rank_21 = 2130837701;
	public static final int rank_22 = 2130837702;
	public static final int rank_23 = 2130837703;
	public static final int rank_24 = 2130837704;
	public static final int rank_25 = 2130837705;
	public static final int rank_26 = 2130837706;
	public static final int rank_27 = 2130837707;
	public static final int rank_28 = 2130837708;
	public static final int rank_29 = 2130837709;
	public static final int rank_30 = 2130837710;
	public static final int rank_31 = 2130837711;
	public static final int rank_32 = 2130837712;
	public static final int rank_33 = 2130837713;
	public static final int rank_34 = 2130837714;
	public static final int rank_35 = 2130837715;
	public static final int rank_36 = 2130837716;
	public static final int rank_37 = 2130837717;
	public static final int rank_38 = 2130837718;
	public static final int rank_39 = 2130837719;
	public static final int rank_40 = 2130837720;
	public static final int rank_41 = 2130837721;
	public static final int rank_42 = 2130837722;
	public static final int rank_43 = 2130837723;
	public static final int rank_44 = 2130837724;
	public static final int rank_45 = 2130837725;
	public static final int rank_46 = 2130837726;
	public static final int rank_47 = 2130837727;
	public static final int rank_48 = 2130837728;
	public static final int rank_49 = 2130837729;
	public static final int rank_50 = 2130837730;

	/**
	 * button_navigation_next (2130837628) is lower than button_navigation_previous (2130837629)
	 * because next sorts before previous, so this pair's values do not follow their declaration
	 * order.
	 */
	public static final int button_navigation = 2130837627;
	public static final int button_navigation_previous = 2130837629;
	public static final int button_navigation_next = 2130837628;
	public static final int button_action_toggle_textsize = 2130837625;
	public static final int button_action_share = 2130837624;
	public static final int button_action_menu = 2130837622;

	public static final int menu_list_background = 2130837674;
	public static final int menu_header_background = 2130837672;
	public static final int menu_item_background = 2130837673;

	/**
	 * The ic_menu_ icons run 2130837657 to 2130837661 in the name order coupon, favorite, fortune,
	 * info, share, which differs from the order declared here.
	 */
	public static final int ic_menu_coupon = 2130837657;
	public static final int ic_menu_fortune = 2130837659;
	public static final int ic_menu_info = 2130837660;
	public static final int ic_menu_favorite = 2130837658;
	public static final int ic_menu_share = 2130837661;

	/**
	 * fav_collapsed (2130837631) is one below fav_expanded (2130837632), again by name order
	 * rather than by the order shown here.
	 */
	public static final int fav_expanded = 2130837632;
	public static final int fav_collapsed = 2130837631;

	public static final int article_list_header = 2130837620;
	public static final int article_list_background = 2130837619;
	public static final int page_top = 2130837675;

	/**
	 * pickup_background, pickup_bg and pickup_image_background are three distinct values,
	 * 2130837676 to 2130837678, while button_favorite declared among them is 2130837626.
	 */
	public static final int pickup_background = 2130837676;
	public static final int pickup_bg = 2130837677;
	public static final int button_favorite = 2130837626;
	public static final int pickup_image_background = 2130837678;

	/**
	 * The plain, mini and nologo action-bar backgrounds are 2130837616, 2130837617 and 2130837618;
	 * button_action_favorite and button_action_reload, declared next to them, are 2130837621 and
	 * 2130837623, with button_action_menu at 2130837622 between them.
	 */
	public static final int actionbar_background = 2130837616;
	public static final int actionbar_background_mini = 2130837617;
	public static final int actionbar_background_nologo = 2130837618;
	public static final int button_action_favorite = 2130837621;
	public static final int button_action_reload = 2130837623;

	/**
	 * ic_action_menu is 2130837639 and ic_action_menu_on is 2130837642; they are not adjacent
	 * because the two ic_action_menu_close fields, 2130837640 and 2130837641, sort between them.
	 */
	public static final int ic_action_menu = 2130837639;
	public static final int ic_action_menu_on= 2130837642;

	public static final int ic_action_menu_close= 2130837640;
	public static final int ic_action_menu_close_on= 2130837641;

	public static final int ic_action_share = 2130837647;
	public static final int ic_action_share_on = 2130837648;

	/**
	 * ic_action_refresh (2130837643) and ic_action_reload (2130837644) are two separate images,
	 * and only reload has an _on variant.
	 */
	public static final int ic_action_refresh = 2130837643;

	/**
	 * ic_prev is 2130837663, one above ic_next at 2130837662, since next sorts first.
	 */
	public static final int ic_prev= 2130837663;
	public static final int ic_next= 2130837662;

	public static final int ic_action_reload = 2130837644;
	public static final int ic_action_reload_on = 2130837645;

	public static final int ic_action_search = 2130837646;

	public static final int ic_action_favorite = 2130837633;
	public static final int ic_action_favorite_on= 2130837634;

	/**
	 * ic_favorite and ic_favorite_on (2130837655, 2130837656) are different values from
	 * ic_action_favorite and its _on variant (2130837633, 2130837634).
	 */
	public static final int ic_favorite = 2130837655;
	public static final int ic_favorite_on= 2130837656;

	/**
	 * Each text-size icon pairs with an _on variant one value higher: ic_action_text_large
	 * 2130837651 with 2130837652, and ic_action_text_small 2130837653 with 2130837654.
	 */
	public static final int ic_action_text_large = 2130837651;
	public static final int ic_action_text_large_on = 2130837652;

	public static final int ic_action_text_small = 2130837653;
	public static final int ic_action_text_small_on = 2130837654;

	/**
	 * action_bar (2130837615) is the lowest value outside the abs__ range, one above
	 * abs__textfield_searchview_right_holo_light, and is separate from the three
	 * actionbar_background fields at 2130837616 to 2130837618.
	 */
	public static final int action_bar = 2130837615;

	/**
	 * The large, medium and small action icons each sit one below their _on variant, from
	 * ic_action_large at 2130837635 to ic_action_small_on at 2130837650; the medium pair is not
	 * next to the small pair because the menu, refresh, reload, search and share fields sort
	 * between them.
	 */
	public static final int ic_action_large = 2130837635;
	public static final int ic_action_large_on = 2130837636;
	public static final int ic_action_medium = 2130837637;
	public static final int ic_action_medium_on = 2130837638;
	public static final int ic_action_small = 2130837649;
	public static final int ic_action_small_on = 2130837650;

	/**
	 * LoadingLayout loads its arrows through R.drawable, not through these fields, so changing the
	 * values here leaves the header arrows as they are.
	 */
	public static final int pulltorefresh_down_arrow = 2130837679;
	/**
	 * The up arrow is 2130837680, one above the down arrow at 2130837679 and one below rank_01.
	 */
	public static final int pulltorefresh_up_arrow = 2130837680;
}
