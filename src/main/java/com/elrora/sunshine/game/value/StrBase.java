/*
 * Holds three int values that clear resets to zero.
 */
package com.elrora.sunshine.game.value;

public class StrBase {
    public int strLife = 0;
    public int strAtk = 0;
    public int strDef = 0;
    public void clear(){
        strLife = 0;
        strAtk = 0;
        strDef = 0;
    }
}
