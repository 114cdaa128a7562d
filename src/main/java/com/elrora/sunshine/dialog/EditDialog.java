/*
 * Single-instance dialog with a title, a text field and yes/no buttons, rebuilt whenever the
 * current activity flag changes. Callers fetch it with getInstance, fill dialogText, then call
 * init with a Helper. init wires the buttons to the helper's yes/no callbacks and shows the dialog
 * when the helper's showFlag is set. Showing posts a refresh that sets the title and hint and
 * empties the field.
 */
package com.elrora.sunshine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrora.sunshine.R;
import com.elrora.sunshine.game.helper.Helper;

public class EditDialog extends MDialog {
    public TextView edit_tv;
    public TextView yes_tv;
    public TextView no_tv;
    private static EditDialog instance;

    private EditDialog ( Context context, int activityFlag ) {
        super(context, activityFlag);
        initView();
    }

    public static void setNull ( ) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public static EditDialog getInstance ( ) {
        // A stored flag that differs from the current one means the instance was built for another
        // activity's context, so a fresh one is made.
        if (instance == null || ActivityData.activityFlag != instance.activityFlag) {
            instance = new EditDialog(ActivityData.context, ActivityData.activityFlag);
        }
        return instance;
    }

    @Override
    public void updateDialogText ( ) {
        //保证总是使用同一组对象，直接对其进行操作
        handler.post(( ) -> {
            title_tv.setText(dialogText.titleStr);
            edit_tv.setHint(dialogText.hintStr);
            // Clearing the text on every refresh keeps input from a previous use out of the field.
            edit_tv.setText("");
        });
    }

    @Override
    public void dismiss ( ) {
        super.dismiss();
        helper = null;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init (Helper _helper ) {
        helper = _helper;
        yes_tv.setOnClickListener(view -> _helper.dialogNoYes.onYesClick());
        no_tv.setOnClickListener(view -> _helper.dialogNoYes.onNoClick());
        if (_helper.showFlag) {
            _helper.showFlag = false;
            show();
        }
    }

    private void initView ( ) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        setContentView(view);
        yes_tv = findViewById(R.id.yes);
        no_tv = findViewById(R.id.no);
        title_tv = findViewById(R.id.dialog_title);
        edit_tv = findViewById(R.id.dialog_tip);
    }
}
