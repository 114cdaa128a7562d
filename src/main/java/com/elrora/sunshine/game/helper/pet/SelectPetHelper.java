/*
 * Lets the player reorder the whole pet list by one chosen stat, sorted from highest to lowest.
 * init rebuilds the inherited text and buttons through updateData. The first button replaces them
 * with one button per SelectOpt in SelectDialog, and picking one stores the option and calls init
 * again. The confirm button sorts PetList's mPets with comparator and refreshes the pet screen.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.view.pet.PetFragment;

import java.util.Comparator;

public class SelectPetHelper extends Helper {

    private static SelectPetHelper instance;

    public static SelectPetHelper getInstance() {
        if (instance == null) {
            instance = new SelectPetHelper();
        }
        return instance;
    }

    private SelectPetHelper() {
    }

    /**
     * Public and held on the singleton, so the chosen order stays between openings; it starts at
     * Lv.
     */
    public SelectOpt selectOpt = SelectOpt.Lv;

    /**
     * Sorts in descending order of the chosen field: for Lv with p1 at level 30 and p2 at 12, 12 -
     * 30 = -18, so the level-30 pet comes first. The attr cases use current stats and the group
     * cases use aptitudes.
     */
    private Comparator<Pet> comparator = (p1, p2) -> {
        switch (selectOpt) {
            case Lv:
                return p2.lv - p1.lv;
            case Score:
                return p2.group.score - p1.group.score;
            case ScoreReal:
                return p2.group.score_real - p1.group.score_real;
            case WuAtk:
                return p2.attr.wu - p1.attr.wu;
            case FaAtk:
                return p2.attr.fa - p1.attr.fa;
            case WuDef:
                return p2.attr.wuDef - p1.attr.wuDef;
            case FaDef:
                return p2.attr.faDef - p1.attr.faDef;
            case Life:
                return p2.attr.life - p1.attr.life;
            case Group:
                return p2.group.group - p1.group.group;
            case LifeGroup:
                return p2.group.life_group - p1.group.life_group;
            case WuAtkGroup:
                return p2.group.wu_group - p1.group.wu_group;
            case FaAtkGroup:
                return p2.group.fa_group - p1.group.fa_group;
            case WuDefGroup:
                return p2.group.wuDef_group - p1.group.wuDef_group;
            case FaDefGroup:
                return p2.group.faDef_group - p1.group.faDef_group;
        }
        return 0;
    };

    @Override
    public void updateData() {
        // Appends without clearing, so init must empty the buffers first.
        addTitle("筛选宠物");
        addContent("按照筛选类型来排序你的宠物列表\n");
        addContent("筛选类型:" + selectOpt.name + "\n");
        addBtn("筛选类型", () -> {
            SelectDialog.getInstance().dialogText.titleStr = "选择筛选类型";
            // The shared button list is replaced by the option buttons before SelectDialog reads
            // it.
            btnDataList.clear();
            for (SelectOpt opt : SelectOpt.values()) {
                addBtn(opt.name, () -> {
                    selectOpt = opt;
                    // init restores the main text and both buttons before the option dialog
                    // closes, so ShowDesDialog redraws with the new option.
                    init();
                    ShowDesDialog.getInstance().updateDialogText();
                    SelectDialog.getInstance().dismiss();
                });
            }

            SelectDialog.getInstance().init(instance);
            SelectDialog.getInstance().show();
        });
        addBtn("确认", () -> {
            ShowDesDialog.getInstance().dismiss();
            // Sorts the shared pet list in place, then clears the remembered selection before
            // updateSort and the screen refresh use the new order.
            PetList.getInstance().mPets.sort(comparator);
            PetList.clickPet = null;
            PetList.getInstance().updateSort();
            PetFragment.instance.setPetList();
        });
    }

    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        updateData();
    }

    @Override
    public void clear() {
        // Only the buttons are dropped; selectOpt is kept for the next opening.
        btnDataList.clear();
    }


    /**
     * Sort choices for the full pet list; the declaration order is the order of the buttons, and
     * name is the label shown.
     */
    enum SelectOpt {
        Lv("等级"), ScoreReal("强度"), Score("评分"), Group("成长率"), WuAtk("物攻"), FaAtk("法攻"), WuDef("物防"), FaDef("法防"),
        Life("生命"), WuAtkGroup("物攻资质"), FaAtkGroup("法攻资质"), WuDefGroup("物防资质"), FaDefGroup("法防资质"), LifeGroup("生命资质");

        public String name;

        SelectOpt(String name) {
            this.name = name;
        }
    }

}
