/*
 * Shows the six job-skill slots of the pet in PetList.clickPet. updateUI stores that pet and
 * labels each slot: with a skill name, with "空" for an open slot, or with "封印" for a slot beyond
 * groupType.jobNum. Clicking a slot asks PetViewHelper to load that skill and opens ShowDesDialog,
 * or shows the same empty or sealed text. The select and remove buttons set JobHelper's pet and
 * mode before its init runs.
 */
package com.elrora.sunshine.view.pet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.sunshine.R;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.game.helper.pet.JobHelper;
import com.elrora.sunshine.game.helper.pet.PetViewHelper;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;

/**
 * 宠物职业界面
 */
public class PetJobFragment extends MFragment {

    /**
     * Reassigned on each onCreateView to the latest instance.
     */
    public static PetJobFragment instance;

    private View view;
    private LinearLayout v_job1,v_job2,v_job3,v_job4,v_job5,v_job6;
    private TextView tv_removeJob,tv_selectJob;
    /**
     * Set by updateUI from PetList.clickPet; showJob and both JobHelper buttons read it.
     */
    private Pet pet;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_petjob, container, false);
        view = v;
        this.instance=PetJobFragment.this;
        initView();
        initEvent();
        handler.sendEmptyMessage(0);
        return v;
    }

    private void initView() {
        v_job1 =view.findViewById(R.id.pet_job1);
        v_job2 =view.findViewById(R.id.pet_job2);
        v_job3 =view.findViewById(R.id.pet_job3);
        v_job4 =view.findViewById(R.id.pet_job4);
        v_job5 =view.findViewById(R.id.pet_job5);
        v_job6 =view.findViewById(R.id.pet_job6);
        tv_selectJob=view.findViewById(R.id.pet_selectJob);
        tv_removeJob=view.findViewById(R.id.pet_removeJob);
    }

    /**
     * index is 1-based. When setJobSkill returns true the dialog is filled and shown directly.
     * Otherwise the message compares jobNum with index-1: with jobNum 3, slot 3 gives 3>2, so "空",
     * while slot 4 gives 3>3 false, so "封印".
     */
    private void showJob(int index){
        // 初始化
        PetViewHelper.getInstance().init();
        if(PetViewHelper.getInstance().setJobSkill(index)){
            ShowDesDialog.getInstance().init(PetViewHelper.getInstance());
            ShowDesDialog.getInstance().show();
        }else{
            MsgController.show(pet.group.groupType.jobNum>index-1?"空":"封印");
        }
    }

    private void initEvent() {
        // 技能
        v_job1.setOnClickListener(v->{
            showJob(1);
        });
        v_job2.setOnClickListener(v->{
            showJob(2);
        });
        v_job3.setOnClickListener(v->{
            showJob(3);
        });
        v_job4.setOnClickListener(v->{
            showJob(4);
        });
        v_job5.setOnClickListener(v->{
            showJob(5);
        });
        v_job6.setOnClickListener(v->{
            showJob(6);
        });

        // 选择职业技能
        tv_selectJob.setOnClickListener(v->{
            // Select mode: pet and isSelectMode are set before init so the helper opens for
            // choosing a skill for this pet.
            JobHelper.getInstance().pet=pet;
            JobHelper.getInstance().isSelectMode=true;
            JobHelper.getInstance().init();
        });

        // 卸下技能
        tv_removeJob.setOnClickListener(v->{
            // Same path with isSelectMode false, which opens JobHelper for removing a skill.
            JobHelper.getInstance().pet=pet;
            JobHelper.getInstance().isSelectMode=false;
            JobHelper.getInstance().init();
        });
    }

    @Override
    public void updateUI() {
        if (PetList.clickPet == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        pet = PetList.clickPet;
        // Slot n (0-based) shows jobSkillList.get(n).name when the list is longer than n.
        // Otherwise it shows "空" if jobNum > n, else "封印". With two skills and jobNum 4: slots 1–2
        // show names, slots 3–4 show "空", and slots 5–6 show "封印".
        if(pet.jobSkillList.size()>0){
            ((TextView) v_job1.getChildAt(1)).setText(pet.jobSkillList.get(0).name);
        }else{
            ((TextView) v_job1.getChildAt(1)).setText(pet.group.groupType.jobNum>0?"空":"封印");
        }
        if(pet.jobSkillList.size()>1){
            ((TextView) v_job2.getChildAt(1)).setText(pet.jobSkillList.get(1).name);
        }else{
            ((TextView) v_job2.getChildAt(1)).setText(pet.group.groupType.jobNum>1?"空":"封印");
        }
        if(pet.jobSkillList.size()>2){
            ((TextView) v_job3.getChildAt(1)).setText(pet.jobSkillList.get(2).name);
        }else{
            ((TextView) v_job3.getChildAt(1)).setText(pet.group.groupType.jobNum>2?"空":"封印");
        }
        if(pet.jobSkillList.size()>3){
            ((TextView) v_job4.getChildAt(1)).setText(pet.jobSkillList.get(3).name);
        }else{
            ((TextView) v_job4.getChildAt(1)).setText(pet.group.groupType.jobNum>3?"空":"封印");
        }
        if(pet.jobSkillList.size()>4){
            ((TextView) v_job5.getChildAt(1)).setText(pet.jobSkillList.get(4).name);
        }else{
            ((TextView) v_job5.getChildAt(1)).setText(pet.group.groupType.jobNum>4?"空":"封印");
        }
        if(pet.jobSkillList.size()>5){
            ((TextView) v_job6.getChildAt(1)).setText(pet.jobSkillList.get(5).name);
        }else{
            ((TextView) v_job6.getChildAt(1)).setText(pet.group.groupType.jobNum>5?"空":"封印");
        }
    }
}
