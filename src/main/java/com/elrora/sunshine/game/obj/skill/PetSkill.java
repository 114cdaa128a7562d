/*
 * Defines every pet combat skill as a constant of the nested SkillData enum and wraps one constant
 * in a PetSkill that the fight code can hold like any other BaseSkill. Each constant pairs an id,
 * display text, a SkillType, a pos value and one AtkListenerAdapter; the fight code reaches the
 * effect through that listener's hooks. Attack skills override useSkillPre to add a percentage to
 * self.atkData.skill_mul before damage is worked out, and some also override useSkillAfter to act
 * on the result. Buff skills override useSkillBuff to hand timed states or healing to living
 * teammates. All hooks write their battle-log lines into self.atkData, and per-pet counters live
 * in self.petAtkStruct rather than in the listener.
 */
package com.elrora.sunshine.game.obj.skill;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.ItemData;
import com.elrora.sunshine.game.fight.StateData;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.game.value.Element;

/**
 * A BaseSkill view of one SkillData constant; the enum constant stays reachable through skillData
 * for its id and pos.
 */
public class PetSkill extends BaseSkill {

    public final SkillData skillData;

    /**
     * Copies the enum's type, text and listener into the BaseSkill fields, so every PetSkill built
     * from the same constant shares one listener instance; that is why listeners keep per-use
     * counts in the pet's petAtkStruct and not in themselves.
     */
    public PetSkill(SkillData skillData) {
        this.skillData = skillData;
        this.skillType = skillData.skillType;
        this.name = skillData.name;
        this.des = skillData.des;
        this.listener = skillData.listener;
    }

    /**
     * Joins the type's name and the numeric id with a comma; for physical_1 this gives the
     * physical type's name followed by ",1".
     */
    @Override
    public String getId() {
        return skillType.name + "," + skillData.id;
    }

    /**
     * Ids fall into three ranges by type: physical 1–13, magical 1001–1013, buff 2001–2006. The
     * pos values given here run from 15 to 40.
     */
    public enum SkillData {

