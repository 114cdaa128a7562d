/*
 * Configures the desert world: its limits, five map layers, eleven job skills and two fight hooks.
 * The init hook subtracts 50 from each pet's atkSpeed. Before a pet acts, the actionPre hook may
 * heal all living members of that pet's team, at most twice per pet.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.ItemData;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;

public class DesertWord extends BaseWord {
    @Override
    protected void init() {
        this.id = 3;
        this.name = "无人沙漠";
        this.buffString = "■[热浪沙漠]->宠物攻速-50%\n■[沙漠绿洲]->宠物行动时有1%几率发现大绿洲，全队恢复15%的生命值，5%几率发现大绿洲，全队恢复8%的生命值，每只宠物最多发现2次";

        atkListenerAdapter = new AtkListenerAdapter() {
            @Override
            public void init(FightPet fightPet) {
                fightPet.pet.highAttr.atkSpeed -= 50;
                fightPet.atkData.addStringNameStringText("[热浪沙漠]->", "攻速-50%\n");
            }

            @Override
            public void actionPre(FightPet fightPet) {
                // The counter lives in the pet's own "word3" entry, so each pet has its own limit
                // of two finds.
                ItemData itemData = fightPet.petAtkStruct.getData("word3");
                if (itemData.code1 < 2) {
                    // Roll from 0 to 999: below 10 (1 in 100) heals 15%, 10 to 59 (5 in 100) heals
                    // 8%, and the rest heals nothing.
                    int add = (int) (Math.random() * 1000);
                    if (add < 10) {
                        add = 15;
                        fightPet.atkData.addStringNameStringText("", "发现大绿洲\n");
                    } else if (add < 60) {
                        add = 8;
                        fightPet.atkData.addStringNameStringText("", "发现小绿洲\n");
                    } else {
                        add = 0;
                    }
                    if (add > 0) {
                        // Counted once per find, however many team members are healed.
                        itemData.code1++;
                        for (FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            // Members at 0 life are skipped, so a find does not revive anyone.
                            if (_fightPet.FightOfLife > 0) {
                                // Heals a share of max life, truncated: life 1234 at 8% gives 98.
                                int blood = (int) (_fightPet.pet.attr.life * add * 0.01);
                                _fightPet.addFightOfLife(blood, "[沙漠绿洲]", fightPet);
                                fightPet.atkData.addStringMemberNameStringValueText("[沙漠绿洲]->",
                                        _fightPet.pet.name, "恢复了生命值", ""+blood,
                                        TextUtils.ReBlood);
                                fightPet.atkData.mText.content_builder.append("\n");
                            }
                        }
                    }
                }
            }

        };
        this.petData = PetData.getPetData(3001);

        this.maxAtkSpeed = 150;
        this.maxBao = 50;
        this.maxSuck = 100;
        this.maxMiss = 40;
        this.maxDefEffect = 70;
        this.speedEnergy = 400;

        mapEnumList = new ArrayList<>();
        // List order sets the layer numbers shown in TitleHelper, so map11 is layer 1.
        mapEnumList.add(MapEnum.map11);
        mapEnumList.add(MapEnum.map12);
        mapEnumList.add(MapEnum.map13);
        mapEnumList.add(MapEnum.map14);
        mapEnumList.add(MapEnum.map15);

        jobSkillList = new ArrayList<>();
        // These skills are drawn by getJobSkill with weights taken from each skill's pos.
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_201));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_202));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_203));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_204));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_205));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_206));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_207));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_208));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_209));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_210));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_211));
    }


}
