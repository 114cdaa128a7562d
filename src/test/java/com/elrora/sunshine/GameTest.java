/*
 * Base class for Robolectric tests that drive the real game screens. Before each test, newProcess
 * closes open database helpers and nulls every listed singleton and other static state. start then
 * runs StartActivity, checks that it hands over to MainActivity, and builds that screen from the
 * same intent. Helpers idle the main looper after each click, wait for background game work, and
 * find dialog buttons or list rows by their exact text.
 */
package com.elrora.sunshine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.mode.fightmode.MapEnum;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as the launcher does. Robolectric keeps static fields between tests, so every
 * singleton is dropped first, as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Class names are relative to com.elrora.sunshine. Each class needs a static field named
     * instance, or getDeclaredField throws and every test fails in setup.
     */
    private static final String[] SINGLETONS = {
            "game.User", "game.obj.pet.PetList", "sql.PetListDB", "sql.UserDB", "mode.fightmode.FightMode",
            "MainActivity", "MapActivity", "dialog.EditDialog", "dialog.FightMsgDialog", "dialog.SelectDialog",
            "dialog.ShowDesDialog", "dialog.SureDialog", "game.helper.GetPetHelper", "game.helper.GamerHelper",
            "game.helper.pet.JobHelper", "game.helper.pet.PetChangeNameHelper", "game.helper.pet.PetFlushSkillHelper",
            "game.helper.pet.PetQuickRemoveHelper", "game.helper.pet.PetRemoveHelper", "game.helper.pet.SelectPetHelper",
            "game.helper.pet.PetUpdateHelper", "game.helper.pet.PetViewHelper", "mode.fightmode.SureHelper",
            "mode.helper.SelectFightPetHelper", "mode.helper.TitleHelper", "mode.helper.FightEventHelper",
            "view.fight.FightFragment", "view.pet.PetFragment", "view.pet.PetAttrFragment", "view.pet.PetGroupFragment",
            "view.pet.PetSkillFragment", "view.pet.PetJobFragment"};

    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void newProcess() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName("com.elrora.sunshine." + name).getDeclaredField("instance");
            field.setAccessible(true);
            // A helper is closed before its field is nulled, so the next start opens a new helper
            // on the same database files instead of reusing the old connection.
            if (field.get(null) instanceof SQLiteOpenHelper) {
                ((SQLiteOpenHelper) field.get(null)).close();
            }
            field.set(null, null);
        }
        // Static fields outside the instance loop are set back by hand.
        PetList.clickIndex = -1;
        PetList.clickPet = null;
        Pet.num = 0;
        ActivityData.activityFlag = 0;
        MsgController.toasts.clear();
    }

    /** Launches StartActivity and follows its intent into MainActivity. */
    protected MainActivity start() {
        // setup runs create through resume, so StartActivity's loading is done when get returns.
        Activity startActivity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // MapEnum was built once per class loader: point it at the data this start loaded.
        for (MapEnum map : MapEnum.values()) {
            for (int i = 0; i < map.petDataArr.length; i++) {
                map.petDataArr[i] = PetData.getPetData(map.petDataArr[i].petJson.id);
            }
        }
        // If StartActivity started nothing, next is null and the test fails with a
        // NullPointerException on the next line.
        Intent next = shadowOf(startActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainController.get();
        // Runs work the screens posted to the main looper during setup.
        idle();
        return main;
    }

    /** A restart on the same databases. */
    protected MainActivity restart() throws Exception {
        // Statics are reset but the database files stay, so the game reloads what the previous run
        // saved.
        newProcess();
        return start();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until done holds and no other thread runs the game's code, running what the game's
     * threads post to the main thread.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sixty seconds in all; on timeout the loop fails the test rather than hanging.
        long end = System.currentTimeMillis() + 60000;
        // Both conditions must hold, because done alone could turn true while a game thread still
        // has work to post back.
        while (!done.getAsBoolean() || gameThreadRuns()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            // Sleeping lets the other threads run between idles.
            Thread.sleep(10);
        }
        // A last idle runs anything posted just before the loop ended.
        idle();
    }

    private static boolean gameThreadRuns() {
        // A thread counts as game work while any frame in its stack belongs to the package. The
        // test classes share that package, so only the calling thread is skipped.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.elrora.sunshine.")) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the visible dialog button or list row with that text. */
    protected static void tap(Dialog dialog, String label) {
        View view = find(dialog.getWindow().getDecorView(), label);
        assertTrue("no button " + label, view != null);
        click(view);
    }

    private static View find(View view, String label) {
        // INVISIBLE and GONE views are skipped along with their children, so a hidden page's
        // buttons are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match the label exactly; the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        // Rows are built from the adapter rather than taken from the attached children, so rows
        // not laid out are found too. A ListView then also falls through to the ViewGroup search
        // below.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = find(list.getAdapter().getView(i, null, list), label);
                if (row != null) {
                    return row;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
