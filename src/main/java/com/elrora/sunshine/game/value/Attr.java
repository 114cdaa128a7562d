/*
 * Holds five int stats (life, wu, fa, wuDef, faDef) that can be summed, copied, added, cleared and
 * scaled. The stats can also be saved to and loaded from one comma-separated string. getZipString
 * and setByZipString use the same field order, so one reads back what the other writes.
 */
package com.elrora.sunshine.game.value;

public class Attr implements IZip{
    public int life = 0;
    public int wu = 0;
    public int fa = 0;
    public int wuDef = 0;
    public int faDef = 0;

    public int getAllValue(){
        return life+wu+fa+wuDef+faDef;
    }

    @Override
    public void setByZipString(String zipStr) {
        // There must be at least five comma-separated fields, or an ArrayIndexOutOfBoundsException
        // is thrown. Non-integer fields throw NumberFormatException, and fields past the fifth are
        // ignored.
        String[] list = zipStr.split(",");
        life = Integer.parseInt(list[0]);
        wu = Integer.parseInt(list[1]);
        fa = Integer.parseInt(list[2]);
        wuDef = Integer.parseInt(list[3]);
        faDef = Integer.parseInt(list[4]);
    }

    @Override
    public String getZipString() {
        return life + "," + wu + "," + fa + "," + wuDef + "," + faDef;
    }

    public void copy(Attr a){
        life = a.life;
        wu = a.wu;
        fa = a.fa;
        wuDef = a.wuDef;
        faDef = a.faDef;
    }

    /**
     * per is a whole percent. The compound += casts the sum back to int, which truncates it: wu
     * 150 with per 10 gives 165, but wu 5 with per 10 gives 5.5, which becomes 5.
     */
    public void addAtkPercent(int per){
        wu += wu*per*0.01;
        fa += fa*per*0.01;
    }

    /**
     * per here is a fraction, so 0.1 means ten percent. The result truncates the same way as the
     * int overload.
     */
    public void addAtkPercent(double per){
        wu += wu*per;
        fa += fa*per;
    }

    public void addDefPercent(int per){
        wuDef += wuDef*per*0.01;
        faDef += faDef*per*0.01;
    }

    public void addDefPercent(double per){
        wuDef += wuDef*per;
        faDef += faDef*per;
    }

    public void add(Attr attr){
        life += attr.life;
        wu += attr.wu;
        fa += attr.fa;
        wuDef += attr.wuDef;
        faDef += attr.faDef;
    }

    public void clear(){
        life = 0;
        wu = 0;
        fa = 0;
        wuDef = 0;
        faDef = 0;
    }
}
