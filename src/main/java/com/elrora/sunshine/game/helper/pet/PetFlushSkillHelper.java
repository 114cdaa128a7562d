/*
 * Confirms rerolling the type skill at the given index of the pet, for a cost of 20 effort points.
 * init writes the cost line in red when the pet has too few points, creates the yes/no listener
 * once, and inits the SureDialog. On yes the listener removes the skill at the index and draws
 * random skills until it finds one that is neither already owned nor the removed one. It then
 * inserts that skill at the same index, deducts the cost, updates and saves the pet, and refreshes
 * the skill view and the description dialog. pet and index must be set before init.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.TypeSkill;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.sql.PetListDB;

public class PetFlushSkillHelper extends Helper {
    private static PetFlushSkillHelper instance;
    public static PetFlushSkillHelper getInstance(){
        if(instance==null){
            instance = new PetFlushSkillHelper();
        }
        return instance;
    }

    public Pet pet;
    public int index;
    /**
     * Used both for the shown cost and for the check and deduction on yes.
     */
    private final int hardCost = 20;
    @Override
    public void updateData() {

    }

    @Override
    public void init() {
        content_builder.clear();
        SureDialog.getInstance().dialogText.titleStr = "刷新技能";
        if(pet.hard>=hardCost){
            content_builder.append("努力值*"+hardCost+"/拥有"+pet.hard);
        }else{
            TextUtils.addColorText(content_builder, "努力值*"+hardCost+"/拥有"+pet.hard, MColor.red.ColorInt);
        }
        // The listener is built once and reads pet and index when it is tapped, so it acts on the
        // values assigned for the current opening.
        if(dialogNoYes==null){
            dialogNoYes = new IDialogNoYes() {
                @Override
                public void onYesClick() {
                    // The red text is only shown, so the cost is checked again when yes is tapped.
                    if(pet.hard<hardCost){
                        MsgController.show("努力值不足"+hardCost);
                        return;
                    }
                    // Removing the skill first means contains no longer sees it, so the loop also
                    // rejects it with ==. For example, [A,B,C] at index 1 removes B, rejects draws
                    // of A, C or B, and accepts D to give [A,D,C].
                    TypeSkill typeSkill = pet.typeSkillList.remove(index);
                    TypeSkill newSkill;
                    do{
                        newSkill = AllSkillData.getRandomTypeSkill();
                    }while (pet.typeSkillList.contains(newSkill) || newSkill==typeSkill);
                    pet.typeSkillList.add(index, newSkill);
                    pet.hard-=hardCost;
                    MsgController.show("刷新成功");
                    pet.update();
                    PetListDB.getInstance().updateData(pet);
                    SureDialog.getInstance().dismiss();
                    // Passes index plus one, for example 2 when index is 1.
                    PetViewHelper.getInstance().setTypeSkill(index+1);
                    ShowDesDialog.getInstance().updateDialogText();
                }

                @Override
                public void onNoClick() {
                    SureDialog.getInstance().dismiss();
                }
            };
        }
        showFlag=true;
        SureDialog.getInstance().init(this);
    }

    @Override
    public void clear() {
        // pet is set to null, so init after clear needs a new pet.
        pet=null;
        btnDataList.clear();
        content_builder.clear();
    }
}
