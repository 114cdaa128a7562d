/*
 * Defines the shared base for fighting objects: public mutable fields for level, attack type, pet
 * kind, display name, and the attribute, extra-attribute, flag, personality and element holders,
 * each with a default value.
 */
package com.elrora.sunshine.game.obj;

import com.elrora.sunshine.game.value.Attr;
import com.elrora.sunshine.game.value.Element;
import com.elrora.sunshine.game.value.FlagData;
import com.elrora.sunshine.game.value.HighAttr;
import com.elrora.sunshine.game.value.StrBase;

/**
 * Abstract with no methods, so subclasses inherit these fields and their defaults (level 1, wild,
 * physical) and can overwrite them directly.
 */
public abstract class FightObj {
    /*基础属性*/
    public int lv = 1; //等级
    public AtkType atkType = AtkType.physical; //物理/魔法攻击
    public PetKind kind = PetKind.wild; //宠物种类
    public String name = "金刚"; //名字
    public Attr attr = new Attr(); //属性
    public HighAttr highAttr = new HighAttr(); //额外属性
    public FlagData flagData = new FlagData(); //一些二值的flag
    public StrBase strBase = new StrBase(); //个性值
    public Element element = new Element(); //元素

    public enum PetKind {
        all("所有"),
        wild("野兽"),
        sprite("精灵"),
        dragon("龙族");
        /**
         * This field holds the Chinese display label; Enum.name() still returns the constant
         * identifier, so wild.name() gives "wild" while wild.name gives the label.
         */
        public String name;

        PetKind(String _name) {
            name = _name;
        }
    }

    public enum AtkType {
        physical("物攻"),
        magical("法攻"),
        unSure("不确定");
        /**
         * Same split as in PetKind: the field is the display label and name() is the constant
         * identifier, so code must pick the right one when comparing or showing it.
         */
        public String name;

        AtkType(String name) {
            this.name = name;
        }
    }
}
