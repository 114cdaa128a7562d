/*
 * Shows the growth values of the pet held in PetList.clickPet and lets the user inspect, lock or
 * upgrade them. updateUI copies PetList.clickPet into the pet field and writes each value of
 * pet.group into its row. Each row click goes through _call, which fills PetViewHelper and hands
 * it to ShowDesDialog. The lock button flips pet.lock, refreshes and saves through PetListDB. The
 * upgrade button gives the pet to PetUpdateHelper. Both of these buttons depend on updateUI having
 * stored a pet first.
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
import com.elrora.sunshine.game.helper.pet.PetUpdateHelper;
import com.elrora.sunshine.game.helper.pet.PetViewHelper;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.sql.PetListDB;

/**
 * 宠物资质界面
 */
public class PetGroupFragment extends MFragment {

    /**
     * Overwritten by every onCreateView, so it refers to the most recently created instance of
     * this fragment.
     */
    public static PetGroupFragment instance;

    private View view;
    private LinearLayout v_group, v_groupType, v_life, v_speed, v_wu, v_wuDef, v_fa, v_faDef, v_bao, v_baoshang, v_hit, v_miss, v_score,v_scoreReal;
    private TextView v_lock, v_updateGroup;
    /**
     * Cached copy of PetList.clickPet taken in updateUI; stays null until updateUI has run with a
     * selected pet, and the lock and upgrade handlers do nothing while it is null.
     */
    private Pet pet;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_petgroup, container, false);
        view = v;
        instance = PetGroupFragment.this;
        // initView must run before initEvent, since the listeners are set on the fields it looks
        // up; in the other order they would still be null.
        initView();
        initEvent();
        // Posted only after the views and listeners exist, so whatever the inherited handler does
        // with message 0 finds them ready.
        handler.sendEmptyMessage(0);
        return v;
    }

    /**
     * Each row is a LinearLayout whose child at index 1 must be a TextView, because updateUI casts
     * getChildAt(1) to write the value.
     */
    private void initView() {
        v_group = view.findViewById(R.id.pet_group);
        v_groupType = view.findViewById(R.id.pet_groupType);
        v_life = view.findViewById(R.id.pet_group_life);
        v_speed = view.findViewById(R.id.pet_group_speed);
        v_wu = view.findViewById(R.id.pet_group_wu);
        v_fa = view.findViewById(R.id.pet_group_fa);
        v_wuDef = view.findViewById(R.id.pet_group_wuDef);
        v_faDef = view.findViewById(R.id.pet_group_faDef);
        v_bao = view.findViewById(R.id.pet_group_bao);
        v_baoshang = view.findViewById(R.id.pet_group_baoshang);
        v_hit = view.findViewById(R.id.pet_group_hit);
        v_miss = view.findViewById(R.id.pet_group_miss);
        v_score = view.findViewById(R.id.pet_score);
        v_scoreReal=view.findViewById(R.id.pet_score_real);
        v_lock = view.findViewById(R.id.pet_unLock);
        v_updateGroup = view.findViewById(R.id.pet_update);
    }

    /**
     * Does nothing without a selected pet; otherwise calls init on the helper, runs the
     * row-specific setter, sets showFlag and passes the helper to ShowDesDialog.init. The callback
     * type is borrowed from PetAttrFragment.
     */
    private void _call(PetAttrFragment.callBack back) {
        if (PetList.clickPet == null) {
            return;
        }
        // 初始化
        PetViewHelper.getInstance().init();
        // A null callback skips the setter, and the helper reaches the dialog with only its init
        // applied.
        if (back != null) {
            back.call();
        }
        PetViewHelper.getInstance().showFlag = true;
        ShowDesDialog.getInstance().init(PetViewHelper.getInstance());
    }

    private void initEvent() {
        // Every row follows this pattern; only the PetViewHelper setter passed to _call differs.
        v_group.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroup());
        });

        v_groupType.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupType());
        });

        v_life.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupLife());
        });

        v_speed.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupSpeed());
        });

        v_wu.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupWu());
        });

        v_wuDef.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupWuDef());
        });

        v_fa.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupFa());
        });

        v_faDef.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupFaDef());
        });

        v_bao.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupBao());
        });

        v_baoshang.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupBaoShang());
        });

        v_hit.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupHit());
        });

        v_miss.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupMiss());
        });

        v_score.setOnClickListener(v -> {
            _call(() -> PetViewHelper.getInstance().setGroupScore());
        });

        v_scoreReal.setOnClickListener(v->{
            _call(()->PetViewHelper.getInstance().setGroupScoreReal());
        });

        // 锁定
        v_lock.setOnClickListener(v -> {
            // Guards a click that comes before updateUI has cached a pet.
            if (pet == null) {
                return;
            }
            // The flag is flipped before the refresh and the message, so both reflect the new
            // state: true gives "已锁定", false "解除锁定".
            pet.lock = !pet.lock;
            handler.sendEmptyMessage(0);
            if (pet.lock) {
                MsgController.show("已锁定");
            } else {
                MsgController.show("解除锁定");
            }
            // Saved last, so the stored row holds the toggled flag.
            PetListDB.getInstance().updateData(pet);
        });

        // 升级属性
        v_updateGroup.setOnClickListener(v -> {
            if (pet == null) {
                return;
            }
            // The pet is assigned before init so the helper already holds the selected pet when
            // init runs.
            PetUpdateHelper.getInstance().pet = pet;
            PetUpdateHelper.getInstance().init();
        });
    }

    @Override
    public void updateUI() {
        // The whole view is hidden and the method returns before any pet.group field is read.
        if (PetList.clickPet == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Rows read pet.group; numbers are turned into text by concatenating with "", and
        // groupType shows its name.
        pet = PetList.clickPet;
        ((TextView) v_group.getChildAt(1)).setText(pet.group.group + "");
        ((TextView) v_groupType.getChildAt(1)).setText(pet.group.groupType.name);

        ((TextView) v_life.getChildAt(1)).setText(pet.group.life_group + "");
        ((TextView) v_speed.getChildAt(1)).setText(pet.group.speed_group + "");
        ((TextView) v_wu.getChildAt(1)).setText(pet.group.wu_group + "");
        ((TextView) v_wuDef.getChildAt(1)).setText(pet.group.wuDef_group + "");
        ((TextView) v_fa.getChildAt(1)).setText(pet.group.fa_group + "");
        ((TextView) v_faDef.getChildAt(1)).setText(pet.group.faDef_group + "");
        ((TextView) v_bao.getChildAt(1)).setText(pet.group.bao_group + "");
        ((TextView) v_baoshang.getChildAt(1)).setText(pet.group.baoShang_group + "");
        ((TextView) v_hit.getChildAt(1)).setText(pet.group.hit_group + "");
        ((TextView) v_miss.getChildAt(1)).setText(pet.group.miss_group + "");
        ((TextView) v_score.getChildAt(1)).setText(pet.group.score + "");
        ((TextView) v_scoreReal.getChildAt(1)).setText(pet.group.score_real+"");

        // 锁定
        if(pet!=null&&pet.lock){
            // A locked pet shows "已锁定" in green; an unlocked one shows "未锁定" in red2.
            v_lock.setText("已锁定");
            v_lock.setTextColor(MColor.green.ColorInt);
        }else{
            v_lock.setText("未锁定");
            v_lock.setTextColor(MColor.red2.ColorInt);
        }
    }
}
