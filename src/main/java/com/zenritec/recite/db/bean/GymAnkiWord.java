package com.zenritec.recite.db.bean;

import androidx.room.ColumnInfo;

/**
 * A gym_source_word row joined with its anki_data columns (GymResourceWordDao's gym queries): the
 * gym columns on top of the word and anki columns.
 */
public class GymAnkiWord extends BaseWordWithAnki {

    @ColumnInfo(name = "gym_ex_type")
    public int gym_ex_type;

    @ColumnInfo(name = "gym_expect")
    public boolean gym_expect;
}
