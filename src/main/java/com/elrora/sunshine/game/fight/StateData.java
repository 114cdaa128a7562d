/*
 * Keeps a fighter's active states: a list of timed items keyed by id, plus counters and flags for
 * special states. addState merges items by id, updateState ticks the timers down once per call,
 * and clear resets the whole set.
 */
package com.elrora.sunshine.game.fight;

import java.util.ArrayList;
import java.util.List;

/*
状态数据
 */
public class StateData {
    public List<StateItem> stateDataList = new ArrayList<>();
    public int sleep;//是否处于睡眠状态
    public int sunShine;//是否处于阳光状态
    public boolean sunShineEnhance;//处于阳光强化状态
    public boolean noSeeEnhance;//处于无视强化状态
    public boolean sunShineAtkSpeed;//是否处在阳光的攻击速度状态
    public int noUse;//失效状态
    public int noSee;//无视状态
    public int back;//反弹状态
    public int holy;//神圣状态
    public int dark;//黑暗状态

    public enum StateType {
        speedUp, speedDown, enhance, baoShang, defEffect, bao, miss
    }


    public void clear() {
        stateDataList.clear();
        sleep = 0;
        sunShine = 0;
        sunShineEnhance = false;
        noSeeEnhance = false;
        sunShineAtkSpeed = false;
        noUse = 0;
        noSee = 0;
        back = 0;
        holy = 0;
        dark = 0;
    }

    /**
     * 添加状态信息
     *
     * @param id    状态ID
     * @param type  状态类型
     * @param value 状态数值
     * @param time  状态时间
     */
    public StateItem addState(String id, StateType type, int value, int time) {
        // id must be non-null. A repeated id only extends time and keeps the first call's type and
        // value, so time 2 plus 3 gives 5.
        for (StateItem _stateItem : stateDataList) {
            if (id.equals(_stateItem.id)) {
                //已经有这个技能状态了，所以要更新这个状态技能信息
                _stateItem.time += time;
                return _stateItem;
            }
        }
        //没有这个技能状态的信息
        StateItem stateItem = new StateItem();
        stateItem.id = id;
        stateItem.type = type;
        stateItem.value = value;
        stateItem.time = time;
        stateDataList.add(stateItem);
        return stateItem;
    }

    /**
     * 更新状态信息
     */
    public void updateState() {
        //更新技能状态的存续时间
        for (StateItem _stateItem : stateDataList) {
            // Items that reach 0 stay in the list; nothing here removes them.
            if (_stateItem.time > 0) {
                //-1表示一直持续
                --_stateItem.time;
                if (_stateItem.time < 0) {
                    _stateItem.time = 0;
                }
            }
        }
        // Only sleep and noSee count down here; sunShine, noUse, back, holy and dark keep their
        // values until clear.
        if (sleep > 0) {
            --sleep;
        }
        if (noSee > 0) {
            --noSee;
        }
    }

    public class StateItem {
        public String id;
        public StateType type;
        public int value;
        public int time;
    }
}
