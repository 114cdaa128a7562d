/*
 * Single-instance confirm dialog with a title, content, a confirm line and yes/no buttons. init
 * wires the buttons to the helper's yes/no callbacks and shows the dialog when showFlag is set.
 * Showing then posts a refresh that takes the content from the helper and the title and confirm
 * line from dialogText.
 */
package com.elrora.sunshine.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrora.sunshine.R;
import com.elrora.sunshine.game.helper.Helper;

public class SureDialog extends MDialog {
    public TextView yes_tv;
    public TextView no_tv;
    private static SureDialog instance ;

    public static void setNull ( ) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }


    public static SureDialog getInstance ( ) {
        if (instance == null || ActivityData.activityFlag != instance.activityFlag) {
            instance = new SureDialog(ActivityData.context, ActivityData.activityFlag);
        }
        return instance;
    }


    private SureDialog ( Context context, int act ) {
        super(context, act);
        initView();
    }


    private void initView ( ) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure, null);// 得到加载view
        setContentView(view);
        yes_tv = findViewById(R.id.yes);
        no_tv = findViewById(R.id.no);
        title_tv = findViewById(R.id.dialog_title);
        content_tv = findViewById(R.id.dialog_content);
        sure_tv = findViewById(R.id.dialog_sure);
    }


    @Override
    public void updateDialogText ( ) {
        handler.post(( ) -> {
            // After dismiss the helper is null, so a refresh that runs later keeps the old content
            // but still updates the title and confirm text.
            if (helper != null) {
                content_tv.setText(helper.content_builder);
            }
            title_tv.setText(dialogText.titleStr);
            sure_tv.setText(dialogText.sureStr);
        });
    }

    @Override
    public void init (Helper _helper ) {
        helper = _helper;
        // The listeners capture the passed helper rather than the field, so they keep calling it
        // after dismiss clears the field.
        yes_tv.setOnClickListener(view -> _helper.dialogNoYes.onYesClick());
        no_tv.setOnClickListener(view -> _helper.dialogNoYes.onNoClick());
        if (_helper.showFlag) {
            _helper.showFlag = false;
            show();
        }
    }

    @Override
    public void dismiss ( ) {
        super.dismiss();
        helper = null;
    }
}
