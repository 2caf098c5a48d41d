/*
 * Translates stored card tab type lists between the old numbering, the SimpleCardTab2 types and
 * comma-joined strings. The lookup extensions match each value against SimpleCardTab2 and drop
 * values with no match.
 */
@file:JvmName("SimpleCardTab2Kt")

package com.zenritec.recite.ui.learnnew.simplemcard2

import app.model2.MeaningCardTab

/**
 * Built once on first access, in the declaration order of SimpleCardTab2.
 */
val defaultSimpleCardIndex by lazy { SimpleCardTab2.values().map { it.type } }

fun List<Int>.convertOldToNew(): List<Int> {
    // old tab types, mapped in order to the new tab types below
    val old2newMapping = listOf(
        8,
        10,
        9,
        11,
        2,
    ).zip(
        listOf<Int>(
            SimpleCardTab2.WordRoot.type,
            SimpleCardTab2.Phrase.type,
            SimpleCardTab2.Derivative.type,
            SimpleCardTab2.Inspiration.type,
            SimpleCardTab2.Collins.type,
        )
    ).toMap()
    // Unknown old types are dropped, so [8, 3] yields only WordRoot.
    return this.mapNotNull { old2newMapping[it] }
        .toMutableList()
        .apply {
            // Checks the original input, so only the exact full old order puts Phrase ahead of
            // WordRoot.
            if (this@convertOldToNew == listOf(8, 10, 9, 11, 2)) {
                if (this.size >= 2) {
                    this[0] = SimpleCardTab2.Phrase.type
                    this[1] = SimpleCardTab2.WordRoot.type
                }
            }
        }
        .apply {
            // Appended even for empty input, which gives a single WORD_ORDER entry.
            add(SimpleCardTab2.WORD_ORDER.type)
        }
}

fun List<Int>.mapNewOrderAnis(): String {
    return this.map { value ->
        SimpleCardTab2.values().find { v ->
            v.type == value
        }?.anisOrder
    }.filterNotNull().joinToString(",")
}

fun List<String>.toIntList(): List<Int> {
    // Non-numeric entries become 0, so the list length is kept.
    return this.map { it.toIntOrNull() ?: 0 }
}

fun List<Int>.toCommaSeparatedString(): String {
    return this.joinToString(",")
}

fun List<Int>.toOldTabTypes(): List<MeaningCardTab> {
    return this.map { value ->
        SimpleCardTab2.values().find { v ->
            v.type == value
        }?.oldTabType
    }.filterNotNull()
}
