/*
 * A button that shows how many retries are left and calls FightMode.retryLevel() on click. The
 * count starts at TryCount and find() resets it.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.BtnEvent;

public class RetryEvent extends BtnEvent {

    public FightMode fightMode;
    public static final int TryCount = 3;
    public int tryNum;

    public RetryEvent(FightMode _fightMode) {
        fightMode = _fightMode;
        tryNum = TryCount;
        init();
        update();
    }

    /**
     * Rebuilds the label from tryNum. FightMode.updateUI() calls this before showing the button,
     * so the shown count stays current.
     */
    public void update() {
        builder1.clear();
        TextUtils.addBoldColorText(builder1, "重新挑战(还剩" + tryNum + "机会)", MColor.blue.ColorInt);
    }

    @Override
    protected void init() {
        click = () -> {
            fightMode.retryLevel();
        };
    }
}
