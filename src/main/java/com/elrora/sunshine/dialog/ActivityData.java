/*
 * Static state that the dialog singletons read when they are fetched, plus teardown of those
 * singletons. Each dialog's getInstance compares its stored flag with activityFlag and uses
 * context to build a new dialog when they differ.
 */
package com.elrora.sunshine.dialog;

import android.content.Context;

import com.elrora.sunshine.mode.BaseMode;

public class ActivityData {
    public static BaseMode.ModeType modeType;
    public static Context context;
    public static int activityFlag;
    public static int activityCount = 0;

    public static void setDialogNull ( ) {
        FightMsgDialog.setNull();
        EditDialog.setNull();
        SelectDialog.setNull();
        ShowDesDialog.setNull();
        SureDialog.setNull();
    }

    //不清除FightMsgDialog和SelectDialog，参数没有实际意义
    public static void setDialogNull (boolean start) {
        EditDialog.setNull();
        ShowDesDialog.setNull();
        SureDialog.setNull();
    }
}
