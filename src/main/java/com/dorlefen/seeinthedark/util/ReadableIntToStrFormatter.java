/*
 * Shortens an integer to its leading digits with an SI suffix, truncating digits rather than
 * rounding them.
 */
package com.dorlefen.seeinthedark.util;

import net.minecraft.util.Mth;

public class ReadableIntToStrFormatter {

    static public final String[] SI_SUFFIXES = {"", "k", "M", "G"};

    public static String format(int i, int decimals) {
        if (Mth.abs(i) < 1000) return Integer.toString(i);
        StringBuilder sb = new StringBuilder(16);
        sb.append(Mth.abs(i));
        int magn = (sb.length() - 1) / 3;
        int mod = sb.length() % 3;
        int shift = (mod == 0 ? 3 : mod);
        // With 12345 and one decimal, shift is 2, so "123" becomes "12.3k".
        sb.delete(shift + decimals, sb.length());
        if (decimals > 0) sb.insert(shift, '.');
        sb.append(SI_SUFFIXES[magn]);
        if (i < 0) sb.insert(0, '-');
        return sb.toString();
    }
}
