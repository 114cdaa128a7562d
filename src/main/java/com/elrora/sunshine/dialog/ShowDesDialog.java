/*
 * Single-instance dialog that shows styled content from a Helper above up to eight buttons in a
 * fixed layout. It is sized to three quarters of the screen width and six tenths of its height.
 * init takes the helper, fills the content and buttons either at once or after the helper's data
 * task runs on a background thread, and shows the dialog when showFlag is set. show also refreshes
 * the buttons, so a helper must be set before it is called.
 */
package com.elrora.sunshine.dialog;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.sunshine.R;
import com.elrora.sunshine.game.helper.BtnData;
import com.elrora.sunshine.game.helper.Helper;

public class ShowDesDialog extends MDialog {
    private static ShowDesDialog instance;
    private LinearLayout linearLayout;

    private ShowDesDialog ( Context context, int act ) {
        super(context, act);
        initView();
    }

    public static void setNull ( ) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    @Override
    public void show ( ) {
        super.show();
        updateBtn();
    }


    public static ShowDesDialog getInstance ( ) {
        if (instance == null || ActivityData.activityFlag != instance.activityFlag) {
            instance = new ShowDesDialog(ActivityData.context, ActivityData.activityFlag);
        }
        return instance;
    }

    private void initView ( ) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_showdes, null);// 得到加载view
        setContentView(view);
        content_tv = view.findViewById(R.id.dialog_tv);
        linearLayout = view.findViewById(R.id.dialog_layout);
        updateWithAndHeight();
    }

    private void updateWithAndHeight ( ) {
        Window window = this.getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        wl.width = (int) (d.getWidth() * 0.75); // 设置对话框的宽度为屏幕宽度的四分之三
        // For a 1080 × 1920 screen this gives 810 × 1152 pixels.
        wl.height = (int) (d.getHeight() * 0.6); //高度,必须设置，不然会包裹着内容
        window.setAttributes(wl);
    }

    @Override
    public void updateDialogText ( ) {
        handler.post(( ) -> {
            // The check covers a refresh that runs after dismiss has cleared the helper, and
            // helpers that carry no content.
            if (helper != null && helper.content_builder != null) {
                content_tv.setText(helper.content_builder);
            }
        });
    }

    public void updateBtn ( ) {
        // len stays 0 when the helper has no list, which hides every button.
        int len = 0;
        if (helper.btnDataList != null) {
            len = helper.btnDataList.size();
        }
        int i;
        // The layout must have at least eight children, each holding a btn_simple view. With three
        // buttons, slots 0 to 2 are shown and 3 to 7 hidden, and list entries past the eighth are
        // not shown.
        for (i = 0; i < 8; i++) {
            View v = linearLayout.getChildAt(i);
            final TextView textView = v.findViewById(R.id.btn_simple);
            if (i >= len) {
                textView.setVisibility(View.GONE);
                continue;
            } else textView.setVisibility(View.VISIBLE);
            final BtnData _btnData = helper.btnDataList.get(i);
            textView.setText(_btnData.name);
            textView.setOnClickListener(view -> {
                // Entries without a callback still show but do nothing when clicked.
                if (_btnData.callBack != null) {
                    _btnData.callBack.onClick();
                }
            });
        }
    }

    @Override
    public void dismiss ( ) {
        super.dismiss();
        helper = null;
    }

    @Override
    public void init (Helper _helper ) {
        helper = _helper;
        if (_helper.dialogDataThread != null) {
            new Thread(( ) -> {
                _helper.dialogDataThread.run();
                handler.post(( ) -> {
                    // Dropped when the dialog was dismissed or given another helper meanwhile.
                    if (helper != _helper) {
                        return;
                    }
                    // Content is set here directly as well as in updateDialogText, so it is in
                    // place before the window is shown.
                    content_tv.setText(_helper.content_builder);
                    updateBtn();
                    updateWithAndHeight();
                    if (_helper.showFlag) {
                        _helper.showFlag = false;
                        show();
                    }
                });
                _helper.dialogDataThread = null;
            }).start();
        } else {
            content_tv.setText(_helper.content_builder);
            updateBtn();
            updateWithAndHeight();
            if (_helper.showFlag) {
                _helper.showFlag = false;
                show();
            }
        }
    }
}
