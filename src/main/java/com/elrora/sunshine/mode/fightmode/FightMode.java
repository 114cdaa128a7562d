/*
 * Runs the single fight screen. It holds the player's team of five slots, up to eight enemy queues
 * generated from the current world and map, and title, fight and retry buttons. find() fills the
 * first queueNum enemy queues with fightNum pets each, reusing pooled enemy slot events.
 * updateUI() then rebuilds eventList from that state. Changing the map, the world or a retry
 * clears the hit codes on the player's pets. The team is kept in User.outString as comma-separated
 * pet uuids and saved through UserDB whenever a slot changes.
 */
package com.elrora.sunshine.mode.fightmode;

import com.elrora.sunshine.MapActivity;
import com.elrora.sunshine.dialog.MsgController;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.fight.Fight;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.pet.PetList;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.mode.BaseMode;
import com.elrora.sunshine.mode.BtnEvent;
import com.elrora.sunshine.mode.word.BaseWord;
import com.elrora.sunshine.sql.UserDB;

import java.util.ArrayList;
import java.util.List;

public class FightMode extends BaseMode {

    /**
     * Creates the mode on first use. Later calls return the same object.
     */
    public static FightMode getInstance() {
        if (instance == null) {
            instance = new FightMode();
        }
        return instance;
    }

    private static FightMode instance;

    /**
     * find() recomputes this as ceil(findCount / 3) capped at 10, so 99 only holds until the first
     * search.
     */
    public int catchTryNum = 99;

    public Fight fight;//战斗类
    public Queue myQueue;//队伍
    public MapEnum mapEnum;//地图
    private TitleEvent titleEvent;
    public FightEvent fightEvent;
    private RetryEvent retryEvent;
    public List<Queue> queueList;//队伍列表
    /**
     * Enemy slot events taken off the screen are parked here, and getTargetEvent() reuses them
     * instead of building new Pet objects.
     */
    private List<SelectFightPetEvent> targetEventPool;
    /**
     * These are fixed enemy queues flagged q2 to q9. find() puts the first queueNum of them into
     * queueList.
     */
    private Queue targetQueue1, targetQueue2, targetQueue3, targetQueue4, targetQueue5, targetQueue6, targetQueue7, targetQueue8;
    public List<SelectFightPetEvent> selectFightPetEventList;
    public List<SelectFightPetEvent> targetPetEventList;//敌方队伍
    public BaseWord word;
    public int layerIndex;
    /**
     * find() sets this to fightNum * queueNum. While it is above zero, updateUI() hides the enemy
     * slots and start() refuses to begin.
     */
    public int findCount;//查找的次数
    public int queueNum = 1;//敌方队伍数量
    public int fightNum = 3;//出战数量

    private FightMode() {
        // instance is set before init() runs, so a getInstance() call made while init() builds the
        // events returns this object rather than making a second one.
        instance = this;
        type = ModeType.fight;
        init();
    }

    /**
     * Switching map keeps the player's team but wipes its hit codes and removes the current
     * enemies. Nothing new appears until the next find().
     */
    public void selectMap(MapEnum _mapEnum, int index) {
        mapEnum = _mapEnum;
        layerIndex = index;
        titleEvent.update();
        for (SelectFightPetEvent _event : selectFightPetEventList) {
            if (_event.fightPet != null) {
                _event.fightPet.hitCode.clear();
                _event.updateFightPetName();
                if (_event.fightPet.iUpdate != null) {
                    _event.fightPet.iUpdate.onUpdateHitCode();
                }
            }
        }
        // Enemy events are moved to the pool, not dropped, so the next find() can reuse them.
        for (SelectFightPetEvent _event : targetPetEventList) {
            targetEventPool.add(_event);
        }
        targetPetEventList.clear();
        updateUI();
    }

    /**
     * Works like selectMap(), but also points the fight at the new world and starts at the world's
     * first map and layer 1. The world's mapEnumList must not be empty.
     */
    public void selectWorld(BaseWord _baseWord) {
        word = _baseWord;
        fight.word = _baseWord;
        layerIndex = 1;
        mapEnum = _baseWord.mapEnumList.get(0);
        titleEvent.update();
        for (SelectFightPetEvent _event : selectFightPetEventList) {
            if (_event.fightPet != null) {
                _event.fightPet.hitCode.clear();
                _event.updateFightPetName();
                if (_event.fightPet.iUpdate != null) {
                    _event.fightPet.iUpdate.onUpdateHitCode();
                }
            }
        }
        for (SelectFightPetEvent _event : targetPetEventList) {
            targetEventPool.add(_event);
        }
        targetPetEventList.clear();
        updateUI();
    }

