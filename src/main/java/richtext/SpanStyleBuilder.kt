package richtext

/**
 * 富文本样式：把一段文字和它的样式写成 SpannableBuilder 能读的标记
 * (`<span style="...">text</span>`), so styled pieces can be put into a plain string.
 */
object SpanStyleBuilder {

    class Style(@JvmField var text: String) {
        /** 颜色, e.g. "#6060e8" */
        @JvmField var color: String? = null
        /** 字号 (dp); 0 keeps the text's size */
        @JvmField var size: Int = 0
        @JvmField var bold: Boolean = false
        /** 字体名, as registered in SpannableBuilder.fonts */
        @JvmField var font: String? = null

        fun toText(): String {
            val style = StringBuilder()
            color?.let { style.append("color:").append(it).append(';') }
            if (size > 0) style.append("font-size:").append(size).append(';')
            if (bold) style.append("font-weight:bold;")
            font?.let { style.append("font-family:").append(it).append(';') }
            return "<span style=\"$style\">$text</span>"
        }

        override fun toString(): String = toText()
    }
}
