/*
 * Decides whether an article gets a tag. getLevelRange derives a "min~max" level span from the
 * article's level articles, and hasTag treats that span as one of three conditions, along with a
 * same-day publish date and a positive remark count.
 */
package app.article

import com.zenritec.recite.utils.TimeUtils

/**
 * 获取级别范围
 */
fun getLevelRange(article: Article?): String? {
    if (article == null) return null
    val levelArticles = article.level_articles
    if (levelArticles == null || levelArticles.isEmpty()) return null
    // With one level article there is no span, so this returns null, just as for a missing or
    // empty list.
    if (levelArticles.size == 1) return null

    var min = levelArticles[0].level
    var max = levelArticles[0].level
    for (levelArticle in levelArticles) {
        if (levelArticle.level > max) max = levelArticle.level
        if (levelArticle.level < min) min = levelArticle.level
    }
    // For example, levels 3, 5, 4 give "3~5", while levels that are all 2 collapse to null.
    return if (min == max) null else "$min~$max"
}

/**
 * 判断是否有标签
 * 标签条件：
 * 1. 当天更新的文章
 * 2. 多个等级的文章
 * 3. 有评论的文章
 */
fun hasTag(article: Article): Boolean {
    val today = TimeUtils.formatWithPatternSafe("yyyy-MM-dd", System.currentTimeMillis())
    // This is a plain string comparison, so auto_pub_date only matches when it uses the same
    // yyyy-MM-dd form as today.
    val isTodayUpdate = !article.auto_pub_date.isNullOrEmpty() && today == article.auto_pub_date
    val levelTag = getLevelRange(article)
    val isMultiLevel = !levelTag.isNullOrEmpty()
    val hasRemark = article.remark_count > 0
    return isTodayUpdate || isMultiLevel || hasRemark
}