    /**
     * The count is written to User as well and saved, so init() restores it on the next launch. It
     * only takes effect at the next find().
     */
    public void selectFightNum(int num) {
        fightNum = num;
        titleEvent.update();
        User.getInstance().fightNum = num;
        UserDB.getInstance().save();
    }

    /**
     * Stored and saved like selectFightNum(). find() reads it to decide how many enemy queues to
     * fill.
     */
    public void selectQueueNum(int num) {
        queueNum = num;
        titleEvent.update();
        User.getInstance().queueNum = num;
        UserDB.getInstance().save();
    }

    /**
     * Retrying needs at least one pet on the player's side. When tryNum is already 0, nothing
     * happens and no message is shown.
     */
    public void retryLevel() {
        if (myQueue.fightPetList.size() <= 0) {
            showMsg("至少需要1名宠物出战");
            return;
        }
        if (retryEvent.tryNum > 0) {
            retryEvent.tryNum--;
            for (SelectFightPetEvent _event : selectFightPetEventList) {
                if (_event.fightPet != null) {
                    _event.fightPet.hitCode.clear();
                    _event.updateFightPetName();
                    if (_event.fightPet.iUpdate != null) {
                        _event.fightPet.iUpdate.onUpdateHitCode();
                    }
                }
            }
            // Unlike a map change, a retry keeps the same enemies and only clears their hit codes,
            // so the same opponents are fought again.
            for (SelectFightPetEvent _event : targetPetEventList) {
                if (_event.fightPet != null) {
                    _event.fightPet.hitCode.clear();
                    _event.updateFightPetName();
                    if (_event.fightPet.iUpdate != null) {
                        _event.fightPet.iUpdate.onUpdateHitCode();
                    }
                }
            }
            fightEvent.retry();
            updateUI();
        }
    }

    /**
     * The screen order is: title, then the fight button, then the retry button, then the five
     * player slots, then the enemies. The fight button appears once enemies exist or a search is
     * running.
     */
    public void updateUI() {
        eventList.clear();
        eventList.add(titleEvent);
        if (targetPetEventList.size() > 0 || findCount > 0) {
            eventList.add(fightEvent);
            // find() sets fight.success to true, so the retry button stays hidden after a search
            // until the fight is marked as not won and tries remain.
            if (gameState == GameState.start && !fightEvent.fight.success) {
                if (retryEvent.tryNum > 0) {
                    retryEvent.update();
                    eventList.add(retryEvent);
                }
            }
        }
        eventList.addAll(selectFightPetEventList);
        // Enemy slots are only listed once the search count has run down to zero.
        if (findCount <= 0) {
            if (targetPetEventList.size() > 0) {
                for (SelectFightPetEvent _event : targetPetEventList) {
                    eventList.add(_event);
                }
            }
        }
        BtnEvent.updateUI();
    }

    /**
     * The lists and queues are created before the events because FightEvent receives the myQueue
     * and queueList references. initMyQueue() runs last because it needs both myQueue and the slot
     * list.
     */
    @Override
    protected void init() {
        this.fightNum = User.getInstance().fightNum;
        this.queueNum = User.getInstance().queueNum;
        gameState = GameState.start;
        targetEventPool = new ArrayList<>();
        queueList = new ArrayList<>();
        eventList = new ArrayList<>();
        selectFightPetEventList = new ArrayList<>();
        targetPetEventList = new ArrayList<>();
        myQueue = new Queue(new ArrayList<>(), Queue.QueueFlag.q1);
        fight = new Fight();
        // A fresh mode starts in the first world of BaseWord.wordList, on that world's first map,
        // at layer 1.
        word = BaseWord.wordList.get(0);
        mapEnum = word.mapEnumList.get(0);
        layerIndex = 1;
        fight.word = word;
        // FightPet.fight is a static field, so every FightPet shares this one fight.
        FightPet.fight = fight;
        titleEvent = new TitleEvent(this);
        fightEvent = new FightEvent(fight, myQueue, queueList, this);
        retryEvent = new RetryEvent(this);
        targetQueue1 = new Queue(new ArrayList<>(), Queue.QueueFlag.q2);
        targetQueue2 = new Queue(new ArrayList<>(), Queue.QueueFlag.q3);
        targetQueue3 = new Queue(new ArrayList<>(), Queue.QueueFlag.q4);
        targetQueue4 = new Queue(new ArrayList<>(), Queue.QueueFlag.q5);
        targetQueue5 = new Queue(new ArrayList<>(), Queue.QueueFlag.q6);
        targetQueue6 = new Queue(new ArrayList<>(), Queue.QueueFlag.q7);
        targetQueue7 = new Queue(new ArrayList<>(), Queue.QueueFlag.q8);
        targetQueue8 = new Queue(new ArrayList<>(), Queue.QueueFlag.q9);
        initMyQueue();
    }

