/*
 * Holds the display mode shared by the word-list screens; setShowType updates the field and the
 * LiveData together, and the getters derive visibility from the field.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenritec.recite.bookdetail.bean.WordShowType;

public class LifeWordParentViewModel extends ViewModel {
    public MutableLiveData<WordShowType> showTypeLive = new MutableLiveData<>();
    /**
     * Starts as both, so both getters return true before any setShowType call.
     */
    public WordShowType showType = WordShowType.BOTH_EN_AND_CN;

    public void setShowType(WordShowType showType) {
        this.showType = showType;
        showTypeLive.setValue(showType);
    }

    public boolean isCnVisible() {
        return showType == WordShowType.ONLY_CN || showType == WordShowType.BOTH_EN_AND_CN;
    }

    public boolean isEnVisible() {
        return  showType == WordShowType.ONLY_EN || showType == WordShowType.BOTH_EN_AND_CN;
    }
}
