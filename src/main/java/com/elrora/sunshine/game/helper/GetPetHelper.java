/*
 * Shows the claim-pet dialog or the start-adventure dialog in the shared SureDialog, depending on
 * isSureMode. updateData sets the dialog's title and prompt text, picks one of two cached yes/no
 * listeners into dialogNoYes, then passes the helper to SureDialog.init and shows it. The claim
 * listener calls flushPet, which reads and rebuilds PetList. The start listener requires at least
 * one pet, then clears the user's first-time flag, saves it and messages FightFragment. init must
 * run before the first claim, because it creates the list that flushPet reuses.
 */
package com.elrora.sunshine.game.helper;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.sql.UserDB;
import com.elrora.sunshine.view.fight.FightFragment;
import com.elrora.sunshine.view.pet.PetFragment;

import java.util.ArrayList;
import java.util.List;

public class GetPetHelper extends Helper {
    private static GetPetHelper instance;
    public static GetPetHelper getInstance(){
        if(instance==null){
            instance=new GetPetHelper();
        }
        return instance;
    }

    /**
     * Picks the branch in updateData: false shows the claim dialog, true shows the start-adventure
     * dialog.
     */
    public boolean isSureMode = false;
    @Override
    public void updateData() {
        content_builder.clear();
        if(!isSureMode) {
            content_builder.append("1、不满意可以重复刷新\n2、锁定宠物后该宠物不会被刷新\n3、前往宠物页面查看刷新的宠物信息");
            SureDialog.getInstance().dialogText.titleStr = "领取宠物";
            SureDialog.getInstance().dialogText.sureStr = "是否领取？";
            // Each listener is built once and cached, then reused on every later updateData call.
            if(noYes_flush==null){
                noYes_flush = new IDialogNoYes() {
                    @Override
                    public void onYesClick() {
                        // While busy nothing is claimed and the dialog stays open.
                        if(!flushPet()){
                            return;
                        }
                        SureDialog.getInstance().dismiss();
                        MsgController.show("领取成功");
                        PetFragment.instance.setPetList();
                    }

                    @Override
                    public void onNoClick() {
                        SureDialog.getInstance().dismiss();
                    }
                };
            }
            dialogNoYes = noYes_flush;
        }
        else{
            content_builder.append("开启冒险时将关闭领取宠物的按钮\n");
            SureDialog.getInstance().dialogText.titleStr = "开始战斗";
            SureDialog.getInstance().dialogText.sureStr = "是否开启战斗？";
            if(noYes_sure ==null){
                noYes_sure = new IDialogNoYes() {
                    @Override
                    public void onYesClick() {
                        // With no pets the dialog still closes after the message, so the flag is
                        // not cleared.
                        if(PetList.getInstance().mPets.size()==0){
                            MsgController.show("请先领取宠物！");
                        }else{
                            // The flag is saved through UserDB before FightFragment is messaged,
                            // so the flag is stored before the fight view is told to act.
                            User.getInstance().isFirst = false;
                            UserDB.getInstance().save();
                            MsgController.show("开启冒险！请重新点击冒险按钮");
                            FightFragment.instance.handler.sendEmptyMessage(0);
                        }
                        SureDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onNoClick() {
                        SureDialog.getInstance().dismiss();
                    }
                };
            }
            dialogNoYes = noYes_sure;
        }
        SureDialog.getInstance().init(this);
        SureDialog.getInstance().show();
    }
    /**
     * Scratch list reused across claims and created in init, so flushPet needs init to have run
     * first.
     */
    private List<PetData> addPetDataList;
    /**
     * The first claim adds the pets built from PetData ids 1 to 5. Later claims replace every
     * unlocked pet with a new Pet of the same PetData, so the count stays the same. For example, 5
     * pets with 2 locked gives 3 new ones. False when busy, with nothing replaced.
     */
    private boolean flushPet(){
        // 如果一个宠物都没有,那么获得5只宠物
        if(PetList.getInstance().mPets.size()==0){
            for(int i = 1;i<=5;i++){
                PetList.getInstance().addPet(new Pet(PetData.getPetData(i)),true);
            }
        }
        // 如果已经有1个以上的宠物，那么会删除所有未锁定的宠物，重新获取相同数量的宠物
        else{
            // The busy check covers only the replace branch; the first claim of five pets is never
            // blocked.
            if(!PetList.getInstance().canDo()){
                MsgController.show("忙碌中");
                return false;
            }
            // Cleared on each call because the list is a field, so leftovers from the previous
            // claim would be added again.
            addPetDataList.clear();
            // The PetData of unlocked pets is copied before removeUnLockPet runs, because after
            // the removal those pets can no longer be read from mPets.
            for(Pet _pet:PetList.getInstance().mPets){
                if(!_pet.lock){
                    addPetDataList.add(_pet.petData);
                }
            }
            PetList.getInstance().removeUnLockPet();
            for(PetData pd:addPetDataList){
                PetList.getInstance().addPet(new Pet(pd),true);
            }
        }
        return true;
    }


    private IDialogNoYes noYes_flush;
    private IDialogNoYes noYes_sure;
    @Override
    public void init() {
        if(addPetDataList==null){
            addPetDataList=new ArrayList<>();
        }
        content_builder.clear();
        // Buttons are cleared but none are added, so this dialog relies only on the yes/no
        // listener.
        btnDataList.clear();
        updateData();
    }

    @Override
    public void clear() {
        content_builder.clear();
    }
}
