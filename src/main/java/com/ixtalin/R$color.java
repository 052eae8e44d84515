package com.ixtalin;

/**
 * Color IDs carry type byte 0x05: 2131034112 is 0x7F050000, the ID of transparent. The 33 IDs run
 * to 0x7F050020 without gaps.
 */
public final class R$color {
    /**
     * Fields are listed by name, not by ID. black is 0x7F050011, while the lowest ID belongs to
     * transparent further down.
     */
    public static final int black = 2131034129;
    public static final int cancel_button_color = 2131034115;
    public static final int choose_eara_item_press_color = 2131034131;
    public static final int default_circle_indicator_fill_color = 2131034134;
    public static final int default_circle_indicator_page_color = 2131034135;
    public static final int default_circle_indicator_stroke_color = 2131034136;
    public static final int default_line_indicator_selected_color = 2131034137;
    public static final int default_line_indicator_unselected_color = 2131034138;
    public static final int default_title_indicator_footer_color = 2131034139;
    public static final int default_title_indicator_selected_color = 2131034140;
    public static final int default_title_indicator_text_color = 2131034141;
    public static final int default_underline_indicator_selected_color = 2131034142;
    public static final int dilaog_background = 2131034116;
    public static final int exit_color = 2131034127;
    public static final int list_positive_color = 2131034120;
    public static final int list_retail_color = 2131034121;
    public static final int message_title_text = 2131034143;
    public static final int no_color = 2131034132;
    public static final int page_viewer_margin_color = 2131034133;
    public static final int popup_main_background = 2131034130;
    public static final int province_line_border = 2131034126;
    /**
     * The name red_dot also appears among the drawables, with a different ID. The type byte, 0x05
     * here and 0x02 there, keeps the two apart, so using the wrong class silently resolves a
     * different resource type.
     */
    public static final int red_dot = 2131034128;
    public static final int sure_button_color = 2131034114;
    public static final int text_color = 2131034117;
    public static final int top_category_scroll_text_color_day = 2131034144;
    /**
     * transparent holds 0x7F050000, the first color entry.
     */
    public static final int transparent = 2131034112;
    public static final int transparent_dialog_color = 2131034118;
    public static final int unify_background = 2131034125;
    public static final int unify_blue = 2131034122;
    public static final int unify_gray = 2131034123;
    public static final int unify_headline_color = 2131034119;
    public static final int unify_orange = 2131034124;
    public static final int white = 2131034113;
}
