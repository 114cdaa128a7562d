/*
 * Builds a fighting pet from PetData and keeps its stats and skills in step. setData copies level,
 * id and kind, picks the attack type, then initPet rolls a fresh uuid and random skills and spends
 * the level's point budget. update rebuilds every derived stat in a fixed order: clear, base
 * stats, skill listeners, then final bonuses. The rebuild shares atkListenerList, which is emptied
 * and refilled on each pass. The zip methods turn the saved fields into JSON, with each skill list
 * stored as dash-joined ids, and read them back.
 */
package com.elrora.sunshine.game.obj.pet;

import com.elrora.sunshine.game.fight.AtkListenerAdapter;
import com.elrora.sunshine.game.obj.FightObj;
import com.elrora.sunshine.game.obj.skill.AllSkillData;
import com.elrora.sunshine.game.obj.skill.BaseSkill;
import com.elrora.sunshine.game.obj.skill.JobSkill;
import com.elrora.sunshine.game.obj.skill.NatureSkill;
import com.elrora.sunshine.game.obj.skill.TypeSkill;
import com.elrora.sunshine.game.value.Attr;
import com.elrora.sunshine.game.value.Four;
import com.elrora.sunshine.game.value.IZip;
import com.elrora.sunshine.sql.PetListDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Sorting uses newSort, the pet's position in PetList.
 */
public class Pet extends FightObj implements IZip, Comparable {
    public PetData petData;
    public int id = 0;
    /**
     * Shared by every Pet and never reset, so each setData call gets the next suffix for the name,
     * such as "X1" and then "X2".
     */
    public static int num = 0;
    public String uuid;

    public int exp = 0;//经验
    public int hard = 0;// 历练值

    public Group group = new Group();//种族
    /**
     * Rebuilt on each update: clear zeroes it and initFinal adds useFour back, so repeated updates
     * do not stack points.
     */
    public Four four = new Four();//能力4
    public Four useFour = new Four();//使用的能力4
    /**
     * Unspent points; initFinal recomputes it as lv*5 minus the four spent values.
     */
    public int addPoint = 0;//剩余点数

    public NatureSkill gifSkill;//天赋技能
    public List<BaseSkill> skillList = new ArrayList<>();//其他技能
    public List<TypeSkill> typeSkillList = new ArrayList<>();//属性技能，创建时就存在
    public List<JobSkill> jobSkillList = new ArrayList<>();//作业技能
    public List<JobSkill> hasJobSkillList = new ArrayList<>();//已获得的作业技能

    /**
     * These flags are reset in clear; no method shown here sets them.
     */
    public boolean isPlus1 = false;
    public boolean isPlus2 = false;
    public boolean isPlus3 = false;
    public boolean isPlus4 = false;
    public boolean isPlus5 = false;

    public int newSort = 0;
    /**
     * The last sort index written to the database; PetList compares it with newSort so only pets
     * that moved are saved.
     */
    public int oldSort = 0;

    public boolean isOut = false;//是否在外面

    public boolean lock = false;//是否锁定

    /**
     * Filled during update by the nature, ordinary, type and job skill listeners; initFinal calls
     * doSelfAfter on each one.
     */
    public List<AtkListenerAdapter> atkListenerList = new ArrayList<>();//满足攻击监听

    /**
     * setData must run before update, because update reads petData through group and needs
     * gifSkill, which initPet sets.
     */
    public Pet(PetData petData) {
        setData(petData);
        update();
    }

    /**
     * Calling this again re-rolls the pet: initPet clears all four skill lists and draws new
     * random skills.
     */
    public void setData(PetData petData) {
        this.petData = petData;
        lv = petData.lv;
        id = petData.petJson.id;
        kind = petData.petJson.kind;
        num++;
        name = petData.petJson.name + num;
        // Kinds other than wild, dragon and sprite leave atkType as it was.
        switch (kind) {
            case wild:
                atkType = AtkType.physical;
                break;
            case dragon:
            case sprite:
                atkType = AtkType.magical;
                break;
        }
        initPet();
    }

