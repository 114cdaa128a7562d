/*
 * Singleton that lists every queue action as a button in a select dialog titled with a prompt.
 * Clicking a button applies that action through the event field and closes both the select and
 * description dialogs. The event field must be set before init, as QueueActionEvent does.
 */
package com.elrora.sunshine.mode.helper;

import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.mode.fightmode.QueueActionEvent;

public class QueueActionHelper extends Helper {
    private static QueueActionHelper instance;

    public static QueueActionHelper getInstance() {
        if (instance == null) {
            instance = new QueueActionHelper();
        }
        return instance;
    }

    //要修改的队伍
    public QueueActionEvent event;

    @Override
    public void updateData() {
        btnDataList.clear();
        content_builder.clear();
        SelectDialog.getInstance().dialogText.titleStr = "选择一种队伍行动方式";
        for (Queue.QueueAction _action : Queue.QueueAction.values()) {
            addBtn(_action.name+ " " + _action.des, () -> {
                // The event field is read at click time, not when the button is built, so the
                // action goes to whichever event was last stored.
                event.setQueueAction(_action);
                SelectDialog.getInstance().dismiss();
                ShowDesDialog.getInstance().dismiss();
            });
        }
        SelectDialog.getInstance().init(this);
        SelectDialog.getInstance().show();
    }

    @Override
    public void clear() {

    }

    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        updateData();
    }
}
