/*
 * Holds int combat counters that all default to zero, and clear resets them to zero.
 * updateWithLimit only caps values from above.
 */
package com.elrora.sunshine.game.value;

public class HighAttr {
    public int wuDef_thr_per = 0;
    public int faDef_thr_per = 0;


    public int wuDef_thr = 0;
    public int faDef_thr = 0;

    public int bao = 0;
    public int def_bao = 0;


    public int baoshang = 0;
    public int def_baoshang = 0;

    public int hit = 0;
    public int miss = 0;

    public int speed  = 0;

    public int def_effect = 0;

    public int wu_def_effect = 0;
    public int fa_def_effect = 0;

    public int enhance = 0;
    public int suck = 0;
    public int skill_enhance = 0;
    public int normal_enhance = 0;

    public int atkSpeed = 0;

    public void clear(){
        wuDef_thr_per = 0;
        faDef_thr_per = 0;


        wuDef_thr = 0;
        faDef_thr = 0;

        bao = 0;
        def_bao = 0;


        baoshang = 0;
        def_baoshang = 0;

        hit = 0;
        miss = 0;

        speed  = 0;

        def_effect = 0;

        wu_def_effect = 0;
        fa_def_effect = 0;

        enhance = 0;
        suck = 0;
        skill_enhance = 0;
        normal_enhance = 0;
        atkSpeed = 0;
    }

    /**
     * Caps wuDef_thr_per, faDef_thr_per, bao and suck at 100, hit at 150, miss at 50 and
     * def_effect at 80. Other fields and negative values are left unchanged. Values added after
     * this call stay uncapped until it runs again.
     */
    public void updateWithLimit(){
        if (wuDef_thr_per > 100){
            wuDef_thr_per = 100;
        }
        if (faDef_thr_per > 100){
            faDef_thr_per = 100;
        }

        if (bao > 100){
            bao = 100;
        }

        if (hit > 150){
            hit = 150;
        }
        if (miss > 50){
            miss = 50;
        }

        if (def_effect > 80){
            def_effect = 80;
        }

        if (suck > 100){
            suck = 100;
        }
    }
}
