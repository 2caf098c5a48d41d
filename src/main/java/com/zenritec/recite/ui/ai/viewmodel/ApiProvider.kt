/*
 * Lambda that builds a fresh conversation API service from the default network client on each
 * call.
 */
package com.zenritec.recite.ui.ai.viewmodel

import com.zenritec.recite.net.api.AiConversationAPi

import app.api.NetworkClientFactory

internal val apiProvider = {
    NetworkClientFactory.getInstance().createDefaultService().create(AiConversationAPi::class.java)
}
