/*
 * Resolves one action of a fighting pet (a normal hit, a damaging skill or a buff) against a
 * target, and writes the combat log into an MText. startFight resets per-action state, takes the
 * skill from fightPet.lastSkill and routes to cal_buff, cal_skill or cal_normal; a hit that lands
 * runs cal_sort, which chains base damage, crit roll, element damage and final damage. Temporary
 * modifiers for the action build up in this object's attr and highAttr and in the target's
 * atkData, which startFight clears and points at the same MText so both sides log into one entry.
 * petAtkStruct hooks fire at set points, and addProgress then advances the attacker's progress by
 * its clamped attack speed.
 */
package com.elrora.sunshine.game.fight;

import com.elrora.sunshine.game.obj.FightObj;
import com.elrora.sunshine.game.obj.skill.BaseSkill;
import com.elrora.sunshine.game.obj.skill.PetSkill;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.game.value.Attr;
import com.elrora.sunshine.game.value.HighAttr;

public class AtkData {
    /**
     * Damage category of the current action; cal_base sets physical or magical, cal_miss sets
     * miss, cal_noUse sets noUse, and its colorInt tints the damage number.
     */
    public HitType hitType = HitType.physical;
    public boolean is_bao = false;
    /**
     * Percent multiplier on base_atk in cal_final. cal_normal sets it to 100 and cal_skill,
     * cal_buff, cal_noUse and cal_miss set it to 0; cal_state_pre grants its damage-only bonuses
     * only while it is above 0.
     */
    public int skill_mul = 0;
    /**
     * Flat attribute bonuses for this action only, added to the pet's own attr in cal_base;
     * cleared by clear.
     */
    public Attr attr = new Attr();
    /**
     * Percentage-style bonuses for this action only (hit, miss, crit, enhance, attack speed and so
     * on), added to the pet's highAttr in every calculation; cleared by clear.
     */
    public HighAttr highAttr = new HighAttr();
    /**
     * Damage dealt by cal_final after all modifiers; cal_state_after reads it to size reflected
     * damage.
     */
    public int final_atk = 0;
    /**
     * Damage after defence, before multipliers; set by cal_base and at least 1.
     */
    public int base_atk = 0;
    /**
     * fightPet is the owner and attacker; targetPet is set per action by startFight and set to
     * null by clear.
     */
    public FightPet fightPet, targetPet;
    public PetSkill skill = null;
    /**
     * True while a speedDown state is active on the owner; the attacker's cal_state_pre also sets
     * it on the target's atkData so slow_enhance can apply.
     */
    public boolean slowFlag = false;
    /**
     * Lets cal_element trigger without rolling elementPos; reset to false by clear.
     */
    public boolean elementFlag = false;
    /**
     * Log entry for the current action, obtained in startFight and shared with the target's
     * atkData.
     */
    public MText mText;


    /**
     * Binds this data object to its owning pet; targetPet and mText stay unset until startFight
     * runs.
     */
    public AtkData(FightPet fightPet) {
        this.fightPet = fightPet;
    }

    /**
     * Rebinds the owner without clearing any per-action state.
     */
    public void updateData(FightPet fightPet) {
        this.fightPet = fightPet;
    }


    /**
     * Returns true when the attack misses, and callers then stop the action. mustHit skips the
     * roll. Otherwise hit and miss each add the pet's value to this action's bonus, are capped at
     * the world maximum, and their difference goes to Utils.possible. Example: hit 90 plus 10 with
     * maxHit 95 gives 95; miss 30 gives a roll on 65.
     */
    boolean cal_miss() {
        if (fightPet.pet.flagData.mustHit) {
            fightPet.hitCode.hitNum++;
            return false;
        }
        int hit = fightPet.pet.highAttr.hit + fightPet.atkData.highAttr.hit;
        int miss = targetPet.pet.highAttr.miss + targetPet.atkData.highAttr.miss;

        if (hit > FightPet.fight.word.maxHit) hit = FightPet.fight.word.maxHit;
        if (miss > FightPet.fight.word.maxMiss) miss = FightPet.fight.word.maxMiss;

        if (Utils.possible(hit - miss)) {
            fightPet.hitCode.hitNum++;
            return false;
        }
        // On a miss the multiplier is zeroed, the miss is logged, the target's miss hook and the
        // attacker's actionAfter hook fire, and atkAfter and beAtkAfter are not called.
        skill_mul = 0;
        TextUtils.addBoldColorText(mText.title_builder, " Miss", MColor.BROWN.ColorInt);
        fightPet.atkData.hitType = HitType.miss;
        targetPet.petAtkStruct.miss(fightPet);
        fightPet.petAtkStruct.actionAfter(fightPet);
        targetPet.hitCode.beMissNum++;
        return true;
    }

