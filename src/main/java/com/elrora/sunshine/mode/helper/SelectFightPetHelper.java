/*
 * Singleton helper behind a fighter slot tap: SelectFightPetEvent sets selectFightPetEvent and
 * calls init, and updateData builds the button list for ShowDesDialog. It can offer the pet's
 * action and data logs, a catch of a defeated monster after a won fight, and inheriting one of the
 * monster's job skills into a team pet. For an own slot while no fight is running, it offers
 * choosing or resting a pet. The inherit path goes through SelectDialog and SureDialog, each set
 * up with this helper, so btnDataList and content_builder are shared and rebuilt before each one.
 */
package com.elrora.sunshine.mode.helper;

import com.elrora.sunshine.dialog.FightMsgDialog;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.fightmode.FightMode;
import com.elrora.sunshine.mode.fightmode.SelectFightPetEvent;
import com.elrora.sunshine.sql.PetListDB;

import java.util.ArrayList;

public class SelectFightPetHelper extends Helper {
    private static SelectFightPetHelper instance;
    public SelectFightPetEvent selectFightPetEvent;
    /**
     * Job skill picked from the monster, read later by the confirm handler built in getJob.
     */
    JobSkill jobSkill_extends;

    public static SelectFightPetHelper getInstance() {
        if (instance == null) {
            instance = new SelectFightPetHelper();
        }
        return instance;
    }

    @Override
    public void updateData() {
        // An empty own slot during a running fight has nothing to show, so no dialog opens.
        if (!selectFightPetEvent.isMonster && FightMode.getInstance().fightEvent.btnState == BtnEvent.BtnState.runIng && selectFightPetEvent.fightPet.pet == null) {
            return;
        }
        btnDataList.clear();
        if (selectFightPetEvent.fightPet.pet != null) {
            Pet pet = selectFightPetEvent.fightPet.pet;
            addTitle("Lv" + pet.lv + pet.name + "/" + pet.kind.name);
            if (pet != null && selectFightPetEvent.fightPet.hitCode.fightFlag) {//如果进行过战斗
                // Log buttons appear only once the slot has fought.
                addBtn("查看具体行动", () -> FightMsgDialog.getInstance().show(pet.name + "的具体行动", selectFightPetEvent.fightPet.mTextList));
                addBtn("查看战斗数据", () -> FightMsgDialog.getInstance().show(pet.name + "的战斗数据", selectFightPetEvent.fightPet.hitCode.mTexts));
            }
            //是否可以抓捕当前怪物
            if (selectFightPetEvent.isMonster && FightMode.getInstance().catchTryNum > 0 && FightMode.getInstance().fight.success && selectFightPetEvent.fightPet.hitCode.fightFlag && selectFightPetEvent.btnState != BtnEvent.BtnState.runIng && !selectFightPetEvent.catchSuccess) {
                addBtn("抓捕宠物 (" + FightMode.getInstance().catchTryNum + ")", () -> {
                    //判断库存是否还有空位
                    if (PetList.getInstance().mPets.size() >= 200) {
                        MsgController.show("宠物数量不可以超过200");
                    } else {
                        FightMode.getInstance().catchTryNum--;
                        selectFightPetEvent.catchPet();
                        ShowDesDialog.getInstance().dismiss();
                    }
                });
            }
            //是否有职业可以继承
            if (selectFightPetEvent.isMonster && !selectFightPetEvent.isGetJob && FightMode.getInstance().fight.success && selectFightPetEvent.fightPet.hitCode.fightFlag && selectFightPetEvent.btnState != BtnEvent.BtnState.runIng) {
                for (JobSkill _jobSkill : pet.jobSkillList) {
                    addBtn(_jobSkill.name, () -> {
                        jobSkill_extends = _jobSkill;
                        getJob();
                    });
                }
            }
        }
        // Own slots can be changed only while the fight button is not running.
        if (!selectFightPetEvent.isMonster && FightMode.getInstance().fightEvent.btnState != BtnEvent.BtnState.runIng) {
            addBtn("选择", () -> {
                btnDataList.clear();
                SelectDialog.getInstance().dialogText.titleStr = "选择";
                for (Pet _pet : PetList.getInstance().mPets) {
                    // Only pets not already out are listed, so one pet cannot fill two slots.
                    // Choosing one frees the previous occupant before marking the new one out.
                    if (!_pet.isOut) {
                        addBtn("Lv" + _pet.lv + _pet.name + _pet.group.groupType.name, () -> {
                            if (selectFightPetEvent.fightPet.pet != null) {
                                selectFightPetEvent.fightPet.pet.isOut = false;
                            }
                            _pet.isOut = true;
                            updatePet(_pet);
                        });
                    }
                }
                SelectDialog.getInstance().init(this);
                SelectDialog.getInstance().show();

            });
            addBtn("休息", () -> {
                if (selectFightPetEvent.fightPet.pet != null) {
                    selectFightPetEvent.fightPet.pet.isOut = false;
                }
                updatePet(null);
            });
        }
        ShowDesDialog.getInstance().init(SelectFightPetHelper.getInstance());
        ShowDesDialog.getInstance().show();
        btnDataList = new ArrayList<>();
    }

