package com.elrora.sunshine;

import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.mode.fightmode.FightMode;
import com.elrora.sunshine.view.fight.FightFragment;
import com.elrora.sunshine.view.pet.PetFragment;

/**
 * Main screen. Both pages are created at start and stay alive; the tabs only show one of them.
 */
public class MainActivity extends AppCompatActivity {

    public static MainActivity instance;
    public static final int activityFlag = 1;
    private View v_fight, v_pet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = MainActivity.this;
        takeDialogs();
        // Restores the saved team now, so its pets count as out on the pet page as well.
        FightMode.getInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        v_fight = findViewById(R.id.main_fight);
        v_pet = findViewById(R.id.main_pet);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fight, new FightFragment())
                .replace(R.id.main_pet, new PetFragment())
                .commitNow();
        findViewById(R.id.main_tab_fight).setOnClickListener(v -> showPage(false));
        findViewById(R.id.main_tab_pet).setOnClickListener(v -> showPage(true));
        showPage(false);
    }

    /**
     * The hidden page stays INVISIBLE, not GONE, so the pet page's pager still lays out its pages.
     */
    private void showPage(boolean pet) {
        v_fight.setVisibility(pet ? View.INVISIBLE : View.VISIBLE);
        v_pet.setVisibility(pet ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the map: dialogs belong to this screen again, and caught pets show.
        takeDialogs();
        PetFragment.instance.setPetList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // StartActivity loads the saves once per process: leaving the game ends it, so the next start loads anew.
        if (isFinishing()) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Dialogs are built anew for this screen, as MapActivity does for its own.
     */
    private void takeDialogs() {
        ActivityData.setDialogNull();
        ActivityData.activityFlag = activityFlag;
        ActivityData.context = this;
    }
}