    /**
     * With an empty pool, a new Pet and FightPet are built from the data. Otherwise the last
     * pooled event is popped and refilled. Either way the pet is attached to the queue and
     * appended to it. For example, after a 3 x 1 search and a map change, the next 3 x 1 search
     * builds no new objects.
     */
    private SelectFightPetEvent getTargetEvent(Queue _queue, PetData _petData, boolean _isLeader) {
        SelectFightPetEvent event;
        if (targetEventPool.size() == 0) {
            Pet monster = new Pet(_petData);
            FightPet fightPet = new FightPet(monster);
            fightPet.myQueue = _queue;
            event = new SelectFightPetEvent(fightPet, true, _isLeader);
        } else {
            event = targetEventPool.remove(targetEventPool.size() - 1);
            event.updateMonster(_petData, _isLeader);
        }
        event.fightPet.myQueue = _queue;
        _queue.fightPetList.add(event.fightPet);
        if (event.fightPet.iUpdate != null) {
            event.fightPet.iUpdate.onUpdateHitCode();
        }
        return event;
    }

    /**
     * Example: fightNum 3 and queueNum 2 give findCount 6 and catchTryNum ceil(6/3.0) = 2. With 5
     * and 8, findCount is 40 and ceil gives 14, which is capped to 10. Each search also gives back
     * all three retries.
     */
    public void find() {
        retryEvent.tryNum = RetryEvent.TryCount;
        fight.success = true;
        findCount = fightNum * queueNum;
        // Dividing by 3.0 avoids integer division: 4 / 3 is 1, but ceil(4 / 3.0) is 2.
        catchTryNum = (int) Math.ceil(findCount / 3.0);
        if (catchTryNum > 10) {
            catchTryNum = 10;
        }
        for (SelectFightPetEvent _event : selectFightPetEventList) {
            if (_event.fightPet != null) {
                _event.fightPet.hitCode.clear();
                _event.updateFightPetName();
                if (_event.fightPet.iUpdate != null) {
                    _event.fightPet.iUpdate.onUpdateHitCode();
                }
            }
        }
        for (SelectFightPetEvent _event : targetPetEventList) {
            targetEventPool.add(_event);
        }
        targetPetEventList.clear();
        // queueList is the same list object FightEvent was given, so it is emptied and refilled in
        // place. The player's queue always comes first.
        queueList.clear();
        queueList.add(myQueue);
        if (queueNum >= 1) {
            queueList.add(targetQueue1);
        }
        if (queueNum >= 2) {
            queueList.add(targetQueue2);
        }
        if (queueNum >= 3) {
            queueList.add(targetQueue3);
        }
        if (queueNum >= 4) {
            queueList.add(targetQueue4);
        }
        if (queueNum >= 5) {
            queueList.add(targetQueue5);
        }
        if (queueNum >= 6) {
            queueList.add(targetQueue6);
        }
        if (queueNum >= 7) {
            queueList.add(targetQueue7);
        }
        if (queueNum >= 8) {
            queueList.add(targetQueue8);
        }
        // All eight queues are cleared, not just the ones in use, so a queue left out by a smaller
        // queueNum holds no pets from an earlier search.
        targetQueue1.fightPetList.clear();
        targetQueue2.fightPetList.clear();
        targetQueue3.fightPetList.clear();
        targetQueue4.fightPetList.clear();
        targetQueue5.fightPetList.clear();
        targetQueue6.fightPetList.clear();
        targetQueue7.fightPetList.clear();
        targetQueue8.fightPetList.clear();

        for (int i = 0; i < queueNum; i++) {
            Pet.num = 0;
            Queue queue;
            switch (i) {
                case 0:
                    queue = targetQueue1;
                    break;
                case 1:
                    queue = targetQueue2;
                    break;
                case 2:
                    queue = targetQueue3;
                    break;
                case 3:
                    queue = targetQueue4;
                    break;
                case 4:
                    queue = targetQueue5;
                    break;
                case 5:
                    queue = targetQueue6;
                    break;
                case 6:
                    queue = targetQueue7;
                    break;
                case 7:
                    queue = targetQueue8;
                    break;
                default:
                    queue = null;
            }
            for (int j = 0; j < fightNum; j++) {
                PetData _petData = null;
                if (word.petData == null) {
                    _petData = mapEnum.getPetData();
                } else {
                    // the world's special pet shows up by chance, otherwise a pet of the map
                    if (Utils.possible(3)) {
                        _petData = word.petData;
                    } else {
                        _petData = mapEnum.getPetData();
                    }
                }
                // The level is written onto the chosen PetData before getTargetEvent() reads it.
                // It uses the map's minLv and maxLv as bounds.
                _petData.lv = Utils.getRandomInt(mapEnum.minLv, mapEnum.maxLv);
                // The first pet of each enemy queue (j == 0) is made its leader.
                SelectFightPetEvent targetEvent = getTargetEvent(queue, _petData, j == 0);
                targetPetEventList.add(targetEvent);
            }
        }
        fightEvent.find();
    }

