/*
 * Defines one autoDispose overload for each RxJava 2 source type: Flowable, Observable,
 * ParallelFlowable, Single, Completable and Maybe. Each overload returns the matching AutoDispose
 * subscribe proxy, so subscriptions made through it are tied to whatever scope the implementing
 * class supplies. Callers subscribe on the returned proxy, not on the source.
 */
package app.rx.scope

import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.parallel.ParallelFlowable
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ParallelFlowableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy

interface AutoDisposeProvider {
    fun <T : Any?> autoDispose(source: Flowable<T>): FlowableSubscribeProxy<T>

    fun <T : Any?> autoDispose(source: Observable<T>): ObservableSubscribeProxy<T>

    fun <T : Any?> autoDispose(source: ParallelFlowable<T>): ParallelFlowableSubscribeProxy<T>

    fun <T : Any?> autoDispose(source: Single<T>): SingleSubscribeProxy<T>

    fun autoDispose(source: Completable): CompletableSubscribeProxy

    fun <T : Any?> autoDispose(source: Maybe<T>): MaybeSubscribeProxy<T>
}
