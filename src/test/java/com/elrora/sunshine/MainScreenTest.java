/*
 * Tests for the main screen: claiming pets, the rules dialog, a dialog closed while its data
 * thread runs, the first adventure tap that sets up play before the map opens, and back ending the
 * process. Each test starts the game through GameTest.start.
 */
package com.elrora.sunshine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.dialog.MDialog;
import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.game.helper.GamerHelper;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.mode.BaseMode;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

public class MainScreenTest extends GameTest {

    static void claimPets(MainActivity main) {
        click(main, R.id.tv_get);
        // The title check makes sure the dialog shown is the one tv_get opened, not an older one.
        assertEquals("领取宠物", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        tap(dialog(), "确定");
    }

    @Test
    public void claimGivesFivePetsThenReplacesUnlockedOnes() {
        start();
        claimPets(main);
        List<Pet> pets = PetList.getInstance().mPets;
        assertEquals(5, pets.size());
        assertEquals("领取成功", toast());
        // The list shows one row per pet, so the adapter count follows the claim.
        assertEquals(5, ((android.widget.ListView) main.findViewById(R.id.pet_listView)).getAdapter().getCount());

        // Locking the third pet shows that a second claim keeps locked pets in place.
        Pet locked = pets.get(2);
        locked.lock = true;
        String oldUuid = pets.get(0).uuid;
        claimPets(main);
        assertEquals(5, pets.size());
        assertTrue(pets.contains(locked));
        // No pet may carry the first pet's old uuid, so that unlocked pet was replaced while the
        // size stayed at five.
        for (Pet pet : pets) {
            assertNotEquals(oldUuid, pet.uuid);
        }
    }

    @Test
    public void rulesDialogOpens() {
        start();
        click(main, R.id.tv_helper);
        assertTrue(dialog().isShowing());
        String rules = text(dialog().getWindow().getDecorView(), R.id.dialog_tv);
        assertTrue(rules.startsWith("游戏说明"));
        assertTrue(rules.contains("战斗流程"));
    }

    @Test
    public void dialogClosedBeforeItsDataArrivesStaysClosed() throws Exception {
        start();
        GamerHelper rules = GamerHelper.getInstance();
        for (MDialog dialog : new MDialog[]{ShowDesDialog.getInstance(), SelectDialog.getInstance()}) {
            // An empty data thread lets the dialog be closed before any data arrives; the test
            // then waits until dialogDataThread is back to null.
            rules.showFlag = true;
            rules.dialogDataThread = () -> { };
            dialog.init(rules);
            dialog.dismiss();
            waitFor(() -> rules.dialogDataThread == null);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void adventureNeedsPetsThenOpensMap() throws Exception {
        start();
        click(main, R.id.tv_startfight);
        assertEquals("开始战斗", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        // Without pets, the first tap is refused with a toast and isFirst stays true.
        tap(dialog(), "确定");
        assertEquals("请先领取宠物！", toast());
        assertTrue(User.getInstance().isFirst);

        claimPets(main);
        click(main, R.id.tv_startfight);
        // With pets, the first confirmed tap clears isFirst and hides the claim button; only the
        // next tap opens the map.
        tap(dialog(), "确定");
        assertFalse(User.getInstance().isFirst);
        assertEquals(View.GONE, main.findViewById(R.id.tv_get).getVisibility());

        click(main, R.id.tv_startfight);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertSame(BaseMode.ModeType.fight, ActivityData.modeType);

        // After a restart on the same databases, isFirst and the hidden claim button still hold.
        restart();
        assertFalse(User.getInstance().isFirst);
        assertEquals(View.GONE, main.findViewById(R.id.tv_get).getVisibility());
    }

    @Test
    public void backLeavesTheGameAndEndsTheProcess() {
        start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
