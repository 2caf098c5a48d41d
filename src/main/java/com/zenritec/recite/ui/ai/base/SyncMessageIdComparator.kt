/*
 * Sorts AI speak messages by ascending message id; any null id sorts first.
 */
package com.zenritec.recite.ui.ai.base

import advice.AiSpeakMessage

class SyncMessageIdComparator : Comparator<AiSpeakMessage> {

    override fun compare(first: AiSpeakMessage, second: AiSpeakMessage): Int {
        return compareValues(first.messageId, second.messageId)
    }
}
