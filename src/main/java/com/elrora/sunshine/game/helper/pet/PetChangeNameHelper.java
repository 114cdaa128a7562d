/*
 * Renames the pet in the public field through the shared EditDialog. The constructor builds the
 * only yes/no listener. On yes it reads the edit text, rejects names longer than six characters or
 * made only of spaces, then sets the name, saves the pet and refreshes the pet list. init only
 * sets the dialog's title and hint, so pet must be set before yes is tapped.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.EditDialog;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.sql.PetListDB;
import com.elrora.sunshine.view.pet.PetFragment;

public class PetChangeNameHelper extends Helper {
    private static PetChangeNameHelper instance;
    public static PetChangeNameHelper getInstance(){
        if(instance==null){
            instance = new PetChangeNameHelper();
        }
        return instance;
    }
    private PetChangeNameHelper(){
        dialogNoYes = new IDialogNoYes() {
            @Override
            public void onYesClick() {
                String str = EditDialog.getInstance().edit_tv.getText().toString();
                // The check uses String.length, which counts UTF-16 units, and any text past the
                // limit keeps the dialog open with a message.
                if(str.length()>6){
                    MsgController.show("超过6个字符");
                    return;
                }
                int right = 0;
                // Counts characters other than a plain space. For example, three spaces give 0 and
                // are rejected, while two spaces and one letter give 1 and are accepted. Empty
                // text also gives 0 and is rejected.
                for(int i = 0 ;i<str.length();i++){
                    if(str.charAt(i)!=' '){
                        right++;
                    }
                }
                if(right==0){
                    MsgController.show("不能全为空格");
                    return;
                }
                // The dialog closes only after both checks pass, so a bad name leaves it open for
                // another try.
                EditDialog.getInstance().dismiss();
                pet.name=str;
                MsgController.show("宠物改名成功");
                PetListDB.getInstance().updateData(pet);
                PetFragment.instance.setPetList();
            }

            @Override
            public void onNoClick() {
                EditDialog.getInstance().dismiss();
            }
        };
    }

    public Pet pet;
    @Override
    public void updateData() {
        EditDialog.getInstance().dialogText.titleStr = "宠物改名";
        EditDialog.getInstance().dialogText.hintStr = "不可超过6个字符";
    }

    @Override
    public void init() {
        clear();
        updateData();
    }

    @Override
    public void clear() {

    }
}
