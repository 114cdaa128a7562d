/*
 * Drives one fight button through start, runIng and finish. A click in start, with at least one
 * pet and no search pending, runs startFight on a new thread. startFight resolves the fight, may
 * advance and save the user's world and layer, animates a ten-dot bar, then sets finish. find
 * counts findCount down on another thread. update rebuilds the label for the current state and
 * fires updateItem, from whichever thread calls it.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.fight.Fight;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.helper.FightEventHelper;
import com.elrora.sunshine.sql.UserDB;

import java.util.List;

public class FightEvent extends BtnEvent{

    public Fight fight;

    public FightMode fightMode;
    /**
     * The queues are attached to the fight before init, so the first click fights these queues.
     */
    public FightEvent(Fight fight , Queue myQueue , List<Queue> queueList, FightMode fightMode){
        super();
        type = EventType.fight;
        this.fightMode = fightMode;
        this.fight = fight;
        fight.myQueue = myQueue;
        fight.queueList = queueList;

        init();
    }

    /**
     * Skips the pet-count and findCount checks that click performs and starts a fight directly.
     */
    public void retry(){
        btnState = BtnState.runIng;
        fightMode.gameState = BaseMode.GameState.runIng;
        update();
        new Thread(this::startFight).start();
    }

    public void update(){
        builder1.clear();
        builder2.clear();
        if (btnState == BtnState.start){
            if (fightMode.findCount > 0){
                TextUtils.addBoldColorText(builder1, "寻找敌人中 "+ fightMode.findCount, MColor.blue.ColorInt);
            }else {
                TextUtils.addBoldColorText(builder1, "点击开始战斗", MColor.blue.ColorInt);
            }
        }else if (btnState == BtnState.runIng){
            StringBuilder stringBuilder = new StringBuilder();
            // Slots below progressNum are filled, so progressNum 3 shows three filled dots then
            // seven empty ones.
            for (int i=0;i<10;++i){
                if (i < progressNum){
                    stringBuilder.append("●");
                }else {
                    stringBuilder.append("○");
                }
            }
            TextUtils.addBoldText(builder1, stringBuilder.toString());
        }else if (btnState == BtnState.finish){
            if (fight.success){
                TextUtils.addBoldColorText(builder1, "战斗胜利", MColor.orange.ColorInt);
            }else {
                TextUtils.addBoldColorText(builder1, "战斗失败", MColor.red.ColorInt);
            }
            // Refreshes the hit code and name of each selected and target pet that has an iUpdate
            // listener.
            for (SelectFightPetEvent _event : fightMode.selectFightPetEventList) {
                if (_event.fightPet != null && _event.fightPet.iUpdate != null) {
                    _event.fightPet.iUpdate.onUpdateHitCode();
                    _event.updateFightPetName();
                }
            }
            for (SelectFightPetEvent _event : fightMode.targetPetEventList) {
                if (_event.fightPet != null && _event.fightPet.iUpdate != null) {
                    _event.fightPet.iUpdate.onUpdateHitCode();
                    _event.updateFightPetName();
                }
            }
            fightMode.updateUI();
        }
        if (updateItem != null){
            updateItem.onUpdate();
        }
    }

    @Override
    protected void init() {
        btnState = BtnState.start;
        builder1.clear();
        TextUtils.addBoldColorText(builder1, "点击开始战斗", MColor.blue.ColorInt);
        click = ()->{
            if (btnState == BtnState.start){
                if (fightMode.myQueue.fightPetList.size() <= 0){
                    fightMode.showMsg("至少需要1名宠物出战");
                    return;
                }
                // While findCount is above zero, a click in start does nothing.
                if (fightMode.findCount == 0){
                    btnState = BtnState.runIng;
                    fightMode.gameState = BaseMode.GameState.runIng;
                    update();
                    new Thread(this::startFight).start();
                }
            }else if (btnState == BtnState.runIng){
                MsgController.show("战斗进行中");
            }else if (btnState == BtnState.finish){
                FightEventHelper.getInstance().fightEvent = this;
                FightEventHelper.getInstance().init();
            }
        };
    }

    public void find(){
        btnState = BtnState.start;
        fightMode.gameState = BaseMode.GameState.start;
        update();
        fightMode.updateUI();
        FightEvent event = this;
        new Thread(()->{
            event.startFind();
        }).start();
    }

    private void startFind(){
        fightMode.gameState = BaseMode.GameState.runIng;
        // Each 50 ms tick takes one off findCount, so 20 lasts about one second. An interrupted
        // sleep skips that decrement and the loop goes on.
        while (fightMode.findCount > 0){
            try {
                Thread.sleep(50);
                fightMode.findCount--;
                update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fightMode.gameState = BaseMode.GameState.start;
        update();
        fightMode.updateUI();
    }

    private int progressNum;

    public void startFight(){
        pro = 0;
        progressNum = 0;
        update();
        fight.fight();
        // Progress advances only on a win with queueNum*fightNum of at least 40 on the user's
        // current world and layer. For example, 5 queues of 8 fights gives 40 and qualifies.
        if (fightMode.queueNum * fightMode.fightNum >= 40 && fight.success
        && fightMode.word.id == User.getInstance().codeWoldId && fightMode.layerIndex == User.getInstance().codeLayer){
            // On the world's last layer the user moves to the next world id at layer 1. Otherwise
            // they move to the next layer, and save persists either change.
            if (fightMode.word.mapEnumList.size() == fightMode.layerIndex){
                User.getInstance().codeWoldId = fightMode.word.id+1;
                User.getInstance().codeLayer = 1;
            }else {
                User.getInstance().codeLayer = fightMode.layerIndex+1;
            }
            UserDB.getInstance().save();
        }
        int time;
        // The step delay is ci*15 ms, capped at 300 once ci exceeds 20, so ci 10 gives 150 ms.
        if (fight.ci > 20){
            time = 300;
        }else {
            time = fight.ci*15;
        }
        try {
            // The loop runs eleven times and ends with progressNum at 11, so the last update shows
            // all ten dots filled.
            while (progressNum <= 10){
                progressNum++;
                Thread.sleep(time);
                update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finish is set only after the animation, so clicks until then get the running message.
        btnState = BtnState.finish;
        fightMode.gameState = BaseMode.GameState.start;
        update();
    }
}
