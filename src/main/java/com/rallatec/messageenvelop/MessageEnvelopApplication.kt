package com.rallatec.messageenvelop

import org.springframework.boot.autoconfigure.SpringBootApplication

/**
 * Spring Boot entry class for this module.
 */
@SpringBootApplication
class MessageEnvelopApplication
