package com.ixtalin;

/**
 * Boolean resource IDs use type byte 0x09: 2131296256 is 0x7F090000.
 */
public final class R$bool {
    /**
     * The five entries run 0x7F090000 to 0x7F090004.
     */
    public static final int default_circle_indicator_centered = 2131296256;
    public static final int default_circle_indicator_snap = 2131296257;
    public static final int default_line_indicator_centered = 2131296258;
    public static final int default_title_indicator_selected_bold = 2131296259;
    public static final int default_underline_indicator_fades = 2131296260;
}
