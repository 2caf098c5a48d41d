/*
 * Predicate that accepts a MeaningCardTabInfo only when its tabType equals that of the tab given
 * at construction.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import app.model2.MeaningCardTab
import app.model2.MeaningCardTabInfo

class TabTypeMatcher(private val type: MeaningCardTab) : (MeaningCardTabInfo) -> Boolean {
    override fun invoke(meaningCardTabInfo: MeaningCardTabInfo): Boolean {
        return meaningCardTabInfo.tabType == type.tabType
    }
}
