/*
 * Drives the job-choice SelectDialog for the pet in the public field. In select mode each owned
 * job becomes a toggle button that adds it to or removes it from the in-use list, capped at the
 * pet group's job count. In the other mode each owned job that is not in use becomes a button that
 * opens a SureDialog to delete it from the owned list. Every change calls updateData again, which
 * rebuilds the buttons and re-inits the dialog. The close callback set in init updates, saves and
 * refreshes the pet, then clears the helper, so pet must be set again before each init.
 */
package com.elrora.sunshine.game.helper.pet;

import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.sql.PetListDB;
import com.elrora.sunshine.view.pet.PetJobFragment;

public class JobHelper extends Helper {
    private static JobHelper instance;
    public boolean isSelectMode = false;
    public Pet pet;
    public static JobHelper getInstance(){
        if(instance==null){
            instance = new JobHelper();
        }
        return instance;
    }

    @Override
    public void updateData() {
        content_builder.clear();
        btnDataList.clear();
        SelectDialog.getInstance().dialogText.titleStr = "选择职业";
        if(isSelectMode){
            // 获得当前宠物的身上拥有哪些职业
            int finalSkillNum = pet.jobSkillList.size();
            for(JobSkill _jobSkill:pet.hasJobSkillList){
                if(pet.jobSkillList.contains(_jobSkill)){
                    addBtn("✔ "+_jobSkill.name,()->{
                        pet.jobSkillList.remove(_jobSkill);
                        updateData();
                    });
                }else {
                    addBtn(_jobSkill.name,()->{
                        if(finalSkillNum>= pet.group.groupType.jobNum){
                            MsgController.show("最多可以拥有"+pet.group.groupType.jobNum+"个职业");
                            return;
                        }
                        pet.jobSkillList.add(_jobSkill);
                        updateData();
                    });
                }
            }
        }
        // 展示未使用、可移除的职业
        else{
            for(JobSkill _jobSkill:pet.hasJobSkillList){
                if(!pet.jobSkillList.contains(_jobSkill)){
                    addBtn(_jobSkill.name,()->{
                        SureDialog.getInstance().dialogText.titleStr = "移除职业";
                        SureDialog.getInstance().dialogText.sureStr = "是否移除职业？";
                        // The helper's text is reused as the confirmation body, so the job list
                        // text is replaced until updateData runs again.
                        content_builder.clear();
                        content_builder.append(_jobSkill.name).append("\n\n注意:\n1、移除职业后需要重新获得\n2、每个宠物最多拥有15个职业\n3、使用中的职业不会出现在移除列表中");
                        // A new listener is made for each tap so that it removes the job that was
                        // tapped.
                        dialogNoYes = new IDialogNoYes() {
                            @Override
                            public void onYesClick() {
                                // Only jobs that are not in use are listed here, so this never
                                // removes a job from jobSkillList.
                                pet.hasJobSkillList.remove(_jobSkill);
                                SureDialog.getInstance().dismiss();
                                updateData();
                                MsgController.show("移除成功");
                            }

                            @Override
                            public void onNoClick() {
                                SureDialog.getInstance().dismiss();
                            }
                        };
                        showFlag=true;
                        // Inside the lambda, this is still the helper, so SureDialog reads the
                        // text and listener that were just set.
                        SureDialog.getInstance().init(this);
                    });
                }
            }
        }
        showFlag=true;
        SelectDialog.getInstance().init(this);
    }

    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        updateData();
        SelectDialog.getInstance().dialogClose=()->{
            pet.update();
            PetListDB.getInstance().updateData(pet);
            PetJobFragment.instance.handler.sendEmptyMessage(0);
            // Clearing sets pet to null, so each opening needs the caller to assign pet first.
            clear();
        };
    }

    @Override
    public void clear() {
        pet=null;
        btnDataList.clear();
        content_builder.clear();
    }
}
