/*
 * Singleton helper that shows the fight result dialog with the queue text lines of fightEvent's
 * fight. fightEvent must be set before init, and clear drops it.
 */
package com.elrora.sunshine.mode.helper;

import com.elrora.sunshine.dialog.FightMsgDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.mode.fightmode.FightEvent;

public class FightEventHelper extends Helper {
    private static FightEventHelper instance;
    public FightEvent fightEvent;

    public static FightEventHelper getInstance() {
        if (instance == null) {
            instance = new FightEventHelper();
        }
        return instance;
    }

    @Override
    public void updateData() {
        FightMsgDialog.getInstance().show("战斗结果", fightEvent.fight.queueMTexts);
    }

    @Override
    public void init() {
        updateData();
    }

    @Override
    public void clear() {
        fightEvent=null;
    }
}
