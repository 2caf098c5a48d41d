package app.delegate

import kotlin.reflect.KProperty

/**
 * Base class to simplify implementing observable properties. This class has a type parameter specifying the type of
 * the property.
 *
 * @param initialValue the initial value of the property.
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    /**
     * The callback which is called before the property changes.
     *
     * @param property the property being changed.
     * @param oldValue the old value of the property.
     * @param newValue the new value to be assigned to the property.
     * @return `true` if the change is allowed.
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the property changes.
     *
     * @param property the property being changed.
     * @param oldValue the old value of the property.
     * @param newValue the new value of the property.
     */
    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The old value is captured before the overwrite so both callbacks receive it.
        val oldValue = this.value
        // A veto leaves the stored value unchanged and skips afterChange. No equality check is
        // made, so assigning the same value still runs both callbacks.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // Runs after the store, so reading the property inside afterChange returns the new value.
        afterChange(property, oldValue, value)
    }
}
