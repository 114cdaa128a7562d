/*
 * Confirms discarding the single pet in the public field through SureDialog. init only sets the
 * dialog's title and prompt. The yes listener, built in the constructor, returns with a message
 * while PetList is busy. It also refuses a pet that is out or locked, leaving the dialog open.
 * Otherwise it clears the clicked selection, removes the pet, shows its name, refreshes the list
 * and sets pet to null, so pet must be assigned before each confirmation.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.view.pet.PetFragment;

public class PetRemoveHelper extends Helper {
    private static PetRemoveHelper instance;
    public static PetRemoveHelper getInstance(){
        if(instance==null){
            instance = new PetRemoveHelper();
        }
        return instance;
    }

    public Pet pet;
    private PetRemoveHelper() {
        dialogNoYes = new IDialogNoYes() {
            @Override
            public void onYesClick() {
                if(!PetList.getInstance().canDo()){
                    MsgController.show("忙碌中");
                    return;
                }
                // The out check comes first, so a pet that is both out and locked is reported as
                // out.
                if(pet.isOut){
                    MsgController.show(pet.name+"出战中");
                }else if(pet.lock){
                    MsgController.show(pet.name + "已锁定");
                }else{
                    SureDialog.getInstance().dismiss();
                    // The selection is reset before removePet, so it does not keep the discarded
                    // pet.
                    PetList.clickIndex = -1;
                    PetList.clickPet = null;
                    PetList.getInstance().removePet(pet);
                    MsgController.show(pet.name + "已抛弃");
                    PetFragment.instance.setPetList();
                    // pet is set to null only after its name is used in the message above.
                    pet = null;
                }
            }

            @Override
            public void onNoClick() {
                SureDialog.getInstance().dismiss();
            }
        };
    }

    @Override
    public void updateData() {

    }

    @Override
    public void init() {
        SureDialog.getInstance().dialogText.titleStr = "抛弃宠物";
        SureDialog.getInstance().dialogText.sureStr = "确认抛弃吗？";
    }

    @Override
    public void clear() {

    }
}
