/*
 * Spring Boot entry point: main starts the application, using the annotated class as its
 * configuration.
 */
package com.rallatec.messageenvelop

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class MessageEnvelopApplication

fun main(args: Array<String>) {
    runApplication<MessageEnvelopApplication>(*args)
}
