/*
 * Helpers that append a piece of text to a SpannableStringBuilder and style only that piece, using
 * the length before the append as the span start. Spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text
 * appended later does not take on the style. RectFTagSpan draws a piece as a coloured rounded tag.
 */
package com.elrora.sunshine.game.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

/**
 * Appends text with spans that cover just the appended text.
 */
public class TextUtils {
    /**
     * Opaque ARGB colours (alpha 0xFF) for callers to pass as the color argument.
     */
    public static final int Huo = 0xFFE64A19;
    public static final int Fen = 0xFF00897B;
    public static final int Shui = 0xFF1E88E5;
    public static final int Dian = 0xFF8E24AA;
    public static final int ReBlood = 0xFF43A047;
    public static final int SelfBlood = 0xFF6D4C41;
    public static final int Physical = 0xFFD84315;
    public static final int Magical = 0xFF3949AB;

    public static void addColorText(SpannableStringBuilder ssb, String text, int color) {
        int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void addBoldText(SpannableStringBuilder ssb, String text) {
        int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void addBoldColorText(SpannableStringBuilder ssb, String text, int color) {
        // Start is taken before addColorText appends, so the bold span covers exactly the same
        // range as the colour span.
        int start = ssb.length();
        addColorText(ssb, text, color);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The first text in colour, the second plain after it.
     */
    public static void addColorText2(SpannableStringBuilder ssb, String colorText, String text, int color) {
        addColorText(ssb, colorText, color);
        // Appended with no span; it stays plain because the colour span before it is exclusive at
        // its end.
        ssb.append(text);
    }

    /**
     * The text as a tag: white letters on a rounded rectangle of the colour.
     */
    public static void addRectFTag(SpannableStringBuilder ssb, String text, int color) {
        int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(new RectFTagSpan(color), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    static class RectFTagSpan extends ReplacementSpan {
        final int color;

        RectFTagSpan(int color) {
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves the text width plus 0.8 × text size, which equals the two 0.4 paddings that
            // draw adds. With text size 40, that is the text plus 32 pixels. fm is left untouched,
            // so the tag takes the line's own height.
            return (int) (paint.measureText(text, start, end) + paint.getTextSize() * 0.8f);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint is shared with the text around the span, so its colour is restored at the
            // end.
            int oldColor = paint.getColor();
            float pad = paint.getTextSize() * 0.4f;
            RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + pad * 2, bottom);
            paint.setColor(color);
            canvas.drawRoundRect(rect, pad, pad, paint);
            paint.setColor(MColor.white.ColorInt);
            // The text starts one pad in from the rectangle's left edge and sits on the line's
            // baseline y.
            canvas.drawText(text, start, end, x + pad, y, paint);
            paint.setColor(oldColor);
        }
    }
}