    /**
     * Restores the saved team by matching each stored uuid against PetList and skipping ids with
     * no match. It then always builds exactly five slots: saved pets first, in order, and empty
     * FightPet(null) slots after them. For example, "a,b" fills slots 0 and 1 and leaves slots 2
     * to 4 empty. Slot 0 is the leader slot.
     */
    private void initMyQueue() {
        if (User.getInstance().outString != null && User.getInstance().outString.length() > 0) {
            String[] array = User.getInstance().outString.split(",");
            for (String id : array) {
                for (Pet pet : PetList.getInstance().mPets) {
                    if (id.equals(pet.uuid)) {
                        pet.isOut = true;
                        myQueue.fightPetList.add(new FightPet(pet));
                        break;
                    }
                }
            }
        }
        for (int i = 0; selectFightPetEventList.size() < 5; i++) {
            SelectFightPetEvent selectFightPetEvent;
            if (i <= myQueue.fightPetList.size() - 1) {
                FightPet _fightPet = myQueue.fightPetList.get(i);
                _fightPet.myQueue = myQueue;
                selectFightPetEvent = new SelectFightPetEvent(_fightPet, false, (i == 0));
            } else {
                selectFightPetEvent = new SelectFightPetEvent(new FightPet(null), false, (i == 0));
            }
            // Any slot change rebuilds myQueue from scratch in slot order, refreshes every slot's
            // display and saves the team.
            selectFightPetEvent.listener = () -> {
                myQueue.fightPetList.clear();
                for (SelectFightPetEvent _selectFightPetEvent : selectFightPetEventList) {
                    if (_selectFightPetEvent.fightPet.pet != null) {
                        _selectFightPetEvent.fightPet.myQueue = myQueue;
                        // The flag is cleared first so that only the pet in the slot marked as
                        // leader keeps it.
                        _selectFightPetEvent.fightPet.isLeader = false;
                        myQueue.fightPetList.add(_selectFightPetEvent.fightPet);
                        if (_selectFightPetEvent.isLeader) {
                            _selectFightPetEvent.fightPet.isLeader = true;
                        }
                    }
                    _selectFightPetEvent.update();
                    if (_selectFightPetEvent.fightPet != null && _selectFightPetEvent.fightPet.iUpdate != null) {
                        _selectFightPetEvent.fightPet.iUpdate.onUpdateHitCode();
                    }
                    if (_selectFightPetEvent.updateItem != null) {
                        _selectFightPetEvent.updateItem.onUpdate();
                    }
                }
                saveMyQueue();
            };
            selectFightPetEventList.add(selectFightPetEvent);
        }
    }

    /**
     * Joins the team's uuids with commas and no trailing comma, with j marking only the first
     * entry. Three pets give "u1,u2,u3". An empty team gives a string of length 0, which
     * initMyQueue() skips.
     */
    private void saveMyQueue() {
        int j = 0;
        StringBuilder builder = new StringBuilder();
        for (FightPet _fightPet : myQueue.fightPetList) {
            if (j == 0) {
                j++;
                builder.append(_fightPet.pet.uuid);
            } else {
                builder.append(",").append(_fightPet.pet.uuid);
            }
        }
        User.getInstance().outString = builder.toString();
        UserDB.getInstance().save();
    }

    @Override
    public void onLunch() {
        // Each player slot is refreshed before the event list is rebuilt, so the screen shows the
        // current pets.
        for (SelectFightPetEvent _event : selectFightPetEventList) {
            _event.update();
        }
        updateUI();
    }

    @Override
    public void onBack() {
    }

    /**
     * Starting is refused while a search is running or while any enemy slot is still in the runIng
     * state. Otherwise the confirmation is passed to SureHelper, but only in the start state.
     */
    @Override
    public void start() {
        if (findCount > 0) {
            showMsg("寻找敌人中...");
            return;
        }
        for (SelectFightPetEvent _event : targetPetEventList) {
            if (_event.btnState == BtnEvent.BtnState.runIng) {
                showMsg("抓捕宠物中...");
                return;
            }
        }
        if (gameState == GameState.start) {
            SureHelper.getInstance().fightMode = this;
            SureHelper.getInstance().init();
        }
    }

    @Override
    public void showMsg(String msg) {
        // Android views must be touched on the UI thread, so the message is posted through
        // runOnUiThread.
        MapActivity.instance.runOnUiThread(() -> {
            MsgController.show(msg);
        });
    }
}
