/*
 * A styled title and content pair, recycled through a static pool. getText reuses the most
 * recently returned block after clearing it, or creates one when the pool is empty, and addText
 * puts a block back.
 */
package com.elrora.sunshine.game.fight;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class MText{
    public boolean isCenter = false;
    public SpannableStringBuilder title_builder;
    public SpannableStringBuilder content_builder;

    /**
     * Static and shared by all callers, with no locking.
     */
    private static List<MText> mTextList = new ArrayList<>();
    public static MText getText(){
        MText mText;
        if(mTextList.size() > 0){
            mText = mTextList.remove(mTextList.size() - 1);
            mText.title_builder.clear();
            mText.content_builder.clear();
            mText.isCenter = false;
        }else{
            mText = new MText();
        }
        return mText;
    }

    /**
     * The block is not cleared here; getText clears it when it is reused.
     */
    public static void addText(MText mText){
        mTextList.add(mText);
    }

    private MText(){
        this.title_builder = new SpannableStringBuilder();
        this.content_builder = new SpannableStringBuilder();
    }

    /**
     * Removes at most one trailing newline from each builder.
     */
    public void clearNextLn(){
        if(this.content_builder.length() > 0 && this.content_builder.charAt(this.content_builder.length() - 1) == '\n'){
            this.content_builder.delete(this.content_builder.length() - 1,this.content_builder.length());
        }
        if(this.title_builder.length() > 0 && this.title_builder.charAt(this.title_builder.length() - 1) == '\n'){
            this.title_builder.delete(this.title_builder.length() - 1,this.title_builder.length());
        }
    }
}
