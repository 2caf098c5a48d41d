package com.zenritec.recite.ui.tabmain.viewmodel

class CopiedTextParser {
    // Returns the text between the "w$" and "$w" markers, or null if there is none
    fun extractMarkedText(copiedText: String): String? {
        // The lookarounds keep the markers out of the result. ".+" is greedy: "w$a$w w$b$w" gives
        // "a$w w$b". Empty or multi-line marked text gives null.
        val regex = Regex(MARKED_PATTERN)
        val matchResult: MatchResult? = regex.find(copiedText)
        return matchResult?.value
    }

    companion object {
        const val MARKED_PATTERN = "(?<=w\\\$).+(?=\\\$w)"
    }
}
