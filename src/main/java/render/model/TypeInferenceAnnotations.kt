/*
 * Holds a fixed set of two c_2 values built from kotlin.internal.NoInfer and
 * kotlin.internal.Exact, which getFqNames returns.
 */
package render.model

import app.kotlin.names.c_2

object TypeInferenceAnnotations {

    private val FQ_NAMES: Set<c_2> = setOf(
        c_2("kotlin.internal.NoInfer"),
        c_2("kotlin.internal.Exact"),
    )

    fun getFqNames(): Set<c_2> =
        FQ_NAMES
}
