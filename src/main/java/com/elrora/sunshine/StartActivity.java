/*
 * Splash screen that shows a fixed text and a line with the five queue flag names, loads saved and
 * static game data, then replaces itself with MainActivity. All loading runs synchronously inside
 * onCreate, so the next screen starts only after every load call has returned.
 */
package com.elrora.sunshine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.utils.TextUtils;
import com.elrora.sunshine.mode.word.BaseWord;
import com.elrora.sunshine.sql.PetListDB;
import com.elrora.sunshine.sql.UserDB;

public class StartActivity extends Activity {
    private TextView tv_sun;
    private TextView tv_title;
    private TextView tv_action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ActivityData.context is set before super.onCreate, so anything that reads it during
        // creation and loading sees this activity.
        ActivityData.context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();
        setSun();
        loadData();
    }

    private void setSun() {
        tv_sun.setText("慢反射的光");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_sun = findViewById(R.id.tv_sun);
        tv_action = findViewById(R.id.tv_action);

        // Builds one line with the names of q1 to q5, each in bold in its flag's colour and
        // separated by two spaces.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        TextUtils.addBoldColorText(builder, Queue.QueueFlag.q1.name, Queue.QueueFlag.q1.color.ColorInt);
        builder.append("  ");
        TextUtils.addBoldColorText(builder, Queue.QueueFlag.q2.name, Queue.QueueFlag.q2.color.ColorInt);
        builder.append("  ");
        TextUtils.addBoldColorText(builder, Queue.QueueFlag.q3.name, Queue.QueueFlag.q3.color.ColorInt);
        builder.append("  ");
        TextUtils.addBoldColorText(builder, Queue.QueueFlag.q4.name, Queue.QueueFlag.q4.color.ColorInt);
        builder.append("  ");
        TextUtils.addBoldColorText(builder, Queue.QueueFlag.q5.name, Queue.QueueFlag.q5.color.ColorInt);
        tv_title.setText(builder);
    }


    private void loadData() {
        // The user record is loaded first because PetData.init takes
        // User.getInstance().catchString as its input.
        UserDB.getInstance().load();
        PetData.init(User.getInstance().catchString);
        AllSkillData.init();
        BaseWord.initData();
        PetListDB.getInstance().load();

        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and removes this activity,
        // so pressing back cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
