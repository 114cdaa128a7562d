/*
 * Shows the attributes of the pet selected in PetList.clickPet and opens detail dialogs when an
 * attribute row is tapped. Other code refreshes it by sending any message to the inherited
 * handler, which runs updateUI. updateUI copies clickPet into the pet field, and the up, down and
 * remove buttons act on that field. Each attribute tap goes through _call, which prepares the
 * shared PetViewHelper, lets the row choose which detail to load, and hands the helper to
 * ShowDesDialog. PetFragment reaches this fragment through the static instance field.
 */
package com.elrora.sunshine.view.pet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrora.sunshine.R;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.pet.PetRemoveHelper;
import com.elrora.sunshine.game.helper.pet.PetViewHelper;
import com.elrora.sunshine.game.obj.pet.Exp;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;

public class PetAttrFragment extends MFragment {
    public static PetAttrFragment instance;
    private View view;
    private ConstraintLayout constraint_exp,constraint_hard;
    private TextView tv_exp, tv_hard,tv_remove,tv_more, tv_up, tv_down;
    private View v_exp_pro, v_hard_pro;
    /**
     * Each of these is a row whose child at index 1 is the TextView that updateUI fills with the
     * value; the row itself is the click target.
     */
    private LinearLayout tv_type, tv_luck, tv_power, tv_intel, tv_physical, tv_agile, tv_add,
            tv_life, tv_speed, tv_wu, tv_wuDef, tv_wuDefPer, tv_fa, tv_faDef, tv_faDefPer, tv_bao, tv_baoShang, tv_hit, tv_miss;
    /**
     * Snapshot of PetList.clickPet taken by updateUI. It stays null until the first refresh with a
     * selected pet, so the up, down and remove buttons do nothing before then.
     */
    private Pet pet;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_petattr, container, false);
        instance = this;
        initView();
        initEvent();
        handler.sendEmptyMessage(0);
        return view;
    }

    /**
     * Lets each row's click handler plug in the PetViewHelper setter that picks its detail. The
     * setter runs between helper init and the showFlag and dialog setup.
     */
    interface callBack {
        void call();
    }

    /**
     * The steps run in a fixed order: the helper is initialised, the dialog close hook is
     * installed, and the row-specific setter runs. Only then is showFlag set and the helper passed
     * to ShowDesDialog.init. Nothing happens when no pet is selected.
     */
    private void _call(callBack action) {
        if(PetList.clickPet==null)
            return;
        PetViewHelper.getInstance().init();
        // When the detail dialog closes, the helper is cleared and PetFragment.setPetList runs, so
        // the list and every pet tab are redrawn from PetList.
        ShowDesDialog.getInstance().dialogClose = () -> {
            PetViewHelper.getInstance().clear();
            PetFragment.instance.setPetList();
        };
        if (action != null) {
            action.call();
        }
        PetViewHelper.getInstance().showFlag = true;
        ShowDesDialog.getInstance().init(PetViewHelper.getInstance());
    }

    private void initEvent() {
        // The progress bars start empty; updateUI scales them to the real ratios once a pet is
        // selected.
        v_exp_pro.setScaleX(0);
        v_hard_pro.setScaleX(0);
        constraint_exp.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setLv());
        });
        constraint_hard.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setHard());
        });
        tv_type.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setType());
        });
        tv_luck.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setLuck());
        });
        tv_power.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setPower());
        });
        tv_intel.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setIntel());
        });
        tv_agile.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setAgile());
        });
        tv_physical.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setPhysical());
        });
        tv_add.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setAdd());
        });
        tv_life.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setLife());
        });
        tv_speed.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setSpeed());
        });
        tv_wu.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setWu());
        });
        tv_wuDef.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setWuDef());
        });
        tv_wuDefPer.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setWuDefPer());
        });
        tv_fa.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setFa());
        });
        tv_faDef.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setFaDef());
        });
        tv_faDefPer.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setFaDefPer());
        });
        tv_bao.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setBao());
        });
        tv_baoShang.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setBaoShang());
        });
        tv_hit.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setHit());
        });
        tv_miss.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setMiss());
        });
        tv_more.setOnClickListener(v -> {
            _call(()-> PetViewHelper.getInstance().setMore());
        });
        tv_up.setOnClickListener(v -> {
            // Up and down act on the pet field rather than on clickPet directly. They refuse to
            // run while PetList.canDo() is false and show the busy message instead.
            if(pet==null)
                return;
            if(!PetList.getInstance().canDo()){
                MsgController.show("忙碌中");
                return;
            }
            // After the move, setPetList refreshes the list adapter and the four tab fragments.
            PetList.getInstance().setUp(pet);
            PetFragment.instance.setPetList();
        });
        tv_down.setOnClickListener(v -> {
            if(pet==null)
                return;
            if(!PetList.getInstance().canDo()){
                MsgController.show("忙碌中");
                return;
            }
            PetList.getInstance().setDown(pet);
            PetFragment.instance.setPetList();
        });
        tv_remove.setOnClickListener(v -> {
            if(pet==null)
                return;
            // A locked pet cannot be removed. Otherwise PetRemoveHelper receives the pet, is
            // initialised, and is shown through the confirmation dialog.
            if(pet.lock){
                MsgController.show(pet.name+"已锁定");
                return;
            }
            PetRemoveHelper.getInstance().pet=pet;
            PetRemoveHelper.getInstance().init();
            SureDialog.getInstance().init(PetRemoveHelper.getInstance());
            SureDialog.getInstance().show();
        });
    }

    private void initView() {
        constraint_exp = view.findViewById(R.id.view_exp);
        tv_exp = constraint_exp.findViewById(R.id.tv2);
        v_exp_pro = constraint_exp.findViewById(R.id.task_pro);
        constraint_hard = view.findViewById(R.id.view_hard);
        tv_hard = constraint_hard.findViewById(R.id.tv2);
        v_hard_pro = constraint_hard.findViewById(R.id.task_pro);
        tv_type = view.findViewById(R.id.pet_type);
        tv_luck = view.findViewById(R.id.pet_luck);
        tv_power = view.findViewById(R.id.pet_power);
        tv_intel = view.findViewById(R.id.pet_intel);
        tv_physical = view.findViewById(R.id.pet_physical);
        tv_agile = view.findViewById(R.id.pet_agile);
        tv_add = view.findViewById(R.id.pet_add);
        tv_life = view.findViewById(R.id.pet_life);
        tv_speed = view.findViewById(R.id.pet_speed);
        tv_wu = view.findViewById(R.id.pet_wu);
        tv_wuDef = view.findViewById(R.id.pet_wuDef);
        tv_wuDefPer = view.findViewById(R.id.pet_wuDefPer);
        tv_fa = view.findViewById(R.id.pet_fa);
        tv_faDef = view.findViewById(R.id.pet_faDef);
        tv_faDefPer = view.findViewById(R.id.pet_faDefPer);
        tv_bao = view.findViewById(R.id.pet_bao);
        tv_baoShang = view.findViewById(R.id.pet_baoShang);
        tv_hit = view.findViewById(R.id.pet_hit);
        tv_miss = view.findViewById(R.id.pet_miss);
        tv_remove = view.findViewById(R.id.pet_remove);
        tv_more = view.findViewById(R.id.pet_more);
        tv_up = view.findViewById(R.id.pet_up);
        tv_down = view.findViewById(R.id.pet_down);
    }

    @Override
    protected void updateUI() {
        // With no selected pet the page is hidden but keeps its space in the layout, and no field
        // is touched, so pet keeps its previous value.
        if (PetList.clickPet == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Each value is written into child 1 of its row. Crit damage is shown as baoshang plus 150
        // percent, so 20 displays as 170%. The defence-through rows show the percentage, then the
        // flat value, separated by '|'.
        pet = PetList.clickPet;
        tv_exp.setText(pet.lv + "");
        // Level progress is exp divided by the exp needed for the next level, and multiplying by
        // 1.0 keeps the division in floating point. For example, exp 50 with 200 needed gives
        // 0.25, so the bar is scaled to a quarter of its width. Ratios above 1 are capped.
        float f = (float) (pet.exp * 1.0 / Exp.getNextLvExp(pet.lv));
        if (f > 1)
            f = 1;
        v_exp_pro.setScaleX(f);
        tv_hard.setText(pet.hard + "");
        // The hard bar uses the same ratio against Exp.getNextHardExp, which is keyed by the
        // number of skills the pet has rather than by the hard value.
        f = (float) (pet.hard * 1.0 / Exp.getNextHardExp(pet.skillList.size()));
        if (f > 1)
            f = 1;
        v_hard_pro.setScaleX(f);
        ((TextView) tv_type.getChildAt(1)).setText(pet.petData.petJson.name + 
                "/" + pet.kind.name + "/" + pet.atkType.name + "/" + pet.group.groupType.name);
        ((TextView) tv_luck.getChildAt(1)).setText(pet.petData.luckLv + "");
        ((TextView) tv_power.getChildAt(1)).setText(pet.four.power + "");
        ((TextView) tv_intel.getChildAt(1)).setText(pet.four.intel + "");
        ((TextView) tv_physical.getChildAt(1)).setText(pet.four.phys + "");
        ((TextView) tv_agile.getChildAt(1)).setText(pet.four.agile + "");
        ((TextView) tv_add.getChildAt(1)).setText(pet.addPoint + "");
        ((TextView) tv_life.getChildAt(1)).setText(pet.attr.life + "");
        ((TextView) tv_speed.getChildAt(1)).setText(pet.highAttr.speed + "");
        ((TextView) tv_wu.getChildAt(1)).setText(pet.attr.wu + "");
        ((TextView) tv_wuDef.getChildAt(1)).setText(pet.attr.wuDef + "");
        ((TextView) tv_wuDefPer.getChildAt(1)).setText(pet.highAttr.wuDef_thr_per + "%|"+ pet.highAttr.wuDef_thr);
        ((TextView) tv_fa.getChildAt(1)).setText(pet.attr.fa + "");
        ((TextView) tv_faDef.getChildAt(1)).setText(pet.attr.faDef + "");
        ((TextView) tv_faDefPer.getChildAt(1)).setText(pet.highAttr.faDef_thr_per + "%|"+ pet.highAttr.faDef_thr);
        ((TextView) tv_bao.getChildAt(1)).setText(pet.highAttr.bao + "%");
        ((TextView) tv_baoShang.getChildAt(1)).setText((pet.highAttr.baoshang + 150) + "%");
        ((TextView) tv_hit.getChildAt(1)).setText(pet.highAttr.hit + "%");
        ((TextView) tv_miss.getChildAt(1)).setText(pet.highAttr.miss + "%");
        ((TextView) tv_add.getChildAt(1)).setText(pet.addPoint + "");
    }
}
