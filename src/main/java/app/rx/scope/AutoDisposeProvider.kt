package app.rx.scope

import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.parallel.ParallelFlowable

/**
 * One overload per reactive source type, each returning the matching AutoDispose wrapper.
 */
interface AutoDisposeProvider {
    fun <T : Any?> autoDispose(source: Flowable<T>): AutoDisposeFlowable<T>

    fun <T : Any?> autoDispose(source: Observable<T>): AutoDisposeObservable<T>

    fun <T : Any?> autoDispose(source: ParallelFlowable<T>): AutoDisposeParallelFlowable<T>

    fun <T : Any?> autoDispose(source: Single<T>): AutoDisposeSingle<T>

    fun autoDispose(source: Completable): AutoDisposeCompletable

    fun <T : Any?> autoDispose(source: Maybe<T>): AutoDisposeMaybe<T>
}
