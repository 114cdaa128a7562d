/*
 * Builds one shared instance of every skill when init runs and keeps them in static tables. Each
 * skill is registered by id for findSkillById, pet and type skills sit in lists for random picks,
 * and job and nature skills sit in enum-keyed maps. init must run before any getter: every table
 * is null until then, so a getter would throw NullPointerException. Running init again builds
 * fresh instances and replaces every table.
 */
package com.elrora.sunshine.game.obj.skill;

import com.elrora.sunshine.game.utils.Utils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance per skill, so lists of skills can be compared with contains and remove, and
 * every saved id is found again.
 */
public class AllSkillData {
    /**
     * Keyed by getId; a later skill with the same id replaces the earlier entry, as HashMap.put
     * does.
     */
    private static Map<String, BaseSkill> idMap;
    private static List<PetSkill> petSkillList;
    private static List<TypeSkill> typeSkillList;
    private static Map<JobSkill.SkillData, JobSkill> jobSkillMap;
    private static Map<NatureSkill.SkillData, NatureSkill> natureSkillMap;

    public static void init() {
        idMap = new HashMap<>();
        petSkillList = new ArrayList<>();
        typeSkillList = new ArrayList<>();
        jobSkillMap = new EnumMap<>(JobSkill.SkillData.class);
        natureSkillMap = new EnumMap<>(NatureSkill.SkillData.class);
        for (PetSkill.SkillData data : PetSkill.SkillData.values()) {
            petSkillList.add(add(new PetSkill(data)));
        }
        for (TypeSkill.SkillData data : TypeSkill.SkillData.values()) {
            typeSkillList.add(add(new TypeSkill(data)));
        }
        for (JobSkill.SkillData data : JobSkill.SkillData.values()) {
            jobSkillMap.put(data, add(new JobSkill(data)));
        }
        // A family's variants are the ones its base skill's pool holds.
        for (NatureSkill.SkillData data : NatureSkill.SkillData.values()) {
            // Only a family's base entry (pos 0) is constructed here. An entry with another pos
            // that no base pool holds is never registered, and getNatureSkill returns null for it.
            if (data.pos == 0) {
                NatureSkill base = new NatureSkill(data);
                base.init();
                natureSkillMap.put(data, add(base));
                for (NatureSkill variant : base.sameGifSkillList) {
                    natureSkillMap.put(variant.skillData, add(variant));
                }
            }
        }
    }

    private static <T extends BaseSkill> T add(T skill) {
        idMap.put(skill.getId(), skill);
        return skill;
    }

    public static JobSkill getJobSkill(JobSkill.SkillData data) {
        return jobSkillMap.get(data);
    }

    public static NatureSkill getNatureSkill(NatureSkill.SkillData data) {
        return natureSkillMap.get(data);
    }

    public static PetSkill getRandomPetSkill() {
        // getRandomInt includes both ends, so a list of n skills gives indices 0 to n-1. An empty
        // list gives index 0, and get throws IndexOutOfBoundsException.
        return petSkillList.get(Utils.getRandomInt(0, petSkillList.size() - 1));
    }

    public static TypeSkill getRandomTypeSkill() {
        return typeSkillList.get(Utils.getRandomInt(0, typeSkillList.size() - 1));
    }

    /**
     * Returns null for an id that no skill built by init carries.
     */
    public static BaseSkill findSkillById(String id) {
        return idMap.get(id);
    }
}
