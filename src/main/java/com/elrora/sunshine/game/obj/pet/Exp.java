/*
 * Static lookup tables for the experience needed to reach the next step. The first maps a pet's
 * current level to the experience for the next level, and the second maps the current growth value
 * (hard) to the experience for its next step. Both take the current value and return 0 when the
 * value is outside the ranges they handle, so callers must treat a 0 result themselves.
 */
package com.elrora.sunshine.game.obj.pet;

/**经验信息
 */

public class Exp {
    /**获取升级到下一级所需经验
     */
    public static int getNextLvExp(int lv){
        // Starts at 0 and is returned unchanged when lv is 0 or negative, because neither the
        // switch nor any range check matches.
        int exp = 0;
        // Levels 1 to 35 each have their own cost. For example, lv 10 returns 800 and lv 16
        // returns 2300, which is a jump of 500 over lv 15.
        switch (lv){
            case 1:
                exp = 50;
                break;
            case 2:
                exp = 100;
                break;
            case 3:
                exp = 150;
                break;
            case 4:
                exp = 200;
                break;
            case 5:
                exp = 300;
                break;
            case 6:
                exp = 400;
                break;
            case 7:
                exp = 500;
                break;
            case 8:
                exp = 600;
                break;
            case 9:
                exp = 700;
                break;
            case 10:
                exp = 800;
                break;
            case 11:
                exp = 1000;
                break;
            case 12:
                exp = 1200;
                break;
            case 13:
                exp = 1400;
                break;
            case 14:
                exp = 1600;
                break;
            case 15:
                exp = 1800;
                break;
            case 16:
                exp = 2300;
                break;
            case 17:
                exp = 2800;
                break;
            case 18:
                exp = 3300;
                break;
            case 19:
                exp = 3800;
                break;
            case 20:
                exp = 4500;
                break;
            case 21:
                exp = 5000;
                break;
            case 22:
                exp = 6000;
                break;
            case 23:
                exp = 7000;
                break;
            case 24:
                exp = 8000;
                break;
            case 25:
                exp = 9000;
                break;
            case 26:
                exp = 10000;
                break;
            case 27:
                exp = 12000;
                break;
            case 28:
                exp = 14000;
                break;
            case 29:
                exp = 16000;
                break;
            case 30:
                exp = 18000;
                break;
            case 31:
                exp = 20000;
                break;
            case 32:
                exp = 23000;
                break;
            case 33:
                exp = 25000;
                break;
            case 34:
                exp = 28000;
                break;
            case 35:
                exp = 30000;
                break;
        }
        // Above 35 the cost is set per band rather than per level. The switch stops at 35 and
        // these checks start above 35, so at most one of them ever assigns exp. The bands are five
        // levels wide up to 50 and ten wide after that, so lv 55 falls in 51 to 60 and returns
        // 70000.
        if(lv > 35 && lv <= 40){
            exp = 40000;
        }
        if(lv > 40 && lv <= 45){
            exp = 50000;
        }
        if(lv > 45 && lv <= 50){
            exp = 60000;
        }
        if(lv > 50 && lv <= 60){
            exp = 70000;
        }
        if(lv > 60 && lv <= 70){
            exp = 80000;
        }
        if(lv > 70 && lv <= 80){
            exp = 100000;
        }
        if(lv > 80 && lv <= 90){
            exp = 120000;
        }
        // Every level above 90 costs the same 150000, so there is no level cap here.
        if(lv > 90){
            exp = 150000;
        }
        return exp;
    }
    /**获取成长度升级到下一级所需经验
     */
    public static int getNextHardExp(int hard){
        // Growth values below 0 or above 8 match no case and return 0.
        int exp = 0;
        // Growth steps 0 to 8 each have a fixed cost that rises steeply near the top. For example,
        // hard 3 returns 200 and hard 8 returns 1000.
        switch (hard){
            case 0:
                exp = 20;
                break;
            case 1:
                exp = 50;
                break;
            case 2:
                exp = 100;
                break;
            case 3:
                exp = 200;
                break;
            case 4:
                exp = 300;
                break;
            case 5:
                exp = 400;
                break;
            case 6:
                exp = 500;
                break;
            case 7:
                exp = 600;
                break;
            case 8:
                exp = 1000;
                break;
        }
        return exp;
    }
}
