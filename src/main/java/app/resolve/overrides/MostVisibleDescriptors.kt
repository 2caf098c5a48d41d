/*
 * Picks from a collection of member descriptors the one whose visibility ranks highest under
 * DescriptorVisibilities.compare, in a single pass.
 */
package app.resolve.overrides

import app.descriptors.DescriptorVisibilities
import app.descriptors.MemberDescriptor

object MostVisibleDescriptors {
    @JvmStatic
    fun selectMostVisible(descriptors: Collection<MemberDescriptor>): MemberDescriptor {
        descriptors.isEmpty()
        var mostVisible: MemberDescriptor? = null
        for (descriptor in descriptors) {
            // incomparable visibilities keep the current choice
            if (mostVisible == null || (DescriptorVisibilities.compare(
                    mostVisible.visibility,
                    descriptor.visibility
                ) ?: 0) < 0
            ) {
                // A later descriptor replaces the current choice only when strictly more visible,
                // so among equals the first one seen wins.
                mostVisible = descriptor
            }
        }
        // An empty collection leaves mostVisible null, so this throws NullPointerException.
        return mostVisible!!
    }
}
