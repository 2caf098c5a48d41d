/*
 * Compares speak messages by messageId in ascending order, a null id sorting first.
 */
package com.zenritec.recite.ui.ai.viewmodel

import advice.AiSpeakMessage

internal class SyncLatestMessageComparator : Comparator<AiSpeakMessage> {
    override fun compare(first: AiSpeakMessage, second: AiSpeakMessage): Int {
        return compareValues(first.messageId, second.messageId)
    }
}
