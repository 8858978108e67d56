/*
 * Holds six int constants, 0x7f040000 through 0x7f040005, naming animation resources by their
 * Android resource IDs.
 */
package cn.com.landania.mbank.cc;

public final class R$anim {
    public static final int cycle_interpolator = 0x7f040000;
    public static final int enter = 0x7f040001;
    public static final int exit = 0x7f040002;
    public static final int push_up_in = 0x7f040003;
    public static final int push_up_out = 0x7f040004;
    public static final int shake = 0x7f040005;
}
