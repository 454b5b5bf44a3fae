/*
 * Verifies only that the Spring Boot application context starts.
 */
package com.rallatec.messageenvelop

import org.junit.jupiter.api.Test
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class MessageEnvelopApplicationTest {
    @Test
    fun `the application context loads`() {
    }
}
