/*
 * Configures the mountain valley world: its limits, five map layers, thirteen job skills and one
 * fight hook. After an attack, beAtkAfter finishes off the attack's target if it is still alive
 * and lifeIsLess(15) holds.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;

public class MountainWord extends BaseWord {
    @Override
    protected void init() {
        this.id = 2;
        this.name = "霞道山谷";
        this.buffString = "■[亡魂山谷]->被攻击后，生命低于15%会被斩杀\n";
        atkListenerAdapter = new AtkListenerAdapter() {
            @Override
            public void beAtkAfter(FightPet fightPet) {
                // The life check skips a target already at 0, so a dead target is not struck again
                // or logged.
                if (fightPet.atkData.targetPet.FightOfLife > 0 &&
                        fightPet.atkData.targetPet.lifeIsLess(15)) {
                    // The damage equals the target's whole current FightOfLife, and the source
                    // passed is null rather than an attacker.
                    fightPet.atkData.targetPet.defFightOfLife(fightPet.atkData.targetPet.FightOfLife,
                            "[亡魂山谷]", null);
                    // The log line goes into the acting pet's atkData and names its target.
                    fightPet.atkData.addStringTargetNameStringText("[亡魂山谷]->", "被斩杀");
                    fightPet.atkData.mText.content_builder.append("\n");
                }

            }
        };
        this.petData = PetData.getPetData(2001);

        this.maxAtkSpeed = 250;
        this.maxBao = 100;
        this.maxSuck = 80;
        this.maxMiss = 50;
        this.maxDefEffect = 70;
        this.speedEnergy = 550;

        mapEnumList = new ArrayList<>();
        // Layer 1 of this world is map6 and layer 5 is map10, because TitleHelper counts from this
        // list.
        mapEnumList.add(MapEnum.map6);
        mapEnumList.add(MapEnum.map7);
        mapEnumList.add(MapEnum.map8);
        mapEnumList.add(MapEnum.map9);
        mapEnumList.add(MapEnum.map10);

        jobSkillList = new ArrayList<>();
        // This list is the source for getJobSkill's weighted draw.
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_101));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_102));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_103));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_104));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_105));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_106));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_107));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_108));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_109));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_110));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_111));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_112));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_113));
    }


}
