/*
 * Builds the styled description text and action buttons for a pet detail dialog, using the
 * content_builder, btnDataList and dialogNoYes state inherited from Helper. init() must run first:
 * it empties both buffers, drops any pending confirmation and takes the pet from PetList.clickPet,
 * which every set* method reads without a null check. Each set* method writes title, value and
 * description sections through setData. Some of them clear the buffer before writing, while the
 * attribute setters append, so several can be stacked into one view. Button callbacks change the
 * pet (forgetting a skill, spending attribute points, refreshing a fixed skill), rebuild the text
 * and ask the open dialogs or fragments to redraw.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.DialogText;
import com.elrora.sunshine.dialog.MDialog;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Exp;
import com.elrora.sunshine.game.obj.pet.Group;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.obj.skill.BaseSkill;
import com.elrora.sunshine.game.obj.skill.PetSkill;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.view.pet.PetAttrFragment;
import com.elrora.sunshine.view.pet.PetSkillFragment;

/**
 * A single shared instance serves every pet dialog, so pet, attachHelper and the inherited buffers
 * carry over between uses until init or clear resets them.
 */
public class PetViewHelper extends Helper {
    private static PetViewHelper instance;

    /**
     * Created on the first call and reused after that, with no locking.
     */
    public static PetViewHelper getInstance() {
        if (instance == null) {
            instance = new PetViewHelper();
        }
        return instance;
    }

    /**
     * The pet being described. It is assigned only in init(), and clear() leaves it in place.
     */
    public Pet pet;
    /**
     * A secondary helper whose lifetime is tied to this one: clear() clears it and then drops the
     * reference.
     */
    public Helper attachHelper;

    /**
     * Appends a coloured rounded badge to the shared content_builder; it is used for the skill
     * type tag.
     */
    private void addRectRound(String text, int color) {
        MDialog.addRectRound(content_builder, text, color);
    }

    @Override
    public void addValue(String text) {
        MDialog.addValue(content_builder, text);
    }

    private void addDes(String text) {
        MDialog.addDes(content_builder, text);
    }

    /**
     * Adds each section only when its string is non-null and non-empty, so the title, value and
     * description can be left out one at a time; setMore passes "" for both value and des, so only
     * its title appears.
     */
    private void setData(String title, String value, String des) {
        if (title != null && title.length() > 0) {
            addTitle(title);
        }
        if (value != null && value.length() > 0) {
            addValue(value);
        }
        if (des != null && des.length() > 0) {
            addDes(des);
        }
    }

    /**
     * The skill-type badge is added only when name is non-empty, and baseSkill is read only on
     * that path. The value line with its two-space indent is appended whether or not name is
     * empty.
     */
    private void setData(String title, BaseSkill baseSkill, String name, String des) {
        if (title != null && title.length() > 0) {
            addTitle(title);
        }
        if (name != null && name.length() > 0) {
            addRectRound(baseSkill.skillType.name, baseSkill.skillType.colorInt);
        }

        addValue("  " + name);
        // The release-chance line appears only for PetSkill instances and only when there is a
        // description; the shown callers always pass des + "\n", so des is never empty for them.
        if (des != null && des.length() > 0) {
            if (baseSkill instanceof PetSkill) {
                PetSkill skill = (PetSkill) baseSkill;
                // skillData.pos is printed as a percentage followed by a blank line, ahead of the
                // skill's own description.
                addDes(skill.skillData.pos + "%释放几率\n\n");
            }
            addDes(des + "\n");
        }
    }

    /**
     * Intentionally empty for this helper: content is rebuilt by the set* methods and button
     * callbacks instead.
     */
    @Override
    public void updateData() {

    }

