/*
 * Base of every skill: holds the display fields and the attack listener, and orders skills by
 * their SkillType's declaration order, then by id string.
 */
package com.elrora.sunshine.game.obj.skill;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.utils.MColor;

/**
 * Common part of every skill. Skills sort by type, then by id.
 */
public abstract class BaseSkill implements Comparable<BaseSkill> {
    public SkillType skillType;
    public String name;
    public String des;
    public AtkListenerAdapter listener;

    /**
     * Starts with skillType.name, so each type's name is distinct.
     */
    public abstract String getId();

    @Override
    public int compareTo(BaseSkill another) {
        // Types compare by declaration order, nature first and job last; with six constants the
        // ordinal difference cannot overflow.
        if (skillType != another.skillType) {
            return skillType.ordinal() - another.skillType.ordinal();
        }
        // Ids compare as strings, so within one type an id ending in ,10 sorts before one ending
        // in ,2.
        return getId().compareTo(another.getId());
    }

    public enum SkillType {
        nature("天生", MColor.orange.ColorInt),
        physical("物理", MColor.red.ColorInt),
        magical("法术", MColor.blue.ColorInt),
        buff("增益", MColor.green.ColorInt),
        type("属性", MColor.purple.ColorInt),
        job("职业", MColor.BROWN.ColorInt);

        public String name;
        public int colorInt;

        SkillType(String name, int colorInt) {
            this.name = name;
            this.colorInt = colorInt;
        }
    }
}
