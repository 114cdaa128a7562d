/*
 * Drives the map screen end to end: opening it from the main screen, filling the team slots,
 * exploring, fighting, retrying, catching enemies, inheriting jobs and blocking back during a
 * fight. Each step taps the same rows and dialog buttons a user would, and waitFor lets the fight
 * and explore threads finish. Several tests restart the game afterwards to check that progress,
 * slots and catches were saved.
 */
package com.elrora.sunshine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Process;
import android.widget.ListView;

import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.fightmode.FightMode;
import com.elrora.sunshine.mode.fightmode.SelectFightPetEvent;
import com.elrora.sunshine.mode.word.BaseWord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

public class MapTest extends GameTest {
    /**
     * Set by openMap; map and mode refer to the screen opened last.
     */
    private ActivityController<MapActivity> mapController;
    private MapActivity map;
    private FightMode mode;

    private List<Pet> pets() {
        return PetList.getInstance().mPets;
    }

    /** Claims pets if there are none, starts the adventure and opens the map. */
    private void openMap() {
        // Claims only when the list is empty, so a test that restarted with saved pets keeps them.
        if (pets().isEmpty()) {
            MainScreenTest.claimPets(main);
        }
        // On a new save, the first tap only sets up play; the map opens on the tap after it.
        if (User.getInstance().isFirst) {
            click(main, R.id.tv_startfight);
            tap(dialog(), "确定");
        }
        click(main, R.id.tv_startfight);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Main is paused and stopped, as when another screen covers it, so closeMap can bring it
        // back through onRestart.
        mainController.pause().stop();
        mapController = Robolectric.buildActivity(MapActivity.class, next).setup();
        map = mapController.get();
        mode = (FightMode) map.mode;
        idle();
    }

