/*
 * Configures the ocean world: its limits, five map layers, fourteen job skills and two fight
 * hooks. The init hook raises the water value of pets whose element type is shui. The bao hook
 * lowers the attack's enhance by 35 when the pet's baoshang is at least 0.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.value.Element;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;

public class OceanWord extends BaseWord {

    @Override
    protected void init() {
        this.id = 4;
        this.name = "无尽海洋";
        this.buffString = "■[水水水]->元素属性为水时，水元素+50%\n■[大海大海]->宠物造成暴击时，如果暴击伤害>=200%，伤害暂时-35%";
        atkListenerAdapter = new AtkListenerAdapter() {
            @Override
            public void init(FightPet fightPet) {
                // Only pets of element type shui gain, and other pets' shui values stay unchanged.
                if (fightPet.pet.element.elementType == Element.ElementType.shui) {
                    // Scaled by 1.5 and truncated: 45 becomes 67, and 10 becomes 15.
                    fightPet.pet.element.shui = (int) (fightPet.pet.element.shui * 1.5);
                    // The note is written to the pet's atkData text with a newline after it.
                    fightPet.atkData.addStringText("[水水水]->水元素 +50%");
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }

            @Override
            public void bao(FightPet fightPet) {
                if (fightPet.pet.highAttr.baoshang >= 0) {
                    // The cut goes on the attack's atkData.highAttr, not on the pet's own
                    // highAttr.
                    fightPet.atkData.highAttr.enhance -= 35;
                    fightPet.atkData.addStringText("[大海大海]->造成暴击时伤害 -35%");
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        };
        this.petData = PetData.getPetData(4001);
        this.maxAtkSpeed = 300;
        this.maxBao = 50;
        this.maxSuck = 100;
        this.maxMiss = 50;
        this.maxDefEffect = 50;
        this.speedEnergy = 600;

        mapEnumList = new ArrayList<>();
        // Order here sets layers 1 to 5 in TitleHelper's layer menu.
        mapEnumList.add(MapEnum.map16);
        mapEnumList.add(MapEnum.map17);
        mapEnumList.add(MapEnum.map18);
        mapEnumList.add(MapEnum.map19);
        mapEnumList.add(MapEnum.map20);

        jobSkillList = new ArrayList<>();
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_301));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_302));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_303));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_304));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_305));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_306));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_307));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_308));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_309));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_310));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_311));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_312));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_313));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_314));
    }




}
