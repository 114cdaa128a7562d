/*
 * Defines the data shared by every fight world and holds the list of all worlds. Each subclass
 * fills its fields in init, which the constructor runs. getJobSkill draws one of the world's job
 * skills at random, weighted by each skill's pos value.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWord {
    public static List<BaseWord> wordList;
    public int id;
    public String name;
    public String buffString;
    public List<JobSkill> jobSkillList;
    public List<MapEnum> mapEnumList;
    public PetData petData = null;
    public int maxAtkSpeed;
    public int maxBao;          //暴击
    public int maxSuck;         //吸血
    public int maxHit;          //命中
    public int maxMiss;         //闪避
    public int maxDefEffect;    //减伤
    public int speedEnergy;
    public AtkListenerAdapter atkListenerAdapter;
    private int sum_pos = 0;

    public BaseWord() {
        this.init();
    }

    protected abstract void init();

    public static void initData() {
        wordList = new ArrayList<>();
        wordList.add(new ForestWord());
        wordList.add(new MountainWord());
        wordList.add(new DesertWord());
        wordList.add(new OceanWord());
        wordList.add(new SnowWord());
        wordList.add(new SummerWord());
    }

    public JobSkill getJobSkill() {
        // The weight total is cached on first use, so later changes to jobSkillList are not
        // counted. With weights 2, 3 and 5 the total is 10, and r = 4 passes 2, then stops at 5
        // and picks the second skill.
        if (sum_pos == 0) {
            for (JobSkill _skill : jobSkillList) {
                sum_pos += _skill.skillData.pos;
            }
        }
        int r = (int) (Math.random() * sum_pos);
        int temp = 0;
        for (JobSkill _skill : jobSkillList) {
            temp += _skill.skillData.pos;
            if (r < temp) {
                return _skill;
            }
        }
        // Reached when the total is 0, for example with an empty list, because r is then 0 and
        // never below temp.
        return null;

    }


}
