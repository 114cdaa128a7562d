/*
 * Base for the dialogs that share title, content and confirm views, a DialogText, a Helper and an
 * optional close callback. show calls the subclass's updateDialogText right after the window
 * appears, and subclasses take their Helper through init. The static methods append styled lines
 * to a SpannableStringBuilder for dialog content.
 */
package com.elrora.sunshine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;

public abstract class MDialog extends Dialog {
    public TextView title_tv;
    public TextView content_tv;
    public TextView sure_tv;
    public DialogText dialogText = new DialogText();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog. The subclasses use it to apply text and list changes there.
     */
    protected Handler handler = new Handler();
    public Helper helper;
    public DialogClose dialogClose;
    public int activityFlag;

    public interface DialogClose {
        void close ( );
    }

    public MDialog (Context context, int activityFlag ) {
        super(context);
        this.activityFlag = activityFlag;
    }

    //更新文字用法可以不一样
    public abstract void updateDialogText ( );

    public abstract void init (Helper _helper );

    public static void addRectRound (SpannableStringBuilder ssb, String text, int color ) {
        // Null or empty text is skipped and the builder stays unchanged.
        if(text!=null&&text.length()>0){
            TextUtils.addRectFTag(ssb, text, color);
        }
    }

    public static void addTitle (SpannableStringBuilder ssb, String text ) {
        addTitle(ssb, text, MColor.black.ColorInt);
    }

    public static void addTitle (SpannableStringBuilder ssb, String text, int textColorInt ) {
        ssb.append(text);
        // The spans cover the last text.length() characters, which is the text just appended. For
        // example, appending "Hi" to "ab" styles positions 2 to 4, and the blank lines appended
        // afterwards stay unstyled.
        ssb.setSpan(new AbsoluteSizeSpan(45), ssb.length() - text.length(), (ssb.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(textColorInt), ssb.length() - text.length(), (ssb.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), ssb.length() - text.length(), (ssb.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("\n\n");
    }

    public static void addValue (SpannableStringBuilder ssb, String text ) {
        ssb.append(text);
        ssb.setSpan(new AbsoluteSizeSpan(45), ssb.length() - text.length(), (ssb.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(MColor.black.ColorInt), ssb.length() - text.length(), (ssb.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("\n\n");
    }

    public static void addDes (SpannableStringBuilder ssb, String text ) {
        ssb.append(text);
    }

    @Override
    public void show ( ) {
        super.show();
        updateDialogText();
    }

    @Override
    public void dismiss ( ) {
        super.dismiss();
        // The callback is cleared after it runs, so it fires once per registration even if dismiss
        // is called again.
        if (dialogClose != null) {
            dialogClose.close();
            dialogClose = null;
        }
    }
}
