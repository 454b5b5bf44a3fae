// Stand-in for the unpublished domain-core event library: only what this module calls.
package com.wemeet.domaincore.event

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * Reads JSON text with one shared Jackson mapper.
 */
object Serializer {
    internal val mapper: ObjectMapper = jacksonObjectMapper().registerModule(JavaTimeModule())

    @JvmStatic
    fun getInstance(): Serializer = this

    fun <T> deserialize(json: String?, aClass: Class<T>): T = mapper.readValue(json, aClass)
}
