/*
 * Yes and no button callbacks; handlers close the dialog themselves.
 */
package com.elrora.sunshine.game.helper;

public interface IDialogNoYes {
    void onYesClick();
    void onNoClick();
}