    /**
     * Chooses physical or magical from the pet's atkType for a normal attack, or from the skill's
     * type otherwise, then subtracts the target's reduced defence from the matching attack stat.
     */
    void cal_base() {
        boolean physical = true;
        if (skill == null) {
            if (fightPet.pet.atkType == FightObj.AtkType.magical) {
                physical = false;
            }
        } else {
            if (skill.skillType == BaseSkill.SkillType.magical) {
                physical = false;
            }
        }

        if (physical) {
            hitType = HitType.physical;

            // Percent penetration is capped at 100 so it can remove at most the target's whole
            // base defence.
            int def_per_thr = fightPet.pet.highAttr.wuDef_thr_per + highAttr.wuDef_thr_per;
            if (def_per_thr > 100) def_per_thr = 100;
            // Flat penetration plus a percentage of the target's base wuDef; the target's
            // per-action wuDef bonus is not scaled. Example: wuDef 200, per 25, flat 20 gives 20 +
            // 50 = 70.
            int def_per = (int) (fightPet.pet.highAttr.wuDef_thr + highAttr.wuDef_thr + (double) (targetPet.pet.attr.wuDef * def_per_thr) / 100);
            int def = targetPet.pet.attr.wuDef + targetPet.atkData.attr.wuDef - def_per;
            // With that 70, a target total of 200 leaves def 130, floored at 0 when penetration
            // exceeds defence.
            def = def < 0 ? 0 : def;

            int atk = fightPet.pet.attr.wu + attr.wu - def;
            // Attack 300 minus def 130 gives 170; the floor of 1 keeps later multiplications from
            // starting at zero or below.
            atk = atk <= 0 ? 1 : atk;
            this.base_atk = atk;
        } else {
            hitType = HitType.magical;

            // Same formula as the physical branch, using the fa and faDef fields.
            int def_per_thr = fightPet.pet.highAttr.faDef_thr_per + highAttr.faDef_thr_per;
            if (def_per_thr > 100) def_per_thr = 100;
            int def_per = (int) (fightPet.pet.highAttr.faDef_thr + highAttr.faDef_thr + (double) (targetPet.pet.attr.faDef * def_per_thr) / 100);
            int def = targetPet.pet.attr.faDef + targetPet.atkData.attr.faDef - def_per;
            def = def < 0 ? 0 : def;

            int atk = fightPet.pet.attr.fa + attr.fa - def;
            atk = atk <= 0 ? 1 : atk;
            this.base_atk = atk;
        }
    }

    /**
     * Decides is_bao for this hit. Crit chance is the attacker's bao plus bonus minus the target's
     * def_bao values, clamped between 0 and maxBao.
     */
    void cal_bao() {
        if (!fightPet.pet.flagData.baoEnable) {
            is_bao = false;
            return;
        }
        int bao = fightPet.pet.highAttr.bao + highAttr.bao - targetPet.pet.highAttr.def_bao - targetPet.atkData.highAttr.def_bao;
        bao = bao < 0 ? 0 : bao;
        bao = bao > FightPet.fight.word.maxBao ? FightPet.fight.word.maxBao : bao;
        // A pending must_bao charge forces a chance of 100, applied after the maxBao clamp, and
        // uses up one charge whether or not anything else changed.
        if (fightPet.pet.flagData.must_bao > 0) {
            fightPet.pet.flagData.must_bao--;
            bao = 100;
        }
        // A successful crit is counted and fires the attacker's bao hook before cal_final reads
        // is_bao.
        if (Utils.possible(bao)) {
            fightPet.hitCode.baoNum++;
            is_bao = true;
            fightPet.petAtkStruct.bao(fightPet);
        } else {
            is_bao = false;
        }
    }

