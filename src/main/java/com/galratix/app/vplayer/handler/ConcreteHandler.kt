/*
 * Hands messages from the PauseHandler base to an externally set processor, and answers true to
 * storeMessage for every message.
 */
package com.galratix.app.vplayer.handler

import android.os.Message

class ConcreteHandler : PauseHandler() {

    interface MessageProcessor {
        fun processMessage(message: Message)
    }

    private var messageProcessor: MessageProcessor? = null

    fun setMessageProcessor(messageProcessor: MessageProcessor) {
        this.messageProcessor = messageProcessor
    }

    override fun processMessage(message: Message) {
        // Until setMessageProcessor is called, the message is silently dropped.
        messageProcessor?.processMessage(message)
    }

    override fun storeMessage(message: Message): Boolean {
        return true
    }
}
