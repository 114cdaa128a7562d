/*
 * Holds four int stats that can be copied, added, cleared or randomly split from a total. The zip
 * string uses the order power,intel,phys,agile for both writing and parsing.
 */
package com.elrora.sunshine.game.value;

import com.elrora.sunshine.game.utils.Utils;

public class Four implements IZip {
    public int power = 0;
    public int intel = 0;
    public int phys = 0;
    public int agile = 0;

    @Override
    public void setByZipString(String zipStr) {
        String[] list = zipStr.split(",");
        power = Integer.parseInt(list[0]);
        intel = Integer.parseInt(list[1]);
        phys = Integer.parseInt(list[2]);
        agile = Integer.parseInt(list[3]);
    }

    @Override
    public String getZipString() {
        return power + "," + intel + "," + phys + "," + agile;
    }

    public void copy(Four a){
        power = a.power;
        intel = a.intel;
        phys = a.phys;
        agile = a.agile;
    }

    /**
     * Each draw is taken from what is left, and agile gets the remainder, so the four always sum
     * to all. For example, with all=10, draws of 4, 3 and 2 leave agile 1.
     */
    public void setRandom(int all){
        clear();
        power = Utils.getRandomInt(0, all);
        intel = Utils.getRandomInt(0, all - power);
        phys = Utils.getRandomInt(0, all - power - intel);
        agile = all - power - intel - phys;
    }

    public void add(Four four){
        this.power += four.power;
        this.intel += four.intel;
        this.phys += four.phys;
        this.agile += four.agile;
    }

    public void clear(){
        power = 0;
        intel = 0;
        phys = 0;
        agile = 0;
    }
}
