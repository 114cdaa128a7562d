/*
 * Defines the job skills: each SkillData constant pairs a numeric id, a pos value, a display name,
 * a description and an anonymous AtkListenerAdapter, and JobSkill wraps one constant as a
 * BaseSkill of type job. The adapters override only the hooks they need. doSelf works on a bare
 * Pet, while init, start, actionPre, atkPre, atkAfter, bao, miss, beAtkPre, dead and atkSpeed
 * receive a FightPet and also append lines to the fight log through atkData. Changes written to
 * pet.highAttr, pet.attr, pet.element or pet.flagData stay on the pet, while changes to
 * atkData.highAttr go into the attack record, which the log text calls temporary. Per-fight
 * counters and once-only flags live in ItemData objects fetched from petAtkStruct by a string key
 * equal to the constant's name.
 */
package com.elrora.sunshine.game.obj.skill;

import com.elrora.sunshine.game.fight.AtkData;
import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.ItemData;
import com.elrora.sunshine.game.fight.StateData;
import com.elrora.sunshine.game.obj.FightObj;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.utils.Utils;

/**
 * Sets skillType to job and, at construction, assigns name, des and listener from the wrapped
 * constant, so these fields start out mirroring it while skillData keeps the constant reachable
 * for getId and callers.
 */
public class JobSkill extends BaseSkill {

    /**
     * The enum constant this skill stands for; final, so a JobSkill never switches to another job
     * once built, and getId always reads the same id.
     */
    public final SkillData skillData;

    /**
     * skillType is set first because getId builds the id from it. listener receives the very
     * adapter object the constant holds at that moment, so JobSkill objects made from the same
     * constant share one listener; the adapters here keep their per-fight counters in petAtkStruct
     * rather than in fields of their own.
     */
    public JobSkill(SkillData skillData) {
        skillType = SkillType.job;
        this.skillData = skillData;
        name = skillData.name;
        des = skillData.des;
        listener = skillData.listener;
    }

    /**
     * Joins skillType.name and the numeric SkillData id with a comma; for job_101 the result is
     * skillType.name followed by ",101". The number, not the enum name, goes into the id, so every
     * constant needs a distinct id, as all the constants listed here have.
     */
    @Override
    public String getId() {
        return skillType.name + "," + skillData.id;
    }

    /**
     * Catalogue of job skills. Each constant passes id, pos, name, description and listener to the
     * constructor at the bottom; ids fall in the groups 1–14, 101–113, 201–211, 301–314, 401–415
     * and 501–514. Where a hook keeps per-fight state it calls petAtkStruct.getData with the
     * constant's name as a string literal, so renaming a constant means changing that literal too.
     */
    public enum SkillData {

