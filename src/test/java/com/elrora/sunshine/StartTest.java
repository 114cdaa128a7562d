/*
 * Checks the start screen's coloured title, then the main screen that start() opens: its three
 * labels, the four pet tabs and their fragments, and that tapping the pet tab swaps the fight area
 * for the pet list.
 */
package com.elrora.sunshine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.view.pet.PetAttrFragment;
import com.elrora.sunshine.view.pet.PetJobFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTest {

    @Test
    public void startShowsFlagsAndOpensMainScreen() {
        // StartActivity is built directly with Robolectric for the title check, apart from the
        // start() helper used for the main screen.
        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView title = startActivity.findViewById(R.id.tv_title);
        assertEquals("★  ①  ②  ③  ④", title.getText().toString());
        // Expects one colour span for each of the five symbols, with the first span using queue
        // q1's flag colour.
        ForegroundColorSpan[] spans = ((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(5, spans.length);
        assertEquals(Queue.QueueFlag.q1.color.ColorInt, spans[0].getForegroundColor());

        start();
        assertEquals("冒险", text(main, R.id.tv_startfight));
        assertEquals("领取宠物", text(main, R.id.tv_get));
        assertEquals("游戏说明", text(main, R.id.tv_helper));
        TabLayout tabs = main.findViewById(R.id.pet_tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("属性", tabs.getTabAt(0).getText());
        assertEquals("职业", tabs.getTabAt(3).getText());
        // Both fragment singletons are set once the main screen is built, before the pet tab is
        // ever opened.
        assertNotNull(PetAttrFragment.instance);
        assertNotNull(PetJobFragment.instance);
        assertTrue(main.findViewById(R.id.main_fight).isShown());
        // Opening the pet tab shows the pet list and hides the fight screen's start button.
        click(main, R.id.main_tab_pet);
        assertTrue(main.findViewById(R.id.pet_listView).isShown());
        assertFalse(main.findViewById(R.id.tv_startfight).isShown());
    }
}
