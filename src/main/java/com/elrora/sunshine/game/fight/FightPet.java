/*
 * Wraps one pet for a single fight, holding its remaining HP, its HitCode counters, its
 * PetAtkStruct skill and event state, and the queue it fights in. updateData must run before each
 * fight: it resets counters, text and state, rebuilds the skill data from the refreshed pet, and
 * hooks the world's listener adapter onto the pet. Healing and damage go through addFightOfLife
 * and defFightOfLife, which keep HP within zero and max life and credit the other pet's HitCode.
 * When HP reaches zero they fire the dead hooks, check whether the whole queue is down, and report
 * the death to the shared static fight. addHitCodeMsg then turns the finished counters into report
 * text blocks, using the queue totals for percentages.
 */
package com.elrora.sunshine.game.fight;

import android.text.SpannableStringBuilder;

import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.skill.PetSkill;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FightPet implements Cloneable{
    public Pet pet;
    public HitCode hitCode;
    public PetSkill lastSkill;
    /**
     * Shared by every FightPet, so it must be set before updateData or any death, since both
     * dereference it.
     */
    public static Fight fight;
    public boolean isLeader = false;
    public Queue myQueue;
    public List<MText> mTextList;
    public DeadCall deadCall;
    public PetAtkStruct petAtkStruct;

    public AtkData atkData;
    public StateData stateData;

    public int FightOfLife;         //战斗中剩余HP
    /**
     * lifeIsMore and lifeIsLess compare against this when pos is 50, instead of computing
     * attr.life * 50 * 0.01.
     */
    public int lifeOfHalf;          //一半生命值
    public int FightOfAtkSpeed;     //攻击速度
    public int FightOfEnergy;       //能量值
    public int progress = 0;        //进度
    public IUpdate iUpdate;

    public FightPet (Pet _pet){
        this.pet = _pet;
        mTextList = new ArrayList<>();
        this.stateData = new StateData();
        this.hitCode = new HitCode();
        this.atkData = new AtkData(this);
        this.petAtkStruct = new PetAtkStruct(this);
        // Runs after this pet hits 0 HP. It stops as soon as any queue member still has HP; only
        // when all are at 0 does it flag the queue dead and ask fight to drop it. It needs myQueue
        // to be set.
        this.deadCall = new DeadCall() {
            @Override
            public void update() {
                for(FightPet _fightPet : myQueue.fightPetList){
                    if(_fightPet.FightOfLife > 0) return;
                }
                myQueue.deadFlag = true;
                fight.removeDeadQueue(myQueue);
            }
        };
    }

    /**
     * A null pet only resets progress and clears the reference; counters and text from the
     * previous fight are left as they were.
     */
    public void updateData(Pet pet){
        this.progress = 0;
        this.pet = pet;
        if(this.pet == null) return;

        // The pet is refreshed first because atkData and PetAtkStruct.init read its fields, such
        // as skillList and flagData.
        this.pet.update();
        this.mTextList.clear();
        this.hitCode.clear();
        // Set after hitCode.clear, which zeroes exp; a level 10 pet starts at 12.
        this.hitCode.exp = this.pet.lv + 2;
        this.stateData.clear();

        this.atkData.updateData(this);
        this.petAtkStruct.updateData(this);

        if(fight.word.atkListenerAdapter != null){
            // The adapter is appended to the pet's listener list, so PetAtkStruct's relay loops
            // call it along with the pet's own listeners.
            this.pet.atkListenerList.add(fight.word.atkListenerAdapter);
        }
    }

    /**
     * 加战斗中剩余生命值
     * @param life      增加的值
     * @param key       治疗来源名称
     * @param fightPet  加血方
     */
    public void addFightOfLife(int life, String key, FightPet fightPet){
        if(life > 0){
            // The heal is cut so HP never passes max life: with max 1000, HP 950 and a heal of
            // 100, it adds 50. The healer, not this pet, is credited with the clamped amount.
            if(this.FightOfLife + life > this.pet.attr.life) life = this.pet.attr.life - this.FightOfLife;
            this.FightOfLife += life;
            //治疗
            fightPet.hitCode.addHuiBlood(life,key);
        }
    }

    /**
     * 减战斗中剩余生命值
     * @param hurt      危害值  正数
     * @param key       伤害来源名称
     * @param targetObj 伤害方
     */
    public void defFightOfLife(int hurt, String key,FightPet targetObj){
        if(hurt > 0){
            // A pet already at 0 takes no damage and no counters change.
            if(this.FightOfLife == 0) return;
            //不能危害0 当生命值少于危害时 直接减少所有生命
            if(this.FightOfLife <= hurt) hurt = this.FightOfLife;
            this.FightOfLife -= hurt;

            //伤害
            if(targetObj != null && targetObj != this) targetObj.hitCode.addHurt(hurt,key);

            //承伤
            this.hitCode.addBeHurt(hurt);

            // The dead listeners may give back HP. If they do, relieve listeners run, and the
            // second check below skips the kill credit, the queue check and the death message.
            if(this.FightOfLife == 0){
                //宣布死亡
                petAtkStruct.dead(this);
                if(this.FightOfLife > 0) petAtkStruct.relieve(this);
            }
            if(this.FightOfLife == 0){
                // A kill is credited only to another pet; self-damage or a null source counts no
                // kill.
                if(targetObj != null && targetObj != this) targetObj.hitCode.kill++;

                // The queue-wipe check runs before the death is queued on fight.
                this.deadCall.update();
                //入队
                fight.addFightPetDeadMsg(this);
            }
        }
    }

    /**
     * 当前HP是否高于参数HP
     * @param pos   参数
     * @return      true 高于，false低于
     */
    public boolean lifeIsMore(int pos){
        // pos is a percent of max life, compared strictly. With life 2000 and pos 30, the
        // threshold is 600.0 and HP 600 returns false; equal HP is false in lifeIsLess as well.
        if(pos == 50){
            if(this.FightOfLife > this.lifeOfHalf)  return true;
        }else {
            if(this.FightOfLife > this.pet.attr.life * pos * 0.01) return true;
        }
        return false;
    }

    /**
     * 当前HP是否低于参数HP
     * @param pos       参数
     * @return      true 低于，false高于
     */
    public boolean lifeIsLess(int pos){
        if(pos == 50){
            if(this.FightOfLife < this.lifeOfHalf)  return true;
        }else {
            if(this.FightOfLife < this.pet.attr.life * pos * 0.01) return true;
        }
        return false;
    }

    public interface DeadCall{
        void update();
    }

    public interface IUpdate{
        void onUpdateHitCode();
    }

    public void addHitCodeMsg(){
        // Integer division: hurt 1000 over 3 attacks gives 333, and no attacks gives 0.
        this.hitCode.averHurt = this.hitCode.atkNum == 0 ? 0 : this.hitCode.hurt / this.hitCode.atkNum;
        // Five pooled blocks (name, damage, taken, healing, other) go into hitCode.mTexts, so
        // hitCode.clear returns them to the pool.
        MText mText = MText.getText();
        this.hitCode.mTexts.add(mText);
        addFightName(mText.title_builder);

        mText = MText.getText();
        this.hitCode.mTexts.add(mText);
        TextUtils.addRectFTag(mText.title_builder,"伤害", MColor.red.ColorInt);
        mText.title_builder.append("  ").append(this.hitCode.hurt + " (");
        // Share of the queue's damage as a percent: 250 of 1000 gives 250 / 10.0 = 25. A zero
        // total prints "0.0" instead of dividing by zero.
        mText.title_builder.append(this.myQueue.queueHitCode.all_hurt == 0 ? "0.0" : Utils.num2minStr(this.hitCode.hurt / (this.myQueue.queueHitCode.all_hurt * 0.01))).append("%) ");
        mText.content_builder.append("■全部  " + this.hitCode.hurt_sort_all).append("\n");
        mText.content_builder.append("■队伍  " + this.hitCode.hurt_sort_queue).append("\n");
        for(HitCode.KeyCode keyCode : this.hitCode.atkKeyCodeList){
            mText.content_builder.append("■").append(keyCode.name + "  " + keyCode.value + "\n");
        }
        // Drops the newline left by the last detail line.
        mText.clearNextLn();


        mText = MText.getText();
        this.hitCode.mTexts.add(mText);
        TextUtils.addRectFTag(mText.title_builder,"承伤", MColor.black.ColorInt);
        mText.title_builder.append("  ").append(this.hitCode.beHurt + " (");
        mText.title_builder.append(this.myQueue.queueHitCode.all_beHurt == 0 ? "0.0" : Utils.num2minStr(this.hitCode.beHurt / (this.myQueue.queueHitCode.all_beHurt * 0.01))).append("%) ");
        mText.content_builder.append("■全部  " + this.hitCode.beHurt_sort_all).append("\n");
        mText.content_builder.append("■队伍  " + this.hitCode.beHurt_sort_queue).append("\n");
        mText.clearNextLn();

        mText = MText.getText();
        this.hitCode.mTexts.add(mText);
        TextUtils.addRectFTag(mText.title_builder,"治疗", MColor.GREEN.ColorInt);
        mText.title_builder.append("  ").append(this.hitCode.huiBlood + " (");
        mText.title_builder.append(this.myQueue.queueHitCode.all_huiBlood == 0 ? "0.0" : Utils.num2minStr(this.hitCode.huiBlood / (this.myQueue.queueHitCode.all_huiBlood * 0.01))).append("%) ");
        // Rank and per-source lines are shown only when the queue healed at all.
        if(this.myQueue.queueHitCode.all_huiBlood > 0){
            mText.content_builder.append("■全部  " + this.hitCode.huiBlood_sort_all).append("\n");
            mText.content_builder.append("■队伍  " + this.hitCode.huiBlood_sort_queue).append("\n");
            for(HitCode.KeyCode keyCode : this.hitCode.huiBloodKeyCodeList){
                mText.content_builder.append("■").append(keyCode.name + "  " + keyCode.value + "\n");
            }
        }
        mText.clearNextLn();

        mText = MText.getText();
        TextUtils.addRectFTag(mText.title_builder,"其他", MColor.orange.ColorInt);
        mText.title_builder.append(" ");
        this.hitCode.mTexts.add(mText);
        mText.content_builder.append("■最大伤害  " + this.hitCode.maxHurt.value + "  " + this.hitCode.maxHurt.name).append("\n");
        mText.content_builder.append("■击杀数量  " + this.hitCode.kill).append("\n");
        mText.content_builder.append("■平均伤害  " + this.hitCode.averHurt).append("\n");
        mText.content_builder.append("■行动次数  " + this.hitCode.actionNum).append("\n");
        mText.content_builder.append("■攻击次数  " + this.hitCode.atkNum).append("\n");
        mText.content_builder.append("■技能次数  " + this.hitCode.skillNum).append("\n");
        // Hit rate is hitNum per attack: 8 of 10 gives 80%; with no attacks the rate is left
        // blank.
        mText.content_builder.append("■命中次数  " + this.hitCode.hitNum).append("  ").append(this.hitCode.atkNum > 0 ? Utils.num2minStr(this.hitCode.hitNum / (this.hitCode.atkNum * 0.01)) + "%":"") .append("\n");
        mText.content_builder.append("■暴击次数  " + this.hitCode.baoNum).append("  ").append(this.hitCode.atkNum > 0 ? Utils.num2minStr(this.hitCode.baoNum / (this.hitCode.atkNum * 0.01)) + "%":"") .append("\n");
        mText.content_builder.append("■连击次数  " + this.hitCode.doubleNum).append("\n");
        mText.content_builder.append("■被击次数  " + this.hitCode.beAtkNum).append("\n");
        // The dodge rate is based on times attacked, not on own attacks.
        mText.content_builder.append("■被击闪避  " + this.hitCode.beMissNum).append(" ").append(this.hitCode.beAtkNum > 0 ? Utils.num2minStr(this.hitCode.beMissNum / (this.hitCode.beAtkNum * 0.01)) + "%":"") .append("\n");
        mText.clearNextLn();
    }

    /**
     * 加宠物信息
     * @param mText
     */
    public void addFightMsg(MText mText){
        // Adds the level, then the coloured name, then a space and a line break.
        mText.content_builder.append("Lv" + this.pet.lv);
        addFightName(mText.content_builder);
        mText.content_builder.append(" \n");
    }

    /**
     * 加队伍加彩名字
     * @param builder
     */
    public void addFightName(SpannableStringBuilder builder){
        // The leader gets a "G" before the queue flag name, and the text is coloured with the
        // queue's colour.
        TextUtils.addColorText(builder,(isLeader ? "G"+this.myQueue.queueFlag.name : this.myQueue.queueFlag.name) + pet.name, this.myQueue.queueFlag.color.ColorInt);
    }


}
