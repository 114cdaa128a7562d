package com.elrora.sunshine.game.utils;

import java.util.Locale;

public class Utils {

    /**
     * True with a chance of percent in 100: 0 never, 100 always.
     */
    public static boolean possible(int percent) {
        return Math.random() * 100 < percent;
    }

    /**
     * A whole number from min to max, both ends included.
     */
    public static int getRandomInt(int min, int max) {
        return min + (int) (Math.random() * (max - min + 1));
    }

    /**
     * The best of n draws from min to max, so a higher n gives a better value.
     */
    public static int getMaxInN2(int min, int max, int n) {
        int best = getRandomInt(min, max);
        for (int i = 1; i < n; i++) {
            best = Math.max(best, getRandomInt(min, max));
        }
        return best;
    }

    /**
     * The number with one decimal, e.g. 25 gives "25.0".
     */
    public static String num2minStr(double num) {
        return String.format(Locale.US, "%.1f", num);
    }
}
