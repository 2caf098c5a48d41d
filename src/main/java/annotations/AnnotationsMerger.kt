/*
 * Merges two annotation sets, returning the non-empty side directly and building a composite only
 * when neither set is empty.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations

object AnnotationsMerger {
    @JvmStatic
    fun merge(first: Annotations, second: Annotations): Annotations =
        if (first.isEmpty()) second else if (second.isEmpty()) first else CompositeAnnotations(first, second)
}
