package app.resolve.overrides

import app.descriptors.ModuleDescriptor

/**
 * Instances are stored in a module's capabilities under resolutionAnchorKey.
 */
interface ResolutionAnchorProvider {
    /**
     * Returns the resolution anchor module descriptor associated with [moduleDescriptor].
     * If no module was associated, return *null*.
     */
    fun provideAnchor(moduleDescriptor: ModuleDescriptor): ModuleDescriptor?
}
