/*
 * Supplies four fixed pet pages to a pager: attributes, growth, skills and job. The fragments are
 * created once in the constructor and returned by position, with titles taken from a parallel
 * array.
 */
package com.elrora.sunshine.view.pet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PetPagerAdapter extends FragmentStatePagerAdapter {

    private PetAttrFragment petAttrFragment;
    private PetGroupFragment petGroupFragment;
    private PetSkillFragment petSkillFragment;
    private PetJobFragment petJobFragment;

    /**
     * Indexed by the same position as fragmentList, so both must keep the same order and length.
     */
    private String[] mTitles = {"属性","成长","技能","职业"};
    private List<Fragment> fragmentList=new ArrayList<>();


    public PetPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        init();
    }

    /**
     * Insertion order fixes the page order: position 0 is attributes, 1 growth, 2 skills and 3
     * job.
     */
    private void init(){
        petAttrFragment=new PetAttrFragment();
        petGroupFragment=new PetGroupFragment();
        petSkillFragment=new PetSkillFragment();
        petJobFragment=new PetJobFragment();

        fragmentList.add(petAttrFragment);
        fragmentList.add(petGroupFragment);
        fragmentList.add(petSkillFragment);
        fragmentList.add(petJobFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so it
        // removes and re-adds the pages rather than keeping their current state.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0–3 throw, like getItem.
        return mTitles[position];
    }
}
