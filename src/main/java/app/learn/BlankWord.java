/*
 * Holds one word of a fill-in item: content equal to "*" marks a blank, and currentIsCorrect
 * compares content with rightContent.
 */
package app.learn;

import android.text.TextUtils;

import java.io.Serializable;

public class BlankWord implements Serializable {
    public static final String REPLACE_CHARACTER = "*";
    public boolean isShowCovering = false;
    public boolean isBlankHolder;
    public boolean responseClick;
    public String content;
    public String rightContent;

    public BlankWord(String content) {
        this.content = content;
        if(TextUtils.equals(content,REPLACE_CHARACTER)){
            isBlankHolder = true;
        }
    }

    public boolean currentIsCorrect(){
      // TextUtils.equals treats two nulls as equal, so an unset rightContent matches a null
      // content.
      return  TextUtils.equals(rightContent,content);
    }
}
