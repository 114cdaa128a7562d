/*
 * Per-fight skill and event hub for one FightPet. init collects the pet's PetSkill entries and
 * their summed weights and empties the per-key ItemData store. getRandomSkill picks a skill by
 * weight. Each listener method passes the event to every adapter in the pet's listener list, or
 * for skill hooks to the skill's own listener. The constructor leaves the list and map null, so
 * updateData or init must run before getData or getRandomSkill.
 */
package com.elrora.sunshine.game.fight;

import android.util.ArrayMap;

import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.skill.BaseSkill;
import com.elrora.sunshine.game.obj.skill.PetSkill;

import java.util.ArrayList;
import java.util.List;

public class PetAtkStruct implements IAtkListener{
    /**
     * Sum of pos plus add_skill_pos over actSkillList, computed in init.
     */
    public int sum_pos = 0;
    public FightPet fightPet;
    private ArrayMap<String, ItemData> dataMap;

    public List<PetSkill> actSkillList;

    public PetAtkStruct(FightPet _fightPet){
        this.fightPet = _fightPet;
    }

    /**
     * Creates a slot on first use; the same key returns the same object until the next init.
     */
    public ItemData getData(String key){
        ItemData data = this.dataMap.get(key);
        if (data == null){
            data = new ItemData();
            this.dataMap.put(key,data);
        }
        return data;
    }

    public void updateData(FightPet _fightPet){
        this.fightPet = _fightPet;
        init();
    }

    //随机取一个技能
    public PetSkill getRandomSkill(){
        // With skills disabled, no skill is chosen.
        if(!this.fightPet.pet.flagData.skillEnable) return null;

        // The total never drops below 100, so weights summing under 100 leave room for no skill.
        // With weights 20 and 30, r < 20 picks the first, r < 50 the second, and the rest returns
        // null; with a sum of 150 every draw lands on a skill.
        int all = this.sum_pos <= 100 ? 100 : this.sum_pos;
        double r = Math.random() * all;
        int temp = 0;
        for (PetSkill petSkill : this.actSkillList){
            temp +=  petSkill.skillData.pos + this.fightPet.pet.flagData.add_skill_pos;
            if(r < temp){
                return petSkill;
            }
        }
        return null;
    }

    public void init(){
        // The list and map are reused across fights instead of being reallocated.
        if(this.actSkillList == null){
            this.actSkillList = new ArrayList<>();
        }else{
            this.actSkillList.clear();
        }
        if(this.dataMap == null){
            this.dataMap = new ArrayMap<>();
        }else{
            this.dataMap.clear();
        }
        this.sum_pos = 0;
        for(BaseSkill _skill : this.fightPet.pet.skillList){
            // Only PetSkill entries take part in the random choice.
            if(_skill instanceof PetSkill){
                PetSkill petSkill = (PetSkill) _skill;
                this.actSkillList.add(petSkill);
                this.sum_pos += petSkill.skillData.pos + this.fightPet.pet.flagData.add_skill_pos;
            }
        }
    }

    /**
     * Most relays pass the owning pet and ignore the argument; beAtkPre, beAtkAfter and miss pass
     * the argument through.
     */
    @Override
    public void atkPre(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.atkPre(this.fightPet);
        }
    }

    @Override
    public void atkAfter(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.atkAfter(this.fightPet);
        }
    }

    @Override
    public void actionPre(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.actionPre(this.fightPet);
        }
    }

    @Override
    public void actionAfter(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.actionAfter(this.fightPet);
        }
    }

    @Override
    public void beAtkPre(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.beAtkPre(fightPet);
        }
    }

    @Override
    public void beAtkAfter(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.beAtkAfter(fightPet);
        }
    }

    @Override
    public void start(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.start(this.fightPet);
        }
    }

    @Override
    public void init(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.init(this.fightPet);
        }
    }

    @Override
    public void miss(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.miss(fightPet);
        }
    }

    @Override
    public void bao(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.bao(this.fightPet);
        }
    }

    @Override
    public void dead(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.dead(this.fightPet);
        }
    }

    @Override
    public void relieve(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.relieve(this.fightPet);
        }
    }

    @Override
    public void atkSuck(FightPet fightPet, int hurt) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.atkSuck(this.fightPet,hurt);
        }
    }

    @Override
    public void useSkillPre(FightPet fightPet,PetSkill PetSkill) {
        // Skill hooks go only to the skill's own listener, not to the pet's adapters.
        PetSkill.skillData.listener.useSkillPre(this.fightPet,PetSkill);
    }

    @Override
    public void useSkillAfter(FightPet fightPet,PetSkill PetSkill) {
        PetSkill.skillData.listener.useSkillAfter(this.fightPet,PetSkill);
    }

    @Override
    public void useSkillBuff(FightPet fightPet,PetSkill PetSkill) {
        PetSkill.skillData.listener.useSkillBuff(this.fightPet,PetSkill);
    }

    @Override
    public void leader(FightPet fightPet) {
        // Checks the argument's leader flag but passes the owning pet to the adapters.
        if(fightPet.isLeader){
            for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
                adapter.leader(this.fightPet);
            }
        }
    }

    @Override
    public void atkSpeed(FightPet fightPet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.atkSpeed(this.fightPet);
        }
    }

    @Override
    public void doSelf(Pet pet) {
        // Ignores the argument and relays the owning pet's Pet.
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.doSelf(this.fightPet.pet);
        }
    }

    @Override
    public void doSelfAfter(Pet pet) {
        for(AtkListenerAdapter adapter : this.fightPet.pet.atkListenerList){
            adapter.doSelfAfter(this.fightPet.pet);
        }
    }
}
