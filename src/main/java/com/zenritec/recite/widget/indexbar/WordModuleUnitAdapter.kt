/*
 * Index adapter for WordItem lists that indexes each word by unitName and loads the data in init.
 */
package com.zenritec.recite.widget.indexbar

import app.word.WordItem

class WordModuleUnitAdapter(data: List<WordItem>) : IndexBarAdapter<WordItem>() {
    init {
        setData(data)
    }

    override fun dataToIndexData(dataItem: WordItem): String {
        return dataItem.unitName
    }
}
