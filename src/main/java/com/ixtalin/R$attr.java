package com.ixtalin;

/**
 * Attribute IDs share the 0x7F01 prefix; 2130771968 is 0x7F010000. Any int with this prefix is an
 * attribute reference, not a drawable or color.
 */
public final class R$attr {
    /**
     * Declaration order does not follow ID order: border_inside_color is 0x7F010001, after
     * border_thickness at 0x7F010000. Only the number is used at runtime, so reordering these
     * lines changes nothing.
     */
    public static final int border_inside_color = 2130771969;
    public static final int border_outside_color = 2130771970;
    /**
     * border_thickness holds the lowest attribute ID. The 34 IDs fill 0x7F010000 to 0x7F010021
     * with no gap and no repeat.
     */
    public static final int border_thickness = 2130771968;
    public static final int centered = 2130771977;
    public static final int clipPadding = 2130771988;
    public static final int fadeDelay = 2130772000;
    public static final int fadeLength = 2130772001;
    public static final int fades = 2130771999;
    public static final int fillColor = 2130771981;
    public static final int footerColor = 2130771989;
    public static final int footerIndicatorHeight = 2130771992;
    public static final int footerIndicatorStyle = 2130771991;
    public static final int footerIndicatorUnderlinePadding = 2130771993;
    public static final int footerLineHeight = 2130771990;
    public static final int footerPadding = 2130771994;
    public static final int linePosition = 2130771995;
    public static final int selectedBold = 2130771996;
    public static final int selectedColor = 2130771978;
    public static final int strokeColor = 2130771985;
    public static final int strokeWidth = 2130771979;
    public static final int lineWidth = 2130771986;
    public static final int gapWidth = 2130771987;
    public static final int unselectedColor = 2130771980;
    public static final int pageColor = 2130771982;
    public static final int radius = 2130771983;
    public static final int snap = 2130771984;
    public static final int titlePadding = 2130771997;
    public static final int topPadding = 2130771998;
    /**
     * The six vpi...Style attributes sit together at 0x7F010003 to 0x7F010008, each holding a
     * style reference.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130771971;
    public static final int vpiIconPageIndicatorStyle = 2130771972;
    public static final int vpiLinePageIndicatorStyle = 2130771973;
    public static final int vpiTitlePageIndicatorStyle = 2130771974;
    public static final int vpiTabPageIndicatorStyle = 2130771975;
    public static final int vpiUnderlinePageIndicatorStyle = 2130771976;
}
