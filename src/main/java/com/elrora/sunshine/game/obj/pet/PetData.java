/*
 * Keeps the player's per-pet progress alongside a fixed catalogue of pet definitions. The nested
 * enum holds each pet's id, name, kind, five stat ranges, skill and derived score bounds. init
 * builds one PetData per enum constant, in declaration order, into the static petDataList, and
 * restores each catch count from a saved string of id,count pairs joined by '-'. getZipString
 * writes the same format back, so the two round-trip. Catches go through addCatchNum, which keeps
 * luckLv in step with catchNum, and init must run before getZipString, getRandom or getPetData
 * because they all read petDataList, which stays null until then.
 */
package com.elrora.sunshine.game.obj.pet;

import com.elrora.sunshine.game.obj.FightObj;
import com.elrora.sunshine.game.obj.skill.NatureSkill;
import com.elrora.sunshine.game.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable runtime wrapper around one PetJson. Instances are created only inside init through the
 * private constructor, so each init call yields exactly one instance per enum constant in
 * petDataList.
 */
public class PetData {
    /**
     * Static definition this entry tracks; init, getZipString and getPetData all identify the
     * entry by its id.
     */
    public PetJson petJson;
    /**
     * Times this pet has been caught. It is restored by init, raised by addCatchNum and written
     * out by getZipString, and any change must be followed by updateLuckLv to keep luckLv
     * consistent.
     */
    public int catchNum;
    /**
     * Tier from 1 to 9 derived from catchNum by updateLuckLv. It starts at 1, which matches the
     * tier for a catch count of 0.
     */
    public int luckLv;
    /**
     * Not set by the constructor or by init, so it starts at Java's default 0, and it is not part
     * of the saved string.
     */
    public int lv;

    /**
     * Starts every pet at zero catches and luck tier 1, the same tier updateLuckLv gives for 0, so
     * pets with no saved entry need no update call.
     */
    private PetData(PetJson petJson) {
        this.petJson = petJson;
        catchNum = 0;
        luckLv = 1;
    }

    /**
     * Rebuilds petDataList from scratch and restores catch counts from petZip, whose entries look
     * like "3,12-7,0". For each enum constant the saved entries are scanned until one has the same
     * id; saved ids with no matching constant are ignored, and constants with no saved entry keep
     * the defaults. A malformed entry, such as one without a comma or with a non-numeric part,
     * makes Integer.parseInt or the index into split throw, leaving petDataList partly filled.
     * Example: "3,12" gives pet3 a catchNum of 12 and a luckLv of 3.
     */
    public static void init(String petZip) {
        // Assigning a new list discards any earlier one, so PetData objects obtained before a
        // second init are no longer the ones the static methods see.
        petDataList = new ArrayList<>();
        // Null or empty input leaves this empty array. The length check matters because splitting
        // an empty string yields one empty element, which parseInt would reject.
        String[] catchArr = new String[0];
        if (petZip != null && petZip.length() > 0) {
            catchArr = petZip.split("-");
        }
        // Declaration order of the enum fixes the order of petDataList, and with it the order
        // getZipString writes and the indices getRandom picks from.
        for (PetJson petJson : PetJson.values()) {
            // Added before its saved entry is looked up, so every constant gets an entry even when
            // nothing was saved for it.
            PetData petData = new PetData(petJson);
            petDataList.add(petData);
            for (String s : catchArr) {
                // Each entry is an id and a count separated by a comma; only the first two fields
                // are read, so anything after a second comma is ignored.
                String[] split = s.split(",");
                int petId = Integer.parseInt(split[0]);
                if (petData.petJson.id != petId) {
                    continue;
                }
                // Restoring the count alone would leave luckLv at 1, so the tier is recomputed
                // right after.
                petData.catchNum = Integer.parseInt(split[1]);
                petData.updateLuckLv();
                // Stops at the first entry with this id, so if the string repeats an id only its
                // first count is used.
                break;
            }
        }
    }

