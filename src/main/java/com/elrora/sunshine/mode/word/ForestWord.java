/*
 * Configures the starting forest world: its limits, five map layers, fourteen job skills and one
 * fight hook. The dead hook may revive a leader once with 30% of its max life. No petData is set,
 * so it stays null.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.ItemData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;

public class ForestWord extends BaseWord {

    @Override
    protected void init() {
        this.id = 1;
        this.name = "初始之森";
        this.buffString = "■[森林祝福]->队长死亡时有50%几率复活同时恢复30%生命值";
        atkListenerAdapter = new AtkListenerAdapter() {
            @Override
            public void dead(FightPet fightPet) {
                // Acts only when the pet's FightOfLife is exactly 0 at this hook.
                if (fightPet.FightOfLife == 0) {
                    ItemData itemData = fightPet.petAtkStruct.getData("word1");
                    // Only the leader can revive, only while the flag is still 0, and at 50%.
                    if (fightPet.isLeader && itemData.code1 == 0 && Utils.possible(50)) {
                        // Set before healing, so this pet's "word1" entry blocks any later revive.
                        itemData.code1 = 1;
                        // Truncated to int: max life 1000 gives 300, and max life 333 gives 99.
                        int life = (int) (fightPet.pet.attr.life * 0.3);
                        fightPet.addFightOfLife(life, "[森林祝福]", fightPet);
                        // Appends the revive line with the healed amount to the pet's attack log
                        // text, followed by a newline.
                        fightPet.atkData.addStringNameStringValueText("[森林祝福]->",
                                "复活了，恢复了生命值", ""+life,
                                TextUtils.ReBlood);
                        fightPet.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        };

        // TitleHelper shows these limits in its panel when this world is selected.
        this.maxAtkSpeed = 200;
        this.maxBao = 100;
        this.maxSuck = 100;
        this.maxHit = 120;
        this.maxMiss = 50;
        this.maxDefEffect = 80;
        this.speedEnergy = 500;

        mapEnumList = new ArrayList<>();
        // Order here sets the layer numbers: map1 is layer 1 in the layer menu.
        mapEnumList.add(MapEnum.map1);
        mapEnumList.add(MapEnum.map2);
        mapEnumList.add(MapEnum.map3);
        mapEnumList.add(MapEnum.map4);
        mapEnumList.add(MapEnum.map5);


        jobSkillList = new ArrayList<>();
        // Drawn later through getJobSkill, weighted by each skill's pos.
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_1));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_2));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_3));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_4));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_5));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_6));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_7));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_8));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_9));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_10));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_11));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_12));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_13));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_14));

    }


}
