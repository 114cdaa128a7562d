/*
 * Single-instance dialog that shows a title over a list of buttons, each running its BtnData
 * callback when clicked. Callers fetch it with getInstance, set dialogText and call init with a
 * Helper. init takes the helper's button list either at once or after the helper's data task
 * finishes on a background thread, then refreshes the list and shows the dialog when showFlag is
 * set. dismiss empties the button list and drops the helper.
 */
package com.elrora.sunshine.dialog;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrora.sunshine.R;
import com.elrora.sunshine.game.helper.BtnData;
import com.elrora.sunshine.game.helper.Helper;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends MDialog {

    private static SelectDialog instance;
    private ListView listView;
    /**
     * After init this is the helper's own list, not a copy. The placeholder added for an empty
     * list and the clear in dismiss therefore both act on the helper's list too.
     */
    private List<BtnData> btnDataList = new ArrayList<>();
    private BtnAdapter btnAdapter;


    private SelectDialog ( Context context, int act ) {
        super(context, act);
        initView();
    }


    public static void setNull ( ) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }


    public static SelectDialog getInstance ( ) {
        if (instance == null || ActivityData.activityFlag != instance.activityFlag) {
            instance = new SelectDialog(ActivityData.context, ActivityData.activityFlag);
        }
        return instance;
    }

    @Override
    public void updateDialogText ( ) {
        //保证总是使用同一组对象，直接对其进行操作
        handler.post(( ) -> {
            title_tv.setText(dialogText.titleStr);
        });
    }


    public void updateBtn ( ) {
        // Posting lets callers on other threads request the refresh, while the adapter itself is
        // notified on the handler's thread.
        handler.post(btnAdapter::notifyDataSetChanged);
    }

    @Override
    public void dismiss ( ) {
        super.dismiss();
        btnDataList.clear();
        helper = null;
    }


    @Override
    public void init (Helper _helper ) {
        helper = _helper;
        // With a data task set, the task runs on a new thread and the list is read only after it
        // finishes. The list swap, adapter refresh and show are posted back to the handler thread.
        if (_helper.dialogDataThread != null) {
            new Thread(( ) -> {
                _helper.dialogDataThread.run();
                handler.post(( ) -> {
                    // Dropped when the dialog was dismissed or given another helper meanwhile.
                    if (helper != _helper) {
                        return;
                    }
                    btnDataList = _helper.btnDataList;
                    // An empty list gets one placeholder button whose click does nothing, so the
                    // list shows one row instead of none.
                    if (btnDataList.size() == 0) {
                        btnDataList.add(new BtnData("[空]", ( ) -> {
                        }));
                    }
                    btnAdapter.notifyDataSetChanged();
                    // showFlag is consumed here, so a later init with the same helper refreshes
                    // the list without showing the dialog again unless the flag is set again.
                    if (_helper.showFlag) {
                        _helper.showFlag = false;
                        show();
                    }
                });
                // Runs on the background thread after the post is queued. Once it has run, a later
                // init with the same helper takes the direct branch instead of running the task
                // again.
                _helper.dialogDataThread = null;
            }).start();
        } else {
            // Without a data task the list is already filled, so the same steps run directly on
            // the calling thread.
            btnDataList = _helper.btnDataList;
            if (btnDataList.size() == 0) {
                btnDataList.add(new BtnData("[空]", ( ) -> {
                }));
            }
            btnAdapter.notifyDataSetChanged();
            if (_helper.showFlag) {
                _helper.showFlag = false;
                show();
            }
        }
    }


    private void initView ( ) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select, null);// 得到加载view
        setContentView(view);
        title_tv = view.findViewById(R.id.dialog_title);
        listView = view.findViewById(R.id.dialog_listView);
        btnAdapter = new BtnAdapter();
        listView.setAdapter(btnAdapter);
        btnAdapter.notifyDataSetChanged();
        updateWithAndHeight();
    }

    /**
     * 设置对话框宽度为手机屏幕宽度的四分之三
     */
    private void updateWithAndHeight ( ) {
        Window window = this.getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        // For example, a 1080-pixel-wide screen gives 1080 × 0.75 = 810 pixels; the cast drops any
        // fraction.
        wl.width = (int) (d.getWidth() * 0.75); // 设置对话框的宽度为屏幕宽度的四分之三
        window.setAttributes(wl);
    }

    class ViewHolder {
        TextView button;
    }

    class BtnAdapter extends BaseAdapter {

        @Override
        public int getCount ( ) {
            return btnDataList.size();
        }

        @Override
        public Object getItem (int i ) {
            return btnDataList.get(i);
        }

        @Override
        public long getItemId (int i ) {
            return i;
        }


        @Override
        public View getView (int i, View view, ViewGroup viewGroup ) {
            SelectDialog.ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.btn_simple, null);
                viewHolder = new SelectDialog.ViewHolder();
                viewHolder.button = view.findViewById(R.id.btn_simple);
                view.setTag(viewHolder);
            } else {
                viewHolder = (SelectDialog.ViewHolder) view.getTag();
            }
            final BtnData btnData = btnDataList.get(i);
            viewHolder.button.setText(btnData.name);
            // The listener is set on every bind because rows are recycled and must run the
            // callback of the item now at this position.
            viewHolder.button.setOnClickListener(view1 -> {
                btnData.callBack.onClick();
            });
            return view;
        }
    }
}
