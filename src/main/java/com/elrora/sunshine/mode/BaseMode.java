/*
 * Abstract base for a mode. It carries a type, a game state that begins at start, a list of button
 * events and a back callback, and subclasses supply the lifecycle methods.
 */
package com.elrora.sunshine.mode;

import java.util.List;

public abstract  class BaseMode {

    public interface IBack{
        void back();
    }

    public enum ModeType{
        /**
         * Each mode type stores the label used for its refresh button.
         */
        fight("探索"), store("刷新");

        public String flushBtnName;

        ModeType(String _name){
            flushBtnName = _name;
        }
    }

    public ModeType type;



    public enum GameState{
        start,finish,runIng
    }
    public GameState gameState = GameState.start;

    public List<BtnEvent> eventList;

    public IBack iBack;

    public abstract void start();

    public abstract void showMsg(String msg);

    protected abstract void init();

    public abstract void onLunch();

    public abstract void onBack();
}
