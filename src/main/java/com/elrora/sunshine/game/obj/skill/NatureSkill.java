/*
 * Defines the catalogue of nature skills for pets and the skill object that wraps one catalogue
 * entry. Each SkillData constant pairs a group id, a display name, a description, a draw weight
 * and an AtkListenerAdapter whose overridden hooks carry the battle effect. Each group has one
 * base entry with weight 0 and variants _A to _E with positive weights. Most variants raise one of
 * the pet's isPlus1 to isPlus5 flags in doSelf, and the base entry's hooks branch on those flags,
 * so a variant mostly changes behaviour through its base. Per-fight counters live in ItemData
 * entries fetched by string key from fightPet.petAtkStruct, and several entries are shared between
 * a base and its variants. NatureSkill.init on a base entry gathers that group's variants so that
 * getRandom can draw one by weight.
 */
package com.elrora.sunshine.game.obj.skill;

import com.elrora.sunshine.game.fight.AtkData;
import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.ItemData;
import com.elrora.sunshine.game.fight.StateData;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill object backed by one SkillData constant. When the constant is a base entry, it also holds
 * the sibling variants that getRandom draws from.
 */
@SuppressWarnings("unused")
public class NatureSkill extends BaseSkill {

    /**
     * Catalogue of every nature skill. Constants with the same id form one group: the base entry
     * (pos 0) carries the main hooks, and each _A to _E entry raises one isPlus flag that the base
     * hooks test, sometimes adding hooks of its own. The flags are plain Pet fields and are not
     * tied to a group, so whatever listener reads them sees whichever variant set them. Effects
     * meet only through the shared FightPet, Pet, StateData and ItemData objects.
     */
    public enum SkillData {
        //<editor-fold desc="各个技能">
        s1(1, "天生强攻",
                "■每3次攻击伤害暂时+50%，同时获得攻击力+7%(最多+70%)\n", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void atkPre(final FightPet fightPet) {
                        // Attack numbers divisible by 3 trigger the bonus, or divisible by 2 once
                        // s1_C has set isPlus3. With 3, attacks 3, 6 and 9 trigger; with 2, every
                        // even-numbered attack does.
                        if(fightPet.hitCode.atkNum % (fightPet.pet.isPlus3? 2:3) == 0) {
                            // The damage bonus goes into atkData.highAttr rather than the pet's
                            // own highAttr. It is 66 with s1_D (isPlus4) and 50 otherwise.
                            fightPet.atkData.highAttr.enhance += (fightPet.pet.isPlus4?66:50);
                            // The s1 entry's code1 holds the total attack percent that this skill
                            // has already granted in the fight.
                            ItemData data = fightPet.petAtkStruct.getData("s1");
                            fightPet.atkData.addStringText("[天生强攻]->伤害暂时 +" + (fightPet.pet.isPlus4?66:50) + "%");
                            // The cap is checked before adding, and the steps divide the caps
                            // exactly. At 7 per trigger, the count reaches 63, adds the last 7 and
                            // stops at 70 after ten triggers; at 10 per trigger it stops at 100.
                            if(data.code1 < (fightPet.pet.isPlus4?100:70)) {
                                // This bonus goes into pet.attr through addAtkPercent, not into
                                // atkData like the damage bonus above.
                                fightPet.pet.attr.addAtkPercent(fightPet.pet.isPlus4?10:7);
                                data.code1 += (fightPet.pet.isPlus4?10:7);
                                // Appends to the same log text that was opened for the damage
                                // bonus, with the running total in brackets.
                                fightPet.atkData.mText.content_builder.append("，同时攻击力 +").append("" + (fightPet.pet.isPlus4?10:7)).append("%(").append("" + data.code1).append("%)\n");
                            }
                            // s1_E (isPlus5) adds crit rate to atkData only when the damage bonus
                            // fires, because it sits inside the same atkNum test.
                            if(fightPet.pet.isPlus5) {
                                fightPet.atkData.highAttr.bao += 35;
                                fightPet.atkData.addStringText("[天生强攻_E]->暴击率暂时 +35%\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1 and adds its own leader hook. The speed and crit bonus lands in the pet's
         * highAttr, not in atkData.
         */
        s1_A(1, "天生强攻_A",
                "■如果自己是队长，自身攻速+50%，暴击率+15%\n", 50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                    @Override
                    public void leader(final FightPet fightPet) {
                        // Only a holder flagged as leader gains anything here; a holder who is not
                        // the leader gets no bonus from this hook.
                        if(fightPet.isLeader) {
                            fightPet.pet.highAttr.atkSpeed += 50;
                            fightPet.pet.highAttr.bao += 15;
                            fightPet.atkData.addStringNameStringText("[天生强攻_A]->", "作为队长攻速 +50%，暴击率 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus2 and, at init, buffs every non-leader member of the holder's own queue,
         * but only when the holder is the leader. The leader itself gets nothing from this hook.
         */
        s1_B(1, "天生强攻_B",
                "■如果自己是队长，队员攻速+30%，暴击率+8%\n", 50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }
                    @Override
                    public void init(final FightPet fightPet) {
                        if(fightPet.isLeader) {
                            // myQueue.fightPetList is the holder's own team. Members are not
                            // filtered by remaining life here.
                            for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                                if(!_fightPet.isLeader) {
                                    _fightPet.pet.highAttr.atkSpeed += 30;
                                    _fightPet.pet.highAttr.bao += 8;
                                    fightPet.atkData.addStringMemberNameStringText("[天生强攻_B]->", _fightPet.pet.name, "攻速+30%，暴击率+8%\n");
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus3, which the s1 atkPre reads so that the bonus triggers every 2nd
         * attack instead of every 3rd.
         */
        s1_C(1, "天生强攻_C",
                "■每2次攻击将暂时提升伤害\n", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus4. s1 then uses 66 damage, 10% attack per trigger and a 100% cap
         * instead of 50, 7 and 70.
         */
        s1_D(1, "天生强攻_D",
                "■攻击伤害暂时+66%，同时获得攻击力+10%(最多+100%)\n", 50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5. s1 then adds 35 crit rate to atkData whenever its damage bonus
         * fires.
         */
        s1_E(1, "天生强攻_E",
                "■攻击伤害暂时提升时，暴击几率暂时提升+35%\n", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 2. After each action it hands sunShine to every member of the holder's
         * team, the holder included.
         */
        s2(2, "慢反射的光",
                "■每次行动后会给全队伍队员(包括自己)1~4阳光，宠物行动时，如果自身生命值低于50%，会消耗4~12阳光恢复等额百分比生命值\n", 0,
                new AtkListenerAdapter() {

                    @Override
                    public void actionAfter(FightPet fightPet) {
                        // Extra sunshine per member: 2 when s2_C is present and the holder is
                        // below 50% life, otherwise 0.
                        int add = 0;
                        if(fightPet.pet.isPlus3 && fightPet.lifeIsLess(50)) {
                            add = 2;
                            fightPet.atkData.addStringNameStringText("[慢反射的光_C]->", "生命低于50%，给队伍的阳光额外 +2");
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                        // The s2_E entry's code1 counts every sunshine handout in the fight. The
                        // s2_D start hook shares this counter, so the every-third doubling keeps
                        // its rhythm across actions.
                        ItemData itemData = fightPet.petAtkStruct.getData("s2_E");
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            // The counter rises before the test. With four members and a fresh
                            // count, the third member is doubled, then the sixth handout, which is
                            // the second member of the next action.
                            itemData.code1++;
                            // Utils.getRandomInt(1, 4) plus the s2_C bonus. The log shows the
                            // range as 1+add to 4+add.
                            int n = Utils.getRandomInt(1, 4) + add;
                            _fightPet.stateData.sunShine += n;
                            // The doubling check reads the holder's isPlus5, not the recipient's,
                            // and adds the same n a second time.
                            if(fightPet.pet.isPlus5 && itemData.code1 % 3 == 0) {
                                _fightPet.stateData.sunShine += n;
                                fightPet.atkData.addStringMemberNameStringText("[慢反射的光]->", _fightPet.pet.name,
                                        "获得阳光 +" + n + "x2 (" + _fightPet.stateData.sunShine + ")("
                                                + (1+add) + "~" + (4+add) + ")");
                            }
                            else {
                                fightPet.atkData.addStringMemberNameStringText("[慢反射的光]->", _fightPet.pet.name,
                                        "获得阳光 +" + n + " (" + _fightPet.stateData.sunShine + ")("
                                                + (1+add) + "~" + (4+add) + ")");
                            }
                            // Ends this member's log entry in both branches.
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1 and, at init, sets sunShineAtkSpeed on the stateData of every member of
         * the holder's queue.
         */
        s2_A(2, "慢反射的光_A",
                "■行动时，每个阳光会提升自身2%的攻速(最多提升+100%)",30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void init(final FightPet fightPet) {
                        // Every member gets the flag, not only the holder.
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            _fightPet.stateData.sunShineAtkSpeed = true;
                        }
                        fightPet.atkData.addStringText("[慢反射的光_A]->每个阳光+2%的攻速(最多+100%)\n");
                    }
                }
        ),
        /**
         * Same pattern as s2_A: raises isPlus2 and, at init, sets sunShineEnhance on every
         * member's stateData.
         */
        s2_B(2, "慢反射的光_B",
                "■攻击时，每个阳光会提升自身1%的伤害(最多提升+50%)",30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void init(final FightPet fightPet) {
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            _fightPet.stateData.sunShineEnhance = true;
                        }
                        fightPet.atkData.addStringText("[慢反射的光_B]->每个阳光+1%伤害(最多+50%)\n");
                    }
                }
        ),
        /**
         * Only raises isPlus3. The s2 actionAfter reads it to add 2 to every member's handout
         * while the holder is below 50% life.
         */
        s2_C(2, "慢反射的光_C",
                "■行动时，自身生命低于50%，给予的阳光额外+2", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Raises isPlus4 and adds a start hook that hands each team member 6 to 16 sunshine.
         */
        s2_D(2, "慢反射的光_D",
                "■战斗开始时给与全队伍队员6~16阳光", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }

                    @Override
                    public void start(FightPet fightPet) {
                        // Shares the s2_E counter with the s2 actionAfter, so handouts at start
                        // count toward the every-third doubling.
                        ItemData itemData = fightPet.petAtkStruct.getData("s2_E");
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            itemData.code1++;
                            // Example: with s2_E, a roll of 9 for the third counted member gives
                            // that member 18.
                            int n = Utils.getRandomInt(6, 16);
                            _fightPet.stateData.sunShine += n;
                            if(fightPet.pet.isPlus5 && itemData.code1 % 3 == 0) {
                                _fightPet.stateData.sunShine += n;
                                fightPet.atkData.addStringMemberNameStringText("[慢反射的光_D]->", _fightPet.pet.name, "获得阳光 +" + n + "x2 (" + _fightPet.stateData.sunShine + ")(6~16)");
                            }
                            else {
                                fightPet.atkData.addStringMemberNameStringText("[慢反射的光_D]->", _fightPet.pet.name, "获得阳光 +" + n + " (" + _fightPet.stateData.sunShine + ")(6~16)");
                            }
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus5, which doubles every third sunshine handout counted on the s2_E
         * entry.
         */
        s2_E(2, "慢反射的光_E",
                "■如果被给予阳光对象的次序为3的倍数，给予的阳光翻倍", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 3. Before each action it rolls a blessing for every member of the holder's
         * team, with s3_B and s3_E adding side effects.
         */
        s3(3, "幸运祝福",
                "■行动时为全队伍祝福，每个队员有50%几率获得持续2回合的35%攻速/30%伤害/50%暴击伤害/20%减伤\n", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void actionPre(final FightPet fightPet) {
                        // pos is reassigned for each member below, so this initial 50 is only a
                        // default.
                        int pos = 50;
                        // The s3 entry's code1 counts s3_B attack grants (cap 20). The s3_E
                        // entry's code1 counts blessing targets and its code2 counts s3_E life
                        // grants (cap 20).
                        ItemData itemData = fightPet.petAtkStruct.getData("s3");
                        ItemData itemData2 = fightPet.petAtkStruct.getData("s3_E");
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            // Every member counts toward the s3_E rhythm, whether or not its
                            // blessing roll succeeds.
                            itemData2.code1++;
                            // With s3_C the chance becomes 100 for members below 50% life. The
                            // life test is made on the member, not on the holder.
                            pos = (fightPet.pet.isPlus3 && _fightPet.lifeIsLess(50)) ? 100 : 50;
                            if(Utils.possible(pos)) {
                                // n picks one of four state types. Each case uses the larger value
                                // when the holder has s3_D (isPlus4).
                                int n = Utils.getRandomInt(1,4);
                                int time = 2;
                                // s3_A adds getRandomInt(0, 2) turns on top of the base 2.
                                if(fightPet.pet.isPlus1) time += Utils.getRandomInt(0,2);
                                switch (n) {
                                    case 1: {
                                        // The log prints both the granted time and the StateItem
                                        // time returned by addState.
                                        StateData.StateItem stateItem = _fightPet.stateData.addState("[幸运祝福_加速]", StateData.StateType.speedUp, (fightPet.pet.isPlus4?50:35), time);
                                        fightPet.atkData.addStringMemberNameStringText("[幸运祝福]->", _fightPet.pet.name, "获得 " + time + " 回合" + ((fightPet.pet.isPlus4?50:35)) + "%攻速 (" + stateItem.time + ")\n");
                                        break;
                                    }
                                    case 2: {
                                        StateData.StateItem stateItem = _fightPet.stateData.addState("[幸运祝福_伤害]", StateData.StateType.enhance, (fightPet.pet.isPlus4?45:30), time);
                                        fightPet.atkData.addStringMemberNameStringText("[幸运祝福]->", _fightPet.pet.name, "获得 " + time + " 回合" + ((fightPet.pet.isPlus4?45:30)) + "%伤害 (" + stateItem.time + ")\n");
                                        break;
                                    }
                                    case 3: {
                                        StateData.StateItem stateItem = _fightPet.stateData.addState("[幸运祝福_暴伤]", StateData.StateType.baoShang, (fightPet.pet.isPlus4?70:50), time);
                                        fightPet.atkData.addStringMemberNameStringText("[幸运祝福]->", _fightPet.pet.name, "获得 " + time + " 回合" + ((fightPet.pet.isPlus4?70:50)) + "%暴击伤害 (" + stateItem.time + ")\n");
                                        break;
                                    }
                                    case 4: {
                                        StateData.StateItem stateItem = _fightPet.stateData.addState("[幸运祝福_减伤]", StateData.StateType.defEffect, (fightPet.pet.isPlus4?30:20), time);
                                        fightPet.atkData.addStringMemberNameStringText("[幸运祝福]->", _fightPet.pet.name, "获得 " + time + " 回合" + ((fightPet.pet.isPlus4?30:20)) + "%减伤 (" + stateItem.time + ")\n");
                                        break;
                                    }
                                }
                            }
                            else if(fightPet.pet.isPlus2 && itemData.code1 < 20) {
                                // Reached only when the blessing roll fails. s3_B then gives that
                                // member 5% attack, counted on code1 up to 20 grants across the
                                // whole team and fight.
                                itemData.code1++;
                                _fightPet.pet.attr.addAtkPercent(5);
                                fightPet.atkData.addStringMemberNameStringText("[幸运祝福_B]->", _fightPet.pet.name, "本此没有获得祝福，攻击提升 +5%(" + itemData.code1 + "/20)\n");
                            }
                            // With s3_E, every third counted member gets 5% more max life, until
                            // code2 reaches 20. Example: a life of 1000 becomes 1050, and
                            // lifeOfHalf becomes 525.
                            if(fightPet.pet.isPlus5 && itemData2.code1 % 3 == 0 && itemData2.code2 < 20) {
                                itemData2.code2++;
                                // The cast truncates, so small values can gain nothing: 19 × 1.05
                                // = 19.95 stays 19.
                                _fightPet.pet.attr.life = (int)(_fightPet.pet.attr.life * 1.05);
                                // lifeOfHalf is recomputed here because it is derived from
                                // attr.life.
                                _fightPet.lifeOfHalf = (int)(_fightPet.pet.attr.life * 0.5);
                                fightPet.atkData.addStringMemberNameStringText("[幸运祝福_E]->", _fightPet.pet.name, "最大生命值提升 +5%(" + _fightPet.pet.attr.life + ")(" + itemData2.code2 + "/20)\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus1, adding 0 to 2 turns to each s3 blessing.
         */
        s3_A(3, "幸运祝福_A",
                "■祝福回合+(0~2)",50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus2, which enables the attack grant that s3 gives when a blessing roll
         * fails.
         */
        s3_B(3, "幸运祝福_B",
                "■队员没有获得祝福时提升5%的攻击力(一共最多生效20次)",30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus3, which makes the s3 blessing roll 100 for members below 50% life.
         */
        s3_C(3, "幸运祝福_C",
                "■队员生命值低于50%时队员一定获得祝福",30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus4, which switches s3 to its larger values: 50 speed, 45 damage, 70
         * crit damage and 30 def effect.
         */
        s3_D(3, "幸运祝福_D",
                "■行动时为全队伍祝福，每个队员有50%几率获得持续2回合的50%攻速/45%伤害/70%暴击伤害/30%减伤", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5, which gives every third counted member 5% max life, up to 20 times.
         */
        s3_E(3, "幸运祝福_E",
                "■如果被祝福对象的次序为3的倍数，提升5%的最大生命值(一共最多生效20次)", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 4. It forces hit and crit on a fixed attack rhythm and heals the holder on
         * every crit.
         */
        s4(4, "狂暴之心",
                "■每3次攻击必定命中且暴击\n" +
                        "■暴击时自身恢复此次30%的伤害血量\n", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void atkPre(final FightPet fightPet) {
                        // Triggers on every 3rd attack number, or every 2nd with s4_D (isPlus4).
                        if(fightPet.hitCode.atkNum % (fightPet.pet.isPlus4?2:3) == 0) {
                            // must_bao is a counter on flagData and is incremented rather than
                            // set. The 999 hit is added to atkData.
                            fightPet.pet.flagData.must_bao++;
                            fightPet.atkData.highAttr.hit += 999;
                            fightPet.atkData.addStringText("[狂暴之心]->此次攻击必定命中且暴击\n");
                        }
                    }

                    @Override
                    public void atkAfter(final FightPet fightPet) {
                        // is_bao is read after the attack, so any crit heals, not only a forced
                        // one.
                        if (fightPet.atkData.is_bao) {
                            // Healing is a share of final_atk: 1000 damage heals 300, or 700 with
                            // isPlus5 (s4_E).
                            int blood = (int) (fightPet.atkData.final_atk * (fightPet.pet.isPlus5 ? 0.7 : 0.3));
                            fightPet.addFightOfLife(blood, "[狂暴之心]", fightPet);
                            fightPet.atkData.addStringNameStringValueText("[狂暴之心]->", "恢复了生命值", "" + blood, TextUtils.ReBlood);
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1 and adds a bao hook. On each crit, the hook adds 60% of the pet's current
         * crit damage to atkData; example: a baoshang of 150 adds 90.
         */
        s4_A(4, "狂暴之心_A",
                "■暴击时，暂时提升0.6倍的暴击伤害",30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void bao(final FightPet fightPet) {
                        if(fightPet.pet.isPlus1) {
                            // Reads pet.highAttr.baoshang, which s4_C and other effects raise over
                            // the fight, so this bonus grows with them.
                            int baoshang = (int)(fightPet.pet.highAttr.baoshang * 0.6);
                            fightPet.atkData.highAttr.baoshang += baoshang;
                            fightPet.atkData.addStringNameStringText("[狂暴之心_A]->", "暴击伤害暂时 +" + baoshang + "%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus2 and adds a bao hook that gives 5% attack on each crit. The count is kept
         * on the s4 entry's code1 and stops at 30 after six crits.
         */
        s4_B(4, "狂暴之心_B",
                "■暴击时提升5%的攻击力(最多提升+30%)",30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void bao(final FightPet fightPet) {
                        // The s4 entry is shared: code1 belongs to s4_B and code2 to s4_C.
                        ItemData itemData = fightPet.petAtkStruct.getData("s4");
                        if(itemData.code1 < 30) {
                            itemData.code1 += 5;
                            fightPet.pet.attr.addAtkPercent(5);
                            fightPet.atkData.addStringNameStringText("[狂暴之心_B]->", "暴击时攻击 +5%(" + itemData.code1 + "%)");
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus3 and adds a bao hook that adds 8 to the pet's own baoshang on each crit.
         * The count is kept on the s4 entry's code2.
         */
        s4_C(4, "狂暴之心_C",
                "■暴击时提升8%的暴击伤害(最多提升+45%)",20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void bao(final FightPet fightPet) {
                        ItemData itemData = fightPet.petAtkStruct.getData("s4");
                        // The cap is checked before adding 8, so the count runs 0, 8, …, 40, and
                        // the last grant brings it to 48.
                        if(itemData.code2 < 45) {
                            itemData.code2 += 8;
                            fightPet.pet.highAttr.baoshang += 8;
                            fightPet.atkData.addStringNameStringText("[狂暴之心_C]->", "暴击时暴击伤害 +8%(" + itemData.code2 + "%)");
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which moves the s4 forced crit to every 2nd attack.
         */
        s4_D(4, "狂暴之心_D",
                "■每2次攻击必定命中且暴击\n",7,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5, which lifts the s4 crit heal from 30% to 70% of final_atk, and sets
         * flagData.suckEnable to false.
         */
        s4_E(4, "狂暴之心_E",
                "■攻击无法触发吸血\n" +
                        "■暴击时自身恢复此次70%的伤害血量",10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                        pet.flagData.suckEnable = false;
                    }
                }
        ),
        /**
         * Base of group 5. Each attack grows normal or skill damage and may slow the target;
         * variants spread the slow and turn the target's slow into damage.
         */
        s5(5, "冰封之爪",
                "■每一次普攻，普攻伤害+5%(最多+50%)\n" +
                        "■攻击时使用技能，技能伤害+10%(最多+70%)\n" +
                        "■攻击时有50%几率赋予敌方攻速-35%，持续3回合\n", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void atkPre(final FightPet fightPet) {
                        // The s5 entry keeps code1 for normal-attack stacks and code2 for skill
                        // stacks. Which one grows depends on whether atkData.skill is null.
                        ItemData itemData = fightPet.petAtkStruct.getData("s5");
                        if (fightPet.atkData.skill == null) {
                            // The cap is 50, or 70 with s5_D, and the step is 5 or 7. Both steps
                            // divide their caps exactly, so ten stacks fill the cap.
                            if(itemData.code1 < (fightPet.pet.isPlus4?70:50)) {
                                itemData.code1 += (fightPet.pet.isPlus4?7:5);
                                // The stacks go into the pet's highAttr, not into atkData.
                                fightPet.pet.highAttr.normal_enhance += (fightPet.pet.isPlus4?7:5);
                                fightPet.atkData.addStringText("[冰封之爪]->普伤 +" +
                                        (!fightPet.pet.isPlus4?5:7) + "%(" + itemData.code1 + "%)");
                                fightPet.atkData.mText.content_builder.append("\n");
                            }
                        }
                        else {
                            // Skill path: steps of 10 up to 100, or 12 up to 120 with s5_D.
                            if(itemData.code2 < (fightPet.pet.isPlus4?120:100)) {
                                itemData.code2 += (fightPet.pet.isPlus4?12:10);
                                fightPet.pet.highAttr.skill_enhance += (fightPet.pet.isPlus4?12:10);
                                fightPet.atkData.addStringText("[冰封之爪]->技伤 +" +
                                        (fightPet.pet.isPlus4?12:10) + "%(" + itemData.code2 + "%)");
                                fightPet.atkData.mText.content_builder.append("\n");
                            }
                        }
                        // An independent 50% roll on every attack. The duration is 3 plus
                        // flagData.slow_more.
                        if(Utils.possible(50)) {
                            int time = 3 + fightPet.pet.flagData.slow_more;
                            StateData.StateItem stateItem = fightPet.atkData.targetPet.stateData.addState("[冰封之爪_减速]", StateData.StateType.speedDown, 35, time);
                            fightPet.atkData.addStringTargetNameStringText("[冰封之爪]->", "被赋予 " + time + " 回合35%减速 (" + stateItem.time + ")\n");
                        }
                        // s5_A acts only while slow_more is above 0, because slow_more is the
                        // upper bound of the random duration 1..slow_more.
                        if(fightPet.pet.isPlus1 && fightPet.pet.flagData.slow_more > 0) {
                            for(FightPet _targetFightPet : fightPet.atkData.targetPet.myQueue.fightPetList) {
                                // Skips dead members and the main target, which was handled above.
                                // Each other member rolls its own 30%.
                                if(_targetFightPet.FightOfLife > 0 && _targetFightPet != fightPet.atkData.targetPet && Utils.possible(30)) {
                                    int time = Utils.getRandomInt(1, fightPet.pet.flagData.slow_more);
                                     StateData.StateItem stateItem = _targetFightPet.stateData.addState("[冰封之爪_减速]", StateData.StateType.speedDown, 35, time);
                                     fightPet.atkData.addStringTargetMemberNameStringText("[冰封之爪_A]->", _targetFightPet.pet.name, "被赋予 " + time + " 回合35%减速 (" + stateItem.time + ")\n");
                                }
                            }
                        }
                        // s5_E sums the remaining time of every speedDown state on the target,
                        // including one just added above, at 12% per turn up to 120. Example:
                        // states with 3 and 2 turns give 5 × 12 = 60; 11 turns would give 132,
                        // which is cut to 120.
                        if(fightPet.pet.isPlus5) {
                            int time = 0;
                            for(StateData.StateItem stateItem : fightPet.atkData.targetPet.stateData.stateDataList) {
                                // States whose time is 0 or less are left out of the sum.
                                if(stateItem.time > 0) {
                                    switch (stateItem.type) {
                                        case speedDown: {
                                            time += stateItem.time;
                                            break;
                                        }
                                    }
                                }
                            }
                            if(time > 0) {
                                int enhance = time * 12;
                                if(enhance > 120) enhance = 120;
                                fightPet.atkData.highAttr.enhance += enhance;
                                fightPet.atkData.addStringText("[冰封之爪_E]->减速x" + time + ",伤害暂时 +" + enhance + "%\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus1, which enables the s5 slow spread to the target's teammates.
         */
        s5_A(5, "冰封之爪_A",
                "■额外减速层数大于0时，赋予敌方队伍其它成员(1~额外减速层)回合35%减速，赋予其它成员减速成功的几率为30%", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                }
        ),
        /**
         * Raises isPlus2 and adds 15 attack speed to the pet's highAttr on attack numbers 1, 5 and
         * 10 only.
         */
        s5_B(5, "冰封之爪_B",
                "■第1、5、10次攻击提升15%的攻速", 50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.highAttr.atkSpeed += 15;
                            fightPet.atkData.addStringText("[冰封之爪_B]->攻速 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus3 and adds 40 to flagData.slow_enhance at doSelf.
         */
        s5_C(5, "冰封之爪_C",
                "■对处于处于减速状态的敌方额外造成伤害+40%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                        pet.flagData.slow_enhance += 40;
                    }
                }
        ),
        /**
         * Only raises isPlus4. s5 then uses larger steps and caps: 7 up to 70 for normal attacks
         * and 12 up to 120 for skills.
         */
        s5_D(5, "冰封之爪_D",
                "■每一次普攻，普攻伤害+7%(最多+70%)\n" +
                        "■攻击时使用技能，技能伤害+12%(最多+120%)\n", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5, which enables the s5 damage bonus per turn of slow on the target.
         */
        s5_E(5, "冰封之爪_E",
                "■攻击时，敌方每有一层减速，自身伤害+12%，但是伤害不超过120%\n", 15,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 6. It splits the holder's life into a high state and a low state at 50%
         * and gives different bonuses in each.
         */
        s6(6, "白天黑夜",
                "■白天（生命高于50%的状态）\n" +
                        "■黑夜（生命低于50%的状态）\n" +
                        "■自身生命高于50%时，攻击时附带额外30%的伤害\n" +
                        "■行动时，自身生命低于50%，吸血率+20%，减伤+20%（暂时）\n", 0,
                new AtkListenerAdapter() {

                    // In this hook, the holder's side is reached through
                    // fightPet.atkData.targetPet: the life test, the isPlus4 check and the
                    // def_effect write all go to the target, while the log text goes to fightPet.
                    @Override
                    public void beAtkPre(final FightPet fightPet) {
                        if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                            // 20 def effect, or 30 with s6_D.
                            int defEffect = (fightPet.atkData.targetPet.pet.isPlus4?30:20);
                            fightPet.atkData.targetPet.atkData.highAttr.def_effect += defEffect;
                            fightPet.atkData.addStringTargetNameStringText("[白天黑夜]->", "被攻击时， 减伤暂时 +" + defEffect + "%\n");
                        }
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        // The s6 entry's code1 remembers the state at the previous action: 1 for
                        // below 50% and 0 otherwise. A change between actions sets flag.
                        ItemData itemData = fightPet.petAtkStruct.getData("s6");
                        boolean flag = false;
                        // Low state: suck is added to atkData on every action taken while below
                        // 50%.
                        if(fightPet.lifeIsLess(50)) {
                            fightPet.atkData.highAttr.suck += (fightPet.pet.isPlus4?30:20);
                            fightPet.atkData.addStringText("[白天黑夜]->吸血率暂时 +" + (!fightPet.pet.isPlus4?20:30) + "%\n");
                            // If code1 starts at 0, the first action taken below 50% already
                            // counts as a switch.
                            if(itemData.code1 == 0) {
                                fightPet.atkData.addStringText("[白天->黑夜]\n");
                                flag = true;
                            }
                            itemData.code1 = 1;
                        } else {
                            if(itemData.code1 == 1) {
                                fightPet.atkData.addStringText("[黑夜->白天]\n");
                                flag = true;
                            }
                            itemData.code1 = 0;
                        }
                        // On a switch, s6_A adds 15 to pet.highAttr.enhance, so every switch
                        // stacks, and s6_E adds 100 to atkData.
                        if(flag) {
                            if(fightPet.pet.isPlus1) {
                                fightPet.pet.highAttr.enhance += 15;
                                fightPet.atkData.addStringText("[白天黑夜_A]->伤害 +15%\n");
                            }
                            if(fightPet.pet.isPlus5) {
                                fightPet.atkData.highAttr.enhance += 100;
                                fightPet.atkData.addStringText("[白天黑夜_E]->伤害暂时 +100%\n");
                            }
                        }
                    }

                    @Override
                    public void atkAfter(final FightPet fightPet) {
                        // High state: any attack that is not a miss, made while the holder is
                        // above 50%, deals 30% of final_atk again (45% with s6_D). Example: 1000
                        // gives 300, or 450.
                        if(fightPet.atkData.hitType != AtkData.HitType.miss && fightPet.lifeIsMore(50)) {
                            int hurt = (int)(fightPet.atkData.final_atk * (fightPet.pet.isPlus4?0.45:0.3)) ;
                            fightPet.atkData.addStringTargetNameStringValueText("[白天黑夜]->", "受到", "" + hurt, fightPet.atkData.hitType.colorInt);
                            fightPet.atkData.mText.content_builder.append(" 点额外伤害\n");

                            // The extra damage goes through the target's defFightOfLife, with the
                            // holder passed as the source.
                            fightPet.atkData.targetPet.defFightOfLife(hurt, "[白天黑夜]", fightPet);
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus1. s6 then adds a permanent 15 enhance on each high/low switch.
         */
        s6_A(6, "白天黑夜_A",
                "■行动时，依据上一次行动的状态和此时的状态是否切换（白天->黑夜或黑夜->白天），每次切换提升15%的伤害\n", 40,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                }
        ),
        /**
         * Raises isPlus2 and adds 5 crit rate to the pet's highAttr on attack numbers 1, 5 and 10
         * only.
         */
        s6_B(6, "白天黑夜_B",
                "■第1、5、10次攻击提升5%的暴击率\n", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.highAttr.bao += 5;
                            fightPet.atkData.addStringText("[白天黑夜_B]->暴击率 +5%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus3 and adds 30 enhance to atkData while the target is below 50% life.
         */
        s6_C(6, "白天黑夜_C",
                "■敌方生命值低于50%时，攻击造成伤害+30%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                            fightPet.atkData.highAttr.enhance += 30;
                            fightPet.atkData.addStringText("[白天黑夜_C]->敌人生命低于50%，伤害暂时 +30%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which lifts the s6 high-state extra hit to 45% and the low-state
         * suck and def effect to 30.
         */
        s6_D(6, "白天黑夜_D",
                "■自身生命高于50%时，攻击时附带额外45%的伤害\n" +
                        "■行动时，自身生命低于50%，吸血率+30%，减伤+30%（暂时）\n", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5, which adds 100 enhance to atkData on any action where s6 detects a
         * switch.
         */
        s6_E(6, "白天黑夜_E",
                "■行动时，依据上一次行动的状态和此时的状态是否切换（白天->黑夜或黑夜->白天），切换时，此次伤害暂时+100%\n", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 7. Each action rolls to add sleep to the target, with side effects on
         * success or on failure.
         */
        s7(7, "睡眠之歌",
                "■行动时有66%几率使敌方进入睡眠状态(无法行动)，持续1回合\n", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void actionPre(final FightPet fightPet) {
                        // The s7 entry's code1 counts s7_B grants (cap 7), and code2 counts s7_E
                        // team-wide sleeps (cap 2).
                        ItemData itemData = fightPet.petAtkStruct.getData("s7");
                        // 66% chance, or 75% with s7_D.
                        if(Utils.possible((fightPet.pet.isPlus4?75:66))) {
                            // Sleep stacks on the target's stateData: 1 plus flagData.sleep_more
                            // is added to whatever it already holds.
                            int time = 1 + fightPet.pet.flagData.sleep_more;
                            fightPet.atkData.targetPet.stateData.sleep += time;
                            fightPet.atkData.addStringTargetNameStringText("[睡眠之歌]->", "被赋予 " + time + " 层睡眠 (" + fightPet.atkData.targetPet.stateData.sleep + ")\n");
                            if(fightPet.pet.isPlus1) {
                                // s7_A heals on success: a quarter of attr.wu plus attr.fa,
                                // truncated. Example: 200 + 120 heals 80.
                                int life = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.25);
                                fightPet.addFightOfLife(life, "[睡眠之歌_A]", fightPet);
                                fightPet.atkData.addStringValueText("[睡眠之歌_A]->恢复了 ", "" + life, TextUtils.ReBlood);
                                fightPet.atkData.mText.content_builder.append(" 点生命值\n");
                            }
                        }
                        else {
                            // s7_B on failure: 5% attack and 5 attack speed, at most 7 times.
                            if(fightPet.pet.isPlus2 && itemData.code1 < 7) {
                                itemData.code1++;
                                fightPet.pet.attr.addAtkPercent(5);
                                fightPet.pet.highAttr.atkSpeed += 5;
                                fightPet.atkData.addStringText("[睡眠之歌_B]->赋予睡眠失败，攻击 +5%，攻速+5%(" +
                                        itemData.code1 + "/7)\n");
                            }
                            // s7_E on failure: the 30% roll is made only while code2 is below 2.
                            // Each success adds sleep to every living member of the target's team,
                            // the main target included.
                            if(fightPet.pet.isPlus5 && itemData.code2 < 2 && Utils.possible(30)) {
                                itemData.code2++;
                                for(FightPet _target : fightPet.atkData.targetPet.myQueue.fightPetList) {
                                    if(_target.FightOfLife > 0) {
                                        int time = fightPet.pet.flagData.sleep_more + 1;
                                        _target.stateData.sleep += time;
                                        fightPet.atkData.addStringTargetMemberNameStringText("[睡眠之歌_E]->", _target.pet.name, "被赋予 " + time + " 层睡眠 (" + _target.stateData.sleep + ")\n");
                                    }
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus1, which enables the s7 heal on a successful sleep.
         */
        s7_A(7, "睡眠之歌_A",
                "■使敌方睡眠成功时，自身恢复攻击力*0.25的生命值", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus2, which enables the s7 attack and speed gain on a failed sleep.
         */
        s7_B(7, "睡眠之歌_B",
                "■使敌方睡眠失败时，攻击力+5%，攻速+5%(最多生效7次)", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }
                }
        ),
        /**
         * Raises isPlus3 and adds 40 to flagData.sleep_enhance.
         */
        s7_C(7, "睡眠之歌_C",
                "■敌方处于睡眠状态时，自身造成伤害暂时+40%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                        pet.flagData.sleep_enhance += 40;
                    }
                }
        ),
        /**
         * Only raises isPlus4, which lifts the s7 sleep chance from 66 to 75.
         */
        s7_D(7, "睡眠之歌_D",
                "■行动时有75%几率使敌方进入睡眠状态，持续1回合", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5, which enables the s7 team-wide sleep on failure.
         */
        s7_E(7, "睡眠之歌_E",
                "■使敌方睡眠失败时，有30%几率赋予敌方全队伍1层睡眠（最多触发2次）", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 8. doSelfAfter adds dian computed from attr.wu and attr.fa, 50 huo_resist
         * and 60 elementPos; the start hook doubles dian when s8_D is present.
         */
        s8(8, "雷电之力",
                "■元素触发几率+60%\n" +
                "■电元素伤害提升+(物攻*0.1+法攻*0.3)\n" +
                "■受到火元素伤害减少50%", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void start(FightPet fightPet) {
                        // Adds the current dian to itself, so 200 becomes 400. It uses whatever
                        // dian holds when start runs.
                        if(fightPet.pet.isPlus4) {
                            int element = fightPet.pet.element.dian;
                            fightPet.pet.element.dian += element;
                            fightPet.atkData.addStringText("[雷电之力_D]->战斗开始时，电元素 +" + element + "(" + fightPet.pet.element.dian +")\n");
                        }
                    }

                    @Override
                    public void doSelfAfter(final Pet pet) {
                        // Truncated sum of 10% of attr.wu and 30% of attr.fa. Example: 100 and 200
                        // give 10 + 60 = 70.
                        pet.element.dian +=  (int)(pet.attr.wu * 0.1 + pet.attr.fa * 0.3);
                        pet.element.huo_resist += 50;
                        pet.element.elementPos += 60;
                    }
                }
        ),
        /**
         * Adds 35 dian_enhance and 8 elementPos at doSelf, besides raising isPlus1.
         */
        s8_A(8, "雷电之力_A",
                "■元素触发几率+8%\n" +
                "■电元素伤害+35%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                        pet.element.dian_enhance += 35;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Adds 15 bao_dian and 8 elementPos at doSelf, besides raising isPlus2.
         */
        s8_B(8, "雷电之力_B",
                "■元素触发几率+8%\n" +
                "■电元素暴击率+15%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.element.bao_dian += 15;
                        pet.isPlus2 = true;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Raises isPlus3. On attack numbers 1, 5 and 10 it multiplies dian by 1.15 and truncates,
         * so the gains compound: 100 becomes 115, then 132, then 151.
         */
        s8_C(8, "雷电之力_C",
                "■第1、5、10次攻击提升15%的电元素", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.element.dian = (int)(fightPet.pet.element.dian * 1.15);
                            fightPet.atkData.addStringText("[雷电之力_C]->电元素 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which the s8 start hook reads before doubling dian.
         */
        s8_D(8, "雷电之力_D",
                "■战斗开始时提升等额的电元素伤害", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5 and, at init, sets code1 of the s8_E entry to 1.
         */
        s8_E(8, "雷电之力_E",
                "■敌方队伍全员受到此次额外18%的电元素伤害", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void init(final FightPet fightPet) {
                        fightPet.petAtkStruct.getData("s8_E").code1 = 1;
                    }
                }
        ),
        /**
         * Base of group 9, the same shape as group 8 but for fen: 15% of attr.wu plus 25% of
         * attr.fa, 50 shui_resist, 60 elementPos, and doubling at start with s9_D.
         */
        s9(9, "飓风之力",
                "■元素触发几率+60%\n" +
                        "■风元素伤害提升+(物攻*0.15+法攻*0.25)\n" +
                        "■受到水元素伤害减少50%", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void start(FightPet fightPet) {
                        if(fightPet.pet.isPlus4) {
                            int element = fightPet.pet.element.fen;
                            fightPet.pet.element.fen += element;
                            fightPet.atkData.addStringText("[飓风之力_D]->战斗开始时，风元素 +" + element + "(" + fightPet.pet.element.fen +")\n");
                        }
                    }

                    @Override
                    public void doSelfAfter(final Pet pet) {
                        // Example: 100 and 200 give 15 + 50 = 65.
                        pet.element.fen += (int)(pet.attr.wu * 0.15 + pet.attr.fa * 0.25);
                        pet.element.shui_resist += 50;
                        pet.element.elementPos += 60;
                    }
                }
        ),
        /**
         * Adds 35 fen_enhance and 8 elementPos, besides raising isPlus1.
         */
        s9_A(9, "飓风之力_A",
                "■元素触发几率+8%\n" +
                "■风元素伤害+35%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                        pet.element.fen_enhance += 35;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Adds 15 bao_fen and 8 elementPos, besides raising isPlus2.
         */
        s9_B(9, "飓风之力_B",
                "■元素触发几率+8%\n" +
                        "■风元素暴击率+15%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.element.bao_fen += 15;
                        pet.isPlus2 = true;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Raises isPlus3 and gives a compounding 15% fen gain on attack numbers 1, 5 and 10,
         * truncated each time.
         */
        s9_C(9, "飓风之力_C",
                "■第1、5、10次攻击提升15%的风元素", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.element.fen = (int)(fightPet.pet.element.fen * 1.15);
                            fightPet.atkData.addStringText("[飓风之力_C]->风元素 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which the s9 start hook reads before doubling fen.
         */
        s9_D(9, "飓风之力_D",
                "■战斗开始时提升等额的风元素伤害", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5 and, at init, sets code1 of the s9_E entry to 1.
         */
        s9_E(9, "飓风之力_E",
                "■敌方队伍全员受到此次额外18%的风元素伤害", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void init(final FightPet fightPet) {
                        fightPet.petAtkStruct.getData("s9_E").code1 = 1;
                    }
                }
        ),
        /**
         * Base of group 10, the same shape for huo: 30% of attr.wu plus 10% of attr.fa, 50
         * fen_resist, 60 elementPos, and doubling at start with s10_D.
         */
        s10(10, "火焰之力",
                "■元素触发几率+60%\n" +
                "■火元素伤害提升+(物攻*0.3+法攻*0.1)\n" +
                "■受到风元素伤害减少50%", 0,
                new AtkListenerAdapter() {

                    @Override
                    public void start(FightPet fightPet) {
                        if(fightPet.pet.isPlus4) {
                            int element = fightPet.pet.element.huo;
                            fightPet.pet.element.huo += element;
                            fightPet.atkData.addStringText("[火焰之力_D]->战斗开始时，火元素 +" + element + "(" + fightPet.pet.element.huo +")\n");
                        }
                    }

                    @Override
                    public void doSelfAfter(final Pet pet) {
                        // Example: 300 and 100 give 90 + 10 = 100.
                        pet.element.huo += (int)(pet.attr.wu * 0.3 + pet.attr.fa * 0.1);
                        pet.element.fen_resist += 50;
                        pet.element.elementPos += 60;
                    }
                }
        ),
        /**
         * Adds 35 huo_enhance and 8 elementPos, besides raising isPlus1.
         */
        s10_A(10, "火焰之力_A",
                "■元素触发几率+8%\n" +
                "■火元素伤害+35%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                        pet.element.huo_enhance += 35;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Adds 15 bao_huo and 8 elementPos, besides raising isPlus2.
         */
        s10_B(10, "火焰之力_B",
                "■元素触发几率+8%\n" +
                        "■火元素暴击率+15%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.element.bao_huo += 15;
                        pet.isPlus2 = true;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Raises isPlus3 and gives a compounding 15% huo gain on attack numbers 1, 5 and 10; 200
         * becomes 230, then 264.
         */
        s10_C(10, "火焰之力_C",
                "■第1、5、10次攻击提升15%的火元素", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.element.huo = (int)(fightPet.pet.element.huo * 1.15);
                            fightPet.atkData.addStringText("[火焰之力_C]->火元素 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which the s10 start hook reads before doubling huo.
         */
        s10_D(10, "火焰之力_D",
                "■战斗开始时提升等额的火元素伤害", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5 and, at init, sets code1 of the s10_E entry to 1.
         */
        s10_E(10, "火焰之力_E",
                "■敌方队伍全员受到此次额外18%火元素伤害", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void init(final FightPet fightPet) {
                        fightPet.petAtkStruct.getData("s10_E").code1 = 1;
                    }
                }
        ),
        /**
         * Base of group 11. Each crit forces the next attack to crit and cuts crit damage to 80%,
         * down to a floor that is set at init.
         */
        s11(11, "暴暴暴",
                "■当前攻击暴击时下次攻击必定暴击,但是暴击伤害变为原来的80%，但是不会低于初始的40%", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void init(FightPet fightPet) {
                        ItemData itemData = fightPet.petAtkStruct.getData("s11");
                        // The floor is 40% of baoshang as it stands at init; later gains do not
                        // move it.
                        itemData.code1 = (int)(fightPet.pet.highAttr.baoshang * 0.4);
                    }

                    @Override
                    public void atkAfter(final FightPet fightPet) {
                        if(fightPet.atkData.is_bao) {
                            // must_bao is incremented on every crit, forced ones included, so
                            // crits can chain.
                            fightPet.pet.flagData.must_bao++;
                            ItemData itemData = fightPet.petAtkStruct.getData("s11");
                            // Cuts only while baoshang is above the floor, so the last cut can
                            // land below it. From 200 with a floor of 80, the steps are 160, 128,
                            // 102, 81 and 64, and then the cuts stop.
                            if(fightPet.pet.highAttr.baoshang > itemData.code1) {
                                fightPet.pet.highAttr.baoshang = (int)(fightPet.pet.highAttr.baoshang * 0.8);
                                fightPet.atkData.addStringText("[暴暴暴]->暴伤变为原来的80%\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1 and adds a bao hook: on attack numbers 1 and 2, each crit adds 75 to the
         * pet's baoshang. The s11 cut later scales that bonus too.
         */
        s11_A(11, "暴暴暴_A",
                "■前2次攻击触发暴击时暴击伤害+75%", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void bao(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum <= 2) {
                            fightPet.pet.highAttr.baoshang += 75;
                            fightPet.atkData.addStringText("[暴暴暴_A]->暴伤 +75%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus2 and adds 50 enhance to atkData on each of the first five attack numbers.
         */
        s11_B(11, "暴暴暴_B",
                "■前5次攻击伤害+50%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum <= 5) {
                            fightPet.atkData.highAttr.enhance += 50;
                            fightPet.atkData.addStringText("[暴暴暴_B]->暂时提升伤害 +50%\n");
                        }
                    }
                }
        ),
        /**
         * At doSelfAfter, adds the pet's current bao to its enhance; example: a bao of 30 gives 30
         * enhance.
         */
        s11_C(11, "暴暴暴_C",
                "■每1%的初始暴击率提升1%的伤害", 15,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelfAfter(final Pet pet) {
                        pet.isPlus3 = true;
                        pet.highAttr.enhance += pet.highAttr.bao;
                    }
                }
        ),
        /**
         * At doSelfAfter, adds twice the pet's current bao to baoshang; example: a bao of 30 gives
         * 60.
         */
        s11_D(11, "暴暴暴_D",
                "■每1%的初始暴击率提升2%的暴击伤害", 15,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelfAfter(final Pet pet) {
                        pet.isPlus4 = true;
                        pet.highAttr.baoshang += pet.highAttr.bao * 2;
                    }
                }
        ),
        /**
         * Raises isPlus5 from doSelfAfter. After each attack that did not crit, it adds a random 8
         * to 16 to the pet's baoshang, which builds up until s11 cuts it on a crit.
         */
        s11_E(11, "暴暴暴_E",
                "■此次攻击未暴击时，攻击后暴伤+(8~16)%", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelfAfter(final Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void atkAfter(final FightPet fightPet) {
                        if(!fightPet.atkData.is_bao) {
                            int baoshang = Utils.getRandomInt(8, 16);
                            fightPet.pet.highAttr.baoshang += baoshang;
                            fightPet.atkData.addStringText("[暴暴暴_E]->暴伤 +" + baoshang + "%(8~16%)\n");
                        }
                    }
                }
        ),
        /**
         * Base of group 12. It gives a flat skill chance and skill damage to the pet, plus stacks
         * per skill use and crit on atkData.
         */
        s12(12, "魔导之王",
                "■所有技能触发几率+10%，技伤+20%\n" +
                "■攻击时使用技能，技伤+10%(最多+100%)，同时暴击率暂时+20%\n", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        // add_skill_pos and skill_enhance are raised once, at doSelf.
                        pet.flagData.add_skill_pos += 10;
                        pet.highAttr.skill_enhance += 20;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        // Only attacks whose atkData.skill is not null count.
                        if(fightPet.atkData.skill != null) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s12");
                            // Stacks on the s12 entry's code1: 10 per use up to 100, or 13 up to
                            // 130 with s12_D. The crit bonus below applies on every skill use,
                            // even at the cap.
                            if(itemData.code1 < (fightPet.pet.isPlus4?130:100)) {
                                itemData.code1 += (fightPet.pet.isPlus4?13:10);
                                fightPet.pet.highAttr.skill_enhance += (fightPet.pet.isPlus4?13:10);
                                fightPet.atkData.addStringText("[魔导之王]->技伤 +" + (!fightPet.pet.isPlus4?10:13) + "%(" + itemData.code1 + ")\n");
                            }
                            fightPet.atkData.highAttr.bao += (fightPet.pet.isPlus4?30:20);
                            fightPet.atkData.addStringText("[魔导之王]->暴击率暂时 +" + (!fightPet.pet.isPlus4?20:30) + "%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1. On each skill attack it heals 5% of attr.life; example: a life of 2000
         * heals 100.
         */
        s12_A(12, "魔导之王_A",
                "■使用攻击技能时恢复自身5%的最大生命值", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.atkData.skill != null) {
                            int blood = (int)(fightPet.pet.attr.life * 0.05);
                            fightPet.addFightOfLife(blood, "[魔导之王_A]", fightPet);
                            fightPet.atkData.addStringValueText("[魔导之王_A]->恢复了", "" + blood, TextUtils.ReBlood);
                            fightPet.atkData.mText.content_builder.append(" 点生命值\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus2. It grants 30% attack once, the first time an action begins below 50%
         * life; the s12 entry's code2 marks it as done.
         */
        s12_B(12, "魔导之王_B",
                "■行动时，自身生命值首次低于50%时获得30%攻击力", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        if(fightPet.lifeIsLess(50)) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s12");
                            if(itemData.code2 == 0) {
                                itemData.code2 = 1;
                                fightPet.pet.attr.addAtkPercent(30);
                                fightPet.atkData.addStringText("[魔导之王_B]->首次生命低于50%，攻击 +30%\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus3 and adds 30 enhance to atkData while the target is below 50% life.
         */
        s12_C(12, "魔导之王_C",
                "■敌方生命值低于50%时，造成伤害+30%", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                            fightPet.atkData.highAttr.enhance += 30;
                            fightPet.atkData.addStringText("[魔导之王_C]->敌人生命低于50%，伤害暂时 +30%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which raises the s12 stack step, cap and crit bonus.
         */
        s12_D(12, "魔导之王_D",
                "■使用技能时，技伤+13%(最多+130%)，同时暴击率暂时+30%", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5, and its atkAfter tests the same flag before acting.
         */
        s12_E(12, "魔导之王_E",
                "■攻击后，如果本回合使用技能，当敌方生命值低于50%，有5%几率斩杀敌人，每使用一次技能几率提升1%，最多提升至15%", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void atkAfter(FightPet fightPet) {
                        // Needs a skill attack and a target that is still alive and below 50%
                        // life.
                        if(fightPet.pet.isPlus5 && fightPet.atkData.skill != null
                                && fightPet.atkData.targetPet.lifeIsLess(50)
                                && fightPet.atkData.targetPet.FightOfLife > 0) {
                            ItemData itemData2 = fightPet.petAtkStruct.getData("s12_E");
                            // The s12_E entry's code1 rises by one per qualifying attack, up to
                            // 10, and the chance is code1 + 5: 6% on the first such attack and 15%
                            // from the tenth on.
                            if(itemData2.code1 < 10) itemData2.code1++;
                            if(Utils.possible(itemData2.code1+5)) {
                                fightPet.atkData.addStringTargetNameStringText("[魔导之王_E]->",
                                        "被斩杀了\n");
                                // Deals the target's whole remaining FightOfLife as damage through
                                // defFightOfLife.
                                fightPet.atkData.targetPet.defFightOfLife(
                                        fightPet.atkData.targetPet.FightOfLife,
                                        "[魔导之王_E]",
                                        fightPet);
                            }
                        }
                    }
                }
        ),
        /**
         * Base of group 13. Each action may add back stacks to the holder.
         */
        s13(13, "弹弹弹",
                "■行动时，有50%几率赋予自身1~2层的反弹(敌方攻击时会受到等额50%的伤害，同时反弹层数-1)", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void actionPre(final FightPet fightPet) {
                        ItemData itemData = fightPet.petAtkStruct.getData("s13");
                        // The chance is 50 plus the s13 entry's code1, which s13_B sets to 25
                        // once, giving 75 from then on.
                        if (Utils.possible(50 + itemData.code1)) {
                            int ci = 1;
                            // flagData.twice_back is the chance to roll the stacks twice.
                            if(Utils.possible(fightPet.pet.flagData.twice_back)) ci = 2;
                            for(int i = 0; i < ci; i++) {
                                // Each roll adds getRandomInt(1, 2), or getRandomInt(1, 3) with
                                // s13_D.
                                int time = fightPet.pet.isPlus4 ? Utils.getRandomInt(1, 3) : Utils.getRandomInt(1, 2);
                                fightPet.stateData.back += time;
                                fightPet.atkData.addStringText("[弹弹弹]->赋予自身 " + time + " 层反弹 (" + fightPet.stateData.back + ")\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1. When the holder is attacked, it gains 8 def effect per back stack, up to
         * 40, reached through fightPet.atkData.targetPet as in the s6 hook. Example: 3 stacks give
         * 24; 6 stacks give 48, which is cut to 40.
         */
        s13_A(13, "弹弹弹_A",
                "■自身每有1层反弹提升8%的减伤（最多提升40%）",10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void beAtkPre(final FightPet fightPet) {
                        if(fightPet.atkData.targetPet.stateData.back > 0) {
                            int defEffect = fightPet.atkData.targetPet.stateData.back * 8;
                            if(defEffect > 40) defEffect = 40;
                            fightPet.atkData.targetPet.atkData.highAttr.def_effect += defEffect;
                            fightPet.atkData.addStringTargetNameStringText("[弹弹弹_A]->", "被攻击时， 减伤暂时 +" + defEffect + "%(反弹x" + fightPet.atkData.targetPet.stateData.back + ")\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus2. Once the holder acts below 50% life, it sets s13 code1 to 25 for the
         * chance and adds 10 back_enhance; a nonzero code1 is also what marks it as done.
         */
        s13_B(13, "弹弹弹_B",
                "■行动时，自身首次生命值低于50%反弹几率提升25%，同时反伤伤害+10%",20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        if(fightPet.lifeIsLess(50)) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s13");
                            if(itemData.code1 == 0) {
                                itemData.code1 = 25;
                                fightPet.pet.flagData.back_enhance += 10;
                                fightPet.atkData.addStringText("[弹弹弹_B]->首次生命低于50%，反弹几率 +25%，反伤伤害 + 10%\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it adds 3 to 6 back stacks per
         * roll; the s13 entry's code2 marks it as done.
         */
        s13_C(13, "弹弹弹_C",
                "■行动时，自身首次生命值低于50%时赋予自身3~6层反弹",15,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void actionPre(final FightPet fightPet) {
                        if(fightPet.lifeIsLess(50)) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s13");
                            if(itemData.code2 == 0) {
                                itemData.code2 = 1;
                                // This twice_back roll is separate from the one in the s13 base
                                // hook.
                                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_back)) ci = 2;
                                for(int i = 0; i < ci; i++) {
                                    int time = Utils.getRandomInt(3, 6);
                                    fightPet.stateData.back += time;
                                    fightPet.atkData.addStringText("[弹弹弹_C]->生命首次低于50%，赋予自身 " + time + "层反弹 (" + fightPet.stateData.back + ")(3~6)\n");
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which widens each s13 roll to 1..3.
         */
        s13_D(13, "弹弹弹_D",
                "■行动时，有50%几率赋予自身1~3层的反弹(敌方攻击时会受到等额50%的伤害)",20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5. When the holder is hit, there is a 50% chance of one more back stack on
         * fightPet.atkData.targetPet, the side this hook treats as the holder.
         */
        s13_E(13, "弹弹弹_E",
                "■被攻击时，有50%几率赋予自身1层的反弹",10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void beAtkPre(final FightPet fightPet) {
                        if(Utils.possible(50)) {
                            fightPet.atkData.targetPet.stateData.back++;
                            fightPet.atkData.addStringTargetNameStringText("[弹弹弹_E]->", "被攻击时， 赋予自身 1 层反弹 (" + fightPet.atkData.targetPet.stateData.back + ")\n");
                        }
                    }
                }
        ),
        /**
         * Base of group 14 for shui: 20% each of attr.wu and attr.fa, 50 dian_resist, 60
         * elementPos, and doubling at start with s14_D.
         */
        s14(14, "海洋之力",
                "■元素触发几率+60%\n" +
                "■水元素伤害提升+(物攻*0.2+法攻*0.2)\n" +
                "■受到电元素伤害减少50%", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void start(FightPet fightPet) {
                        if(fightPet.pet.isPlus4) {
                            int element = fightPet.pet.element.shui;
                            fightPet.pet.element.shui += element;
                            fightPet.atkData.addStringText("[海洋之力_D]->战斗开始时，水元素 +" + element + "(" + fightPet.pet.element.shui +")\n");
                        }
                    }

                    @Override
                    public void doSelfAfter(final Pet pet) {
                        // shui is an int field here, so the += of a double sum narrows the result
                        // back to int implicitly in Java.
                        pet.element.shui += pet.attr.wu * 0.2 + pet.attr.fa * 0.2;
                        pet.element.dian_resist += 50;
                        pet.element.elementPos += 60;
                    }
                }
        ),
        /**
         * Adds 35 shui_enhance and 8 elementPos, besides raising isPlus1.
         */
        s14_A(14, "海洋之力_A",
                "■元素触发几率+8%\n" +
                "■水元素伤害+35%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                        pet.element.shui_enhance += 35;
                        pet.element.elementPos += 8;
                    }
                }
        ),
        /**
         * Adds 15 bao_shui and 8 elementPos, besides raising isPlus2.
         */
        s14_B(14, "海洋之力_B",
                "■元素触发几率+8%\n" +
                        "■水元素暴击率+15%", 30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.element.bao_shui += 15;
                        pet.element.elementPos += 8;
                        pet.isPlus2 = true;
                    }
                }
        ),
        /**
         * Raises isPlus3 and gives a compounding 15% shui gain on attack numbers 1, 5 and 10,
         * truncated each time.
         */
        s14_C(14, "海洋之力_C",
                "■第1、5、10次攻击提升15%的水元素", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.element.shui = (int)(fightPet.pet.element.shui * 1.15);
                            fightPet.atkData.addStringNameStringText("[海洋之力_C]->", "水元素 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus4, which the s14 start hook reads before doubling shui.
         */
        s14_D(14, "海洋之力_D",
                "■战斗开始时提升等额的水元素伤害", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5 and, at init, sets code1 of the s14_E entry to 1.
         */
        s14_E(14, "海洋之力_E",
                "■敌方队伍全员受到此次额外18%水元素伤害", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void init(final FightPet fightPet) {
                        fightPet.petAtkStruct.getData("s14_E").code1 = 1;
                    }
                }
        ),
        /**
         * Base of group 15. Each action may blind the target, with gains on success and on
         * failure; doSelf adds 40 noSee_enhance.
         */
        s15(15, "致盲之歌",
                "■行动时有50%几率使敌人进入盲目状态(命中率-20%)，持续2回合\n" +
                "■对盲目状态的敌人造成伤害+40%", 0,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.flagData.noSee_enhance += 40;
                    }

                    @Override
                    public void actionPre(final FightPet fightPet) {
                        // The chance is 50, or 60 with s15_D, which also makes the base duration
                        // getRandomInt(2, 3). flagData.noSee_more is added either way.
                        if(Utils.possible((fightPet.pet.isPlus4?60:50))) {
                            int time = (fightPet.pet.isPlus4 ? Utils.getRandomInt(2, 3) : 2) + fightPet.pet.flagData.noSee_more;
                            fightPet.atkData.targetPet.stateData.noSee += time;
                            fightPet.atkData.addStringTargetNameStringText("[致盲之歌]->", "被赋予 " + time + " 层盲目 (" + fightPet.atkData.targetPet.stateData.noSee + ")");
                            fightPet.atkData.mText.content_builder.append("\n");
                            // The success gain tests isPlus1, set by s15_A, and is counted on the
                            // s15 entry's code1 up to 7 grants.
                            if(fightPet.pet.isPlus1) {
                                ItemData itemData = fightPet.petAtkStruct.getData("s15");
                                if(itemData.code1 < 7) {
                                    itemData.code1++;
                                    fightPet.pet.highAttr.atkSpeed += 5;
                                    fightPet.pet.attr.addAtkPercent(5);
                                    fightPet.atkData.addStringText("[致盲之歌_B]->赋予盲目成功，攻击 +5%，攻速+5%(" + itemData.code1 + "/7)\n");
                                }
                            }
                        }
                        else {
                            // The failure heal tests isPlus2, set by s15_B: a quarter of attr.wu
                            // plus attr.fa, truncated.
                            if(fightPet.pet.isPlus2) {
                                int life = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.25);
                                fightPet.addFightOfLife(life, "[致盲之歌_B]", fightPet);
                                fightPet.atkData.addStringNameStringValueText("[致盲之歌_B]->", "恢复了生命值", "" + life, TextUtils.ReBlood);
                                fightPet.atkData.mText.content_builder.append("\n");
                            }
                            // s15_E on failure: a 25% chance to add noSee_more + 1 to every living
                            // member of the target's team. Unlike s7_E, this has no count limit.
                            if(fightPet.pet.isPlus5 && Utils.possible(25)) {
                                for(FightPet _target : fightPet.atkData.targetPet.myQueue.fightPetList) {
                                    if(_target.FightOfLife > 0) {
                                        int time = fightPet.pet.flagData.noSee_more + 1;
                                        _target.stateData.noSee += time;
                                        fightPet.atkData.addStringTargetMemberNameStringText("[致盲之歌_E]->", _target.pet.name, "被赋予 " + time + " 层盲目 (" + _target.stateData.noSee + ")\n");
                                    }
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus1, which enables the s15 attack and speed gain on a successful blind.
         */
        s15_A(15, "致盲之歌_A",
                "■使敌方盲目成功时，自身攻击力+5%，攻速+5%(最多生效7次)", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus2, which enables the s15 heal on a failed blind.
         */
        s15_B(15, "致盲之歌_B",
                "■使敌方盲目失败时，自身恢复攻击力*0.25的生命值", 10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }
                }
        ),
        /**
         * Raises isPlus3 and adds another 40 noSee_enhance on top of the base entry's 40.
         */
        s15_C(15, "致盲之歌_C",
                "■敌方处于盲目状态时，自身造成伤害暂时+40%", 15,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                        pet.flagData.noSee_enhance += 40;
                    }
                }
        ),
        /**
         * Only raises isPlus4, which lifts the blind chance to 60 and the base duration to 2..3.
         */
        s15_D(15, "致盲之歌_D",
                "■行动时有60%几率使敌人进入盲目状态(命中率-20%)，持续2~3回合", 20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5, which enables the team-wide blind on failure.
         */
        s15_E(15, "致盲之歌_E",
        "■使敌方盲目失败时，有25%几率赋予敌方全队1层致盲",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }
        }
        ),
        /**
         * Base of group 16. Each action may add noUse stacks up to a cap and turn any overflow
         * into healing.
         */
        s16(16, "无敌之歌",
        "■行动时，有40%几率赋予自身1~2层无敌(免疫任何攻击)，但是最多可以叠加至3层，每超过1层恢复5%的生命值",
        0,
        new AtkListenerAdapter() {
            @Override
            public void actionPre(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s16");
                // The chance is 40, or 50 with s16_D, plus the s16 entry's code1, which s16_B sets
                // to 15 once.
                if(Utils.possible((fightPet.pet.isPlus4?50:40) + itemData.code1)) {
                    // The stacks rolled are getRandomInt(1, 2) plus flagData.noUse_more.
                    int time = Utils.getRandomInt(1, 2) + fightPet.pet.flagData.noUse_more;
                    // The cap is 3, or 5 with s16_D.
                    int max = 3; if(fightPet.pet.isPlus4) max = 5;
                    int sub = 0;
                    // Already at or above the cap: the whole roll becomes overflow and noUse is
                    // left as it is. Values above the cap can come from s16_C and s30_D, which
                    // ignore the cap.
                    if(fightPet.stateData.noUse >= max) {
                        sub = time;
                    }
                    else {
                        // Adds first, then trims back to the cap. Example: noUse 2, cap 3 and a
                        // roll of 2 give 4, so sub is 1, time is 1 and noUse ends at 3.
                        fightPet.stateData.noUse += time;
                        if(fightPet.stateData.noUse > max) {
                            sub = fightPet.stateData.noUse - max;
                            time -= sub;
                            fightPet.stateData.noUse -= sub;
                        }
                    }
                    if(time > 0) fightPet.atkData.addStringText("[无敌之歌]->赋予自身 " + time + " 层无敌 (" + fightPet.stateData.noUse + ")\n");
                    if(sub > 0) {
                        // Each overflow stack heals 5% of attr.life; example: a life of 2000 with
                        // sub 2 heals 200.
                        int life = (int) (fightPet.pet.attr.life * 0.05 * sub);
                        fightPet.addFightOfLife(life, "[无敌之歌]", fightPet);
                        fightPet.atkData.addStringValueText("[无敌之歌]-> " + sub + " 层无敌转化为生命值", "" + life, TextUtils.ReBlood);
                        fightPet.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed to the pet's highAttr on attack numbers 1, 5 and
         * 10.
         */
        s16_A(16, "无敌之歌_A",
        "■第1、5、10次攻击提升15%的攻速",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.atkSpeed += 15;
                    fightPet.atkData.addStringText("[无敌之歌_A]->攻速 +15%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. Once the holder acts below 50% life, it sets s16 code1 to 15, raising
         * the chance; a nonzero code1 marks it as done.
         */
        s16_B(16, "无敌之歌_B",
        "■行动时，自身生命值首次低于50%无敌几率提升15%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s16");
                    if(itemData.code1 == 0) {
                        itemData.code1 = 15;
                        fightPet.atkData.addStringText("[无敌之歌_B]->无敌几率 +15%\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it adds 3 to 5 plus noUse_more
         * stacks with no cap; the s16 entry's code2 marks it as done.
         */
        s16_C(16, "无敌之歌_C",
        "■行动时，自身生命值首次低于50%，赋予自身3~5层无敌（忽视层数限制）",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void actionPre(final FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s16");
                    if(itemData.code2 == 0) {
                        itemData.code2 = 1;
                        int time = Utils.getRandomInt(3, 5) + fightPet.pet.flagData.noUse_more;
                        fightPet.stateData.noUse += time;
                        fightPet.atkData.addStringText("[无敌之歌_C]->赋予自身 " + time + " 层无敌 (" + fightPet.stateData.noUse + ")\n");
                    }
                }
            }
        }
        ),
        /**
         * Only raises isPlus4, which lifts the s16 chance to 50 and the cap to 5.
         */
        s16_D(16, "无敌之歌_D",
        "■行动时，有50%几率赋予自身1~2层无敌(免疫任何攻击)，但是最多可以叠加至5层，每超过1层恢复5%的生命值",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }
        }
        ),
        /**
         * Raises isPlus5 and adds 15 enhance to atkData per noUse stack, with no cap; example: 4
         * stacks give 60.
         */
        s16_E(16, "无敌之歌_E",
        "■每拥有1层无敌，输出伤害+15%",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.stateData.noUse > 0) {
                    int enhance = fightPet.stateData.noUse * 15;
                    fightPet.atkData.highAttr.enhance += enhance;
                    fightPet.atkData.addStringText("[无敌之歌_E]->无敌x" + fightPet.stateData.noUse + ",伤害暂时 +" + enhance + "%\n");
                }
            }
        }
        ),
        /**
         * Base of group 17: a single revive, handled in the dead hook.
         */
        s17(17, "大树之歌",
        "■自身生命值为0时，有一次恢复70%生命值的机会\n",
        0,
        new AtkListenerAdapter() {
            @Override
            public void dead(FightPet fightPet) {
                // Acts only when FightOfLife is exactly 0, and the s17 entry's code1 makes it
                // happen once per fight.
                if(fightPet.FightOfLife == 0) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s17");
                    if(itemData.code1 == 0) {
                        itemData.code1 = 1;
                        // s17_B raises max life by half before the heal is computed, so the heal
                        // uses the larger max, and lifeOfHalf follows it.
                        if(fightPet.pet.isPlus2) {
                            fightPet.pet.attr.life = (int) (fightPet.pet.attr.life * 1.5);
                            fightPet.lifeOfHalf = (int) (fightPet.pet.attr.life * 0.5);
                        }
                        // The heal is 70% of max life, or all of it with s17_D. Example: a life of
                        // 1000 with s17_B becomes 1500 and heals 1050, or 1500 with s17_D.
                        int life = (int) (fightPet.pet.attr.life * (fightPet.pet.isPlus4?1:0.7));
                        fightPet.addFightOfLife(life, "[大树之歌]", fightPet);
                        fightPet.atkData.addStringNameStringValueText("[大树之歌]->", "复活了，恢复了生命值", "" + life, TextUtils.ReBlood);
                        fightPet.atkData.mText.content_builder.append("\n");
                        if(fightPet.pet.isPlus2) {
                            fightPet.atkData.addStringNameStringText("[大树之歌_B]->", "复活时最大生命值 +50%\n");
                        }
                        if(fightPet.pet.isPlus3) {
                            // s17_C gives 20% attack to every member of the queue, the holder
                            // included, with no life check.
                            for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                                _fightPet.pet.attr.addAtkPercent(20);
                                fightPet.atkData.addStringMemberNameStringText("[大树之歌_C]->", _fightPet.pet.name, "攻击力 +20%");
                                fightPet.atkData.mText.content_builder.append("\n");
                            }
                        }
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s17_A(17, "大树之歌_A",
        "■第1、5、10次攻击提升15%的攻速",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.atkSpeed += 15;
                    fightPet.atkData.addStringText("[大树之歌_A]->攻速 +15%\n");
                }
            }
        }
        ),
        /**
         * Only raises isPlus2, which the s17 dead hook reads to grow max life by 50% on revive.
         */
        s17_B(17, "大树之歌_B",
        "■复活时，自身最大生命值+50%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }
        }
        ),
        /**
         * Only raises isPlus3, which enables the team attack gain on revive.
         */
        s17_C(17, "大树之歌_C",
        "■复活时，所有队员攻击+20%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }
        }
        ),
        /**
         * Raises isPlus4 for a full-life revive and adds a relieve hook that gives 50 attack speed
         * and 20 def effect to the pet's highAttr.
         */
        s17_D(17, "大树之歌_D",
        "■自身生命值为0时，有一次恢复100%生命值的机会\n" +
        "■复活时，攻速+50%，减伤+20%",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }

            @Override
            public void relieve(final FightPet fightPet) {
                fightPet.pet.highAttr.atkSpeed += 50;
                fightPet.pet.highAttr.def_effect += 20;
                fightPet.atkData.addStringNameStringText("[大树之歌_D]->", "复活时攻速 +50%，减伤 +20%\n");
            }
        }
        ),
        /**
         * Raises isPlus5. In the relieve hook, every other living team member heals 30% of the
         * holder's FightOfLife at that moment; example: 900 heals 270 each.
         */
        s17_E(17, "大树之歌_E",
        "■复活时，所有队员恢复相当于自身当前30%生命的生命值",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void relieve(final FightPet fightPet) {
                int life = (int)(fightPet.FightOfLife * 0.3);
                for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                    if(_fightPet != fightPet && _fightPet.FightOfLife > 0) {
                        _fightPet.addFightOfLife(life, "[大树之歌_E]", fightPet);
                        fightPet.atkData.addStringMemberNameStringValueText("[大树之歌_E]->复活时",
                                _fightPet.pet.name, "恢复生命值 ", ""+life, TextUtils.ReBlood);
                        fightPet.atkData.mText.content_builder.append("\n");
                    }
                }
            }
        }
        ),
        /**
         * Base of group 18. doSelf adds 20 suck, and each suck event turns part of the sucked
         * amount into attr.wu and attr.fa until a budget set at init runs out.
         */
        s18(18, "嗜血之歌",
        "■吸血率+20%\n" +
        "■20%吸收的生命值转为攻击，但是增加的攻击力不会超过初始攻击力的1倍",
        0,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.suck += 20;
            }
            @Override
            public void init(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s18");
                // The budget in code1 is attr.wu plus attr.fa, or 1.5 times that with s18_A;
                // example: 300 + 200 gives 500, or 750.
                itemData.code1 = (fightPet.pet.isPlus1?(int)((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 1.5):(fightPet.pet.attr.wu + fightPet.pet.attr.fa));
                fightPet.atkData.addStringText("[嗜血之歌]->" + "最多可以转化 " + (itemData.code1) + "");
                fightPet.atkData.mText.content_builder.append(" 点攻击力\n");
            }

            @Override
            public void atkSuck(FightPet fightPet, int suck) {
                ItemData itemData = fightPet.petAtkStruct.getData("s18");
                // Only checks that some budget remains, so the last grant can take code1 below
                // zero.
                if(itemData.code1 > 0) {
                    // 20% of the sucked amount, or 30% with s18_D, and at least 1; example: 55
                    // gives 11.
                    int add = (int)(suck * (fightPet.pet.isPlus4?0.3:0.2));
                    if(add < 1) add  = 1;
                    fightPet.pet.attr.wu += add;
                    fightPet.pet.attr.fa += add;
                    // Both stats rose by add, so the budget falls by twice add; a grant of 11
                    // spends 22.
                    itemData.code1 -= add * 2;
                    fightPet.atkData.addStringText("[嗜血之歌]->吸血时，双攻 +"
                            + add);
                    fightPet.atkData.mText.content_builder.append("(" + (itemData.code1) + ")\n");
                }
            }
        }
        ),
        /**
         * Only raises isPlus1, which widens the s18 budget to 1.5 times.
         */
        s18_A(18, "嗜血之歌_A",
        "■增加的攻击力不会超过初始攻击力的1.5倍",
        30,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }
        }
        ),
        /**
         * Raises isPlus2. Once the holder acts below 50% life, it adds 15 suck and 30 attack speed
         * to the pet's highAttr; the s18 entry's code2 marks it as done.
         */
        s18_B(18, "嗜血之歌_B",
        "■行动时，自身首次生命值低于50%获得15%的吸血率，30%的攻速",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s18");
                    if(itemData.code2 == 0) {
                        itemData.code2 = 1;
                        fightPet.pet.highAttr.suck += 15; fightPet.pet.highAttr.atkSpeed += 30;
                        fightPet.atkData.addStringText("[嗜血之歌_B]->首次生命值低于50%，吸血率 +15%，攻速 +30%\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3 and adds 30 enhance to atkData while the target is below 50% life.
         */
        s18_C(18, "嗜血之歌_C",
        "■敌方生命值低于50%时，造成伤害+30%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.enhance += 30;
                    fightPet.atkData.addStringText("[嗜血之歌_C]->敌人生命低于50%，伤害暂时 +30%\n");
                }
            }
        }
        ),
        /**
         * Only raises isPlus4, which lifts the s18 share from 20% to 30%.
         */
        s18_D(18, "嗜血之歌_D",
        "■30%吸收的生命值转为攻击力",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }
        }
        ),
        /**
         * Raises isPlus5. Once the s18 budget is spent (code1 at or below 0), the holder takes 20%
         * of each living teammate's attr.wu and attr.fa; the teammates' own values are not
         * lowered.
         */
        s18_E(18, "嗜血之歌_E",
        "■行动时，如果吸血转化的攻击力达到上限，吸收存活队友20%的攻击力（只触发一次）",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s18");
                ItemData itemData2 = fightPet.petAtkStruct.getData("s18_E");
                // itemData2.code1 marks the gain as done, so later actions skip it even if
                // teammates grow.
                if(itemData.code1 <= 0 && itemData2.code1 == 0) {
                    itemData2.code1 = 1;
                    for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                        if(_fightPet.FightOfLife > 0 && _fightPet != fightPet) {
                            fightPet.pet.attr.wu += (int)(_fightPet.pet.attr.wu * 0.2);
                            fightPet.pet.attr.fa += (int)(_fightPet.pet.attr.fa * 0.2);
                            fightPet.atkData.addStringMemberNameStringText("[嗜血之歌_E]->吸收", _fightPet.pet.name, "20%的攻击力\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Base of group 19. doSelf adds 25 bao, and atkPre rolls a chain of predicted crits, each
         * worth 20 crit damage on atkData.
         */
        s19(19, "狂暴之歌",
        "■暴击率+25%\n" +
        "■行动时依据暴击率（和攻击时的暴击分开来算，暴击率超过80%时按80%算）作为预测几率暂时提升暴击伤害，第一次暴击触发时可以进行下一次预测直到不触发暴击，每一次暴击暂时提升20%的暴击伤害",
        0,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.bao += 25;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                // The chance comes from the crit rate, +50 with s19_E, and is capped at 80.
                int pos = fightPet.pet.highAttr.bao + (fightPet.pet.isPlus5?50:0);
                if(pos > 80) { pos = 80; }
                int num1 = 0; int num2 = 0;
                // Counts consecutive successful rolls and stops at the first failure. Example:
                // with pos 80, three successes and then a failure give num1 = 3.
                while(Utils.possible(pos)) { num1++; }
                // With s19_E, a second, independent chain is rolled and the better count is used.
                if(fightPet.pet.isPlus5) {
                    while (Utils.possible(pos)) {
                        num2++;
                    }
                }
                // Example: chains of 3 and 1 give max 3, so 60 crit damage.
                int baoshang = Math.max(num1, num2) * 20;
                fightPet.atkData.highAttr.baoshang += baoshang;
                if(fightPet.pet.isPlus5) {
                    fightPet.atkData.addStringText("[狂暴之歌]->预测1:暴击x" + num1 +",预测2:暴击x" + num2 + ",暴伤暂时 +" + baoshang);
                }
                else {
                    fightPet.atkData.addStringText("[狂暴之歌]->预测:暴击x" + num1 +",暴伤暂时 +" + baoshang + "%");
                }
                fightPet.atkData.mText.content_builder.append("\n");
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 5 bao to the pet's highAttr on attack numbers 1, 5 and 10, which
         * also raises the s19 prediction chance.
         */
        s19_A(19, "狂暴之歌_A",
        "■第1、5、10次攻击提升5%的暴击率",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.bao += 5;
                    fightPet.atkData.addStringText("[狂暴之歌_A]->暴击率 +5%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. Each action in which the holder's FightOfLife is lower than the target's
         * adds 8 enhance to the pet, counted on the s19 entry's code1 up to 40 (five grants).
         */
        s19_B(19, "狂暴之歌_B",
        "■行动时，如果敌方生命值高于自身，提升8%伤害(最多+40%)",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s19");
                    if(itemData.code1 < 40) {
                        itemData.code1 += 8;
                        fightPet.pet.highAttr.enhance += 8;
                        fightPet.atkData.addStringText("[狂暴之歌_B]->伤害 +8%(" + itemData.code1 + "%)\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3 and adds 30 enhance to atkData while the target is below 50% life.
         */
        s19_C(19, "狂暴之歌_C",
        "■敌方生命值低于50%时，造成伤害+30%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.enhance += 30;
                    fightPet.atkData.addStringText("[狂暴之歌_C]->敌人生命低于50%，伤害暂时 +30%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus4. On each crit, every living member of the holder's team, the holder
         * included, heals 15% of final_atk; example: 2000 heals 300 each.
         */
        s19_D(19, "狂暴之歌_D",
        "■暴击时全队伍恢复(伤害血量*0.15)的血量",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }

            @Override
            public void atkAfter(final FightPet fightPet) {
                if(fightPet.atkData.is_bao) {
                    int life = (int) (fightPet.atkData.final_atk * 0.15);
                    for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                        if(_fightPet.FightOfLife > 0) {
                            _fightPet.addFightOfLife(life, "[狂暴之歌_D]", fightPet);
                            fightPet.atkData.addStringMemberNameStringValueText("[狂暴之歌_D]->暴击时,",
                                    _fightPet.pet.name, "恢复生命", "" + life, TextUtils.ReBlood);
                            fightPet.atkData.mText.content_builder.append("\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Only raises isPlus5. s19 then adds 50 to the prediction chance before the cap of 80 and
         * rolls two chains.
         */
        s19_E(19, "狂暴之歌_E",
        "■预测时暴击率额外+50%\n" +
        "■进行两次预测，并选取最好的结果",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }
        }
        ),
        /**
         * Base of group 20. Each action may cut the target's attr.wu and attr.fa by 5%, and s20_D
         * and s20_E hand part of the cut to the holder.
         */
        s20(20, "虚弱之歌",
        "■行动时，有60%几率敌人下降当前5%的攻击力\n",
        0,
        new AtkListenerAdapter() {
            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s20");
                // The chance is 60 plus the s20 entry's code1, which is 25 after s20_B. Both
                // target stats must be above 1.
                if(Utils.possible(itemData.code1 + 60) && fightPet.atkData.targetPet.pet.attr.wu > 1 && fightPet.atkData.targetPet.pet.attr.fa > 1) {
                    // 5% of each stat, truncated, but at least 1; example: 300 and 15 give cuts of
                    // 15 and 1.
                    int wuDe = (int)(fightPet.atkData.targetPet.pet.attr.wu * 0.05);
                    int faDe = (int)(fightPet.atkData.targetPet.pet.attr.fa * 0.05);
                    if(wuDe <= 0) wuDe = 1; if(faDe <= 0) faDe = 1;
                    fightPet.atkData.targetPet.pet.attr.wu -= wuDe;
                    fightPet.atkData.targetPet.pet.attr.fa -= faDe;
                    fightPet.atkData.addStringTargetNameStringText("[虚弱之歌]->", "攻击力 -5%\n");
                    // The s20_D entry holds code1 for s20_D grants (cap 7) and code2 for s20_E
                    // grants (cap 4). Both can fire on the same action.
                    ItemData itemData2 = fightPet.petAtkStruct.getData("s20_D");
                    if(fightPet.pet.isPlus4 && itemData2.code1 < 7) {
                        itemData2.code1++;
                        // Half of the cut, truncated: a cut of 15 gives 7.
                        fightPet.pet.attr.wu += (int)(wuDe * 0.5);
                        fightPet.pet.attr.fa += (int)(faDe * 0.5);
                        fightPet.atkData.addStringTargetNameStringText("[虚弱之歌_D]->", "虚弱的攻击力被吸收了（" + itemData2.code1 + "/7）\n");
                    }
                    // Compares the sums after the cut has reached the target and after any s20_D
                    // gain has reached the holder.
                    if(fightPet.pet.isPlus5 && itemData2.code2 < 4 && fightPet.pet.attr.wu + fightPet.pet.attr.fa < fightPet.atkData.targetPet.pet.attr.wu + fightPet.atkData.targetPet.pet.attr.fa) {
                        itemData2.code2++;
                        fightPet.pet.attr.wu += wuDe;
                        fightPet.pet.attr.fa += faDe;
                        fightPet.atkData.addStringTargetNameStringText("[虚弱之歌_E]->", "虚弱的攻击力被吸收了（" + itemData2.code2 + "/4）\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s20_A(20, "虚弱之歌_A",
        "■第1、5、10次攻击提升15%的攻速\n",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.atkSpeed += 15;
                    fightPet.atkData.addStringText("[虚弱之歌_A]->攻速 +15%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. Once the holder acts below 50% life, it sets s20 code1 to 25, raising
         * the weaken chance to 85; a nonzero code1 marks it as done.
         */
        s20_B(20, "虚弱之歌_B",
        "■行动时，自身生命值首次低于50%，额外提升25%的虚弱几率\n",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s20");
                    if(itemData.code1 == 0) {
                        itemData.code1 = 25;
                        fightPet.atkData.addStringText("[虚弱之歌_C]->首次生命低于50%，虚弱几率 +25%\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it cuts 6% of attr.wu and attr.fa
         * (at least 1 each) from every living enemy whose two stats are both above 1; the s20
         * entry's code2 marks it as done.
         */
        s20_C(20, "虚弱之歌_C",
        "■行动时，自身生命值首次低于50%，敌方全队下降当前6%的攻击力\n",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s20");
                    if(itemData.code2 == 0) {
                        itemData.code2 = 1;
                        for(FightPet _target: fightPet.atkData.targetPet.myQueue.fightPetList) {
                            if(_target.FightOfLife > 0 && _target.pet.attr.wu > 1 && _target.pet.attr.fa > 1){
                                int wuDe = (int)(_target.pet.attr.wu * 0.06);
                                int faDe = (int)(_target.pet.attr.fa * 0.06);
                                if(wuDe <= 0) wuDe = 1; if(faDe <= 0) faDe = 1;
                                _target.pet.attr.wu -= wuDe;
                                _target.pet.attr.fa -= faDe;
                                fightPet.atkData.addStringTargetMemberNameStringText("[虚弱之歌_C]->", _target.pet.name, "攻击力 -6%\n");
                            }
                        }
                    }
                }
            }
        }
        ),
        /**
         * Only raises isPlus4, which hands half of each s20 cut to the holder, up to 7 times.
         */
        s20_D(20, "虚弱之歌_D",
        "■敌人虚弱的攻击力的50%转化为自身攻击力(最多有7次机会)",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }

        }
        ),
        /**
         * Only raises isPlus5, which hands the full s20 cut to the holder while the holder's sum
         * is lower, up to 4 times.
         */
        s20_E(20, "虚弱之歌_E",
        "■虚弱成功时，如果敌人攻击力高于自身，敌人虚弱的攻击力的100%转化为自身攻击力(最多有4次机会)",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

        }
        ),
        /**
         * Base of group 21. Before each attack it adds random holy stacks to the holder, up to a
         * cap that is set at init.
         */
        s21(21, "神圣之歌",
        "■攻击时赋予自身(1~攻击*0.06)层神圣(普攻或者释放技能时会额外追加等额层数伤害，该伤害不会暴击和减免),最多获得攻击*0.6层\n",
        0,
        new AtkListenerAdapter() {
            @Override
            public void init(FightPet fightPet) {
                // The cap in code1 is 60% of attr.wu plus attr.fa, or 80% with s21_D, taken from
                // the values at init; example: a sum of 500 gives 300, or 400.
                int max = (fightPet.pet.isPlus4? (int)((fightPet.pet.attr.wu + fightPet.pet.attr.fa)*0.8) : (int)((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.6));
                ItemData itemData = fightPet.petAtkStruct.getData("s21");
                itemData.code1 = max;
            }
            @Override
            public void atkPre(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s21");
                // The cap is checked once, before the rolls, so a roll taken near the cap can
                // carry holy past it.
                if(fightPet.stateData.holy < itemData.code1) {
                    int ci = 1;
                    if(Utils.possible(fightPet.pet.flagData.twice_holy)) ci = 2;
                    // The per-roll upper bounds use the current attr values: 7% of the sum, or 9%
                    // with s21_D; example: 500 gives 35, or 45.
                    int max1 = (int)((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.07);
                    int max2 = (int)((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.09);
                    for(int i = 0; i < ci; i++) {
                        int holy;
                        if (fightPet.pet.isPlus4) {
                            holy = Utils.getRandomInt(1, max2);
                        } else {
                            holy = Utils.getRandomInt(1, max1);
                        }
                        // Any roll below 1 is raised to 1.
                        if(holy < 1) { holy = 1; }
                        fightPet.stateData.holy += holy;
                        fightPet.atkData.addStringText("[神圣之歌]->赋予自身 " + holy + " 层神圣 (" + fightPet.stateData.holy + ") (1~" + (fightPet.pet.isPlus4?max2:max1) + ")\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s21_A(21, "神圣之歌_A",
        "■第1、5、10次攻击提升15%的攻速",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.atkSpeed += 15;
                    fightPet.atkData.addStringText("[神圣之歌_A]->攻速 +15%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. Each attack in which the holder's FightOfLife is lower than the target's
         * adds 5% attack, counted on the s21_B entry's code1 up to 30.
         */
        s21_B(21, "神圣之歌_B",
        "■攻击时，敌方生命值高于自身时，提升5%攻击(最多+30%)",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s21_B");
                    if(itemData.code1 < 30) {
                        itemData.code1 += 5;
                        fightPet.pet.attr.addAtkPercent(5);
                        fightPet.atkData.addStringText("[神圣之歌_B]->攻击 +5%(" + itemData.code1 + "%)\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it adds 30% of attr.wu plus attr.fa
         * as holy, and the same amount again on a twice_holy success. It uses the s21_B entry's
         * code2 as its done-marker.
         */
        s21_C(21, "神圣之歌_C",
        "■行动时，自身生命值首次低于50%，赋予自身(自身攻击*0.3)层神圣",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s21_B");
                    if(itemData.code2 == 0) {
                        int ci = 1; itemData.code2 = 1;
                        if(Utils.possible(fightPet.pet.flagData.twice_holy)) ci = 2;
                        int holy = (int)((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.3);
                        for(int i = 0; i < ci; i++) {
                            fightPet.stateData.holy += holy;
                            fightPet.atkData.addStringText("[神圣之歌_C]->赋予自身 " + holy + " 层神圣 (" + fightPet.stateData.holy + ")\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Only raises isPlus4, which widens the s21 cap and per-roll range.
         */
        s21_D(21, "神圣之歌_D",
        "■攻击时赋予自身(1~攻击*0.08)层神圣(普攻或者释放技能时会额外追加等额层数伤害，该伤害不会暴击和减免)，最多获得攻击*0.8层",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }
        }
        ),
        /**
         * Raises isPlus5. Each action heals as much life as the holder has holy stacks; example:
         * 40 stacks heal 40.
         */
        s21_E(21, "神圣之歌_E",
        "■行动时，每1层神圣恢复1点生命值",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.stateData.holy > 0) {
                    int blood = fightPet.stateData.holy;
                    fightPet.addFightOfLife(blood, "[神圣之歌_E]", fightPet);
                    fightPet.atkData.addStringValueText("[神圣之歌_E]->神圣x" + blood + ",恢复了生命值", "" + blood, TextUtils.ReBlood);
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        }
        ),
        /**
         * Base of group 22. Each action adds charge to the s22 entry's code1 and spends 100 of it
         * on a team buff.
         */
        s22(22, "充能之歌",
        "■行动时会获得20~40%的充能，充能>=100%时提升全队员5%的攻速(最多+50%)和5%的伤害(最多+50%)，同时充能-100%\n",
        0,
        new AtkListenerAdapter() {
            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s22");
                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                for(int i = 0; i < ci; i++) {
                    // Each roll is getRandomInt(20, 40), or getRandomInt(30, 40) with s22_D;
                    // twice_add_energy gives a second roll.
                    int energy = Utils.getRandomInt((fightPet.pet.isPlus4 ? 30 : 20), 40);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[充能之歌]->获得充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                }
                // Only one 100 is spent per action, so a large charge, such as the s22_C start
                // bonus, pays out over several actions.
                if(itemData.code1 >= 100) {
                    // s22_E heals each living member by 10% of the holder's attr.life, not the
                    // member's own life.
                    if(fightPet.pet.isPlus5) {
                        int life = (int) (fightPet.pet.attr.life * 0.1);
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            if(_fightPet.FightOfLife > 0) {
                                _fightPet.addFightOfLife(life, "[充能之歌_D]", fightPet);
                                fightPet.atkData.addStringMemberNameStringValueText("[充能之歌_D]->", _fightPet.pet.name, "恢复生命", ""+life, TextUtils.ReBlood);
                                fightPet.atkData.mText.content_builder.append("\n");
                            }
                        }
                    }
                    // Example: 90 plus a roll of 30 gives 120, which pays out and leaves 20.
                    itemData.code1 -= 100;
                    fightPet.atkData.addStringText("[充能之歌]->充能 -100%(" + itemData.code1 + "%)\n");
                    // code2 counts the payouts that gave the buff. After 10, the charge is still
                    // spent but gives nothing.
                    if(itemData.code2 < 10) {
                        itemData.code2++;
                        for (FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            // Every member of the queue, living or not, gets 5 speed and 5
                            // enhance, or 7 and 8 with s22_D. Ten payouts give 50 and 50, or 70
                            // and 80.
                            _fightPet.pet.highAttr.atkSpeed += (fightPet.pet.isPlus4 ? 7 : 5);
                            _fightPet.pet.highAttr.enhance += (fightPet.pet.isPlus4 ? 8 : 5);
                            fightPet.atkData.addStringMemberNameStringText("[充能之歌]->", _fightPet.pet.name,
                                    "攻速 +" + (!fightPet.pet.isPlus4 ? 5 : 7) + "%，伤害 +" + (fightPet.pet.isPlus4 ? 8 : 5) + "%\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s22_A(22, "充能之歌_A",
        "■第1、5、10次攻击提升15%的攻速",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.atkSpeed += 15;
                    fightPet.atkData.addStringText("[充能之歌_A]->攻速 +15%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. Once the holder acts below 50% life, it adds 10 bao to every member of
         * the holder's team; the s22_B entry's code1 marks it as done.
         */
        s22_B(22, "充能之歌_B",
        "■行动时，自身生命值首次低于50%，全队员暴击率+10%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s22_B");
                    if(itemData.code1 == 0) {
                        itemData.code1 = 1;
                        for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                            _fightPet.pet.highAttr.bao += 10;
                            fightPet.atkData.addStringMemberNameStringText("[充能之歌_B]->", _fightPet.pet.name, "暴击率 +10%\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3. At start it adds getRandomInt(111, 333) charge to the s22 entry, rolled
         * twice on a twice_add_energy success.
         */
        s22_C(22, "充能之歌_C",
        "■战斗开始时获得随机111~333%的充能",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void start(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s22");
                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                for(int i = 0; i < ci; i ++ ) {
                    int energy = Utils.getRandomInt(111, 333);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[充能之歌_C]->充能 +" + energy + "%(" + itemData.code1 + "%)");
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        }
        ),
        /**
         * Only raises isPlus4, which gives s22 a higher minimum charge roll and larger buffs.
         */
        s22_D(22, "充能之歌_D",
        "■行动时会获得30~40%的充能，充能>=100%时提升全队员7%的攻速(最多+70%)和8%的伤害(最多+80%)，同时充能-100%",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }
        }
        ),
        /**
         * Only raises isPlus5, which makes each s22 payout heal the living team.
         */
        s22_E(22, "充能之歌_E",
        "■充能>=100%时，全队员会恢复基于自己10%的生命值",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }
        }
        ),
        /**
         * Base of group 23, the same shape as group 21 but using attr.wuDef plus attr.faDef and
         * dark stacks.
         */
        s23(23, "黑暗之歌",
        "■攻击时赋予自身(1~防御*0.1)层黑暗(减免等额层数的普攻和技能伤害)，最多获得防御*1.5层\n",
        0,
        new AtkListenerAdapter() {
            @Override
            public void init(FightPet fightPet) {
                // The cap is 1.5 times the defence sum, or 2 times with s23_D; example: a sum of
                // 400 gives 600, or 800.
                int max = (fightPet.pet.isPlus4? (fightPet.pet.attr.wuDef + fightPet.pet.attr.faDef)*2 : (int)((fightPet.pet.attr.wuDef + fightPet.pet.attr.faDef) * 1.5));
                ItemData itemData = fightPet.petAtkStruct.getData("s23");
                itemData.code1 = max;
            }
            @Override
            public void atkPre(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s23");
                if(fightPet.stateData.dark < itemData.code1) {
                    int ci = 1;
                    if(Utils.possible(fightPet.pet.flagData.twice_dark)) ci = 2;
                    // The per-roll upper bounds are 10% of the current sum, or 13% with s23_D;
                    // example: 400 gives 40, or 52.
                    int max1 = (int)((fightPet.pet.attr.wuDef + fightPet.pet.attr.faDef) * 0.1);
                    int max2 = (int)((fightPet.pet.attr.wuDef + fightPet.pet.attr.faDef) * 0.13);
                    for(int i = 0 ; i < ci; i++) {
                        int dark;
                        if (fightPet.pet.isPlus4) {
                            dark = Utils.getRandomInt(1, max2);
                        } else {
                            dark = Utils.getRandomInt(1, max1);
                        }
                        if(dark < 0) {
                            dark = 1;
                        }
                        fightPet.stateData.dark += dark;
                        fightPet.atkData.addStringNameStringText("[黑暗之歌]->","赋予自身 " + dark + "层黑暗 ("
                                + fightPet.stateData.dark + ") (1~" + (fightPet.pet.isPlus4?max2:max1) + ")\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s23_A(23, "黑暗之歌_A",
        "■第1、5、10次攻击提升15%的攻速",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.highAttr.atkSpeed += 15;
                    fightPet.atkData.addStringText("[黑暗之歌_A]->攻速 +15%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. Each attack in which the holder's FightOfLife is at or below the
         * target's adds 10% defence through addDefPercent, counted on the s23_B entry's code1 up
         * to 50.
         */
        s23_B(23, "黑暗之歌_B",
        "■攻击时，敌方生命值高于自身时，提升10%防御(最多+50%)",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.FightOfLife <= fightPet.atkData.targetPet.FightOfLife) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s23_B");
                    if(itemData.code1 < 50) {
                        itemData.code1 += 10;
                        fightPet.pet.attr.addDefPercent(10);
                        fightPet.atkData.addStringText("[黑暗之歌_B]->防御 +10%(" + itemData.code1 + "%)\n");
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it adds 40% of the defence sum as
         * dark, recomputed for each roll; the s23_B entry's code2 marks it as done.
         */
        s23_C(23, "黑暗之歌_C",
        "■行动时，自身生命值首次低于50%，赋予自身(防御*0.4)层黑暗(减免等额层数的普攻和技能伤害)",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s23_B");
                    if(itemData.code2 == 0) {
                        int ci = 1; itemData.code2 = 1;
                        if(Utils.possible(fightPet.pet.flagData.twice_dark)) ci = 2;
                        for(int i = 0; i < ci; i++) {
                            int dark = (int)((fightPet.pet.attr.wuDef + fightPet.pet.attr.faDef) * 0.4);
                            fightPet.stateData.dark += dark;
                            fightPet.atkData.addStringNameStringText("[黑暗之歌_C]->", "赋予自身 " + dark + "层黑暗 (" + fightPet.stateData.dark + ")\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Only raises isPlus4, which widens the s23 cap and per-roll range.
         */
        s23_D(23, "黑暗之歌_D",
        "■攻击时赋予自身(1~防御*0.13)层黑暗(减免等额层数的普攻和技能伤害)，最多获得防御*2层",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }
        }
        ),
        /**
         * Raises isPlus5. Each action heals two life per dark stack; example: 40 stacks heal 80.
         */
        s23_E(23, "黑暗之歌_E",
        "■行动时，每1层黑暗恢复2点生命值",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.stateData.dark > 0) {
                    int blood = fightPet.stateData.dark * 2;
                    fightPet.addFightOfLife(blood, "[黑暗之歌_E]", fightPet);
                    fightPet.atkData.addStringValueText("[黑暗之歌_E]->黑暗x" + fightPet.stateData.dark + ",恢复了生命值", "" + blood, TextUtils.ReBlood);
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        }
        ),
        /**
         * Base of group 24. doSelf adds 25 bao; each crit adds charge and turns the whole charge
         * into crit damage for that attack.
         */
        s24(24, "狂野充能",
        "■暴击率+25%\n" +
        "■暴击时获得20~40%的充能，每次暴击时追加充能*1.5%的暴击伤害，攻击结束后不管是否暴击如果充能>=100%则-50%",
        0,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.bao += 25;
            }

            @Override
            public void bao(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s24");
                // Each roll adds getRandomInt(20, 40); twice_add_energy gives a second roll.
                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                for(int i = 0; i < ci; i++) {
                    int energy = Utils.getRandomInt(20, 40);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[狂野充能]->获得充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                }
                // Uses the charge after this crit's gain, at 1.5 crit damage per point; example:
                // 80 gives 120.
                int baoshang = (int)(itemData.code1 * 1.5);
                fightPet.atkData.highAttr.baoshang += baoshang;
                fightPet.atkData.addStringText("[狂野充能]->此次暴伤 +" + baoshang + "%\n");
            }

            @Override
            public void atkAfter(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s24");
                // After every attack, crit or not, a charge of 100 or more drops by 50; example:
                // 130 becomes 80.
                if(itemData.code1 >= 100) {
                    itemData.code1 -= 50;
                    fightPet.atkData.addStringText("[狂野充能]->充能 -50%(" + itemData.code1 + "%)\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus1. On attack numbers 1, 5 and 10 it adds 5 to flagData.twice_add_energy,
         * the chance of a second roll that the charge hooks of groups 22, 24 and 25 read.
         */
        s24_A(24, "狂野充能_A",
        "■第1、5、10次攻击额外一次充能几率+5%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.flagData.twice_add_energy += 5;
                    fightPet.atkData.addStringText("[狂野充能_A]->额外一次充能几率 +5%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. At start it adds getRandomInt(111, 333) to the s24 charge, twice on a
         * twice_add_energy success.
         */
        s24_B(24, "狂野充能_B",
        "■战斗开始时获得111~333%充能",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void start(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s24");
                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                for(int i = 0; i < ci; i ++ ) {
                    int energy = Utils.getRandomInt(111, 333);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[狂野充能_B]->获得充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it adds 111 to 333 charge per roll;
         * the s24 entry's code2 marks it as done.
         */
        s24_C(24, "狂野充能_C",
        "■行动时，自身生命值首次低于50%时，获得111~333%充能",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s24");
                    if(itemData.code2 == 0) {
                        int ci = 1; itemData.code2 = 1;
                        if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                        for(int i = 0; i < ci; i ++) {
                            int energy = Utils.getRandomInt(111, 333);
                            itemData.code1 += energy;
                            fightPet.atkData.addStringText("[狂野充能_C]->生命首次低于50%，获得充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus4. In the atkSpeed hook, it adds the charge, capped at 100, to atkData's
         * attack speed; example: 140 gives 100.
         */
        s24_D(24, "狂野充能_D",
        "■行动时，每1%的充能暂时提升1%的攻速(最多提升100%)",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }

            @Override
            public void atkSpeed(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s24");
                int speed = itemData.code1;
                speed = speed <= 100 ? speed : 100;
                fightPet.atkData.highAttr.atkSpeed += speed;
                fightPet.atkData.addStringText("[狂野充能_D]->攻速 +" + speed + "%\n");
            }
        }
        ),
        /**
         * Raises isPlus5. After each action with positive charge, it looks at the charge modulo
         * 100: a multiple of 3 deals that percent of final_atk to the target, then an even
         * remainder multiplies the charge by 1.3 and an odd one by 0.8.
         */
        s24_E(24, "狂野充能_E",
        "■行动后，当前充能除以100取余数，如果是3的倍数，攻击时附带该余数百分比的额外伤害；如果是双数，充能变为当前的130%；如果是单数，充能变为当前的80%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void actionAfter(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s24");
                if(itemData.code1 > 0) {
                    // Example: 236 gives 36, a multiple of 3 and even, so 36% of final_atk as
                    // extra damage, then 236 becomes 306. 157 gives 57, so 57% damage, then 125.
                    int energy = itemData.code1 % 100;
                    // A remainder of 0 also passes the multiple-of-3 test and deals 0 damage.
                    if(energy % 3 == 0 && fightPet.atkData.targetPet != null && fightPet.FightOfLife > 0 && fightPet.atkData.final_atk > 0) {
                        int hurt = (int) (fightPet.atkData.final_atk * energy * 0.01);
                        fightPet.atkData.addStringValueText("[狂野充能_E]->追加", "" + hurt, fightPet.atkData.hitType.colorInt);
                        fightPet.atkData.mText.content_builder.append(" 点额外伤害\n");
                        fightPet.atkData.targetPet.defFightOfLife(hurt, "[狂野充能_E]", fightPet);
                    }
                    // The parity test always runs, whether or not damage was dealt.
                    if(energy % 2 == 0) {
                        itemData.code1 = (int)(itemData.code1 * 1.3);
                        fightPet.atkData.addStringText("[狂野充能_E]->充能x1.3(" + itemData.code1 + "%)\n");
                    }
                    else {
                        itemData.code1 = (int)(itemData.code1 * 0.8);
                        fightPet.atkData.addStringText("[狂野充能_E]->充能x0.8(" + itemData.code1 + "%)\n");
                    }
                }
            }
        }
        ),
        /**
         * Base of group 25. doSelf adds 40 attack speed; each action adds charge and puts the
         * whole charge into atkData's enhance, and each attack at 100 or more spends 50.
         */
        s25(25, "原力充能",
        "■攻击速度+40%\n" +
        "■行动时获得20~40%的充能，每次攻击时追加充能*1%的伤害，攻击结束后如果充能>=100%则-50%",
        0,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.atkSpeed += 40;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s25");
                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                for(int i = 0; i < ci; i++) {
                    int energy = Utils.getRandomInt(20, 40);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[原力充能]->获得充能 +" + energy + "%(" + itemData.code1 + "%)");
                    fightPet.atkData.mText.content_builder.append("\n");
                }
                // There is no cap: a charge of 250 gives 250 enhance.
                fightPet.atkData.highAttr.enhance += itemData.code1;
                fightPet.atkData.addStringText("[原力充能]->此次伤害 +" + itemData.code1 + "%");
                fightPet.atkData.mText.content_builder.append("\n");
            }

            @Override
            public void atkAfter(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s25");
                // Runs after every attack: 100 or more drops by 50, so 170 becomes 120.
                if(itemData.code1 >= 100) {
                    itemData.code1 -= 50;
                    fightPet.atkData.addStringText("[原力充能]->充能 -50%(" + itemData.code1 + "%)\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus1 and adds 5 to twice_add_energy on attack numbers 1, 5 and 10.
         */
        s25_A(25, "原力充能_A",
        "■第1、5、10次攻击额外一次充能几率+5%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    fightPet.pet.flagData.twice_add_energy += 5;
                    fightPet.atkData.addStringText("[原力充能_A]->额外一次充能几率 +5%\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus2. At start it adds getRandomInt(111, 333) to the s25 charge, twice on a
         * twice_add_energy success.
         */
        s25_B(25, "原力充能_B",
        "■战斗开始时获得111~333%充能",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void start(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s25");
                int ci = 1; if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                for(int i = 0; i < ci; i ++ ) {
                    int energy = Utils.getRandomInt(111, 333);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[原力充能_B]->获得充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                }
            }
        }
        ),
        /**
         * Raises isPlus3. Once the holder acts below 50% life, it adds 111 to 333 charge per roll;
         * the s25 entry's code2 marks it as done.
         */
        s25_C(25, "原力充能_C",
        "■行动时，自身生命值首次低于50%，获得111~333%充能",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if(fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("s25");
                    if(itemData.code2 == 0) {
                        int ci = 1; itemData.code2 = 1;
                        if(Utils.possible(fightPet.pet.flagData.twice_add_energy)) ci = 2;
                        for(int i = 0; i < ci; i ++) {
                            int energy = Utils.getRandomInt(111, 333);
                            itemData.code1 += energy;
                            fightPet.atkData.addStringText("[原力充能_C]->生命首次低于50%，获得充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                        }
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus4. In the atkSpeed hook, it adds the s25 charge, capped at 100, to
         * atkData's attack speed.
         */
        s25_D(25, "原力充能_D",
        "■行动时，每1%的充能暂时提升1%的攻速(最多提升100%)",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }

            @Override
            public void atkSpeed(final FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s25");
                int speed = itemData.code1;
                speed = speed <= 100 ? speed : 100;
                fightPet.atkData.highAttr.atkSpeed += speed;
                fightPet.atkData.addStringText("[原力充能_D]->攻速 +" + speed + "%\n");
            }
        }
        ),
        /**
         * Raises isPlus5 and applies the same remainder rule as s24_E to the s25 charge. Example:
         * 299 gives 99, a multiple of 3 and odd, so 99% of final_atk as extra damage, then 299
         * becomes 239.
         */
        s25_E(25, "原力充能_E",
        "■行动后，当前充能除以100取余数，如果是3的倍数，攻击时附带该余数百分比的额外伤害；如果是双数，充能变为当前的130%；如果是单数，充能变为当前的80%",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void actionAfter(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s25");
                if(itemData.code1 > 0) {
                    int energy = itemData.code1 % 100;
                    if(energy % 3 == 0 && fightPet.atkData.targetPet != null && fightPet.FightOfLife > 0 && fightPet.atkData.final_atk > 0) {
                        int hurt = (int) (fightPet.atkData.final_atk * energy * 0.01);
                        fightPet.atkData.addStringValueText("[原力充能_E]->追加", "" + hurt, fightPet.atkData.hitType.colorInt);
                        fightPet.atkData.mText.content_builder.append(" 点额外伤害\n");
                        fightPet.atkData.targetPet.defFightOfLife(hurt, "[原力充能_E]", fightPet);
                    }
                    if(energy % 2 == 0) {
                        itemData.code1 = (int)(itemData.code1 * 1.3);
                        fightPet.atkData.addStringText("[原力充能_E]->充能x1.3(" + itemData.code1 + "%)\n");
                    }
                    else {
                        itemData.code1 = (int)(itemData.code1 * 0.8);
                        fightPet.atkData.addStringText("[原力充能_E]->充能x0.8(" + itemData.code1 + "%)\n");
                    }
                }
            }
        }
        ),
        /**
         * Base of group 26. Sunshine grows the pet's four values and the attributes derived from
         * them, up to a budget, and every attack adds a random attack bonus based on the four
         * values.
         */
        s26(26, "夏天的光",
        "■行动时，每有一个阳光，力量+1，智力+1，体质+1，敏捷+1，但是已经添加的四维不能超过原有的四维总数*1\n" +
        "■行动时，暂时提升力量*(0~1.5)+智力*(0~1.5)+敏捷*(0~3)的攻击力",
        0,
        new AtkListenerAdapter() {
            @Override
            public void init(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("s26");
                // The budget in code1 is the sum of the four values at init, or 1.5 times that
                // with s26_D; example: 100 + 80 + 60 + 40 = 280, or 420.
                itemData.code1 = (int)((fightPet.pet.four.power + fightPet.pet.four.intel + fightPet.pet.four.phys + fightPet.pet.four.agile) * (fightPet.pet.isPlus4?1.5:1.0));
            }

            @Override
            public void actionPre(FightPet fightPet) {
                // stateData.sunShine is the counter that group 2 adds to; with 0 sunshine nothing
                // changes.
                if(fightPet.stateData.sunShine > 0) {
                    Pet pet = fightPet.pet;
                    ItemData itemData = fightPet.petAtkStruct.getData("s26");
                    if(itemData.code1 > 0) {
                        // Each stat gains the sunshine count, or 1.5 times it with s26_D,
                        // truncated; example: 10 sunshine gives 10, or 15.
                        int add = (int)((pet.isPlus4?1.5:1.0) * fightPet.stateData.sunShine);
                        pet.four.power += add;
                        pet.four.intel += add;
                        pet.four.phys += add;
                        pet.four.agile += add;
                        // The budget falls by 4 per point, since four stats grew. Only a positive
                        // budget is checked, so the last step can pass it.
                        itemData.code1 -= add * 4;
                        // The derived stats follow, each truncated: per point of add, +1 to
                        // attr.wu and attr.fa, +0.5 to each _thr, +5 life and +0.4 to each
                        // defence. Example: an add of 10 gives 5 to each _thr, 50 life and 4 to
                        // each defence.
                        pet.attr.wu += add * 1;
                        pet.highAttr.wuDef_thr += (int)(add * 0.5);
                        pet.attr.fa += add * 1;
                        pet.highAttr.faDef_thr += (int)(add * 0.5);
                        pet.attr.life += add * 5;
                        // lifeOfHalf is recomputed because attr.life changed.
                        fightPet.lifeOfHalf = (int)(fightPet.pet.attr.life * 0.5);
                        pet.attr.wuDef += (int)(add * 0.4);
                        pet.attr.faDef += (int)(add * 0.4);
                        fightPet.atkData.addStringText("[阳光" + fightPet.stateData.sunShine + "]-> 四维 +" + add + " (可加" + itemData.code1 + ")\n");
                    }
                }
            }

            @Override
            public void atkPre(FightPet fightPet) {
                Pet pet = fightPet.pet;
                // Without s26_C, the range is 0 to 1.5×power + 1.5×intel + 3×agile; with it, the
                // factors become 0.5, 0.5 and 1 for the minimum and 2, 2 and 4 for the maximum.
                // Example: power 20, intel 30 and agile 10 give 0..105 without, and 35..140 with.
                int min = (int)((pet.four.power * (pet.isPlus3 ? 0.5 : 0.0)) + (pet.four.intel * (!pet.isPlus3 ? 0.0 : 0.5)) + (pet.four.agile * (pet.isPlus3 ? 1 : 0)));
                int max = (int)((pet.four.power * (pet.isPlus3 ? 2.0 : 1.5)) + (pet.four.intel * (!pet.isPlus3 ? 1.5 : 2.0)) + (pet.four.agile * (pet.isPlus3 ? 4 : 3)));
                int add = Utils.getRandomInt(min, max);
                // The same amount goes to atkData.attr wu and fa, not to the pet.
                fightPet.atkData.attr.wu += add;
                fightPet.atkData.attr.fa += add;
                fightPet.atkData.addStringText("[夏天的光]->四维暂时提升攻击力 +" + add + "(" + min + "~" + max + ")\n");
            }
        }
        ),
        /**
         * Raises isPlus1. After attacking a living target, it deals 2% of final_atk per sunshine,
         * capped at 50%; example: 12 sunshine deals 24%, and 30 sunshine deals 50%.
         */
        s26_A(26, "夏天的光_A",
        "■攻击后，每有1个阳光，追加2%的额外伤害(最多追加50%的额外伤害)",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus1 = true;
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                if(fightPet.atkData.targetPet.FightOfLife > 0 && fightPet.stateData.sunShine > 0) {
                    int enhance = fightPet.stateData.sunShine * 2;
                    if(enhance > 50) { enhance = 50; }
                    if(enhance > 0) {
                        int hurt = (int) (fightPet.atkData.final_atk * enhance * 0.01);
                        fightPet.atkData.addStringTargetNameStringValueText("[夏天的光_A]->", "受到", "" + hurt, fightPet.atkData.hitType.colorInt);
                        fightPet.atkData.mText.content_builder.append(" 点额外伤害\n");
                        fightPet.atkData.targetPet.defFightOfLife(hurt, "[夏天的光_A]", fightPet);
                    }
                }
            }
        }
        ),
        /**
         * Raises isPlus2 and adds 30 enhance to atkData while the target is below 50% life.
         */
        s26_B(26, "夏天的光_B",
        "■敌方生命值低于50%时，造成伤害+30%\n",
        50,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus2 = true;
            }

            @Override
            public void atkPre(final FightPet fightPet) {
                if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.enhance += 30;
                    fightPet.atkData.addStringText("[夏天的光_B]->敌人生命低于50%，伤害暂时 +30%\n");
                }
            }
        }
        ),
        /**
         * Only raises isPlus3, which shifts the s26 attack range up to 0.5/0.5/1 through 2/2/4.
         */
        s26_C(26, "夏天的光_C",
        "■行动时，暂时提升力量*(0.5~2)+智力*(0.5~2)+敏捷*(1~4)的攻击力\n",
        20,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus3 = true;
            }
        }
        ),
        /**
         * Only raises isPlus4, which gives s26 1.5 times the gain per sunshine and 1.5 times the
         * budget.
         */
        s26_D(26, "夏天的光_D",
        "■行动时，每有一个阳光，力量+1.5，智力+1.5，体质+1.5，敏捷+1.5，但是已经添加的四维不能超过原有的四维总数*1.5\n",
        20,

        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus4 = true;
            }
        }),
        /**
         * Raises isPlus5. After attacking a living target, it kills the target if its life is
         * below the holder's sunshine count as a percent, capped at 16; example: 9 sunshine kills
         * a target below 9%.
         */
        s26_E(26, "夏天的光_E",
        "■攻击后，敌人生命低于n%时会被斩杀(n为阳光数*1，最大值为16%)\n",
        10,
        new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.isPlus5 = true;
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                if(fightPet.atkData.targetPet.FightOfLife > 0 && fightPet.stateData.sunShine > 0) {
                    int value = fightPet.stateData.sunShine <= 16 ? fightPet.stateData.sunShine : 16;
                    if(fightPet.atkData.targetPet.lifeIsLess(value)) {
                        fightPet.atkData.addStringTargetNameStringText("[夏天的光_E]->", "生命低于" + value + "%，被斩杀\n");
                        fightPet.atkData.targetPet.defFightOfLife(fightPet.atkData.targetPet.FightOfLife, "[夏天的光_E]", fightPet);
                    }
                }
            }
        }
        ),
        /**
         * Base of group 27. Each action hands every living teammate a dark or holy treat, limited
         * by budgets kept in each member's own zongzi entry.
         */
        s27(27, "请你吃粽子",
                "■行动时，给全队分发粽子，获得黑暗粽子或者神圣粽子之一\n" +
                        "■黑暗粽子，提升队员0~（物防+法防）*0.2的黑暗，但是不超过队员（物防+法防）*2\n" +
                        "■神圣粽子，提升队员0~（物攻+法攻）*0.1的神圣，但是不超过队员（物攻+法攻）*1",
                0,
                new AtkListenerAdapter() {
                    @Override
                    public void init(FightPet fightPet) {
                        // Budgets are stored on each member's own petAtkStruct: code1 is the dark
                        // budget (2 or 3 times that member's defence sum) and code2 is the holy
                        // budget (1 or 1.5 times the attack sum). The multiplier follows the
                        // holder's s27_D.
                        for(int i = 0; i < fightPet.myQueue.fightPetList.size(); i++) {
                            FightPet _fightPet = fightPet.myQueue.fightPetList.get(i);
                            ItemData itemData = _fightPet.petAtkStruct.getData("zongzi");
                            if(fightPet.pet.isPlus4) {
                                itemData.code1 = (_fightPet.pet.attr.wuDef + _fightPet.pet.attr.faDef) * 3;
                                itemData.code2 = (int) ((_fightPet.pet.attr.wu + _fightPet.pet.attr.fa) * 1.5);
                            } else {
                                itemData.code1 = (_fightPet.pet.attr.wuDef + _fightPet.pet.attr.faDef) * 2;
                                itemData.code2 = _fightPet.pet.attr.wu + _fightPet.pet.attr.fa;
                            }
                        }
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        Pet pet = fightPet.pet;
                        for(int i = 0; i < fightPet.myQueue.fightPetList.size(); i++) {
                            FightPet _char = fightPet.myQueue.fightPetList.get(i);
                            if(_char.FightOfLife > 0) {
                                ItemData itemData = _char.petAtkStruct.getData("zongzi");
                                // The loop bound is evaluated again on each pass: the first pass
                                // always runs, and with s27_E a second pass runs only if a fresh
                                // 35% roll succeeds at j = 1.
                                for (int j = 0; j < (fightPet.pet.isPlus5 && Utils.possible(35) ? 2 : 1); j++) {
                                    // Each pass flips 50/50 between dark and holy. If the chosen
                                    // budget is spent, the pass gives nothing rather than
                                    // switching.
                                    if (Utils.possible(50)) {
                                        if (itemData.code1 > 0) {
                                            // The grant range is 0 to 20% of the member's defence
                                            // sum, or 30% with s27_D; example: 300 gives 0..60.
                                            int max = (int) ((pet.isPlus4 ? 0.3 : 0.2) * (_char.pet.attr.wuDef + _char.pet.attr.faDef));
                                            int add = Utils.getRandomInt(0, max);
                                            itemData.code1 -= add;
                                            _char.stateData.dark += add;
                                            fightPet.atkData.addStringMemberNameStringText("[请你吃粽子]->",
                                                    _char.pet.name, "获得黑暗粽子，黑暗 +" + add + "(" + _char.stateData.dark + ")(0~" + max + ")\n");
                                            if (_char.pet.four.phys > 0 && pet.isPlus2) {
                                                // s27_B heals two per point of phys, capped at 7% of
                                                // the member's attr.life; example: phys 50 and life
                                                // 1000 heal 70, not 100.
                                                int life = _char.pet.four.phys * 2;
                                                int life_limit = (int)(_char.pet.attr.life * 0.07);
                                                if(life > life_limit) life = life_limit;
                                                _char.addFightOfLife(life, "[请你吃粽子_B]", fightPet);
                                                fightPet.atkData.addStringMemberNameStringValueText("[请你吃粽子_B]->", _char.pet.name, "恢复了生命值", life + "\n", TextUtils.ReBlood);
                                            }
                                        }
                                    } else {
                                        if (itemData.code2 > 0) {
                                            // The grant range is 0 to 10% of the member's attack
                                            // sum, or 15% with s27_D.
                                            int max = (int) ((pet.isPlus4 ? 0.15 : 0.1) * (_char.pet.attr.wu + _char.pet.attr.fa));
                                            int add = Utils.getRandomInt(0, max);
                                            itemData.code2 -= add;
                                            _char.stateData.holy += add;
                                            fightPet.atkData.addStringMemberNameStringText("[请你吃粽子]->",
                                                    _char.pet.name, "获得神圣粽子，神圣 +" + add + "(" + _char.stateData.holy + ")(0~" + max + ")\n");
                                            if (pet.isPlus3) {
                                                _char.pet.attr.addAtkPercent(2);
                                                fightPet.atkData.addStringMemberNameStringText("[请你吃粽子_C]->", _char.pet.name, "攻击力 +2%\n");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s27_A(27, "请你吃粽子_A",
                "■第1、5、10次攻击提升15%的攻速\n",
                50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.highAttr.atkSpeed += 15;
                            fightPet.atkData.addStringText("[请你吃粽子_A]->攻速 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus2, which makes each s27 dark treat also heal the member.
         */
        s27_B(27, "请你吃粽子_B",
                "■黑暗粽子获得额外效果，恢复自身体质*2的生命值(不超过自身7%的生命值)\n",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus3, which makes each s27 holy treat also add 2% attack to the member.
         */
        s27_C(27, "请你吃粽子_C",
                "■神圣粽子获得额外效果，提升自身2%攻击\n",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus4, which widens the s27 grant ranges and budgets.
         */
        s27_D(27, "请你吃粽子_D",
                "■黑暗粽子，提升队员0~（物防+法防）*0.3的黑暗，但是不超过队员（物防+法防）*3\n" +
                "■神圣粽子，提升队员0~（物攻+法攻）*0.15的神圣，但是不超过队员（物攻+法攻）*1.5",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus5, which gives each member a 35% chance of a second s27 treat.
         */
        s27_E(27, "请你吃粽子_E",
                "■分发粽子时，每个队员有35%几率额外获得一个粽子",
                10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 28. A chain of forms is stored in the s28 entry's code1 as 0 to 4, then 5
         * or 6. Each action below form 5 may step up one form and take stats from living
         * teammates.
         */
        s28(28, "偶然变形",
                "■形态为初始形态时，行动时有45%几率变形，变为中型形态\n" +
                        "■形态为中型形态时，行动时有35%几率变形，变为大型形态\n" +
                        "■形态为大型形态时，行动时有25%几率变形，变为巨型形态\n" +
                        "■形态为巨型形态时，行动时有20%几率变形，变为超巨型形态\n" +
                        "■形态为超巨型形态时，行动时有10%几率变形，变为黑暗超巨形态/神圣超巨形态\n" +
                        "■变成新形态时，自身获得基于队员（存活）10%的攻击力，20%的防御力\n" +
                        "■变成黑暗超巨形态时，自身额外获得基于自身50%防御力的黑暗\n" +
                        "■变成神圣超巨形态时，自身额外获得基于自身20%攻击力的神圣",
                0,
                new AtkListenerAdapter() {
                    @Override
                    public void init(FightPet fightPet) {
                        // The form resets to 0 at init; code2, the chance bonus, is set separately
                        // by s28_B.
                        fightPet.petAtkStruct.getData("s28").code1 = 0;
                        fightPet.atkData.addStringText("[偶然变形]->初始形态，行动时有几率获得更强形态\n");
                    }
                    @Override
                    public void actionPre(FightPet fightPet) {
                        Pet pet = fightPet.pet;
                        ItemData itemData = fightPet.petAtkStruct.getData("s28");
                        // Forms 5 and 6 are final, so the chain stops there unless s28_E resets
                        // it.
                        if(itemData.code1 <= 4) {
                            // The chance is the form's base (45, 35, 25, 20 and 10 for forms 0 to
                            // 4) plus code2; with s28_B, form 0 rolls 55.
                            int pos = itemData.code2;
                            switch (itemData.code1) {
                                case 0: {
                                    pos += 45;
                                    break;
                                }
                                case 1: {
                                    pos += 35;
                                    break;
                                }
                                case 2: {
                                    pos += 25;
                                    break;
                                }
                                case 3: {
                                    pos += 20;
                                    break;
                                }
                                case 4: {
                                    pos += 10;
                                    break;
                                }
                            }
                            if(Utils.possible(pos)) {
                                itemData.code1++;
                                switch (itemData.code1) {
                                    case 1: {
                                        fightPet.atkData.addStringText("[偶然变形]->初始形态->中型形态\n");
                                        break;
                                    }
                                    case 2: {
                                        fightPet.atkData.addStringText("[偶然变形]->中型形态->大型形态\n");
                                        break;
                                    }
                                    case 3: {
                                        fightPet.atkData.addStringText("[偶然变形]->大型形态->巨型形态\n");
                                        break;
                                    }
                                    case 4: {
                                        fightPet.atkData.addStringText("[偶然变形]->巨型形态->超巨型形态\n");
                                        break;
                                    }
                                    case 5: {
                                        // From form 4, the step lands on 5 for dark, or on the
                                        // other half is raised again to 6 for holy.
                                        if(Utils.possible(50)) {
                                            fightPet.atkData.addStringText("[偶然变形]->超巨型形态->黑暗超巨形态\n");
                                        }
                                        else {
                                            itemData.code1++;
                                            fightPet.atkData.addStringText("[偶然变形]->超巨型形态->神圣超巨形态\n");
                                        }
                                        break;
                                    }
                                }
                                // Every living teammate other than the holder lends 10% of attr.wu
                                // and attr.fa and 20% of each defence, and keeps its own values.
                                // Example: a teammate with 200 attr.wu and 100 attr.wuDef gives 20
                                // and 20.
                                for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                                    if(_fightPet.FightOfLife > 0 && _fightPet != fightPet) {
                                        int wu = (int)(_fightPet.pet.attr.wu * 0.1);
                                        int fa = (int)(_fightPet.pet.attr.fa * 0.1);
                                        int wuDef = (int)(_fightPet.pet.attr.wuDef * 0.2);
                                        int faDef = (int)(_fightPet.pet.attr.faDef * 0.2);
                                        pet.attr.wu += wu;
                                        pet.attr.fa += fa;
                                        pet.attr.wuDef += wuDef;
                                        pet.attr.faDef += faDef;
                                        fightPet.atkData.addStringMemberNameStringText("[偶然变形]->", _fightPet.pet.name,
                                                "为自身提升物攻 +" + wu + " 法攻+" + fa + " 物防+" + wuDef + " 法防+" + faDef + "\n");
                                        // s28_C and s28_D give each teammate dark or holy computed
                                        // from that teammate's own stats.
                                        if(pet.isPlus3) {
                                            int dark = (int)(((_fightPet.pet.attr.wuDef + _fightPet.pet.attr.faDef)) * 0.1);
                                            _fightPet.stateData.dark += dark;
                                            fightPet.atkData.addStringMemberNameStringText("[偶然变形_C]->", _fightPet.pet.name, "黑暗 +" + dark + "(" + _fightPet.stateData.dark + ")\n");
                                        }
                                        if(pet.isPlus4) {
                                            int holy = (int) ((_fightPet.pet.attr.wu + _fightPet.pet.attr.fa) * 0.05);
                                            _fightPet.stateData.holy += holy;
                                            fightPet.atkData.addStringMemberNameStringText("[偶然变形_D]->", _fightPet.pet.name, "神圣 +" + holy + "(" + _fightPet.stateData.holy + ")\n");
                                        }
                                    }
                                }
                                // Reads the form already updated above, so on a step into
                                // a final form this grants that form's dark or holy, once.
                                if(itemData.code1 == 5) {
                                    int dark = (int)((fightPet.pet.attr.wuDef + fightPet.pet.attr.faDef) * 0.5);
                                    fightPet.stateData.dark += dark;
                                    fightPet.atkData.addStringNameStringText("[偶然变形]->", "黑暗 +" + dark + "(" + fightPet.stateData.dark + ")\n");
                                }
                                if(itemData.code1 == 6) {
                                    int holy = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.2);
                                    fightPet.stateData.holy += holy;
                                    fightPet.atkData.addStringNameStringText("[偶然变形]->", "神圣 +" + holy + "(" + fightPet.stateData.holy + ")\n");
                                }
                                // s28_C and s28_D also give the holder 5% of its own defence sum
                                // as dark and 5% of its attack sum as holy on every step, after
                                // the gains above.
                                if(pet.isPlus3) {
                                    int dark = (int)(((pet.attr.wuDef + pet.attr.faDef)) * 0.05);
                                    fightPet.stateData.dark += dark;
                                    fightPet.atkData.addStringMemberNameStringText("[偶然变形_C]->", fightPet.pet.name, "黑暗 +" + dark + "(" + fightPet.stateData.dark + ")\n");
                                }
                                if(pet.isPlus4) {
                                    int holy = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.05);
                                    fightPet.stateData.holy += holy;
                                    fightPet.atkData.addStringMemberNameStringText("[偶然变形_D]->", fightPet.pet.name, "神圣 +" + holy + "(" + fightPet.stateData.holy + ")\n");
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1 and adds 15 attack speed on attack numbers 1, 5 and 10.
         */
        s28_A(28, "偶然变形_A",
                "■第1、5、10次攻击提升15%的攻速\n",
                50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                            fightPet.pet.highAttr.atkSpeed += 15;
                            fightPet.atkData.addStringText("[偶然变形_A]->攻速 +15%\n");
                        }
                    }
                }
        ),
        /**
         * Raises isPlus2 and, at init, sets code2 of the s28 entry to 10, adding 10 to the chance
         * of every form step.
         */
        s28_B(28, "偶然变形_B",
                "■行动时变形的几率+10%\n",
                30,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void init(FightPet fightPet) {
                        fightPet.petAtkStruct.getData("s28").code2 = 10;
                        fightPet.atkData.addStringText("[偶然变形_B]->行动时获得更强形态的几率 +10%\n");
                    }
                }
        ),
        /**
         * Only raises isPlus3, which enables the s28 dark grants to the team and the holder on
         * each step.
         */
        s28_C(28, "偶然变形_C",
                "■变形成功时，全队（存活）获得基于自身10%防御力的黑暗\n",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus4, which enables the s28 holy grants to the team and the holder on
         * each step.
         */
        s28_D(28, "偶然变形_D",
                "■变形成功时，全队（存活）获得基于自身5%攻击力的神圣\n",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Raises isPlus5. After an action in form 5 or 6, it resets the form to 0 once, letting
         * the chain run again; the s28_E entry's code1 marks it as used.
         */
        s28_E(28, "偶然变形_E",
                "■行动后，如果为最终形态，变回为最初形态(只触发一次)\n",
                5,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void actionAfter(FightPet fightPet) {
                        ItemData itemData = fightPet.petAtkStruct.getData("s28");
                        ItemData itemData2 = fightPet.petAtkStruct.getData("s28_E");
                        if(itemData2.code1 == 0 && itemData.code1 >= 5) {
                            switch (itemData.code1) {
                                case 5: fightPet.atkData.addStringText("[偶然变形_E]->黑暗超巨形态->初始形态\n"); break;
                                case 6: fightPet.atkData.addStringText("[偶然变形_E]->神圣超巨形态->初始形态\n"); break;
                            }
                            itemData2.code1 = 1;
                            itemData.code1 = 0;
                        }
                    }
                }
        ),
        /**
         * Base of group 29. After each attack it deals a share of final_atk to every living enemy,
         * and after each action it rewards a kill of the main target.
         */
        s29(29, "暗影刃",
                "■行动后，敌人生命为0时，获得敌人15%的攻击力以及恢复自身15%的生命值\n" +
                        "■攻击后，敌方全体受到此次25%的额外伤害",
                0,
                new AtkListenerAdapter() {
                    @Override
                    public void actionAfter(FightPet fightPet) {
                        if(fightPet.atkData.targetPet != null && fightPet.atkData.targetPet.FightOfLife > 0) {
                            // s29_A first kills a living target below 15% life, which then
                            // satisfies the kill check that follows.
                            if(fightPet.pet.isPlus1 && fightPet.atkData.targetPet.lifeIsLess(15))
                            {
                                fightPet.atkData.addStringTargetNameStringText("[暗影刃]->", "生命低于15%，被斩杀\n");
                                fightPet.atkData.targetPet.defFightOfLife(fightPet.atkData.targetPet.FightOfLife, "[暗影刃]", fightPet);
                            }
                        }
                        // The reward for a target at exactly 0 life is 15% of the target's attr.wu
                        // and attr.fa plus a heal of 15% of the holder's attr.life, or 35% with
                        // s29_E. Example: a life of 2000 heals 300, or 700.
                        if(fightPet.atkData.targetPet != null && fightPet.atkData.targetPet.FightOfLife == 0) {
                            fightPet.pet.attr.wu += (int)(fightPet.atkData.targetPet.pet.attr.wu * 0.15);
                            fightPet.pet.attr.fa += (int)(fightPet.atkData.targetPet.pet.attr.fa * 0.15);
                            int life = (int) ((fightPet.pet.isPlus5?0.35:0.15) * fightPet.pet.attr.life);
                            fightPet.addFightOfLife(life, "[暗影刃]", fightPet);
                            fightPet.atkData.addStringValueText("[暗影刃]->获得了敌人15%的攻击力，同时恢复了生命值", life + "\n", TextUtils.ReBlood);
                            if(fightPet.pet.isPlus4) {
                                // s29_D heals each other living teammate half of the holder's
                                // heal; example: 300 gives 150.
                                int all_life = (int)(life * 0.5);
                                for(FightPet _fightPet : fightPet.myQueue.fightPetList) {
                                    if(_fightPet != fightPet && _fightPet.FightOfLife > 0) {
                                        _fightPet.addFightOfLife(all_life, "[暗影刃_D]", fightPet);
                                        fightPet.atkData.addStringMemberNameStringValueText("[暗影刃_D]->",
                                                _fightPet.pet.name, "恢复生命值 ", ""+all_life, TextUtils.ReBlood);
                                        fightPet.atkData.mText.content_builder.append("\n");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void atkAfter(FightPet fightPet) {
                        if(fightPet.atkData.final_atk > 0) {
                            // 25% of final_atk, or 40% with s29_C, to each living member of the
                            // target's team, the main target included; example: 1000 gives 250, or
                            // 400.
                            int hurt = (int) (fightPet.atkData.final_atk * (fightPet.pet.isPlus3?0.4:0.25));
                            for(FightPet _target : fightPet.atkData.targetPet.myQueue.fightPetList) {
                                if(_target.FightOfLife > 0) {
                                    fightPet.atkData.addStringTargetMemberNameStringValueText("[暗影刃]->", _target.pet.name,
                                            "受到伤害", hurt+"\n", fightPet.atkData.hitType.colorInt);
                                    _target.defFightOfLife(hurt, "[暗影刃]", fightPet);
                                }
                            }
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus1, which enables the s29 kill below 15% life.
         */
        s29_A(29, "暗影刃_A",
                "■攻击后，敌人生命小于15%时，会被斩杀",
                10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }
                }
        ),
        /**
         * Raises isPlus2 and adds 30 enhance to atkData while the target is below 50% life.
         */
        s29_B(29, "暗影刃_B",
                "■敌方生命值低于50%时，造成伤害+30%",
                50,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }

                    @Override
                    public void atkPre(final FightPet fightPet) {
                        if(fightPet.atkData.targetPet.lifeIsLess(50)) {
                            fightPet.atkData.highAttr.enhance += 30;
                            fightPet.atkData.addStringText("[暗影刃_B]->敌人生命低于50%，伤害暂时 +30%\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus3, which lifts the s29 spread damage to 40%.
         */
        s29_C(29, "暗影刃_C",
                "■攻击后，敌方全体受到的额外伤害从25%提升至40%",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus4, which shares half of the s29 kill heal with living teammates.
         */
        s29_D(29, "暗影刃_D",
                "■击败敌人恢复生命值的效果对队友也生效，恢复的生命值为自身恢复生命值的50%",
                10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }
                }
        ),
        /**
         * Sets suckEnable to false and raises isPlus5, which lifts the s29 kill heal to 35%.
         */
        s29_E(29, "暗影刃_E",
                "■攻击不再触发吸血，击败敌人恢复生命值的效果从15%提升至35%",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.flagData.suckEnable = false;
                        pet.isPlus5 = true;
                    }
                }
        ),
        /**
         * Base of group 30. It records FightOfLife at start and, every few actions, either grows
         * max life or heals back to the record.
         */
        s30(30, "夏天记忆",
                "■战斗开始时会记录此刻的生命值；每3回合行动时会先判断有没有生命记录，没有记录则保存此时的生命值，否则将此时生命值和记录的生命值进行比较:如果此时生命值>=记录的生命值，则提升3%的最大生命值；如果此时生命值<记录的生命值，则将当前生命值恢复到记录的生命值同时将恢复前的生命值更新到记录中",
                0,
                new AtkListenerAdapter() {
                    @Override
                    public void start(FightPet fightPet) {
                        ItemData itemData = fightPet.petAtkStruct.getData("s30");
                        // The record is kept in the s30 entry's code1.
                        itemData.code1 = fightPet.FightOfLife;
                        fightPet.atkData.addStringText("[夏天记忆]->开始记录(" + fightPet.FightOfLife + ")\n");
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        // Checks on every 3rd actionNum, or every 2nd with s30_B.
                        if(fightPet.hitCode.actionNum % (fightPet.pet.isPlus2?2:3) == 0) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s30");
                            // A record of 0 means none is stored, so the current life becomes the
                            // record.
                            if(itemData.code1 == 0) {
                                itemData.code1 = fightPet.FightOfLife;
                                fightPet.atkData.addStringText("[夏天记忆]->开始记录(" + fightPet.FightOfLife + ")\n");
                            }
                            else if(itemData.code1 <= fightPet.FightOfLife) {
                                // Current life at or above the record: max life grows 3%, or 4.5%
                                // with s30_C, and the record stays unchanged. Example: 2000
                                // becomes 2060, or 2090.
                                fightPet.atkData.addStringText("[夏天记忆]->记录(" + itemData.code1 + ")<=当前(" + fightPet.FightOfLife + "),此刻永远是夏天\n");
                                fightPet.pet.attr.life = (int)(fightPet.pet.attr.life * (fightPet.pet.isPlus3?1.045:1.03));
                                fightPet.lifeOfHalf = (int)(fightPet.pet.attr.life * 0.5);
                                fightPet.atkData.addStringText("[夏天记忆]->最大生命值 +" + (fightPet.pet.isPlus3?4.5:3.0) + "%\n");
                            }
                            else {
                                // Below the record: the holder heals the difference, and the life
                                // before the heal becomes the new record. Example: a record of 800
                                // and a life of 500 heal 300 and leave a record of 500.
                                fightPet.atkData.addStringText("[夏天记忆]->记录(" + itemData.code1 + ")>当前(" + fightPet.FightOfLife + "),更新了记录,开始回忆过去的夏天\n");
                                int blood = itemData.code1 - fightPet.FightOfLife;
                                itemData.code1 = fightPet.FightOfLife;
                                fightPet.addFightOfLife(blood, "[夏天记忆]", fightPet);
                                fightPet.atkData.addStringValueText("[夏天记忆]->恢复了", "" + blood, TextUtils.ReBlood);
                                fightPet.atkData.mText.content_builder.append(" 点生命值\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus1. In actionPre, when atkData.skill is not null, it heals 5% of attr.life.
         */
        s30_A(30, "夏天记忆_A",
                "■使用技能时恢复自身5%的最大生命值",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus1 = true;
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        if(fightPet.atkData.skill != null) {
                            int blood = (int)(fightPet.pet.attr.life * 0.05);
                            fightPet.addFightOfLife(blood, "[夏天记忆_A]", fightPet);
                            fightPet.atkData.addStringValueText("[夏天记忆_A]->恢复了", "" + blood, TextUtils.ReBlood);
                            fightPet.atkData.mText.content_builder.append(" 点生命值\n");
                        }
                    }
                }
        ),
        /**
         * Only raises isPlus2, which moves the s30 check to every 2nd action.
         */
        s30_B(30, "夏天记忆_B",
                "■每2次行动将进行记录和当前生命值的比较",
                10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus2 = true;
                    }
                }
        ),
        /**
         * Only raises isPlus3, which lifts the s30 max-life growth to 4.5%.
         */
        s30_C(30, "夏天记忆_C",
                "■生命值>=记录的生命值的效果提升至+4.5%的最大生命值",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus3 = true;
                    }
                }
        ),
        /**
         * Raises isPlus4. Once the holder acts below 50% life, it adds 3 to 5 plus noUse_more
         * noUse stacks with no cap; the s30_D entry's code1 marks it as done.
         */
        s30_D(30, "夏天记忆_D",
                "■行动时，自身生命值首次低于50%赋予自身3~5层无敌（忽视层数限制）",
                20,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus4 = true;
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        if(fightPet.lifeIsLess(50)) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s30_D");
                            if(itemData.code1 == 0) {
                                itemData.code1 = 1;
                                int time = Utils.getRandomInt(3, 5) + fightPet.pet.flagData.noUse_more;
                                fightPet.stateData.noUse += time;
                                fightPet.atkData.addStringText("[夏天记忆_D]->赋予自身 " + time + " 层无敌 (" + fightPet.stateData.noUse + ")\n");
                            }
                        }
                    }
                }
        ),
        /**
         * Raises isPlus5. Once the holder acts below 30% life, it sets the s30 record to
         * attr.life, so the next s30 check heals back up to max life. It uses the s30_D entry's
         * code2 as its done-marker.
         */
        s30_E(30, "夏天记忆_E",
                "■行动时，自身生命值首次低于30%时，将记录的生命值变更为当前最大的生命值",
                10,
                new AtkListenerAdapter() {
                    @Override
                    public void doSelf(Pet pet) {
                        pet.isPlus5 = true;
                    }

                    @Override
                    public void actionPre(FightPet fightPet) {
                        if(fightPet.lifeIsLess(30)) {
                            ItemData itemData = fightPet.petAtkStruct.getData("s30_D");
                            if(itemData.code2 == 0) {
                                itemData.code2 = 1;
                                ItemData itemData1 = fightPet.petAtkStruct.getData("s30");
                                itemData1.code1 = fightPet.pet.attr.life;
                                fightPet.atkData.addStringText("[夏天记忆_E]->一切变得糟糕起来，想回到最初的记忆，记录被更新(" + itemData1.code1 +")\n");
                            }
                        }
                    }
                }
        )
        //</editor-fold>
        ;

        /**
         * Display name, copied into the skill by the constructor and used by getId.
         */
        public String name;
        /**
         * Group id, shared by a base entry and its variants; init matches on it.
         */
        public int id;
        /**
         * Description text, copied into the skill by the constructor.
         */
        public String des;
        /**
         * Draw weight for getRandom; 0 marks the base entry of a group, which init uses to decide
         * whether to gather variants.
         */
        public int pos;
        /**
         * Listener whose overridden hooks hold the effect; the constructor copies it into the
         * skill.
         */
        public AtkListenerAdapter listener;

        /**
         * Parameter order is id, name, description, weight, listener, which differs from the field
         * order above.
         */
        SkillData(int id, final String name, final String Des, int pos, final AtkListenerAdapter listener) {
            this.name = name;
            this.id = id;
            this.des = Des;
            this.pos = pos;
            this.listener = listener;
        }
    }

    /**
     * The catalogue entry this skill wraps; it is final, so one NatureSkill never changes entry.
     */
    public final SkillData skillData;
    /**
     * Variants of the same group, built by init. It stays null until init runs on a base entry.
     */
    public List<NatureSkill> sameGifSkillList;

    /**
     * Copies name, description and listener into the inherited fields and marks the type as
     * nature. init must be called separately to fill sameGifSkillList.
     */
    public NatureSkill(SkillData skillData) {
        skillType = SkillType.nature;
        this.skillData = skillData;
        this.name = skillData.name;
        this.des = skillData.des;
        this.listener = skillData.listener;
    }
    /**
     * Sum of the variants' weights, used as the exclusive upper bound of getRandom's roll.
     */
    private int sum_pos;
    /**
     * Acts only on a base entry (pos 0). It rebuilds the variant list from SkillData.values(),
     * taking every other constant with the same id, each wrapped in a new NatureSkill that is not
     * itself initialised. Calling it again replaces the list and restarts the sum. Example: group
     * 1 yields s1_A to s1_E with weights 50, 50, 20, 50 and 20, so sum_pos is 190.
     */
    public void init() {
        if(skillData.pos == 0) {
            sum_pos = 0;
            sameGifSkillList = new ArrayList<>();
            for (SkillData _skillData : SkillData.values()) {
                if(skillData.id == _skillData.id
                        && _skillData != skillData) {
                    sameGifSkillList.add(new NatureSkill(_skillData));
                    sum_pos += _skillData.pos;
                }
            }
        }
    }
    /**
     * Weighted draw: r is uniform in 0..sum_pos-1, and the first variant whose running total
     * exceeds r wins. Example with group 1: r = 105 passes the totals 50 and 100 and stops at 120,
     * returning s1_C. It returns null when the list is empty and needs init on a base entry first,
     * since the list is null before that.
     */
    public NatureSkill getRandom() {
        int r = (int)(Math.random() * sum_pos), temp = 0;
        for (NatureSkill _skill : sameGifSkillList) {
            temp += _skill.skillData.pos;
            if(r < temp) return _skill;
        }
        return null;
    }

    @Override
    public String getId() {
        // Joins skillType.name, the group id and the name with commas. Variants share the group
        // id, so their ids differ only in the name part.
        return skillType.name+","+ skillData.id+","+ skillData.name;
    }
}
