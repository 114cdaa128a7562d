/*
 * Groups the pets of one side in a fight and tracks that side's targets and totals. init must run
 * before a fight. It resets each pet's life, half-life mark and energy, computes the average
 * speed, and registers every other queue as a target in both targetQueueList and queueHitCode.
 * During the fight, selectTargetQueue picks a random opposing queue and selectOneToFight picks a
 * living pet weighted by hurtPos. calData then sums the pets' hit codes, and compareTo orders
 * queues by one of those sums, chosen through the static flag.
 */
package com.elrora.sunshine.game.fight;

import com.elrora.sunshine.game.utils.MColor;

import java.util.ArrayList;
import java.util.List;

public class Queue implements Comparable{
    public QueueFlag queueFlag;
    /**
     * Shared by every Queue and read by compareTo: 1 sorts on all_hurt, 2 on all_huiBlood, 3 on
     * all_beHurt, and any other value leaves all queues equal, so it must be set before sorting.
     */
    public static int flag = 0;
    public boolean deadFlag;
    public int averageSpeed = 0;
    public List<FightPet> fightPetList;
    public List<Queue> targetQueueList;
    public QueueHitCode queueHitCode;

    public enum QueueFlag {
        /**
         * Each flag pairs an id from 1 to 9 with a display symbol and colour; only q1 uses orange,
         * the rest use blue.
         */
        q1(1, "★", MColor.orange),
        q2(2, "①", MColor.blue),
        q3(3, "②", MColor.blue),
        q4(4, "③", MColor.blue),
        q5(5, "④", MColor.blue),
        q6(6, "⑤", MColor.blue),
        q7(7, "⑥", MColor.blue),
        q8(8, "⑦", MColor.blue),
        q9(9, "⑧", MColor.blue);
        public int id;
        public String name;
        public MColor color;

        QueueFlag(int id, String name, MColor color) {
            this.id = id;
            this.name = name;
            this.color = color;
        }
    }

    public Queue(List<FightPet> fightPetList, QueueFlag queueFlag) {
        this.queueFlag = queueFlag;
        this.fightPetList = fightPetList;
        queueHitCode = new QueueHitCode();
        targetQueueList = new ArrayList<>();
    }

    public Queue selectTargetQueue() {
        if (targetQueueList.size() == 0) {
            return null;
        } else if (targetQueueList.size() == 1) {
            return targetQueueList.get(0);
        } else {
            // Math.random() is below 1, so the index stays within 0..size-1; an empty list returns
            // null instead.
            return targetQueueList.get((int) (Math.random() * targetQueueList.size()));
        }
    }

    public void init(List<Queue> queueList) {
        int sumSpeed = 0;
        deadFlag = false;
        for (FightPet fightPet : fightPetList) {
            fightPet.updateData(fightPet.pet);
            sumSpeed += fightPet.pet.highAttr.speed;
            fightPet.FightOfLife = fightPet.pet.attr.life;
            fightPet.lifeOfHalf = (int) (fightPet.pet.attr.life * 0.5);
            fightPet.FightOfEnergy = 0;
        }
        // Integer division, so the pet list must be non-empty or this throws ArithmeticException.
        averageSpeed = sumSpeed / fightPetList.size();
        targetQueueList.clear();
        for (Queue _queue : queueList) {
            if (_queue == this) {
                continue;
            }
            targetQueueList.add(_queue);
            queueHitCode.addQueue(_queue);
        }
    }

    /**
     * 按照命中位置权重选择要出手的角色
     */
    public FightPet selectOneToFight() {
        int sum_hit_pos = 0;
        for (FightPet obj : fightPetList) {
            if (obj.FightOfLife > 0) {
                sum_hit_pos += obj.pet.flagData.hurtPos;
            }
        }
        // Weighted pick over living pets: with hurtPos 2 and 3, r is 0..4, where 0 and 1 return
        // the first pet and 2 to 4 the second. Dead pets are skipped in both loops so the running
        // sum lines up. With no living pet, or all weights zero, r is 0, nothing matches and null
        // is returned.
        int r = (int) (Math.random() * sum_hit_pos);
        int temp = 0;
        for (FightPet obj : fightPetList) {
            if (obj.FightOfLife <= 0) {
                continue;
            }
            temp += obj.pet.flagData.hurtPos;
            if (r < temp) {
                return obj;
            }
        }
        return null;
    }

    /**
     * 获得队列存活的数量
     */
    public int getAliveCount() {
        int count = 0;
        for (FightPet obj : fightPetList) {
            if (obj.FightOfLife <= 0) {
                continue;
            }
            ++count;
        }
        return count;
    }

    /**
     * 添加所有队列成员信息
     */
    public void addQueueMemberMsg(MText msg) {
        for (FightPet fightPet : fightPetList) {
            fightPet.addFightMsg(msg);
        }
    }

    /**
     * 计算队员的状态来更新队列的状态
     */
    public void calData() {
        // clear also empties the per-opponent slots that init registered, not just the totals.
        queueHitCode.clear();
        for(FightPet fightPet:fightPetList) {
            queueHitCode.all_hurt += fightPet.hitCode.hurt;
            queueHitCode.all_beHurt += fightPet.hitCode.beHurt;
            queueHitCode.all_huiBlood += fightPet.hitCode.huiBlood;
        }
        // Runs only after the totals over all pets are complete.
        for(FightPet fightPet:fightPetList) {
            fightPet.addHitCodeMsg();
        }
    }
    @Override
    public int compareTo(Object o) {
        Queue _queue = (Queue) o;
        switch (flag) {
            case 1:
                // Other minus this sorts in descending order: all_hurt 100 against 300 gives 200,
                // so this queue comes after the other.
                return _queue.queueHitCode.all_hurt - queueHitCode.all_hurt;
            case 2:
                return _queue.queueHitCode.all_huiBlood - queueHitCode.all_huiBlood;
            case 3:
                return _queue.queueHitCode.all_beHurt - queueHitCode.all_beHurt;
        }
        return 0;
    }

}