    /**
     * Deals extra element damage when elementFlag is set or the elementPos roll passes; only the
     * four listed element types do anything, and any other type does nothing. Each branch follows
     * the same steps with its own fields, log label, colour and splash key.
     */
    void cal_element() {
        if (elementFlag || Utils.possible(fightPet.pet.element.elementPos)) {
            int hurt = 0;
            switch (fightPet.pet.element.elementType) {
                case huo:
                    // The base element value is scaled by (100 + enhance)% only when enhance is
                    // positive. Example: huo 200 with huo_enhance 50 gives 300.
                    hurt = (int) (fightPet.pet.element.huo * (fightPet.pet.element.huo_enhance > 0 ? (100.0 + fightPet.pet.element.huo_enhance) * 0.01 : 1));
                    if (targetPet.pet.element.huo_resist > 0) {
                        // Resistance is capped at 80 and the capped value is written back into the
                        // target's pet, so the cap persists. With resist 30, 300 becomes 210.
                        targetPet.pet.element.huo_resist = targetPet.pet.element.huo_resist <= 80 ? targetPet.pet.element.huo_resist : 80;
                        hurt = (int) ((100 - targetPet.pet.element.huo_resist) * hurt * 0.01);
                    }
                    if (fightPet.pet.element.bao_huo > 0) {
                        if (Utils.possible(fightPet.pet.element.bao_huo)) {
                            // A passed bao_huo roll doubles the damage (210 to 420) and adds the
                            // marker character to the logged number.
                            hurt *= 2;
                            addStringValueText("[火元素]->造成 ", hurt + "\u2798", TextUtils.Huo);
                        } else {
                            addStringValueText("[火元素]->造成 ", hurt + "", TextUtils.Huo);
                        }
                    } else {
                        addStringValueText("[火元素]->造成 ", hurt + "", TextUtils.Huo);
                    }
                    // Damage is applied before the rest of the line is logged; the log line then
                    // shows enhance and the capped resistance.
                    targetPet.defFightOfLife(hurt, "[火元素]", fightPet);
                    mText.content_builder.append(" " + (fightPet.pet.element.huo_enhance > 0 ? "(+" + fightPet.pet.element.huo_enhance + "%)" : "") + "点伤害" + (targetPet.pet.element.huo_resist > 0 ? "(" + targetPet.pet.element.huo_resist + "%抗性)" : "") + "\n");

                    // When the s10_E entry has code1 equal to 1, each member of the target's queue
                    // with FightOfLife above 0 takes 18% of the final element damage; 420 gives 75
                    // after truncation.
                    ItemData itemData = fightPet.petAtkStruct.getData("s10_E");
                    if (itemData.code1 == 1) {
                        int hurt_more = (int) (hurt * 0.18);
                        for (FightPet _target : targetPet.myQueue.fightPetList) {
                            if (_target.FightOfLife > 0) {
                                _target.defFightOfLife(hurt_more, "[火元素]", fightPet);
                                addStringTargetMemberNameStringValueText("[火元素]->", _target.pet.name, "受到伤害", hurt_more + "\n", TextUtils.Huo);
                            }
                        }
                    }
                    break;
                // Same steps as huo, with shui fields and the s14_E splash key.
                case shui:
                    hurt = (int) (fightPet.pet.element.shui * (fightPet.pet.element.shui_enhance > 0 ? (100.0 + fightPet.pet.element.shui_enhance) * 0.01 : 1));
                    if (targetPet.pet.element.shui_resist > 0) {
                        targetPet.pet.element.shui_resist = targetPet.pet.element.shui_resist <= 80 ? targetPet.pet.element.shui_resist : 80;
                        hurt = (int) ((100 - targetPet.pet.element.shui_resist) * hurt * 0.01);
                    }
                    if (fightPet.pet.element.bao_shui > 0) {
                        if (Utils.possible(fightPet.pet.element.bao_shui)) {
                            hurt *= 2;
                            addStringValueText("[水元素]->造成 ", hurt + "\u2798", TextUtils.Shui);
                        } else {
                            addStringValueText("[水元素]->造成 ", hurt + "", TextUtils.Shui);
                        }
                    } else {
                        addStringValueText("[水元素]->造成 ", hurt + "", TextUtils.Shui);
                    }
                    targetPet.defFightOfLife(hurt, "[水元素]", fightPet);
                    mText.content_builder.append(" " + (fightPet.pet.element.shui_enhance > 0 ? "(+" + fightPet.pet.element.shui_enhance + "%)" : "") + "点伤害" + (targetPet.pet.element.shui_resist > 0 ? "(" + targetPet.pet.element.shui_resist + "%抗性)" : "") + "\n");

                    itemData = fightPet.petAtkStruct.getData("s14_E");
                    if (itemData.code1 == 1) {
                        int hurt_more = (int) (hurt * 0.18);
                        for (FightPet _target : targetPet.myQueue.fightPetList) {
                            if (_target.FightOfLife > 0) {
                                _target.defFightOfLife(hurt_more, "[水元素]", fightPet);
                                addStringTargetMemberNameStringValueText("[水元素]->", _target.pet.name, "受到伤害", hurt_more + "\n", TextUtils.Shui);
                            }
                        }
                    }
                    break;
                // Same steps as huo, with dian fields and the s8_E splash key.
                case dian:
                    hurt = (int) (fightPet.pet.element.dian * (fightPet.pet.element.dian_enhance > 0 ? (100.0 + fightPet.pet.element.dian_enhance) * 0.01 : 1));
                    if (targetPet.pet.element.dian_resist > 0) {
                        targetPet.pet.element.dian_resist = targetPet.pet.element.dian_resist <= 80 ? targetPet.pet.element.dian_resist : 80;
                        hurt = (int) ((100 - targetPet.pet.element.dian_resist) * hurt * 0.01);
                    }
                    if (fightPet.pet.element.bao_dian > 0) {
                        if (Utils.possible(fightPet.pet.element.bao_dian)) {
                            hurt *= 2;
                            addStringValueText("[电元素]->造成 ", hurt + "\u2798", TextUtils.Dian);
                        } else {
                            addStringValueText("[电元素]->造成 ", hurt + "", TextUtils.Dian);
                        }
                    } else {
                        addStringValueText("[电元素]->造成 ", hurt + "", TextUtils.Dian);
                    }
                    targetPet.defFightOfLife(hurt, "[电元素]", fightPet);
                    mText.content_builder.append(" " + (fightPet.pet.element.dian_enhance > 0 ? "(+" + fightPet.pet.element.dian_enhance + "%)" : "") + "点伤害" + (targetPet.pet.element.dian_resist > 0 ? "(" + targetPet.pet.element.dian_resist + "%抗性)" : "") + "\n");

                    itemData = fightPet.petAtkStruct.getData("s8_E");
                    if (itemData.code1 == 1) {
                        int hurt_more = (int) (hurt * 0.18);
                        for (FightPet _target : targetPet.myQueue.fightPetList) {
                            if (_target.FightOfLife > 0) {
                                _target.defFightOfLife(hurt_more, "[电元素]", fightPet);
                                addStringTargetMemberNameStringValueText("[电元素]->", _target.pet.name, "受到伤害", hurt_more + "\n", TextUtils.Dian);
                            }
                        }
                    }
                    break;
                // Same steps as huo, with fen fields and the s9_E splash key.
                case fen:
                    hurt = (int) (fightPet.pet.element.fen * (fightPet.pet.element.fen_enhance > 0 ? (100.0 + fightPet.pet.element.fen_enhance) * 0.01 : 1));
                    if (targetPet.pet.element.fen_resist > 0) {
                        targetPet.pet.element.fen_resist = targetPet.pet.element.fen_resist <= 80 ? targetPet.pet.element.fen_resist : 80;
                        hurt = (int) ((100 - targetPet.pet.element.fen_resist) * hurt * 0.01);
                    }
                    if (fightPet.pet.element.bao_fen > 0) {
                        if (Utils.possible(fightPet.pet.element.bao_fen)) {
                            hurt *= 2;
                            addStringValueText("[风元素]->造成 ", hurt + "\u2798", TextUtils.Fen);
                        } else {
                            addStringValueText("[风元素]->造成 ", hurt + "", TextUtils.Fen);
                        }
                    } else {
                        addStringValueText("[风元素]->造成 ", hurt + "", TextUtils.Fen);
                    }
                    targetPet.defFightOfLife(hurt, "[风元素]", fightPet);
                    mText.content_builder.append(" " + (fightPet.pet.element.fen_enhance > 0 ? "(+" + fightPet.pet.element.fen_enhance + "%)" : "") + "点伤害" + (targetPet.pet.element.fen_resist > 0 ? "(" + targetPet.pet.element.fen_resist + "%抗性)" : "") + "\n");

                    itemData = fightPet.petAtkStruct.getData("s9_E");
                    if (itemData.code1 == 1) {
                        int hurt_more = (int) (hurt * 0.18);
                        for (FightPet _target : targetPet.myQueue.fightPetList) {
                            if (_target.FightOfLife > 0) {
                                _target.defFightOfLife(hurt_more, "[风元素]", fightPet);
                                addStringTargetMemberNameStringValueText("[风元素]->", _target.pet.name, "受到伤害", hurt_more + "\n", TextUtils.Fen);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Combines base_atk with skill multiplier, crit damage, the target's damage reduction and
     * enhance, applies it, then runs lifesteal, reflection and the after-hooks.
     */
    void cal_final() {
        int baoshang = 100;
        if (is_bao) {
            // Crit damage starts at 150% plus bonuses minus the target's def_baoshang, floored at
            // 100 so a crit never lowers damage.
            baoshang = fightPet.pet.highAttr.baoshang + 150 + highAttr.baoshang - targetPet.pet.highAttr.def_baoshang - targetPet.atkData.highAttr.def_baoshang;
            baoshang = baoshang < 100 ? 100 : baoshang;
        }
        // Reduction is the general def_effect plus the physical or magical one; only the upper
        // bound is capped, so a negative total makes the (100 - def_effect) factor greater than 1.
        int def_effect = targetPet.pet.highAttr.def_effect + targetPet.atkData.highAttr.def_effect;
        if (hitType == HitType.physical) {
            def_effect += targetPet.pet.highAttr.wu_def_effect + targetPet.atkData.highAttr.wu_def_effect;
        } else {
            def_effect += targetPet.pet.highAttr.fa_def_effect + targetPet.atkData.highAttr.fa_def_effect;
        }
        if (def_effect > FightPet.fight.word.maxDefEffect) {
            def_effect = FightPet.fight.word.maxDefEffect;
        }

        // Enhance starts at 100%; normal attacks add normal_enhance here, while skills add
        // skill_enhance to skill_mul instead.
        int enhance = fightPet.pet.highAttr.enhance + highAttr.enhance + 100;
        if (skill == null) {
            enhance += fightPet.pet.highAttr.normal_enhance + highAttr.normal_enhance;
        } else {
            skill_mul += fightPet.pet.highAttr.skill_enhance;
        }

        // Example: base 170, skill_mul 100, crit 180, def_effect 20, enhance 110 gives 170 × 1 ×
        // 1.8 × 0.8 × 1.1 = 269.28, truncated to 269. If skill_mul is still 0 here, the product is
        // 0.
        int atk = (int) (base_atk * skill_mul * 0.01 * (is_bao ? baoshang * 0.01 : 1) * ((100 - def_effect) * 0.01) * (enhance * 0.01));

        // Holy adds and the target's dark subtracts flat amounts after the multipliers, then the
        // result is floored at 1.
        atk += fightPet.stateData.holy;
        atk -= targetPet.stateData.dark;
        atk = atk <= 0 ? 1 : atk;
        this.final_atk = atk;
        targetPet.defFightOfLife(atk, skill == null ? "[普攻]" : skill.name, fightPet);
        TextUtils.addBoldColorText(mText.title_builder, " -" + atk + (is_bao ? "\u2798" : ""), hitType.colorInt);

        if (fightPet.stateData.holy > 0) {
            addStringText("[神圣" + fightPet.stateData.holy + "]->造成伤害 +" + fightPet.stateData.holy + "\n");
        }

        if (targetPet.stateData.dark > 0) {
            addStringTargetNameStringText("[黑暗" + targetPet.stateData.dark + "]->", "受到伤害 -" + targetPet.stateData.dark + "\n");
        }

        // Lifesteal needs a positive total and suckEnable; it heals a capped percentage of the
        // damage dealt. Example: 269 at 10% heals 26.
        int suck = fightPet.pet.highAttr.suck + highAttr.suck;
        if (suck > 0 && fightPet.pet.flagData.suckEnable) {
            if (suck > FightPet.fight.word.maxSuck) suck = FightPet.fight.word.maxSuck;
            int blood = (int) (atk * ((double) suck / 100));
            fightPet.addFightOfLife(blood, "[吸血]", fightPet);
            addStringValueText("[吸血]->吸收了 ", blood + "", TextUtils.ReBlood);
            mText.content_builder.append(" 点血量\n");
            fightPet.petAtkStruct.atkSuck(fightPet, blood);
        }
        // Reflection runs before the after-hooks; the order of hooks is skill, attack, action,
        // then the target's beAtkAfter.
        cal_state_after();
        if (skill != null) {
            fightPet.petAtkStruct.useSkillAfter(fightPet, skill);
        }
        fightPet.petAtkStruct.atkAfter(fightPet);
        fightPet.petAtkStruct.actionAfter(fightPet);
        targetPet.petAtkStruct.beAtkAfter(fightPet);
    }


    /**
     * Resets everything scoped to one action; fightPet, mText and the hitCode counters are kept.
     */
    void clear() {
        skill = null;
        targetPet = null;
        hitType = HitType.physical;
        is_bao = false;
        skill_mul = 0;
        final_atk = 0;
        base_atk = 0;
        elementFlag = false;
        attr.clear();
        highAttr.clear();
        slowFlag = false;
    }


    /**
     * Entry point for one action. actionNum is incremented before clear so that initLeaderAndInit
     * sees 1 on the first action.
     */
    public void startFight(FightPet targetPet, boolean addProgressFlag) {
        mText = MText.getText();
        fightPet.hitCode.actionNum++;
        clear();
        // The target's atkData is reset and shares this log so that target-side bonuses added by
        // cal_state_pre start from zero and land in the same entry. The skill and normal paths
        // read targetPet directly, so it must be non-null for them.
        if (targetPet != null) {
            targetPet.atkData.clear();
            targetPet.atkData.mText = mText;
        }
        skill = fightPet.lastSkill;
        this.targetPet = targetPet;
        initLeaderAndInit();
        if (skill != null) {
            if (skill.skillType == BaseSkill.SkillType.buff) {
                cal_buff();
            } else {
                cal_skill();
            }
        } else {
            cal_normal();
        }
        // When the flag is false, progress is not advanced and the action is counted in doubleNum
        // instead.
        if (addProgressFlag) {
            addProgress();
        } else {
            fightPet.hitCode.doubleNum++;
        }
        // Called on the log after all text is written.
        mText.clearNextLn();
    }


    /**
     * When the target has back charges, reflects half of final_atk, scaled up by back_enhance
     * capped at 100 (the cap is written back), onto the attacker, and uses up one charge. Example:
     * 269 with back_enhance 40 gives 269 × 0.5 × 1.4 = 188.
     */
    private void cal_state_after() {
        if (targetPet.stateData.back > 0) {
            if (targetPet.pet.flagData.back_enhance > 100) {
                targetPet.pet.flagData.back_enhance = 100;
            }
            int atk = (int) (final_atk * 0.5 * (targetPet.pet.flagData.back_enhance > 0 ? (100.0 + targetPet.pet.flagData.back_enhance) * 0.01 : 1));
            fightPet.defFightOfLife(atk, "[反弹]", targetPet);
            addStringNameStringValueText("[反弹" + targetPet.stateData.back + "]->", "受到 ", atk + "", hitType.colorInt);
            mText.content_builder.append(" 点反弹伤害" + (targetPet.pet.flagData.back_enhance > 0 ? "(+" + targetPet.pet.flagData.back_enhance + "%)" : "") + "\n");
            targetPet.stateData.back--;
        }
    }


    /**
     * Recomputes slowFlag from active states only; it stops at the first speedDown with time above
     * 0.
     */
    public void updateSlowFlag() {
        slowFlag = false;
        for (StateData.StateItem stateItem : fightPet.stateData.stateDataList) {
            if (stateItem.time > 0) {
                switch (stateItem.type) {
                    case speedDown:
                        slowFlag = true;
                        return;
                }
            }
        }
    }

    /**
     * Applies temporary modifiers from attacker and target states to this action before the miss
     * roll. Bonuses that only affect damage are gated on skill_mul above 0, so the buff and noUse
     * paths, and skills whose multiplier is still 0, skip them.
     */
    private void cal_state_pre() {
        if (skill_mul > 0 && fightPet.stateData.sunShineEnhance && fightPet.stateData.sunShine > 0) {
            // One percent of damage per sunShine point, capped at 50.
            int enhance = fightPet.stateData.sunShine * 1;
            if (enhance > 50) enhance = 50;
            addStringNameStringText("[阳光" + fightPet.stateData.sunShine + "]->", "伤害暂时 +" + enhance + "%\n");
            fightPet.atkData.highAttr.enhance += enhance;
        }
        if (fightPet.stateData.sunShineAtkSpeed && fightPet.stateData.sunShine > 0) {
            // Two percent of attack speed per sunShine point, capped at 100; addProgress reads it
            // from highAttr.
            int atkSpeed = fightPet.stateData.sunShine * 2;
            if (atkSpeed > 100) atkSpeed = 100;
            addStringNameStringText("[阳光" + fightPet.stateData.sunShine + "]->", "攻速暂时 +" + atkSpeed + "%\n");
            highAttr.atkSpeed += atkSpeed;
        }
        // Below half life, sunShine is spent to heal: the random cost is capped at the current
        // sunShine and heals that percentage of max life. Example: life 1000 and cost 8 heal 80.
        if (fightPet.stateData.sunShine > 0 && fightPet.lifeIsLess(50)) {
            int sunShineCost = Utils.getRandomInt(4, 12);
            sunShineCost = sunShineCost > fightPet.stateData.sunShine ? fightPet.stateData.sunShine : sunShineCost;
            int blood = (int) (fightPet.pet.attr.life * 0.01 * sunShineCost);
            fightPet.stateData.sunShine -= sunShineCost;
            fightPet.addFightOfLife(blood, "[阳光]", fightPet);
            fightPet.atkData.addStringNameStringValueText("[阳光]->阳光-" + sunShineCost + "(" + fightPet.stateData.sunShine + ")", "恢复生命值", blood + "", TextUtils.ReBlood);
            fightPet.atkData.mText.content_builder.append("\n");
        }
        // The attacker's own noSee state lowers this action's hit by 20, which cal_miss then
        // reads.
        if (skill_mul > 0 && fightPet.stateData.noSee > 0) {
            fightPet.atkData.addStringNameStringText("[盲目" + fightPet.stateData.noSee + "]->", "命中率 -20%");
            fightPet.atkData.highAttr.hit -= 20;
            fightPet.atkData.mText.content_builder.append("\n");
        }
        // Only states with time above 0 count; speedDown and speedUp change attack speed even when
        // skill_mul is 0.
        for (StateData.StateItem stateItem : fightPet.stateData.stateDataList) {
            if (stateItem.time > 0) {
                switch (stateItem.type) {
                    case baoShang:
                        if (skill_mul > 0) {
                            highAttr.baoshang += stateItem.value;
                            addStringNameStringText(stateItem.id + "->", "暴伤暂时 +" + stateItem.value + "%(" + stateItem.time + ")\n");
                        }
                        break;
                    case bao:
                        if (skill_mul > 0) {
                            highAttr.bao += stateItem.value;
                            addStringNameStringText(stateItem.id + "->", "暴击率暂时 +" + stateItem.value + "%(" + stateItem.time + ")\n");
                        }
                        break;
                    case enhance:
                        if (skill_mul > 0) {
                            highAttr.enhance += stateItem.value;
                            addStringNameStringText(stateItem.id + "->", "伤害暂时 +" + stateItem.value + "%(" + stateItem.time + ")\n");
                        }
                        break;
                    case speedDown:
                        slowFlag = true;
                        highAttr.atkSpeed -= stateItem.value;
                        addStringNameStringText(stateItem.id + "->", "攻速暂时 -" + stateItem.value + "%(" + stateItem.time + ")\n");
                        break;
                    case speedUp:
                        highAttr.atkSpeed += stateItem.value;
                        addStringNameStringText(stateItem.id + "->", "攻速暂时 +" + stateItem.value + "%(" + stateItem.time + ")\n");
                        break;
                }
            }
        }
        if (skill_mul > 0) {
            // Target states change the target's freshly cleared atkData, which cal_miss and
            // cal_final read on the defending side.
            for (StateData.StateItem stateItem : targetPet.stateData.stateDataList) {
                if (stateItem.time > 0) {
                    switch (stateItem.type) {
                        case speedDown:
                            targetPet.atkData.slowFlag = true;
                            break;
                        case miss:
                            targetPet.atkData.highAttr.miss += stateItem.value;
                            addStringTargetNameStringText(stateItem.id + "->", "闪避暂时 +" + stateItem.value + "%(" + stateItem.time + ")\n");
                            break;
                        case defEffect:
                            targetPet.atkData.highAttr.def_effect += stateItem.value;
                            addStringTargetNameStringText(stateItem.id + "->", "减伤暂时 +" + stateItem.value + "%(" + stateItem.time + ")\n");
                            break;
                    }
                }
            }
            // slow_enhance depends on the target's slowFlag set by the loop just above.
            if (targetPet.atkData.slowFlag && fightPet.pet.flagData.slow_enhance > 0) {
                highAttr.enhance += fightPet.pet.flagData.slow_enhance;
                addStringTargetNameStringText("[减速中]->", "受到伤害暂时 +" + fightPet.pet.flagData.slow_enhance + "%\n");
            }
            if (targetPet.stateData.sleep > 0 && fightPet.pet.flagData.sleep_enhance > 0) {
                highAttr.enhance += fightPet.pet.flagData.sleep_enhance;
                addStringTargetNameStringText("[睡眠" + targetPet.stateData.sleep + "]->", "受到伤害 +" + fightPet.pet.flagData.sleep_enhance + "%\n");
            }
            if (targetPet.stateData.noSee > 0 && fightPet.pet.flagData.noSee_enhance > 0) {
                highAttr.enhance += fightPet.pet.flagData.noSee_enhance;
                addStringTargetNameStringText("[盲目" + targetPet.stateData.noSee + "]->", "受到伤害 +" + fightPet.pet.flagData.noSee_enhance + "%\n");
            }
        }
    }

    /**
     * Speed is 100 plus the pet's atkSpeed, then the atkSpeed hook, then this action's bonus,
     * clamped to between 50 and maxAtkSpeed + 100. Example: atkSpeed 30 with bonus -20 gives 110,
     * so progress 400 becomes 510.
     */
    private void addProgress() {
        fightPet.FightOfAtkSpeed = 100 + fightPet.pet.highAttr.atkSpeed;
        fightPet.petAtkStruct.atkSpeed(fightPet);
        fightPet.FightOfAtkSpeed += highAttr.atkSpeed;
        if (fightPet.FightOfAtkSpeed <= 50) {
            fightPet.FightOfAtkSpeed = 50;
        }
        if (fightPet.FightOfAtkSpeed > FightPet.fight.word.maxAtkSpeed + 100) {
            fightPet.FightOfAtkSpeed = FightPet.fight.word.maxAtkSpeed + 100;
        }
        mText.content_builder.append("[连击] " + fightPet.progress);
        fightPet.progress += fightPet.FightOfAtkSpeed;
        mText.content_builder.append(" -> " + fightPet.progress + " (+" + fightPet.FightOfAtkSpeed + ")");
    }

    /**
     * Fires the leader and init hooks only on the attacker's first action, since startFight
     * increments actionNum before this call.
     */
    private void initLeaderAndInit() {
        if (fightPet.hitCode.actionNum == 1) {
            fightPet.petAtkStruct.leader(fightPet);
            fightPet.petAtkStruct.init(fightPet);
        }
    }


    /**
     * Handles an invulnerable target: there is no damage roll, only the state modifiers and the
     * action hooks run, and one noUse charge is used up.
     */
    private void cal_noUse() {
        skill_mul = 0;
        hitType = HitType.noUse;
        TextUtils.addBoldColorText(mText.title_builder, " 无敌" + targetPet.stateData.noUse, MColor.BROWN.ColorInt);
        cal_state_pre();
        fightPet.petAtkStruct.actionPre(fightPet);
        fightPet.petAtkStruct.actionAfter(fightPet);
        targetPet.stateData.noUse--;
    }

    /**
     * A buff involves no target text, miss roll or damage; useSkillBuff runs before the state
     * modifiers and the action hooks.
     */
    private void cal_buff() {
        skill_mul = 0;
        fightPet.hitCode.skillNum++;
        fightPet.addFightName(mText.title_builder);
        mText.title_builder.append(" ");
        TextUtils.addColorText(mText.title_builder, skill.name, MColor.green.ColorInt);
        fightPet.petAtkStruct.useSkillBuff(fightPet, skill);
        cal_state_pre();
        fightPet.petAtkStruct.actionPre(fightPet);
        fightPet.petAtkStruct.actionAfter(fightPet);
    }

    /**
     * The noUse check comes before any counters or hooks, so hits on an invulnerable target are
     * not counted. The pre-hooks run before cal_state_pre, so they can change this action's
     * bonuses before the miss roll.
     */
    private void cal_skill() {
        skill_mul = 0;
        fightPet.addFightName(mText.title_builder);
        mText.title_builder.append(" ").append(skill.name).append(" ");
        targetPet.addFightName(mText.title_builder);
        if (targetPet.stateData.noUse > 0) {
            cal_noUse();
            return;
        }
        targetPet.myQueue.queueHitCode.addBeAtk(fightPet.myQueue);
        fightPet.hitCode.atkNum++;
        fightPet.hitCode.skillNum++;
        targetPet.hitCode.beAtkNum++;
        fightPet.petAtkStruct.actionPre(fightPet);
        fightPet.petAtkStruct.useSkillPre(fightPet, skill);
        fightPet.petAtkStruct.atkPre(fightPet);
        targetPet.petAtkStruct.beAtkPre(fightPet);
        cal_state_pre();
        if (cal_miss()) return;
        cal_sort();
    }

    /**
     * Same flow as cal_skill without the skill hooks; skill_mul is set to 100 only after the noUse
     * check, so an invulnerable target leaves it at 0.
     */
    public void cal_normal() {
        fightPet.addFightName(mText.title_builder);
        mText.title_builder.append(" -> ");
        targetPet.addFightName(mText.title_builder);
        if (targetPet.stateData.noUse > 0) {
            cal_noUse();
            return;
        }
        skill_mul = 100;
        targetPet.myQueue.queueHitCode.addBeAtk(fightPet.myQueue);
        fightPet.hitCode.atkNum++;
        targetPet.hitCode.beAtkNum++;
        fightPet.petAtkStruct.actionPre(fightPet);
        fightPet.petAtkStruct.atkPre(fightPet);
        targetPet.petAtkStruct.beAtkPre(fightPet);
        cal_state_pre();
        if (cal_miss()) return;
        cal_sort();
    }


    /**
     * The order matters: cal_final needs base_atk from cal_base and is_bao from cal_bao, and
     * element damage lands before the main hit.
     */
    public void cal_sort() {
        cal_base();
        cal_bao();
        cal_element();
        cal_final();
    }


    /**
     * The text helpers append to the current log entry. Names are prefixed with the queue flag
     * name and coloured by the queue colour; Member variants take an explicit name, and the others
     * use the owner's or the target's pet name.
     */
    public void addStringMemberNameStringValueText(String str1, String name, String str2, String strValue, int colorInt) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, fightPet.myQueue.queueFlag.name + name, fightPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2).append(" ");
        TextUtils.addBoldColorText(mText.content_builder, strValue, colorInt);
    }

    public void addStringNameStringValueText(String str1, String str2, String strValue, int colorInt) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, fightPet.myQueue.queueFlag.name + fightPet.pet.name, fightPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2).append(" ");
        TextUtils.addBoldColorText(mText.content_builder, strValue, colorInt);
    }

    public void addStringValueText(String str1, String strValue, int colorInt) {
        mText.content_builder.append(str1).append(" ");
        TextUtils.addBoldColorText(mText.content_builder, strValue, colorInt);
    }

    public void addStringText(String str) {
        mText.content_builder.append(str);
    }

    /**
     * Target variants take name and colour from targetPet's queue, so they need targetPet to be
     * set.
     */
    public void addStringTargetNameStringValueText(String str1, String str2, String strValue, int colorInt) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, targetPet.myQueue.queueFlag.name + targetPet.pet.name, targetPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2).append(" ");
        TextUtils.addBoldColorText(mText.content_builder, strValue, colorInt);
    }

