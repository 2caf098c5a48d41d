/*
 * Orders AI speak messages by ascending message id; compareValues ranks a null id first.
 */
package com.zenritec.recite.ui.ai.base

import advice.AiSpeakMessage

class MessageIdComparator : Comparator<AiSpeakMessage> {

    override fun compare(first: AiSpeakMessage, second: AiSpeakMessage): Int {
        return compareValues(first.messageId, second.messageId)
    }
}
