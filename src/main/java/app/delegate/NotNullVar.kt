package app.delegate

import kotlin.reflect.KProperty

/**
 * A non-null property whose value must be set before it is read; reading it earlier throws an
 * [IllegalStateException].
 */
class NotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null // no initial value to force the first assignment to come from the user

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    /**
     * Any non-null value is accepted and may replace the previous one. The value can never be
     * reset to null.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
