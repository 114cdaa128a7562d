/*
 * Base class for the dialog helpers. A subclass fills content_builder with styled text, adds
 * buttons to btnDataList and sets dialogNoYes, then passes itself to a dialog's init, which reads
 * these public fields. Subclasses decide in init, updateData and clear when this shared state is
 * reset.
 */
package com.elrora.sunshine.game.helper;

import android.text.SpannableStringBuilder;

import com.elrora.sunshine.dialog.MDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class Helper {
    // 最大的按钮个数
    protected int MaxBtnNum = 5;

    /**
     * Reused across openings, so a subclass clears it before it writes new text.
     */
    public SpannableStringBuilder content_builder = new SpannableStringBuilder();
    public List<BtnData> btnDataList = new ArrayList<>();

    public IDialogNoYes dialogNoYes;
    public IDialogDataThread dialogDataThread;
    /**
     * Set true by subclasses just before they hand themselves to a dialog's init.
     */
    public boolean showFlag = false;
    public abstract void updateData();
    public abstract void init();
    public abstract void clear();
    /**
     * Buttons keep the order they are added in, because the list is only appended to here.
     */
    public void addBtn(String name, BtnData.BtnClick onClick){
        BtnData btnData = new BtnData();
        btnData.name=name;
        btnData.callBack=onClick;
        btnDataList.add(btnData);
    }
    public void addTitle(String str){
        MDialog.addTitle(content_builder, str);
    }
    public void addTitle(String str, int color){
        MDialog.addTitle(content_builder, str, color);
    }
    public void addContent(String str){
        MDialog.addDes(content_builder, str);
    }
    public void addValue(String str){
        MDialog.addValue(content_builder, str);
    }

    public interface IDialogDataThread{
        void run();
    }
}
