package com.elrora.sunshine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrora.sunshine.game.fight.Fight;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.MText;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.BaseSkill;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.obj.skill.NatureSkill;
import com.elrora.sunshine.mode.word.BaseWord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkillTest {

    @Before
    public void load() {
        PetData.init(null);
        AllSkillData.init();
    }

    @Test
    public void everyKindOfSkillSurvivesTheSave() {
        Pet pet = new Pet(PetData.getPetData(1));
        pet.skillList.clear();
        pet.skillList.add(AllSkillData.getNatureSkill(NatureSkill.SkillData.s1_C));
        pet.skillList.add(AllSkillData.getRandomPetSkill());
        pet.skillList.add(AllSkillData.getRandomTypeSkill());
        JobSkill job = AllSkillData.getJobSkill(JobSkill.SkillData.job_7);
        pet.hasJobSkillList.add(job);
        pet.hasJobSkillList.add(AllSkillData.getJobSkill(JobSkill.SkillData.job_8));
        pet.jobSkillList.add(job);
        pet.update();
        List<BaseSkill> skills = new ArrayList<>(pet.skillList);

        Pet loaded = new Pet(PetData.getPetData(1));
        loaded.skillList.clear();
        loaded.typeSkillList.clear();
        loaded.setByZipString(pet.getZipString());
        assertEquals(skills, loaded.skillList);
        assertEquals(pet.typeSkillList, loaded.typeSkillList);
        assertEquals(pet.jobSkillList, loaded.jobSkillList);
        assertEquals(pet.hasJobSkillList, loaded.hasJobSkillList);
        assertTrue(loaded.hasJobSkillList.contains(AllSkillData.getJobSkill(JobSkill.SkillData.job_7)));
    }

    @Test
    public void natureFamilyDrawsItsOwnVariants() {
        NatureSkill base = AllSkillData.getNatureSkill(NatureSkill.SkillData.s4);
        for (int i = 0; i < 200; i++) {
            NatureSkill variant = base.getRandom();
            assertSame(AllSkillData.getNatureSkill(variant.skillData), variant);
            assertEquals(4, variant.skillData.id);
        }
        assertEquals(5, base.sameGifSkillList.size());
    }

    @Test
    public void forestLeaderRevivesAtHalfChance() {
        BaseWord.initData();
        FightPet.fight = new Fight();
        FightPet.fight.word = BaseWord.wordList.get(0);
        int revived = 0;
        for (int i = 0; i < 200; i++) {
            FightPet leader = new FightPet(new Pet(PetData.getPetData(1)));
            leader.updateData(leader.pet);
            leader.isLeader = true;
            leader.myQueue = new Queue(new ArrayList<>(), Queue.QueueFlag.q1);
            leader.atkData.mText = MText.getText();
            leader.petAtkStruct.dead(leader);
            if (leader.FightOfLife > 0) {
                revived++;
            }
        }
        assertTrue(revived > 50 && revived < 150);
    }
}
