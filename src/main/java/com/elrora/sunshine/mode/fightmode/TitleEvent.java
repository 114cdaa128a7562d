/*
 * Header button of the fight screen. It shows the area name, layer, level range, queue count and
 * member count in builder1, and opens TitleHelper on tap.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.helper.TitleHelper;

public class TitleEvent extends BtnEvent {
    public FightMode fightMode;

    public TitleEvent(FightMode fightMode) {
        this.fightMode = fightMode;
        init();
    }

    /**
     * Call again after any shown FightMode value changes; it notifies updateItem itself.
     */
    public void update() {
        builder1.clear();
        TextUtils.addBoldColorText(builder1, fightMode.word.name + fightMode.layerIndex + "层 Lv" + fightMode.mapEnum.minLv + "~" + fightMode.mapEnum.maxLv, MColor.black.ColorInt);
        builder1.append("   队伍数量:" + fightMode.queueNum).append(" 成员数量:" + fightMode.fightNum);
        if (updateItem != null) {
            updateItem.onUpdate();
        }
    }

    @Override
    protected void init() {
        update();
        click = () -> {
            // Taps do nothing while pro is non-zero or while the mode is not in the start state.
            if (pro != 0) {
                return;
            }
            if (fightMode.gameState != BaseMode.GameState.start) {
                return;
            }
            TitleHelper.getInstance().titleEvent = TitleEvent.this;
            TitleHelper.getInstance().init();
        };
    }
}