    /**
     * l runs from 0 to 99: 0–14 (15%) picks a related nature skill, 15–29 (15%) a random pet
     * skill, and 30–99 (70%) a type skill. addSkill may reject the pick if it is a duplicate or
     * the list is full.
     */
    private void leanSkill() {
        int l = (int) (Math.random() * 100);
        if (l < 15) {
            addSkill(gifSkill.getRandom());
        } else if (l < 30) {
            addSkill(AllSkillData.getRandomPetSkill());
        } else {
            addSkill(AllSkillData.getRandomTypeSkill());
        }
    }


    /**
     * Order matters here: gifSkill must be set before the 15% nature-skill roll, and group.init
     * must run before the type-skill loop reads group.groupType.typeNum.
     */
    private void initPet() {
        hasJobSkillList.clear();
        jobSkillList.clear();
        skillList.clear();
        typeSkillList.clear();
        uuid = UUID.randomUUID().toString();
        gifSkill = AllSkillData.getNatureSkill(petData.petJson.petSkillData);

        group.init(petData);
        int i = (int) (Math.random() * 100);
        if (i < 15) {
            NatureSkill ns = gifSkill.getRandom();
            addSkill(ns);
        }
        i = (int) (Math.random() * 100);
        if (i < 15) {
            addSkill(AllSkillData.getRandomPetSkill());
        }

        // i runs from 0 to 3998: only 0 gives four type skills; 1–55 give three; 56–305 give two;
        // 306–1905 give one; 1906 and above give none. These go into skillList through addSkill,
        // not into typeSkillList.
        i = (int) (Math.random() * 3999);
        if (i < 1) {
            //4属
            addSkill(AllSkillData.getRandomTypeSkill());
            addSkill(AllSkillData.getRandomTypeSkill());
            addSkill(AllSkillData.getRandomTypeSkill());
            addSkill(AllSkillData.getRandomTypeSkill());
        } else if (i < 56) {
            //3属
            addSkill(AllSkillData.getRandomTypeSkill());
            addSkill(AllSkillData.getRandomTypeSkill());
            addSkill(AllSkillData.getRandomTypeSkill());
        } else if (i < 306) {
            //2属
            addSkill(AllSkillData.getRandomTypeSkill());
            addSkill(AllSkillData.getRandomTypeSkill());
        } else if (i < 1906) {
            //1属
            addSkill(AllSkillData.getRandomTypeSkill());
        }
        // For example, a level 10 pet gets a budget of 50, which useFour.setRandom spreads over
        // the four abilities.
        addPoint = lv * 5;
        useFour.clear();
        useFour.setRandom(addPoint);
        i = 0;
        // Keeps drawing until typeNum distinct type skills are held; a duplicate draw does not
        // advance i.
        while (i < group.groupType.typeNum) {
            TypeSkill aimSkill = AllSkillData.getRandomTypeSkill();
            if (!typeSkillList.contains(aimSkill)) {
                typeSkillList.add(aimSkill);
                i++;
            }
        }
    }

    /**
     * Holds at most 8 skills and no duplicates, compared with contains (equals). Returns true only
     * when the skill was added.
     */
    private boolean addSkill(BaseSkill aim) {
        int skillLimitNum = 8;
        if (skillList.size() >= skillLimitNum) {
            return false;
        }
        if (!skillList.contains(aim)) {
            skillList.add(aim);
            return true;
        }
        return false;
    }

    public void update() {
        update(false);
    }

    /**
     * clear must come first, otherwise atkListenerList would keep the previous pass's listeners
     * and stats would add up. initFinal runs last so that listeners' doSelfAfter sees the finished
     * base values. Pass true to also write the pet to PetListDB.
     */
    public void update(boolean roleUpdate) {
        clear();
        setRaw();
        initGifSkill();
        initSkill();
        initJob();
        initFinal();
        if (roleUpdate) {
            PetListDB.getInstance().updateData(this);
        }
    }