    public void addStringTargetMemberNameStringValueText(String str1, String name, String str2, String strValue, int colorInt) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, targetPet.myQueue.queueFlag.name + name, targetPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2).append(" ");
        TextUtils.addBoldColorText(mText.content_builder, strValue, colorInt);
    }

    /**
     * Variants without a value omit the bold coloured number and the space after str2.
     */
    public void addStringNameStringText(String str1, String str2) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, fightPet.myQueue.queueFlag.name + fightPet.pet.name, fightPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2);
    }

    public void addStringMemberNameStringText(String str1, String name, String str2) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, fightPet.myQueue.queueFlag.name + name, fightPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2);
    }


    public void addStringTargetMemberNameStringText(String str1, String name, String str2) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, targetPet.myQueue.queueFlag.name + name, targetPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2);
    }

    public void addStringTargetNameStringText(String str1, String str2) {
        mText.content_builder.append(str1);
        TextUtils.addColorText(mText.content_builder, targetPet.myQueue.queueFlag.name + targetPet.pet.name, targetPet.myQueue.queueFlag.color.ColorInt);
        mText.content_builder.append(str2);
    }

    /**
     * Each type carries the colour used for its damage number in the title and in reflection text.
     */
    public enum HitType {
        physical(TextUtils.Physical),
        magical(TextUtils.Magical),
        noUse(MColor.BLACK.ColorInt),
        miss(MColor.white.ColorInt);

        public int colorInt;

        HitType(int i) {
            colorInt = i;
        }
    }
}
