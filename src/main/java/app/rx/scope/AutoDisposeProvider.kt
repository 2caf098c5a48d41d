package app.rx.scope

import dn.b0_2
import dn.c_2
import dn.k0_2
import dn.l_2
import dn.s_2
import do_.b_2

/**
 * One overload per reactive source type, each returning the matching AutoDispose wrapper.
 */
interface AutoDisposeProvider {
    fun <T : Any?> autoDispose(source: s_2<T>): AutoDisposeFlowable<T>

    fun <T : Any?> autoDispose(source: b0_2<T>): AutoDisposeObservable<T>

    fun <T : Any?> autoDispose(source: b_2<T>): AutoDisposeParallelFlowable<T>

    fun <T : Any?> autoDispose(source: k0_2<T>): AutoDisposeSingle<T>

    fun autoDispose(source: c_2): AutoDisposeCompletable

    fun <T : Any?> autoDispose(source: l_2<T>): AutoDisposeMaybe<T>
}
