/*
 * Wraps a failure to read a domain event's payload as a requested class, and keeps that class so
 * the handler can log which target type failed.
 */
package com.rallatec.messageenvelop

class DomainEventPayloadDeserializeException : RuntimeException {
    val aClass: Any

    constructor(aClass: Any, exception: Exception) : super(exception) {
        this.aClass = aClass
    }

    companion object {
        fun <T> withClassAndException(aClass: Class<T>, exception: Exception): DomainEventPayloadDeserializeException {
            return DomainEventPayloadDeserializeException(aClass, exception)
        }
    }
}