    /**
     * Resets the buffers and the confirmation callback for a new dialog session and captures the
     * clicked pet. Unlike clear(), it leaves dialogDataThread and attachHelper untouched.
     */
    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        dialogNoYes = null;
        pet = PetList.clickPet;
    }

    /**
     * Releases everything clear-able: buffers, the data thread, the confirmation callback and any
     * attached helper, which is cleared before being dropped. The pet reference is kept.
     */
    @Override
    public void clear() {
        btnDataList.clear();
        content_builder.clear();
        dialogDataThread = null;
        dialogNoYes = null;
        if (attachHelper != null) {
            attachHelper.clear();
            attachHelper = null;
        }
    }

    /**
     * Renders the level as current experience over the threshold from Exp.getNextLvExp; for
     * example, lv 10 with exp 350 and a threshold of 500 gives "Lv10(350/500)". The trailing blank
     * lines pad the dialog body.
     */
    public void setLv() {
        content_builder.clear();
        setData("等级", "Lv" + pet.lv + "(" + pet.exp + "/" + Exp.getNextLvExp(pet.lv) + ")", "最大等级:50");
        content_builder.append("\n\n");
    }

    /**
     * The shown level here is the number of learned skills, not pet.lv. With 3 skills, the value
     * is "Lv3(hard/next)", where next comes from Exp.getNextHardExp(3).
     */
    public void setHard() {
        content_builder.clear();
        setData("努力值", "Lv" + pet.skillList.size() + "(" + pet.hard + "/" + Exp.getNextHardExp(pet.skillList.size()) + ")", "学习下一技能所需要的数值，技能越多所需努力值越多");
        content_builder.append("\n\n");
    }

    /**
     * Builds one line per GroupType in enum declaration order, as name, typeNum and jobNum
     * separated by commas, and appends the block after the fixed description text.
     */
    public void setType() {
        content_builder.clear();
        btnDataList.clear();
        StringBuilder textBuilder = new StringBuilder();
        for (Group.GroupType type : Group.GroupType.values()) {
            textBuilder.append(type.name).append("，").append(type.typeNum + "，").append(type.jobNum + "").append("\n");
        }
        // The value joins species name, kind, attack type and rating group with slashes.
        setData("类型", pet.petData.petJson.name + "/" + pet.kind.name + "/"
                + pet.atkType.name + "/"
                + pet.group.groupType.name, "种族:分为兽族、精灵和龙族\n攻击类型:分为物理和法术攻击\n\n宠物资质强度评级如下(对应的分别是资质评级、固定技能数、可选职业数):\n\n"
                + textBuilder.toString());
    }

    /**
     * Shows the luck level followed by the catch count. The tiers in the description are fixed
     * text and are not computed from catchNum here.
     */
    public void setLuck() {
        content_builder.clear();
        btnDataList.clear();
        setData("幸运等级", "Lv" + pet.petData.luckLv + " | " + pet.petData.catchNum
                , "在随机N个(N=幸运等级)宠物中资质(生命、物攻、法攻、物防、法防)和成长率选择最高的作为宠物成长资质\n\n抓捕相同类型的宠物可以提升幸运等级:\n\nLv1 0-4\nLv2 5-9\nLv3 10-19\nLv4 20-29\nLv5 30-39\nLv6 40-54\nLv7 55-69\nLv8 70-89\nLv9 90-");
    }

    /**
     * which is 1-based: with 3 skills, which=3 reads index 2, while which=4 returns false and
     * leaves the buffers and buttons untouched. A true result means the dialog content was
     * rebuilt.
     */
    public boolean setSkill(int which) {
        if (which > pet.skillList.size()) {
            return false;
        }

        btnDataList.clear();
        content_builder.clear();
        BaseSkill skill = pet.skillList.get(which - 1);
        // When the slot holds null, both buffers stay empty and true is still returned.
        if (skill != null) {
            setData("技能" + which, skill, skill.name, skill.des + "\n");
            // The button captures the zero-based index, which forgetSkill expects.
            addBtn("遗忘技能", () -> forgetSkill(which - 1));
        }

        return true;
    }

    /**
     * There is no size check here, so which must already be a valid 1-based slot in typeSkillList,
     * and the method always returns true.
     */
    public boolean setTypeSkill(int which) {
        btnDataList.clear();
        content_builder.clear();
        BaseSkill skill = pet.typeSkillList.get(which - 1);
        if (skill != null) {
            setData("固定技能" + which, skill, skill.name, skill.des + "\n");
            // The index and pet are assigned on PetFlushSkillHelper before its init() runs, so
            // init sees this pet and slot rather than values left from an earlier use.
            addBtn("刷新技能", () -> {
                PetFlushSkillHelper.getInstance().index = which - 1;
                PetFlushSkillHelper.getInstance().pet = pet;
                PetFlushSkillHelper.getInstance().init();
            });
        }

        return true;
    }

    /**
     * Same bounds rule and 1-based indexing as setSkill, but job skills get no action button.
     */
    public boolean setJobSkill(int which) {
        if (which > pet.jobSkillList.size()) {
            return false;
        }

        btnDataList.clear();
        content_builder.clear();
        BaseSkill skill = pet.jobSkillList.get(which - 1);
        if (skill != null) {
            setData("职业" + which, skill, skill.name, skill.des + "\n");
        }

        return true;
    }

    /**
     * Opens a confirmation for removing the skill at zero-based position which. The dialog title
     * and prompt go into SureDialog's shared DialogText. The callback is stored in dialogNoYes
     * before SureDialog.init receives this helper. The description content is emptied before the
     * confirmation is shown.
     */
    private void forgetSkill(int which) {
        DialogText text = SureDialog.getInstance().dialogText;
        text.titleStr = "遗忘技能";
        content_builder.clear();
        text.sureStr = "是否遗忘该技能？";
        dialogNoYes = new IDialogNoYes() {
            @Override
            public void onYesClick() {
                // An int argument removes by position; pet.update(true) then runs so the pet's
                // values reflect the smaller skill list before the fragment redraws.
                pet.skillList.remove(which);
                pet.update(true);
                MsgController.show("成功遗忘该技能");

                // Both the confirmation and the underlying description dialog close, because the
                // skill they showed no longer exists.
                SureDialog.getInstance().dismiss();
                ShowDesDialog.getInstance().dismiss();
                PetSkillFragment.instance.updateUI();
            }

            @Override
            public void onNoClick() {
                // Declining closes only the confirmation, so the description dialog stays open.
                SureDialog.getInstance().dismiss();
            }
        };
        SureDialog.getInstance().init(PetViewHelper.this);
        SureDialog.getInstance().show();
    }

    // type: 1 力量, 2 智力, 3 体质, 4 敏捷
    private void addPoint(int type, int point) {
        // Once no points remain, positive requests are ignored, but negative ones still pass, so
        // points can be taken back.
        if (pet.addPoint <= 0 && point > 0) {
            return;
        }

        // Each case follows the same rule. A request larger than the remaining points is capped:
        // with 3 remaining, +5 adds 3. A negative request is applied as is and the stat is clamped
        // at 0, so -5 on a stat of 3 leaves 0. pet.addPoint is not changed in this method.
        switch (type) {
            case 1:
                if (point <= pet.addPoint) {
                    pet.useFour.power += point;
                } else {
                    pet.useFour.power += pet.addPoint;
                }

                if (pet.useFour.power < 0) {
                    pet.useFour.power = 0;
                }
                break;
            case 2:
                if (point <= pet.addPoint) {
                    pet.useFour.intel += point;
                } else {
                    pet.useFour.intel += pet.addPoint;
                }

                if (pet.useFour.intel < 0) {
                    pet.useFour.intel = 0;
                }
                break;
            case 3:
                if (point <= pet.addPoint) {
                    pet.useFour.phys += point;
                } else {
                    pet.useFour.phys += pet.addPoint;
                }

                if (pet.useFour.phys < 0) {
                    pet.useFour.phys = 0;
                }
                break;
            case 4:
                if (point <= pet.addPoint) {
                    pet.useFour.agile += point;
                } else {
                    pet.useFour.agile += pet.addPoint;
                }

                if (pet.useFour.agile < 0) {
                    pet.useFour.agile = 0;
                }
                break;
        }

        // Runs for any type value, including one with no matching case. The recomputed pet is then
        // signalled to the attribute fragment through its handler with message 0.
        pet.update(true);
        PetAttrFragment.instance.handler.sendEmptyMessage(0);
    }

    /**
     * The four step buttons append to btnDataList without clearing it. Each callback applies its
     * step through addPoint(1, ...) and rebuilds the same strength text from pet.four and
     * pet.addPoint. It then asks ShowDesDialog to redraw, while the buttons themselves stay as
     * added.
     */
    public void setPower() {
        content_builder.clear();
        setData("力量", pet.four.power + "(剩余" + pet.addPoint + ")", "力量提升宠物的物攻和物攻破甲属性\n");
        addBtn("+1", () -> {
            addPoint(1, 1);
            content_builder.clear();
            setData("力量", pet.four.power + "(剩余" + pet.addPoint + ")", "力量提升宠物的物攻和物攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("+5", () -> {
            addPoint(1, 5);
            content_builder.clear();
            setData("力量", pet.four.power + "(剩余" + pet.addPoint + ")", "力量提升宠物的物攻和物攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-1", () -> {
            addPoint(1, -1);
            content_builder.clear();
            setData("力量", pet.four.power + "(剩余" + pet.addPoint + ")", "力量提升宠物的物攻和物攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-5", () -> {
            addPoint(1, -5);
            content_builder.clear();
            setData("力量", pet.four.power + "(剩余" + pet.addPoint + ")", "力量提升宠物的物攻和物攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
    }

    /**
     * Same pattern as setPower for intelligence, using type code 2 in addPoint.
     */
    public void setIntel() {
        content_builder.clear();
        setData("智力", pet.four.intel + "(剩余" + pet.addPoint + ")", "智力提升宠物的法攻和法攻破甲属性\n");
        addBtn("+1", () -> {
            addPoint(2, 1);
            content_builder.clear();
            setData("智力", pet.four.intel + "(剩余" + pet.addPoint + ")", "智力提升宠物的法攻和法攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("+5", () -> {
            addPoint(2, 5);
            content_builder.clear();
            setData("智力", pet.four.intel + "(剩余" + pet.addPoint + ")", "智力提升宠物的法攻和法攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-1", () -> {
            addPoint(2, -1);
            content_builder.clear();
            setData("智力", pet.four.intel + "(剩余" + pet.addPoint + ")", "智力提升宠物的法攻和法攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-5", () -> {
            addPoint(2, -5);
            content_builder.clear();
            setData("智力", pet.four.intel + "(剩余" + pet.addPoint + ")", "智力提升宠物的法攻和法攻破甲属性\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
    }

    /**
     * Same pattern as setPower for constitution, using type code 3 in addPoint.
     */
    public void setPhysical() {
        content_builder.clear();
        setData("体质", pet.four.phys + "(剩余" + pet.addPoint + ")", "体质提升宠物的生命属性，同时提升少量的物理、法术防御\n");
        addBtn("+1", () -> {
            addPoint(3, 1);
            content_builder.clear();
            setData("体质", pet.four.phys + "(剩余" + pet.addPoint + ")", "体质提升宠物的生命属性，同时提升少量的物理、法术防御\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("+5", () -> {
            addPoint(3, 5);
            content_builder.clear();
            setData("体质", pet.four.phys + "(剩余" + pet.addPoint + ")", "体质提升宠物的生命属性，同时提升少量的物理、法术防御\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-1", () -> {
            addPoint(3, -1);
            content_builder.clear();
            setData("体质", pet.four.phys + "(剩余" + pet.addPoint + ")", "体质提升宠物的生命属性，同时提升少量的物理、法术防御\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-5", () -> {
            addPoint(3, -5);
            content_builder.clear();
            setData("体质", pet.four.phys + "(剩余" + pet.addPoint + ")", "体质提升宠物的生命属性，同时提升少量的物理、法术防御\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
    }

    /**
     * Same pattern as setPower for agility, using type code 4 in addPoint.
     */
    public void setAgile() {
        content_builder.clear();
        setData("敏捷", pet.four.agile + "(剩余" + pet.addPoint + ")", "敏捷提升宠物的速度属性，同时提升少量闪避率和连击率\n");
        addBtn("+1", () -> {
            addPoint(4, 1);
            content_builder.clear();
            setData("敏捷", pet.four.agile + "(剩余" + pet.addPoint + ")", "敏捷提升宠物的速度属性，同时提升少量闪避率和连击率\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("+5", () -> {
            addPoint(4, 5);
            content_builder.clear();
            setData("敏捷", pet.four.agile + "(剩余" + pet.addPoint + ")", "敏捷提升宠物的速度属性，同时提升少量闪避率和连击率\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-1", () -> {
            addPoint(4, -1);
            content_builder.clear();
            setData("敏捷", pet.four.agile + "(剩余" + pet.addPoint + ")", "敏捷提升宠物的速度属性，同时提升少量闪避率和连击率\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
        addBtn("-5", () -> {
            addPoint(4, -5);
            content_builder.clear();
            setData("敏捷", pet.four.agile + "(剩余" + pet.addPoint + ")", "敏捷提升宠物的速度属性，同时提升少量闪避率和连击率\n");
            ShowDesDialog.getInstance().updateDialogText();
        });
    }

    /**
     * From here on, the setters neither clear content_builder nor touch the buttons, so each
     * appends a section to whatever is already in the buffer.
     */
    public void setAdd() {
        setData("可分配点数", pet.addPoint + "", "剩余可以分配的四维点数");
    }

    public void setLife() {
        setData("生命", pet.attr.life + "", "当战斗时生命值为0将会死亡");
    }

    public void setSpeed() {
        setData("速度", pet.highAttr.speed + "", "战斗时决定队伍是否先攻的关键属性");
    }

    public void setWu() {
        setData("物攻", pet.attr.wu + "", "物理攻击越高，造成的物理伤害越高");
    }

    public void setWuDef() {
        setData("物防", pet.attr.wuDef + "", "物理防御越高，可以抵抗的物理伤害就越多");
    }

    /**
     * Penetration is shown as the percentage part, then a bar, then the flat part, for example
     * "10%|25".
     */
    public void setWuDefPer() {
        setData("物理穿透", pet.highAttr.wuDef_thr_per + "%|" + pet.highAttr.wuDef_thr, "物理穿透越高，可以无视更多的物理防御");
    }

    public void setFa() {
        setData("法攻", pet.attr.fa + "", "法术攻击越高，造成的法术伤害越高");
    }

    public void setFaDef() {
        setData("法防", pet.attr.faDef + "", "法术防御越高，可以抵抗的法术伤害就越多");
    }

    public void setFaDefPer() {
        setData("法术穿透", pet.highAttr.faDef_thr_per + "%|" + pet.highAttr.faDef_thr, "法术穿透越高，可以无视更多的法术防御");
    }

    public void setBao() {
        setData("暴击", pet.highAttr.bao + "%", "暴击概率越高，触发暴击的概率越高");
    }

    /**
     * baoshang is stored as a bonus on top of a fixed 150% base, so a stored 20 is shown as
     * "170%".
     */
    public void setBaoShang() {
        setData("暴伤", (pet.highAttr.baoshang + 150) + "%", "暴伤越高，造成的暴击伤害越高（初始150%）");
    }

    public void setHit() {
        setData("命中", pet.highAttr.hit + "%", "普攻和技能命中的几率");
    }

    public void setMiss() {
        setData("闪避", pet.highAttr.miss + "%", "提高闪避的几率");
    }

    public void setGroupType() {
        setData("资质评级", pet.group.groupType.name, "C、C+、B、B+、A、A+、S、S+、SS、SS+、SSS、SSS+、4S、5S代表当前同种类宠物的资质强度评级，越高级别代表越稀有");
    }

    /**
     * The "1000~1300" range is fixed text in the value, not read from the pet data.
     */
    public void setGroup() {
        setData("成长系数", pet.group.group + " (1000~1300)", "生命资质、物攻资质、法攻资质、物防资质和法防资质一样的情况下，成长系数越高，生命、物攻、法攻、物防和法防加成的越多");
    }

    /**
     * The range shown beside each of these aptitudes comes from the two-element bounds arrays on
     * the species data (lifeArr, wuArr and so on).
     */
    public void setGroupLife() {
        setData("生命资质", pet.group.life_group + " (" + pet.petData.petJson.lifeArr[0] + "~" + pet.petData.petJson.lifeArr[1] + ")", "生命资质越高，每级获得的生命属性越高");
    }

    /**
     * The aptitudes without species bounds show a fixed "0~1000" range instead.
     */
    public void setGroupSpeed() {
        setData("速度资质", pet.group.speed_group + " (0~1000)", "速度资质越高，初始的速度属性越高");
    }

    public void setGroupWu() {
        setData("物攻资质", pet.group.wu_group + " (" + pet.petData.petJson.wuArr[0] + "~" + pet.petData.petJson.wuArr[1] + ")", "物攻资质越高，每级获得的物攻属性越高");
    }

    public void setGroupWuDef() {
        setData("物防资质", pet.group.wuDef_group + " (" + pet.petData.petJson.wuDefArr[0] + "~" + pet.petData.petJson.wuDefArr[1] + ")", "物防资质越高，每级获得的物防属性越高");
    }

    public void setGroupFa() {
        setData("法攻资质", pet.group.fa_group + " (" + pet.petData.petJson.faArr[0] + "~" + pet.petData.petJson.faArr[1] + ")", "法攻资质越高，每级获得的法攻属性越高");
    }

    public void setGroupFaDef() {
        setData("法防资质", pet.group.faDef_group + " (" + pet.petData.petJson.faDefArr[0] + "~" + pet.petData.petJson.faDefArr[1] + ")", "法防资质越高，每级获得的法防属性越高");
    }

    public void setGroupBao() {
        setData("暴击资质", pet.group.bao_group + " (0~1000)", "暴击资质越高，初始的暴击属性越高");
    }

    public void setGroupBaoShang() {
        setData("暴伤资质", pet.group.baoShang_group + " (0~1000)", "暴伤资质越高，初始的暴伤属性越高");
    }

    public void setGroupHit() {
        setData("命中资质", pet.group.hit_group + " (0~1000)", "命中资质越高，初始的命中属性越高");
    }

    public void setGroupMiss() {
        setData("闪避资质", pet.group.miss_group + " (0~1000)", "闪避资质越高，初始的闪避属性越高");
    }

    /**
     * Both score views share minScore as the lower bound; the plain score uses maxScore as its
     * upper bound, while the real score below uses maxScoreReal.
     */
    public void setGroupScore() {
        setData("评分", pet.group.score + " (" + pet.petData.petJson.minScore + "~" + pet.petData.petJson.maxScore + ")", "评分是当前宠物资质的总和");
    }

    public void setGroupScoreReal() {
        setData("强度", pet.group.score_real + " (" + pet.petData.petJson.minScore + "~" + pet.petData.petJson.maxScoreReal + ")", "强度是加入成长率因数宠物资质的总和");
    }

    /**
     * This overload shows the innate skill and returns whether one exists; it appends without
     * clearing, and nothing is written when gifSkill is null.
     */
    public boolean setSkill() {
        if (pet.gifSkill != null) {
            setData("天生技能", pet.gifSkill, pet.gifSkill.name, pet.gifSkill.des + "\n");
            return true;
        }

        return false;
    }

    /**
     * Lists extra combat modifiers after a title-only header. Attack-hit chance, attack speed and
     * element type are always shown. Signed stats show a "+" prefix in green when positive, keep
     * their minus sign in red when negative, and are left out at zero. The remaining stats appear
     * only when positive.
     */
    public void setMore() {
        String line = "\n";
        setData("更多", "", "");

        addContent("被击几率 ");
        TextUtils.addBoldColorText(content_builder, pet.flagData.hurtPos + "%" + line, MColor.green.ColorInt);

        addContent("攻速 ");
        TextUtils.addBoldColorText(content_builder, "+" + pet.highAttr.atkSpeed + "%" + line, MColor.green.ColorInt);

        // This block uses content_builder.append directly for its label, while the other blocks go
        // through addContent.
        if (pet.strBase.strLife > 0) {
            content_builder.append("生命 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.strBase.strLife + "%" + line, MColor.green.ColorInt);
        } else if (pet.strBase.strLife < 0) {
            content_builder.append("生命 ");
            TextUtils.addBoldColorText(content_builder, pet.strBase.strLife + "%" + line, MColor.red.ColorInt);
        }

        if (pet.strBase.strAtk > 0) {
            addContent("攻击 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.strBase.strAtk + "%" + line, MColor.green.ColorInt);
        } else if (pet.strBase.strAtk < 0) {
            addContent("攻击 ");
            TextUtils.addBoldColorText(content_builder, pet.strBase.strAtk + "%" + line, MColor.red.ColorInt);
        }

        if (pet.highAttr.suck > 0) {
            addContent("吸血 ");
            TextUtils.addBoldColorText(content_builder, pet.highAttr.suck + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.enhance > 0) {
            addContent("伤害 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.highAttr.enhance + "%" + line, MColor.green.ColorInt);
        } else if (pet.highAttr.enhance < 0) {
            addContent("伤害 ");
            TextUtils.addBoldColorText(content_builder, pet.highAttr.enhance + "%" + line, MColor.red.ColorInt);
        }

        if (pet.highAttr.normal_enhance > 0) {
            addContent("普攻 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.highAttr.normal_enhance + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.skill_enhance > 0) {
            addContent("技伤 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.highAttr.skill_enhance + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.add_skill_pos > 0) {
            addContent("技能释放几率 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.add_skill_pos + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.def_effect > 0) {
            addContent("减伤 ");
            TextUtils.addBoldColorText(content_builder, "" + pet.highAttr.def_effect + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.wu_def_effect > 0) {
            addContent("物理减伤 ");
            TextUtils.addBoldColorText(content_builder, "" + pet.highAttr.wu_def_effect + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.fa_def_effect > 0) {
            addContent("法术减伤 ");
            TextUtils.addBoldColorText(content_builder, "" + pet.highAttr.fa_def_effect + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.def_bao > 0) {
            addContent("忽视暴率 ");
            TextUtils.addBoldColorText(content_builder, pet.highAttr.def_bao + "%" + line, MColor.green.ColorInt);
        }

        if (pet.highAttr.def_baoshang > 0) {
            addContent("忽视暴伤 ");
            TextUtils.addBoldColorText(content_builder, pet.highAttr.def_baoshang + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.sleep_enhance > 0) {
            addContent("睡眠伤害 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.sleep_enhance + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.slow_enhance > 0) {
            addContent("减速伤害 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.slow_enhance + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.back_enhance > 0) {
            addContent("反弹伤害 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.back_enhance + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.noSee_enhance > 0) {
            addContent("盲目伤害 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.noSee_enhance + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.slow_more > 0) {
            addContent("减速层数 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.slow_more + line, MColor.green.ColorInt);
        }

        if (pet.flagData.sleep_more > 0) {
            addContent("睡眠层数 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.sleep_more + line, MColor.green.ColorInt);
        }

        if (pet.flagData.noUse_more > 0) {
            addContent("无敌层数 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.noUse_more + line, MColor.green.ColorInt);
        }

        if (pet.flagData.noSee_more > 0) {
            addContent("盲目层数 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.noSee_more + line, MColor.green.ColorInt);
        }

        if (pet.flagData.twice_add_energy > 0) {
            addContent("额外触发充能几率 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.twice_add_energy + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.twice_back > 0) {
            addContent("额外触发反弹几率 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.twice_back + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.twice_holy > 0) {
            addContent("额外触发神圣几率 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.twice_holy + "%" + line, MColor.green.ColorInt);
        }

        if (pet.flagData.twice_dark > 0) {
            addContent("额外触发黑暗几率 ");
            TextUtils.addBoldColorText(content_builder, "+" + pet.flagData.twice_dark + "%" + line, MColor.green.ColorInt);
        }

        // The element line is coloured with the element type's own colour rather than green, and
        // it includes the element's percentage in parentheses.
        addContent("元素类型 ");
        TextUtils.addBoldColorText(content_builder, pet.element.elementType.name + " (" + pet.element.elementPos + "%)" + line, pet.element.elementType.color);

        // Each element line is assembled in pieces because the enhancement and crit parts are
        // optional: huo=12 with huo_enhance=5 and bao_huo=0 gives "12 | +5%". The newline is added
        // separately at the end so both optional parts stay on one line.
        if (pet.element.huo > 0) {
            addContent("火元素 ");
            TextUtils.addBoldColorText(content_builder, pet.element.huo
                    + (pet.element.huo_enhance > 0 ? " | +" + pet.element.huo_enhance + "%" : "")
                    , MColor.green.ColorInt);

            if (pet.element.bao_huo > 0) {
                addContent(" (\u2798) ");
                TextUtils.addBoldColorText(content_builder, pet.element.bao_huo + "%", MColor.green.ColorInt);
            }

            addContent(line);
        }

        // Resistance is listed separately from the element amount, so it can appear even when that
        // element's amount is zero.
        if (pet.element.huo_resist > 0) {
            addContent("火抗性 ");
            TextUtils.addBoldColorText(content_builder, pet.element.huo_resist + "%" + line, MColor.green.ColorInt);
        }

        // Same layout as the fire block, using the fen fields.
        if (pet.element.fen > 0) {
            addContent("风元素 ");
            TextUtils.addBoldColorText(content_builder, pet.element.fen
                    + (pet.element.fen_enhance > 0 ? " | +" + pet.element.fen_enhance + "%" : "")
                    , MColor.green.ColorInt);
            if (pet.element.bao_fen > 0) {
                addContent(" (\u2798) ");
                TextUtils.addBoldColorText(content_builder, pet.element.bao_fen + "%", MColor.green.ColorInt);
            }
            addContent(line);
        }

        if (pet.element.fen_resist > 0) {
            addContent("风抗性 ");
            TextUtils.addBoldColorText(content_builder, pet.element.fen_resist + "%" + line, MColor.green.ColorInt);
        }

        // Same layout as the fire block, using the shui fields.
        if (pet.element.shui > 0) {
            addContent("水元素 ");
            TextUtils.addBoldColorText(content_builder, pet.element.shui
                    + (pet.element.shui_enhance > 0 ? " | +" + pet.element.shui_enhance + "%" : "")
                    , MColor.green.ColorInt);
            if (pet.element.bao_shui > 0) {
                addContent(" (\u2798) ");
                TextUtils.addBoldColorText(content_builder, pet.element.bao_shui + "%", MColor.green.ColorInt);
            }
            addContent(line);
        }

        if (pet.element.shui_resist > 0) {
            addContent("水抗性 ");
            TextUtils.addBoldColorText(content_builder, pet.element.shui_resist + "%" + line, MColor.green.ColorInt);
        }

        // Same layout as the fire block, using the dian fields.
        if (pet.element.dian > 0) {
            addContent("电元素 ");
            TextUtils.addBoldColorText(content_builder, pet.element.dian
                    + (pet.element.dian_enhance > 0 ? " | +" + pet.element.dian_enhance + "%" : "")
                    , MColor.green.ColorInt);

            if (pet.element.bao_dian > 0) {
                addContent(" (\u2798) ");
                TextUtils.addBoldColorText(content_builder, pet.element.bao_dian + "%", MColor.green.ColorInt);
            }

            addContent(line);
        }

        // This is the last section, and like the other setters it leaves the assembled text in
        // content_builder for the dialog to render.
        if (pet.element.dian_resist > 0) {
            addContent("电抗性 ");
            TextUtils.addBoldColorText(content_builder, pet.element.dian_resist + "%" + line, MColor.green.ColorInt);
        }
    }
}
