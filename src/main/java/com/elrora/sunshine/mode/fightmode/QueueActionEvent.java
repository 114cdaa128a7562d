/*
 * Shows a queue's current action as bold coloured text. During a started fight, clicking the
 * player's own queue opens QueueActionHelper's picker, while clicking any other queue only shows
 * its action description. A picked action is stored on the queue, the user cache and the database,
 * and the label is then redrawn.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.helper.QueueActionHelper;
import com.elrora.sunshine.sql.UserDB;

public class QueueActionEvent extends BtnEvent {

    //第几队
    private Queue queue;
    private FightMode fightMode;

    public QueueActionEvent(FightMode fightMode,Queue queue) {
        this.queue = queue;
        this.fightMode = fightMode;
        init();
    }

    /**
     * Invoked by QueueActionHelper's buttons with the chosen action.
     */
    public void setQueueAction(Queue.QueueAction queueAction) {
        queue.queueAction = queueAction;
        //更新内存里面的，即user缓存
        User.getInstance().actionString = queueAction.name;
        //保存数据到数据库中
        UserDB.getInstance().save();
        update();
    }

    public void update() {
        builder1.clear();
        TextUtils.addBoldColorText(builder1,queue.queueAction.name,queue.queueFlag.color.ColorInt);
        // The first update runs from the constructor, when no listener may be attached yet, so the
        // notification is skipped while updateItem is null.
        if (updateItem != null) {
            updateItem.onUpdate();
        }
    }

    @Override
    protected void init() {
        update();
        click = () -> {
            if (pro != 0) {
                return;
            }
            if (fightMode.gameState != BaseMode.GameState.start) {
                return;
            }
            // Identity check: only the player's own queue object can have its action changed.
            if (fightMode.myQueue == queue) {
                QueueActionHelper.getInstance().event = this;
                QueueActionHelper.getInstance().init();
            } else {
                //如果不是本方队伍，弹出提示框
                MsgController.show(queue.queueAction.des);
            }
        };
    }
}