    /**
     * Goes through addSkill, so the cap of 8 and the duplicate check still apply.
     */
    public void addAllNatureSkill() {
        for (NatureSkill ns : gifSkill.sameGifSkillList) {
            addSkill(ns);
        }
    }

    /**
     * Applies race bonuses, then ability points, then listener after-effects, then limits.
     */
    private void initFinal() {
        //种族判断以及加成
        attr.life += (int) (rawAttr.life * (strBase.strLife / 100.0 + 1));
        // Each raw stat is scaled by 1 + percent/100; for example, raw life 300 with strLife 20
        // adds 360.
        attr.wu += (int) (rawAttr.wu * (strBase.strAtk / 100.0 + 1));
        attr.fa += (int) (rawAttr.fa * (strBase.strAtk / 100.0 + 1));
        attr.wuDef += (int) (rawAttr.wuDef * (strBase.strDef / 100.0 + 1));
        attr.faDef += (int) (rawAttr.faDef * (strBase.strDef / 100.0 + 1));

        // For example, at lv 10 with 12 points in each of the four abilities, addPoint is 50 − 48
        // = 2.
        int sum = lv * 5;
        addPoint = sum - useFour.agile - useFour.intel - useFour.phys - useFour.power;
        four.add(useFour);
        attr.wu += four.power * 1;
        highAttr.wuDef_thr += (int) (four.power * 0.5);

        attr.fa += four.intel * 1;
        highAttr.faDef_thr += (int) (four.intel * 0.5);

        attr.life += four.phys * 5;
        attr.wuDef += (int) (four.phys * 0.4);
        attr.faDef += (int) (four.phys * 0.4);

        highAttr.speed += four.agile;
        // Miss grows by agile/10 up to +10, and attack speed by agile/2 up to +100. For example,
        // agile 150 gives miss +10 and atkSpeed +75.
        if (four.agile < 100) {
            highAttr.miss += (int) (four.agile * 0.1);
        } else {
            highAttr.miss += 10;
        }
        if (four.agile < 200) {
            highAttr.atkSpeed += (int) (four.agile * 0.5);
        } else {
            highAttr.atkSpeed += 100;
        }
        for (AtkListenerAdapter s : atkListenerList) {
            s.doSelfAfter(this);
        }
        element.updateElementType();
        highAttr.updateWithLimit();
        // Raises hurtPos to at least 30 after all listeners have run.
        if (flagData.hurtPos < 30) {
            flagData.hurtPos = 30;
        }
    }

    private void initJob() {
        for (JobSkill _jobSkill : jobSkillList) {
            _jobSkill.listener.doSelf(this);
            atkListenerList.add(_jobSkill.listener);
        }
    }

    /**
     * skillList is sorted before its listeners are applied, so their doSelf order follows the sort
     * order, not the order the skills were learned.
     */
    private void initSkill() {
        if (skillList.size() >= 2) {
            Collections.sort(skillList);
        }
        for (BaseSkill skill : skillList) {
            skill.listener.doSelf(this);
            atkListenerList.add(skill.listener);
        }
        for (BaseSkill skill : typeSkillList) {
            skill.listener.doSelf(this);
            atkListenerList.add(skill.listener);
        }
    }

    private void initGifSkill() {
        gifSkill.skillData.listener.doSelf(this);
        atkListenerList.add(gifSkill.skillData.listener);
    }

    private Attr rawAttr = new Attr();

