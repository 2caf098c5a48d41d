package com.zenritec.recite.ui.learnnew.simplemcard

import app.api.ApiHolder
import dn.b0_2
import dn.g0_2
import question.Word
import app.wordbook.WordBookOverview
import java.util.Optional

/**
 * 根据判断词表是否具有专属资源，查询专属资源接口
 */
class ExclusiveResFetcher(private val info: Word?) : (Optional<WordBookOverview>) -> g0_2<out Boolean> {
    override fun invoke(item: Optional<WordBookOverview>): g0_2<out Boolean> {
        // Only word book types 1 and 2 query exclusive resources; other types emit false. An empty
        // Optional throws from get().
        return if (item.get().type == 1 || item.get().type == 2) {
            ApiHolder.readApi.getExclusiveRes(item.get().id, info?.word).map(HasExamContent)
        } else {
            b0_2.just(false)
        }
    }
}
