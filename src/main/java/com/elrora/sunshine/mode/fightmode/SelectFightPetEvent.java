/*
 * Represents one fighter slot in the fight screen, either an own pet or a monster, and keeps two
 * text builders for its button. builder1 holds the queue flag, level, name, job count, group name,
 * defeat mark and catch state. builder2 holds heal, damage-taken and damage-dealt figures, and
 * FightPet refreshes it through iUpdate. A monster spawned once findCount is at least 40 may roll
 * up to three job skills with a level bonus. Tapping the slot opens SelectFightPetHelper on this
 * event, and updateMonster reuses the slot for the next monster. A catch runs on a background
 * thread that animates progress and, on success, resets the pet and stores it in PetList and the
 * database.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.helper.SelectFightPetHelper;
import com.elrora.sunshine.sql.UserDB;

public class SelectFightPetEvent extends BtnEvent {
    public FightPet fightPet;
    /**
     * isLeader puts a G before the queue flag name in the label and is copied onto fightPet.
     */
    public boolean isMonster, isLeader;
    public boolean catchSuccess;//是否捕获成功
    public boolean isCatch;//是否进行过捕获动作
    public boolean isGetJob;//是否进行过继承职业
    /**
     * Number of job skills rolled by setJob, from 0 to 3.
     */
    public int jobNum;
    private int progressNum;//捕获动画进度
    /**
     * Called by SelectFightPetHelper.updatePet after the pet in this slot is swapped or removed.
     */
    public ChangeListener listener;

    public SelectFightPetEvent(FightPet _pet, boolean isMonster, boolean isLeader) {
        fightPet = _pet;
        type = EventType.selectPet;
        this.isMonster = isMonster;
        this.isLeader = isLeader;
        catchSuccess = false;
        isCatch = false;
        if (fightPet != null) {
            fightPet.isLeader = isLeader;
        }
        //设置是否有职业
        setJob();
        init();
    }

    /**
     * 刷新怪物信息
     *
     * @param _petData
     */
    public void updateMonster(PetData _petData, boolean _isLeader) {
        isMonster = true;
        isLeader = _isLeader;
        isCatch = false;
        isGetJob = false;
        // After a successful catch the old Pet object was handed to PetList.addPet, so a new Pet
        // is built here instead of calling setData on it.
        if (catchSuccess) {
            fightPet.pet = new Pet(_petData);
        } else {
            fightPet.pet.setData(_petData);
        }
        fightPet.isLeader = isLeader;
        // Reset only after the branch above, which reads the previous value.
        catchSuccess = false;
        //设置是否有职业
        setJob();
        // setJob runs first, so the raised level and added job skills are already on the pet
        // passed to updateData.
        fightPet.updateData(fightPet.pet);
        init();
    }

    /**
     * Rolls r in 0..999 for monsters once findCount is at least 40. r below 5 gives 3 jobs and +30
     * levels (0.5%), 5 to 19 gives 2 jobs and +25 (1.5%), and 20 to 39 gives 1 job and +20 (2%).
     * Anything higher gives none, and any job also adds all nature skills.
     */
    private void setJob() {
        jobNum = 0;
        if (isMonster && FightMode.getInstance().findCount >= 40) {
            int r = (int) (Math.random() * 1000);
            if (r < 5) {
                jobNum = 3;
                fightPet.pet.lv += 30;
            } else if (r < 20) {
                jobNum = 2;
                fightPet.pet.lv += 25;
            } else if (r < 40) {
                jobNum = 1;
                fightPet.pet.lv += 20;
            }
            if (jobNum > 0) {
                fightPet.pet.addAllNatureSkill();
            }
            // i advances only when a skill not yet on the list is added, so duplicates from
            // getJobSkill are drawn again until jobNum distinct skills are present.
            for (int i = 0; i < jobNum; ) {
                JobSkill jobSkill = FightPet.fight.word.getJobSkill();
                if (!fightPet.pet.jobSkillList.contains(jobSkill)) {
                    fightPet.pet.jobSkillList.add(jobSkill);
                    i++;
                }
            }
        }
    }

    @Override
    protected void init() {
        update();
        click = () -> {
            SelectFightPetHelper.getInstance().selectFightPetEvent = SelectFightPetEvent.this;
            SelectFightPetHelper.getInstance().init();
        };
    }

    /**
     * Ignored while a catch is already running, which counts from the tap on. It runs on its own
     * thread because startCatch sleeps during the animation.
     */
    public void catchPet() {
        if (btnState != BtnState.runIng) {
            btnState = BtnState.runIng;
            new Thread(() -> startCatch()).start();
        }
    }

    private void startCatch() {
        // progressNum starts at 0, so the first redraw while runIng shows three empty circles.
        progressNum = 0;
        btnState = BtnState.runIng;
        isCatch = true;
        updateFightPetName();
        if (updateItem != null) {
            updateItem.onUpdate();
        }
        catchSuccess = false;
        // The outcome is decided here from the group's catchPos chance; the animation that follows
        // only delays showing it.
        if (Utils.possible(fightPet.pet.group.groupType.catchPos)) {
            catchSuccess = true;
        }
        try {
            // Runs four times at 300 ms each, raising progressNum to 4 and taking about 1.2 s.
            // Only three dots are drawn, so the last step holds a full bar.
            while (progressNum <= 3) {
                Thread.sleep(300);
                progressNum++;
                updateFightPetName();
                if (updateItem != null) {
                    updateItem.onUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With finish set and isCatch true, the label shows the success or failure text instead of
        // dots.
        btnState = BtnState.finish;
        updateFightPetName();
        if (updateItem != null) {
            updateItem.onUpdate();
        }

        if (catchSuccess) {
            //生成新宠物 并加入到捕捉记录中
            fightPet.pet.jobSkillList.clear();//清空上一个怪物身上的职业
            fightPet.pet.hasJobSkillList.clear();//清空上一个怪物身上的职业
            fightPet.pet.petData.addCatchNum();
            fightPet.pet.lv = 1;//重置等级
            fightPet.pet.exp = 0;//重置经验  恢复默认技能 重新生成技能
            fightPet.pet.useFour.clear();
            fightPet.pet.skillList.clear();
            fightPet.pet.update();
            PetList.getInstance().addPet(fightPet.pet, true);//加入到宠物列表 然后生成捕获记录 加入到捕获记录中
            // The catch record string is taken from PetData after addCatchNum and saved with the
            // user.
            User.getInstance().catchString = PetData.getZipString();
            UserDB.getInstance().save();
        }
    }

    /**
     * Rebuilds builder1 from scratch and does not notify updateItem, so callers do that. A leader
     * monster at level 25 with two jobs shows G plus flag name, Lv25 and its name, a green job
     * count of 2, then its group name and catch state.
     */
    public void updateFightPetName() {
        builder1.clear();
        if (fightPet.pet != null) {
            TextUtils.addColorText(builder1, isLeader ? "G" + fightPet.myQueue.queueFlag.name : fightPet.myQueue.queueFlag.name, fightPet.myQueue.queueFlag.color.ColorInt);//显示队伍标记
            if (isMonster) {
                builder1.append("Lv" + fightPet.pet.lv + fightPet.pet.name);
                if (fightPet.pet.jobSkillList.size() > 0) {
                    TextUtils.addColorText(builder1, " 职业" + fightPet.pet.jobSkillList.size(), MColor.green.ColorInt);
                }
            } else {
                builder1.append("Lv" + fightPet.pet.lv + fightPet.pet.name);
            }
            builder1.append(" ");
            if (isMonster) {
                TextUtils.addColorText(builder1, fightPet.pet.group.groupType.secondName, fightPet.pet.group.groupType.colorInt);
            }
            builder1.append(" ");
            // The red cross appears only for a pet with life 0 that has taken part in the fight.
            if (fightPet.FightOfLife == 0 && fightPet.hitCode.fightFlag) {
                TextUtils.addColorText(builder1, "✖ ", MColor.red.ColorInt);
            }
            //捕获动画
            if (btnState == BtnState.runIng) {
                StringBuilder stringBuilder = new StringBuilder();
                // One filled circle per progress step, so progressNum 2 draws ●●○ and 4 draws ●●●.
                for (int i = 0; i < 3; i++) {
                    if (i < progressNum) {
                        stringBuilder.append("●");
                    } else {
                        stringBuilder.append("○");
                    }
                }
                TextUtils.addBoldText(builder1, stringBuilder.toString());
            } else if (btnState == BtnState.finish && isCatch) {
                if (catchSuccess) {
                    TextUtils.addColorText(builder1, "抓捕成功", MColor.orange.ColorInt);
                } else {
                    TextUtils.addColorText(builder1, "抓捕失败", MColor.red.ColorInt);
                }

            }
        } else {
            builder1.append("[空]");
        }
    }

    /**
     * Replaces fightPet.iUpdate so fight updates redraw this event's builder2; for an empty slot
     * iUpdate stays null.
     */
    public void update() {
        updateFightPetName();
        fightPet.iUpdate = null;
        if (fightPet.pet != null) {
            fightPet.iUpdate = () -> {
                if (fightPet != null) {
                    builder2.clear();
                    builder2.append(" ");
                    // Figures are drawn only after the pet has fought. Healing is shown only when
                    // positive, then damage taken in black and damage dealt in red, each followed
                    // by its sort tag.
                    if (fightPet.hitCode.fightFlag) {
                        if (fightPet.hitCode.huiBlood > 0) {
                            TextUtils.addBoldColorText(builder2, "" + fightPet.hitCode.huiBlood, MColor.green.ColorInt);
                            builder2.append(" ");
                            TextUtils.addRectFTag(builder2, "" + fightPet.hitCode.huiBlood_sort_all, MColor.green.ColorInt);
                        }
                        builder2.append(" ");
                        TextUtils.addBoldColorText(builder2, "" + fightPet.hitCode.beHurt, MColor.black.ColorInt);
                        builder2.append(" ");
                        TextUtils.addRectFTag(builder2, "" + fightPet.hitCode.beHurt_sort_all, MColor.black.ColorInt);
                        builder2.append(" ");
                        TextUtils.addBoldColorText(builder2, "" + fightPet.hitCode.hurt, MColor.RED.ColorInt);
                        builder2.append(" ");
                        TextUtils.addRectFTag(builder2, "" + fightPet.hitCode.hurt_sort_all, MColor.RED.ColorInt);
                        if (updateItem != null) {
                            updateItem.onUpdate();
                        }
                    }
                }
            };
        }
    }

    /**
     * Owner callback run after the slot's pet is changed.
     */
    public interface ChangeListener {
        void update();
    }
}
