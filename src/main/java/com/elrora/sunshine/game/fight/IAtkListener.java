/*
 * Fight event hooks, each called with the pet involved at a step of an attack, action, skill use
 * or the pet's life; PetAtkStruct implements it to pass events on to each pet's listeners.
 */
package com.elrora.sunshine.game.fight;

import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.skill.PetSkill;

interface IAtkListener {
    void atkPre(FightPet fightPet);             //攻击前
    void atkAfter(FightPet fightPet);           //攻击后
    void actionPre(FightPet fightPet);          //行动前
    void actionAfter(FightPet fightPet);        //行动后
    void beAtkPre(FightPet fightPet);           //被攻击前
    void beAtkAfter(FightPet fightPet);         //被攻击后
    void start(FightPet fightPet);              //战斗开始（整场）
    void init(FightPet fightPet);               //战斗开始 每回合初始化
    void miss(FightPet fightPet);               //闪避
    void bao(FightPet fightPet);                //暴击
    void dead(FightPet fightPet);               //死亡
    void relieve(FightPet fightPet);            //解除死亡
    void atkSuck(FightPet fightPet, int hurt);           //攻击吸血
    void useSkillPre(FightPet fightPet, PetSkill PetSkill);         //释放技能前
    void useSkillAfter(FightPet fightPet,PetSkill PetSkill);        //释放技能后
    void useSkillBuff(FightPet fightPet,PetSkill PetSkill);         //释放技能后所有BUFF技能
    void leader(FightPet fightPet);             //队长
    void atkSpeed(FightPet fightPet);           //攻速
    /**
     * Unlike the other hooks, the doSelf pair takes the Pet itself rather than its fight wrapper.
     */
    void doSelf(Pet pet);
    void doSelfAfter(Pet pet);
}
