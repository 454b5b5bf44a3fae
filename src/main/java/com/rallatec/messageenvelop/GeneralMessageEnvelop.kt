/*
 * Immutable carrier of a single payload that implements the envelope interface.
 */
package com.rallatec.messageenvelop

data class GeneralMessageEnvelop<T>(override val payload: T) : MessageEnvelop<T>
