/*
 * Keeps a bounded map: after each insertion the eldest entry is dropped once the size passes 50.
 */
package com.taobao.accs.data;

import java.util.LinkedHashMap;

class MessageHandler$1 extends LinkedHashMap {
    final MessageHandler messageHandler;

    MessageHandler$1(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry entry) {
        // With 51 entries after a put this returns true and the eldest entry is removed, leaving
        // 50.
        return size() > 50;
    }
}
