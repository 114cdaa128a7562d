package com.elrora.sunshine.game.utils;

/**
 * Named text colours, readable on the light screens (white is the one exception, used for a miss).
 */
public enum MColor {
    black(0xFF212121),
    blue(0xFF1565C0),
    orange(0xFFEF6C00),
    red(0xFFE53935),
    RED(0xFFB71C1C),
    green(0xFF2E7D32),
    gray(0xFF757575),
    purple(0xFF7B1FA2),
    red2(0xFFFF5252),
    white(0xFFFFFFFF),
    BLACK(0xFF546E7A),
    BROWN(0xFF795548),
    GREEN(0xFF43A047),
    Orange(0xFFFF8F00);

    public int ColorInt;

    MColor(int colorInt) {
        ColorInt = colorInt;
    }
}