    /**
     * Sets lv to 1 when it is zero or negative. pro scales growth by group/1000.
     */
    private void setRaw() {
        if (this.lv <= 0) this.lv = 1;
        float pro = (float) (group.group / 1000.0);
        // For example, life_group 300, group 1000 and lv 10 give 10·1·10·1 + 200 = 300 life.
        rawAttr.life = (int) ((10 * group.life_group / 300.0) * this.lv * pro + 200);
        rawAttr.wu = (int) ((2 * group.wu_group / 300.0) * this.lv * pro + 40);
        rawAttr.wuDef = (int) ((0.75 * group.wuDef_group / 300.0) * this.lv * pro + 15);
        rawAttr.fa = (int) ((2 * group.fa_group / 300.0) * this.lv * pro + 40);
        rawAttr.faDef = (int) ((0.75 * group.faDef_group / 300.0) * this.lv * pro + 15);

        // These high stats do not depend on level; hit starts at 80.
        highAttr.speed = (int) ((group.speed_group) / 500.0 * 10) + 300;
        highAttr.bao = (int) (group.bao_group * 10 / 1000.0);
        highAttr.baoshang = (int) (group.baoShang_group * 25 / 1000.0);

        highAttr.hit = 80 + (int) (group.hit_group * 10 / 1000.0);
        highAttr.miss = (int) (group.miss_group * 10 / 1000.0);

    }

    /**
     * Resets everything update rebuilds. The skill lists and useFour are kept, since they are the
     * pet's saved choices.
     */
    protected void clear() {
        isPlus1 = false;
        isPlus2 = false;
        isPlus3 = false;
        isPlus4 = false;
        isPlus5 = false;
        atkListenerList.clear();
        four.clear();

        rawAttr.clear();
        attr.clear();
        highAttr.clear();
        flagData.clear();
        strBase.clear();
        element.clear();
    }

