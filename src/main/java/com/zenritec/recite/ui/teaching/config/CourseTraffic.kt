/*
 * Maps a numeric book type to a pair of source key and label, indexes tab infos by tab type, and
 * builds a course sale page link from a tab's skuId and a source string.
 */
package com.zenritec.recite.ui.teaching.config

fun getSource(bookType: Int): Pair<String, String> {
    return when (bookType) {
        1->{
            Pair("searchresultspage-4","四级")
        }
        2 -> {
            Pair("searchresultspage-6","六级")
        }
        3->{
            Pair("searchresultspagkaoyan","考研")
        }else ->{
            // Any book type other than 1, 2 or 3 falls through to this pair.
            Pair("","")
        }
    }
}
fun ArrayList<CourseTrafficTabInfo>.toHashMap():HashMap<Int,CourseTrafficTabInfo>{
    // A null tabType is keyed as 0, and when two entries share a key, associateBy keeps the later
    // one.
    return HashMap(this.associateBy({k-> k.tabType?:0}))
}
fun CourseTrafficTabInfo.url(source:String)="https://oss.app.example/h5/app/app-course/index.html#/commonsale?skuId=${this.skuId}&source=$source"
