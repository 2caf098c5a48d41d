/*
 * Callbacks for override resolution: a fake-override notice, two kinds of conflict, and linking a
 * member to what it overrides.
 */
package app.resolve.overrides

import app.descriptors.MemberDescriptor

abstract class OverridingStrategy {
    abstract fun onFakeOverride(member: MemberDescriptor)
    abstract fun handleInheritedConflict(first: MemberDescriptor, second: MemberDescriptor)
    abstract fun handleCurrentConflict(fromSuper: MemberDescriptor, fromCurrent: MemberDescriptor)

    /**
     * By default only stores the overridden collection on the member through
     * setOverriddenDescriptors.
     */
    open fun linkOverridden(member: MemberDescriptor, overridden: Collection<MemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }
}
