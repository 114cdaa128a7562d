/*
 * Builds the text and buttons of the map info panel for the current fight setting and shows it in
 * ShowDesDialog. initMap reads the selected world and layer from titleEvent.fightMode and writes
 * the world's limits and monster names into content_builder. It then adds four buttons, and each
 * one clears btnDataList, refills it with choices and opens SelectDialog on this same helper.
 * Picking a choice passes it to FightMode and dismisses both dialogs, so titleEvent must be set on
 * the shared instance before init or updateData runs.
 */
package com.elrora.sunshine.mode.helper;

import com.elrora.sunshine.dialog.SelectDialog;
import com.elrora.sunshine.dialog.ShowDesDialog;
import com.elrora.sunshine.game.User;
import com.elrora.sunshine.game.helper.Helper;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.mode.fightmode.FightMode;
import com.elrora.sunshine.mode.fightmode.MapEnum;
import com.elrora.sunshine.mode.fightmode.TitleEvent;
import com.elrora.sunshine.mode.word.BaseWord;

public class TitleHelper extends Helper {
    private static TitleHelper instance;
    /**
     * Read on every initMap call through fightMode.word and fightMode.mapEnum, so it must not be
     * null when the panel is built.
     */
    public TitleEvent titleEvent;
    private int[] queueNumArr = {1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Member-count choices from 3 to 12, each passed to FightMode.selectFightNum.
     */
    private int[] fightNumArr = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public static TitleHelper getInstance() {
        if (instance == null) {
            instance = new TitleHelper();
        }

        return instance;
    }


    private void initMap() {
        final BaseWord word = titleEvent.fightMode.word;
        final MapEnum mapEnum = titleEvent.fightMode.mapEnum;

        // For example, layer 2 of a map with minLv 10 and maxLv 20 gives the world name followed
        // by "2层 Lv10~20".
        addTitle(word.name + titleEvent.fightMode.layerIndex + "层 Lv" + mapEnum.minLv + "~" + mapEnum.maxLv);
        content_builder.append(word.buffString).append("\n");
        content_builder.append("■极限攻速：" + word.maxAtkSpeed).append("%\n");
        content_builder.append("■极限暴击率：" + word.maxBao).append("%\n");
        content_builder.append("■极限吸血率：" + word.maxSuck).append("%\n");
        content_builder.append("■极限命中率：" + word.maxHit).append("%\n");
        content_builder.append("■极限闪避率：" + word.maxMiss).append("%\n");
        content_builder.append("■极限减伤率：" + word.maxDefEffect).append("%\n");
        content_builder.append("■连击充能：" + word.speedEnergy).append("\n");
        content_builder.append("■出现的怪物：");
        for (PetData _data : mapEnum.petDataArr) {
            content_builder.append(_data.petJson.name).append(" ");
        }
        content_builder.append("\n");

        addBtn("选择地图", () -> {
            // Clearing drops the four main buttons, so the helper's button list now holds only the
            // world choices.
            btnDataList.clear();
            SelectDialog.getInstance().dialogText.titleStr = "选择地图";
            for (BaseWord _word : BaseWord.wordList) {
                // A world is offered when its id is at or below the user's codeWoldId, listed in
                // wordList order.
                if (User.getInstance().codeWoldId >= _word.id) {
                    addBtn(_word.name, () -> {
                        FightMode.getInstance().selectWorld(_word);
                        SelectDialog.getInstance().dismiss();
                        ShowDesDialog.getInstance().dismiss();
                    });
                }
            }
            SelectDialog.getInstance().init(TitleHelper.this);
            SelectDialog.getInstance().show();
        });
        addBtn("选择层数", () -> {
            btnDataList.clear();
            SelectDialog.getInstance().dialogText.titleStr = "选择层数";
            for (int i = 1; i <= word.mapEnumList.size(); i++) {
                final MapEnum _mapEnum = word.mapEnumList.get(i - 1);
                boolean flag = true;
                // Only the user's current world is capped: with codeWoldId 2 and codeLayer 3,
                // world 2 offers layers 1 to 3 and world 1 offers all of its layers.
                if (User.getInstance().codeWoldId == word.id && User.getInstance().codeLayer < i) {
                    flag = false;
                }
                if (flag) {
                    // A per-iteration copy is needed because the lambda can only capture an
                    // effectively final variable; the number passed is the 1-based layer, while
                    // mapEnumList is read at i - 1.
                    int finalIndex = i;
                    addBtn("" + finalIndex, () -> {
                        FightMode.getInstance().selectMap(_mapEnum, finalIndex);
                        SelectDialog.getInstance().dismiss();
                        ShowDesDialog.getInstance().dismiss();
                    });
                }

            }
            SelectDialog.getInstance().init(TitleHelper.this);
            SelectDialog.getInstance().show();
        });

        addBtn("设置队伍数量", () -> {
            btnDataList.clear();
            SelectDialog.getInstance().dialogText.titleStr = "选择队伍数量";
            for (final Integer _num : queueNumArr) {
                addBtn(_num.toString(), () -> {
                    FightMode.getInstance().selectQueueNum(_num);
                    SelectDialog.getInstance().dismiss();
                    ShowDesDialog.getInstance().dismiss();
                });
            }
            SelectDialog.getInstance().init(TitleHelper.this);
            SelectDialog.getInstance().show();
        });

        addBtn("设置成员数量", () -> {
            btnDataList.clear();
            SelectDialog.getInstance().dialogText.titleStr = "选择成员数量";
            for (final Integer _num : fightNumArr) {
                addBtn(_num.toString(), () -> {
                    FightMode.getInstance().selectFightNum(_num);
                    SelectDialog.getInstance().dismiss();
                    ShowDesDialog.getInstance().dismiss();
                });
            }
            SelectDialog.getInstance().init(TitleHelper.this);
            SelectDialog.getInstance().show();
        });

        ShowDesDialog.getInstance().init(this);
        ShowDesDialog.getInstance().show();

    }


    @Override
    public void updateData() {
        // Both builders are cleared before rebuilding, so repeated calls do not append a second
        // copy of the text and buttons.
        btnDataList.clear();
        content_builder.clear();
        this.initMap();
    }

    /**
     * Clears, then rebuilds through updateData, which clears again before calling initMap.
     */
    @Override
    public void init() {
        content_builder.clear();
        btnDataList.clear();

        this.updateData();
    }

    /**
     * Nothing is released, so the singleton keeps its titleEvent and built content.
     */
    @Override
    public void clear() {

    }


}