    /**
     * Joins ids with "-": for example, skills with ids a, b, c give "a-b-c", and an empty list
     * gives "".
     */
    public String getSkillListZipString() {
        StringBuilder stringBuilder = new StringBuilder();
        String split = "-";
        for (int i = 0; i < skillList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(skillList.get(0).getId());
            } else {
                stringBuilder.append(split).append(skillList.get(i).getId());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Null or "" does nothing. Otherwise each id found by splitting on "-" is looked up and
     * appended to skillList as it is now.
     */
    public void setSkillListZipByStr(String str) {
        if (str == null || str.length() == 0) return;
        String split = "-";
        String[] idStrs = str.split(split);
        int i;
        String id;
        BaseSkill skill;
        for (i = 0; i < idStrs.length; i++) {
            id = idStrs[i];
            skill = AllSkillData.findSkillById(id);
            skillList.add(skill);
        }
    }


    public String getTypeSkillListZipString() {
        StringBuilder stringBuilder = new StringBuilder();
        String split = "-";
        for (int i = 0; i < typeSkillList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(typeSkillList.get(0).getId());
            } else {
                stringBuilder.append(split).append(typeSkillList.get(i).getId());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same format as skillList; each lookup result is cast to TypeSkill.
     */
    public void setTypeSkillListZipByStr(String str) {
        if (str == null || str.length() == 0) return;
        String split = "-";
        String[] idStrs = str.split(split);
        int i;
        String id;
        TypeSkill skill;
        for (i = 0; i < idStrs.length; i++) {
            id = idStrs[i];
            skill = (TypeSkill) AllSkillData.findSkillById(id);
            typeSkillList.add(skill);
        }
    }

    public String getJobSkillListZipString() {
        StringBuilder stringBuilder = new StringBuilder();
        String split = "-";
        for (int i = 0; i < jobSkillList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(jobSkillList.get(0).getId());
            } else {
                stringBuilder.append(split).append(jobSkillList.get(i).getId());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each lookup result is cast to JobSkill and appended to the list.
     */
    public void setJobSkillListZipByStr(String str) {
        if (str == null || str.length() == 0) return;
        String split = "-";
        String[] idStrs = str.split(split);
        int i;
        String id;
        JobSkill skill;
        for (i = 0; i < idStrs.length; i++) {
            id = idStrs[i];
            skill = (JobSkill) AllSkillData.findSkillById(id);
            jobSkillList.add(skill);
        }
    }

    public String getHasJobSkillListZipString() {
        StringBuilder stringBuilder = new StringBuilder();
        String split = "-";
        for (int i = 0; i < hasJobSkillList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(hasJobSkillList.get(0).getId());
            } else {
                stringBuilder.append(split).append(hasJobSkillList.get(i).getId());
            }
        }
        return stringBuilder.toString();
    }

    public void setHasJobSkillListZipByStr(String str) {
        if (str == null || str.length() == 0) return;
        String split = "-";
        String[] idStrs = str.split(split);
        int i;
        String id;
        JobSkill skill;
        for (i = 0; i < idStrs.length; i++) {
            id = idStrs[i];
            skill = (JobSkill) AllSkillData.findSkillById(id);
            hasJobSkillList.add(skill);
        }
    }

    /**
     * Each key is optional, and a missing key keeps the current value. An exception is printed and
     * swallowed, so fields read before it stay set. update is not called here, so derived stats
     * need a later update.
     */
    @Override
    public void setByZipString(String str) {
        if (str == null || str.length() == 0) return;
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("name")) {
                this.name = jsonObject.getString("name");
            }
            if (jsonObject.has("lv")) {
                this.lv = jsonObject.getInt("lv");
            }
            if (jsonObject.has("exp")) {
                this.exp = jsonObject.getInt("exp");
            }
            if (jsonObject.has("hard")) {
                this.hard = jsonObject.getInt("hard");
            }
            if (jsonObject.has("useFour")) {
                useFour.setByZipString(jsonObject.getString("useFour"));
            }

            if (jsonObject.has("skillList")) {
                setSkillListZipByStr(jsonObject.getString("skillList"));
            }
            if (jsonObject.has("typeSkillList")) {
                setTypeSkillListZipByStr(jsonObject.getString("typeSkillList"));
            }
            if (jsonObject.has("jobSkillList")) {
                setJobSkillListZipByStr(jsonObject.getString("jobSkillList"));
            }
            if (jsonObject.has("hasJobSkillList")) {
                setHasJobSkillListZipByStr(jsonObject.getString("hasJobSkillList"));
            }
            if (jsonObject.has("lock")) {
                lock = jsonObject.getBoolean("lock");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Level is capped at 50. Once at 50, the loop stops and exp keeps accumulating.
     */
    public void addExp(int exp) {
        this.exp += exp;
        if (this.lv >= 50) {
            this.lv = 50;
        }
        int nextExp = Exp.getNextLvExp(this.lv);
        // Each pass spends one level's cost and gets the next level's cost, so a large gain can
        // raise several levels at once.
        while (this.exp >= nextExp && this.lv < 50) {
            this.lv++;
            this.exp -= nextExp;
            nextExp = Exp.getNextLvExp(this.lv);
        }
    }

    /**
     * Nothing is learned once 8 skills are held. The cost is based on the current number of
     * skills.
     */
    public void addHard(int exp) {
        this.hard += exp;
        if (this.skillList.size() >= 8) {
            //满了
            return;
        }
        int nextExp = Exp.getNextHardExp(this.skillList.size());
        // Each threshold crossed raises lv by one, subtracts the cost and calls leanSkill. If
        // leanSkill adds nothing, the next cost stays the same.
        while (this.hard >= nextExp && this.skillList.size() < 8) {
            this.lv++;
            this.hard -= nextExp;
            nextExp = Exp.getNextHardExp(this.skillList.size());
            leanSkill();
        }
    }

    /**
     * Saves name, level, progress, spent points, lock and the four skill lists only. Derived stats
     * are rebuilt by update.
     */
    @Override
    public String getZipString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("lv", lv);
            jsonObject.put("exp", exp);
            jsonObject.put("hard", hard);
            jsonObject.put("useFour", useFour.getZipString());
            jsonObject.put("skillList", getSkillListZipString());
            jsonObject.put("typeSkillList", getTypeSkillListZipString());
            jsonObject.put("jobSkillList", getJobSkillListZipString());
            jsonObject.put("hasJobSkillList", getHasJobSkillListZipString());
            jsonObject.put("lock", lock);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int compareTo(Object another) {
        // 按排序位置升序
        Pet pet = (Pet) another;
        return newSort - pet.newSort;
    }
}
