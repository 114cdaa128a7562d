/*
 * Defines the summer-city fight mode (id 6), with pet template 6001, its stat caps, five maps and
 * fourteen job skills. It installs a single start hook. That hook gives the FightPet it receives a
 * random 5~10 sunshine, added to whatever the pet's state already holds. The gain is logged
 * together with the new total.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;

public class SummerWord extends BaseWord {

    @Override
    protected void init() {
        id = 6;
        name = "夏之城";
        buffString="■[好热呀]战斗开始时，队伍获得5~10阳光";

        // Only start is overridden, so this mode has no per-action or after-attack effect and
        // treats leaders and members alike.
        atkListenerAdapter = new AtkListenerAdapter(){
            @Override
            public void start(FightPet fightPet) {
                // The log prints the same 5~10 bounds as literals, so changing this range also
                // means changing the text below.
                int i= Utils.getRandomInt(5,10);
                // Sunshine is added, not set: a pet holding 3 that rolls 7 ends with 10, and the
                // log shows (10).
                fightPet.stateData.sunShine+=i;
                fightPet.atkData.addStringMemberNameStringText("[好热呀]->",fightPet.pet.name,"获得阳光 +"+i+" ("+fightPet.stateData.sunShine+")(5~10)\n");
            }
        };

        petData= PetData.getPetData(6001);

        maxAtkSpeed=400;
        maxBao=100;
        maxSuck=100;
        maxMiss=80;
        maxDefEffect=80;

        speedEnergy=600;

        // Maps map26 through map30 are stored in the order they are added.
        mapEnumList=new ArrayList<>();
        mapEnumList.add(MapEnum.map26);
        mapEnumList.add(MapEnum.map27);
        mapEnumList.add(MapEnum.map28);
        mapEnumList.add(MapEnum.map29);
        mapEnumList.add(MapEnum.map30);

        // Fourteen job skills, job_501 to job_514, one fewer than the snow mode's list.
        jobSkillList=new ArrayList<>();
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_501));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_502));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_503));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_504));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_505));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_506));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_507));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_508));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_509));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_510));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_511));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_512));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_513));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_514));
    }
}
