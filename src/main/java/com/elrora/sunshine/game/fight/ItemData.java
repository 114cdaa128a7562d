/*
 * Two integer slots, starting at zero, that a skill can keep per fight.
 */
package com.elrora.sunshine.game.fight;

//用于宠物技能数据存储的工具
public class ItemData {

    public int code1 = 0;
    public int code2 = 0;
}
