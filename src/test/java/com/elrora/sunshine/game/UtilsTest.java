/*
 * Exercises the game's helper routines under Robolectric, so Android text classes run on the plain
 * JVM: the bounds of random ints, the extremes of the chance check, best-of-N draws, and where
 * spans land in styled text.
 */
package com.elrora.sunshine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void randomIntReachesBothEndsAndNoFurther() {
        boolean low = false, high = false;
        // If draws were spread evenly over the four values, 2000 draws would almost surely hit
        // both 3 and 6.
        for (int i = 0; i < 2000; i++) {
            int r = Utils.getRandomInt(3, 6);
            assertTrue(r >= 3 && r <= 6);
            low |= r == 3;
            high |= r == 6;
        }
        assertTrue(low && high);
    }

    @Test
    public void possibleAtZeroAndHundred() {
        for (int i = 0; i < 1000; i++) {
            assertFalse(Utils.possible(0));
            assertTrue(Utils.possible(100));
        }
    }

    @Test
    public void bestOfMoreDrawsStaysInRangeAndIsHigher() {
        long one = 0, nine = 0;
        for (int i = 0; i < 1000; i++) {
            int best = Utils.getMaxInN2(0, 1000, 9);
            assertTrue(best >= 0 && best <= 1000);
            nine += best;
            one += Utils.getMaxInN2(0, 1000, 1);
        }
        // Over 1000 iterations, the nine-draw total must beat the one-draw total by more than 200
        // per iteration on average.
        assertTrue(nine > one + 200 * 1000);
    }

    @Test
    public void spansCoverJustTheAppendedText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("ab");
        TextUtils.addBoldColorText(ssb, "xyz", MColor.red.ColorInt);
        ssb.append("!");
        ForegroundColorSpan color = ssb.getSpans(0, ssb.length(), ForegroundColorSpan.class)[0];
        StyleSpan bold = ssb.getSpans(0, ssb.length(), StyleSpan.class)[0];
        assertEquals(MColor.red.ColorInt, color.getForegroundColor());
        assertEquals(Typeface.BOLD, bold.getStyle());
        for (Object span : new Object[]{color, bold}) {
            // Offsets 2 to 5 cover "xyz" after "ab"; the later "!" at offset 5 must stay outside
            // both spans.
            assertEquals(2, ssb.getSpanStart(span));
            assertEquals(5, ssb.getSpanEnd(span));
        }
        assertEquals("25.0", Utils.num2minStr(25));
    }
}