        /**
         * Three hooks at three points: doSelf sets a pet flag, init turns hit above 80 into attack
         * speed and normal damage once, and atkPre adds a small random normal-damage bonus on each
         * attack made without a skill.
         */
        job_1(1, 40, "精准者", "■攻击是必中的\n■每额外提升1%的命中率(基于80%的命中率)提升3%的攻速和1%普攻伤害\n■普攻时提升1~2%普攻伤害", new AtkListenerAdapter() {

            @Override
            public void doSelf(Pet pet) {
                // Sets mustHit on the pet's flag data; nothing else in this skill touches hit
                // rolls.
                pet.flagData.mustHit = true;
            }

            @Override
            public void init(FightPet fightPet) {
                Pet pet = fightPet.pet;
                // Only hit above 80 counts. Example: hit 95 gives _hit 15, so atkSpeed gains 45
                // and normal_enhance gains 15; hit 80 or below gives zero or less and the branch
                // is skipped, so low hit never lowers either stat.
                int _hit = pet.highAttr.hit - 80;
                if (_hit > 0) {
                    pet.highAttr.atkSpeed += _hit * 3;
                    pet.highAttr.normal_enhance += _hit * 1;
                    fightPet.atkData.addStringText("[精准者]->攻速 +" + (_hit * 3) + "%，普攻伤害 +" + 1 * _hit + "%\n");
                }
            }

            @Override
            public void atkPre(FightPet fightPet) {
                // atkData.skill is null on a plain attack, so the bonus is limited to normal
                // attacks. It is written to pet.highAttr rather than atkData, so each roll stays
                // and the total keeps growing over the fight: ten normal attacks add between 10
                // and 20.
                if (fightPet.atkData.skill == null) {
                    int value = Utils.getRandomInt(1, 2);
                    fightPet.pet.highAttr.normal_enhance += value;
                    fightPet.atkData.addStringText("[精准者]->普攻时，普伤 +" + value + "%(1~2%)\n");
                }
            }

        }),
        /**
         * Both effects require a normal attack. The first copies the pet's whole normal_enhance
         * into this attack's record; the second raises attack by 5% at a time up to 20% in total,
         * tracked in the job_2 ItemData.
         */
        job_2(2, 30, "拳皇", "■普攻时40%几率暂时提升等额的普攻伤害（比如有20%的普攻伤害将暂时额外提升20%的普攻伤害）\n■普攻时，有30%几率提升5%的攻击力（最多提升20%）", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.atkData.skill == null) {
                    if (Utils.possible(40)) {
                        // Adds the pet's current normal_enhance to atkData.highAttr: with
                        // normal_enhance 20 this attack gets another 20. Because it reads the
                        // pet's running total, bonuses stacked there by other skills are copied as
                        // well.
                        fightPet.atkData.highAttr.normal_enhance += fightPet.pet.highAttr.normal_enhance;
                        fightPet.atkData.addStringText("[拳皇]->普伤暂时 +" + fightPet.pet.highAttr.normal_enhance + "%\n");
                    }
                    // code1 holds the percent already granted and rises 0, 5, 10, 15, 20; once it
                    // is 20 the first test fails, so at most four raises happen. The cap is tested
                    // before Utils.possible, and && short-circuits, so no roll is made after the
                    // cap.
                    ItemData itemData = fightPet.petAtkStruct.getData("job_2");
                    if (itemData.code1 < 20 && Utils.possible(30)) {
                        itemData.code1 += 5;
                        fightPet.pet.attr.addAtkPercent(5);
                        fightPet.atkData.addStringText("[拳皇]->攻击 +5%(" + itemData.code1 + "%)\n");
                    }
                }
            }
        }),
        /**
         * Trades skills for flat damage: doSelf turns skills off and adds 20 enhance. After every
         * attack enhance grows by 2 on a non-crit or 1 on a crit with no upper limit, and normal
         * attacks can also raise bao by 5 up to 20 in total.
         */
        job_3(3, 30, "空手大师", "■攻击不再释放技能，伤害+20%\n■当前攻击没有触发暴击时，提升2%伤害\n■当前攻击触发暴击时，提升1%伤害\n普攻时，有30%几率提升5%的暴击率（最多提升20%）", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.skillEnable = false;
                pet.highAttr.enhance += 20;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.atkData.skill == null) {
                    // Same capped counter as job_2 but stored under the job_3 key, so the two
                    // skills never share progress; code1 stops at 20 after four raises of bao.
                    ItemData itemData = fightPet.petAtkStruct.getData("job_3");
                    if (itemData.code1 < 20 && Utils.possible(30)) {
                        itemData.code1 += 5;
                        fightPet.pet.highAttr.bao += 5;
                        fightPet.atkData.addStringText("[空手大师]->暴击率 +5%(" + itemData.code1 + "%)\n");
                    }
                }
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                // is_bao on the attack record picks the branch. The gain goes to pet.highAttr, so
                // it accumulates: ten non-crit attacks add 20 enhance, ten crits add 10.
                if (!fightPet.atkData.is_bao) {
                    fightPet.pet.highAttr.enhance += 2;
                    fightPet.atkData.addStringText("[空手大师]->伤害 +2%\n");
                } else {
                    fightPet.pet.highAttr.enhance += 1;
                    fightPet.atkData.addStringText("[空手大师]->伤害 +1%\n");
                }
            }

        }),
        /**
         * Acts only in the bao hook. code1 flips from 0 to 1 on the first crit, so the 250
         * baoshang on the attack record is given once per fight; the second part can fire on every
         * crit, the first one included.
         */
        job_4(4, 25, "究极狂暴者", "■暴击时66%几率暂时提升等额的暴击伤害（比如有20%的暴击伤害将暂时额外提升20%的暴击伤害）\n■首次暴击时，暴击伤害暂时+250%", new AtkListenerAdapter() {

            @Override
            public void bao(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_4");
                if (itemData.code1 == 0) {
                    itemData.code1 = 1;
                    fightPet.atkData.highAttr.baoshang += 250;
                    fightPet.atkData.addStringText("[究极狂暴者]->首次暴击暴伤暂时 +250%\n");
                }
                if (Utils.possible(66)) {
                    // Copies the pet's baoshang into the attack record, so a pet with baoshang 60
                    // gets 60 more on this crit; on the first crit both parts can land together,
                    // adding 250 + 60 = 310.
                    fightPet.atkData.highAttr.baoshang += fightPet.pet.highAttr.baoshang;
                    fightPet.atkData.addStringText("[究极狂暴者]->暴伤暂时 +" + fightPet.pet.highAttr.baoshang + "%\n");
                }
            }

        }),
        /**
         * In beAtkPre the code treats atkData.targetPet, the pet being hit, as the holder of this
         * skill, and uses fightPet, the attacker, only for its atkData log. Gains go to the
         * target's pet.highAttr and are unbounded: ten hits taken add 20 bao and 40 baoshang.
         */
        job_5(5, 40, "挨揍狂暴者", "■被攻击时提升2%暴击率\n■被攻击时提升4%暴伤", new AtkListenerAdapter() {
            @Override
            public void beAtkPre(FightPet fightPet) {
                fightPet.atkData.targetPet.pet.highAttr.bao += 2;
                fightPet.atkData.targetPet.pet.highAttr.baoshang += 4;
                fightPet.atkData.addStringTargetNameStringText("[挨揍狂暴者]->", "被攻击时， 暴击率 +2%，暴击伤害 +4%\n");
            }
        }),
        /**
         * Same pattern as job_5: each hit taken adds 2 enhance and 4 atkSpeed to the target pet's
         * highAttr, with no cap and no counter.
         */
        job_6(6, 40, "挨揍愤怒者", "■被攻击时提升2%伤害\n■被攻击时提升4%攻速", new AtkListenerAdapter() {
            @Override
            public void beAtkPre(FightPet fightPet) {
                fightPet.atkData.targetPet.pet.highAttr.enhance += 2;
                fightPet.atkData.targetPet.pet.highAttr.atkSpeed += 4;
                fightPet.atkData.addStringTargetNameStringText("[挨揍愤怒者]->", "被攻击时， 伤害 +2%，攻速 +4%\n");
            }
        }),
        /**
         * Same pattern as job_5 with def_effect +2 and atkSpeed +4 on the target pet for every hit
         * it takes.
         */
        job_7(7, 30, "抗揍者", "■被攻击时提升2%减伤\n■被攻击时提升4%攻速", new AtkListenerAdapter() {
            @Override
            public void beAtkPre(FightPet fightPet) {
                fightPet.atkData.targetPet.pet.highAttr.def_effect += 2;
                fightPet.atkData.targetPet.pet.highAttr.atkSpeed += 4;
                fightPet.atkData.addStringTargetNameStringText("[抗揍者]->", "被攻击时， 减伤 +2%，攻速 +4%\n");
            }
        }),
        /**
         * beAtkPre heals the pet being hit on every hit it takes; actionPre gives a one-time
         * def_effect and atkSpeed bonus the first time the pet acts below half life.
         */
        job_8(8, 30, "愿揍者", "■被攻击时恢复3~5%的生命值\n■行动时，首次生命低于50%获得15%减伤和30%攻速", new AtkListenerAdapter() {
            @Override
            public void beAtkPre(FightPet fightPet) {
                // Math.random() lies in [0, 1), so the factor lies in [0.03, 0.05). With attr.life
                // 10000 the heal is 300 to 499 after the int cast; it scales with the target's
                // maximum attr.life, not its current FightOfLife.
                int blood = (int) ((Math.random() * 0.02 + 0.03) * fightPet.atkData.targetPet.pet.attr.life);
                fightPet.atkData.targetPet.addFightOfLife(blood, "[愿揍者]", fightPet.atkData.targetPet);
                fightPet.atkData.addStringTargetNameStringValueText("[愿揍者]->", "被攻击时，恢复了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                // Ends the log line begun by the value entry above, which carries no newline in
                // its text arguments.
                fightPet.atkData.mText.content_builder.append("\n");
            }

            @Override
            public void actionPre(FightPet fightPet) {
                // Life is tested before the counter is read, and code1 becomes 1 on the first
                // success, so the 15 def_effect and 30 atkSpeed are given once per fight even if
                // life later rises above 50 and drops again.
                if (fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_8");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.pet.highAttr.def_effect += 15;
                        fightPet.pet.highAttr.atkSpeed += 30;
                        fightPet.atkData.addStringText("[愿揍者]->首次生命低于50%,减伤 +15%,攻速 +30%\n");
                    }
                }
            }

        }),
        /**
         * bao adds 2% attack on every crit with no cap or counter; actionPre adds 15 bao once, the
         * first time the pet acts below half life.
         */
        job_9(9, 30, "狂暴强攻者", "■暴击时提升2%的攻击\n■行动时，首次生命低于50%获得15%暴击率", new AtkListenerAdapter() {

            @Override
            public void bao(FightPet fightPet) {
                fightPet.pet.attr.addAtkPercent(2);
                fightPet.atkData.addStringText("[狂暴强攻者]->暴击时攻击力 +2%\n");
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if (fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_9");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.pet.highAttr.bao += 15;
                        fightPet.atkData.addStringText("[狂暴强攻者]->首次生命低于50%，暴击率 +15%\n");
                    }
                }
            }

        }),
        /**
         * Runs in miss; as in beAtkPre the code acts on atkData.targetPet, the pet that avoided
         * the attack. Each miss heals it 3 to under 5 percent of its attr.life and adds 2% attack,
         * with no cap, so frequent misses keep stacking attack.
         */
        job_10(10, 30, "闪避强攻者", "■闪避时提升2%的攻击\n■闪避时恢复3~5%的生命值", new AtkListenerAdapter() {

            @Override
            public void miss(FightPet fightPet) {
                int blood = (int) ((Math.random() * 0.02 + 0.03) * fightPet.atkData.targetPet.pet.attr.life);
                // The heal formula matches job_8: with attr.life 8000 the amount is 240 to 399
                // after truncation.
                fightPet.atkData.targetPet.addFightOfLife(blood, "[闪避强攻者]", fightPet.atkData.targetPet);
                fightPet.atkData.addStringTargetNameStringValueText("[闪避强攻者]->", "闪避时，恢复了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                fightPet.atkData.mText.content_builder.append("\n");
                fightPet.atkData.targetPet.pet.attr.addAtkPercent(2);
                fightPet.atkData.addStringTargetNameStringText("[闪避强攻者]->", "闪避时，攻击 +2%\n");
            }

        }),
        /**
         * Fire element skill in three stages: doSelf gives a fixed huo_enhance +20 and bao_huo
         * +10, start adds a random 11 to 33 huo_enhance once per fight, and atkPre repeats the
         * fixed bonus one time when life drops below half.
         */
        job_11(11, 20, "火元素大师", "■火元素伤害+20%，火元素暴击率+10%\n■战斗开始额外获得11~33%的火元素伤害\n■自身首次生命值低于50%时，火元素伤害+20%，火元素暴击率+10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.element.huo_enhance += 20;
                pet.element.bao_huo += 10;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_11");
                // code1 is tested first, so once it is 1 the life check is skipped. This variant
                // lives in atkPre, so it only fires when the pet attacks, not when it merely acts.
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.element.huo_enhance += 20;
                    fightPet.pet.element.bao_huo += 10;
                    fightPet.atkData.addStringText("[火元素大师]->首次生命低于50%，火元素伤害 +20%，火元素暴击率 +10%\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                // Rolled once in start; the result goes straight into pet.element and is not
                // stored in an ItemData, so only the log records which value was drawn.
                int enhance = Utils.getRandomInt(11, 33);
                fightPet.pet.element.huo_enhance += enhance;
                fightPet.atkData.addStringText("[火元素大师]->火元素伤害 +" + enhance + "%(11~33%)\n");
            }

        }),
        /**
         * Same three-stage layout as job_11 but on fen_enhance and bao_fen, with its own job_12
         * counter; a pet with both skills tracks them separately.
         */
        job_12(12, 20, "风元素大师", "■风元素伤害+20%，风元素暴击率+10%\n■战斗开始额外获得11~33%的风元素伤害\n■自身首次生命值低于50%时，风元素伤害+20%，风元素暴击率+10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.element.fen_enhance += 20;
                pet.element.bao_fen += 10;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_12");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.element.fen_enhance += 20;
                    fightPet.pet.element.bao_fen += 10;
                    fightPet.atkData.addStringText("[风元素大师]->首次生命低于50%，风元素伤害 +20%，风元素暴击率 +10%\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                int enhance = Utils.getRandomInt(11, 33);
                fightPet.pet.element.fen_enhance += enhance;
                fightPet.atkData.addStringText("[风元素大师]->风元素伤害 +" + enhance + "%(11~33%)\n");
            }

        }),
        /**
         * Same three-stage layout as job_11 on shui_enhance and bao_shui, counted under job_13.
         */
        job_13(13, 20, "水元素大师", "■水元素伤害+20%，水元素暴击率+10%\n■战斗开始额外获得11~33%的水元素伤害\n■自身首次生命值低于50%时，水元素伤害+20%，水元素暴击率+10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.element.shui_enhance += 20;
                pet.element.bao_shui += 10;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_13");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.element.shui_enhance += 20;
                    fightPet.pet.element.bao_shui += 10;
                    fightPet.atkData.addStringText("[水元素大师]->首次生命低于50%，水元素伤害 +20%，水元素暴击率 +10%\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                int enhance = Utils.getRandomInt(11, 33);
                fightPet.pet.element.shui_enhance += enhance;
                fightPet.atkData.addStringText("[水元素大师]->水元素伤害 +" + enhance + "%(11~33%)\n");
            }

        }),
        /**
         * Same three-stage layout as job_11 on dian_enhance and bao_dian, counted under job_14.
         */
        job_14(14, 20, "电元素大师", "■电元素伤害+20%，电元素暴击率+10%\n■战斗开始额外获得11~33%的电元素伤害\n■自身首次生命值低于50%时，电元素伤害+20%，电元素暴击率+10%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.element.dian_enhance += 20;
                pet.element.bao_dian += 10;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_14");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.element.dian_enhance += 20;
                    fightPet.pet.element.bao_dian += 10;
                    fightPet.atkData.addStringText("[电元素大师]->首次生命低于50%，电元素伤害 +20%，电元素暴击率 +10%\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                int enhance = Utils.getRandomInt(11, 33);
                fightPet.pet.element.dian_enhance += enhance;
                fightPet.atkData.addStringText("[电元素大师]->电元素伤害 +" + enhance + "%(11~33%)\n");
            }

        }),
        /**
         * One ItemData under job_101 carries two counters: code1 is the once-only low-life flag
         * and code2 the skill-attack count. The two tests are independent, so one attack can
         * trigger both. After five skill attacks code2 is 5 and skill_enhance has gained 30; later
         * skill attacks add nothing more.
         */
        job_101(101, 50, "邪能巫师", "■前5次每次释放技能时，技能伤害+6%\n■攻击时首次生命低于50%获得30%技能伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_101");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.highAttr.skill_enhance += 30;
                    fightPet.atkData.addStringText("[邪能巫师]->首次生命低于50%，技伤 +30%\n");
                }
                // code2 counts skill releases; a normal attack has no atkData.skill.
                if (fightPet.atkData.skill != null && itemData.code2 < 5) {
                    itemData.code2++;
                    fightPet.pet.highAttr.skill_enhance += 6;
                    fightPet.atkData.addStringText("[邪能巫师]->技伤 +6%(" + itemData.code2 + "/5)\n");
                }
            }
        }),
        /**
         * start converts strBase.strAtk into speed and normal damage once; actionPre adds a
         * one-time bonus of 40 atkSpeed and 20 normal_enhance the first time the pet acts below
         * half life.
         */
        job_102(102, 30, "黄金射手", "■战斗开始时，每提升1%的攻击，提升5%攻速和1%的普攻伤害\n■行动时首次生命低于50%获得40%攻速和20%普攻伤害", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                // strAtk 10 gives atkSpeed +50 and normal_enhance +10; zero or negative strAtk is
                // skipped, so nothing is subtracted. The sum is taken once at start, so later
                // changes to strAtk are not followed.
                if (fightPet.pet.strBase.strAtk > 0) {
                    fightPet.pet.highAttr.atkSpeed += fightPet.pet.strBase.strAtk * 5;
                    fightPet.pet.highAttr.normal_enhance += fightPet.pet.strBase.strAtk;
                    fightPet.atkData.addStringText("[黄金射手]->攻速 +" + fightPet.pet.strBase.strAtk * 5 + "%,普伤 +" + fightPet.pet.strBase.strAtk + "%\n");
                }
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if (fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_102");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.pet.highAttr.atkSpeed += 40;
                        fightPet.pet.highAttr.normal_enhance += 20;
                        fightPet.atkData.addStringText("[黄金射手]->首次生命低于50%，攻速 +40%，普伤 +20%\n");
                    }
                }
            }

        }),
        /**
         * atkPre grants suck in two ways: 15 on pet.highAttr once, when an attack starts below
         * half life, and 20 on the attack record for every even-numbered attack.
         */
        job_103(103, 30, "吸血鬼", "■每2次攻击时，吸血率暂时提升20%\n■攻击时首次生命低于50%获得15%吸血", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_103");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.pet.highAttr.suck += 15;
                        fightPet.atkData.addStringText("[吸血鬼]->首次生命低于50%，吸血率 +15%\n");
                    }
                }
                // atkNum % 2 == 0 matches even counts from hitCode: attacks numbered 2, 4 and 6
                // get suck +20 on the attack record, odd ones get nothing.
                if (fightPet.hitCode.atkNum % 2 == 0) {
                    fightPet.atkData.highAttr.suck += 20;
                    fightPet.atkData.addStringText("[吸血鬼]->本次吸血率暂时 +20%\n");
                }
            }

        }),
        /**
         * doSelf clears baoEnable and adds 25 to both wuDef_thr_per and faDef_thr_per; the
         * once-only low-life bonus adds 20 more to both, so each reaches 45 from this skill after
         * it fires.
         */
        job_104(104, 30, "切割者", "■攻击不在触发暴击，破甲率提升25%\n■行动时生命首次低于50%时提升20%破甲率", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.baoEnable = false;
                pet.highAttr.wuDef_thr_per += 25;
                pet.highAttr.faDef_thr_per += 25;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if (fightPet.lifeIsLess(50)) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_104");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.pet.highAttr.wuDef_thr_per += 20;
                        fightPet.pet.highAttr.faDef_thr_per += 20;
                        fightPet.atkData.addStringText("[切割者]->首次生命低于50%，破甲率 +20%\n");
                    }
                }
            }
        }),
        /**
         * doSelf adds 30 skill_enhance and clears baoEnable. In atkPre the skill-attack test comes
         * first, then the 66 roll, then the positive skill_enhance test; when all pass, the pet's
         * whole skill_enhance is copied onto this attack, so with 30 the attack gets another 30.
         */
        job_105(105, 20, "幽灵法师", "■攻击不在触发暴击，技能伤害+30%\n■释放技能时66%几率暂时提升等额的技伤（比如有20%的技能伤害将暂时额外提升20%的技能伤害）", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.skill_enhance += 30;
                pet.flagData.baoEnable = false;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.atkData.skill != null && Utils.possible(66) && fightPet.pet.highAttr.skill_enhance > 0) {
                    fightPet.atkData.highAttr.skill_enhance += fightPet.pet.highAttr.skill_enhance;
                    fightPet.atkData.addStringText("[幽灵法师]->释放技能时技伤暂时 +" + fightPet.pet.highAttr.skill_enhance + "%\n");
                }
            }
        }),
        /**
         * doSelf adds 66 atkSpeed. atkPre draws a value from 0 up to the pet's current atkSpeed
         * and adds it to this attack's enhance: with atkSpeed 120 the bonus lies between 0 and
         * 120.
         */
        job_106(106, 20, "超时空射手", "■攻击不在触发暴击，攻速+66%\n■攻击时暂时随机提升(0~攻速*1%)的伤害", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.highAttr.atkSpeed += 66;
                pet.flagData.baoEnable = false;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                // The guard keeps getRandomInt from being called with an upper bound below 1 and
                // skips the log when there is no speed to scale from.
                if (fightPet.pet.highAttr.atkSpeed > 0) {
                    int enhance = Utils.getRandomInt(0, fightPet.pet.highAttr.atkSpeed);
                    fightPet.atkData.highAttr.enhance += enhance;
                    fightPet.atkData.addStringText("[超时空射手]->伤害暂时 +" + enhance + "%(0~" + fightPet.pet.highAttr.atkSpeed + "%\n");
                }
            }
        }),
        /**
         * start trades 5 to 15 percent of maximum life for double that in skill_enhance; atkPre
         * adds up to 75 skill_enhance to the attack record in proportion to life already lost.
         */
        job_107(107, 30, "死灵法师", "■战斗开始时，随机损失5~15%的生命值，提高2倍损失血量百分比的技伤\n■攻击时，自身生命值越低技能伤害越高(0~75%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                // Example: attr.life 10000 and r 10 give blood 1000; r is doubled only after blood
                // is computed, so the loss stays 10% while skill_enhance gains 20. The log is
                // written before defFightOfLife removes the life.
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                r *= 2;
                fightPet.pet.highAttr.skill_enhance += r;
                fightPet.atkData.addStringNameStringValueText("[死灵法师]->", "损失了生命值", blood + " ", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("技伤 +" + r + "%(10~30%)\n");
                fightPet.defFightOfLife(blood, "[死灵法师]", fightPet);
            }

            @Override
            public void atkPre(FightPet fightPet) {
                // Scales with missing life: attr.life 10000 and FightOfLife 4000 give 6000 / 10000
                // * 75 = 45. Full life gives 0 and no life gives 75. Multiplying by 1.0 makes the
                // division floating point, so the ratio is not truncated to 0 before scaling.
                int r1 = (int) ((fightPet.pet.attr.life - fightPet.FightOfLife) * 1.0 / fightPet.pet.attr.life * 75.0);
                fightPet.atkData.highAttr.skill_enhance += r1;
                fightPet.atkData.addStringText("[死灵法师]->技伤暂时 +" + r1 + "%(0~75%)\n");
            }
        }),
        /**
         * Same layout as job_107 but r is not doubled at start and goes to bao; the bao hook, not
         * atkPre, adds the life-scaled baoshang, so it only applies to crits.
         */
        job_108(108, 20, "死灵勇士", "■战斗开始时，随机损失5~15%的生命值，提高1倍损失血量百分比的暴击率\n■攻击时，自身生命值越低暴击伤害越高(0~150%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                fightPet.pet.highAttr.bao += r;
                fightPet.atkData.addStringNameStringValueText("[死灵勇士]->", "损失了生命值", blood + " ", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("暴击率 +" + r + "%(5~15%)\n");
                fightPet.defFightOfLife(blood, "[死灵勇士]", fightPet);
            }

            @Override
            public void bao(FightPet fightPet) {
                // Factor 150: attr.life 10000 and FightOfLife 7000 give 3000 / 10000 * 150 = 45
                // baoshang on this crit; at no life the bonus reaches 150.
                int r1 = (int) ((fightPet.pet.attr.life - fightPet.FightOfLife) * 1.0 / fightPet.pet.attr.life * 150.0);
                fightPet.atkData.highAttr.baoshang += r1;
                fightPet.atkData.addStringText("[死灵勇士]->暴伤暂时 +" + r1 + "%(0~150%)\n");
            }
        }),
        /**
         * Same layout as job_107 with r added once to enhance at start and a 50 factor in atkPre:
         * 20% of life missing gives 10 enhance on the attack record.
         */
        job_109(109, 20, "死灵战士", "■战斗开始时，随机损失5~15%的生命值，提高1倍损失血量百分比的伤害\n■攻击时，自身生命值越低伤害越高(0~50%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                fightPet.pet.highAttr.enhance += r * 1;
                fightPet.atkData.addStringNameStringValueText("[死灵战士]->", "损失了生命值", blood + " ", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("伤害 +" + r + "%(5~15%)\n");
                fightPet.defFightOfLife(blood, "[死灵战士]", fightPet);
            }

            @Override
            public void atkPre(FightPet fightPet) {
                int r1 = (int) ((fightPet.pet.attr.life - fightPet.FightOfLife) * 1.0 / fightPet.pet.attr.life * 50.0);
                fightPet.atkData.highAttr.enhance += r1;
                fightPet.atkData.addStringText("[死灵勇士]->伤害暂时 +" + r1 + "%(0~50%)\n");
            }
        }),
        /**
         * Same layout as job_107 with r added to suck at start and a 40 factor in atkPre: half of
         * life missing gives 20 suck on the attack record.
         */
        job_110(110, 20, "死灵嗜血者", "■战斗开始时，随机损失5~15%的生命值，提高1倍损失血量百分比的吸血率\n■攻击时，自身生命值越低吸血率越高(0~40%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                fightPet.pet.highAttr.suck += r * 1;
                fightPet.atkData.addStringNameStringValueText("[死灵嗜血者]->", "损失了生命值", blood + " ", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("吸血率 +" + r + "%(5~15%)\n");
                fightPet.defFightOfLife(blood, "[死灵嗜血者]", fightPet);
            }

            @Override
            public void atkPre(FightPet fightPet) {
                int r1 = (int) ((fightPet.pet.attr.life - fightPet.FightOfLife) * 1.0 / fightPet.pet.attr.life * 40.0);
                fightPet.atkData.highAttr.suck += r1;
                fightPet.atkData.addStringText("[死灵勇士]->本次吸血暂时 +" + r1 + "%(0~40%)\n");
            }
        }),
        /**
         * Only doSelf. The five bonuses apply only when pet.kind is FightObj.PetKind.sprite; for
         * any other kind the skill changes nothing.
         */
        job_111(111, 3, "精灵王", "■精灵宠物获得暴击率+10%，攻速+30%，吸血率+10%，普攻+10%，技能伤害+15%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                if (pet.kind == FightObj.PetKind.sprite) {
                    pet.highAttr.bao += 10;
                    pet.highAttr.atkSpeed += 30;
                    pet.highAttr.suck += 10;
                    pet.highAttr.normal_enhance += 10;
                    pet.highAttr.skill_enhance += 15;
                }
            }
        }),
        /**
         * Same as job_111 but gated on FightObj.PetKind.wild.
         */
        job_112(112, 3, "兽王", "■兽族宠物获得暴击率+10%，攻速+30%，吸血率+10%，普攻+10%，技能伤害+15%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                if (pet.kind == FightObj.PetKind.wild) {
                    pet.highAttr.bao += 10;
                    pet.highAttr.atkSpeed += 30;
                    pet.highAttr.suck += 10;
                    pet.highAttr.normal_enhance += 10;
                    pet.highAttr.skill_enhance += 15;
                }
            }
        }),
        /**
         * Same as job_111 but gated on FightObj.PetKind.dragon; job_503 also checks this kind.
         */
        job_113(113, 3, "龙王", "■龙族宠物获得暴击率+10%，攻速+30%，吸血率+10%，普攻+10%，技能伤害+15%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                if (pet.kind == FightObj.PetKind.dragon) {
                    pet.highAttr.bao += 10;
                    pet.highAttr.atkSpeed += 30;
                    pet.highAttr.suck += 10;
                    pet.highAttr.normal_enhance += 10;
                    pet.highAttr.skill_enhance += 15;
                }
            }
        }),
        /**
         * start doubles r after the life cost is computed and adds it to both wuDef_thr_per and
         * faDef_thr_per, so r 15 costs 15% life and gives 30 each; atkPre adds up to 50 to both on
         * the attack record by missing life.
         */
        job_201(201, 20, "死灵剑士", "■战斗开始时，随机损失5~15%的生命值，提高2倍损失血量百分比的破甲率\n■攻击时，自身生命值越低破甲率越高(0~50%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                r *= 2;
                fightPet.pet.highAttr.wuDef_thr_per += r;
                fightPet.pet.highAttr.faDef_thr_per += r;
                fightPet.atkData.addStringNameStringValueText("[死灵剑士]->", "损失了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("破甲率 +" + r + "%(10~30%)\n");
                fightPet.defFightOfLife(blood, "[死灵剑士]", fightPet);
            }

            @Override
            public void atkPre(FightPet fightPet) {
                int r1 = (int) ((fightPet.pet.attr.life - fightPet.FightOfLife) * 1.0 / fightPet.pet.attr.life * 50.0);
                fightPet.atkData.highAttr.wuDef_thr_per += r1;
                fightPet.atkData.highAttr.faDef_thr_per += r1;
                fightPet.atkData.addStringText("[死灵勇士]->本次破甲暂时 +" + r1 + "%(0~50%)\n");
            }
        }),
        /**
         * start doubles r into def_effect; beAtkPre adds up to 40 def_effect when the holder is
         * hit, scaled by the holder's missing life.
         */
        job_202(202, 20, "死灵防守者", "■战斗开始时，随机损失5~15%的生命值，提高2倍损失血量百分比的减伤率\n■被攻击时，自身生命值越低减伤率越高(0~40%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                r *= 2;
                fightPet.pet.highAttr.def_effect += r;
                fightPet.atkData.addStringNameStringValueText("[死灵防守者]->", "损失了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("减伤率 +" + r + "%(10~30%)\n");
                fightPet.defFightOfLife(blood, "[死灵防守者]", fightPet);
            }

            @Override
            public void beAtkPre(FightPet fightPet) {
                // Uses the target's own life: attr.life 10000 and FightOfLife 5000 give 20. The
                // result is written to targetPet.atkData, the hit pet's own attack record, not to
                // fightPet.atkData, the attacker's.
                int r1 = (int) ((fightPet.atkData.targetPet.pet.attr.life - fightPet.atkData.targetPet.FightOfLife) * 1.0 / fightPet.atkData.targetPet.pet.attr.life * 40.0);
                fightPet.atkData.targetPet.atkData.highAttr.def_effect += r1;
                fightPet.atkData.addStringTargetNameStringText("[死灵防守者]->", "本次减伤暂时 +" + r1 + "%(0~40%)\n");
            }
        }),
        /**
         * start multiplies r by 4 into atkSpeed, so a 5 to 15 roll becomes 20 to 60; actionPre
         * adds up to 150 atkSpeed to the attack record by missing life, e.g. 40% missing gives 60.
         */
        job_203(203, 30, "死灵射手", "■战斗开始时，随机损失5~15%的生命值，提高4倍损失血量百分比的攻速\n■行动时，自身生命值越攻速越高(0~150%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 15);
                int blood = (int) (fightPet.pet.attr.life * r * 0.01);
                r *= 4;
                fightPet.pet.highAttr.atkSpeed += r;
                fightPet.atkData.addStringNameStringValueText("[死灵射手]->", "损失了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                fightPet.atkData.mText.content_builder.append("攻速 +" + r + "%(20~60%)\n");
                fightPet.defFightOfLife(blood, "[死灵射手]", fightPet);
            }

            @Override
            public void actionPre(FightPet fightPet) {
                int r1 = (int) ((fightPet.pet.attr.life - fightPet.FightOfLife) * 1.0 / fightPet.pet.attr.life * 150.0);
                fightPet.atkData.highAttr.atkSpeed += r1;
                fightPet.atkData.addStringText("[死灵射手]->本次攻速暂时 +" + r1 + "%(0~150%)\n");
            }
        }),
        /**
         * start adds 7 to 15 skill_enhance once. atkPre rolls 3 for a +100 on this attack only,
         * then with a 30 roll adds 1 to 15 to pet.highAttr; code1 counts those lasting gains and
         * stops at 5, so at most 75 extra is kept.
         */
        job_204(204, 20, "福星法师", "■战斗开始时，随机提升7~15%的技能伤害\n■攻击时有3%几率暂时+100%技能伤害\n■攻击时有30%几率+(1~15)%技能伤害(最多触发5次)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(7, 15);
                fightPet.pet.highAttr.skill_enhance += r;
                fightPet.atkData.addStringText("[福星法师]->技伤随机提升 +" + r + "%(7~15%)\n");
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (Utils.possible(3)) {
                    fightPet.atkData.highAttr.skill_enhance += 100;
                    fightPet.atkData.addStringText("[福星法师]->技伤暂时 +100%\n");
                }
                ItemData itemData = fightPet.petAtkStruct.getData("job_204");
                if (itemData.code1 < 5 && Utils.possible(30)) {
                    itemData.code1++;
                    int r = Utils.getRandomInt(1, 15);
                    fightPet.pet.highAttr.skill_enhance += r;
                    fightPet.atkData.addStringText("[福星法师]->技伤 +" + r + "%(1~15%)(" + itemData.code1 + "/5)\n");
                }
            }
        }),
        /**
         * Same layout as job_204 on normal_enhance: 5 to 10 at start, +100 on the attack record on
         * a 3 roll, and up to five lasting gains of 1 to 10, at most 50 in total.
         */
        job_205(205, 20, "福星战士", "■战斗开始时，随机提升5~10%的普攻伤害\n■攻击时有3%几率暂时+100%普攻伤害\n■攻击时有30%几率+(1~10)%普攻伤害(最多触发5次)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(5, 10);
                fightPet.pet.highAttr.normal_enhance += r;
                fightPet.atkData.addStringText("[福星战士]->普攻伤害随机提升 +" + r + "%(5~10%)\n");
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (Utils.possible(3)) {
                    fightPet.atkData.highAttr.normal_enhance += 100;
                    fightPet.atkData.addStringText("[福星战士]->普攻伤害暂时 +100%\n");
                }
                ItemData itemData = fightPet.petAtkStruct.getData("job_205");
                if (itemData.code1 < 5 && Utils.possible(30)) {
                    itemData.code1++;
                    int r = Utils.getRandomInt(1, 10);
                    fightPet.pet.highAttr.normal_enhance += r;
                    fightPet.atkData.addStringText("[福星战士]->普攻伤害 +" + r + "%(1~10%)(" + itemData.code1 + "/5)\n");
                }
            }
        }),
        /**
         * Same layout as job_204 on baoshang: 10 to 20 at start, +150 on a 3 roll for this attack,
         * and up to five lasting gains of 1 to 20, at most 100 in total.
         */
        job_206(206, 20, "福星狂暴者", "■战斗开始时，随机提升10~20%的暴击伤害\n■攻击时有3%几率暂时+150%暴击伤害\n■攻击时有30%几率+(1~20)%暴击伤害(最多触发5次)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                int r = Utils.getRandomInt(10, 20);
                fightPet.pet.highAttr.baoshang += r;
                fightPet.atkData.addStringText("[福星狂暴者]->暴击伤害随机提升 +" + r + "%(10~20%)\n");
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (Utils.possible(3)) {
                    fightPet.atkData.highAttr.baoshang += 150;
                    fightPet.atkData.addStringText("[福星狂暴者]->暴击伤害暂时 +150%\n");
                }
                ItemData itemData = fightPet.petAtkStruct.getData("job_206");
                if (itemData.code1 < 5 && Utils.possible(30)) {
                    itemData.code1++;
                    int r = Utils.getRandomInt(1, 20);
                    fightPet.pet.highAttr.baoshang += r;
                    fightPet.atkData.addStringText("[福星狂暴者]->暴击伤害 +" + r + "%(1~20%)(" + itemData.code1 + "/5)\n");
                }
            }
        }),
        /**
         * Three independent checks that can all hold at once: a pet at 30% life hitting a target
         * with more FightOfLife that is itself below half gets 60 enhance for this attack. The
         * first test compares raw FightOfLife values, not percentages.
         */
        job_207(207, 20, "战士高手", "■攻击比自身生命值高的敌人时暂时提升20%伤害\n■攻击时对生命值低于50%敌人暂时提升20%伤害\n■攻击时自身生命值低于50%时暂时提升20%伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.atkData.highAttr.enhance += 20;
                    fightPet.atkData.addStringText("[战士高手]->攻击比自己生命高的敌人，伤害暂时 +20%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.enhance += 20;
                    fightPet.atkData.addStringText("[战士高手]->敌人生命低于50%，伤害暂时 +20%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.enhance += 20;
                    fightPet.atkData.addStringText("[战士高手]->自身生命低于50%，伤害暂时 +20%\n");
                }
            }
        }),
        /**
         * Same three checks as job_207; each passing test adds 20 to both wuDef_thr_per and
         * faDef_thr_per on the attack record, up to 60 each.
         */
        job_208(208, 20, "刺客高手", "■攻击比自身生命值高的敌人时暂时提升20%破甲率\n■攻击时对生命值低于50%敌人暂时提升20%破甲率\n■攻击时自身生命值低于50%时暂时提升20%破甲率", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.atkData.highAttr.wuDef_thr_per += 20;
                    fightPet.atkData.highAttr.faDef_thr_per += 20;
                    fightPet.atkData.addStringText("[刺客高手]->攻击比自己生命高的敌人，破甲率暂时 +20%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.wuDef_thr_per += 20;
                    fightPet.atkData.highAttr.faDef_thr_per += 20;
                    fightPet.atkData.addStringText("[刺客高手]->敌人生命低于50%，破甲率暂时 +20%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.wuDef_thr_per += 20;
                    fightPet.atkData.highAttr.faDef_thr_per += 20;
                    fightPet.atkData.addStringText("[刺客高手]->自身生命低于50%，破甲率暂时 +20%\n");
                }
            }
        }),
        /**
         * Same three checks as job_207 with 25 skill_enhance per passing test, up to 75 on one
         * attack.
         */
        job_209(209, 20, "法师高手", "■攻击比自身生命值高的敌人时暂时提升25%技能伤害\n■攻击时对生命值低于50%敌人暂时提升25%技能伤害\n■攻击时自身生命值低于50%时暂时提升25%技能伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.atkData.highAttr.skill_enhance += 25;
                    fightPet.atkData.addStringText("[法师高手]->攻击比自己生命高的敌人，技伤暂时 +25%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.skill_enhance += 25;
                    fightPet.atkData.addStringText("[法师高手]->敌人生命低于50%，技伤暂时 +25%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.skill_enhance += 25;
                    fightPet.atkData.addStringText("[法师高手]->自身生命低于50%，技伤暂时 +25%\n");
                }
            }
        }),
        /**
         * Same three checks as job_207 with 30 baoshang per passing test, up to 90 on one attack.
         */
        job_210(210, 20, "狂暴高手", "■攻击比自身生命值高的敌人时暂时提升30%暴击伤害\n■攻击时对生命值低于50%敌人暂时提升30%暴击伤害\n■行动时自身生命值低于50%时暂时提升30%暴击伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.atkData.highAttr.baoshang += 30;
                    fightPet.atkData.addStringText("[狂暴高手]->攻击比自己生命高的敌人，暴伤暂时 +30%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.baoshang += 30;
                    fightPet.atkData.addStringText("[狂暴高手]->敌人生命低于50%，暴伤暂时 +30%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.baoshang += 30;
                    fightPet.atkData.addStringText("[狂暴高手]->自身生命低于50%，暴伤暂时 +30%\n");
                }
            }
        }),
        /**
         * Runs in atkPre, so it fires on every attack started under 30% life; the heal is 30% of
         * wu + fa, e.g. wu 800 and fa 400 heal 360. The once-only miss and def_effect bonus sits
         * inside the same branch, so it can only fire below 30%.
         */
        job_211(211, 10, "拯救者", "■行动时，如果自身生命值低于30%，会恢复基于自身30%攻击力的生命值\n行动时，如果自身首次生命低于30%获得20%闪避率和20%减伤", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.lifeIsLess(30)) {
                    int life = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.3);
                    fightPet.addFightOfLife(life, "[拯救者]", fightPet);
                    fightPet.atkData.addStringNameStringValueText("[拯救者]->", "恢复了生命值", life + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                    fightPet.atkData.mText.content_builder.append("\n");
                    ItemData itemData = fightPet.petAtkStruct.getData("job_211");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.pet.highAttr.miss += 20;
                        fightPet.pet.highAttr.def_effect += 20;
                        fightPet.atkData.addStringText("[拯救者]->首次生命低于30%,闪避率 +20%，减伤 +20%\n");
                    }
                }
            }
        }),
        /**
         * Same three checks as job_207 with 12 suck per passing test on the attack record, up to
         * 36.
         */
        job_301(301, 30, "嗜血高手", "■攻击比自身生命值高的敌人时暂时提升12%吸血率\n■攻击时对生命值低于50%敌人暂时提升12%吸血率\n■攻击时自身生命值低于50%时暂时提升12%吸血率", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.atkData.highAttr.suck += 12;
                    fightPet.atkData.addStringText("[嗜血高手]->攻击比自己生命高的敌人，吸血暂时 +12%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.suck += 12;
                    fightPet.atkData.addStringText("[嗜血高手]->敌人生命低于50%，吸血暂时 +12%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.suck += 12;
                    fightPet.atkData.addStringText("[嗜血高手]->自身生命低于50%，吸血暂时 +12%\n");
                }
            }
        }),
        /**
         * Same three checks as job_207 with 40 atkSpeed per passing test on the attack record, up
         * to 120.
         */
        job_302(302, 20, "射手高手", "■攻击比自身生命值高的敌人时暂时提升40%攻速\n■攻击时生命值低于50%敌人暂时提升40%攻速\n■攻击时自身生命值低于50%时暂时提升40%攻速", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.atkData.highAttr.atkSpeed += 40;
                    fightPet.atkData.addStringText("[射手高手]->攻击比自己生命高的敌人，攻速暂时 +40%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.atkSpeed += 40;
                    fightPet.atkData.addStringText("[射手高手]->敌人生命低于50%，攻速暂时 +40%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.atkData.highAttr.atkSpeed += 40;
                    fightPet.atkData.addStringText("[射手高手]->自身生命低于50%，攻速暂时 +40%\n");
                }
            }
        }),
        /**
         * Same three checks as job_207, but the gains go to pet.highAttr and persist: with all
         * three true, every attack adds another 6 enhance, with no cap or counter.
         */
        job_303(303, 20, "战士大师", "■攻击比自身生命值高的敌人时获得2%伤害\n■攻击时，敌人生命值低于50%时获得2%伤害\n■攻击时自身生命值低于50%获得2%伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.highAttr.enhance += 2;
                    fightPet.atkData.addStringText("[战士大师]->攻击比自己生命高的敌人，伤害 +2%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.enhance += 2;
                    fightPet.atkData.addStringText("[战士大师]->敌人生命低于50%，伤害 +2%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.enhance += 2;
                    fightPet.atkData.addStringText("[战士大师]->自身生命低于50%，伤害 +2%\n");
                }
            }
        }),
        /**
         * Lasting version with skill_enhance: each passing test adds 3, so up to 9 per attack,
         * accumulating over the fight.
         */
        job_304(304, 20, "法师大师", "■攻击比自身生命值高的敌人时获得3%技能伤害\n■攻击时，敌人生命值低于50%时获得3%技能伤害\n■攻击时自身生命值低于50%获得3%技能伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.highAttr.skill_enhance += 3;
                    fightPet.atkData.addStringText("[法师大师]->攻击比自己生命高的敌人，技能伤害 +3%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.skill_enhance += 3;
                    fightPet.atkData.addStringText("[法师大师]->敌人生命低于50%，技能伤害 +3%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.skill_enhance += 3;
                    fightPet.atkData.addStringText("[法师大师]->自身生命低于50%，技能伤害 +3%\n");
                }
            }
        }),
        /**
         * Lasting version with baoshang: each passing test adds 4, up to 12 per attack.
         */
        job_305(305, 20, "狂暴大师", "■攻击比自身生命值高的敌人时获得4%暴击伤害\n■攻击时敌人生命值低于50%时获得4%暴击伤害\n■攻击时自身生命值低于50%获得4%暴击伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.highAttr.baoshang += 4;
                    fightPet.atkData.addStringText("[狂暴大师]->攻击比自己生命高的敌人，暴击伤害 +4%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.baoshang += 4;
                    fightPet.atkData.addStringText("[狂暴大师]->敌人生命低于50%，暴击伤害 +4%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.baoshang += 4;
                    fightPet.atkData.addStringText("[狂暴大师]->自身生命低于50%，暴击伤害 +4%\n");
                }
            }
        }),
        /**
         * Lasting version with atkSpeed: each passing test adds 5, up to 15 per attack.
         */
        job_306(306, 20, "射手大师", "■攻击比自身生命值高的敌人时获得5%攻速\n■攻击时，敌人生命值低于50%时获得5%攻速\n■攻击时自身生命值低于50%获得5%攻速", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.highAttr.atkSpeed += 5;
                    fightPet.atkData.addStringText("[射手大师]->攻击比自己生命高的敌人，攻速 +5%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.atkSpeed += 5;
                    fightPet.atkData.addStringText("[射手大师]->敌人生命低于50%，攻速 +5%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.highAttr.atkSpeed += 5;
                    fightPet.atkData.addStringText("[射手大师]->自身生命低于50%，攻速 +5%\n");
                }
            }
        }),
        /**
         * Multiplies pet.element.huo by 1.05 for each passing test, compounding: all three at once
         * give 1.05^3, about 1.158 times, and later attacks multiply again. The compound
         * assignment narrows the double product back to the field's type.
         */
        job_307(307, 20, "火焰大师", "■攻击比自身生命值高的敌人时获得5%火元素\n■攻击时，敌人生命值低于50%时获得5%火元素\n■攻击时自身生命值低于50%获得5%火元素", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.element.huo *= 1.05;
                    fightPet.atkData.addStringText("[火焰大师]->攻击比自己生命高的敌人，火元素 +5%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.element.huo *= 1.05;
                    fightPet.atkData.addStringText("[火焰大师]->敌人生命低于50%，火元素 +5%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.element.huo *= 1.05;
                    fightPet.atkData.addStringText("[火焰大师]->自身生命低于50%，火元素 +5%\n");
                }
            }
        }),
        /**
         * Same compounding scheme as job_307 on pet.element.fen.
         */
        job_308(308, 20, "飓风大师", "■攻击比自身生命值高的敌人时获得5%风元素\n■攻击时，敌人生命值低于50%时获得5%风元素\n■攻击时自身生命值低于50%获得5%风元素", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.element.fen *= 1.05;
                    fightPet.atkData.addStringText("[飓风大师]->攻击比自己生命高的敌人，风元素 +5%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.element.fen *= 1.05;
                    fightPet.atkData.addStringText("[飓风大师]->敌人生命低于50%，风元素 +5%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.element.fen *= 1.05;
                    fightPet.atkData.addStringText("[飓风大师]->自身生命低于50%，风元素 +5%\n");
                }
            }
        }),
        /**
         * Same compounding scheme as job_307 on pet.element.shui.
         */
        job_309(309, 20, "海洋大师", "■攻击比自身生命值高的敌人时获得5%水元素\n■攻击时，敌人生命值低于50%时获得5%水元素\n■攻击时自身生命值低于50%获得5%水元素", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.element.shui *= 1.05;
                    fightPet.atkData.addStringText("[海洋大师]->攻击比自己生命高的敌人，水元素 +5%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.element.shui *= 1.05;
                    fightPet.atkData.addStringText("[海洋大师]->敌人生命低于50%，水元素 +5%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.element.shui *= 1.05;
                    fightPet.atkData.addStringText("[海洋大师]->自身生命低于50%，水元素 +5%\n");
                }
            }
        }),
        /**
         * Same compounding scheme as job_307 on pet.element.dian.
         */
        job_310(310, 20, "雷电大师", "■攻击比自身生命值高的敌人时获得5%电元素\n■攻击时，敌人生命值低于50%时获得5%电元素\n■攻击时自身生命值低于50%获得5%电元素", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    fightPet.pet.element.dian *= 1.05;
                    fightPet.atkData.addStringText("[雷电大师]->攻击比自己生命高的敌人，电元素 +5%\n");
                }
                if (fightPet.atkData.targetPet.lifeIsLess(50)) {
                    fightPet.pet.element.dian *= 1.05;
                    fightPet.atkData.addStringText("[雷电大师]->敌人生命低于50%，电元素 +5%\n");
                }
                if (fightPet.lifeIsLess(50)) {
                    fightPet.pet.element.dian *= 1.05;
                    fightPet.atkData.addStringText("[雷电大师]->自身生命低于50%，电元素 +5%\n");
                }
            }
        }),
        /**
         * Acts only when FightOfLife is exactly 0, and code1 makes it once per fight. Life is set
         * back to 1 through addFightOfLife, and noUse grows by 4 plus flagData.noUse_more: with
         * noUse_more 1, five layers are added to any already held.
         */
        job_311(311, 3, "死神", "■死亡时，自身保留1的生命值(每次战斗只生效一次)，同时获得4层无敌(免疫任何攻击)", new AtkListenerAdapter() {

            @Override
            public void dead(FightPet fightPet) {
                if (fightPet.FightOfLife == 0) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_311");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        fightPet.addFightOfLife(1, "[死神]", fightPet);
                        int time = 4 + fightPet.pet.flagData.noUse_more;
                        fightPet.stateData.noUse += time;
                        fightPet.atkData.addStringMemberNameStringText("[死神]->", fightPet.pet.name, "保留1的生命值，同时赋予自身 " + time + " 层无敌 (" + fightPet.stateData.noUse + ")\n");
                    }
                }
            }

        }),
        /**
         * doSelf raises slow_enhance and slow_more on the holder. atkPre calls updateSlowFlag on
         * the target's atkData first so the two slowFlag reads below see the target's current
         * state. Lasting enhance climbs by 5 per slowed attack until code1 reaches 40, eight
         * times; the bao and suck bonus applies to every slowed attack.
         */
        job_312(312, 3, "冰封战神", "■减速伤害+30%,赋予敌人减速层数额外+1\n■行动时，如果敌方处于减速状态，会提高自身5%伤害(最多+40%)、25%暴击率(暂时)和25%的吸血率(暂时)", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.slow_enhance += 30;
                pet.flagData.slow_more++;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                fightPet.atkData.targetPet.atkData.updateSlowFlag();
                ItemData itemData = fightPet.petAtkStruct.getData("job_312");
                if (fightPet.atkData.targetPet.atkData.slowFlag && itemData.code1 < 40) {
                    itemData.code1 += 5;
                    fightPet.pet.highAttr.enhance += 5;
                    fightPet.atkData.addStringText("[冰封战神]->伤害 +5%(" + itemData.code1 + "%)\n");
                }
                if (fightPet.atkData.targetPet.atkData.slowFlag) {
                    fightPet.atkData.highAttr.bao += 25;
                    fightPet.atkData.highAttr.suck += 25;
                    fightPet.atkData.addStringText("[冰封战神]->吸血率暂时 +25%，暴击率暂时 +25%\n");
                }
            }
        }),
        /**
         * Same layout as job_312 for noSee, but reads targetPet.stateData.noSee directly, with no
         * refresh call; any value above 0 counts.
         */
        job_313(313, 3, "谎言者", "■盲目伤害+30%,赋予敌人盲目层数额外+1\n■行动时，如果敌方处于盲目状态，会提高自身5%伤害(最多+40%)、25%暴击率和(暂时)和25%的吸血率(暂时)", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.noSee_enhance += 30;
                pet.flagData.noSee_more++;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_313");
                if (fightPet.atkData.targetPet.stateData.noSee > 0 && itemData.code1 < 40) {
                    itemData.code1 += 5;
                    fightPet.pet.highAttr.enhance += 5;
                    fightPet.atkData.addStringText("[谎言者]->伤害 +5%(" + itemData.code1 + "%)\n");
                }
                if (fightPet.atkData.targetPet.stateData.noSee > 0) {
                    fightPet.atkData.highAttr.bao += 25;
                    fightPet.atkData.highAttr.suck += 25;
                    fightPet.atkData.addStringText("[谎言者]->吸血率暂时 +25%，暴击率暂时 +25%\n");
                }
            }
        }),
        /**
         * Same layout as job_312 for sleep, read from targetPet.stateData.sleep; the per-attack
         * bonus here is 30 bao and 30 suck.
         */
        job_314(314, 3, "噩梦者", "■睡眠伤害+40%,赋予睡眠时，睡眠回合+1\n■行动时，如果敌方处于睡眠状态，会提高自身5%伤害(最多+40%)、30%暴击率(暂时)和30%的吸血率(暂时)", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.sleep_more++;
                pet.flagData.sleep_enhance += 40;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_314");
                if (fightPet.atkData.targetPet.stateData.sleep > 0 && itemData.code1 < 40) {
                    itemData.code1 += 5;
                    fightPet.pet.highAttr.enhance += 5;
                    fightPet.atkData.addStringText("[噩梦者]->伤害 +5%(" + itemData.code1 + "%)\n");
                }
                if (fightPet.atkData.targetPet.stateData.sleep > 0) {
                    fightPet.atkData.highAttr.bao += 30;
                    fightPet.atkData.highAttr.suck += 30;
                    fightPet.atkData.addStringText("[噩梦者]->敌人处于睡眠状态，吸血率暂时 +30%，暴击率暂时 +30%\n");
                }
            }
        }),
        /**
         * doSelf adds 10 to add_skill_pos. atkPre adds bao 15 and baoshang 40 to the attack record
         * only for skill attacks, while the atkSpeed hook adds 33 to 99 atkSpeed each time it
         * runs, whether or not a skill is used.
         */
        job_401(401, 20, "魔力大师", "■所有技能触发几率+10%\n■使用技能时，暂时提升暴伤+40%，暴击率+15%\n■使用技能时暂时提升33~99%的攻速", new AtkListenerAdapter() {

            @Override
            public void doSelf(Pet pet) {
                pet.flagData.add_skill_pos += 10;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.atkData.skill != null) {
                    fightPet.atkData.highAttr.bao += 15;
                    fightPet.atkData.highAttr.baoshang += 40;
                    fightPet.atkData.addStringText("[魔力大师]->使用技能时暴击率暂时 +15%，暴伤 +40%\n");
                }
            }

            @Override
            public void atkSpeed(FightPet fightPet) {
                int speed = Utils.getRandomInt(33, 99);
                fightPet.atkData.highAttr.atkSpeed += speed;
                fightPet.atkData.addStringText("[魔力大师]->本回合攻速提升 +" + speed + "%(33~99%)\n");
            }

        }),
        /**
         * doSelf adds 20 hurtPos; init turns strBase.strLife into def_effect once; beAtkPre adds
         * 25 def_effect to the hit pet's attack record when the attacker uses a skill.
         */
        job_402(402, 20, "驱魔者", "■被攻击几率+20%\n■受到技能伤害时，受到伤害-25%\n■每提升2%生命提升1%减伤(最多20%)", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.hurtPos += 20;
            }

            @Override
            public void init(FightPet fightPet) {
                int defEffect;
                // Above 40 the value is capped at 20; otherwise integer division halves and rounds
                // down: 41 gives 20, 40 gives 20, 25 gives 12, and 1 gives 0, which the next test
                // skips.
                if (fightPet.pet.strBase.strLife > 40) {
                    defEffect = 20;
                } else {
                    defEffect = fightPet.pet.strBase.strLife / 2;
                }
                if (defEffect > 0) {
                    fightPet.pet.highAttr.def_effect += defEffect;
                    fightPet.atkData.addStringText("[驱魔者]->减伤 +" + defEffect + "%\n");
                }
            }

            @Override
            public void beAtkPre(FightPet fightPet) {
                if (fightPet.atkData.skill != null) {
                    // fightPet.atkData.skill is the attacker's, so only skill hits qualify; the 25
                    // goes to targetPet.atkData, the holder's own attack record, rather than to
                    // its pet.highAttr.
                    fightPet.atkData.targetPet.atkData.highAttr.def_effect += 25;
                    fightPet.atkData.addStringTargetNameStringText("[驱魔者]->", "受到伤害暂时降低 -25%\n");
                }
            }
        }),
        /**
         * doSelf adds 15 hurtPos and 50 def_baoshang to the pet; beAtkPre grants 50 def_effect on
         * the holder's attack record for its first five hits taken.
         */
        job_403(403, 20, "暴击幸存者", "■被攻击几率+15%\n■忽视暴击伤害+50%\n■前5次受到伤害-50%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.hurtPos += 15;
                pet.highAttr.def_baoshang += 50;
            }

            @Override
            public void beAtkPre(FightPet fightPet) {
                // Counter under the "job_403" key of the hit owner's petAtkStruct, allowing up to 5
                // reductions in all, whoever attacks.
                ItemData itemData = fightPet.atkData.targetPet.petAtkStruct.getData("job_403");
                if (itemData.code1 < 5) {
                    itemData.code1++;
                    fightPet.atkData.targetPet.atkData.highAttr.def_effect += 50;
                    fightPet.atkData.addStringTargetNameStringText("[暴击幸存者]->", "伤害暂时降低 -50%(" + itemData.code1 + "/5)\n");
                }
            }
        }),
        /**
         * The chance is 75 when lifeIsLess(50) holds and 50 otherwise; atkAfter then adds 2%
         * attack after every attack whose hitType is not miss, with no cap.
         */
        job_404(404, 50, "专心者", "■攻击命中后攻击+2%\n■攻击时有50%几率(自身生命低于50%时，几率提升至75%)暂时提升30%的本次伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (Utils.possible(fightPet.lifeIsLess(50) ? 75 : 50)) {
                    fightPet.atkData.highAttr.enhance += 30;
                    fightPet.atkData.addStringText("[专心者]->伤害暂时 +30%\n");
                }
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                if (fightPet.atkData.hitType != AtkData.HitType.miss) {
                    fightPet.pet.attr.addAtkPercent(2);
                    fightPet.atkData.addStringText("[专心者]->攻击 +2%\n");
                }
            }
        }),
        job_405(405, 20, "大地守护者", "■攻击时有30%几率提自身10%的最大生命值(最多可以提升3次)\n■行动时有40%几率恢复自身15%的生命值", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                // code1 counts raises and stops at 3; the cap is tested before the 30 roll, so no
                // roll is made after the third raise.
                ItemData itemData = fightPet.petAtkStruct.getData("job_405");
                if (itemData.code1 < 3 && Utils.possible(30)) {
                    itemData.code1++;
                    // attr.life grows by 10% per trigger, compounding: 10000 becomes 11000, 12100,
                    // then 13310. lifeOfHalf is recomputed right after so it matches the new
                    // maximum; FightOfLife itself is not raised here.
                    fightPet.pet.attr.life *= 1.1;
                    fightPet.lifeOfHalf = (int) (fightPet.pet.attr.life * 0.5);
                    fightPet.atkData.addStringText("[大地守护者]->提升最大生命值 +10%(" + itemData.code1 + "/3)\n");
                }
            }

            @Override
            public void actionPre(FightPet fightPet) {
                if (Utils.possible(40)) {
                    // Heals 15% of the current maximum, so after job_405's raises each heal is
                    // larger: 13310 maximum heals 1996.
                    int life = (int) (fightPet.pet.attr.life * 0.15);
                    fightPet.addFightOfLife(life, "[大地守护者]", fightPet);
                    fightPet.atkData.addStringValueText("[大地守护者]->恢复了生命值", life + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        /**
         * atkPre adds 66 enhance to the attack record while hitCode.atkNum is 3 or less, plus 111
         * to 333 if the fight's action count is 1; start gives a 5-round speedUp state of 100.
         */
        job_406(406, 20, "闪击者", "■前3次伤害+66%\n■如果自己取得全场第一次攻击，此次伤害+(111~333)%\n■战斗开始时自身获得攻速+100%状态持续5回合", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.hitCode.atkNum <= 3) {
                    fightPet.atkData.highAttr.enhance += 66;
                    fightPet.atkData.addStringText("[闪击者]->伤害暂时 +66%(" + fightPet.hitCode.atkNum + "/3)\n");
                }
                // FightPet.fight is static, so every fighter reads the same actionCount; only an
                // attack made while it equals 1 gets this bonus, and it stacks with the
                // first-three bonus above.
                if (FightPet.fight.actionCount == 1) {
                    int enhance = Utils.getRandomInt(111, 333);
                    fightPet.atkData.highAttr.enhance += enhance;
                    fightPet.atkData.addStringText("[闪击者]->伤害暂时 +" + enhance + "%(首击者111~333%)\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                // The returned StateItem supplies the time shown in the log after the state is
                // added.
                StateData.StateItem stateItem = fightPet.stateData.addState("[闪击者]", StateData.StateType.speedUp, 100, 5);
                fightPet.atkData.addStringText("[闪击者]->获得 5 回合100%加速 (" + stateItem.time + ")\n");
            }

        }),
        /**
         * init stores a roll of 22 to 77 in code1; atkPre uses that one number as both the chance
         * and the size of the bonus, e.g. 40 gives a 40 chance of +40 enhance and +40 atkSpeed on
         * the attack record. init has to run before atkPre for code1 to hold the roll.
         */
        job_407(407, 50, "原力大师", "■首次行动随机生成22~77，假设是50，那么每次战斗时有50%几率提升50%的伤害和50%的攻速", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_407");
                if (Utils.possible(itemData.code1)) {
                    fightPet.atkData.highAttr.enhance += itemData.code1;
                    fightPet.atkData.highAttr.atkSpeed += itemData.code1;
                    fightPet.atkData.addStringText("[原力大师]->本次伤害暂时 +" + itemData.code1 + "% ，攻速暂时 +" + itemData.code1 + "%\n");
                }
            }

            @Override
            public void init(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_407");
                itemData.code1 = Utils.getRandomInt(22, 77);
                fightPet.atkData.addStringText("[原力大师]->生成随机数字 " + itemData.code1 + "(22~77)\n");
            }
        }),
        /**
         * bao adds a 2-round speedUp state of 50 on every crit; atkAfter deals extra damage scaled
         * by total attack speed.
         */
        job_408(408, 40, "羿", "■暴击时自身获得50%攻速的状态持续2回合\n■每4%的攻速造成1%的额外伤害(最多40%)", new AtkListenerAdapter() {
            @Override
            public void atkAfter(FightPet fightPet) {
                // Skipped once the target has no life left, so no extra damage is dealt or logged
                // against a dead target.
                if (fightPet.atkData.targetPet.FightOfLife > 0) {
                    // Sums the pet's and this attack's atkSpeed, divides by 4 and caps at 40: 100
                    // + 30 gives 32, so final_atk 5000 deals 1600 extra; 160 or more reaches the
                    // 40 cap.
                    int enhance = (fightPet.pet.highAttr.atkSpeed + fightPet.atkData.highAttr.atkSpeed) / 4;
                    if (enhance > 40) {
                        enhance = 40;
                    }
                    if (enhance > 0) {
                        int hurt = (int) (fightPet.atkData.final_atk * enhance * 0.01);
                        fightPet.atkData.addStringTargetNameStringValueText("[羿]->", "受到", hurt + "", fightPet.atkData.hitType.colorInt);
                        fightPet.atkData.mText.content_builder.append(" 点额外伤害\n");
                        fightPet.atkData.targetPet.defFightOfLife(hurt, "[羿]", fightPet);
                    }
                }
            }

            @Override
            public void bao(FightPet fightPet) {
                StateData.StateItem stateItem = fightPet.stateData.addState("[羿]", StateData.StateType.speedUp, 50, 2);
                fightPet.atkData.addStringText("[羿]->获得 2 回合50%加速 (" + stateItem.time + ")\n");
            }

        }),
        /**
         * start copies enhance into normal_enhance once; actionPre adds 20 normal_enhance and 30
         * atkSpeed the first time the pet acts below half life.
         */
        job_409(409, 30, "无敌破环王", "■战斗开始时，拥有的伤害提升等额的普攻伤害加成(比如你有50%的伤害加成将提升额外50%普攻伤害)\n■行动时自身首次生命值低于50%时，自身获得20%普攻伤害、30%攻速", new AtkListenerAdapter() {
            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_409");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.highAttr.normal_enhance += 20;
                    fightPet.pet.highAttr.atkSpeed += 30;
                    fightPet.atkData.addStringText("[无敌破环王]->首次生命低于50%，普攻伤害 +20%，攻速 +30%\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                // The log line is written first and then normal_enhance gains the current enhance;
                // with enhance 50 it gains 50. The amount is fixed at start, so later enhance
                // gains are not copied.
                fightPet.atkData.addStringText("[无敌破环王]->普攻伤害 +" + fightPet.pet.highAttr.enhance + "%\n");
                fightPet.pet.highAttr.normal_enhance += fightPet.pet.highAttr.enhance;
            }

        }),
        /**
         * Same layout as job_409, copying enhance into skill_enhance at start, with a once-only 30
         * skill_enhance and 30 atkSpeed below half life.
         */
        job_410(410, 30, "远古魔法师", "■战斗开始时，拥有的伤害提升等额的技能伤害加成(比如你有50%的伤害将提升额外50%技能伤害)\n■行动时自身首次生命值低于50%时，获得30%技能伤害、30%攻速", new AtkListenerAdapter() {
            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_410");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.highAttr.skill_enhance += 30;
                    fightPet.pet.highAttr.atkSpeed += 30;
                    fightPet.atkData.addStringText("[远古魔法师]->首次生命低于50%，技能伤害 +30%，攻速 +30%\n");
                }
            }

            @Override
            public void start(FightPet fightPet) {
                fightPet.atkData.addStringText("[远古魔法师]->技能伤害 +" + fightPet.pet.highAttr.enhance + "%\n");
                fightPet.pet.highAttr.skill_enhance += fightPet.pet.highAttr.enhance;
            }
        }),
        /**
         * After each attack, code1 gathers charge and code2 gathers stored damage; when code1
         * reaches 100 and the target is alive, the stored damage is dealt at once.
         */
        job_411(411, 2, "雪崩者", "■每次攻击后会获得15~25%充能，同时有40%几率将本次攻击伤害)进行累加，充能>=100%时敌方会受到等额的累计攻击伤害，同时充能-100%，累计攻击伤害清零", new AtkListenerAdapter() {
            @Override
            public void atkAfter(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_411");
                int ci;
                // twice_add_energy, raised by job_415, is the chance of charging twice; each pass
                // adds its own 15 to 25 roll, so one attack adds 15 to 50.
                if (Utils.possible(fightPet.pet.flagData.twice_add_energy)) {
                    ci = 2;
                } else {
                    ci = 1;
                }
                for (int i = 0; i < ci; i++) {
                    int energy = Utils.getRandomInt(15, 25);
                    itemData.code1 += energy;
                    fightPet.atkData.addStringText("[雪崩者]->充能 +" + energy + "%(" + itemData.code1 + "%)\n");
                }
                // With a 40 roll, this attack's final_atk is added to code2, so stored damage
                // builds only on some attacks.
                if (Utils.possible(40)) {
                    int value = fightPet.atkData.final_atk;
                    itemData.code2 += value;
                    fightPet.atkData.addStringText("[雪崩者]->伤害收集 +" + value + "(" + itemData.code2 + ")\n");
                }
                // Fires when charge is at least 100 and the target still has life. Example: charge
                // 112 drops to 12, stored damage of 3400 goes through defFightOfLife and code2
                // resets to 0. Only one 100 is removed per attack; if the target has no life,
                // charge and stored damage carry over.
                if (itemData.code1 >= 100 && fightPet.atkData.targetPet.FightOfLife > 0) {
                    itemData.code1 -= 100;
                    fightPet.atkData.addStringText("[雪崩者]->充能 -100%(" + itemData.code1 + "%)\n");
                    fightPet.atkData.addStringTargetNameStringValueText("[雪崩者]->雪崩啦！！！", "生命减少", itemData.code2 + "", fightPet.atkData.hitType.colorInt);
                    fightPet.atkData.mText.content_builder.append("\n");
                    fightPet.atkData.targetPet.defFightOfLife(itemData.code2, "[雪崩者]", fightPet);
                    itemData.code2 = 0;
                }
            }
        }),
        /**
         * doSelf adds 25 to twice_dark, the chance job_502 reads for a second dark pass; actionPre
         * adds another 25 once, below half life.
         */
        job_412(412, 3, "暗影主宰", "■赋予自身黑暗时，有25%几率额外获得一次机会\n■行动时自身首次生命值低于50%时，额外赋予自身黑暗的几率+25%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.twice_dark += 25;
            }

            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_412");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.flagData.twice_dark += 25;
                    fightPet.atkData.addStringText("[暗影主宰]->首次生命低于50%，额外一次黑暗的几率 +25%\n");
                }
            }
        }),
        /**
         * doSelf adds 25 to twice_holy; this variant grants its extra 25 in atkPre, so only when
         * an attack starts below half life.
         */
        job_413(413, 3, "神圣天使", "■赋予自身神圣时，有25%几率额外获得一次机会\n■自身首次生命值低于50%时，额外赋予自身神圣的几率+25%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.twice_holy += 25;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_413");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.flagData.twice_holy += 25;
                    fightPet.atkData.addStringText("[神圣天使]->首次生命低于50%，额外获得神圣机会的几率 +25%\n");
                }
            }
        }),
        /**
         * doSelf adds 25 to twice_back, the chance job_514 reads for a second back layer; the
         * atkPre once-only gain adds 25 more.
         */
        job_414(414, 3, "复仇者", "■赋予自身反弹时，有25%几率额外获得一次机会\n■自身首次生命值低于50%时，额外获得反弹机会的几率+25%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.twice_back += 25;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_414");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.flagData.twice_back += 25;
                    fightPet.atkData.addStringText("[复仇者]->首次生命低于50%,额外获得反弹机会的几率 +25%\n");
                }
            }
        }),
        /**
         * doSelf adds 25 to twice_add_energy, the chance job_411 reads for charging twice; the
         * atkPre once-only gain adds 25 more.
         */
        job_415(415, 3, "闪耀光辉者", "■给自身进行充能时，有25%几率额外获得一次机会\n■自身首次生命值低于50%时，额外充能一次的几率+25%", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.twice_add_energy += 25;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_415");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    fightPet.pet.flagData.twice_add_energy += 25;
                    fightPet.atkData.addStringText("[闪耀光辉者]->首次生命低于50%,额外充能一次的几率 +25%\n");
                }
            }
        }),
        /**
         * Two independent bonuses on the attack record: 60 enhance against targets under 60%, up
         * to six times per fight, and a share based on how much more FightOfLife the target has
         * than the attacker.
         */
        job_501(501, 20, "致命芳华", "■对生命值低于60%的敌方输出率提升60%(每次战斗最多触发6次)\n■行动时，如果敌方生命值大于自身生命值，每多1%则提升1%的伤害，最多不超过50%\n", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_501");
                // code1 counts triggers against targets below 60% and stops once it reaches 6.
                if (itemData.code1 < 6 && fightPet.atkData.targetPet.lifeIsLess(60)) {
                    itemData.code1++;
                    fightPet.atkData.highAttr.enhance += 60;
                    fightPet.atkData.addStringText("[致命芳华]->敌人生命低于60%，伤害暂时 +60%\n");
                }
                if (fightPet.FightOfLife < fightPet.atkData.targetPet.FightOfLife) {
                    // The gap is measured against the attacker's own current life: 1000 against
                    // 1300 gives 300 / 10 = 30; against 2000 it gives 100, which the next test
                    // caps at 50.
                    int add = (int) ((fightPet.atkData.targetPet.FightOfLife - fightPet.FightOfLife) / (fightPet.FightOfLife * 0.01));
                    if (add > 50) {
                        add = 50;
                    }
                    fightPet.atkData.highAttr.enhance += add;
                    fightPet.atkData.addStringText("[致命芳华]->伤害暂时 +" + add + "%(0~50%)\n");
                }
            }
        }),
        /**
         * start adds dark to the pet's stateData once or twice; actionPre repeats it one time the
         * first time the pet acts below half life. Each pass adds 15% of wu + fa: wu 800 and fa
         * 400 give 180 per pass, 360 when twice_dark succeeds.
         */
        job_502(502, 20, "黑夜守护者", "■开始战斗时赋予自身(15%*攻击力)的黑暗\n■行动时首次生命值低于50%时，赋予自身(15%*攻击力)的黑暗", new AtkListenerAdapter() {
            @Override
            public void actionPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_502");
                if (itemData.code1 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code1 = 1;
                    int ci = 1;
                    if (Utils.possible(fightPet.pet.flagData.twice_dark)) {
                        ci = 2;
                    }
                    for (int i = 0; i < ci; i++) {
                        int dark = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.15);
                        if (dark < 0) {
                            dark = 1;
                        }
                        fightPet.stateData.dark += dark;
                        fightPet.atkData.addStringText("[黑夜守护者]->首次生命低于50%，赋予自身 " + dark + " 层黑暗 (" + fightPet.stateData.dark + ")\n");
                    }
                }
            }

            @Override
            public void start(FightPet fightPet) {
                int ci;
                if (Utils.possible(fightPet.pet.flagData.twice_dark)) {
                    ci = 2;
                } else {
                    ci = 1;
                }
                for (int i = 0; i < ci; i++) {
                    int dark = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.15);
                    if (dark < 0) {
                        dark = 1;
                    }
                    fightPet.stateData.dark += dark;
                    fightPet.atkData.addStringText("[黑夜守护者]->赋予自身 " + dark + " 层黑暗 (" + fightPet.stateData.dark + ")\n");
                }
            }

        }),
        /**
         * start raises attack by 5 to 10 percent, twice for a dragon; atkPre burns life above half
         * to raise wu and fa.
         */
        job_503(503, 5, "暗黑龙王", "■战斗开始时自身攻击力随机提升5~10%(龙族宠物有额外1次机会)\n■攻击时如果自身生命值大于50%会损失基于自身20%攻击力的血量，这部分血量的30%(龙族宠物为40%)转化为自己的攻击", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                // Only while lifeIsMore(50). Example: wu 1000 and fa 500 cost 300 life, and 30% of
                // it, 90 (120 for a dragon), goes to both wu and fa; an amount below 1 is raised
                // to 1. Since the cost depends on wu + fa, each trigger makes the next one cost
                // more.
                if (fightPet.lifeIsMore(50)) {
                    int life = (int) ((fightPet.pet.attr.wu + fightPet.pet.attr.fa) * 0.2);
                    fightPet.atkData.addStringTargetNameStringValueText("[暗黑龙王]->", "损失生命", life + "", com.elrora.sunshine.game.utils.TextUtils.SelfBlood);
                    int atk = (int) (life * (fightPet.pet.kind == FightObj.PetKind.dragon ? 0.4 : 0.3));
                    if (atk < 1) {
                        atk = 1;
                    }
                    fightPet.pet.attr.wu += atk;
                    fightPet.pet.attr.fa += atk;
                    fightPet.atkData.mText.content_builder.append("，同时双攻 +" + atk + "\n");
                    // The life loss is applied last, after the attack gain and the log text.
                    fightPet.defFightOfLife(life, "[暗黑龙王]", fightPet);
                }
            }

            @Override
            public void start(FightPet fightPet) {
                int ci;
                // A dragon gets two separate rolls, so its total lies between 10 and 20 percent,
                // each applied through addAtkPercent in turn.
                if (fightPet.pet.kind == FightObj.PetKind.dragon) {
                    ci = 2;
                } else {
                    ci = 1;
                }
                for (int i = 0; i < ci; i++) {
                    int r = Utils.getRandomInt(5, 10);
                    fightPet.pet.attr.addAtkPercent(r);
                    fightPet.atkData.addStringText("[暗黑龙王]->攻击力 +" + r + "%(5~10%)\n");
                }
            }

        }),
        /**
         * Acts once per fight, when FightOfLife is exactly 0: heals half of attr.life, e.g. 5000
         * for 10000, then raises defence by 50% through addDefPercent.
         */
        job_504(504, 20, "涅槃者", "■死亡时有一次恢复50%生命值的机会，同时获得50%防御力", new AtkListenerAdapter() {
            @Override
            public void dead(FightPet fightPet) {
                if (fightPet.FightOfLife == 0) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_504");
                    if (itemData.code1 == 0) {
                        itemData.code1 = 1;
                        int life = (int) (fightPet.pet.attr.life * 0.5);
                        fightPet.addFightOfLife(life, "[涅槃者]", fightPet);
                        fightPet.atkData.addStringNameStringValueText("[涅槃者]->", "恢复了生命值", life + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                        fightPet.atkData.mText.content_builder.append("，同时防御力 +50%\n");
                        fightPet.pet.attr.addDefPercent(50);
                    }
                }
            }
        }),
        /**
         * start picks one of five stats and sets it to a fixed value.
         */
        job_505(505, 10, "永恒天使", "■战斗开始时获得随机一种强大能力(提升攻速至100%/提升暴击率至40%/提升吸血率至40%/提高伤害至66%/提高减伤至35%)", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                // r picks exactly one branch. These lines assign rather than add, so a pet with
                // bao 55 that draws branch 2 ends at 40, and one with atkSpeed 30 that draws
                // branch 1 ends at 100.
                int r = Utils.getRandomInt(1, 5);
                if (r == 1) {
                    fightPet.pet.highAttr.atkSpeed = 100;
                    fightPet.atkData.addStringText("[永恒天使]->攻速 -> 100%\n");
                } else if (r == 2) {
                    fightPet.pet.highAttr.bao = 40;
                    fightPet.atkData.addStringText("[永恒天使]->暴击率 -> 40%\n");
                } else if (r == 3) {
                    fightPet.pet.highAttr.suck = 40;
                    fightPet.atkData.addStringText("[永恒天使]->吸血率 -> 40%\n");
                } else if (r == 4) {
                    fightPet.pet.highAttr.enhance = 66;
                    fightPet.atkData.addStringText("[永恒天使]->伤害 -> 66%\n");
                } else if (r == 5) {
                    fightPet.pet.highAttr.def_effect = 35;
                    fightPet.atkData.addStringText("[永恒天使]->减伤 -> 35%\n");
                }
            }

        }),
        /**
         * start fills code1 with the larger of two 5 to 15 rolls and code2 with the larger of two
         * 33 to 88 rolls; taking the larger favours high values. code1 is then a count of
         * remaining uses and code2 the size of each bonus.
         */
        job_506(506, 30, "掘墓者", "■战斗开始时随机生成数字5~15(2次取其中最大的数字)，假设是5，随机生成数字33~88(2次取其中最大的数字)，假设是66，攻击时敌方生命值大于50%时，则会暂时提升66%伤害和66%的攻速，可以触发5次", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_506");
                itemData.code1 = Math.max(Utils.getRandomInt(5, 15), Utils.getRandomInt(5, 15));
                itemData.code2 = Math.max(Utils.getRandomInt(33, 88), Utils.getRandomInt(33, 88));
                fightPet.atkData.addStringText("[掘墓者]->生成随机数字 " + itemData.code1 + "(5~15) 和 " + itemData.code2 + "(33~88)\n");
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_506");
                // code1 counts down toward 0; each attack on a target above half life spends one
                // use and adds code2 to both enhance and atkSpeed on the attack record. Rolls of
                // 12 and 71 give twelve attacks of +71.
                if (itemData.code1 > 0 && fightPet.atkData.targetPet.lifeIsMore(50)) {
                    itemData.code1--;
                    fightPet.atkData.highAttr.enhance += itemData.code2;
                    fightPet.atkData.highAttr.atkSpeed += itemData.code2;
                    fightPet.atkData.addStringText("[掘墓者]->伤害暂时 +" + itemData.code2 + "%,攻速暂时 +" + itemData.code2 + "%\n");
                }
            }

        }),
        /**
         * Same setup as job_506, stored under job_507, but uses are spent on targets below half
         * life.
         */
        job_507(507, 30, "毁灭者", "■战斗开始时随机生成数字5~15(2次取其中最大的数字)，假设是5，随机生成数字33~88(2次取其中最大的数字)，假设是66，行动时敌方生命值小于50%时，则会暂时提升66%伤害和66%的攻速，可以触发5次", new AtkListenerAdapter() {
            @Override
            public void start(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_507");
                itemData.code1 = Math.max(Utils.getRandomInt(5, 15), Utils.getRandomInt(5, 15));
                itemData.code2 = Math.max(Utils.getRandomInt(33, 88), Utils.getRandomInt(33, 88));
                fightPet.atkData.addStringText("[毁灭者]->生成随机数字 " + itemData.code1 + "(5~15) 和 " + itemData.code2 + "(33~88)\n");
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_507");
                // Like job_506, this checks the target's life.
                if (itemData.code1 > 0 && fightPet.atkData.targetPet.lifeIsLess(50)) {
                    itemData.code1--;
                    fightPet.atkData.highAttr.enhance += itemData.code2;
                    fightPet.atkData.highAttr.atkSpeed += itemData.code2;
                    // The log text here carries no newline; the next statement appends it.
                    fightPet.atkData.addStringText("[毁灭者]->伤害暂时 +" + itemData.code2 + "%,攻速暂时 +" + itemData.code2 + "%");
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }

        }),
        /**
         * doSelf clears baoEnable; on the attack numbered 1, atkPre adds 66 to 166 enhance and
         * atkAfter turns 35% of that attack's final_atk into wu and fa.
         */
        job_508(508, 10, "预言者", "■攻击将不会触发暴击\n■首次伤害随机提升66~166%\n■获得首次伤害35%的攻击力", new AtkListenerAdapter() {

            @Override
            public void doSelf(Pet pet) {
                pet.flagData.baoEnable = false;
            }

            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.hitCode.atkNum == 1) {
                    int enhance = Utils.getRandomInt(66, 166);
                    fightPet.atkData.highAttr.enhance += enhance;
                    fightPet.atkData.addStringText("[预言者]->首次攻击,伤害暂时 +" + enhance + "%(66~166)\n");
                }
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                if (fightPet.hitCode.atkNum == 1) {
                    // final_atk 4000 gives 1400 added to both wu and fa; the int cast drops any
                    // fraction.
                    int value = (int) (fightPet.atkData.final_atk * 0.35);
                    fightPet.pet.attr.wu += value;
                    fightPet.pet.attr.fa += value;
                    fightPet.atkData.addStringText("[预言者]->双攻 +" + value + "\n");
                }
            }
        }),
        /**
         * bao raises the execute threshold; atkAfter executes the target below it, or else the
         * holder below 10%.
         */
        job_509(509, 10, "双刃战神", "■自身行动时敌人生命低于15%时会被斩杀，暴击时提升1%斩杀血量，最高提升至30%\n■如果敌方没被斩杀，自身生命低于10%时会被斩杀", new AtkListenerAdapter() {

            @Override
            public void bao(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_509");
                // code1 climbs by 1 per crit and stops at 15, so the threshold 15 + code1 ranges
                // from 15 to 30; after three crits it is 18.
                if (itemData.code1 < 15) {
                    itemData.code1++;
                    fightPet.atkData.addStringText("[双刃战神]->斩杀血量提升 +1%(" + (15 + itemData.code1) + ")%\n");
                }
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                // Only for a living target. If it is under the threshold it loses its whole
                // FightOfLife; only when it is not does the holder's own life get checked, and
                // under 10% the holder loses all of its own.
                if (fightPet.atkData.targetPet.FightOfLife > 0) {
                    ItemData itemData = fightPet.petAtkStruct.getData("job_509");
                    if (fightPet.atkData.targetPet.lifeIsLess(15 + itemData.code1)) {
                        fightPet.atkData.addStringTargetNameStringText("[双刃战神]->", "生命低于" + (15 + itemData.code1) + "%,被斩杀\n");
                        fightPet.atkData.targetPet.defFightOfLife(fightPet.atkData.targetPet.FightOfLife, "[双刃战神]", fightPet);
                    } else if (fightPet.lifeIsLess(10)) {
                        fightPet.atkData.addStringNameStringText("[双刃战神]->", "生命低于10%，被斩杀\n");
                        fightPet.defFightOfLife(fightPet.FightOfLife, "[双刃战神]", fightPet);
                    }
                }
            }
        }),
        /**
         * One ItemData under job_510 holds two counters: code1 counts team buffs from crits, up to
         * 5, and code2 is the once-only low-life flag.
         */
        job_510(510, 30, "暴动者", "■自身行动时暴击时会提升全队伍3%的暴击率和5%的攻速(有5次机会)\n■自身首次生命值低于50%时，自身提升10%暴击率和50%暴击伤害", new AtkListenerAdapter() {

            @Override
            public void bao(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_510");
                if (itemData.code1 < 5) {
                    itemData.code1++;
                    // Every FightPet in myQueue.fightPetList gets 3 bao and 5 atkSpeed per
                    // trigger, each logged by name; five triggers give each member 15 and 25.
                    for (FightPet _fightPet : fightPet.myQueue.fightPetList) {
                        _fightPet.pet.highAttr.bao += 3;
                        _fightPet.pet.highAttr.atkSpeed += 5;
                        fightPet.atkData.addStringMemberNameStringText("[暴动者]->", _fightPet.pet.name, "暴击率 +3%，攻速 +5%\n");
                    }
                }
            }

            @Override
            public void atkPre(FightPet fightPet) {
                ItemData itemData = fightPet.petAtkStruct.getData("job_510");
                if (itemData.code2 == 0 && fightPet.lifeIsLess(50)) {
                    itemData.code2 = 1;
                    fightPet.pet.highAttr.baoshang += 50;
                    fightPet.pet.highAttr.bao += 10;
                    fightPet.atkData.addStringText("[暴动者]->首次生命低于50%，暴击率+10%，暴伤 +50%\n");
                }
            }
        }),
        /**
         * On attacks numbered 1, 5 and 10 by hitCode, adds a 5 to 15 roll to pet.highAttr.enhance,
         * so at most three lasting gains in a fight.
         */
        job_511(511, 20, "神秘者", "■第1、5、10次攻击提升5~15%的伤害", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.hitCode.atkNum == 1 || fightPet.hitCode.atkNum == 5 || fightPet.hitCode.atkNum == 10) {
                    int enhance = Utils.getRandomInt(5, 15);
                    fightPet.pet.highAttr.enhance += enhance;
                    fightPet.atkData.addStringText("[神秘者]->伤害 +" + enhance + "%(15~25%)\n");
                }
            }
        }),
        /**
         * At full life, attr.life equal to FightOfLife, atkPre adds 1000 to both wuDef_thr_per and
         * faDef_thr_per on the attack record; below full life, atkAfter heals 20% of final_atk.
         */
        job_512(512, 20, "骷髅剑士", "■满血时攻击忽视敌人防御\n■不在满血状态时行动后恢复此次20%的伤害血量", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.pet.attr.life == fightPet.FightOfLife) {
                    fightPet.atkData.highAttr.wuDef_thr_per += 1000;
                    fightPet.atkData.highAttr.faDef_thr_per += 1000;
                    fightPet.atkData.addStringText("[骷髅剑士]->满血时，忽视敌人防御\n");
                }
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                // The test reads life after the attack: final_atk 2500 heals 500. A pet still at
                // full life gets no heal.
                if (fightPet.pet.attr.life != fightPet.FightOfLife) {
                    int blood = (int) (fightPet.atkData.final_atk * 0.2);
                    fightPet.addFightOfLife(blood, "[骷髅剑士]", fightPet);
                    fightPet.atkData.addStringNameStringValueText("[骷髅剑士]->", "恢复了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        /**
         * Same full-life split as job_512: at full life atkPre adds 999 hit to the attack record
         * and increments must_bao on pet.flagData; below full life atkAfter heals 20% of
         * final_atk.
         */
        job_513(513, 20, "皇家护卫", "■满血时攻击必定暴击且必中\n■不在满血状态时行动后恢复此次20%的伤害血量", new AtkListenerAdapter() {
            @Override
            public void atkPre(FightPet fightPet) {
                if (fightPet.pet.attr.life == fightPet.FightOfLife) {
                    fightPet.atkData.highAttr.hit += 999;
                    fightPet.pet.flagData.must_bao++;
                    fightPet.atkData.addStringText("[皇家护卫]->满血时，必定暴击且必中\n");
                }
            }

            @Override
            public void atkAfter(FightPet fightPet) {
                if (fightPet.pet.attr.life != fightPet.FightOfLife) {
                    int blood = (int) (fightPet.atkData.final_atk * 0.2);
                    fightPet.addFightOfLife(blood, "[皇家护卫]", fightPet);
                    fightPet.atkData.addStringNameStringValueText("[皇家护卫]->", "恢复了生命值", blood + "", com.elrora.sunshine.game.utils.TextUtils.ReBlood);
                    fightPet.atkData.mText.content_builder.append("\n");
                }
            }
        }),
        /**
         * doSelf adds 35 back_enhance; beAtkPre gives the holder, atkData.targetPet, back layers
         * when it is hit.
         */
        job_514(514, 30, "反弹者", "■反伤伤害+35%\n■被攻击时50%几率赋予自身1层反弹", new AtkListenerAdapter() {
            @Override
            public void doSelf(Pet pet) {
                pet.flagData.back_enhance += 35;
            }

            @Override
            public void beAtkPre(FightPet fightPet) {
                // After a 50 roll, the holder's twice_back decides one or two passes; each adds
                // one layer to its stateData.back and logs the new total.
                if (Utils.possible(50)) {
                    int ci;
                    if (Utils.possible(fightPet.atkData.targetPet.pet.flagData.twice_back)) {
                        ci = 2;
                    } else {
                        ci = 1;
                    }
                    for (int i = 0; i < ci; i++) {
                        int time = 1;
                        fightPet.atkData.targetPet.stateData.back += time;
                        fightPet.atkData.addStringTargetNameStringText("[反弹者]->", "赋予 " + time + " 层反弹 (" + fightPet.atkData.targetPet.stateData.back + ")");
                        fightPet.atkData.mText.content_builder.append("\n");
                    }
                }
            }

        }),
        ;

        /**
         * Numeric id joined into the JobSkill id by getId; each constant here has a distinct one.
         */
        public int id;
        public int pos;
        public String name;
        public String des;
        /**
         * Adapter with this skill's hook overrides; JobSkill takes this reference when it is
         * constructed.
         */
        public AtkListenerAdapter listener;

        /**
         * Arguments map one to one onto the fields, so each constant lists id, pos, name,
         * description and listener in that order.
         */
        SkillData(int suitId, int pos, String Name, String Des, AtkListenerAdapter listener) {
            this.id = suitId;
            this.pos = pos;
            this.name = Name;
            this.des = Des;
            this.listener = listener;
        }
    }

}
