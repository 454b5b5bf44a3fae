/*
 * Turns an envelope with a string payload into a typed event and hands it to a caller's consumer,
 * mapping each outcome to a return code instead of throwing. doProcess first checks its inputs. It
 * then reads the payload as a GeneralDomainEvent, logs that event's type and time, reads the
 * event's own payload as the requested class, and passes the result to the consumer. Each
 * deserialization helper rewraps its failure in a dedicated exception, so doProcess can tell
 * unreadable data (IGNORE) apart from other failures (RETRY).
 */
package com.rallatec.messageenvelop

import com.wemeet.domaincore.event.DomainEvent
import com.wemeet.domaincore.event.GeneralDomainEvent
import com.wemeet.domaincore.event.Serializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.function.Consumer

class GeneralMessageEnvelopProcessTemplate {
    private val log: Logger = LoggerFactory.getLogger(GeneralMessageEnvelopProcessTemplate::class.java)

    /**
     * A null envelope or payload returns IGNORE, while a null class or consumer returns RETRY.
     */
    fun <T> doProcess(
        messageEnvelope: GeneralMessageEnvelop<String?>?,
        tClass: Class<T>?,
        processor: Consumer<T>?
    ): GeneralMessageEnvelopProcessReturn {
        try {
            if (messageEnvelope == null || messageEnvelope.payload == null) {
                log.error("MessageEnvelope or MessageEnvelope payload is null.")
                return GeneralMessageEnvelopProcessReturn.IGNORE
            }
            if (tClass == null) {
                log.error("Class is null. Message : " + messageEnvelope.payload)
                return GeneralMessageEnvelopProcessReturn.RETRY
            }
            if (processor == null) {
                log.error("Processor is null. Message : " + messageEnvelope.payload + ", tClass : " + tClass)
                return GeneralMessageEnvelopProcessReturn.RETRY
            }

            // Must run before the typed read, because the class-specific payload is taken from
            // this event.
            val domainEvent = deserializeBy(messageEnvelope)
            log.info("Received a message. EventType is " + domainEvent.type + "," + "OccurredAt is " + domainEvent.occurredAt)
            val event = deserializeBy(tClass, domainEvent)
            processor.accept(event)
            return GeneralMessageEnvelopProcessReturn.SUCCESS
        } catch (e: GeneralMessageEnvelopPayloadDeserializeException) {
            log.error("Failed deserialize message envelope. payload : " + e.messageEnvelop.payload + ",message : " + e.messageEnvelop)
            return GeneralMessageEnvelopProcessReturn.IGNORE
        } catch (e: DomainEventPayloadDeserializeException) {
            log.error("Failed deserialize domain event. class : " + e.aClass)
            return GeneralMessageEnvelopProcessReturn.IGNORE
        } catch (e: Exception) {
            log.error("Failed process for message envelope. " + e.message)
            return GeneralMessageEnvelopProcessReturn.RETRY
        }
    }

    /**
     * Rewraps any parse failure together with the whole envelope, so that doProcess can log both
     * the payload and the envelope.
     */
    private fun deserializeBy(messageEnvelop: GeneralMessageEnvelop<String?>): DomainEvent {
        try {
            return Serializer.getInstance().deserialize(messageEnvelop.payload, GeneralDomainEvent::class.java)
        } catch (e: Exception) {
            throw GeneralMessageEnvelopPayloadDeserializeException.withMessageAndException(messageEnvelop, e)
        }
    }

    /**
     * Reads the domain event's payload as the given class; any failure is rewrapped with the class.
     */
    private fun <T> deserializeBy(aClass: Class<T>, domainEvent: DomainEvent): T {
        try {
            return domainEvent.getPayload(aClass)
        } catch (e: Exception) {
            throw DomainEventPayloadDeserializeException.withClassAndException(aClass, e)
        }
    }
}
