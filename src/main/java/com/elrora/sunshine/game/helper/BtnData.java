/*
 * Pairs a button label with the callback run on click; the no-argument constructor leaves both
 * null.
 */
package com.elrora.sunshine.game.helper;

/**
 * 按钮数据（文本和事件）
 */
public class BtnData {
    public String name;
    public BtnClick callBack;

    public BtnData(String name, BtnClick callBack) {
        this.name = name;
        this.callBack = callBack;
    }

    public BtnData() {
    }

    public interface BtnClick {
        void onClick();
    }
}
