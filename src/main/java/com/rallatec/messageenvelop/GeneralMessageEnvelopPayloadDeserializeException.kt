/*
 * Signals that an envelope's string payload could not be read as a domain event, and keeps the
 * whole envelope so the handler can log it.
 */
package com.rallatec.messageenvelop

class GeneralMessageEnvelopPayloadDeserializeException(
    val messageEnvelop: GeneralMessageEnvelop<String?>,
    exception: Exception
) : RuntimeException(exception) {
    companion object {
        fun withMessageAndException(message: GeneralMessageEnvelop<String?>, exception: Exception): GeneralMessageEnvelopPayloadDeserializeException {
            return GeneralMessageEnvelopPayloadDeserializeException(message, exception)
        }
    }
}
