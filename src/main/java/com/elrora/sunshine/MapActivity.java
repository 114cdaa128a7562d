/*
 * Shows a list of the current mode's events and passes taps on them to the mode. onCreate
 * publishes itself through static fields and picks the mode from ActivityData.modeType. It then
 * builds the views, the click handling and the title before calling the mode's onLunch. MyAdapter
 * reads mode.eventList on every bind and gives each event an updateItem callback that rewrites
 * that event's row text on the UI thread, while a Msg_UpdateMain message to handler redraws the
 * whole list. Back navigation is refused unless mode.gameState is start, but the mode itself can
 * close the screen through iBack.
 */
package com.elrora.sunshine;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.fightmode.FightMode;

public class MapActivity extends AppCompatActivity implements Runnable {

    /**
     * Static reference assigned in onCreate so other classes can reach the running screen.
     */
    public static MapActivity instance;
    public BaseMode mode;
    private ListView listView;
    private TextView t_flush;
    public static final int activityFlag = 2;


    private MyAdapter myAdapter;
    /**
     * A message whose what is Msg_UpdateMain makes the adapter re-read mode.eventList.
     * runOnUiThread keeps the refresh on the UI thread, other what values are ignored, and
     * exceptions are printed rather than thrown.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case Msg_UpdateMain:
                        runOnUiThread(() -> myAdapter.notifyDataSetChanged());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public static final int Msg_UpdateMain = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This activity is published through instance and the ActivityData fields before
        // super.onCreate, so code reading them during creation sees this screen; activityCount
        // goes up by one on each creation.
        instance = MapActivity.this;
        ActivityData.setDialogNull();
        ActivityData.activityFlag = activityFlag;
        ActivityData.context = this;
        ActivityData.activityCount += 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Calls the superclass back handling directly and skips the gameState check in
        // onBackPressed, so the mode can leave the screen even while a task is running.
        iBack = () -> MapActivity.super.onBackPressed();
        // Only the fight mode type assigns mode. initView, the refresh label and onLunch all read
        // it, so it has to be set before they run.
        switch (ActivityData.modeType) {

            case fight:
                mode = FightMode.getInstance();
                mode.iBack = iBack;
                break;
            default:
                break;
        }

        initView();
        initEvent();

        initTitle();
        // onLunch runs after the adapter is attached to the list and the title is set, so the list
        // is ready when the mode starts.
        mode.onLunch();
        new Thread(this::run).start();
    }

    private void initEvent() {
        // Each tap on the refresh text calls mode.start; the text's label comes from
        // mode.type.flushBtnName in initView.
        t_flush.setOnClickListener(v -> {
            mode.start();
        });
    }

    private void initView() {
        listView = findViewById(R.id.map_listView);
        t_flush = findViewById(R.id.map_flush);
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        t_flush.setText(mode.type.flushBtnName);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        new Thread(this::checkTime).start();
    }

    private void checkTime() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        ActivityData.setDialogNull();
        super.onDestroy();
        // The mode is told through onBack only after the activity's own teardown has run.
        mode.onBack();
    }


    private BaseMode.IBack iBack;

    @Override
    public void onBackPressed() {
        // Any state other than start means a task is under way, so the back press is swallowed and
        // a message is shown instead.
        if (mode.gameState != BaseMode.GameState.start) {
            MsgController.show("请等待任务结束");

            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow gets the same gate as the back key but closes with finish;
        // returning true marks the item as handled in both branches.
        if (item.getItemId() == android.R.id.home) {
            if (mode.gameState != BaseMode.GameState.start) {
                MsgController.show("请等待任务结束");
                return true;
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initTitle() {
        // getSupportActionBar returns null when the theme has no action bar, and then the custom
        // title setup is skipped.
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(R.layout.title_layout);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowCustomEnabled(true);
            View customView = mActionBar.getCustomView();
            TextView titleTV = customView.findViewById(R.id.display_title);
            titleTV.setText("我的精灵3光与影");
        }
    }

    @Override
    public void run() {
    }

    /**
     * Row count and items come straight from mode.eventList, so the list follows that list's size
     * each time it is laid out or notifyDataSetChanged runs.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mode.eventList.size();
        }

        @Override
        public Object getItem(int position) {
            return mode.eventList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Rows are inflated with MainActivity.instance as the context. A newly created row
                // starts with view2 scaled to zero width, and its holder is stored as the tag so
                // it can be reused.
                convertView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.item_map, null);
                viewHolder = new ViewHolder();
                viewHolder.view2 = convertView.findViewById(R.id.view2);

                viewHolder.view2.setScaleX(0);
                viewHolder.tv = convertView.findViewById(R.id.tv);
                viewHolder.tv2 = convertView.findViewById(R.id.tv2);
                viewHolder.tv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                viewHolder.tv2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                if(Build.VERSION.SDK_INT>=23) {
                    viewHolder.tv.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                    viewHolder.tv2.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BtnEvent btnEvent = mode.eventList.get(position);
            ViewHolder finalViewHolder = viewHolder;
            // Each bind replaces the event's updateItem, so the callback always targets the holder
            // that most recently showed that event.
            btnEvent.updateItem = () -> {
                runOnUiThread(() -> {
                    try {
                        // Rows get recycled. Text is written only if the holder still shows
                        // this position, so a reused row keeps its new event's text.
                        if (finalViewHolder.position == position) {
                            finalViewHolder.tv.setText(btnEvent.builder1);
                            finalViewHolder.tv2.setText(btnEvent.builder2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            };
            viewHolder.tv.setText(btnEvent.builder1);
            viewHolder.tv2.setText(btnEvent.builder2);
            // Setting the position on every bind is what lets an older event's callback, which
            // still holds this holder, detect the reuse. Example: a holder bound for row 3 and
            // then rebound to row 9 now holds 9, so row 3's updateItem compares 3 with 9 and
            // writes nothing.
            viewHolder.position = position;
            // The listener is replaced on every bind and does something only when the event has a
            // click action.
            convertView.setOnClickListener(v -> {
                if (btnEvent.click != null) {
                    btnEvent.click.onClick();
                }
            });
            return convertView;
        }
    }


    /**
     * Caches the row's views together with the position the row currently shows.
     */
    class ViewHolder {
        TextView tv;
        TextView tv2;
        View view2;
        int position;
    }
}
