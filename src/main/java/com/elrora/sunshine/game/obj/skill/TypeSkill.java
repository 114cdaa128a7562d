/*
 * Defines the fixed set of attribute skills as enum constants, each with an id, name, description
 * and its own AtkListenerAdapter. Each doSelf adds a flat amount to one field of the pet's strBase
 * or highAttr. A TypeSkill wraps one constant and copies its name, description and listener, so
 * every TypeSkill built from the same constant shares that listener object.
 */
package com.elrora.sunshine.game.obj.skill;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.obj.pet.Pet;

/**
 * Fixed attribute skills: each raises the pet's own stats in doSelf.
 */
public class TypeSkill extends BaseSkill {

    /**
     * Kept so getId can read the constant's id; being final, an instance's id never changes.
     */
    public final SkillData skillData;

    /**
     * The type is set here rather than passed in, so getId always uses the type's display name as
     * its prefix.
     */
    public TypeSkill(SkillData skillData) {
        skillType = SkillType.type;
        this.skillData = skillData;
        name = skillData.name;
        des = skillData.des;
        listener = skillData.listener;
    }

    @Override
    public String getId() {
        // For type_7 this gives the type's display name, a comma and 7; the ids 1 to 12 are all
        // distinct, so each constant has its own id.
        return skillType.name + "," + skillData.id;
    }

    public enum SkillData {
        /**
         * Each doSelf adds to its field with no cap, so running the same skill twice on one pet
         * doubles the bonus. type_1 to type_3 change strBase; the rest change highAttr.
         */
        type_1(1, "体魄", "■生命 +10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.strBase.strLife += 10;
            }
        }),
        type_2(2, "锋锐", "■物攻、法攻 +10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.strBase.strAtk += 10;
            }
        }),
        type_3(3, "坚韧", "■物防、法防 +10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.strBase.strDef += 10;
            }
        }),
        type_4(4, "迅捷", "■速度 +20", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.speed += 20;
            }
        }),
        type_5(5, "会心", "■暴击 +3%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.bao += 3;
            }
        }),
        type_6(6, "狂暴", "■暴伤 +10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.baoshang += 10;
            }
        }),
        type_7(7, "精准", "■命中 +3%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.hit += 3;
            }
        }),
        type_8(8, "灵巧", "■闪避 +3%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.miss += 3;
            }
        }),
        type_9(9, "疾攻", "■攻速 +10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.atkSpeed += 10;
            }
        }),
        type_10(10, "嗜血", "■吸血 +3%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.suck += 3;
            }
        }),
        type_11(11, "破甲", "■物理穿透 +5%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.wuDef_thr_per += 5;
            }
        }),
        type_12(12, "破法", "■法术穿透 +5%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.faDef_thr_per += 5;
            }
        });

        public int id;
        public String name, des;
        public AtkListenerAdapter listener;

        /**
         * Each listener is created once with its constant, when the enum class is initialised.
         */
        SkillData(int id, String name, String des, AtkListenerAdapter listener) {
            this.id = id;
            this.name = name;
            this.des = des;
            this.listener = listener;
        }
    }
}