    /**
     * Lists each team slot whose pet has fewer than 15 inherited jobs, with the count in brackets
     * such as (3). Picking a pet that already has the job shows a message; otherwise SureDialog
     * opens with the job name and description.
     */
    private void getJob() {
        SelectDialog.getInstance().dialogText.titleStr = "选者宠物继承职业";
        btnDataList.clear();
        for (SelectFightPetEvent _fightPetEvent : FightMode.getInstance().selectFightPetEventList) {
            if (_fightPetEvent.fightPet != null && _fightPetEvent.fightPet.pet != null && _fightPetEvent.fightPet.pet.hasJobSkillList.size() < 15) {
                Pet pet = _fightPetEvent.fightPet.pet;
                addBtn("Lv" + pet.lv + pet.name + " " + pet.group.groupType.name + "(" + pet.hasJobSkillList.size() + ")", () -> {
                    if (pet.hasJobSkillList.contains(jobSkill_extends)) {
                        MsgController.show("已经拥有该职业");
                    } else {
                        SureDialog.getInstance().dialogText.titleStr = pet.name + "继承职业";
                        content_builder.clear();
                        content_builder.append(jobSkill_extends.name).append("\n\n").append(jobSkill_extends.des).append("\n\n");
                        SureDialog.getInstance().dialogText.sureStr = "是否继承职业？";
                        dialogNoYes = new IDialogNoYes() {
                            @Override
                            public void onYesClick() {
                                // On yes the job is added and the pet saved through PetListDB, and
                                // isGetJob blocks further inheritance from this monster. All three
                                // dialogs then close before the helper is cleared.
                                selectFightPetEvent.isGetJob = true;
                                pet.hasJobSkillList.add(jobSkill_extends);
                                PetListDB.getInstance().updateData(pet);
                                SureDialog.getInstance().dismiss();//关闭继承窗口
                                SelectDialog.getInstance().dismiss();
                                ShowDesDialog.getInstance().dismiss();
                                MsgController.show("继承职业成功!");
                                SelectFightPetHelper.this.clear();
                            }

                            @Override
                            public void onNoClick() {
                                SureDialog.getInstance().dismiss();
                            }
                        };
                        showFlag = true;
                        SureDialog.getInstance().init(this);
                    }
                });
            }
        }
        showFlag = true;
        SelectDialog.getInstance().init(this);//刷新
    }

    /**
     * Puts _pet, or null for rest, in the slot. The slot's hitCode is cleared so old fight data
     * does not show on the new occupant, then both dialogs close and the listener is told.
     */
    private void updatePet(Pet _pet) {
        if (_pet != null) {
            _pet.update();
        }
        if (selectFightPetEvent.fightPet != null) {//清除记录
            selectFightPetEvent.fightPet.hitCode.clear();
        }
        selectFightPetEvent.fightPet.pet = _pet;//赋值当前宠物
        ShowDesDialog.getInstance().dismiss();
        SelectDialog.getInstance().dismiss();
        if (selectFightPetEvent.listener != null) {
            selectFightPetEvent.listener.update();
        }
    }

    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        updateData();
    }

    @Override
    public void clear() {
        jobSkill_extends = null;
        content_builder.clear();
        btnDataList.clear();
    }
}
