package com.ixtalin;

/**
 * Dimension IDs use type byte 0x06: 2131099648 is 0x7F060000. The 16 entries fill 0x7F060000 to
 * 0x7F06000F.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099649;
    public static final int default_circle_indicator_radius = 2131099651;
    public static final int default_circle_indicator_stroke_width = 2131099652;
    public static final int default_line_indicator_line_width = 2131099653;
    public static final int default_line_indicator_gap_width = 2131099654;
    public static final int default_line_indicator_stroke_width = 2131099655;
    public static final int default_title_indicator_clip_padding = 2131099656;
    public static final int default_title_indicator_footer_line_height = 2131099657;
    public static final int default_title_indicator_footer_indicator_height = 2131099658;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131099659;
    public static final int default_title_indicator_footer_padding = 2131099660;
    public static final int default_title_indicator_text_size = 2131099661;
    public static final int default_title_indicator_title_padding = 2131099662;
    public static final int default_title_indicator_top_padding = 2131099663;
    /**
     * page_margin_width is 0x7F060002, listed last though numbered third. As with every other
     * field, the value is a static final int constant, so javac copies it into each class that
     * reads it; changing it here without recompiling those classes leaves them using the old ID.
     */
    public static final int page_margin_width = 2131099650;
}
