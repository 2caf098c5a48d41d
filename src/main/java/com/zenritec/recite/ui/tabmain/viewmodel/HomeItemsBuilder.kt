/*
 * Builds the home feed list: the review plan item first, then the banner, then an optional
 * shortcut item followed by the recommended entries.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.home.feed.ActivityItem
import app.home.feed.ListItem
import app.home.feed.ReviewPlanItem
import app.home.feed.ShortcutItem
import app.recite.model.RecommendListResponse
import com.zenritec.recite.LearnApp
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import java.util.Optional

class HomeItemsBuilder : (ActivityItem, Optional<RecommendListResponse>, ReviewPlanItem) -> List<ListItem> {
    override fun invoke(
        banner: ActivityItem,
        optionalRecommend: Optional<RecommendListResponse>,
        functionItem: ReviewPlanItem
    ): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items.add(functionItem)
        items.add(banner)
        // Recommendations need a present Optional, a non-empty recommendList and a non-pad device.
        // For example, three recommendations on a phone give six items, while any other case gives
        // two.
        if (optionalRecommend.isPresent && !CollectionUtils.isEmpty(optionalRecommend.get().recommendList) && !ScreenUtils.isPad(LearnApp.getContext())) {
            items.add(ShortcutItem())
            items.addAll(optionalRecommend.get().recommendList)
        }
        return items
    }
}