        /**
         * skill_mul is added to, never assigned, so each hook stacks its percentage on whatever
         * the attack already holds; 140 here stands for the 140% in the description.
         */
        physical_1(1, "增伤拳法", "对敌人造成140%点物理伤害，攻击比自身攻击高的敌人时，攻击力提升2%(提升的攻击力不会少于1点攻击力)", SkillType.physical, 30, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 140;
                // The bonus only applies when the summed wu and fa of this pet are below the
                // target's summed wu and fa; a tie gives no bonus.
                if (self.pet.attr.wu + self.pet.attr.fa < self.atkData.targetPet.pet.attr.wu + self.atkData.targetPet.pet.attr.fa) {
                    // Each 2% gain is truncated and then raised to at least 1: wu 40 gives 0.8,
                    // cast to 0, raised to 1, while wu 250 gives 5. The gain goes straight into
                    // pet.attr, so it stays after this attack and later uses grow from the raised
                    // value.
                    int add_wu = (int) (self.pet.attr.wu * 0.02);
                    if (add_wu < 1) {
                        add_wu = 1;
                    }
                    int add_fa = (int) (self.pet.attr.fa * 0.02);
                    if (add_fa < 1) {
                        add_fa = 1;
                    }
                    self.pet.attr.wu += add_wu;
                    self.pet.attr.fa += add_fa;
                    self.atkData.addStringText("[增伤拳法]->攻击 +2%");
                    self.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        physical_2(2, "快拳", "对敌人造成130%点物理伤害，前3次使用本技能时，技能伤害额外暂时+20%", SkillType.physical, 35, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 130;
                // The counter under the key "physical_2" counts boosted uses for this pet. The
                // first three uses push code1 from 0 to 3 and get 130+20 = 150; from the fourth
                // use on, only 130 is added.
                ItemData itemData = self.petAtkStruct.getData("physical_2");
                if (itemData.code1 < 3) {
                    itemData.code1++;
                    self.atkData.skill_mul += 20;
                    self.atkData.addStringText("[快拳]->技能伤害暂时提升 +20%");
                    self.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        physical_3(3, "终结拳", "对敌人造成130%点物理伤害，敌人生命值低于10%时会被斩杀", SkillType.physical, 30, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 130;
            }

            // The execute check runs after the hit, so the target's life already reflects this
            // attack's damage.
            @Override
            public void useSkillAfter(FightPet self, PetSkill skill) {
                if (self.atkData.targetPet.lifeIsLess(10)) {
                    // Passing the target's whole remaining FightOfLife as the damage takes it to
                    // zero.
                    self.atkData.targetPet.defFightOfLife(self.atkData.targetPet.FightOfLife, "[终结拳]", self);
                    self.atkData.addStringTargetNameStringText("[终结拳]->", "生命值<10%，被斩杀了");
                    self.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        physical_4(4, "忘我猛攻", "自身生命值大于50%时损失2%的生命值，对敌人造成160%点物理伤害，自身生命值小于50%时，对敌人造成140%点物理伤害", SkillType.physical, 28, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                // The 160% branch needs lifeIsMore(50) and the self-damage is only taken there; at
                // or below that mark the skill adds 140% and costs nothing.
                if (self.lifeIsMore(50)) {
                    self.atkData.skill_mul += 160;
                    // The cost is 2% of the pet's life attribute, floored to at least 1: life 30
                    // gives 0.6, cast to 0, so 1 is lost; life 500 loses 10.
                    int blood = (int) (self.pet.attr.life * 0.02);
                    blood = blood >= 1 ? blood : 1;
                    self.defFightOfLife(blood, "[忘我猛攻]", self);
                    self.atkData.addStringNameStringValueText("[忘我猛攻]->", "损失了生命值", "" + blood, TextUtils.SelfBlood);
                    self.atkData.mText.content_builder.append("\n");
                } else {
                    self.atkData.skill_mul += 140;
                }
            }
        }),
        physical_5(5, "嗜血爪击", "对敌人造成120%点物理伤害，吸收20%的血量伤害", SkillType.physical, 35, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
            }

            // Runs after damage so final_atk holds this attack's result; the heal is 20% of it
            // with no minimum, so final_atk 55 heals 11 and final_atk 4 heals 0.
            @Override
            public void useSkillAfter(FightPet self, PetSkill skill) {
                int blood = (int) (self.atkData.final_atk * 0.2);
                self.addFightOfLife(blood, "[嗜血爪击]", self);
                self.atkData.addStringValueText("[嗜血爪击]->吸收了生命值", "" + blood, TextUtils.ReBlood);
                self.atkData.mText.content_builder.append("\n");
            }
        }),
        physical_6(6, "破甲爪击", "暂时提升30%破甲率,对敌人造成120%点物理伤害", SkillType.physical, 30, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // The +30 goes on the per-attack highAttr in atkData for both defence-piercing
                // fields, not on pet.attr, which is why the log calls it temporary.
                self.atkData.highAttr.wuDef_thr_per += 30;
                self.atkData.highAttr.faDef_thr_per += 30;
                self.atkData.addStringText("[破甲爪击]->破甲率暂时 +30%");
                self.atkData.mText.content_builder.append("\n");
            }
        }),
        physical_7(7, "致命撕裂", "暂时提升50%暴击率,对敌人造成95%点物理伤害", SkillType.physical, 40, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 95;
                // Like the pierce bonus, bao is raised on atkData.highAttr, so the +50 applies to
                // this attack only.
                self.atkData.highAttr.bao += 50;
                self.atkData.addStringText("[致命撕裂]->暴击率暂时 +50%");
                self.atkData.mText.content_builder.append("\n");
            }
        }),
        physical_8(8, "朴素爪击", "对敌人造成130%点物理伤害", SkillType.physical, 40, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 130;
            }
        }),
        physical_9(9, "火焰拳", "提升10%火元素,对敌人造成120%点物理伤害(元素类型为火时必定触发元素伤害)", SkillType.physical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // The gain is 10% of the current huo value truncated, so huo below 10 gains
                // nothing and huo 45 gains 4. The added value is written into pet.element and
                // stays for later uses.
                int element = (int) (self.pet.element.huo * 0.1);
                self.pet.element.huo += element;
                self.atkData.addStringText("[火焰拳]->火元素 +" + element + "(" + self.pet.element.huo + ")");
                self.atkData.mText.content_builder.append("\n");
                // elementFlag is only set to true when the pet's own elementType matches;
                // otherwise it is left as it was, not cleared.
                if (self.pet.element.elementType == Element.ElementType.huo) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        physical_10(10, "旋风腿", "提升10%风元素,对敌人造成120%点物理伤害(元素类型为风时必定触发元素伤害)", SkillType.physical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same pattern on the fen field: truncated 10% gain kept in pet.element, and the
                // flag is set only on a matching elementType.
                int element = (int) (self.pet.element.fen * 0.1);
                self.pet.element.fen += element;
                self.atkData.addStringText("[旋风腿]->呼呼呼~，风元素 +" + element + "(" + self.pet.element.fen + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.fen) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        physical_11(11, "大海坠", "提升10%水元素,对敌人造成120%点物理伤害(元素类型为水时必定触发元素伤害)", SkillType.physical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same pattern on the shui field; shui 25 gains 2 and the log shows the new total
                // of 27.
                int element = (int) (self.pet.element.shui * 0.1);
                self.pet.element.shui += element;
                self.atkData.addStringText("[大海坠]->水元素 +" + element + "(" + self.pet.element.shui + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.shui) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        physical_12(12, "闪电鞭", "提升10%电元素,对敌人造成120%点物理伤害(元素类型为电时必定触发元素伤害)", SkillType.physical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same pattern on the dian field, with the flag set only when elementType is dian.
                int element = (int) (self.pet.element.dian * 0.1);
                self.pet.element.dian += element;
                self.atkData.addStringText("[闪电鞭]->电元素 +" + element + "(" + self.pet.element.dian + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.dian) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        physical_13(13, "神圣拳", "提升10%神圣,对敌人造成120%点物理伤害", SkillType.physical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Raises stateData.holy by a truncated 10% of itself, so holy under 10 stays
                // unchanged; holy 30 becomes 33.
                int holy = (int) (self.stateData.holy * 0.1);
                self.stateData.holy += holy;
                self.atkData.addStringText("[神圣拳]->神圣 +" + holy + "(" + self.stateData.holy + ")");
                self.atkData.mText.content_builder.append("\n");
            }
        }),

        magical_1(1001, "幸运之术", "造成130+(随机性0~30)%的法术伤害", SkillType.magical, 30, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                // The random bonus is added on top of 130; a roll of 17 makes the skill add 147.
                int add = Utils.getRandomInt(0, 30);
                self.atkData.skill_mul += add + 130;
                // Writes straight to content_builder instead of an addString helper, so the number
                // goes into the log as plain text.
                self.atkData.mText.content_builder.append("[幸运之术]->本次随机技能伤害是 ").append("" + add).append(" %");
                self.atkData.mText.content_builder.append("\n");
            }
        }),
        magical_2(1002, "聚魔之术", "对敌人造成140%的法术伤害，同时提升1.5%法术攻击", SkillType.magical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 140;
                // The counter under "magical_2" caps the attack gain at six uses per pet; the 140%
                // is still added on every use.
                ItemData itemData = self.petAtkStruct.getData("magical_2");
                if (itemData.code1 < 6) {
                    itemData.code1++;
                    // 1.5% of fa, truncated and raised to at least 1: fa 50 gives 0.75, so 1 is
                    // added; fa 400 gives 6. Like physical_1, the gain goes into pet.attr and
                    // carries over.
                    int fa = (int) (self.pet.attr.fa * 0.015);
                    fa = fa >= 1 ? fa : 1;
                    self.pet.attr.fa += fa;
                    self.atkData.addStringText("[聚魔之术]->法术攻击 +" + fa);
                    self.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        magical_3(1003, "快攻之术", "对敌人造成(180-5*攻击次数)%的法术伤害，最低技能伤害>=100%", SkillType.magical, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                // The multiplier drops by 5 for each attack already counted in hitCode.atkNum and
                // is floored at 100: atkNum 4 gives 160, and any atkNum above 16 gives 100.
                int skill_mul = 180 - self.hitCode.atkNum * 5;
                self.atkData.skill_mul += skill_mul >= 100 ? skill_mul : 100;
            }
        }),
        magical_4(1004, "超级法术", "对敌人造成160%的法术伤害", SkillType.magical, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 160;
            }
        }),
        magical_5(1005, "迎虚法术", "对敌人造成130%的法术伤害,敌人生命低于50%时额外+30%技能伤害", SkillType.magical, 30, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 130;
                // The extra 30 is decided before the hit, from the target's life as it stands at
                // that moment.
                if (self.atkData.targetPet.lifeIsLess(50)) {
                    self.atkData.mText.content_builder.append("[迎虚法术]->敌人生命低于50%，技能伤害额外 +30%\n");
                    self.atkData.skill_mul += 30;
                }
            }
        }),
        magical_6(1006, "朴素之术", "对敌人造成130%点法术伤害", SkillType.magical, 40, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 130;
            }
        }),
        magical_7(1007, "终极之术", "对敌人造成180%点法术伤害", SkillType.magical, 17, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 180;
            }
        }),
        magical_8(1008, "破甲法术", "暂时提升30%破甲率,对敌人造成120%点法术伤害", SkillType.magical, 30, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                // Same temporary pierce bonus as physical_6, logged through the name-string helper
                // instead.
                self.atkData.skill_mul += 120;
                self.atkData.highAttr.wuDef_thr_per += 30;
                self.atkData.highAttr.faDef_thr_per += 30;
                self.atkData.addStringNameStringText("[破甲法术]->", "破甲率暂时 +30%");
                self.atkData.mText.content_builder.append("\n");
            }
        }),
        magical_9(1009, "火球术", "提升10%火元素,对敌人造成120%点法术伤害(元素类型为火时必定触发元素伤害)", SkillType.magical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same element pattern as physical_9, on the huo field of the caster's
                // pet.element.
                int element = (int) (self.pet.element.huo * 0.1);
                self.pet.element.huo += element;
                self.atkData.addStringText("[火球术]->火元素 +" + element + "(" + self.pet.element.huo + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.huo) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        magical_10(1010, "大风术", "提升10%风元素,对敌人造成120%点法术伤害(元素类型为风时必定触发元素伤害)", SkillType.magical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same element pattern as physical_10, on the fen field.
                int element = (int) (self.pet.element.fen * 0.1);
                self.pet.element.fen += element;
                self.atkData.addStringText("[大风术]->呼呼呼~，风元素 +" + element + "(" + self.pet.element.fen + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.fen) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        magical_11(1011, "水球术", "提升10%水元素,对敌人造成120%点法术伤害(元素类型为水时必定触发元素伤害)", SkillType.magical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same element pattern as physical_11, on the shui field.
                int element = (int) (self.pet.element.shui * 0.1);
                self.pet.element.shui += element;
                self.atkData.addStringText("[水球术]->水元素 +" + element + "(" + self.pet.element.shui + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.shui) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        magical_12(1012, "打雷术", "提升10%电元素,对敌人造成120%点法术伤害(元素类型为电时必定触发元素伤害)", SkillType.magical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same element pattern as physical_12, on the dian field.
                int element = (int) (self.pet.element.dian * 0.1);
                self.pet.element.dian += element;
                self.atkData.addStringText("[打雷术]->电元素 +" + element + "(" + self.pet.element.dian + ")");
                self.atkData.mText.content_builder.append("\n");
                if (self.pet.element.elementType == Element.ElementType.dian) {
                    self.atkData.elementFlag = true;
                }
            }
        }),
        magical_13(1013, "神圣之术", "提升10%神圣,对敌人造成120%点法术伤害", SkillType.magical, 25, new AtkListenerAdapter() {
            @Override
            public void useSkillPre(FightPet self, PetSkill skill) {
                self.atkData.skill_mul += 120;
                // Same holy gain as physical_13, on the caster's stateData.
                int holy = (int) (self.stateData.holy * 0.1);
                self.stateData.holy += holy;
                self.atkData.addStringText("[神圣之术]->神圣 +" + holy + "(" + self.stateData.holy + ")");
                self.atkData.mText.content_builder.append("\n");
            }
        }),

        buff_1(2001, "助攻之术", "提升全队30%的伤害，持续3回合", SkillType.buff, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillBuff(FightPet self, PetSkill skill) {
                for (FightPet _fightPet : self.myQueue.fightPetList) {
                    if (_fightPet.FightOfLife > 0) {
                        // The value 30 and length 3 go to addState; the log then shows the time
                        // held by the returned state item, which addState decides.
                        StateData.StateItem stateItem = _fightPet.stateData.addState("[助攻之术]", StateData.StateType.enhance, 30, 3);
                        self.atkData.addStringMemberNameStringText("[助攻之术]->", _fightPet.pet.name, "获得 3 回合伤害+" + "30%(" + stateItem.time + ")");
                        self.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }),
        buff_2(2002, "速攻之术", "提升全队30%的攻速，持续3回合", SkillType.buff, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillBuff(FightPet self, PetSkill skill) {
                for (FightPet _fightPet : self.myQueue.fightPetList) {
                    if (_fightPet.FightOfLife > 0) {
                        // Same team loop as buff_1, adding a speedUp state of 30 for 3 rounds to
                        // each living member.
                        StateData.StateItem stateItem = _fightPet.stateData.addState("[速攻之术]", StateData.StateType.speedUp, 30, 3);
                        self.atkData.addStringMemberNameStringText("[速攻之术]->", _fightPet.pet.name, "获得 3 回合攻速+" + "30%(" + stateItem.time + ")");
                        self.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }),
        buff_3(2003, "狂暴之术", "提升全队20%的暴击，持续3回合", SkillType.buff, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillBuff(FightPet self, PetSkill skill) {
                for (FightPet _fightPet : self.myQueue.fightPetList) {
                    if (_fightPet.FightOfLife > 0) {
                        // Same team loop, adding a bao state of 20 for 3 rounds.
                        StateData.StateItem stateItem = _fightPet.stateData.addState("[狂暴之术]", StateData.StateType.bao, 20, 3);
                        self.atkData.addStringMemberNameStringText("[狂暴之术]->", _fightPet.pet.name, "获得 3 回合暴击+" + "20%(" + stateItem.time + ")");
                        self.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }),
        buff_4(2004, "抵抗之术", "提升全队20%的减伤，持续3回合", SkillType.buff, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillBuff(FightPet self, PetSkill skill) {
                for (FightPet _fightPet : self.myQueue.fightPetList) {
                    if (_fightPet.FightOfLife > 0) {
                        // Same team loop, adding a defEffect state of 20 for 3 rounds.
                        StateData.StateItem stateItem = _fightPet.stateData.addState("[抵抗之术]", StateData.StateType.defEffect, 20, 3);
                        self.atkData.addStringMemberNameStringText("[抵抗之术]->", _fightPet.pet.name, "获得 3 回合减伤+" + "20%(" + stateItem.time + ")");
                        self.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }),
        buff_5(2005, "闪避之术", "提升全队20%的闪避，持续3回合", SkillType.buff, 20, new AtkListenerAdapter() {
            @Override
            public void useSkillBuff(FightPet self, PetSkill skill) {
                for (FightPet _fightPet : self.myQueue.fightPetList) {
                    if (_fightPet.FightOfLife > 0) {
                        // Same team loop, adding a miss state of 20 for 3 rounds.
                        StateData.StateItem stateItem = _fightPet.stateData.addState("[闪避之术]", StateData.StateType.miss, 20, 3);
                        self.atkData.addStringMemberNameStringText("[闪避之术]->", _fightPet.pet.name, "获得 3 回合闪避+" + "20%(" + stateItem.time + ")");
                        self.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }),
        buff_6(2006, "治疗之术", "恢复全队伍6%的生命值", SkillType.buff, 15, new AtkListenerAdapter() {
            @Override
            public void useSkillBuff(FightPet self, PetSkill skill) {
                for (FightPet _fightPet : self.myQueue.fightPetList) {
                    if (_fightPet.FightOfLife > 0) {
                        // The heal is 6% of the caster's life attribute, not each member's, and is
                        // truncated with no minimum: caster life 500 heals every living member for
                        // 30, while life under 17 heals 0.
                        int blood = (int) (self.pet.attr.life * 0.06);
                        _fightPet.addFightOfLife(blood, "[治疗之术]", self);
                        self.atkData.addStringMemberNameStringValueText("[治疗之术]->", _fightPet.pet.name, "恢复了生命值", "" + blood, TextUtils.ReBlood);
                        self.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        });

        public int id;
        public String name, des;
        public SkillType skillType;
        public int pos;
        public AtkListenerAdapter listener;   //技能使用动作监听器

        /**
         * The description parameter is named Des and stored in des; every argument is stored as
         * given with no checks.
         */
        SkillData(int id, String name, String Des, SkillType skillType, int pos, AtkListenerAdapter listener) {
            this.id = id;
            this.name = name;
            this.des = Des;
            this.skillType = skillType;
            this.pos = pos;
            this.listener = listener;
        }
    }

}
