package app.kotlin.names

import kotlin.reflect.jvm.internal.impl.name.Name as Identifier

object NameUtils {
    // Matches every character that is neither a letter nor a digit
    @JvmField
    val nonWordPattern = "[^\\p{L}\\p{Digit}]".toRegex()

    @JvmStatic
    fun contextReceiverName(index: Int): Identifier {
        return Identifier.identifier("_context_receiver_$index")
    }

    /**
     * Each non-letter, non-digit becomes one underscore, e.g. "a-b c" gives "a_b_c".
     */
    @JvmStatic
    fun sanitizeName(name: String): String {
        return nonWordPattern.replace(name, "_")
    }

}
