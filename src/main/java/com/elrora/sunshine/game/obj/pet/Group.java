/*
 * Holds a pet's grade rolls for ten stats plus a base grade, and derives two scores and a tier
 * from them. init rolls the values from the pet's json ranges and luck, sums them, and places the
 * sum as a percentage between the json's minScore and maxScore to choose a tier. getZipString and
 * setByZipString store the eleven grades and the tier label as one comma-separated string, and
 * reloading recomputes the scores. updateGroup copies the stat grades from another Group.
 */
package com.elrora.sunshine.game.obj.pet;

import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.Utils;
import com.elrora.sunshine.game.value.IZip;

/**阶数信息
 */

public class Group implements IZip {
    /**
     * Rolled in 1000 to 1299 by init; updateScore divides it by 1000 to scale the five main grades
     * in score_real.
     */
    public int group = 0; //基础阶数
    public int life_group = 0; //生命阶数
    public int speed_group = 0; //攻速阶数
    public int wu_group = 0; //物攻阶数
    public int fa_group = 0; //法攻阶数
    public int wuDef_group = 0; //物防阶数
    public int faDef_group = 0; //法防阶数
    public int bao_group = 0; //暴击阶数
    public int baoShang_group = 0; //暴伤阶数
    public int hit_group = 0; //命中阶数
    public int miss_group = 0; //闪避阶数
    public GroupType groupType = GroupType.C;
    /**
     * Unweighted sum of the ten stat grades; init uses this, not score_real, to choose the tier.
     */
    public int score = 0;
    public int score_real = 0; //按基础阶数加权后的评分

