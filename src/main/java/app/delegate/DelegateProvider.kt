package app.delegate

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

/**
 * Provides extension points for the `by` keyword to support custom property delegates.
 *
 * The returned delegate object must have a `getValue` extension or member function,
 * and a `setValue` extension or member function for mutable properties.
 */
@SinceKotlin("1.4")
interface DelegateProvider<in T, out D> {
    /**
     * Returns an object handling property delegation.
     *
     * Generic [D]-type parameter may be useful to narrow the type of the return value
     * to match it with the restrictions of property delegation.
     *
     * @param thisRef object parameter of the associated property.
     * @param property invoked property.
     */
    public operator fun provideDelegate(
            thisRef: T,
            property: KProperty<*>
    ): D
}
