/*
 * Single-instance, screen-wide dialog that lists fight messages under a title, with a close
 * control. getInstance returns the instance tied to the current activity flag. show(str, texts)
 * displays it, and setText then sets the title and swaps the list the adapter reads. The inner
 * adapter reads the mTexts field on every call, so replacing the reference and notifying is enough
 * to redraw the rows.
 */
package com.elrora.sunshine.dialog;

import android.app.Dialog;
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
import com.elrora.sunshine.game.fight.MText;

import java.util.ArrayList;
import java.util.List;

public class FightMsgDialog extends Dialog {
    private static FightMsgDialog instance;
    public TextView title_tv;
    public ListView listView;
    /**
     * Compared with ActivityData.activityFlag in getInstance to decide whether the instance still
     * belongs to the current activity.
     */
    private int activityFlag = 0;
    public List<MText> mTexts = new ArrayList<>();
    public TextAdapter textAdapter;

    private FightMsgDialog ( Context context, int activityFlag ) {
        super(context);
        this.activityFlag = activityFlag;
        setContentView(R.layout.dialog_fight);
        initView();
        updateWithAndHeight();
    }


    public static void setNull ( ) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }


    public static FightMsgDialog getInstance ( ) {
        if (instance == null || ActivityData.activityFlag != instance.activityFlag) {
            instance = new FightMsgDialog(ActivityData.context, ActivityData.activityFlag);
        }
        return instance;
    }


    public void show (String str, List<MText> texts ) {
        super.show();
        setText(str, texts);
    }

    public void setText (String str, List<MText> texts ) {
        title_tv.setText(str);
        // The list is taken by reference, not copied, so later changes to the caller's list show
        // up when rows are next bound.
        mTexts = texts;
        textAdapter.notifyDataSetChanged();
    }

    private void initView ( ) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fight, null);// 得到加载view
        setContentView(view);
        title_tv = findViewById(R.id.dialog_title);
        listView = findViewById(R.id.dialog_listView);
        findViewById(R.id.dialog_close).setOnClickListener(view1 -> dismiss());
        textAdapter = new TextAdapter();
        listView.setAdapter(textAdapter);
    }

    /**
     * 设置对话框宽度和手机屏幕一样宽
     */
    private void updateWithAndHeight ( ) {
        Window window = this.getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        // Display.getWidth gives the width in pixels, so on a 1080-pixel-wide screen the dialog is
        // 1080 pixels wide.
        wl.width = d.getWidth(); // 设置对话框的宽度为屏幕宽度
        window.setAttributes(wl);
    }


    /**
     * Caches a row's two text views in the row's tag so recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView title_tv, content_tv;
    }

    class TextAdapter extends BaseAdapter {

        @Override
        public int getCount ( ) {
            return mTexts.size();
        }

        @Override
        public Object getItem (int i ) {
            return mTexts.get(i);
        }

        @Override
        public long getItemId (int i ) {
            return i;
        }

        @Override
        public View getView (int i, View view, ViewGroup viewGroup ) {
            FightMsgDialog.ViewHolder viewHolder;
            // A null view means no recycled row is available, so a new row is inflated and its
            // holder attached; otherwise the holder is read back from the tag.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_text, null);
                viewHolder = new FightMsgDialog.ViewHolder();
                viewHolder.title_tv = view.findViewById(R.id.title_tv);
                viewHolder.content_tv = view.findViewById(R.id.content_tv);
                view.setTag(viewHolder);
            } else {
                viewHolder = (FightMsgDialog.ViewHolder) view.getTag();
            }
            final MText mText = mTexts.get(i);
            // Alignment is set in both branches because a recycled row may still carry the
            // previous item's alignment.
            if (mText.isCenter) {
                viewHolder.title_tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                viewHolder.title_tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }
            viewHolder.title_tv.setText(mText.title_builder);
            viewHolder.content_tv.setText(mText.content_builder);
            // The content line is removed from layout when it is empty, so title-only items take a
            // single line. It is made visible again for rows that have content, since rows are
            // recycled.
            if (mText.content_builder.length() > 0) {
                viewHolder.content_tv.setVisibility(View.VISIBLE);
            } else viewHolder.content_tv.setVisibility(View.GONE);
            return view;
        }
    }
}