    @Override
    public void setByZipString(String string){
        // Expects exactly the layout getZipString writes: eleven integers in field order, then the
        // tier label. A shorter string throws ArrayIndexOutOfBoundsException and a non-numeric
        // entry throws NumberFormatException.
        String[] arr = string.split(",");
        int i = 0;
        group = Integer.parseInt(arr[i++]);
        life_group = Integer.parseInt(arr[i++]);
        speed_group = Integer.parseInt(arr[i++]);
        wu_group = Integer.parseInt(arr[i++]);
        fa_group = Integer.parseInt(arr[i++]);
        wuDef_group = Integer.parseInt(arr[i++]);
        faDef_group = Integer.parseInt(arr[i++]);
        bao_group = Integer.parseInt(arr[i++]);
        baoShang_group = Integer.parseInt(arr[i++]);
        hit_group = Integer.parseInt(arr[i++]);
        miss_group = Integer.parseInt(arr[i++]);
        GroupType[] groupTypes = GroupType.values();
        // Matches on the display label such as "C+", not the constant name. If no label matches,
        // groupType keeps its previous value.
        for(GroupType _type : groupTypes) {
            if (_type.name.equals(arr[i])) {
                groupType = _type;
                break;
            }
        }
        // The scores are not part of the string, so they are rebuilt from the loaded grades.
        updateScore();
    }
    /**更新
     */
    public void updateGroup(Group _group, boolean isMain){
        life_group = _group.life_group;
        speed_group = _group.speed_group;
        wu_group = _group.wu_group;
        fa_group = _group.fa_group;
        wuDef_group = _group.wuDef_group;
        faDef_group = _group.faDef_group;
        bao_group = _group.bao_group;
        baoShang_group = _group.baoShang_group;
        hit_group = _group.hit_group;
        miss_group = _group.miss_group;
        // With isMain the base grade, tier and both scores are taken as-is. Otherwise this object
        // keeps its own base grade and tier and rescores the copied stats with its own base grade.
        if(isMain){
            group = _group.group;
            groupType = _group.groupType;
            score = _group.score;
            score_real = _group.score_real;
        }else {
            updateScore();
        }
    }
    private void updateScore(){
        // The main five stats are weighted by the base grade and the other five are added raw. For
        // example, main 2000, sub 2500 and group 1150 give score 4500 and score_real
        // (int)(2000*1.15)+2500 = 4800.
        int main = life_group + wu_group +
                wuDef_group + fa_group + faDef_group;
        int sub = speed_group + bao_group +
                baoShang_group + hit_group + miss_group;
        score = life_group + wu_group +
                wuDef_group + fa_group + faDef_group +
                speed_group + bao_group +
                baoShang_group + hit_group + miss_group;
        score_real = (int)(main * (group / 1000.0)) + sub;
    }
    @Override
    public String getZipString(){
        StringBuilder str = new StringBuilder();
        // Field order must match setByZipString, and the tier is written by its display label so
        // it can be matched back.
        str.append(group).append(",").append(life_group).append(",").append(speed_group).append(",")
                .append(wu_group).append(",").append(fa_group).append(",").append(wuDef_group).append(",")
                .append(faDef_group).append(",").append(bao_group).append(",").append(baoShang_group).append(",")
                .append(hit_group).append(",").append(miss_group).append(",").append(groupType.name);
        return str.toString();
    }
    public void init(PetData petData){
        PetData.PetJson json = petData.petJson;
        // Both rolls are Math.random()*300+1000 truncated, so each lies in 1000 to 1299; they are
        // combined with luckLv by Utils.getMaxInN2.
        group = Utils.getMaxInN2((int)(Math.random() * 300 + 1000), (int)(Math.random() * 300 + 1000), petData.luckLv);
        try{
            // Each main grade uses index 0 and 1 of its json array. If an array is missing or too
            // short, the exception is printed and that grade and the ones after it keep their
            // earlier values.
            life_group = Utils.getMaxInN2(json.lifeArr[0], json.lifeArr[1], petData.luckLv);
            wu_group = Utils.getMaxInN2(json.wuArr[0], json.wuArr[1], petData.luckLv);
            wuDef_group = Utils.getMaxInN2(json.wuDefArr[0], json.wuDefArr[1], petData.luckLv);
            fa_group = Utils.getMaxInN2(json.faArr[0], json.faArr[1], petData.luckLv);
            faDef_group = Utils.getMaxInN2(json.faDefArr[0], json.faDefArr[1], petData.luckLv);
        }catch (Exception e){e.printStackTrace();}
        // The five sub grades are uniform in 0 to 999 and depend on neither the json nor luck.
        speed_group = (int)(Math.random() * 1000);
        bao_group = (int)(Math.random() * 1000);
        baoShang_group = (int)(Math.random() * 1000);
        hit_group = (int)(Math.random() * 1000);
        miss_group = (int)(Math.random() * 1000);

        updateScore();
        // Places the raw score as a percentage of the json's range. For example, min 2000, max
        // 8000 and score 5000 give 50, which falls in A because 50 is at least 50 and below 58.
        double per1 = (score - json.minScore) * 100.0 / (json.maxScore - json.minScore);
        // Thresholds ascend and the first match wins, so the bands narrow toward the top. Below 0
        // gives C and 95 or more, including over 100, gives S5.
        if(per1 < 30){
            groupType = GroupType.C;
        }else if(per1 < 40){
            groupType = GroupType.CPlus;
        }else if(per1 < 45){
            groupType = GroupType.B;
        }else if(per1 < 50){
            groupType = GroupType.BPlus;
        }else if(per1 < 58){
            groupType = GroupType.A;
        }else if(per1 < 65){
            groupType = GroupType.APlus;
        }else if(per1 < 70){
            groupType = GroupType.S;
        }else if(per1 < 74){
            groupType = GroupType.SPlus;
        }else if(per1 < 78){
            groupType = GroupType.SS;
        }else if(per1 < 82){
            groupType = GroupType.SSPlus;
        }else if(per1 < 86){
            groupType = GroupType.SSS;
        }else if(per1 < 90){
            groupType = GroupType.SSSPlus;
        }else if(per1 < 95){
            groupType = GroupType.S4;
        }else{
            groupType = GroupType.S5;
        }
    }
    /**阶数种类
     */
    public enum GroupType{
        /**
         * Arguments are label, second name, catch percent, colour, typeNum, jobNum and sort. Down
         * the list, sort rises from 1 to 14 and catch percent falls from 80 to 30.
         */
        C("C", "普通", 80, MColor.gray.ColorInt, 1, 1, 1),
        CPlus("C+", "普通", 75, MColor.gray.ColorInt, 1, 1, 2),
        B("B", "普通", 70, MColor.gray.ColorInt, 2, 1, 3),
        BPlus("B+", "普通", 65, MColor.gray.ColorInt, 2, 1, 4),
        A("A", "优秀", 60, MColor.purple.ColorInt, 3, 1, 5),
        APlus("A+", "优秀", 55, MColor.purple.ColorInt, 3, 1, 6),
        S("S", "变异", 51, MColor.orange.ColorInt, 4, 2, 7),
        SPlus("S+", "变异", 48, MColor.orange.ColorInt, 4, 2, 8),
        SS("SS", "变异", 45, MColor.orange.ColorInt, 5, 3, 9),
        SSPlus("SS+", "变异", 42, MColor.orange.ColorInt, 5, 3, 10),
        SSS("SSS", "绝世", 39, MColor.red.ColorInt, 6, 4, 11),
        SSSPlus("SSS+", "绝世", 36, MColor.red.ColorInt, 7, 4, 12),
        S4("4S", "绝世", 33, MColor.red.ColorInt, 8, 5, 13),
        S5("5S", "绝世", 30, MColor.red.ColorInt, 10, 6, 14),
        ;
        public String name,secondName;
        public int catchPos,colorInt;
        public int typeNum;//种族槽数目
        public int jobNum;//职业槽数目
        public int sort;

        /**
         * The catch percentage is stored as given in catchPos, with no conversion.
         */
        GroupType(String name, String secondName, int catchPosInPercent, int colorInt, int typeNum, int jobNum, int sort){
            this.name = name;
            this.secondName = secondName;
            catchPos = catchPosInPercent;
            this.colorInt = colorInt;
            this.typeNum = typeNum;
            this.jobNum = jobNum;
            this.sort = sort;
        }
    }
}
