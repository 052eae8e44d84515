package com.ixtalin;

/**
 * Drawable IDs carry type byte 0x02: 2130837504 is 0x7F020000. The 143 IDs run consecutively to
 * 0x7F02008E, in the same order as the names.
 */
public final class R$drawable {
    /**
     * add_address_button holds the first drawable ID, 0x7F020000. Each later field is one higher,
     * so inserting a name shifts every ID after it; readers compiled against the old numbers would
     * then fetch the wrong image.
     */
    public static final int add_address_button = 2130837504;
    public static final int add_buy = 2130837505;
    public static final int add_shoppingcar = 2130837506;
    public static final int alipay = 2130837507;
    public static final int auth_follow_bg = 2130837508;
    public static final int auth_follow_cb_chd = 2130837509;
    public static final int auth_follow_cb_unc = 2130837510;
    public static final int auth_title_back = 2130837511;
    public static final int back = 2130837512;
    public static final int back1 = 2130837513;
    public static final int backbutton = 2130837514;
    public static final int background = 2130837515;
    public static final int black_rectangle_frame = 2130837516;
    public static final int blue_button = 2130837517;
    public static final int blue_dot = 2130837518;
    public static final int blue_frame = 2130837519;
    public static final int btn_back_nor = 2130837520;
    public static final int callphone = 2130837521;
    public static final int choose_eara_item_selector = 2130837522;
    public static final int choose_item_right = 2130837523;
    public static final int choose_item_selected = 2130837524;
    public static final int choose_plate_item_selector = 2130837525;
    public static final int choosearea_bg_left = 2130837526;
    public static final int choosearea_bg_mid = 2130837527;
    public static final int choosearea_bg_right = 2130837528;
    public static final int choosebar_down = 2130837529;
    public static final int choosebar_press_up = 2130837530;
    public static final int circle = 2130837531;
    public static final int classic_platform_corners_bg = 2130837532;
    public static final int clear_shopping_cart = 2130837533;
    public static final int collect_button = 2130837534;
    public static final int collect_button_press = 2130837535;
    public static final int delete = 2130837536;
    public static final int edit_address = 2130837537;
    public static final int edittext_back = 2130837538;
    public static final int exit_buttons = 2130837539;
    public static final int expand_tab_selector = 2130837540;
    public static final int gcoding = 2130837541;
    public static final int gcodings = 2130837542;
    public static final int gray_border = 2130837543;
    public static final int gray_point = 2130837544;
    public static final int guide_four = 2130837545;
    public static final int guide_one = 2130837546;
    public static final int guide_three = 2130837547;
    public static final int guide_two = 2130837548;
    public static final int haizhilan = 2130837549;
    public static final int head = 2130837550;
    public static final int head_image = 2130837551;
    public static final int heart = 2130837552;
    public static final int home_button = 2130837553;
    public static final int home_button_press = 2130837554;
    public static final int home_buttons = 2130837555;
    public static final int home_site = 2130837556;
    public static final int home_title_message = 2130837557;
    public static final int home_title_message_unread = 2130837558;
    public static final int horizontal_line = 2130837559;
    public static final int ic_empty = 2130837560;
    public static final int icon_gcoding = 2130837561;
    public static final int img_cancel = 2130837562;
    public static final int load_fail = 2130837563;
    public static final int location = 2130837564;
    /**
     * logo is 2130837565, which is 0x7F02003D, the 62nd drawable entry.
     */
    public static final int logo = 2130837565;
    public static final int logo_sinaweibo = 2130837566;
    public static final int logo_wechat = 2130837567;
    public static final int logo_wechatmoments = 2130837568;
    public static final int main_standard_line = 2130837569;
    public static final int main_text_color = 2130837570;
    public static final int map_pop_window = 2130837571;
    public static final int me_button = 2130837572;
    public static final int me_button_press = 2130837573;
    public static final int me_buttons = 2130837574;
    public static final int message_list_item_bg = 2130837575;
    public static final int message_title_line = 2130837576;
    public static final int near_icon = 2130837577;
    public static final int not_data = 2130837578;
    public static final int not_login = 2130837579;
    public static final int opinion = 2130837580;
    public static final int orange_box = 2130837581;
    public static final int order_button = 2130837582;
    public static final int order_button_press = 2130837583;
    public static final int order_buttons = 2130837584;
    public static final int order_cancle_buttons = 2130837585;
    public static final int order_status_again_buttons = 2130837586;
    public static final int order_status_box = 2130837587;
    public static final int order_status_buttons = 2130837588;
    public static final int order_status_end = 2130837589;
    public static final int order_status_hine = 2130837590;
    public static final int order_status_pay = 2130837591;
    public static final int order_status_receiving = 2130837592;
    public static final int order_status_submit = 2130837593;
    public static final int phone = 2130837594;
    public static final int radio_button = 2130837595;
    public static final int radio_button_press = 2130837596;
    public static final int radio_buttons = 2130837597;
    /**
     * This red_dot is a drawable ID, 0x7F02005E, unrelated to the color of the same name. Pass it
     * only to drawable lookups such as getDrawable or setImageResource.
     */
    public static final int red_dot = 2130837598;
    public static final int right_point_to = 2130837599;
    public static final int sales_promotion = 2130837600;
    public static final int search = 2130837601;
    public static final int search_box_style = 2130837602;
    public static final int search_jiantou = 2130837603;
    public static final int share = 2130837604;
    public static final int share_logo = 2130837605;
    public static final int shopping_add = 2130837606;
    public static final int shopping_cart = 2130837607;
    public static final int shopping_cart_title = 2130837608;
    public static final int shopping_reduce = 2130837609;
    public static final int site = 2130837610;
    public static final int sites = 2130837611;
    public static final int skyblue_actionbar_back_btn = 2130837612;
    public static final int skyblue_actionbar_ok_btn = 2130837613;
    /**
     * The ssdk_ names form one contiguous block from 0x7F02006E to 0x7F020080. ssdk_oks_ sorts
     * inside it, so every one of these IDs depends on which names sort before it.
     */
    public static final int ssdk_auth_title_back = 2130837614;
    public static final int ssdk_back_arr = 2130837615;
    public static final int ssdk_logo = 2130837616;
    public static final int ssdk_oks_auth_follow_cb_chd = 2130837617;
    public static final int ssdk_oks_auth_follow_cb_unc = 2130837618;
    public static final int ssdk_oks_blue_point = 2130837619;
    public static final int ssdk_oks_classic_platform_corners_bg = 2130837620;
    public static final int ssdk_oks_edittext_back = 2130837621;
    public static final int ssdk_oks_img_cancel = 2130837622;
    public static final int ssdk_oks_pin = 2130837623;
    public static final int ssdk_oks_shake_to_share_back = 2130837624;
    public static final int ssdk_oks_skyblue_editpage_bg = 2130837625;
    public static final int ssdk_oks_skyblue_editpage_image_bg = 2130837626;
    public static final int ssdk_oks_skyblue_platform_list_item = 2130837627;
    public static final int ssdk_oks_skyblue_platform_list_item_selected = 2130837628;
    public static final int ssdk_oks_skyblue_platform_list_selector = 2130837629;
    public static final int ssdk_recomm_def_app_image = 2130837630;
    public static final int ssdk_recomm_friends_share_msg = 2130837631;
    public static final int ssdk_title_div = 2130837632;
    public static final int start_background = 2130837633;
    public static final int store_call = 2130837634;
    public static final int storebg = 2130837635;
    public static final int symbol = 2130837636;
    public static final int symbol_black = 2130837637;
    public static final int title_shadow = 2130837638;
    public static final int tiyan = 2130837639;
    public static final int verification_code = 2130837640;
    public static final int wheel_bg = 2130837641;
    public static final int wheel_val = 2130837642;
    public static final int whiel_dot = 2130837643;
    public static final int white_circubar_box = 2130837644;
    public static final int white_point = 2130837645;
    /**
     * xlistview_arrow holds the highest drawable ID, 0x7F02008E. The next drawable added would
     * take 0x7F02008F.
     */
    public static final int xlistview_arrow = 2130837646;
}
