/*
 * Collects one pet's fight statistics: damage dealt, taken and healed, per-source breakdowns,
 * action and hit counts, ranks, exp, and the report text blocks built from them. clear must run
 * before the first addHurt, because only clear creates maxHurt. compareTo sorts by the stat chosen
 * in the static flag, which all instances share, so the flag has to be set before each sort.
 */
package com.elrora.sunshine.game.fight;

import java.util.ArrayList;
import java.util.List;

//记录伤害
public class HitCode implements Comparable{
    public int hurt = 0;                                    //伤害
    public int beHurt = 0;                                  //受伤
    public int huiBlood = 0;                                //治疗
    public int kill = 0;                                    //击杀数量
    /**
     * Null until clear runs.
     */
    public KeyCode maxHurt;                                 //最大伤害
    public int averHurt = 0;                                //平均伤害
    public int actionNum = 0;                               //行动次数

    public int atkNum = 0;                                  //攻击次数
    public int skillNum = 0;                                //技能次数
    public int hitNum = 0;                                  //命中次数
    public int baoNum = 0;                                  //暴击次数
    public int doubleNum = 0;                               //连击次数

    public int beAtkNum = 0;                                //被击次数
    public int beMissNum = 0;                               //被击躲过的次数

    /**
     * These ranks are filled in outside this class and only read when the report is built.
     */
    public int hurt_sort_all = 0;                           //排序
    public int beHurt_sort_all = 0;                         //排序
    public int huiBlood_sort_all = 0;                       //排序

    public int hurt_sort_queue = 0;                         //排序
    public int beHurt_sort_queue = 0;                       //排序
    public int huiBlood_sort_queue = 0;                     //排序


    public int exp = 0;                                     //江湖经验
    public boolean fightFlag;                               //是否参与

    /**
     * Pooled blocks held until clear hands them back to MText.
     */
    public List<MText> mTexts;

    public List<KeyCode> atkKeyCodeList;	               //单项攻击统计
    public List<KeyCode> huiBloodKeyCodeList;               //单项治疗统计

    public HitCode(){
        this.mTexts = new ArrayList<>();
        this.atkKeyCodeList = new ArrayList<>();
        this.huiBloodKeyCodeList = new ArrayList<>();
    }

    /**
     * 增加伤害
     * @param pos
     * @param key
     */
    public void addHurt(int pos,String key) {
        // Strict comparison, so on a tie the first source keeps the record. Hits of 120 then 120
        // leave the name of the first.
        if(this.maxHurt.value < pos){
            this.maxHurt.name = key;
            this.maxHurt.value = pos;
        }
        this.hurt += pos;
        // Merges by source name with a linear search; a new name is appended, so the list keeps
        // the order in which sources first appeared.
        for(KeyCode keyCode : this.atkKeyCodeList){
            if(keyCode.name.equals(key)){
                keyCode.value += pos;
                return;
            }
        }
        KeyCode keyCode = new KeyCode(key,pos);
        this.atkKeyCodeList.add(keyCode);
    }

    /**
     * Same merge as addHurt, but with no maximum tracked.
     */
    public void addHuiBlood(int pos,String key) {
        this.huiBlood += pos;
        for(KeyCode keyCode : this.huiBloodKeyCodeList){
            if(keyCode.name.equals(key)){
                keyCode.value += pos;
                return;
            }
        }
        KeyCode keyCode = new KeyCode(key,pos);
        this.huiBloodKeyCodeList.add(keyCode);
    }

    public void addBeHurt(int pos){
        // Zero or negative values are ignored.
        if(pos > 0) this.beHurt += pos;
    }

    /**
     * 清数据
     */
    public void clear(){
        // The blocks go back to the pool before the list is emptied; otherwise they would not be
        // reused.
        for(MText mText : this.mTexts) MText.addText(mText);

        this.fightFlag = false;
        this.mTexts.clear();
        this.atkKeyCodeList.clear();
        this.huiBloodKeyCodeList.clear();
        this.hurt = 0;
        this.beHurt = 0;
        this.huiBlood = 0;
        this.kill = 0;
        // A fresh zero record, so the first positive hit replaces it.
        this.maxHurt = new KeyCode("[空]",0);
        this.actionNum = 0;
        this.atkNum = 0;
        this.skillNum = 0;
        this.hitNum = 0;
        this.baoNum = 0;
        this.doubleNum = 0;

        this.beAtkNum = 0;
        this.beMissNum = 0;

        this.hurt_sort_all = 0;
        this.beHurt_sort_all = 0;
        this.huiBlood_sort_all = 0;

        this.hurt_sort_queue = 0;
        this.beHurt_sort_queue = 0;
        this.huiBlood_sort_queue = 0;

        this.exp = 0;
    }

    /**
     * An inner class, so each KeyCode belongs to a HitCode instance.
     */
    public class KeyCode{
        public int value;
        public String  name;

        public KeyCode(String _name,int _value){
            this.name = _name;
            this.value = _value;
        }
    }

    /**
     * Any other value makes every pair compare equal.
     */
    public static int flag;    //1只输出伤害     2输出承伤     3输出治疗
    @Override
    public int compareTo(Object o) {
        HitCode _hitCode = (HitCode) o;
        switch (flag){
            case 1:
                // Reversed subtraction sorts the largest value first.
                return _hitCode.hurt - this.hurt;
            case 2:
                return _hitCode.beHurt - this.beHurt;
            case 3:
                return _hitCode.huiBlood - this.huiBlood;
        }
        return 0;
    }
}
