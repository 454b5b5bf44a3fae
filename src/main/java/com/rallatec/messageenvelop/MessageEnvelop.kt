/*
 * Read-only contract for envelopes that expose a single typed payload.
 */
package com.rallatec.messageenvelop

interface MessageEnvelop<T> {
    val payload: T
}
