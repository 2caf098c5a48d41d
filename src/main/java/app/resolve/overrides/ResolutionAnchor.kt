package app.resolve.overrides

import app.descriptors.CapabilityKey
import app.descriptors.ModuleDescriptor

/**
 * A CapabilityKey that is used to store a ResolutionAnchorProvider inside a module descriptor.
 */
val resolutionAnchorKey = CapabilityKey<ResolutionAnchorProvider>("ResolutionAnchorProvider")

/**
 * For a module that has a [resolutionAnchorKey] capability, return the associated resolution anchor.
 * Returns *null* if there is no resolution anchor.
 */
fun ModuleDescriptor.resolveAnchor(): ModuleDescriptor? {
    // Returns null when the module has no provider and also when the provider finds no anchor.
    return getCapability(resolutionAnchorKey)?.provideAnchor(this)
}
