/*
 * Runs one battle between the queues in queueList and records its narration as MText entries.
 * fight() first resets state and orders queues by average speed. It then plays rounds in which
 * each living queue acts in turn, and each living, awake pet attacks once, with one extra action
 * when its progress reaches the world's speed energy. The battle stops once at most one queue is
 * alive or after 100 rounds. calData then ranks pets and queues by damage dealt, damage taken and
 * healing, and builds the summary texts. When myQueue wins, it grants experience and effort to
 * myQueue's pets and saves them to PetListDB.
 */
package com.elrora.sunshine.game.fight;

import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.word.BaseWord;
import com.elrora.sunshine.sql.PetListDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fight {

    /**
     * The player's side. Win or loss and rewards are judged from it, and fight() dereferences it,
     * so it must be set before fight() runs.
     */
    public Queue myQueue;

    public List<Queue> queueList;
    /**
     * Rebuilt by init for each fight and shrunk only by removeDeadQueue. The battle ends once its
     * size drops to one or zero.
     */
    public List<Queue> aliveQueueList;
    public List<MText> mTexts;
    /**
     * Cleared at the start of every startAction and appended right after that action's attack
     * text, so defeats appear just after the hit that caused them.
     */
    private List<MText> deadMTexts;

    /**
     * Supplies speedEnergy, the progress threshold for an extra action. Must be set before
     * fight().
     */
    public BaseWord word;

    public int ci = 0;
    public int actionCount = 0;
    public boolean success = true;
    /**
     * Scratch list, reused for every ranking pass in calData.
     */
    private List<HitCode> hitCodeList;

    /**
     * After calData, holds one summary per queue followed by the whole battle log.
     */
    public List<MText> queueMTexts;

    public Fight() {
        queueList = new ArrayList<>();
        aliveQueueList = new ArrayList<>();
        mTexts = new ArrayList<>();
        deadMTexts = new ArrayList<>();
        hitCodeList = new ArrayList<>();
        queueMTexts = new ArrayList<>();
    }

    /**
     * Also strips the queue from every remaining queue's target list, so no one selects it as a
     * target again.
     */
    public void removeDeadQueue(Queue queue) {
        aliveQueueList.remove(queue);
        for (Queue q : aliveQueueList) {
            q.targetQueueList.remove(queue);
        }
    }

    public void fight() {
        aliveQueueList.clear();
        init();
        while (true) {
            // The check runs before the round counter moves, so a battle already decided at the
            // start plays no rounds.
            if (isFinish()) {
                break;
            }
            // Rounds 1 to 100 are played. Reaching a 101st round counts as exhaustion and a loss.
            if (++ci > 100) {
                over_100();
                break;
            }
            addRoundMsg();
            // Runs in the speed order set by initFightStart, and skips queues flagged dead.
            for (Queue queue : queueList) {
                if (!queue.deadFlag) {
                    queueTo(queue);
                }
                if (isFinish()) {
                    break;
                }
            }
        }

        // success may already be false from over_100. A dead myQueue also forces a loss.
        if (myQueue.deadFlag) {
            success = false;
        }

        calData();
    }

    private void calData() {
        // The win or loss banner goes into mTexts after all the round texts.
        MText finish_mText = MText.getText();
        mTexts.add(finish_mText);
        TextUtils.addColorText(finish_mText.title_builder, myQueue.queueFlag.name, myQueue.queueFlag.color.ColorInt);
        if (success) {
            TextUtils.addColorText(finish_mText.title_builder, "战斗胜利", MColor.Orange.ColorInt);
        } else {
            TextUtils.addColorText(finish_mText.title_builder, "战斗失败", MColor.red.ColorInt);
        }
        myQueue.addQueueMemberMsg(finish_mText);
        finish_mText.clearNextLn();

        // Dense ranking: after each sort, code goes up only when the value changes, so equal
        // values share a rank. For example, sorted hurts 50, 50, 30 get ranks 1, 1, 2. Because
        // data starts at 0, a leading value of 0 keeps rank 0.
        int code, data;
        for (Queue _queue : queueList) {
            hitCodeList.clear();
            // Queue totals are reset before being summed again from each pet's hitCode.
            _queue.queueHitCode.clear();
            for (FightPet fightPet : _queue.fightPetList) {
                _queue.queueHitCode.all_hurt = _queue.queueHitCode.all_hurt + fightPet.hitCode.hurt;
                _queue.queueHitCode.all_beHurt = _queue.queueHitCode.all_beHurt + fightPet.hitCode.beHurt;
                _queue.queueHitCode.all_huiBlood = _queue.queueHitCode.all_huiBlood + fightPet.hitCode.huiBlood;
                hitCodeList.add(fightPet.hitCode);
            }

            // HitCode.flag is static and picks the field the sort compares, so it must be set
            // right before each sort: 1 for hurt, 2 for beHurt, 3 for huiBlood.
            HitCode.flag = 1;
            Collections.sort(hitCodeList);
            code = 0;
            data = 0;
            for (int i = 1; i <= hitCodeList.size(); i++) {
                HitCode _hitCode = hitCodeList.get(i - 1);
                if (data != _hitCode.hurt) {
                    code++;
                    data = _hitCode.hurt;
                }
                _hitCode.hurt_sort_queue = code;
            }

            HitCode.flag = 2;
            Collections.sort(hitCodeList);
            code = 0;
            data = 0;
            for (int i = 1; i <= hitCodeList.size(); i++) {
                HitCode _hitCode = hitCodeList.get(i - 1);
                if (data != _hitCode.beHurt) {
                    code++;
                    data = _hitCode.beHurt;
                }
                _hitCode.beHurt_sort_queue = code;
            }

            HitCode.flag = 3;
            Collections.sort(hitCodeList);
            code = 0;
            data = 0;
            for (int i = 1; i <= hitCodeList.size(); i++) {
                HitCode _hitCode = hitCodeList.get(i - 1);
                if (data != _hitCode.huiBlood) {
                    code++;
                    data = _hitCode.huiBlood;
                }
                _hitCode.huiBlood_sort_queue = code;
            }
        }

        // Queue.flag works the same way. Here flag 3 goes with all_beHurt and flag 2 with
        // all_huiBlood.
        Queue.flag = 1;
        Collections.sort(queueList);
        code = 0;
        data = 0;
        for (int i = 1; i <= queueList.size(); i++) {
            Queue _queue = queueList.get(i - 1);
            if (data != _queue.queueHitCode.all_hurt) {
                code++;
                data = _queue.queueHitCode.all_hurt;
            }
            _queue.queueHitCode.hurt_sort = code;
        }

        Queue.flag = 3;
        Collections.sort(queueList);
        code = 0;
        data = 0;
        for (int i = 1; i <= queueList.size(); i++) {
            Queue _queue = queueList.get(i - 1);
            if (data != _queue.queueHitCode.all_beHurt) {
                code++;
                data = _queue.queueHitCode.all_beHurt;
            }
            _queue.queueHitCode.beHurt_sort = code;
        }

        Queue.flag = 2;
        Collections.sort(queueList);
        code = 0;
        data = 0;
        for (int i = 1; i <= queueList.size(); i++) {
            Queue _queue = queueList.get(i - 1);
            if (data != _queue.queueHitCode.all_huiBlood) {
                code++;
                data = _queue.queueHitCode.all_huiBlood;
            }
            _queue.queueHitCode.huiBlood_sort = code;
        }

        // Second pass: ranks every pet from all queues together and stores the results in the
        // *_sort_all fields.
        hitCodeList.clear();
        int exp = 0;
        int hard = 0;
        for (Queue _queue : queueList) {
            for (FightPet fightPet : _queue.fightPetList) {
                hitCodeList.add(fightPet.hitCode);
                fightPet.hitCode.fightFlag = true;
                // Rewards come only from enemy pets, and only on a win. For example, two enemies
                // with exp 30 and 20 give exp 50 and hard 2, and each of myQueue's pets receives
                // the full 50 and 2.
                if (_queue != myQueue && success) {
                    exp += fightPet.hitCode.exp;
                    hard++;
                }
            }
        }
        HitCode.flag = 1;
        Collections.sort(hitCodeList);
        code = 0;
        data = 0;
        for (int i = 1; i <= hitCodeList.size(); i++) {
            HitCode _hitCode = hitCodeList.get(i - 1);
            if (data != _hitCode.hurt) {
                code++;
                data = _hitCode.hurt;
            }
            _hitCode.hurt_sort_all = code;
        }

        HitCode.flag = 2;
        Collections.sort(hitCodeList);
        code = 0;
        data = 0;
        for (int i = 1; i <= hitCodeList.size(); i++) {
            HitCode _hitCode = hitCodeList.get(i - 1);
            if (data != _hitCode.beHurt) {
                code++;
                data = _hitCode.beHurt;
            }
            _hitCode.beHurt_sort_all = code;
        }

        HitCode.flag = 3;
        Collections.sort(hitCodeList);
        code = 0;
        data = 0;
        for (int i = 1; i <= hitCodeList.size(); i++) {
            HitCode _hitCode = hitCodeList.get(i - 1);
            if (data != _hitCode.huiBlood) {
                code++;
                data = _hitCode.huiBlood;
            }
            _hitCode.huiBlood_sort_all = code;
        }

        Queue.flag = 1;
        // Leaves queueList in flag-1 order for the summaries. The next init re-sorts it by speed.
        Collections.sort(queueList);
        MText mText;
        for (Queue _queue : queueList) {
            _queue.calData();

            mText = MText.getText();
            TextUtils.addColorText(mText.title_builder, _queue.queueFlag.name, _queue.queueFlag.color.ColorInt);
            mText.content_builder.append("■总输出  " + _queue.queueHitCode.all_hurt).append("\n");
            mText.content_builder.append("■总承伤  " + _queue.queueHitCode.all_beHurt).append("\n");
            mText.content_builder.append("■总恢复  " + _queue.queueHitCode.all_huiBlood);
            queueMTexts.add(mText);

            // The winning pets are saved through PetListDB right after gaining exp and effort.
            if (_queue == myQueue && success) {
                mText.content_builder.append("\n■Exp  +" + exp);
                mText.content_builder.append("\n■努力值  +" + hard);

                for (FightPet _fightPet : _queue.fightPetList) {
                    _fightPet.pet.addExp(exp);
                    _fightPet.pet.addHard(hard);
                    PetListDB.getInstance().updateData(_fightPet.pet);
                }
            }
        }

        // Puts the full battle log after the per-queue summaries.
        queueMTexts.addAll(mTexts);
    }

    private void over_100() {
        // Zeroes the life of myQueue's pets so the closing texts show them as exhausted.
        for (FightPet fightPet : myQueue.fightPetList) {
            fightPet.FightOfLife = 0;
        }
        MText mText = MText.getText();
        TextUtils.addColorText2(mText.title_builder, myQueue.queueFlag.name, "精疲力尽", myQueue.queueFlag.color.ColorInt);
        myQueue.addQueueMemberMsg(mText);
        mText.clearNextLn();
        mTexts.add(mText);
        success = false;
    }

    private boolean isFinish() {
        // Zero alive queues also counts as finished.
        return aliveQueueList.size() <= 1;
    }

    private void queueTo(Queue queue) {
        // The title repeats the queue name once per pet, in red for pets with no life left. For
        // example, three pets with one down show the name three times, one of them red.
        MText queue_text = MText.getText();
        for (FightPet _fightPet : queue.fightPetList) {
            if (_fightPet.FightOfLife > 0) {
                TextUtils.addColorText(queue_text.title_builder, queue.queueFlag.name, queue.queueFlag.color.ColorInt);
            } else {
                TextUtils.addColorText(queue_text.title_builder, queue.queueFlag.name, MColor.red.ColorInt);
            }
        }

        mTexts.add(queue_text);

        MText mText;
        for (FightPet fightPet : queue.fightPetList) {
            if (fightPet.FightOfLife <= 0) {
                continue;
            }
            // 攻击
            if (fightPet.stateData.sleep == 0) {
                startAction(fightPet,true);
                // One extra action at most per turn. For example, with speedEnergy 100 and
                // progress 130, 100 is taken off before the extra action, and the title shows 130
                // followed by the progress after it. The extra action passes false as
                // addProgressFlag.
                if (fightPet.progress >= word.speedEnergy && !isFinish()) {
                    mText = MText.getText();
                    mTexts.add(mText);
                    fightPet.addFightName(mText.title_builder);
                    mText.title_builder.append("的连击 " + fightPet.progress);
                    fightPet.progress -= word.speedEnergy;
                    startAction(fightPet,false);
                    mText.title_builder.append(" -> " + fightPet.progress);
                }
            } else {
                mText = MText.getText();
                mTexts.add(mText);
                fightPet.addFightName(mText.title_builder);
                mText.title_builder.append("处于睡眠中 （" + fightPet.stateData.sleep + ")");
            }
            // State advances after each living pet's turn, whether it slept or acted.
            fightPet.stateData.updateState();
            // Stops at once when the battle is decided, so no further pets act.
            if (isFinish()) {
                break;
            }
        }
    }

    public void addFightPetDeadMsg(FightPet fightPet) {
        // Collected in deadMTexts rather than mTexts, so startAction can place defeats after the
        // attack text.
        MText mText = MText.getText();
        fightPet.addFightName(mText.title_builder);
        mText.title_builder.append("被击败\n");
        mText.clearNextLn();
        deadMTexts.add(mText);
    }

    public void startAction(FightPet fightPet,boolean addProgressFlag) {
        // Returns before counting, so actionCount tallies only actions started while the battle
        // was open.
        if (isFinish()) {
            return;
        }
        actionCount++;
        deadMTexts.clear();
        Queue targetQueue = fightPet.myQueue.selectTargetQueue();
        if (targetQueue != null) {
            // The skill is picked before the target. If no target queue or pet is found, nothing
            // is logged, but actionCount has still gone up.
            fightPet.lastSkill = fightPet.petAtkStruct.getRandomSkill();
            FightPet _targetObj = targetQueue.selectOneToFight();
            if (_targetObj != null) {
                fightPet.atkData.startFight(_targetObj,addProgressFlag);
                mTexts.add(fightPet.atkData.mText);
                mTexts.addAll(deadMTexts);
                fightPet.mTextList.add(fightPet.atkData.mText);
            }
        }
    }

    private void addRoundMsg() {
        MText data = MText.getText();
        data.isCenter = true;
        data.title_builder.append("第" + ci + "回合");
        mTexts.add(data);
    }

    /**
     * 初始化
     */
    private void init() {
        // Hands the previous fight's texts to MText.addText before the lists are cleared. fight()
        // empties aliveQueueList before calling this.
        for (MText mText : queueMTexts) {
            MText.addText(mText);
        }
        mTexts.clear();
        queueMTexts.clear();

        ci = 0;
        actionCount = 0;
        success = true;
        for (Queue queue : queueList) {
            // Each queue gets the full queue list, and every queue starts out alive.
            queue.init(queueList);
            aliveQueueList.add(queue);
        }
        initFightStart();
    }

    /**
     * 战斗开始前的准备
     */
    private void initFightStart() {
        // Fastest average speed goes first. List.sort is stable, so queues with equal speed keep
        // their current order.
        queueList.sort((o1, o2) -> o2.averageSpeed - o1.averageSpeed);
        Queue queue;
        for (int i = 0; i < queueList.size(); i++) {
            queue = queueList.get(i);
            MText mText = MText.getText();
            mText.title_builder.append("攻击顺序:" + (i + 1));
            queue.addQueueMemberMsg(mText);
            mText.content_builder.append("平均速度：" + queue.averageSpeed);
            mTexts.add(mText);
            // Only the first queue's pets run petAtkStruct.start before the battle. Each gets a
            // fresh atkData.mText, which is logged only if start wrote content into it.
            if (i == 0) {
                for (FightPet _fightPet : queue.fightPetList) {
                    _fightPet.atkData.mText = MText.getText();
                    MText _mText = _fightPet.atkData.mText;
                    _fightPet.petAtkStruct.start(_fightPet);
                    if (_mText.content_builder.length() > 0) {
                        mTexts.add(_mText);
                        _fightPet.addFightName(_mText.title_builder);
                        _mText.title_builder.append("战斗前的准备");
                        _mText.clearNextLn();
                    }
                }
            }
        }
    }
}
