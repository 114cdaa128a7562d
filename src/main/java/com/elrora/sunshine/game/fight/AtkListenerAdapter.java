/*
 * Gives every IAtkListener callback an empty body. A fight listener can then extend this class and
 * override only the events it reacts to, such as skill use, misses, being attacked, death or
 * leadership changes.
 */
package com.elrora.sunshine.game.fight;

import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.skill.PetSkill;

/**
 * Any callback a subclass does not override does nothing, so adding a subclass never has to cover
 * the whole interface.
 */
public abstract class AtkListenerAdapter implements IAtkListener {
    @Override
    public void init(FightPet pet) {

    }

    @Override
    public void start(FightPet pet) {

    }

    @Override
    public void actionPre(FightPet pet) {

    }

    @Override
    public void actionAfter(FightPet pet) {

    }

    @Override
    public void useSkillPre(FightPet pet, PetSkill skill) {

    }

    @Override
    public void useSkillAfter(FightPet pet, PetSkill skill) {

    }

    @Override
    public void useSkillBuff(FightPet pet, PetSkill skill) {

    }

    @Override
    public void atkSpeed(FightPet pet) {

    }

    @Override
    public void atkSuck(FightPet pet, int value) {

    }

    @Override
    public void bao(FightPet pet) {

    }

    @Override
    public void miss(FightPet pet) {

    }

    @Override
    public void beAtkPre(FightPet pet) {

    }

    @Override
    public void beAtkAfter(FightPet pet) {

    }

    @Override
    public void atkPre(FightPet pet) {

    }

    @Override
    public void atkAfter(FightPet pet) {

    }

    @Override
    public void dead(FightPet pet) {

    }

    /**
     * doSelf and doSelfAfter take a plain Pet rather than a FightPet, unlike the other callbacks.
     */
    @Override
    public void doSelf(Pet pet) {

    }

    @Override
    public void doSelfAfter(Pet pet) {

    }

    @Override
    public void leader(FightPet pet) {

    }

    @Override
    public void relieve(FightPet pet) {

    }
}
