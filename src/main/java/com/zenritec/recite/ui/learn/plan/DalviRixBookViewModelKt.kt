/*
 * Indexes a two-level book menu. attach walks each top-level MenuGroup and stores its book ids,
 * its sub-menu names, and each sub-menu's book ids under a key that joins both names with an
 * underscore. The getters read these maps back and return an empty list for null names or unknown
 * keys. The other helpers turn menu groups into id or name lists and order word books by a given
 * id list.
 */
package com.zenritec.recite.ui.learn.plan

import app.wordbook.WordBookOverview
import bookmenu.MenuGroup
import com.zenritec.recite.base.kt.BaseViewModel

class DalviRixBookViewModelKt : BaseViewModel() {


    val menu1BookMap: MutableMap<String, List<Int>> by lazy { mutableMapOf<String, List<Int>>() }

    val menu2BookMap: MutableMap<String, List<Int>> by lazy { mutableMapOf<String, List<Int>>() }

    val menu1Menu2s: MutableMap<String, List<String>> by lazy { mutableMapOf() }

    /**
     * Null ids are dropped; a null list leaves any earlier entry in place, and a repeated name
     * overwrites it.
     */
    fun addMenu1(menu1: String, bookList: List<Int?>?) {
        bookList?.filterNotNull()?.let {
            menu1BookMap.put(menu1, it)
        }
    }

    fun addMenu2(menu1: String, menu2: String, bookList: List<Int?>?) {
        bookList?.filterNotNull()?.let {
            // For example, menu1 "A" and menu2 "B" are stored under "A_B".
            menu2BookMap.put("${menu1}_${menu2}", it)
        }
    }

    fun attach(menuInfo: List<MenuGroup>) {
        menuInfo.forEach { menu1Info ->
            addMenu1(menu1Info.menuName, menu1Info.bookIds)
            // Null sub-menu names are filtered out, and a null menuList gives an empty list.
            menu1Menu2s.put(menu1Info.menuName, menu1Info.menuList?.map { it.menuName }?.filterNotNull() ?: emptyList())
            menu1Info.menuList.forEach { menu2Info ->
                addMenu2(menu1Info.menuName, menu2Info.menuName, menu2Info.bookIds)
            }
        }
    }

    fun getMenu1BookIdsOrEmpty(menu1: String?): List<Int?> {
        return menu1?.let {
            menu1BookMap[it]
        } ?: emptyList()
    }

    fun getMenu2ListByMenu1(menu1: String?): List<String> {
        // A null menu1 is looked up as the empty-string key.
        return menu1Menu2s[menu1 ?: ""] ?: emptyList()
    }

    fun getMenu2BookIdsOrEmpty(menu1: String?, menu2: String?): List<Int?> {
        return if (menu1 == null || menu2 == null) emptyList()
        else menu2BookMap["${menu1}_${menu2}"] ?: emptyList()
    }

    fun convertMenuId(menuInfo: List<MenuGroup>): List<Int> {
        // Ids that do not parse as integers are dropped; for example, "12" and "x" give [12].
        return menuInfo.map { it.menuId.toIntOrNull() }.filterNotNull()
    }

    fun convertMenuName(menuInfo: List<MenuGroup>): List<String> {
        return menuInfo.map { it.menuName }
    }

    fun sortWordBookByIds(books: List<WordBookOverview>, ids: List<String>): List<WordBookOverview> {
        // The sort is stable, and books missing from ids get index -1 and come first; for example,
        // ids ["b","a"] with books a, c, b give c, b, a.
        val s =  books.sortedBy {
            ids.indexOf(it.id)
        }
        return s
    }

    fun convert(source: List<Int>): List<String> {
        return source.map { it.toString() }
    }
}
