/*
 * Maps an optional word-book overview to an observable that reports whether the current word has
 * exam content, querying the server only for book types 1 and 2.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import app.api.ApiHolder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.zenritec.recite.db.bean.WordExtraInfo
import app.wordbook.WordBookOverview
import java.util.Optional

/**
 * 根据判断词表是否具有专属资源，查询专属资源接口
 */
class ExclusiveResFetcher(private val info: WordExtraInfo?) : (Optional<WordBookOverview>) -> ObservableSource<out Boolean> {
    override fun invoke(item: Optional<WordBookOverview>): ObservableSource<out Boolean> {
        // item.get() throws if the Optional is empty, so callers must pass a present value.
        return if (item.get().type == 1 || item.get().type == 2) {
            // When info is null, a null word is passed to the request.
            ApiHolder.getReciteApi().getExclusiveRes(item.get().id, info?.word).map(HasExamContent)
        } else {
            // Other types skip the network and emit false once.
            Observable.just(false)
        }
    }
}
