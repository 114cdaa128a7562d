/*
 * Holds per-fight flags and counters with defaults. clear restores exactly the initializer values:
 * three booleans true, hurtPos 100, mustHit false and every other int zero. A new field needs the
 * same default both in its declaration and in clear.
 */
package com.elrora.sunshine.game.value;

public class FlagData {

    public boolean mustHit = false;
    public int must_bao = 0;

    /**
     * These three start true, unlike every other flag, both here and in clear.
     */
    public boolean baoEnable = true;
    public boolean skillEnable = true;
    public boolean suckEnable = true;

    /**
     * The default is 100, not zero, in both places.
     */
    public int hurtPos = 100;
    public int add_skill_pos = 0;
    public int twice_add_energy = 0;
    public int twice_back = 0;
    public int back_enhance = 0;

    public int twice_holy = 0;
    public int twice_dark = 0;

    public int slow_more = 0;
    public int slow_enhance = 0;

    public int sleep_more = 0;
    public int sleep_enhance = 0;
    
    public int noSee_more = 0;
    
    public int noUse_more = 0;
    public int noSee_enhance = 0;


    public void clear(){
        mustHit = false;
        must_bao = 0;

        baoEnable = true;
        skillEnable = true;
        suckEnable = true;

        hurtPos = 100;
        add_skill_pos = 0;
        twice_add_energy = 0;
        twice_back = 0;
        back_enhance = 0;

        twice_holy = 0;
        twice_dark = 0;

        slow_more = 0;
        slow_enhance = 0;

        sleep_more = 0;
        sleep_enhance = 0;

        noSee_more = 0;

        noUse_more = 0;
        noSee_enhance = 0;
    }
}
