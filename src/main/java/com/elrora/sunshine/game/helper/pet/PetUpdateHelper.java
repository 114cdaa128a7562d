/*
 * Lets the player copy a chosen material pet's aptitude values onto a main pet, which then uses up
 * the material pet. A caller sets pet and then calls init. init gathers the eligible material pets
 * from PetList, sorts them, writes the preview text and three buttons into the inherited buffers,
 * and opens ShowDesDialog. Each button swaps those buffers for a SelectDialog or SureDialog menu.
 * composeGroup holds the preview values that updateData shows, and the confirm handler copies
 * those same values into the main pet, saves it and removes the material pet.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Group;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.sql.PetListDB;
import com.elrora.sunshine.view.pet.PetFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PetUpdateHelper extends Helper {
    /**
     * Single shared instance, so pet, matPet, the sort option and the candidate list stay between
     * openings; clear resets all but the sort option.
     */
    private static PetUpdateHelper instance;

    /**
     * Main pet whose aptitudes change; it must be set before init, because updateData reads its
     * fields without a null check.
     */
    public Pet pet;
    /**
     * Material pet; it stays null until picked in selectMatPet, and both the preview and the
     * confirm handler branch on that.
     */
    public Pet matPet;
    /**
     * Material candidates rebuilt by init; the sort option reorders this list, and selectMatPet
     * lists it in that order.
     */
    private List<Pet> petList;
    /**
     * Built once in init; it reads selectOpt on every comparison, so sorting after a new option is
     * picked uses the new field.
     */
    private Comparator<Pet> comparator;
    /**
     * Preview target: init seeds it from the main pet and updateData refreshes it from the
     * material pet, and onYesClick writes its values into the main pet.
     */
    private Group composeGroup = new Group();

    public static PetUpdateHelper getInstance() {
        if (instance == null) {
            instance = new PetUpdateHelper();
        }
        return instance;
    }

    private SelectOpt selectOpt = SelectOpt.normal;

    @Override
    public void updateData() {
        // Both buffers are emptied because this runs again after every choice; it writes text
        // only, so init adds the buttons after calling it.
        content_builder.clear();
        btnDataList.clear();
        addTitle("更新资质");
        content_builder.append("1、宠物更新资质可以将副宠的除了成长系数的所有成长资质复制给主宠,更新资质后副宠会消失\n" +
                "2、更新资质只会改变主宠物的成长资质，其他的都不会变化，比如资质评级、天生技能、职业\n" +
                "3、任何宠物更新资质的次数是无限制的，锁定和出战的宠物不会出现在可选的副宠列表里\n\n\n");
        content_builder.append("筛选顺序:" + selectOpt.name).append("\n\n");
        content_builder.append("主宠:" + "Lv" + pet.lv + pet.name + pet.group.groupType.name);
        content_builder.append("\n副宠:").append(matPet == null ? "待选" : "Lv" + matPet.lv + matPet.name + matPet.group.groupType.name).append("\n\n\n");

        // With no material pet the new values are unknown and shown as ？？; in both branches the
        // growth coefficient is shown unchanged because it is never copied.
        if (matPet == null) {

            content_builder.append("主宠成长系数: " + pet.group.group).append(" => " + pet.group.group + "\n");
            content_builder.append("主宠生命资质: " + pet.group.life_group).append(" => ？？\n");
            content_builder.append("主宠物攻资质: " + pet.group.wu_group).append(" => ？？\n");
            content_builder.append("主宠法攻资质: " + pet.group.fa_group).append(" => ？？\n");
            content_builder.append("主宠物防资质: " + pet.group.wuDef_group).append(" => ？？\n");
            content_builder.append("主宠法防资质: " + pet.group.faDef_group).append(" => ？？\n");
            content_builder.append("主宠暴击资质: " + pet.group.bao_group).append(" => ？？\n");
            content_builder.append("主宠暴伤资质: " + pet.group.baoShang_group).append(" => ？？\n");
            content_builder.append("主宠命中资质: " + pet.group.hit_group).append(" => ？？\n");
            content_builder.append("主宠闪避资质: " + pet.group.miss_group).append(" => ？？\n");
            content_builder.append("主宠速度资质: " + pet.group.speed_group).append(" => ？？\n");
            content_builder.append("主宠资质分数: " + pet.group.score).append(" => ？？\n");
            content_builder.append("主宠强度分数: " + pet.group.score_real).append(" => ？？\n");
        } else {
            // Refreshed from the material pet on every redraw, so composeGroup matches the current
            // matPet when the confirm button reads it.
            composeGroup.updateGroup(matPet.group, false);
            content_builder.append("主宠成长系数: " + pet.group.group).append(" => " + pet.group.group + "\n");
            content_builder.append("主宠生命资质: " + pet.group.life_group).append(" => " + composeGroup.life_group + "\n");
            content_builder.append("主宠物攻资质: " + pet.group.wu_group).append(" => " + composeGroup.wu_group + "\n");
            content_builder.append("主宠法攻资质: " + pet.group.fa_group).append(" => " + composeGroup.fa_group + "\n");
            content_builder.append("主宠物防资质: " + pet.group.wuDef_group).append(" => " + composeGroup.wuDef_group + "\n");
            content_builder.append("主宠法防资质: " + pet.group.faDef_group).append(" => " + composeGroup.faDef_group + "\n");
            content_builder.append("主宠暴击资质: " + pet.group.bao_group).append(" => " + composeGroup.bao_group + "\n");
            content_builder.append("主宠暴伤资质: " + pet.group.baoShang_group).append(" => " + composeGroup.baoShang_group + "\n");
            content_builder.append("主宠命中资质: " + pet.group.hit_group).append(" => " + composeGroup.hit_group + "\n");
            content_builder.append("主宠闪避资质: " + pet.group.miss_group).append(" => " + composeGroup.miss_group + "\n");
            content_builder.append("主宠速度资质: " + pet.group.speed_group).append(" => " + composeGroup.speed_group + "\n");
            content_builder.append("主宠资质分数: " + pet.group.score).append(" => " + composeGroup.score + "\n");
            content_builder.append("主宠强度分数: " + pet.group.score_real).append(" => " + composeGroup.score_real + "\n");

        }
        content_builder.append("\n\n");
    }

    @Override
    public void init() {

        if (pet != null) {
            composeGroup.updateGroup(pet.group, true);
        }


        if (petList == null) {
            petList = new ArrayList<>();
        }
        if (comparator == null) {
            // Sorts in descending order of the chosen field: with Score and scores 120 for o1 and
            // 95 for o2, 95 - 120 = -25, so the 120 pet comes first.
            comparator = (o1, o2) -> {
                switch (selectOpt) {
                    case Score:
                        return o2.group.score - o1.group.score;
                    case LifeGroup:
                        return o2.group.life_group - o1.group.life_group;
                    case WuAtkGroup:
                        return o2.group.wu_group - o1.group.wu_group;
                    case FaAtkGroup:
                        return o2.group.fa_group - o1.group.fa_group;
                    case WuDefGroup:
                        return o2.group.wuDef_group - o1.group.wuDef_group;
                    case FaDefGroup:
                        return o2.group.faDef_group - o1.group.faDef_group;
                }
                // normal returns 0 for every pair, and List.sort is stable, so the PetList order
                // is kept.
                return 0;
            };
        }
        // Emptied before the rebuild so that calling init again does not duplicate candidates.
        petList.clear();

        // locked pets, pets in battle and the main pet itself can't be used as material
        for (Pet p : PetList.getInstance().mPets) {
            if (p.lock) {
                continue;
            }

            if (p == pet) {
                continue;
            }

            if (p.isOut) {
                continue;
            }

            petList.add(p);
        }

        // Sorts first, then writes the text, and only then adds buttons, because updateData clears
        // btnDataList.
        updatePetList();
        updateData();
        addBtn("选择筛选顺序", this::setSelectOpt);
        addBtn("选择副宠物", this::selectMatPet);
        addBtn("更新主宠资质", this::updateGroup);
        showFlag = true;
        ShowDesDialog.getInstance().init(this);
        // Closing the main dialog drops the pets, candidates and buffers through clear.
        ShowDesDialog.getInstance().dialogClose = () -> {
            clear();
        };


    }

    private void setSelectOpt(){
        SelectDialog.getInstance().dialogText.titleStr = "选择筛选顺序";
        // One button list serves every dialog this helper opens, so the main buttons are replaced
        // by one button per SelectOpt before SelectDialog reads it.
        btnDataList.clear();
        for (SelectOpt opt : SelectOpt.values()) {
            addBtn(opt.name, () -> {
                // Stores the option, sorts the candidates again so the next selectMatPet lists
                // them in that order, then redraws the preview.
                selectOpt = opt;
                updatePetList();
                SelectDialog.getInstance().dismiss();
                updateData();
                ShowDesDialog.getInstance().updateDialogText();
            });
        }

        showFlag = true;
        SelectDialog.getInstance().init(this);
    }

    private void selectMatPet() {
        SelectDialog.getInstance().dialogText.titleStr = "选择副宠物";
        btnDataList.clear();
        // One button per candidate, in the current sorted order; each one captures its own pet.
        for (Pet p : petList) {
            addBtn("Lv" + p.lv + p.name + " " + p.group.groupType.name, () -> {
                matPet = p;
                SelectDialog.getInstance().dismiss();
                updateData();
                ShowDesDialog.getInstance().updateDialogText();
            });
        }

        showFlag = true;
        SelectDialog.getInstance().init(this);
    }

    private void updateGroup() {
        SureDialog.getInstance().dialogText.titleStr = "是否更新资质？";
        // Empties the text buffer so SureDialog, which is set up from this helper, gets no body
        // text.
        content_builder.clear();
        // Made once and reused; it reads the singleton's fields at click time, so it always sees
        // the current pet and matPet.
        if (dialogNoYes == null) {
            dialogNoYes = new IDialogNoYes() {
                @Override
                public void onYesClick() {
                    // Both checks return before any change and leave the confirmation dialog open.
                    if (!PetList.getInstance().canDo()) {
                        MsgController.show("忙碌中");
                        return;
                    }
                    if (matPet == null) {
                        MsgController.show("请先选择副宠");
                        return;
                    }


                    // Copies every aptitude except the growth coefficient, matching the preview,
                    // from composeGroup into the main pet's group.
                    pet.group.life_group = composeGroup.life_group;
                    pet.group.wu_group = composeGroup.wu_group;
                    pet.group.fa_group = composeGroup.fa_group;
                    pet.group.wuDef_group = composeGroup.wuDef_group;
                    pet.group.faDef_group = composeGroup.faDef_group;
                    pet.group.bao_group = composeGroup.bao_group;
                    pet.group.baoShang_group = composeGroup.baoShang_group;
                    pet.group.hit_group = composeGroup.hit_group;
                    pet.group.miss_group = composeGroup.miss_group;
                    pet.group.speed_group = composeGroup.speed_group;
                    pet.group.score = composeGroup.score;
                    pet.group.score_real = composeGroup.score_real;

                    // The pet is recomputed from its new aptitudes before being saved, so the
                    // stored row holds the updated data.
                    pet.update();

                    PetListDB.getInstance().updateGroupData(pet);

                    // The list is about to lose a pet, so the remembered list selection is reset.
                    PetList.clickIndex = -1;
                    PetList.clickPet = null;

                    // The material pet is used up by the update.
                    PetList.getInstance().removePet(matPet);

                    MsgController.show("更新资质成功");
                    SureDialog.getInstance().dismiss();
                    ShowDesDialog.getInstance().dismiss();
                    PetFragment.instance.setPetList();

                }

                @Override
                public void onNoClick() {
                    SureDialog.getInstance().dismiss();
                }
            };
        }

        showFlag = true;
        SureDialog.getInstance().init(this);
    }

    /**
     * Sorts the candidate list in place with the option-aware comparator.
     */
    private void updatePetList() {
        petList.sort(comparator);
    }

    @Override
    public void clear() {
        // Resets the selection and buffers; selectOpt and comparator stay for the next opening.
        pet = null;
        matPet = null;
        petList.clear();
        btnDataList.clear();
        content_builder.clear();
    }


    /**
     * Sort choices for material candidates; the declaration order is the order of the buttons, and
     * name is the label shown.
     */
    enum SelectOpt {
        normal("无"), Score("评分"), LifeGroup("生命资质"), WuAtkGroup("物攻资质"), FaAtkGroup("法攻资质"), WuDefGroup("物防资质"), FaDefGroup("法防资质");

        public String name;

        SelectOpt(String name) {
            this.name = name;
        }
    }

}
