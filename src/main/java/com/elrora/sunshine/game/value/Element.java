/*
 * Holds four element amounts (huo, fen, shui, dian), each with matching enhance, resist and bao_
 * counters, plus elementPos. updateElementType derives elementType from the four amounts and caps
 * elementPos. clear zeroes every number but leaves elementType as it was, so call
 * updateElementType afterwards to get none.
 */
package com.elrora.sunshine.game.value;

import com.elrora.sunshine.game.utils.MColor;
import com.elrora.sunshine.game.utils.TextUtils;

public class Element {
    public enum ElementType {
        /**
         * Each constant carries a display name and a color int. none uses black from MColor.
         */
        huo("火元素", TextUtils.Huo), fen("风元素", TextUtils.Fen), shui("水元素", TextUtils.Shui), dian("电元素", TextUtils.Dian), none("无", MColor.black.ColorInt);

        public int color;
        public String name;

        ElementType(String name,int color){
            this.name = name;
            this.color = color;
        }
    }

    /**
     * This is null until updateElementType first runs.
     */
    public ElementType elementType;

    public int elementPos = 0;

    public int huo = 0;
    public int fen = 0;
    public int shui = 0;
    public int dian = 0;

    public int huo_enhance = 0;
    public int fen_enhance = 0;
    public int shui_enhance = 0;
    public int dian_enhance = 0;

    public int huo_resist = 0;
    public int fen_resist = 0;
    public int shui_resist = 0;
    public int dian_resist = 0;

    public int bao_huo = 0;
    public int bao_fen = 0;
    public int bao_shui = 0;
    public int bao_dian = 0;


    /**
     * An element wins only if it is strictly larger than all three others. Any tie for the top
     * falls through to huo, so fen=shui=5 with huo=0 gives huo. elementPos is capped at 100 but
     * has no lower bound.
     */
    public void updateElementType(){
        if (huo == 0 && fen == 0 && dian == 0 && shui == 0){
            elementType = ElementType.none;
        }else if (huo > fen && huo > shui && huo > dian){
            elementType = ElementType.huo;
        }else if (fen > huo && fen > shui && fen > dian){
            elementType = ElementType.fen;
        }else if (shui > huo && shui > fen && shui > dian){
            elementType = ElementType.shui;
        }else if (dian > huo && dian > fen && dian > shui){
            elementType = ElementType.dian;
        }else {
            elementType = ElementType.huo;
        }
        if (elementPos > 100){
            elementPos = 100;
        }
    }

    public void clear(){
        huo = 0;
        fen = 0;
        shui = 0;
        dian = 0;
        elementPos = 0;

        huo_enhance = 0;
        fen_enhance = 0;
        shui_enhance = 0;
        dian_enhance = 0;

        huo_resist = 0;
        fen_resist = 0;
        shui_resist = 0;
        dian_resist = 0;

        bao_huo = 0;
        bao_fen = 0;
        bao_shui = 0;
        bao_dian = 0;
    }
}
