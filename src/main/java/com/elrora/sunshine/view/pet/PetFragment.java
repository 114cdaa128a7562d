/*
 * Runs the pet management page: a list of the player's pets, a tab pager of pet detail fragments,
 * and buttons for quick remove, selection and renaming. Tapping a list entry writes
 * PetList.clickIndex and clickPet. That shared selection state is read by PetAttrFragment,
 * PetGroupFragment, PetSkillFragment and PetJobFragment when their handlers get a message.
 * setPetList is the public refresh that other screens call after changing pets: it redraws the
 * list and prompts those four fragments to refresh. Their static instance fields must be set,
 * meaning their views were created, before either refresh path runs.
 */
package com.elrora.sunshine.view.pet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrora.sunshine.MainActivity;
import com.elrora.sunshine.R;
import com.elrora.sunshine.dialog.EditDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.game.helper.pet.PetChangeNameHelper;
import com.elrora.sunshine.game.helper.pet.PetQuickRemoveHelper;
import com.elrora.sunshine.game.helper.pet.SelectPetHelper;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;

public class PetFragment extends Fragment {
    public static PetFragment instance;
    private View view;
    private TextView t_name, tv_quickRemove, tv_select;
    private ListView listView;
    private PetAdapter petAdapter;
    private PetPagerAdapter petPagerAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pet, container, false);
        initView();
        initEvent();
        // instance is assigned after the views and listeners exist, so callers that reach
        // setPetList through it find the adapter and name label already bound.
        instance=this;
        return view;
    }

    private void initEvent() {
        tv_quickRemove.setOnClickListener(v -> {
            PetQuickRemoveHelper.getInstance().init();
            ShowDesDialog.getInstance().init(PetQuickRemoveHelper.getInstance());
            ShowDesDialog.getInstance().show();
        });
        tv_select.setOnClickListener(v -> {
            SelectPetHelper.getInstance().init();
            ShowDesDialog.getInstance().init(SelectPetHelper.getInstance());
            ShowDesDialog.getInstance().show();
        });
        t_name.setOnClickListener(v -> {
            // Renaming needs a selected pet. The pet is handed to the helper before init, and the
            // edit dialog is then built from that helper.
            if(PetList.clickPet==null)
                return;
            PetChangeNameHelper.getInstance().pet=PetList.clickPet;
            PetChangeNameHelper.getInstance().init();
            EditDialog.getInstance().init(PetChangeNameHelper.getInstance());
            EditDialog.getInstance().show();
        });
    }

    public void setPetList() {
        // The list and name updates are posted through MainActivity's runOnUiThread, so setPetList
        // may be called from threads other than the UI thread.
        MainActivity.instance.runOnUiThread(()->{
            if (petAdapter != null){
                petAdapter.notifyDataSetChanged();
                // An empty label means no pet is selected. Otherwise the label is the name
                // followed by Lv and the level, so a level 5 pet shows its name then Lv5.
                if (PetList.clickPet == null) {
                    t_name.setText("");
                } else {
                    t_name.setText(PetList.clickPet.name + "Lv" + PetList.clickPet.lv);
                }
            }
        });
        PetAttrFragment.instance.handler.sendEmptyMessage(0);
        PetGroupFragment.instance.handler.sendEmptyMessage(0);
        PetSkillFragment.instance.handler.sendEmptyMessage(0);
        PetJobFragment.instance.handler.sendEmptyMessage(0);
    }

    private void initView() {
        t_name = view.findViewById(R.id.t_name);
        tv_quickRemove = view.findViewById(R.id.pet_quickremove);
        tv_select=view.findViewById(R.id.pet_select);
        mTabLayout = view.findViewById(R.id.pet_tabLayout);
        mViewPager = view.findViewById(R.id.pet_viewPager);
        petPagerAdapter = new PetPagerAdapter(getActivity().getSupportFragmentManager(), 0);
        mViewPager.setAdapter(petPagerAdapter);
        // Keeping up to five pages on each side of the current one alive means the tab fragments
        // keep their views, so the handler messages sent to them have views to update.
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setupWithViewPager(mViewPager);
        listView = view.findViewById(R.id.pet_listView);
        petAdapter = new PetAdapter();
        listView.setAdapter(petAdapter);
    }

    class PetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The adapter reads PetList's mPets directly, so notifyDataSetChanged has to follow
            // any change to that list.
            return PetList.getInstance().mPets.size();
        }

        @Override
        public Object getItem(int position) {
            return PetList.getInstance().mPets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pet, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R.id.pet_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Pet pet = PetList.getInstance().mPets.get(position);
            // Each bind refreshes the pet through update() before its name is shown.
            pet.update();
            viewHolder.textView.setText(pet.name);
            // The listener is set again on every bind because recycled rows are reused for other
            // positions.
            viewHolder.textView.setOnClickListener(v -> {
                click(pet, position);
            });
            // Only the row whose position equals PetList.clickIndex gets the selected border.
            if (PetList.clickIndex == position) {
                viewHolder.textView.setBackgroundResource(R.drawable.border_pet_sel);
            } else {
                viewHolder.textView.setBackgroundResource(R.drawable.border_pet);
            }
            return convertView;
        }

        /**
         * Selecting a pet updates the name label and the shared PetList fields, and tells the four
         * tab fragments to redraw. The list is then rebound so the highlight moves to the new row.
         */
        private void click(Pet pet, int position) {
            t_name.setText(pet.name + "Lv" + pet.lv);
            PetList.clickIndex = position;
            PetList.clickPet = pet;
            PetAttrFragment.instance.handler.sendEmptyMessage(0);
            PetGroupFragment.instance.handler.sendEmptyMessage(0);
            PetSkillFragment.instance.handler.sendEmptyMessage(0);
            PetJobFragment.instance.handler.sendEmptyMessage(0);
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        TextView textView;
    }
}
