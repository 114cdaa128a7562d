/*
 * Holds one queue's fight totals (damage dealt, damage taken, healing) and a hit counter for each
 * opponent. Opponents occupy slots: the constructor pre-creates five empty ones, and addQueue
 * fills the first empty slot or appends a new one. addBeAtk increments the matching slot and
 * getHitNum reads it, both matching by reference. clear zeroes everything and empties the slots
 * but keeps the list, so later addQueue calls reuse them.
 */
package com.elrora.sunshine.game.fight;

import java.util.ArrayList;
import java.util.List;

public class QueueHitCode{
    public int all_hurt = 0;//全部伤害
    public int all_beHurt = 0;//全部承伤
    public int all_huiBlood = 0;//全部回血
    public int hurt_sort = 0;
    public int beHurt_sort = 0;
    public int huiBlood_sort = 0;
    public List<QueueAndInt> queueAndIntList;

    public QueueHitCode() {
        queueAndIntList = new ArrayList<>();
        queueAndIntList.add(new QueueAndInt());
        queueAndIntList.add(new QueueAndInt());
        queueAndIntList.add(new QueueAndInt());
        queueAndIntList.add(new QueueAndInt());
        queueAndIntList.add(new QueueAndInt());

    }

    /**
     * 添加被攻击者，必须要有这个队列才行
     *
     * @param q 队列
     */
    public void addBeAtk(Queue q) {
        for (QueueAndInt _queueAndInt : queueAndIntList) {
            // A null q never matches, since empty slots are skipped; an unregistered queue leaves
            // every count untouched.
            if (_queueAndInt.queue == null || _queueAndInt.queue != q) {
                continue;
            }
            ++_queueAndInt.value;
            break;
        }
    }

    /**
     * 获得被击中的次数
     *
     * @param q 队列
     */
    public int getHitNum(Queue q) {
        for (QueueAndInt _queueAndInt : queueAndIntList) {
            if (_queueAndInt.queue == null || _queueAndInt.queue != q) {
                continue;
            }
             return _queueAndInt.value;
        }
        return 0;
    }

    /**
     * 添加对手的队列
     *
     * @param q 队列
     */
    public void addQueue(Queue q) {
        // Adding the same queue twice takes two slots, but addBeAtk and getHitNum only ever reach
        // the first.
        for (QueueAndInt _queueAndInt : queueAndIntList) {
            if (_queueAndInt.queue == null) {
                _queueAndInt.queue = q;
                return;
            }
        }
        QueueAndInt queueAndInt = new QueueAndInt();
        queueAndInt.queue = q;
        queueAndInt.value = 0;
        queueAndIntList.add(queueAndInt);
    }

    /**
     * 清空数据
     */
    public void clear() {
        all_hurt = 0;
        all_beHurt = 0;
        all_huiBlood = 0;
        hurt_sort = 0;
        beHurt_sort = 0;
        huiBlood_sort = 0;
        for (QueueAndInt _q : queueAndIntList) {
            _q.queue = null;
            _q.value = 0;
        }
    }

    class QueueAndInt {
        Queue queue = null;
        int value = 0;
    }
}
