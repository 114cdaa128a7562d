/*
 * Title, confirm and hint strings for a dialog, each starting empty rather than null.
 */
package com.elrora.sunshine.dialog;

public class DialogText {
    public String titleStr;
    public String sureStr;
    public String hintStr;

    public DialogText ( ) {
        titleStr = "";
        sureStr = "";
        hintStr = "";
    }
}
