/*
 * Share payload of text, an image Uri and hashtags. addTag prefixes each tag with "#" and skips
 * repeats, and getTags copies the collected tags into an array.
 */
package com.zenritec.library.accountsdk.bean.share.tw;

import android.net.Uri;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

import java.util.ArrayList;
import java.util.List;

public class TextImageShareTw extends BaseShare {
    String text;
    Uri imageUri;
    List<String> mListTags=new ArrayList<>();
    public void addTag(String tag){
        // Empty or null tags are ignored. The duplicate check compares the prefixed form, so
        // calling addTag("news") twice stores "#news" once.
        if(!TextUtils.isEmpty(tag)&&!mListTags.contains("#"+tag)){
            tag="#"+tag;
            mListTags.add(tag);
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String[] getTags() {
        // Returns null rather than an empty array when no tag has been added.
        if(mListTags.size()<=0){
            return null;
        }
        String[] tags=new String[mListTags.size()];
        for(int i=0;i<mListTags.size();i++){
            tags[i]=mListTags.get(i);
        }
        return tags;
    }

    public String getText() {
        return text;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }


    public void setText(String text) {
        this.text = text;
    }
}
