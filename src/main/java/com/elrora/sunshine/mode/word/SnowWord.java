/*
 * Defines the snow-mountain fight mode (id 5), with pet template 5001, its stat caps, five maps
 * and fifteen job skills. It also installs listener hooks that each receive a FightPet. Non-leader
 * pets lose 20 enhance at init. Before each action a pet adds a random amount to a snowflake
 * counter, code1 of the item data stored under "word5". After an attack, a counter of 66 or more
 * is spent to repeat that attack's final damage on the same target.
 */
package com.elrora.sunshine.mode.word;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.ItemData;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import java.util.ArrayList;

public class SnowWord extends BaseWord {
    @Override
    protected void init() {
        id = 5;
        name = "奇妙雪山";
        buffString="■[大雪呀]->队员伤害-20%"
                   +"\n■[滚雪球]->行动时收集5~10雪花，队长为7~15，攻击后，收集到66个雪花时，造成本次攻击一样的伤害，同时雪花数量-66";

        // Each hook reads and writes only the FightPet it is given, so every pet keeps its own
        // snowflake count.
        atkListenerAdapter = new AtkListenerAdapter(){
            @Override
            public void init(FightPet fightPet) {
                // Leaders keep full damage, and every other pet has enhance lowered by 20, which
                // matches the -20% in the buff text.
                if(!fightPet.isLeader){
                    fightPet.pet.highAttr.enhance-=20;
                    fightPet.atkData.addStringText("[大雪呀]->伤害 -20%");
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }

            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("word5");
                // The names stand as they are: up holds the lower bound and down the upper one
                // passed to getRandomInt, 7 and 15 for the leader and 5 and 10 otherwise. The log
                // repeats those ranges as literals, so both must change together.
                int up,down;
                if(fightPet.isLeader){
                    up=7;down=15;
                }else {
                    up=5;down=10;
                }
                int r= Utils.getRandomInt(up,down);
                itemData.code1+=r;
                fightPet.atkData.addStringText("[滚雪球]->雪花 +"+r+" ("+itemData.code1+") "+(fightPet.isLeader?"(7~15)":"(5~10)"));
                fightPet.atkData.mText.content_builder.append("\n");
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("word5");
                // Using >= rather than == lets any overshoot carry over: 60 plus a roll of 9 gives
                // 69, which fires and leaves 3. Each call spends 66 at most, so only one extra hit
                // lands per attack.
                if(itemData.code1>=66){
                    itemData.code1 -= 66;
                    // The extra hit reuses final_atk of the attack that just finished, and the log
                    // line below prints that same value.
                    fightPet.atkData.targetPet.defFightOfLife(fightPet.atkData.final_atk, "[滚雪球]", fightPet);
                    fightPet.atkData.addStringTargetNameStringValueText("[滚雪球]->雪花 -66("+itemData.code1+"),丢雪球啦"
                            ,"受到伤害", ""+fightPet.atkData.final_atk, fightPet.atkData.hitType.colorInt);
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        };

        petData= PetData.getPetData(5001);

        maxAtkSpeed=300;
        maxBao=100;
        maxSuck=50;
        maxMiss=40;
        maxDefEffect=70;

        speedEnergy=600;

        // Five maps, map21 through map25, belong to this mode, stored in the order they are added.
        mapEnumList=new ArrayList<>();
        mapEnumList.add(MapEnum.map21);
        mapEnumList.add(MapEnum.map22);
        mapEnumList.add(MapEnum.map23);
        mapEnumList.add(MapEnum.map24);
        mapEnumList.add(MapEnum.map25);

        // Fifteen job skills, job_401 to job_415, are looked up once here and kept in order.
        jobSkillList=new ArrayList<>();
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_401));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_402));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_403));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_404));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_405));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_406));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_407));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_408));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_409));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_410));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_411));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_412));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_413));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_414));
        jobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_415));
    }

}
