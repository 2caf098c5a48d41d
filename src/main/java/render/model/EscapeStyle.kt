package render.model

enum class EscapeStyle {

    PLAIN {
        override fun escape(string: String): String = string
    },
    HTML {
        // Only angle brackets change; for example "a<b" becomes "a&lt;b", while ampersands stay.
        override fun escape(string: String): String =
            string.replace("<", "&lt;").replace(">", "&gt;")
    };

    abstract fun escape(string: String): String

}
