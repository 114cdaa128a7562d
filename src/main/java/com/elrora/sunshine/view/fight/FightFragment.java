/*
 * Runs the fight entry screen, which has three buttons: start fight, helper and get pet.
 * User.getInstance().isFirst decides two things: what the start-fight button does, and whether the
 * get-pet button is shown. The view is refreshed through the inherited handler, which calls
 * updateUI when it gets a message. The static instance field points other code at the fragment
 * whose view was created last.
 */
package com.elrora.sunshine.view.fight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrora.sunshine.MapActivity;
import com.elrora.sunshine.R;
import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.helper.GamerHelper;
import com.elrora.sunshine.game.helper.GetPetHelper;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.view.pet.MFragment;

/**
 * 战斗主页面
 */
public class FightFragment extends MFragment {
    public static FightFragment instance;
    private View view;
    private TextView t_startfight,t_helper,t_getPet;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        instance=this;
        view=inflater.inflate(R.layout.fragment_fight,container,false);
        initView();
        initEvent();
        // Queues the first updateUI pass through MFragment's handler, so the get-pet button's
        // visibility is set after the views are bound.
        handler.sendEmptyMessage(0);
        return view;
    }

    private void initEvent() {
        t_startfight.setOnClickListener(v -> {
            // While isFirst is set, starting a fight opens the pet picker in sure mode instead.
            // Otherwise the mode type is set to fight before MapActivity starts.
            if(User.getInstance().isFirst){
                GetPetHelper.getInstance().isSureMode=true;
                GetPetHelper.getInstance().init();
            }else{
                ActivityData.setDialogNull();
                ActivityData.modeType= BaseMode.ModeType.fight;
                Intent intent=new Intent(getContext(), MapActivity.class);
                startActivity(intent);
            }
        });
        t_helper.setOnClickListener(v -> {
            GamerHelper.getInstance().init();
        });
        t_getPet.setOnClickListener(v -> {
            // The same picker opened from the get-pet button runs with isSureMode false, unlike
            // the start-fight path.
            GetPetHelper.getInstance().isSureMode=false;
            GetPetHelper.getInstance().init();
        });
    }

    private void initView() {
        t_startfight=view.findViewById(R.id.tv_startfight);
        t_helper=view.findViewById(R.id.tv_helper);
        t_getPet=view.findViewById(R.id.tv_get);
    }

    @Override
    protected void updateUI() {
        // The get-pet button is shown only while isFirst is set; GONE also removes it from the
        // layout.
        if(User.getInstance().isFirst){
            t_getPet.setVisibility(View.VISIBLE);
        }else{
            t_getPet.setVisibility(View.GONE);
        }
    }
}
