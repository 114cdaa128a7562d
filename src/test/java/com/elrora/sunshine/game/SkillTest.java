/*
 * Tests skill data and in-fight skill hooks straight on game objects under Robolectric, with no
 * activity. Before each test the pet and skill data are loaded; the save test then round-trips a
 * pet through its zip string. Fight tests call newFight to set the static FightPet.fight and two
 * queues, add fighters, call ready, point an attacker with aim, then call one hook of a pet's
 * petAtkStruct by hand and check counters, stats, life or the log. Random skills are checked by
 * running a hook many times and bounding the counts.
 */
package com.elrora.sunshine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrora.sunshine.game.fight.Fight;
import com.elrora.sunshine.game.fight.FightPet;
import com.elrora.sunshine.game.fight.MText;
import com.elrora.sunshine.game.fight.Queue;
import com.elrora.sunshine.game.fight.StateData;
import com.elrora.sunshine.game.obj.pet.Exp;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.BaseSkill;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.obj.skill.NatureSkill;
import com.elrora.sunshine.game.obj.skill.PetSkill;
import com.elrora.sunshine.mode.word.BaseWord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkillTest {

    @Before
    public void load() {
        // Skills are looked up through AllSkillData afterwards, and the variant test expects each
        // lookup to return the single registered instance.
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
        // The expected list is copied after update(), so it matches the skill list as it stands
        // when the zip string is made.
        List<BaseSkill> skills = new ArrayList<>(pet.skillList);

        Pet loaded = new Pet(PetData.getPetData(1));
        // The loaded pet's lists are cleared first so everything in them afterwards comes from the
        // zip string, not from the constructor.
        loaded.skillList.clear();
        loaded.typeSkillList.clear();
        loaded.setByZipString(pet.getZipString());
        assertEquals(skills, loaded.skillList);
        assertEquals(pet.typeSkillList, loaded.typeSkillList);
        assertEquals(pet.jobSkillList, loaded.jobSkillList);
        assertEquals(pet.hasJobSkillList, loaded.hasJobSkillList);
        // A job looked up again by its data must be found in the loaded list, so equality holds
        // across separate lookups.
        assertTrue(loaded.hasJobSkillList.contains(AllSkillData.getJobSkill(JobSkill.SkillData.job_7)));
    }

    @Test
    public void natureFamilyDrawsItsOwnVariants() {
        NatureSkill base = AllSkillData.getNatureSkill(NatureSkill.SkillData.s4);
        // Two hundred draws: each must be the registered instance for its own data and carry
        // family id 4; the family itself lists five variants.
        for (int i = 0; i < 200; i++) {
            NatureSkill variant = base.getRandom();
            assertSame(AllSkillData.getNatureSkill(variant.skillData), variant);
            assertEquals(4, variant.skillData.id);
        }
        assertEquals(5, base.sameGifSkillList.size());
    }

    @Test
    public void forestLeaderRevivesAtHalfChance() {
        newFight();
        // The enemy queue is filled once, while the own queue is cleared each round so it holds
        // only the fresh leader.
        fighter(enemies, 1);
        int revived = 0;
        for (int i = 0; i < 200; i++) {
            mine.fightPetList.clear();
            FightPet leader = fighter(mine, 1);
            ready();
            leader.isLeader = true;
            leader.FightOfLife = 0;
            leader.petAtkStruct.dead(leader);
            if (leader.FightOfLife > 0) {
                revived++;
            }
        }
        // At a one-in-two chance, 200 rounds give about 100 revivals; the 50 to 150 window leaves
        // room for random spread.
        assertTrue(revived > 50 && revived < 150);
    }

    /**
     * Set by newFight and read by ready and the fight tests, so every fight test must call
     * newFight first.
     */
    private Queue mine, enemies;

    private void newFight() {
        BaseWord.initData();
        // FightPet.fight is static, so each test replaces it with a fresh Fight that uses the
        // first loaded world.
        FightPet.fight = new Fight();
        FightPet.fight.word = BaseWord.wordList.get(0);
        mine = new Queue(new ArrayList<>(), Queue.QueueFlag.q1);
        enemies = new Queue(new ArrayList<>(), Queue.QueueFlag.q2);
    }

    /** A pet of that id in the queue, holding its gift and just these skills. */
    private static FightPet fighter(Queue queue, int id, BaseSkill... skills) {
        Pet pet = new Pet(PetData.getPetData(id));
        pet.skillList.clear();
        for (BaseSkill skill : skills) {
            // Job skills go into jobSkillList and all others into skillList, which was cleared
            // first so only the given skills remain there.
            if (skill instanceof JobSkill) {
                pet.jobSkillList.add((JobSkill) skill);
            } else {
                pet.skillList.add(skill);
            }
        }
        FightPet fightPet = new FightPet(pet);
        fightPet.myQueue = queue;
        queue.fightPetList.add(fightPet);
        return fightPet;
    }

    /** Full life and listeners for every fighter, as Fight readies its queues. */
    private void ready() {
        List<Queue> queues = Arrays.asList(mine, enemies);
        for (Queue queue : queues) {
            // Each queue's init receives both queues; every fighter then gets its own MText log,
            // which aim may later share.
            queue.init(queues);
            for (FightPet fightPet : queue.fightPetList) {
                fightPet.atkData.mText = MText.getText();
            }
        }
    }

    /** The attacker's next hooks act on the target, as startFight sets them. */
    private static void aim(FightPet attacker, FightPet target) {
        attacker.atkData.targetPet = target;
        // The target writes into the attacker's log, so text from the target's hooks shows up
        // where the assertions read.
        target.atkData.mText = attacker.atkData.mText;
    }

    private static void lowLife(FightPet fightPet) {
        // Life becomes half of lifeOfHalf, e.g. lifeOfHalf 200 gives life 100.
        fightPet.FightOfLife = fightPet.lifeOfHalf / 2;
    }

    private static JobSkill job(JobSkill.SkillData data) {
        return AllSkillData.getJobSkill(data);
    }

    private static NatureSkill nature(NatureSkill.SkillData data) {
        return AllSkillData.getNatureSkill(data);
    }

    @Test
    public void beingHitActsOnTheHitPet() {
        newFight();
        FightPet owner = fighter(mine, 1, job(JobSkill.SkillData.job_403));
        FightPet night = fighter(mine, 6);
        FightPet first = fighter(enemies, 1);
        FightPet second = fighter(enemies, 1);
        ready();
        // Four rounds of two attackers make eight hits on the job_403 owner, yet its counter must
        // read 5.
        for (int i = 0; i < 4; i++) {
            for (FightPet attacker : new FightPet[]{first, second}) {
                aim(attacker, owner);
                owner.petAtkStruct.beAtkPre(attacker);
            }
        }
        assertEquals(5, owner.petAtkStruct.getData("job_403").code1);

        // The hit from a low-life attacker must leave the night pet's def_effect alone: the low
        // life belongs to the attacker, not to the pet that was hit.
        int defEffect = night.atkData.highAttr.def_effect;
        lowLife(first);
        aim(first, night);
        night.petAtkStruct.beAtkPre(first);
        assertEquals(defEffect, night.atkData.highAttr.def_effect);
    }

    @Test
    public void jobBonusesFollowTheirText() {
        newFight();
        FightPet hurt = fighter(mine, 1, job(JobSkill.SkillData.job_8));
        FightPet wizard = fighter(mine, 1, job(JobSkill.SkillData.job_101));
        FightPet killer = fighter(mine, 1, job(JobSkill.SkillData.job_501), job(JobSkill.SkillData.job_507));
        FightPet enemy = fighter(enemies, 1);
        ready();
        int defEffect = hurt.pet.highAttr.def_effect;
        // At low life job_8 must add exactly 15 to def_effect when the pet acts.
        lowLife(hurt);
        aim(hurt, enemy);
        hurt.petAtkStruct.actionPre(hurt);
        assertEquals(defEffect + 15, hurt.pet.highAttr.def_effect);

        aim(wizard, enemy);
        wizard.petAtkStruct.atkPre(wizard);
        assertEquals(0, wizard.petAtkStruct.getData("job_101").code2);

        // start sets job_507's try count; eight attacks on a low-life enemy bring job_501's code1
        // to 6 and take one try each down to no less than zero, e.g. 5 tries leave 0 and 10 leave
        // 2.
        killer.petAtkStruct.start(killer);
        int tries = killer.petAtkStruct.getData("job_507").code1;
        lowLife(enemy);
        for (int i = 0; i < 8; i++) {
            aim(killer, enemy);
            killer.petAtkStruct.atkPre(killer);
        }
        assertEquals(6, killer.petAtkStruct.getData("job_501").code1);
        assertEquals(Math.max(tries - 8, 0), killer.petAtkStruct.getData("job_507").code1);
    }

    @Test
    public void natureSkillsFollowTheirText() {
        newFight();
        FightPet blesser = fighter(mine, 3, nature(NatureSkill.SkillData.s3_C));
        FightPet low = fighter(mine, 1);
        FightPet full = fighter(mine, 1);
        FightPet berserk = fighter(enemies, 4, nature(NatureSkill.SkillData.s4_E));
        FightPet singer = fighter(enemies, 19);
        FightPet zongzi = fighter(enemies, 1, nature(NatureSkill.SkillData.s27), nature(NatureSkill.SkillData.s27_D));
        FightPet shifter = fighter(enemies, 1, nature(NatureSkill.SkillData.s28));
        ready();
        lowLife(low);
        full.pet.name = "满血";
        // After forty blessings the full pet's marker name must appear fewer than 36 times in the
        // log, counted as pieces of the split minus one.
        for (int i = 0; i < 40; i++) {
            blesser.petAtkStruct.actionPre(blesser);
        }
        assertTrue(blesser.atkData.mText.content_builder.toString().split("满血").length - 1 < 36);

        lowLife(berserk);
        int life = berserk.FightOfLife;
        // A low-life berserk pet landing a crit with final_atk 100 must gain exactly 70 life in
        // atkAfter.
        berserk.atkData.is_bao = true;
        berserk.atkData.final_atk = 100;
        berserk.petAtkStruct.atkAfter(berserk);
        assertEquals(life + 70, berserk.FightOfLife);

        // With its crit chance zeroed, twenty attacks must leave the singer's crit damage at 0.
        singer.pet.highAttr.bao = 0;
        for (int i = 0; i < 20; i++) {
            aim(singer, full);
            singer.petAtkStruct.atkPre(singer);
        }
        assertEquals(0, singer.atkData.highAttr.baoshang);

        // Running the zongzi owner's init sets the shifter's "zongzi" code2 to 1.5 × the shifter's
        // wu + fa, e.g. 40 + 60 gives 150.
        zongzi.petAtkStruct.init(zongzi);
        assertEquals((int) ((shifter.pet.attr.wu + shifter.pet.attr.fa) * 1.5), shifter.petAtkStruct.getData("zongzi").code2);

        // The s28 state is forced to form 4 with code2 100 before acting; whichever form follows
        // decides the check: form 5 gives dark of half wuDef + faDef (30 + 50 gives 40), form 6
        // gives holy of a fifth of wu + fa, other forms leave both at 0.
        shifter.petAtkStruct.getData("s28").code1 = 4;
        shifter.petAtkStruct.getData("s28").code2 = 100;
        shifter.petAtkStruct.actionPre(shifter);
        int form = shifter.petAtkStruct.getData("s28").code1;
        assertEquals(form == 5 ? (int) ((shifter.pet.attr.wuDef + shifter.pet.attr.faDef) * 0.5) : 0, shifter.stateData.dark);
        assertEquals(form == 6 ? (int) ((shifter.pet.attr.wu + shifter.pet.attr.fa) * 0.2) : 0, shifter.stateData.holy);
    }

    @Test
    public void finishingPunchKillsAtTheTargetsOwnLife() {
        newFight();
        FightPet puncher = fighter(mine, 1);
        FightPet enemy = fighter(enemies, 1);
        ready();
        puncher.FightOfLife = 1;
        // Enemy life is a twentieth of its life stat, e.g. 1000 gives 50, and physical_3's
        // after-skill hook must bring it to 0 even from an attacker at 1 life.
        enemy.FightOfLife = enemy.pet.attr.life / 20;
        aim(puncher, enemy);
        puncher.petAtkStruct.useSkillAfter(puncher, new PetSkill(PetSkill.SkillData.physical_3));
        assertEquals(0, enemy.FightOfLife);
    }

    @Test
    public void ownSlowIsNotTheTargetsSlow() {
        newFight();
        FightPet slowed = fighter(mine, 1, job(JobSkill.SkillData.job_312));
        FightPet enemy = fighter(enemies, 1);
        ready();
        // The job_312 owner's own speedDown must not bring out its bonus text, while the same
        // state on the target must.
        slowed.stateData.addState("[test]", StateData.StateType.speedDown, 35, 3);
        slowed.atkData.startFight(enemy, true);
        assertFalse(slowed.atkData.mText.content_builder.toString().contains("[冰封战神]"));
        assertFalse(slowed.atkData.mText.content_builder.toString().contains("[减速中]"));

        enemy.stateData.addState("[test]", StateData.StateType.speedDown, 35, 3);
        slowed.atkData.startFight(enemy, true);
        assertTrue(slowed.atkData.mText.content_builder.toString().contains("[冰封战神]"));
    }

    @Test
    public void levelCostsRiseByBand() {
        // Costs step up by level band: 70 costs 80000, 75 costs 100000, 85 costs 120000 and 95
        // costs 150000.
        assertEquals(80000, Exp.getNextLvExp(70));
        assertEquals(100000, Exp.getNextLvExp(75));
        assertEquals(120000, Exp.getNextLvExp(85));
        assertEquals(150000, Exp.getNextLvExp(95));
    }
}
