/*
 * Orders speak messages by ascending messageId; compareValues sorts a null id before any other.
 */
package com.zenritec.recite.ui.ai.viewmodel

import advice.AiSpeakMessage

internal class StartTrainMessageComparator : Comparator<AiSpeakMessage> {
    override fun compare(first: AiSpeakMessage, second: AiSpeakMessage): Int {
        return compareValues(first.messageId, second.messageId)
    }
}
