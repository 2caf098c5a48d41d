/*
 * Defines the simple-card tabs, pairing each label and type code (100 to 105) with its
 * MeaningCardTab.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import androidx.annotation.Keep
import app.model2.MeaningCardTab
import java.io.Serializable

@Keep
enum class SimpleCardTab2(val tabName: String, val type: Int, val oldTabType: MeaningCardTab, val anisOrder: Int) : Serializable {
    Phrase("词组", 100, MeaningCardTab.Phrase, 2),
    WordRoot(
        "词根",
        101,
        MeaningCardTab.WordRoot, 1
    ),
    Derivative("派生词", 102, MeaningCardTab.Derivative, 3),
    Inspiration(
        "助记",
        103,
        MeaningCardTab.Inspiration, 4
    ),
    Collins("柯林斯", 104, MeaningCardTab.Collins, 5),
    WORD_ORDER(
        "词序",
        105,
        MeaningCardTab.WORD_ORDER, 6
    );
}
