// Stand-in for the unpublished domain-core event library: only what this module calls.
package com.wemeet.domaincore.event

import com.fasterxml.jackson.databind.JsonNode
import java.time.Instant

/**
 * A domain event as read from JSON; the payload stays a JSON tree until it is asked for as a class.
 */
data class GeneralDomainEvent(
    override val type: String,
    override val occurredAt: Instant,
    val payload: JsonNode
) : DomainEvent {
    override fun <T> getPayload(aClass: Class<T>): T = Serializer.mapper.treeToValue(payload, aClass)
}
