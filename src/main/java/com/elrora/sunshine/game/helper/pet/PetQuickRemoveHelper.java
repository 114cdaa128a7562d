/*
 * Previews and confirms the one-tap discard of pets. updateData lists every pet that is neither
 * locked nor out and adds a single button. That button clears the text and reuses this helper for
 * a SureDialog. The constructor's yes listener checks that PetList is not busy, closes both
 * dialogs, clears the clicked selection, calls removeUnLockPet and refreshes the pet list.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.view.pet.PetFragment;

public class PetQuickRemoveHelper extends Helper {
    private static PetQuickRemoveHelper instance;
    public static PetQuickRemoveHelper getInstance(){
        if(instance==null){
            instance = new PetQuickRemoveHelper();
        }
        return instance;
    }
    private PetQuickRemoveHelper(){
        dialogNoYes = new IDialogNoYes() {
            @Override
            public void onYesClick() {
                if(!PetList.getInstance().canDo()){
                    MsgController.show("忙碌中");
                    return;
                }
                SureDialog.getInstance().dismiss();
                ShowDesDialog.getInstance().dismiss();
                // The clicked selection is cleared before removal so that it does not point at a
                // pet that removal may drop.
                PetList.clickIndex = -1;
                PetList.clickPet = null;
                PetList.getInstance().removeUnLockPet();
                MsgController.show("抛弃完成");
                PetFragment.instance.setPetList();
            }

            @Override
            public void onNoClick() {
                SureDialog.getInstance().dismiss();
            }
        };
    }
    @Override
    public void updateData() {
        // Text and buttons are appended without clearing, so init clears them first; calling
        // updateData alone would add them twice.
        addTitle("快速抛弃宠物");
        addContent("注意：锁定或者是已经出战的宠物不会在抛弃列表里面\n");
        addContent("已选中抛弃的宠物:\n");
        for(Pet pet: PetList.getInstance().mPets){
            if(!pet.lock&&!pet.isOut){
                addContent(pet.name+"Lv"+pet.lv+" "+pet.group.groupType.name+"\n");
            }
        }
        addBtn("抛弃宠物", ()->{
            // The preview text is dropped, so the confirm dialog shows only its title and prompt,
            // and the list needs init to be shown again.
            content_builder.clear();
            SureDialog.getInstance().dialogText.titleStr = "快速抛弃宠物";
            SureDialog.getInstance().dialogText.sureStr = "确认一键抛弃吗？";
            SureDialog.getInstance().init(this);
            SureDialog.getInstance().show();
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
        content_builder.clear();
    }
}
