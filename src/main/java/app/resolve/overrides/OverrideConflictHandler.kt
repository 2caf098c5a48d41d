/*
 * Routes both inherited and current-class override conflicts into one abstract handleConflict, so
 * subclasses handle the two kinds the same way.
 */
package app.resolve.overrides

import app.descriptors.MemberDescriptor

abstract class OverrideConflictHandler : OverridingStrategy() {

    override fun handleInheritedConflict(first: MemberDescriptor, second: MemberDescriptor) {
        handleConflict(first, second)
    }

    override fun handleCurrentConflict(fromSuper: MemberDescriptor, fromCurrent: MemberDescriptor) {
        handleConflict(fromSuper, fromCurrent)
    }

    abstract fun handleConflict(first: MemberDescriptor, second: MemberDescriptor)
}
