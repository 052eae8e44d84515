package com.ixtalin;

/**
 * Animation resource IDs, read through Resources or AnimationUtils. 2130968576 is 0x7F040000: app
 * package byte 0x7F, type byte 0x04, entry 0.
 */
public final class R$anim {
    /**
     * The four IDs run 0x7F040000 to 0x7F040003 without gaps; each must match an entry in the
     * packaged resource table, or lookup throws Resources.NotFoundException.
     */
    public static final int pophidden_anim = 2130968576;
    public static final int popshow_anim = 2130968577;
    public static final int push_in = 2130968578;
    public static final int push_out = 2130968579;
}
