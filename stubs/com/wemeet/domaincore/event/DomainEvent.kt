// Stand-in for the unpublished domain-core event library: only what this module calls.
package com.wemeet.domaincore.event

import java.time.Instant

/**
 * An event of the domain: its type, when it occurred, and its payload read as a given class.
 */
interface DomainEvent {
    val type: String
    val occurredAt: Instant

    fun <T> getPayload(aClass: Class<T>): T
}
