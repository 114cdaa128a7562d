/*
 * Abstract model of one button. It has two rich-text labels, a click callback, an optional update
 * hook, a state and a progress value. Subclasses fill these in through init.
 */
package com.elrora.sunshine.mode;

import android.text.SpannableStringBuilder;

import com.elrora.sunshine.MapActivity;

public abstract class BtnEvent {
    public enum EventType{
        fight(150),selectPet(0),selectPetCard(0),callPet(0),storeItem(0),normal(0);

        public int pos;
        EventType(int _pos){
            pos = _pos;
        }
    }

    public enum BtnState{
        start,finish,runIng
    }

    public interface BtnClick{
        void onClick();
    }

    public interface UpdateItem{
        void onUpdate();
    }

    public EventType type;

    public BtnState btnState = BtnState.start;

    /**
     * Posts an empty Msg_UpdateMain message to MapActivity's handler, so it can be called from
     * worker threads. MapActivity.instance must already be set.
     */
    public static void updateUI(){
        MapActivity.instance.handler.sendEmptyMessage(MapActivity.Msg_UpdateMain);
    }

    public SpannableStringBuilder builder1 = new SpannableStringBuilder();
    public SpannableStringBuilder builder2 = new SpannableStringBuilder();

    public BtnClick click;

    public UpdateItem updateItem;

    public float pro = 0;//点击进度

    protected abstract void init();
}
