/*
 * Singleton helper for the confirm dialog that starts an exploration. init clears the content and
 * buttons, then updateData sets SureDialog's title and prompt and passes it this helper with the
 * yes and no handlers. Yes calls fightMode.find only when the player's queue has at least one
 * fighting pet, and otherwise shows a message. Both answers close the dialog.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.dialog.SureDialog;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.helper.IDialogNoYes;

public class SureHelper extends Helper {
    private static SureHelper instance;
    /**
     * Must be set before the dialog is answered, since onYesClick reads it.
     */
    public FightMode fightMode;
    public IDialogNoYes iDialogNoYes1 = new IDialogNoYes() {
        @Override
        public void onYesClick() {
            if (fightMode.myQueue.fightPetList.size() > 0) {
                fightMode.find();
            } else {
                fightMode.showMsg("至少需要1名宠物出战");
            }
            SureDialog.getInstance().dismiss();
        }

        @Override
        public void onNoClick() {
            SureDialog.getInstance().dismiss();
        }
    };

    public static SureHelper getInstance() {
        if (instance == null) {
            instance = new SureHelper();
        }
        return instance;
    }

    private SureHelper() {
    }

    @Override
    public void updateData() {
        SureDialog.getInstance().dialogText.titleStr = "探索";
        SureDialog.getInstance().dialogText.sureStr = "是否探索？";
        dialogNoYes = iDialogNoYes1;
        showFlag = true;
        SureDialog.getInstance().init(SureHelper.this);
    }

    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();
        updateData();
    }

    @Override
    public void clear() {

    }
}