    /** Leaves the map by back, as the user does. */
    private void closeMap() {
        // Unlike the main screen, back here finishes the map without ending the process.
        map.onBackPressed();
        assertTrue(map.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Restarting main runs its onRestart, which takes back the dialogs and reloads the pet
        // list; the map is destroyed only after that.
        mainController.restart().start().resume();
        mapController.pause().stop().destroy();
        idle();
    }

    private void tapRow(BtnEvent event) {
        ListView list = map.findViewById(R.id.map_listView);
        // The event's index in eventList is used as its adapter position.
        int position = mode.eventList.indexOf(event);
        assertTrue("row not shown", position >= 0);
        // A new row view built by the adapter is clicked, so no layout pass is needed.
        click(list.getAdapter().getView(position, null, list));
    }

    private void putInSlot(int slot, Pet pet) {
        tapRow(mode.selectFightPetEventList.get(slot));
        tap(dialog(), "选择");
        // The pet row's text runs Lv, the level, the name and the group type name together, so the
        // level must be set before this call.
        tap(dialog(), "Lv" + pet.lv + pet.name + pet.group.groupType.name);
    }

    /** All five pets out, at level 50. */
    private void strongTeam() {
        // Needs at least five pets, which one claim gives. Each level is set before its slot is
        // filled, so the row label matches.
        for (int i = 0; i < 5; i++) {
            pets().get(i).lv = 50;
            putInSlot(i, pets().get(i));
        }
    }

    private void explore() throws Exception {
        click(map, R.id.map_flush);
        tap(dialog(), "确定");
        // Exploring is done when no find is pending and the mode is back in its start state.
        waitFor(() -> mode.findCount == 0 && mode.gameState == BaseMode.GameState.start);
    }

    /** Every enemy found at that level. */
    private void enemiesAt(int lv) {
        // Levels are changed after explore and before the fight, so the outcome does not rest on
        // random enemy levels.
        for (SelectFightPetEvent enemy : mode.targetPetEventList) {
            enemy.fightPet.pet.lv = lv;
        }
    }

    private void fight() throws Exception {
        tapRow(mode.fightEvent);
        // The fight runs on another thread; this waits until its row reaches finish.
        waitFor(() -> mode.fightEvent.btnState == BtnEvent.BtnState.finish);
    }

    private String row(BtnEvent event) {
        // builder1 holds the row's text, so tests compare against what the row shows.
        return event.builder1.toString();
    }

    @Test
    public void titleRowChoosesWorldLayerAndCounts() throws Exception {
        start();
        // Progress at world 2, layer 1 makes two worlds selectable and one layer in the chosen
        // world.
        User.getInstance().codeWoldId = 2;
        User.getInstance().codeLayer = 1;
        openMap();
        tapRow(mode.eventList.get(0));
        Dialog des = dialog();
        assertTrue(text(des.getWindow().getDecorView(), R.id.dialog_tv).contains("■极限攻速"));
        tap(des, "选择地图");
        Dialog select = dialog();
        assertEquals(2, select.<ListView>findViewById(R.id.dialog_listView).getAdapter().getCount());
        BaseWord second = BaseWord.wordList.get(1);
        tap(select, second.name);
        assertSame(second, mode.word);
        // Choosing a world updates the mode and the fight object together.
        assertSame(second, FightPet.fight.word);
        assertTrue(row(mode.eventList.get(0)).startsWith(second.name + "1层"));

        tapRow(mode.eventList.get(0));
        tap(dialog(), "选择层数");
        // Only one layer is offered because codeLayer is 1.
        assertEquals(1, dialog().<ListView>findViewById(R.id.dialog_listView).getAdapter().getCount());
        // Dismissed by hand, since no layer is picked.
        dialog().dismiss();
        tapRow(mode.eventList.get(0));
        tap(dialog(), "设置队伍数量");
        tap(dialog(), "8");
        tapRow(mode.eventList.get(0));
        tap(dialog(), "设置成员数量");
        tap(dialog(), "12");
        // Once both counts are set through their dialogs, the row ends with them.
        assertTrue(row(mode.eventList.get(0)).endsWith("队伍数量:8 成员数量:12"));

        closeMap();
        restart();
        // Both counts came back from the saved user after the restart.
        assertEquals(8, User.getInstance().queueNum);
        assertEquals(12, User.getInstance().fightNum);
    }

    @Test
    public void exploreNeedsAPetThenListsEnemiesByQueue() throws Exception {
        start();
        openMap();
        assertEquals("探索", text(map, R.id.map_flush));
        click(map, R.id.map_flush);
        tap(dialog(), "确定");
        // With every slot empty, exploring is refused with a toast.
        assertEquals("至少需要1名宠物出战", toast());

        putInSlot(0, pets().get(0));
        // Two queues of three enemies each give six rows, as the loop below checks.
        mode.selectQueueNum(2);
        explore();
        assertEquals(6, mode.targetPetEventList.size());
        assertTrue(mode.eventList.containsAll(mode.targetPetEventList));
        for (int i = 0; i < 6; i++) {
            SelectFightPetEvent enemy = mode.targetPetEventList.get(i);
            // Entries 0 and 3 lead their queues. Entries 0 to 2 carry the first queue flag and 3
            // to 5 the second, and only leader rows start with G.
            assertEquals(i % 3 == 0, enemy.isLeader);
            assertEquals(i < 3 ? "①" : "②", enemy.fightPet.myQueue.queueFlag.name);
            assertEquals(i % 3 == 0, row(enemy).startsWith("G"));
        }
    }

    @Test
    public void winGivesExpAndHardAndUnlocksNextLayer() throws Exception {
        start();
        openMap();
        strongTeam();
        mode.selectQueueNum(4);
        mode.selectFightNum(10);
        explore();
        // Five level 50 pets face level 1 enemies, so the test expects a win.
        enemiesAt(1);
        tapRow(mode.fightEvent);
        // Checked right after the tap, while the fight is still running.
        assertTrue(row(mode.fightEvent).contains("○"));
        waitFor(() -> mode.fightEvent.btnState == BtnEvent.BtnState.finish);
        assertEquals("战斗胜利", row(mode.fightEvent));
        Pet pet = pets().get(0);
        // The test accepts either result of the win: hard rose, or the pet has a skill.
        assertTrue(pet.hard > 0 || pet.skillList.size() > 0);
        // Winning on layer 1 raises codeLayer to 2.
        assertEquals(2, User.getInstance().codeLayer);

        String uuid = pet.uuid;
        int lv = pet.lv;
        int hard = pet.hard;
        closeMap();
        restart();
        // Only the pet with the saved uuid is compared; the others are skipped.
        for (Pet loaded : pets()) {
            if (loaded.uuid.equals(uuid)) {
                assertEquals(lv, loaded.lv);
                assertEquals(hard, loaded.hard);
            }
        }
        assertEquals(2, User.getInstance().codeLayer);
    }

    @Test
    public void winOnLastLayerOpensNextWorld() throws Exception {
        start();
        // Layer 5 is unlocked so the fifth map, mapEnumList index 4, can be chosen at layer 5.
        User.getInstance().codeLayer = 5;
        openMap();
        strongTeam();
        mode.selectMap(mode.word.mapEnumList.get(4), 5);
        mode.selectQueueNum(4);
        mode.selectFightNum(10);
        explore();
        enemiesAt(1);
        fight();
        assertEquals("战斗胜利", row(mode.fightEvent));
        // A win there moves progress to world 2, layer 1.
        assertEquals(2, User.getInstance().codeWoldId);
        assertEquals(1, User.getInstance().codeLayer);
    }

    @Test
    public void fightLogAndPetActions() throws Exception {
        start();
        openMap();
        strongTeam();
        explore();
        fight();
        // Tapping the finished fight row opens the result log.
        tapRow(mode.fightEvent);
        assertEquals("战斗结果", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        assertTrue(dialog().<ListView>findViewById(R.id.dialog_listView).getAdapter().getCount() > 0);
        dialog().dismiss();

        Pet pet = pets().get(0);
        tapRow(mode.selectFightPetEventList.get(0));
        tap(dialog(), "查看具体行动");
        assertEquals(pet.name + "的具体行动", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        assertTrue(dialog().<ListView>findViewById(R.id.dialog_listView).getAdapter().getCount() > 0);
        dialog().dismiss();
        tapRow(mode.selectFightPetEventList.get(0));
        tap(dialog(), "查看战斗数据");
        // The data dialog lists five rows, as asserted here.
        assertEquals(5, dialog().<ListView>findViewById(R.id.dialog_listView).getAdapter().getCount());
    }

    @Test
    public void lossOffersThreeRetries() throws Exception {
        start();
        openMap();
        putInSlot(0, pets().get(0));
        explore();
        // Level 75 enemies face one claimed pet, so the test expects a loss.
        enemiesAt(75);
        fight();
        assertEquals("战斗失败", row(mode.fightEvent));
        // Once a fight is lost, row index 2 of eventList holds the retry button.
        BtnEvent retry = mode.eventList.get(2);
        assertEquals("重新挑战(还剩3机会)", row(retry));
        tapRow(retry);
        waitFor(() -> mode.fightEvent.btnState == BtnEvent.BtnState.finish);
        assertEquals("战斗失败", row(mode.fightEvent));
        // Each retry uses one chance: three before, two after.
        assertEquals("重新挑战(还剩2机会)", row(mode.eventList.get(2)));
    }

    @Test
    public void slotsAreSavedAndRestored() throws Exception {
        start();
        openMap();
        Pet first = pets().get(0);
        Pet second = pets().get(1);
        putInSlot(0, first);
        putInSlot(1, second);
        assertTrue(first.isOut && second.isOut);
        tapRow(mode.selectFightPetEventList.get(0));
        // Resting frees slot 0, and outString then holds only the second pet's uuid.
        tap(dialog(), "休息");
        assertFalse(first.isOut);
        assertEquals(second.uuid, User.getInstance().outString);
        assertTrue(row(mode.selectFightPetEventList.get(0)).contains("[空]"));

        closeMap();
        restart();
        for (Pet pet : pets()) {
            // After the restart, only the second pet is marked out.
            assertEquals(pet.uuid.equals(second.uuid), pet.isOut);
        }
        openMap();
        assertEquals(1, mode.myQueue.fightPetList.size());
        // The second pet was in slot 1 before, but after the restart it fills slot 0, the only
        // filled slot.
        assertEquals(second.uuid, mode.selectFightPetEventList.get(0).fightPet.pet.uuid);
        assertTrue(mode.selectFightPetEventList.get(0).fightPet.pet.isOut);
    }

    @Test
    public void catchAfterWinAddsPetAndRecord() throws Exception {
        start();
        openMap();
        strongTeam();
        mode.selectQueueNum(3);
        mode.selectFightNum(10);
        explore();
        fight();
        // After this win with three queues of ten members, ten catch tries are available.
        assertEquals(10, mode.catchTryNum);
        SelectFightPetEvent caught = null;
        for (SelectFightPetEvent enemy : mode.targetPetEventList) {
            // Stops when no try is left, since each tap uses one.
            if (mode.catchTryNum == 0) {
                break;
            }
            tapRow(enemy);
            // The button label shows the tries left, so it is built from catchTryNum before each
            // tap.
            tap(dialog(), "抓捕宠物 (" + mode.catchTryNum + ")");
            waitFor(() -> enemy.btnState == BtnEvent.BtnState.finish);
            if (enemy.catchSuccess) {
                assertTrue(row(enemy).endsWith("抓捕成功"));
                caught = enemy;
                break;
            }
        }
        assertTrue(caught != null);
        Pet pet = caught.fightPet.pet;
        assertEquals(6, pets().size());
        assertTrue(pets().contains(pet));
        // A caught pet joins the list at level 1, whatever its level in the fight.
        assertEquals(1, pet.lv);
        PetData data = pet.petData;
        // catchString entries are joined with dashes, and wrapping it in dashes lets the first and
        // last entries match the same pattern. Each entry is the pet id, a comma and its catch
        // count.
        assertTrue(("-" + User.getInstance().catchString + "-").contains("-" + data.petJson.id + "," + data.catchNum + "-"));

        closeMap();
        ListView list = main.findViewById(R.id.pet_listView);
        // Back on main, onRestart's reload shows the caught pet as a sixth row.
        assertEquals(6, list.getCount());
        click(main, R.id.tv_helper);
        // Dialogs opened on main use main as their context again, because onRestart took them
        // back.
        assertSame(main, ((ContextWrapper) dialog().getContext()).getBaseContext());

        restart();
        assertEquals(6, pets().size());
        // The species' catch count, 1 after one catch, was saved and reloaded.
        assertEquals(1, PetData.getPetData(data.petJson.id).catchNum);
    }

    @Test
    public void catchRefusedAtTwoHundredPets() throws Exception {
        start();
        openMap();
        strongTeam();
        explore();
        fight();
        while (pets().size() < 200) {
            // The list is filled with the same pet object up to 200; only the count matters here.
            pets().add(pets().get(0));
        }
        tapRow(mode.targetPetEventList.get(0));
        // With default settings one catch try is left, and the label shows it.
        tap(dialog(), "抓捕宠物 (1)");
        assertEquals("宠物数量不可以超过200", toast());
        // A refused catch leaves the try unused.
        assertEquals(1, mode.catchTryNum);
    }

    @Test
    public void jobMonsterPassesItsJobOnce() throws Exception {
        start();
        openMap();
        strongTeam();
        explore();
        // Two enemies get the same job to test that a pet can inherit it only once.
        JobSkill job = AllSkillData.getJobSkill(JobSkill.SkillData.job_5);
        SelectFightPetEvent first = mode.targetPetEventList.get(0);
        SelectFightPetEvent second = mode.targetPetEventList.get(1);
        first.fightPet.pet.jobSkillList.add(job);
        second.fightPet.pet.jobSkillList.add(job);
        fight();
        Pet pet = pets().get(0);
        // The number in brackets after the group name is the pet's job count: 0 before the first
        // inheritance, 1 after.
        String label = "Lv" + pet.lv + pet.name + " " + pet.group.groupType.name + "(0)";
        tapRow(first);
        tap(dialog(), job.name);
        tap(dialog(), label);
        tap(dialog(), "确定");
        assertEquals("继承职业成功!", toast());
        assertTrue(pet.hasJobSkillList.contains(job));
        // isGetJob marks the enemy whose job was passed on.
        assertTrue(first.isGetJob);

        tapRow(second);
        tap(dialog(), job.name);
        tap(dialog(), label.replace("(0)", "(1)"));
        assertEquals("已经拥有该职业", toast());
        // The second enemy's offer is refused, and the pet still has one job.
        assertEquals(1, pet.hasJobSkillList.size());
    }

    @Test
    public void backIsRefusedWhileFighting() throws Exception {
        start();
        openMap();
        strongTeam();
        explore();
        tapRow(mode.fightEvent);
        // Back and the home button are both refused while the fight runs; home still reports the
        // item as handled.
        map.onBackPressed();
        assertEquals("请等待任务结束", toast());
        assertFalse(map.isFinishing());
        assertTrue(map.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertFalse(map.isFinishing());
        waitFor(() -> mode.fightEvent.btnState == BtnEvent.BtnState.finish);
        // After the fight ends, home closes the map.
        assertTrue(map.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(map.isFinishing());
    }
}
