/*
 * Shows the skills of the pet currently held in PetList.clickPet and opens a description dialog
 * when a slot is tapped. onCreateView inflates the layout, binds one gift-skill slot, eight skill
 * slots and ten type-skill slots, wires their click listeners, then posts message 0 to the
 * inherited handler. Each tap re-initialises the shared PetViewHelper singleton, selects a skill
 * on it, and passes it to the ShowDesDialog singleton. updateUI fills the slot labels from the
 * selected pet's lists, and closing a type-skill dialog calls it again.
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
import com.elrora.sunshine.game.helper.pet.PetViewHelper;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;

public class PetSkillFragment extends MFragment {
    /**
     * Reassigned on every onCreateView, so it holds the most recently created fragment rather than
     * one fixed instance.
     */
    public static PetSkillFragment instance;

    /**
     * Cached copy of PetList.clickPet, taken at each updateUI and used only there while filling
     * labels.
     */
    private Pet pet;

    private View view;

    /**
     * Gift-skill slot, which opens with order 0; the numbered slots below map one to one onto
     * skillList indexes 0 to 7.
     */
    private LinearLayout v_skill;
    private LinearLayout v_skill1;
    private LinearLayout v_skill2;
    private LinearLayout v_skill3;
    private LinearLayout v_skill4;
    private LinearLayout v_skill5;
    private LinearLayout v_skill6;
    private LinearLayout v_skill7;
    private LinearLayout v_skill8;

    /**
     * Type-skill slots 1 to 10, mapped onto typeSkillList indexes 0 to 9.
     */
    private LinearLayout v_type1;
    private LinearLayout v_type2;
    private LinearLayout v_type3;
    private LinearLayout v_type4;
    private LinearLayout v_type5;
    private LinearLayout v_type6;
    private LinearLayout v_type7;
    private LinearLayout v_type8;
    private LinearLayout v_type9;
    private LinearLayout v_type10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_petskill, container, false);
        // The static reference is set before the views are bound, so it is already non-null while
        // initView and initEvent run.
        instance = this;
        initView();
        // The listeners are attached only after initView, because every slot field is still null
        // until its findViewById call.
        initEvent();
        handler.sendEmptyMessage(0);
        return view;
    }

    /**
     * Each slot must exist in fragment_petskill; a missing id leaves its field null, and initEvent
     * would then throw on that field.
     */
    private void initView() {
        v_skill = view.findViewById(R.id.pet_skill);
        v_skill1 = view.findViewById(R.id.pet_skill1);
        v_skill2 = view.findViewById(R.id.pet_skill2);
        v_skill3 = view.findViewById(R.id.pet_skill3);
        v_skill4 = view.findViewById(R.id.pet_skill4);
        v_skill5 = view.findViewById(R.id.pet_skill5);
        v_skill6 = view.findViewById(R.id.pet_skill6);
        v_skill7 = view.findViewById(R.id.pet_skill7);
        v_skill8 = view.findViewById(R.id.pet_skill8);

        v_type1 = view.findViewById(R.id.pet_type1);
        v_type2 = view.findViewById(R.id.pet_type2);
        v_type3 = view.findViewById(R.id.pet_type3);
        v_type4 = view.findViewById(R.id.pet_type4);
        v_type5 = view.findViewById(R.id.pet_type5);
        v_type6 = view.findViewById(R.id.pet_type6);
        v_type7 = view.findViewById(R.id.pet_type7);
        v_type8 = view.findViewById(R.id.pet_type8);
        v_type9 = view.findViewById(R.id.pet_type9);
        v_type10 = view.findViewById(R.id.pet_type10);
    }

    /**
     * Order 0 selects the gift skill through the no-argument setSkill; orders 1 to 8 select
     * numbered skill slots.
     */
    private void showSkill(int order) {
        if (order == 0) {
            // init runs before each selection so that state from an earlier tap does not carry
            // into this dialog.
            PetViewHelper.getInstance().init();
            // If the gift skill cannot be set, nothing is shown at all. Unlike the numbered
            // branch, no message appears.
            if (PetViewHelper.getInstance().setSkill()) {
                ShowDesDialog.getInstance().init(PetViewHelper.getInstance());
                ShowDesDialog.getInstance().show();
            }
        } else {
            PetViewHelper.getInstance().init();
            if (PetViewHelper.getInstance().setSkill(order)) {
                ShowDesDialog.getInstance().init(PetViewHelper.getInstance());
                ShowDesDialog.getInstance().show();
            } else {
                // A numbered slot whose skill cannot be set shows the same placeholder text that
                // updateUI writes into empty slots.
                MsgController.show("空");
            }
        }
    }

    /**
     * Orders 1 to 10 come from the type-skill slots.
     */
    private void showTypeSkill(int order) {
        PetViewHelper.getInstance().init();
        if (PetViewHelper.getInstance().setTypeSkill(order)) {
            ShowDesDialog.getInstance().init(PetViewHelper.getInstance());
            ShowDesDialog.getInstance().show();
            // The close callback clears the helper and repaints, so labels changed while the
            // dialog was open are refreshed. It is assigned after show, so only the dialog's later
            // close can call it.
            ShowDesDialog.getInstance().dialogClose = () -> {
                //关闭dialog后刷新UI
                PetViewHelper.getInstance().clear();
                updateUI();
            };
        }
    }

    private void initEvent() {
        // Each lambda captures a fixed order. Empty skill slots stay visible and clickable, so a
        // tap on one reaches setSkill(order), which decides whether there is anything to show.
        v_skill.setOnClickListener(v -> showSkill(0));
        v_skill1.setOnClickListener(v -> showSkill(1));
        v_skill2.setOnClickListener(v -> showSkill(2));
        v_skill3.setOnClickListener(v -> showSkill(3));
        v_skill4.setOnClickListener(v -> showSkill(4));
        v_skill5.setOnClickListener(v -> showSkill(5));
        v_skill6.setOnClickListener(v -> showSkill(6));
        v_skill7.setOnClickListener(v -> showSkill(7));
        v_skill8.setOnClickListener(v -> showSkill(8));

        v_type1.setOnClickListener(v -> showTypeSkill(1));
        v_type2.setOnClickListener(v -> showTypeSkill(2));
        v_type3.setOnClickListener(v -> showTypeSkill(3));
        v_type4.setOnClickListener(v -> showTypeSkill(4));
        v_type5.setOnClickListener(v -> showTypeSkill(5));
        v_type6.setOnClickListener(v -> showTypeSkill(6));
        v_type7.setOnClickListener(v -> showTypeSkill(7));
        v_type8.setOnClickListener(v -> showTypeSkill(8));
        v_type9.setOnClickListener(v -> showTypeSkill(9));
        v_type10.setOnClickListener(v -> showTypeSkill(10));
    }

    @Override
    public void updateUI() {
        // With no selected pet, the whole root is made INVISIBLE and the method returns, so the
        // labels keep their previous text.
        if (PetList.clickPet == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Every label below is read from this one snapshot of the selection.
        pet = PetList.clickPet;

        ((TextView) v_skill.getChildAt(1)).setText(pet.gifSkill.name);
        // Slot n shows skillList index n-1 only when the size exceeds n-1. For example, a list of
        // size 3 fills slots 1 to 3 and writes the placeholder into slots 4 to 8. Each slot's
        // child at index 1 must be a TextView, or the cast throws ClassCastException.
        if (pet.skillList.size() > 0) {
            ((TextView) v_skill1.getChildAt(1)).setText(pet.skillList.get(0).name);
        } else {
            ((TextView) v_skill1.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 1) {
            ((TextView) v_skill2.getChildAt(1)).setText(pet.skillList.get(1).name);
        } else {
            ((TextView) v_skill2.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 2) {
            ((TextView) v_skill3.getChildAt(1)).setText(pet.skillList.get(2).name);
        } else {
            ((TextView) v_skill3.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 3) {
            ((TextView) v_skill4.getChildAt(1)).setText(pet.skillList.get(3).name);
        } else {
            ((TextView) v_skill4.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 4) {
            ((TextView) v_skill5.getChildAt(1)).setText(pet.skillList.get(4).name);
        } else {
            ((TextView) v_skill5.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 5) {
            ((TextView) v_skill6.getChildAt(1)).setText(pet.skillList.get(5).name);
        } else {
            ((TextView) v_skill6.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 6) {
            ((TextView) v_skill7.getChildAt(1)).setText(pet.skillList.get(6).name);
        } else {
            ((TextView) v_skill7.getChildAt(1)).setText("空");
        }
        if (pet.skillList.size() > 7) {
            ((TextView) v_skill8.getChildAt(1)).setText(pet.skillList.get(7).name);
        } else {
            ((TextView) v_skill8.getChildAt(1)).setText("空");
        }

        // Type slots follow the same index rule, but an absent entry hides the slot instead of
        // showing a placeholder. Its old text is left unchanged.
        if (pet.typeSkillList.size() > 0) {
            v_type1.setVisibility(View.VISIBLE);
            ((TextView) v_type1.getChildAt(1)).setText(pet.typeSkillList.get(0).name);
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so the remaining slots do not
            // shift position.
            v_type1.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 1) {
            v_type2.setVisibility(View.VISIBLE);
            ((TextView) v_type2.getChildAt(1)).setText(pet.typeSkillList.get(1).name);
        } else {
            v_type2.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 2) {
            v_type3.setVisibility(View.VISIBLE);
            ((TextView) v_type3.getChildAt(1)).setText(pet.typeSkillList.get(2).name);
        } else {
            v_type3.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 3) {
            v_type4.setVisibility(View.VISIBLE);
            ((TextView) v_type4.getChildAt(1)).setText(pet.typeSkillList.get(3).name);
        } else {
            v_type4.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 4) {
            v_type5.setVisibility(View.VISIBLE);
            ((TextView) v_type5.getChildAt(1)).setText(pet.typeSkillList.get(4).name);
        } else {
            v_type5.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 5) {
            v_type6.setVisibility(View.VISIBLE);
            ((TextView) v_type6.getChildAt(1)).setText(pet.typeSkillList.get(5).name);
        } else {
            v_type6.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 6) {
            v_type7.setVisibility(View.VISIBLE);
            ((TextView) v_type7.getChildAt(1)).setText(pet.typeSkillList.get(6).name);
        } else {
            v_type7.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 7) {
            v_type8.setVisibility(View.VISIBLE);
            ((TextView) v_type8.getChildAt(1)).setText(pet.typeSkillList.get(7).name);
        } else {
            v_type8.setVisibility(View.INVISIBLE);
        }
        if (pet.typeSkillList.size() > 8) {
            v_type9.setVisibility(View.VISIBLE);
            ((TextView) v_type9.getChildAt(1)).setText(pet.typeSkillList.get(8).name);
        } else {
            v_type9.setVisibility(View.INVISIBLE);
        }
        // Entries past index 9 have no slot and are never displayed. With a typeSkillList of size
        // 12, only the first ten names appear.
        if (pet.typeSkillList.size() > 9) {
            v_type10.setVisibility(View.VISIBLE);
            ((TextView) v_type10.getChildAt(1)).setText(pet.typeSkillList.get(9).name);
        } else {
            v_type10.setVisibility(View.INVISIBLE);
        }
    }
}
