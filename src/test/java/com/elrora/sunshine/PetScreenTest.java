/*
 * Drives the pet page of the main screen through GameTest's helpers. Each test starts with claimed
 * pets, picks a row in the pet list, then clicks rows on the attribute, growth, skill and job
 * pages and taps buttons in the dialogs they open, checking toasts, the Pet objects in PetList and
 * the rows shown. Several tests call restart after a change and compare the reloaded pets by uuid
 * or position, so they check what was saved as well as what is shown. Fields such as lock, isOut,
 * hard and the skill lists are set straight on the shared Pet objects before a click, so a test
 * can reach a branch without playing to it.
 */
package com.elrora.sunshine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.obj.pet.Group;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.obj.skill.TypeSkill;
import com.elrora.sunshine.sql.PetListDB;
import com.elrora.sunshine.sql.UserDB;
import com.elrora.sunshine.view.pet.PetAttrFragment;
import com.elrora.sunshine.view.pet.PetGroupFragment;
import com.elrora.sunshine.view.pet.PetJobFragment;
import com.elrora.sunshine.view.pet.PetSkillFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetScreenTest extends GameTest {

    /**
     * Goes through getInstance on every call and hands back the mPets field itself, so tests see
     * removals, moves and reloads as they happen and can compare pets by identity.
     */
    private List<Pet> pets() {
        return PetList.getInstance().mPets;
    }

    /** Starts, claims five pets and opens the pet page. */
    private void startWithPets() {
        start();
        MainScreenTest.claimPets(main);
        click(main, R.id.main_tab_pet);
    }

    private void selectPet(int index) {
        // Passing null as convertView makes the adapter build a fresh row for that position; the
        // click lands on the row's pet_tv child, not on the ListView item.
        ListView list = main.findViewById(R.id.pet_listView);
        click(list.getAdapter().getView(index, null, list).findViewById(R.id.pet_tv));
    }

    /** The value of a row on a pet page. */
    private static String row(View page, int id) {
        // Reads the second child (index 1) of the row's LinearLayout as the value, so every row
        // check depends on that child order in the page layouts.
        return ((TextView) ((LinearLayout) page.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static String dialogText() {
        // Uses whichever dialog dialog() returns; when a second dialog is open over a first, pass
        // the first one to the overload instead.
        return dialogText(dialog());
    }

    private static String dialogText(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), R.id.dialog_tv);
    }

    @Test
    public void tappingPetFillsTheFourPages() {
        startWithPets();
        selectPet(1);
        Pet pet = pets().get(1);
        // Selection must set PetList.clickPet to the very same object held in the list, not an
        // equal copy.
        assertSame(pet, PetList.clickPet);
        // The title joins name, "Lv" and level with no space, so a level 1 pet named X shows
        // "XLv1".
        assertEquals(pet.name + "Lv" + pet.lv, text(main, R.id.t_name));
        assertEquals(pet.attr.life + "", row(PetAttrFragment.instance.getView(), R.id.pet_life));
        assertEquals(pet.group.group + "", row(PetGroupFragment.instance.getView(), R.id.pet_group));
        assertEquals(pet.gifSkill.name, row(PetSkillFragment.instance.getView(), R.id.pet_skill));
        // A newly claimed pet has no job chosen, so the first job row shows the empty placeholder
        // while the job page stays visible.
        assertEquals("空", row(PetJobFragment.instance.getView(), R.id.pet_job1));
        assertEquals(View.VISIBLE, PetJobFragment.instance.getView().getVisibility());
    }

    @Test
    public void renameChecksLengthAndBlanksAndSaves() throws Exception {
        startWithPets();
        selectPet(0);
        String uuid = pets().get(0).uuid;
        click(main, R.id.t_name);
        Dialog edit = dialog();
        EditText input = edit.findViewById(R.id.dialog_tip);
        // Seven characters is one past the limit the toast names; each rejected try must leave the
        // dialog open so the same EditText can be refilled.
        input.setText("1234567");
        tap(edit, "确定");
        assertEquals("超过6个字符", toast());
        input.setText("   ");
        tap(edit, "确定");
        assertEquals("不能全为空格", toast());
        assertTrue(edit.isShowing());
        // A valid two-character name closes the dialog and the title picks up "Lv1", the level the
        // claimed pet starts at.
        input.setText("小白");
        tap(edit, "确定");
        assertEquals("宠物改名成功", toast());
        assertFalse(edit.isShowing());
        assertEquals("小白Lv1", text(main, R.id.t_name));

        // The renamed pet is found again by uuid, so the check does not depend on where it sits in
        // the reloaded list.
        restart();
        for (Pet pet : pets()) {
            if (pet.uuid.equals(uuid)) {
                assertEquals("小白", pet.name);
            }
        }
    }

    @Test
    public void sortByChosenKeyIsSaved() throws Exception {
        startWithPets();
        click(main, R.id.pet_select);
        Dialog des = dialog();
        // Choosing the sort key opens a second dialog; once a key is tapped, the first dialog's
        // own text must name it, hence dialogText(des) rather than the top dialog.
        tap(des, "筛选类型");
        tap(dialog(), "生命");
        assertTrue(dialogText(des).contains("筛选类型:生命"));
        tap(des, "确认");
        List<String> order = new ArrayList<>();
        // The list must be non-increasing in life: lives 50, 50, 42 pass, while 42 before 50
        // fails.
        for (int i = 0; i < pets().size(); i++) {
            if (i > 0) {
                assertTrue(pets().get(i - 1).attr.life >= pets().get(i).attr.life);
            }
            order.add(pets().get(i).uuid);
        }
        // Matching uuids slot by slot after restart shows the sorted order itself was saved, not
        // only the chosen key.
        restart();
        for (int i = 0; i < order.size(); i++) {
            assertEquals(order.get(i), pets().get(i).uuid);
        }
    }

    @Test
    public void quickRemoveKeepsLockedAndOutPets() {
        startWithPets();
        Pet locked = pets().get(0);
        Pet out = pets().get(3);
        // Flags are set directly before opening the quick-remove dialog; its candidate text must
        // leave out the locked pet's name and level.
        locked.lock = true;
        out.isOut = true;
        click(main, R.id.pet_quickremove);
        assertFalse(dialogText().contains(locked.name + "Lv"));
        tap(dialog(), "抛弃宠物");
        tap(dialog(), "确定");
        assertEquals("抛弃完成", toast());
        // Five pets minus the three that may be discarded leaves two, and those must be exactly
        // the locked pet and the pet that is out.
        assertEquals(2, pets().size());
        assertTrue(pets().contains(locked) && pets().contains(out));
    }

    @Test
    public void attributePageRowsPointsMovesAndRemove() {
        startWithPets();
        selectPet(1);
        Pet pet = pets().get(1);
        View page = PetAttrFragment.instance.getView();
        click(page.findViewById(R.id.pet_life));
        assertTrue(dialogText().startsWith("生命"));
        click(page.findViewById(R.id.pet_more));
        assertTrue(dialogText().startsWith("更多"));

        // Free all five points of this level 1 pet, then spend them on power.
        int[] rows = {R.id.pet_power, R.id.pet_intel, R.id.pet_physical, R.id.pet_agile};
        for (int id : rows) {
            click(page.findViewById(id));
            tap(dialog(), "-5");
        }
        assertEquals(5, pet.addPoint);
        click(page.findViewById(R.id.pet_power));
        Dialog power = dialog();
        // Starting from five free points: +1 makes power 1 and leaves 4; +5 then spends only those
        // 4, giving power 5 and addPoint 0; a further +1 changes nothing.
        tap(power, "+1");
        assertEquals(1, pet.four.power);
        tap(power, "+5");
        assertEquals(5, pet.four.power);
        assertEquals(0, pet.addPoint);
        tap(power, "+1");
        assertEquals(5, pet.four.power);
        // -1 returns one point (power 4, addPoint 1), and both the open dialog and the page rows
        // show the new numbers without reopening.
        tap(power, "-1");
        assertEquals(4, pet.four.power);
        assertTrue(dialogText().startsWith("力量"));
        assertTrue(dialogText().contains("4(剩余1)"));
        assertEquals("4", row(page, R.id.pet_power));
        assertEquals("1", row(page, R.id.pet_add));
        power.dismiss();

        // pet_up moves the selected pet from index 1 to 0 and pet_down moves it back; assertSame
        // checks the same object moved.
        click(page.findViewById(R.id.pet_up));
        assertSame(pet, pets().get(0));
        click(page.findViewById(R.id.pet_down));
        assertSame(pet, pets().get(1));

        pet.lock = true;
        // A locked pet is refused with a toast and no confirm dialog; once unlocked, removal goes
        // through a confirm step and leaves four pets.
        click(page.findViewById(R.id.pet_remove));
        assertEquals(pet.name + "已锁定", toast());
        pet.lock = false;
        click(page.findViewById(R.id.pet_remove));
        tap(dialog(), "确定");
        assertEquals(pet.name + "已抛弃", toast());
        assertEquals(4, pets().size());
        assertFalse(pets().contains(pet));
    }

    @Test
    public void growthPageRowsLockAndUpdate() throws Exception {
        startWithPets();
        selectPet(0);
        Pet pet = pets().get(0);
        Pet material = pets().get(1);
        View page = PetGroupFragment.instance.getView();
        click(page.findViewById(R.id.pet_group_life));
        assertTrue(dialogText().startsWith("生命资质"));
        dialog().dismiss();

        // One click on pet_unLock locks the pet and relabels that same button to the locked label.
        click(page.findViewById(R.id.pet_unLock));
        assertTrue(pet.lock);
        assertEquals("已锁定", text(page, R.id.pet_unLock));

        // The material's values are read first because the material pet leaves the list once it is
        // used.
        int life = material.group.life_group;
        int wu = material.group.wu_group;
        int group = pet.group.group;
        click(page.findViewById(R.id.pet_update));
        Dialog des = dialog();
        tap(des, "选择副宠物");
        // Picker rows read "Lv" + level + name + a space + the group type's name, and the tapped
        // row must match that exactly.
        tap(dialog(), "Lv" + material.lv + material.name + " " + material.group.groupType.name);
        assertTrue(dialogText(des).contains("副宠:Lv" + material.lv + material.name));
        tap(des, "更新主宠资质");
        tap(dialog(), "确定");
        assertEquals("更新资质成功", toast());
        // The main pet takes the material's life and wu aptitudes and its group value, and the
        // material is removed.
        assertEquals(life, pet.group.life_group);
        assertEquals(wu, pet.group.wu_group);
        assertEquals(group, pet.group.group);
        assertFalse(pets().contains(material));

        String uuid = pet.uuid;
        // After restart four pets remain with the main pet first, still locked and holding the
        // copied life aptitude, so both were saved.
        restart();
        assertEquals(4, pets().size());
        Pet loaded = pets().get(0);
        assertEquals(uuid, loaded.uuid);
        assertTrue(loaded.lock);
        assertEquals(life, loaded.group.life_group);
    }

    @Test
    public void skillPageForgetsAndRefreshesSkills() {
        startWithPets();
        Pet pet = pets().get(0);
        // Cutting learned skills down to one random pet skill makes the first skill row's expected
        // name known.
        pet.skillList.clear();
        pet.skillList.add(AllSkillData.getRandomPetSkill());
        // Ten fixed skills, as a 5S pet has: the refresh must still find one it lacks.
        while (pet.typeSkillList.size() < 10) {
            TypeSkill skill = AllSkillData.getRandomTypeSkill();
            if (!pet.typeSkillList.contains(skill)) {
                pet.typeSkillList.add(skill);
            }
        }
        selectPet(0);
        View page = PetSkillFragment.instance.getView();
        click(page.findViewById(R.id.pet_skill));
        assertTrue(dialogText().contains(pet.gifSkill.name));
        dialog().dismiss();

        String skillName = pet.skillList.get(0).name;
        assertEquals(skillName, row(page, R.id.pet_skill1));
        click(page.findViewById(R.id.pet_skill1));
        tap(dialog(), "遗忘技能");
        tap(dialog(), "确定");
        assertEquals("成功遗忘该技能", toast());
        assertEquals(0, pet.skillList.size());
        assertEquals("空", row(page, R.id.pet_skill1));

        // A copy is taken because the live list would change along with the refresh and hide any
        // difference.
        List<TypeSkill> before = new ArrayList<>(pet.typeSkillList);
        // At hard 10, below the cost of 20, the refresh is refused and the list stays the same;
        // the confirm is tapped again after hard is raised.
        pet.hard = 10;
        click(page.findViewById(R.id.pet_type3));
        Dialog des = dialog();
        tap(des, "刷新技能");
        tap(dialog(), "确定");
        assertEquals("努力值不足20", toast());
        assertEquals(before, pet.typeSkillList);
        pet.hard = 25;
        tap(dialog(), "确定");
        assertEquals("刷新成功", toast());
        // 25 minus the cost of 20 leaves 5.
        assertEquals(5, pet.hard);
        // pet_type3 is index 2: the new skill there must be one the pet did not hold before, and
        // the count stays at ten.
        assertFalse(before.contains(pet.typeSkillList.get(2)));
        assertEquals(10, pet.typeSkillList.size());
        des.dismiss();
        assertEquals(pet.typeSkillList.get(2).name, row(page, R.id.pet_type3));
    }

    @Test
    public void jobPageChoosesUpToJobNumAndRemovesUnused() {
        startWithPets();
        Pet pet = pets().get(0);
        // With group type C the second job row shows the sealed placeholder and only one job may
        // be chosen at a time.
        pet.group.groupType = Group.GroupType.C;
        JobSkill first = AllSkillData.getJobSkill(JobSkill.SkillData.job_1);
        JobSkill second = AllSkillData.getJobSkill(JobSkill.SkillData.job_2);
        pet.hasJobSkillList.add(first);
        pet.hasJobSkillList.add(second);
        selectPet(0);
        View page = PetJobFragment.instance.getView();
        assertEquals("空", row(page, R.id.pet_job1));
        assertEquals("封印", row(page, R.id.pet_job2));

        click(page.findViewById(R.id.pet_selectJob));
        Dialog select = dialog();
        tap(select, first.name);
        // Choosing a second job while one is already set is refused with a toast, leaving only the
        // first in jobSkillList.
        tap(select, second.name);
        assertEquals("最多可以拥有1个职业", toast());
        assertTrue(pet.jobSkillList.contains(first) && !pet.jobSkillList.contains(second));
        select.dismiss();
        // The row is read only after idle() and the dismiss, so it shows the job chosen in the
        // dialog.
        idle();
        assertEquals(first.name, row(page, R.id.pet_job1));

        // Removing an owned job that is not in use drops it from hasJobSkillList while the chosen
        // job stays.
        click(page.findViewById(R.id.pet_removeJob));
        tap(dialog(), second.name);
        tap(dialog(), "确定");
        assertEquals("移除成功", toast());
        assertFalse(pet.hasJobSkillList.contains(second));
        assertTrue(pet.hasJobSkillList.contains(first));
    }

    @Test
    public void restartBringsBackPetsAndSettings() throws Exception {
        startWithPets();
        Pet pet = pets().get(0);
        // A job is made both owned and chosen, the pet locked and renamed, and the changes written
        // through PetListDB; queueNum 4 is saved through UserDB.
        pet.hasJobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_3));
        pet.jobSkillList.add(pet.hasJobSkillList.get(0));
        pet.lock = true;
        pet.name = "阿黄";
        PetListDB.getInstance().updateData(pet);
        User.getInstance().queueNum = 4;
        UserDB.getInstance().save();
        Map<String, String> saved = new HashMap<>();
        for (Pet p : pets()) {
            // Each pet's state is captured as its zip string, its group's zip string and newSort,
            // keyed by uuid, so the check after restart ignores list order.
            saved.put(p.uuid, p.getZipString() + p.group.getZipString() + p.newSort);
        }

        restart();
        assertEquals(5, pets().size());
        for (Pet p : pets()) {
            assertEquals(saved.get(p.uuid), p.getZipString() + p.group.getZipString() + p.newSort);
        }
        assertEquals(4, User.getInstance().queueNum);
        // The chosen job reloaded from the save must come back with its listener set, not only its
        // data.
        assertNotNull(pets().get(0).jobSkillList.get(0).listener);
    }
}
