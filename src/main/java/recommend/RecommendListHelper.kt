package recommend

import com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity

/**
 * Splits today's recommendation into pager pages: one page for its article, then one for its
 * video, each page carrying only its own item and the shared tagline.
 */
object RecommendListHelper {

    fun toList(entity: ExtendRecommendEntity): List<ExtendRecommendEntity> = listOfNotNull(
        entity.article?.let { ExtendRecommendEntity().apply { tagline = entity.tagline; article = it } },
        entity.video?.let { ExtendRecommendEntity().apply { tagline = entity.tagline; video = it } }
    )
}
