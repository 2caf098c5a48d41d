/*
 * Category reads pass through selfAddCategoryWithAll, so the id-0 all entry leads the list before
 * callers see it. setCategories rebuilds the list in that same order. The selected ids are looked
 * up against these shared lists.
 */
package com.zenritec.recite.ui.wordcard.primary

import app.calrovik.model.CardCatalog

/**
 * Singleton holding the currently selected filter (categoryId + tagId)
 * and the category and tag lists.
 */
object LeveledReadingFilterManager {
    private var categories: MutableList<CardCatalog.CardCategory> = mutableListOf()
    var tags: List<CardCatalog.CardTag> = emptyList()
    var tagId: Int = 0
    var categoryId: Int = 0

    // Makes sure the "全部" (all) entry with id 0 is the first category.
    private fun selfAddCategoryWithAll(){
        if(categories.isEmpty()){
            val item = CardCatalog.CardCategory()
            item.categoryId = 0
            item.name = "全部"
            categories.add(0,item)
        }else{
            val first = categories.first()
            // Only the first entry is checked, so an id-0 entry further down still gets another
            // one prepended.
            if(first.categoryId !=0 ){
                val item = CardCatalog.CardCategory()
                item.categoryId = 0
                item.name = "全部"
                categories.add(0,item)
            }
        }
    }

    fun getCategoryMap(): Map<Int, String> {
        // associate keeps the last name when a categoryId repeats.
        return getConvertedCategories().associate { it.categoryId to it.name }
    }

    fun getConvertedCategories():List<CardCatalog.CardCategory>{
        selfAddCategoryWithAll()
        return categories
    }

    fun getCurrentSelectedCardCategory():CardCatalog.CardCategory{
        // Reads categories without adding the all entry first, so before setCategories runs this
        // returns a fresh id-0 entry.
        return categories.firstOrNull {
            it.categoryId == LeveledReadingFilterManager.categoryId
        }?: CardCatalog.CardCategory().apply {
             categoryId = 0
             name = "全部"
        }
    }

    fun getCurrentSelectedTag():CardCatalog.CardTag?{
        // Null when no tag has the selected tagId.
        return  tags.find { it.tagId == LeveledReadingFilterManager.tagId }
    }

    fun setCategories(list: List<CardCatalog.CardCategory>?){
        categories.clear()
        selfAddCategoryWithAll()
        if(!list.isNullOrEmpty()){
            // Index 1 keeps the all entry first: [A, B] becomes [all, A, B].
            categories.addAll(1,list)
        }
    }

    fun notInitialStatus():Boolean{
        // tagId 3 with categoryId 0 gives false.
        return tagId == 0 && categoryId == 0
    }


}