    /**
     * Serialises every pet's id and catchNum as id,count pairs separated by '-', in petDataList
     * order, for example "1,0-2,5-3,12". With an empty list it returns an empty string. luckLv is
     * not stored because init derives it again from the count.
     */
    public static String getZipString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < petDataList.size(); i++) {
            PetData petData = petDataList.get(i);
            // The separator is skipped after the final entry, so the result never ends with '-'.
            sb.append(petData.petJson.id).append(",").append(petData.catchNum).append(i == petDataList.size() - 1 ? "" : "-");
        }
        return sb.toString();
    }

    /**
     * Fixed catalogue of pets. Each constant supplies an id, name, kind, five stat arrays of two
     * ints and a skill; the constructor keeps only the first element of each array as given,
     * recomputes the second, then derives the three score fields. Ids 1 to 150 are interleaved
     * with five ids in the thousands (2001, 3001, 4001, 5001, 6001). All ids listed are distinct,
     * which getPetData depends on to return the right pet.
     */
    public enum PetJson {
        /**
         * Every array here is a fresh literal for this constant, so the constructor's writes into
         * element 1 touch only this pet. The second literal value is replaced: for pet1 add is
         * 250, giving lifeArr {750, 1000} and wuArr {1390, 1640}.
         */
        pet1(1, "小菜狗", FightObj.PetKind.wild, new int[]{750, 1300}, new int[]{1390, 1300}, new int[]{1180, 1300}, new int[]{900, 1300}, new int[]{780, 1300}, NatureSkill.SkillData.s1),
        pet2(2, "小光", FightObj.PetKind.sprite, new int[]{1080, 1300}, new int[]{630, 1300}, new int[]{830, 1300}, new int[]{1130, 1300}, new int[]{1330, 1300}, NatureSkill.SkillData.s2),
        pet3(3, "圣诞鼠", FightObj.PetKind.wild, new int[]{1140, 1300}, new int[]{860, 1300}, new int[]{620, 1300}, new int[]{1230, 1300}, new int[]{1150, 1300}, NatureSkill.SkillData.s3),
        pet4(4, "海盗猫", FightObj.PetKind.wild, new int[]{930, 1300}, new int[]{1390, 1300}, new int[]{1160, 1300}, new int[]{830, 1300}, new int[]{690, 1300}, NatureSkill.SkillData.s4),
        pet5(5, "极地企", FightObj.PetKind.wild, new int[]{970, 1300}, new int[]{1310, 1300}, new int[]{1090, 1300}, new int[]{860, 1300}, new int[]{770, 1300}, NatureSkill.SkillData.s5),
        pet6(6, "鸦天狗", FightObj.PetKind.wild, new int[]{880, 1300}, new int[]{1390, 1300}, new int[]{1130, 1300}, new int[]{1000, 1300}, new int[]{900, 1300}, NatureSkill.SkillData.s6),
        pet7(7, "魅惑花王", FightObj.PetKind.sprite, new int[]{1200, 1300}, new int[]{760, 1300}, new int[]{1000, 1300}, new int[]{1110, 1300}, new int[]{1230, 1300}, NatureSkill.SkillData.s7),
        pet8(8, "高压蜥蜴", FightObj.PetKind.wild, new int[]{800, 1300}, new int[]{1410, 1300}, new int[]{1190, 1300}, new int[]{900, 1300}, new int[]{1000, 1300}, NatureSkill.SkillData.s8),
        pet9(9, "追风狼", FightObj.PetKind.wild, new int[]{820, 1300}, new int[]{1440, 1300}, new int[]{1220, 1300}, new int[]{1010, 1300}, new int[]{810, 1300}, NatureSkill.SkillData.s9),
        pet10(10, "火焰猫", FightObj.PetKind.wild, new int[]{980, 1300}, new int[]{1370, 1300}, new int[]{1120, 1300}, new int[]{950, 1300}, new int[]{880, 1300}, NatureSkill.SkillData.s10),

        pet11(11, "狂野猩", FightObj.PetKind.wild, new int[]{940, 1300}, new int[]{1490, 1300}, new int[]{1230, 1300}, new int[]{1030, 1300}, new int[]{910, 1300}, NatureSkill.SkillData.s11),
        pet12(12, "鸭嘴兽", FightObj.PetKind.wild, new int[]{880, 1300}, new int[]{1480, 1300}, new int[]{1220, 1300}, new int[]{1060, 1300}, new int[]{960, 1300}, NatureSkill.SkillData.s12),
        pet13(13, "巨灵象", FightObj.PetKind.wild, new int[]{1470, 1300}, new int[]{930, 1300}, new int[]{700, 1300}, new int[]{1290, 1300}, new int[]{1210, 1300}, NatureSkill.SkillData.s13),
        pet14(14, "派大星", FightObj.PetKind.wild, new int[]{1010, 1300}, new int[]{1530, 1300}, new int[]{1250, 1300}, new int[]{990, 1300}, new int[]{820, 1300}, NatureSkill.SkillData.s14),
        pet15(15, "狐狸先生", FightObj.PetKind.wild, new int[]{940, 1300}, new int[]{1520, 1300}, new int[]{1280, 1300}, new int[]{1010, 1300}, new int[]{850, 1300}, NatureSkill.SkillData.s15),
        pet16(16, "木木熊", FightObj.PetKind.wild, new int[]{1410, 1300}, new int[]{1030, 1300}, new int[]{790, 1300}, new int[]{1420, 1300}, new int[]{1250, 1300}, NatureSkill.SkillData.s16),
        pet17(17, "世界树", FightObj.PetKind.sprite, new int[]{1440, 1300}, new int[]{720, 1300}, new int[]{1010, 1300}, new int[]{1330, 1300}, new int[]{1400, 1300}, NatureSkill.SkillData.s17),
        pet18(18, "吸血魔人", FightObj.PetKind.sprite, new int[]{1040, 1300}, new int[]{1270, 1300}, new int[]{1550, 1300}, new int[]{960, 1300}, new int[]{1080, 1300}, NatureSkill.SkillData.s18),
        pet19(19, "暴裂龙", FightObj.PetKind.dragon, new int[]{1040, 1300}, new int[]{1390, 1300}, new int[]{1630, 1300}, new int[]{820, 1300}, new int[]{1020, 1300}, NatureSkill.SkillData.s19),
        pet20(20, "金刚狼", FightObj.PetKind.wild, new int[]{950, 1300}, new int[]{1520, 1300}, new int[]{1270, 1300}, new int[]{1180, 1300}, new int[]{980, 1300}, NatureSkill.SkillData.s20),

        pet21(21, "神圣鳄", FightObj.PetKind.wild, new int[]{1000, 1300}, new int[]{1650, 1300}, new int[]{1390, 1300}, new int[]{1120, 1300}, new int[]{1040, 1300}, NatureSkill.SkillData.s21),
        pet22(22, "萝卜兔", FightObj.PetKind.wild, new int[]{1520, 1300}, new int[]{1140, 1300}, new int[]{870, 1300}, new int[]{1430, 1300}, new int[]{1240, 1300}, NatureSkill.SkillData.s22),
        pet23(23, "暗黑剑灵", FightObj.PetKind.sprite, new int[]{1400, 1300}, new int[]{740, 1300}, new int[]{1050, 1300}, new int[]{1450, 1300}, new int[]{1560, 1300}, NatureSkill.SkillData.s23),
        pet24(24, "红龙", FightObj.PetKind.dragon, new int[]{1140, 1300}, new int[]{1460, 1300}, new int[]{1730, 1300}, new int[]{900, 1300}, new int[]{970, 1300}, NatureSkill.SkillData.s24),
        pet25(25, "精灵王", FightObj.PetKind.sprite, new int[]{1120, 1300}, new int[]{1390, 1300}, new int[]{1680, 1300}, new int[]{920, 1300}, new int[]{1090, 1300}, NatureSkill.SkillData.s25),
        pet26(26, "小蜗", FightObj.PetKind.wild, new int[]{980, 1300}, new int[]{1730, 1300}, new int[]{1460, 1300}, new int[]{1280, 1300}, new int[]{1050, 1300}, NatureSkill.SkillData.s1),
        pet27(27, "小光龙", FightObj.PetKind.dragon, new int[]{1580, 1300}, new int[]{880, 1300}, new int[]{1170, 1300}, new int[]{1330, 1300}, new int[]{1540, 1300}, NatureSkill.SkillData.s2),
        pet28(28, "小神鸟", FightObj.PetKind.wild, new int[]{1640, 1300}, new int[]{1130, 1300}, new int[]{850, 1300}, new int[]{1510, 1300}, new int[]{1370, 1300}, NatureSkill.SkillData.s3),
        pet29(29, "异形", FightObj.PetKind.sprite, new int[]{1250, 1300}, new int[]{1480, 1300}, new int[]{1790, 1300}, new int[]{930, 1300}, new int[]{1050, 1300}, NatureSkill.SkillData.s4),
        pet30(30, "冷锋", FightObj.PetKind.sprite, new int[]{960, 1300}, new int[]{1490, 1300}, new int[]{1770, 1300}, new int[]{1040, 1300}, new int[]{1240, 1300}, NatureSkill.SkillData.s5),

        pet31(31, "希亚", FightObj.PetKind.sprite, new int[]{1290, 1300}, new int[]{1470, 1300}, new int[]{1770, 1300}, new int[]{1080, 1300}, new int[]{1190, 1300}, NatureSkill.SkillData.s6),
        pet32(32, "小树懒", FightObj.PetKind.wild, new int[]{1580, 1300}, new int[]{1160, 1300}, new int[]{880, 1300}, new int[]{1640, 1300}, new int[]{1540, 1300}, NatureSkill.SkillData.s7),
        pet33(33, "轩电", FightObj.PetKind.sprite, new int[]{1290, 1300}, new int[]{1470, 1300}, new int[]{1770, 1300}, new int[]{1080, 1300}, new int[]{1190, 1300}, NatureSkill.SkillData.s8),
        pet34(34, "小熏风", FightObj.PetKind.sprite, new int[]{1090, 1300}, new int[]{1450, 1300}, new int[]{1760, 1300}, new int[]{1170, 1300}, new int[]{1330, 1300}, NatureSkill.SkillData.s9),
        pet35(35, "火焰狮", FightObj.PetKind.wild, new int[]{1030, 1300}, new int[]{1810, 1300}, new int[]{1470, 1300}, new int[]{1320, 1300}, new int[]{1170, 1300}, NatureSkill.SkillData.s10),

        pet36(36, "熊猫宗师", FightObj.PetKind.wild, new int[]{1340, 1300}, new int[]{1960, 1300}, new int[]{1660, 1300}, new int[]{1130, 1300}, new int[]{1010, 1300}, NatureSkill.SkillData.s11),
        pet37(37, "珊迪", FightObj.PetKind.sprite, new int[]{1130, 1300}, new int[]{1660, 1300}, new int[]{1950, 1300}, new int[]{1130, 1300}, new int[]{1230, 1300}, NatureSkill.SkillData.s12),
        pet38(38, "提姆", FightObj.PetKind.sprite, new int[]{1560, 1300}, new int[]{1000, 1300}, new int[]{1340, 1300}, new int[]{1460, 1300}, new int[]{1740, 1300}, NatureSkill.SkillData.s13),
        pet39(39, "水星龙", FightObj.PetKind.dragon, new int[]{1370, 1300}, new int[]{1540, 1300}, new int[]{1880, 1300}, new int[]{1060, 1300}, new int[]{1250, 1300}, NatureSkill.SkillData.s14),
        pet40(40, "梦草", FightObj.PetKind.sprite, new int[]{1130, 1300}, new int[]{1660, 1300}, new int[]{1950, 1300}, new int[]{1130, 1300}, new int[]{1230, 1300}, NatureSkill.SkillData.s15),

        pet41(41, "瑞斯", FightObj.PetKind.sprite, new int[]{1700, 1300}, new int[]{950, 1300}, new int[]{1300, 1300}, new int[]{1670, 1300}, new int[]{1780, 1300}, NatureSkill.SkillData.s16),
        pet42(42, "森林乌龟", FightObj.PetKind.wild, new int[]{1600, 1300}, new int[]{1280, 1300}, new int[]{950, 1300}, new int[]{1910, 1300}, new int[]{1660, 1300}, NatureSkill.SkillData.s17),
        pet43(43, "闪光龙", FightObj.PetKind.dragon, new int[]{1230, 1300}, new int[]{1640, 1300}, new int[]{1960, 1300}, new int[]{1140, 1300}, new int[]{1430, 1300}, NatureSkill.SkillData.s18),
        pet44(44, "守望者", FightObj.PetKind.sprite, new int[]{1100, 1300}, new int[]{1690, 1300}, new int[]{2050, 1300}, new int[]{1190, 1300}, new int[]{1370, 1300}, NatureSkill.SkillData.s19),
        pet45(45, "梦幻", FightObj.PetKind.sprite, new int[]{1660, 1300}, new int[]{1040, 1300}, new int[]{1350, 1300}, new int[]{1590, 1300}, new int[]{1760, 1300}, NatureSkill.SkillData.s20),

        pet46(46, "月神", FightObj.PetKind.sprite, new int[]{1320, 1300}, new int[]{1820, 1300}, new int[]{2130, 1300}, new int[]{1090, 1300}, new int[]{1340, 1300}, NatureSkill.SkillData.s21),
        pet47(47, "紫晶龙", FightObj.PetKind.dragon, new int[]{1960, 1300}, new int[]{930, 1300}, new int[]{1260, 1300}, new int[]{1720, 1300}, new int[]{1830, 1300}, NatureSkill.SkillData.s22),
        pet48(48, "黑暗魔王", FightObj.PetKind.sprite, new int[]{1770, 1300}, new int[]{980, 1300}, new int[]{1310, 1300}, new int[]{1730, 1300}, new int[]{1910, 1300}, NatureSkill.SkillData.s23),
        pet49(49, "霹雳虎", FightObj.PetKind.wild, new int[]{1250, 1300}, new int[]{2020, 1300}, new int[]{1680, 1300}, new int[]{1430, 1300}, new int[]{1320, 1300}, NatureSkill.SkillData.s24),
        pet50(50, "金刚魔龙", FightObj.PetKind.dragon, new int[]{1320, 1300}, new int[]{1820, 1300}, new int[]{2130, 1300}, new int[]{1090, 1300}, new int[]{1340, 1300}, NatureSkill.SkillData.s25),

        pet51(51, "小菜鸡", FightObj.PetKind.wild, new int[]{1290, 1300}, new int[]{2160, 1300}, new int[]{1790, 1300}, new int[]{1420, 1300}, new int[]{1340, 1300}, NatureSkill.SkillData.s1),
        /**
         * Declared between pet51 and pet52, so it sits at that position in petDataList and in the
         * saved string. Its id 2001 reduces to 1 under % 1000, so its upper bounds use the
         * smallest add of 250, the same as pet1, while its neighbour pet51 gets 250 + 8 * 30 =
         * 490.
         */
        pet_mountain(2001, "变形甲虫", FightObj.PetKind.wild, new int[]{1250, 1300}, new int[]{2020, 1300}, new int[]{1680, 1300}, new int[]{1430, 1300}, new int[]{1320, 1300}, NatureSkill.SkillData.s28),
        pet52(52, "小幻鹿", FightObj.PetKind.wild, new int[]{2000, 1300}, new int[]{1390, 1300}, new int[]{1040, 1300}, new int[]{1920, 1300}, new int[]{1650, 1300}, NatureSkill.SkillData.s2),
        pet53(53, "云妮", FightObj.PetKind.sprite, new int[]{1760, 1300}, new int[]{1010, 1300}, new int[]{1330, 1300}, new int[]{1860, 1300}, new int[]{2040, 1300}, NatureSkill.SkillData.s3),
        pet54(54, "瓦力", FightObj.PetKind.sprite, new int[]{1390, 1300}, new int[]{1830, 1300}, new int[]{2220, 1300}, new int[]{1160, 1300}, new int[]{1400, 1300}, NatureSkill.SkillData.s4),

        pet55(55, "小冰龙", FightObj.PetKind.dragon, new int[]{1220, 1300}, new int[]{1850, 1300}, new int[]{2230, 1300}, new int[]{1260, 1300}, new int[]{1440, 1300}, NatureSkill.SkillData.s5),
        pet56(56, "小白龙", FightObj.PetKind.dragon, new int[]{1590, 1300}, new int[]{1860, 1300}, new int[]{2270, 1300}, new int[]{1220, 1300}, new int[]{1360, 1300}, NatureSkill.SkillData.s6),
        pet57(57, "小睡龙", FightObj.PetKind.dragon, new int[]{2070, 1300}, new int[]{1070, 1300}, new int[]{1410, 1300}, new int[]{1800, 1300}, new int[]{1950, 1300}, NatureSkill.SkillData.s7),
        pet58(58, "电子龙", FightObj.PetKind.dragon, new int[]{1520, 1300}, new int[]{1850, 1300}, new int[]{2260, 1300}, new int[]{1170, 1300}, new int[]{1500, 1300}, NatureSkill.SkillData.s8),
        pet59(59, "翔风龙", FightObj.PetKind.dragon, new int[]{1740, 1300}, new int[]{1100, 1300}, new int[]{1510, 1300}, new int[]{1900, 1300}, new int[]{2050, 1300}, NatureSkill.SkillData.s9),

        pet60(60, "火龙", FightObj.PetKind.dragon, new int[]{1320, 1300}, new int[]{1920, 1300}, new int[]{2260, 1300}, new int[]{1240, 1300}, new int[]{1560, 1300}, NatureSkill.SkillData.s10),
        pet61(61, "尖猛龙", FightObj.PetKind.dragon, new int[]{1700, 1300}, new int[]{1910, 1300}, new int[]{2300, 1300}, new int[]{1300, 1300}, new int[]{1390, 1300}, NatureSkill.SkillData.s11),
        pet62(62, "彩虹龙", FightObj.PetKind.dragon, new int[]{1590, 1300}, new int[]{1890, 1300}, new int[]{2300, 1300}, new int[]{1270, 1300}, new int[]{1550, 1300}, NatureSkill.SkillData.s12),
        pet63(63, "钢甲龙", FightObj.PetKind.dragon, new int[]{1800, 1300}, new int[]{1260, 1300}, new int[]{1620, 1300}, new int[]{1840, 1300}, new int[]{2080, 1300}, NatureSkill.SkillData.s13),
        pet64(64, "七彩贝", FightObj.PetKind.wild, new int[]{1500, 1300}, new int[]{2310, 1300}, new int[]{1910, 1300}, new int[]{1610, 1300}, new int[]{1270, 1300}, NatureSkill.SkillData.s14),

        pet65(65, "天空魔龙", FightObj.PetKind.dragon, new int[]{1360, 1300}, new int[]{1920, 1300}, new int[]{2310, 1300}, new int[]{1340, 1300}, new int[]{1670, 1300}, NatureSkill.SkillData.s15),
        pet66(66, "巨石人", FightObj.PetKind.sprite, new int[]{2130, 1300}, new int[]{1150, 1300}, new int[]{1540, 1300}, new int[]{1880, 1300}, new int[]{2200, 1300}, NatureSkill.SkillData.s16),
        pet67(67, "深林巨蛇", FightObj.PetKind.wild, new int[]{2200, 1300}, new int[]{1650, 1300}, new int[]{1230, 1300}, new int[]{2040, 1300}, new int[]{1780, 1300}, NatureSkill.SkillData.s17),
        pet68(68, "剑齿鲨", FightObj.PetKind.wild, new int[]{1510, 1300}, new int[]{2290, 1300}, new int[]{1920, 1300}, new int[]{1710, 1300}, new int[]{1470, 1300}, NatureSkill.SkillData.s18),
        pet69(69, "帝皇狮子", FightObj.PetKind.wild, new int[]{1390, 1300}, new int[]{2400, 1300}, new int[]{2010, 1300}, new int[]{1620, 1300}, new int[]{1480, 1300}, NatureSkill.SkillData.s19),

        pet70(70, "黑岩龙骑", FightObj.PetKind.dragon, new int[]{1880, 1300}, new int[]{1340, 1300}, new int[]{1700, 1300}, new int[]{1870, 1300}, new int[]{2100, 1300}, NatureSkill.SkillData.s20),
        pet71(71, "宇宙龙", FightObj.PetKind.dragon, new int[]{1470, 1300}, new int[]{2160, 1300}, new int[]{2550, 1300}, new int[]{1420, 1300}, new int[]{1600, 1300}, NatureSkill.SkillData.s21),
        pet72(72, "魅影", FightObj.PetKind.sprite, new int[]{2130, 1300}, new int[]{1220, 1300}, new int[]{1630, 1300}, new int[]{1990, 1300}, new int[]{2230, 1300}, NatureSkill.SkillData.s22),
        pet73(73, "黑暗龙神", FightObj.PetKind.dragon, new int[]{1960, 1300}, new int[]{1210, 1300}, new int[]{1630, 1300}, new int[]{2040, 1300}, new int[]{2360, 1300}, NatureSkill.SkillData.s23),
        pet74(74, "梦幻虚光神", FightObj.PetKind.sprite, new int[]{1720, 1300}, new int[]{1950, 1300}, new int[]{2350, 1300}, new int[]{1480, 1300}, new int[]{1700, 1300}, NatureSkill.SkillData.s24),

        pet75(75, "独角兽", FightObj.PetKind.wild, new int[]{1450, 1300}, new int[]{2480, 1300}, new int[]{2040, 1300}, new int[]{1670, 1300}, new int[]{1560, 1300}, NatureSkill.SkillData.s25),
        /**
         * Id 3001 also reduces to 1 under % 1000, so add is 250 even though the pet declared just
         * before it, pet75, gets 250 + 12 * 30 = 610.
         */
        pet_desert(3001, "夏光", FightObj.PetKind.sprite, new int[]{1720, 1300}, new int[]{1950, 1300}, new int[]{2350, 1300}, new int[]{1480, 1300}, new int[]{1700, 1300}, NatureSkill.SkillData.s26),
        pet76(76, "小黑", FightObj.PetKind.sprite, new int[]{1500, 1300}, new int[]{2060, 1300}, new int[]{2490, 1300}, new int[]{1580, 1300}, new int[]{1870, 1300}, NatureSkill.SkillData.s1),
        pet77(77, "彩虹鱼", FightObj.PetKind.wild, new int[]{2400, 1300}, new int[]{1670, 1300}, new int[]{1290, 1300}, new int[]{2140, 1300}, new int[]{2000, 1300}, NatureSkill.SkillData.s2),
        pet78(78, "小福龙", FightObj.PetKind.dragon, new int[]{2270, 1300}, new int[]{1290, 1300}, new int[]{1740, 1300}, new int[]{1950, 1300}, new int[]{2250, 1300}, NatureSkill.SkillData.s3),

        pet79(79, "甲古龙", FightObj.PetKind.dragon, new int[]{1700, 1300}, new int[]{2080, 1300}, new int[]{2500, 1300}, new int[]{1500, 1300}, new int[]{1720, 1300}, NatureSkill.SkillData.s4),
        pet80(80, "冰焰龙", FightObj.PetKind.dragon, new int[]{1700, 1300}, new int[]{2080, 1300}, new int[]{2500, 1300}, new int[]{1500, 1300}, new int[]{1720, 1300}, NatureSkill.SkillData.s5),
        pet81(81, "超新星使", FightObj.PetKind.sprite, new int[]{1630, 1300}, new int[]{2210, 1300}, new int[]{2650, 1300}, new int[]{1580, 1300}, new int[]{1730, 1300}, NatureSkill.SkillData.s6),
        pet82(82, "睡灵", FightObj.PetKind.sprite, new int[]{2260, 1300}, new int[]{1350, 1300}, new int[]{1800, 1300}, new int[]{2040, 1300}, new int[]{2350, 1300}, NatureSkill.SkillData.s7),
        pet83(83, "闪电蛇", FightObj.PetKind.wild, new int[]{1650, 1300}, new int[]{2650, 1300}, new int[]{2150, 1300}, new int[]{1760, 1300}, new int[]{1620, 1300}, NatureSkill.SkillData.s8),

        pet84(84, "飓风龙", FightObj.PetKind.dragon, new int[]{1480, 1300}, new int[]{2130, 1300}, new int[]{2610, 1300}, new int[]{1660, 1300}, new int[]{1920, 1300}, NatureSkill.SkillData.s9),
        pet85(85, "火夜", FightObj.PetKind.sprite, new int[]{1900, 1300}, new int[]{2210, 1300}, new int[]{2620, 1300}, new int[]{1420, 1300}, new int[]{1650, 1300}, NatureSkill.SkillData.s10),
        pet86(86, "阿宙斯", FightObj.PetKind.sprite, new int[]{1760, 1300}, new int[]{2360, 1300}, new int[]{2820, 1300}, new int[]{1450, 1300}, new int[]{1710, 1300}, NatureSkill.SkillData.s11),
        pet87(87, "深渊魔龙", FightObj.PetKind.dragon, new int[]{1460, 1300}, new int[]{2270, 1300}, new int[]{2680, 1300}, new int[]{1730, 1300}, new int[]{1960, 1300}, NatureSkill.SkillData.s12),
        pet88(88, "弹簧猪", FightObj.PetKind.wild, new int[]{2390, 1300}, new int[]{1730, 1300}, new int[]{1240, 1300}, new int[]{2440, 1300}, new int[]{2300, 1300}, NatureSkill.SkillData.s13),

        pet89(89, "雷霆龙", FightObj.PetKind.dragon, new int[]{1880, 1300}, new int[]{2130, 1300}, new int[]{2620, 1300}, new int[]{1610, 1300}, new int[]{1860, 1300}, NatureSkill.SkillData.s14),
        pet90(90, "天空魔人", FightObj.PetKind.sprite, new int[]{1490, 1300}, new int[]{2300, 1300}, new int[]{2770, 1300}, new int[]{1620, 1300}, new int[]{1920, 1300}, NatureSkill.SkillData.s15),
        pet91(91, "雪宝", FightObj.PetKind.sprite, new int[]{2590, 1300}, new int[]{1370, 1300}, new int[]{1870, 1300}, new int[]{2190, 1300}, new int[]{2380, 1300}, NatureSkill.SkillData.s16),
        pet92(92, "远古树王", FightObj.PetKind.sprite, new int[]{2330, 1300}, new int[]{1310, 1300}, new int[]{1750, 1300}, new int[]{2410, 1300}, new int[]{2600, 1300}, NatureSkill.SkillData.s17),
        pet93(93, "嗜血螳螂", FightObj.PetKind.wild, new int[]{1900, 1300}, new int[]{2860, 1300}, new int[]{2430, 1300}, new int[]{1720, 1300}, new int[]{1490, 1300}, NatureSkill.SkillData.s18),
        pet94(94, "疯狂蜗牛", FightObj.PetKind.wild, new int[]{1590, 1300}, new int[]{2890, 1300}, new int[]{2400, 1300}, new int[]{1870, 1300}, new int[]{1650, 1300}, NatureSkill.SkillData.s19),
        pet95(95, "小镜", FightObj.PetKind.sprite, new int[]{2410, 1300}, new int[]{1310, 1300}, new int[]{1790, 1300}, new int[]{2350, 1300}, new int[]{2540, 1300}, NatureSkill.SkillData.s20),
        pet96(96, "神圣剑狸", FightObj.PetKind.wild, new int[]{1730, 1300}, new int[]{2750, 1300}, new int[]{2300, 1300}, new int[]{2100, 1300}, new int[]{1810, 1300}, NatureSkill.SkillData.s21),
        pet97(97, "寒霜龙", FightObj.PetKind.dragon, new int[]{2690, 1300}, new int[]{1300, 1300}, new int[]{1820, 1300}, new int[]{2310, 1300}, new int[]{2580, 1300}, NatureSkill.SkillData.s22),
        pet98(98, "黑暗地狱犬", FightObj.PetKind.wild, new int[]{2460, 1300}, new int[]{1920, 1300}, new int[]{1460, 1300}, new int[]{2590, 1300}, new int[]{2270, 1300}, NatureSkill.SkillData.s23),
        pet99(99, "灭魂龙", FightObj.PetKind.dragon, new int[]{1700, 1300}, new int[]{2290, 1300}, new int[]{2800, 1300}, new int[]{1790, 1300}, new int[]{2120, 1300}, NatureSkill.SkillData.s24),
        pet100(100, "究极龙", FightObj.PetKind.dragon, new int[]{1920, 1300}, new int[]{2300, 1300}, new int[]{2820, 1300}, new int[]{1720, 1300}, new int[]{1940, 1300}, NatureSkill.SkillData.s25),
        /**
         * Id 4001 gives add 250, whereas pet100 just above gets 250 + 16 * 30 = 730, so the upper
         * bounds here sit closer to the lower bounds than those of nearby pets.
         */
        pet_ocean(4001, "灰大王", FightObj.PetKind.wild, new int[]{1730, 1300}, new int[]{2750, 1300}, new int[]{2300, 1300}, new int[]{2100, 1300}, new int[]{1810, 1300}, NatureSkill.SkillData.s29),
        pet101(101, "天堂双头犬", FightObj.PetKind.wild, new int[]{1630, 1300}, new int[]{3060, 1300}, new int[]{2590, 1300}, new int[]{1920, 1300}, new int[]{1800, 1300}, NatureSkill.SkillData.s1),
        pet102(102, "星月", FightObj.PetKind.sprite, new int[]{2520, 1300}, new int[]{1420, 1300}, new int[]{1920, 1300}, new int[]{2430, 1300}, new int[]{2710, 1300}, NatureSkill.SkillData.s2),
        pet103(103, "章鱼哥", FightObj.PetKind.wild, new int[]{2290, 1300}, new int[]{1970, 1300}, new int[]{1500, 1300}, new int[]{2700, 1300}, new int[]{2540, 1300}, NatureSkill.SkillData.s3),
        pet104(104, "剑齿龙", FightObj.PetKind.dragon, new int[]{1950, 1300}, new int[]{2460, 1300}, new int[]{3000, 1300}, new int[]{1740, 1300}, new int[]{1850, 1300}, NatureSkill.SkillData.s4),
        pet105(105, "艾伦", FightObj.PetKind.sprite, new int[]{2050, 1300}, new int[]{2420, 1300}, new int[]{2930, 1300}, new int[]{1670, 1300}, new int[]{1930, 1300}, NatureSkill.SkillData.s5),
        pet106(106, "翼天使", FightObj.PetKind.sprite, new int[]{1800, 1300}, new int[]{2600, 1300}, new int[]{3150, 1300}, new int[]{1700, 1300}, new int[]{2050, 1300}, NatureSkill.SkillData.s6),
        pet107(107, "梦龙", FightObj.PetKind.dragon, new int[]{2630, 1300}, new int[]{1470, 1300}, new int[]{2000, 1300}, new int[]{2380, 1300}, new int[]{2820, 1300}, NatureSkill.SkillData.s7),
        /**
         * The second elements here differ from the usual 1300 but are overwritten the same way:
         * add is 250 + 108 / 6 * 30 = 790, so wuArr becomes {3040, 3830} whatever was written as
         * its second value.
         */
        pet108(108, "雷翼雕", FightObj.PetKind.wild, new int[]{2000, 1300}, new int[]{3040, 2930}, new int[]{2550, 2420}, new int[]{1950, 1300}, new int[]{1760, 1670}, NatureSkill.SkillData.s8),
        pet109(109, "暴风天使", FightObj.PetKind.sprite, new int[]{1720, 1300}, new int[]{2540, 1300}, new int[]{3000, 1300}, new int[]{1900, 1300}, new int[]{2140, 1300}, NatureSkill.SkillData.s9),
        pet110(110, "火山龙", FightObj.PetKind.dragon, new int[]{1710, 1300}, new int[]{2590, 1300}, new int[]{3070, 1300}, new int[]{1780, 1300}, new int[]{2150, 1300}, NatureSkill.SkillData.s10),
        pet111(111, "幻兽王", FightObj.PetKind.wild, new int[]{2240, 1300}, new int[]{3080, 1300}, new int[]{2550, 1300}, new int[]{1990, 1300}, new int[]{1740, 1300}, NatureSkill.SkillData.s11),
        pet112(112, "新月", FightObj.PetKind.sprite, new int[]{2130, 1300}, new int[]{2380, 1300}, new int[]{2880, 1300}, new int[]{1880, 1300}, new int[]{2330, 1300}, NatureSkill.SkillData.s12),
        pet113(113, "岩鸟", FightObj.PetKind.wild, new int[]{2800, 1300}, new int[]{1960, 1300}, new int[]{1470, 1300}, new int[]{2880, 1300}, new int[]{2490, 1300}, NatureSkill.SkillData.s13),
        pet114(114, "雾雨蝶", FightObj.PetKind.wild, new int[]{2180, 1300}, new int[]{3130, 1300}, new int[]{2580, 1300}, new int[]{2070, 1300}, new int[]{1640, 1300}, NatureSkill.SkillData.s14),
        pet115(115, "功夫鸡", FightObj.PetKind.wild, new int[]{1910, 1300}, new int[]{3240, 1300}, new int[]{2740, 1300}, new int[]{1990, 1300}, new int[]{1720, 1300}, NatureSkill.SkillData.s15),

        pet116(116, "剑基", FightObj.PetKind.sprite, new int[]{2910, 1300}, new int[]{1510, 1300}, new int[]{2100, 1300}, new int[]{2550, 1300}, new int[]{2820, 1300}, NatureSkill.SkillData.s16),
        pet117(117, "树天使", FightObj.PetKind.sprite, new int[]{2600, 1300}, new int[]{1490, 1300}, new int[]{2000, 1300}, new int[]{2820, 1300}, new int[]{2990, 1300}, NatureSkill.SkillData.s17),
        pet118(118, "蛮荒蚁", FightObj.PetKind.wild, new int[]{1850, 1300}, new int[]{3230, 1300}, new int[]{2660, 1300}, new int[]{2310, 1300}, new int[]{1850, 1300}, NatureSkill.SkillData.s18),
        pet119(119, "创世神", FightObj.PetKind.sprite, new int[]{1760, 1300}, new int[]{2690, 1300}, new int[]{3170, 1300}, new int[]{1980, 1300}, new int[]{2300, 1300}, NatureSkill.SkillData.s19),
        pet120(120, "魔幻女巫", FightObj.PetKind.sprite, new int[]{1730, 1300}, new int[]{2630, 1300}, new int[]{3220, 1300}, new int[]{2000, 1300}, new int[]{2320, 1300}, NatureSkill.SkillData.s20),

        pet121(121, "神圣天使", FightObj.PetKind.sprite, new int[]{2170, 1300}, new int[]{2690, 1300}, new int[]{3240, 1300}, new int[]{1930, 1300}, new int[]{2170, 1300}, NatureSkill.SkillData.s21),
        pet122(122, "凯皇龙", FightObj.PetKind.dragon, new int[]{2840, 1300}, new int[]{1620, 1300}, new int[]{2120, 1300}, new int[]{2570, 1300}, new int[]{3050, 1300}, NatureSkill.SkillData.s22),
        pet123(123, "黑暗蝠王", FightObj.PetKind.wild, new int[]{2840, 1300}, new int[]{2120, 1300}, new int[]{1620, 1300}, new int[]{3050, 1300}, new int[]{2570, 1300}, NatureSkill.SkillData.s23),
        pet124(124, "章鱼船长", FightObj.PetKind.wild, new int[]{2280, 1300}, new int[]{3210, 1300}, new int[]{2630, 1300}, new int[]{2210, 1300}, new int[]{1870, 1300}, NatureSkill.SkillData.s24),
        pet125(125, "时间天使", FightObj.PetKind.sprite, new int[]{2090, 1300}, new int[]{2630, 1300}, new int[]{3140, 1300}, new int[]{2000, 1300}, new int[]{2340, 1300}, NatureSkill.SkillData.s25),
        /**
         * Id 5001 gives add 250, while pet125 declared before it gets 250 + 20 * 30 = 850.
         */
        pet_snow(5001, "粽子精灵", FightObj.PetKind.sprite, new int[]{2840, 1300}, new int[]{1620, 1300}, new int[]{2120, 1300}, new int[]{2570, 1300}, new int[]{3050, 1300}, NatureSkill.SkillData.s27),
        pet126(126, "火云", FightObj.PetKind.sprite, new int[]{2280, 1300}, new int[]{2700, 1300}, new int[]{3260, 1300}, new int[]{2110, 1300}, new int[]{2250, 1300}, NatureSkill.SkillData.s10),
        pet127(127, "圣诞鸡", FightObj.PetKind.wild, new int[]{2830, 1300}, new int[]{2440, 1300}, new int[]{1810, 1300}, new int[]{3010, 1300}, new int[]{2510, 1300}, NatureSkill.SkillData.s3),
        pet128(128, "爆爆虎", FightObj.PetKind.wild, new int[]{1950, 1300}, new int[]{3250, 1300}, new int[]{2680, 1300}, new int[]{2430, 1300}, new int[]{2290, 1300}, NatureSkill.SkillData.s24),
        pet129(129, "吸血红蚊", FightObj.PetKind.wild, new int[]{1990, 1300}, new int[]{3270, 1300}, new int[]{2750, 1300}, new int[]{2560, 1300}, new int[]{2030, 1300}, NatureSkill.SkillData.s18),
        pet130(130, "狂热龙", FightObj.PetKind.dragon, new int[]{2180, 1300}, new int[]{2660, 1300}, new int[]{3210, 1300}, new int[]{2040, 1300}, new int[]{2510, 1300}, NatureSkill.SkillData.s19),
        pet131(131, "暗灵", FightObj.PetKind.sprite, new int[]{3000, 1300}, new int[]{1860, 1300}, new int[]{2390, 1300}, new int[]{2750, 1300}, new int[]{3000, 1300}, NatureSkill.SkillData.s23),
        pet132(132, "超级龙", FightObj.PetKind.dragon, new int[]{2200, 1300}, new int[]{2770, 1300}, new int[]{3320, 1300}, new int[]{2180, 1300}, new int[]{2530, 1300}, NatureSkill.SkillData.s1),
        pet133(133, "圣熊", FightObj.PetKind.wild, new int[]{2310, 1300}, new int[]{3370, 1300}, new int[]{2770, 1300}, new int[]{2570, 1300}, new int[]{1980, 1300}, NatureSkill.SkillData.s21),
        pet134(134, "原力龙", FightObj.PetKind.dragon, new int[]{2080, 1300}, new int[]{2750, 1300}, new int[]{3310, 1300}, new int[]{2110, 1300}, new int[]{2750, 1300}, NatureSkill.SkillData.s25),
        pet135(135, "尖刺仙掌", FightObj.PetKind.sprite, new int[]{2940, 1300}, new int[]{1910, 1300}, new int[]{2480, 1300}, new int[]{2590, 1300}, new int[]{3080, 1300}, NatureSkill.SkillData.s13),
        pet136(136, "失心龙", FightObj.PetKind.dragon, new int[]{2440, 1300}, new int[]{2870, 1300}, new int[]{3410, 1300}, new int[]{2250, 1300}, new int[]{2430, 1300}, NatureSkill.SkillData.s11),
        pet137(137, "发电龙", FightObj.PetKind.dragon, new int[]{2180, 1300}, new int[]{2820, 1300}, new int[]{3420, 1300}, new int[]{2290, 1300}, new int[]{2690, 1300}, NatureSkill.SkillData.s8),
        pet138(138, "月影精灵", FightObj.PetKind.sprite, new int[]{3240, 1300}, new int[]{1920, 1300}, new int[]{2530, 1300}, new int[]{2720, 1300}, new int[]{2990, 1300}, NatureSkill.SkillData.s2),
        pet139(139, "海洋龙", FightObj.PetKind.dragon, new int[]{2110, 1300}, new int[]{2790, 1300}, new int[]{3440, 1300}, new int[]{2230, 1300}, new int[]{2830, 1300}, NatureSkill.SkillData.s14),
        pet140(140, "爆机龙", FightObj.PetKind.dragon, new int[]{2420, 1300}, new int[]{2860, 1300}, new int[]{3410, 1300}, new int[]{2180, 1300}, new int[]{2530, 1300}, NatureSkill.SkillData.s4),
        pet141(141, "巫师狼", FightObj.PetKind.wild, new int[]{2040, 1300}, new int[]{3540, 1300}, new int[]{2910, 1300}, new int[]{2860, 1300}, new int[]{2450, 1300}, NatureSkill.SkillData.s12),
        pet142(142, "白眼黑鼠", FightObj.PetKind.wild, new int[]{2260, 1300}, new int[]{3490, 1300}, new int[]{2880, 1300}, new int[]{2900, 1300}, new int[]{2270, 1300}, NatureSkill.SkillData.s6),
        pet143(143, "疾风豹", FightObj.PetKind.wild, new int[]{2260, 1300}, new int[]{3520, 1300}, new int[]{2860, 1300}, new int[]{2730, 1300}, new int[]{2430, 1300}, NatureSkill.SkillData.s9),
        pet144(144, "充气龙", FightObj.PetKind.dragon, new int[]{3340, 1300}, new int[]{1970, 1300}, new int[]{2660, 1300}, new int[]{2750, 1300}, new int[]{3080, 1300}, NatureSkill.SkillData.s22),
        pet145(145, "幻境草", FightObj.PetKind.sprite, new int[]{3330, 1300}, new int[]{2030, 1300}, new int[]{2700, 1300}, new int[]{2530, 1300}, new int[]{3210, 1300}, NatureSkill.SkillData.s20),
        pet146(146, "蛋小绿", FightObj.PetKind.sprite, new int[]{2490, 1300}, new int[]{3060, 1300}, new int[]{3630, 1300}, new int[]{2300, 1300}, new int[]{2720, 1300}, NatureSkill.SkillData.s7),
        pet147(147, "极寒狼", FightObj.PetKind.wild, new int[]{2340, 1300}, new int[]{3650, 1300}, new int[]{3060, 1300}, new int[]{2820, 1300}, new int[]{2330, 1300}, NatureSkill.SkillData.s5),
        pet148(148, "远古石灵", FightObj.PetKind.sprite, new int[]{3230, 1300}, new int[]{2110, 1300}, new int[]{2740, 1300}, new int[]{2850, 1300}, new int[]{3270, 1300}, NatureSkill.SkillData.s16),
        pet149(149, "独眼鳄霸", FightObj.PetKind.wild, new int[]{2190, 1300}, new int[]{3650, 1300}, new int[]{3060, 1300}, new int[]{2790, 1300}, new int[]{2510, 1300}, NatureSkill.SkillData.s15),
        pet150(150, "核化树人", FightObj.PetKind.sprite, new int[]{3170, 1300}, new int[]{2130, 1300}, new int[]{2700, 1300}, new int[]{3000, 1300}, new int[]{3200, 1300}, NatureSkill.SkillData.s17),
        /**
         * Last constant, closed by the semicolon. Id 6001 gives add 250, while pet150 just above
         * gets 250 + 25 * 30 = 1000.
         */
        pet_summer(6001, "夏小忆", FightObj.PetKind.sprite, new int[]{3170, 1300}, new int[]{2130, 1300}, new int[]{2700, 1300}, new int[]{3000, 1300}, new int[]{3200, 1300}, NatureSkill.SkillData.s30);

        /**
         * Key used by init, getZipString and getPetData. Only its value modulo 1000 feeds the stat
         * upper bounds, so ids in the thousands are bounded like the smallest numbered pets.
         */
        public int id;
        public String name;
        public FightObj.PetKind kind;
        /**
         * Each of the five stat arrays holds a lower bound at index 0 and, after construction, an
         * upper bound at index 1 equal to index 0 plus the id-based add. The arrays are public and
         * mutable, and later writes to them do not change the score fields, which are computed
         * once in the constructor.
         */
        public int[] lifeArr;
        public int[] wuArr;
        public int[] faArr;
        public int[] wuDefArr;
        public int[] faDefArr;
        public NatureSkill.SkillData petSkillData;
        /**
         * Sum of the five lower bounds; for pet1 it is 750 + 1390 + 1180 + 900 + 780 = 5000.
         */
        public int minScore;
        /**
         * Sum of the five upper bounds plus a flat 5000. For pet1 the upper bounds sum to 5000 + 5
         * * 250 = 6250, so this is 11250.
         */
        public int maxScore;
        /**
         * Like maxScore, but the upper-bound sum is scaled by 1.3 and cut to an int before the
         * flat 5000 is added; for pet1, (int) (6250 * 1.3) = 8125, giving 13125.
         */
        public int maxScoreReal;

        /**
         * Runs once per constant during enum initialisation. Only element 0 of each array is used
         * as given; element 1 is written over before any score is computed, so the score fields
         * reflect the recomputed bounds rather than the literal second values.
         */
        PetJson(int id, String name, FightObj.PetKind kind, int[] lifeArr, int[] wuArr, int[] faArr, int[] wuDefArr, int[] faDefArr, NatureSkill.SkillData petSkillData) {
            this.id = id;
            this.name = name;
            this.kind = kind;
            this.lifeArr = lifeArr;
            this.wuArr = wuArr;
            this.faArr = faArr;
            this.wuDefArr = wuDefArr;
            this.faDefArr = faDefArr;

            // Upper bound of each stat grows with the pet's number (ignoring the series prefix in the thousands)
            int add = 250 + id % 1000 / 6 * 30;
            // Because of integer division, id % 1000 / 6 steps up once every six ids: pet1 to pet5
            // get 250, pet6 gets 280, pet100 gets 250 + 16 * 30 = 730. All five stats receive the
            // same add, so the upper-bound sum is the lower-bound sum plus 5 * add.
            lifeArr[1] = lifeArr[0] + add;
            wuArr[1] = wuArr[0] + add;
            faArr[1] = faArr[0] + add;
            wuDefArr[1] = wuDefArr[0] + add;
            faDefArr[1] = faDefArr[0] + add;
            this.petSkillData = petSkillData;
            // Uses index 0 only, so its value does not depend on the writes just above.
            minScore = (lifeArr[0] + wuArr[0] + faArr[0] + wuDefArr[0] + faDefArr[0]);
            // Must come after the five writes above, otherwise it would sum the literal second
            // values instead of the computed upper bounds.
            maxScore = (lifeArr[1] + wuArr[1] + faArr[1] + wuDefArr[1] + faDefArr[1]) + 5000;
            // The double product is truncated toward zero by the cast, so any fractional part of
            // the scaled sum is dropped before the flat 5000 is added.
            maxScoreReal = ((int) ((lifeArr[1] + wuArr[1] + faArr[1] + wuDefArr[1] + faDefArr[1]) * 1.3)) + 5000;
        }

    }

    /**
     * Records one more catch and recomputes the tier. The increment must come first so the tier
     * reflects the new count; for example, going from 4 to 5 catches moves luckLv from 1 to 2. The
     * new count reaches the saved string only through getZipString.
     */
    public void addCatchNum() {
        catchNum++;
        updateLuckLv();
    }

    /**
     * Maps catchNum to a tier by the first upper limit it falls below: under 5 gives 1, under 10
     * gives 2, under 20 gives 3, under 30 gives 4, under 40 gives 5, under 55 gives 6, under 70
     * gives 7, under 90 gives 8. A count of 12 fails the first two tests and stops at the third,
     * giving 3; a negative count gives 1.
     */
    private void updateLuckLv() {
        if (catchNum < 5) {
            luckLv = 1;
        } else if (catchNum < 10) {
            luckLv = 2;
        } else if (catchNum < 20) {
            luckLv = 3;
        } else if (catchNum < 30) {
            luckLv = 4;
        } else if (catchNum < 40) {
            luckLv = 5;
        } else if (catchNum < 55) {
            luckLv = 6;
        } else if (catchNum < 70) {
            luckLv = 7;
        } else if (catchNum < 90) {
            luckLv = 8;
        } else {
            luckLv = 9;
        }
    }

    /**
     * Shared by all the static methods. It is null until init runs, is replaced by each init call,
     * and holds one entry per PetJson constant in declaration order.
     */
    public static List<PetData> petDataList;

    /**
     * Passes 0 and size - 1, the first and last valid indices, to Utils.getRandomInt and returns
     * the pet at the index it gives, so the special thousands-id pets are drawn from the same pool
     * as the numbered ones. Before init the list is null and this throws a NullPointerException.
     */
    public static PetData getRandom() {
        return petDataList.get(Utils.getRandomInt(0, petDataList.size() - 1));
    }

    /**
     * Linear scan in list order that returns the first pet whose id matches; since the PetJson ids
     * are distinct, that is the only match. An id not in the catalogue returns null, so callers
     * must check for it.
     */
    public static PetData getPetData(int petId) {
        for (PetData petData : petDataList) {
            if (petData.petJson.id == petId) {
                return petData;
            }
        }
        return null;
    }
}
