package com.zenritec.recite.db.resource;

import androidx.annotation.NonNull;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;

/**
 * 练习筛选用的单词（TempWordTable 的行）
 * flags holds practice bits (ResourceScopeManager.countFlags reads 0x20, 0x10, 8, 4, 2, 1, 0x40).
 */
public class GymSourceWord extends BaseWord implements Serializable {

    private static final long serialVersionUID = 1;

    private int flags;

    /**
     * gym_ex_type and gym_expect as GymResourceWordDao_Impl binds and reads them (gym_source_word
     * rows). Whether gym_ex_type holds the same bits as flags no file says, so they stay apart.
     */
    private int gymExType;

    public boolean expect;

    public GymSourceWord() {
    }

    public GymSourceWord(@NonNull Word word) {
        super(word);
    }

    // Copies flags only when base is a GymSourceWord, so a rebuilt row keeps its practice bits.
    public GymSourceWord(@NonNull BaseWord base) {
        super(base);
        if (base instanceof GymSourceWord) {
            this.flags = ((GymSourceWord) base).getFlags();
        }
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getGymExType() {
        return gymExType;
    }

    public void setGymExType(int gymExType) {
        this.gymExType = gymExType;
    }
}
