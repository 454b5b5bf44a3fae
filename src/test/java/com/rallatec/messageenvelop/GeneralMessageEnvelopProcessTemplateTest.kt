/*
 * Checks how GeneralMessageEnvelopProcessTemplate.doProcess turns each kind of input into a
 * GeneralMessageEnvelopProcessReturn value. Each test wraps JSON with type, occurredAt and payload
 * fields in an envelope and asks for the payload as Member. It then checks both the returned value
 * and what the recording processor collected.
 */
package com.rallatec.messageenvelop

import com.rallatec.messageenvelop.GeneralMessageEnvelopProcessReturn.IGNORE
import com.rallatec.messageenvelop.GeneralMessageEnvelopProcessReturn.RETRY
import com.rallatec.messageenvelop.GeneralMessageEnvelopProcessReturn.SUCCESS
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.function.Consumer

class GeneralMessageEnvelopProcessTemplateTest {
    data class Member(val name: String, val age: Int)

    private val template = GeneralMessageEnvelopProcessTemplate()
    /**
     * Records what the processor receives. JUnit Jupiter creates a fresh test instance per method
     * by default, so the list starts empty in each test.
     */
    private val received = mutableListOf<Member>()
    private val processor = Consumer<Member> { received.add(it) }

    /**
     * The payload is spliced in unquoted, so callers can supply either valid or mistyped JSON
     * objects.
     */
    private fun envelop(payload: String) =
        GeneralMessageEnvelop<String?>("""{"type":"MemberJoined","occurredAt":"2026-12-12T08:00:00Z","payload":$payload}""")

    private val valid = envelop("""{"name":"kim","age":30}""")

    @Test
    fun `a well-formed event reaches the processor as the requested class`() {
        assertEquals(SUCCESS, template.doProcess(valid, Member::class.java, processor))
        assertEquals(listOf(Member("kim", 30)), received)
    }

    @Test
    fun `input that cannot be processed is ignored or retried without calling the processor`() {
        assertEquals(IGNORE, template.doProcess(null, Member::class.java, processor))
        assertEquals(IGNORE, template.doProcess(GeneralMessageEnvelop<String?>(null), Member::class.java, processor))
        // A missing class or processor gives RETRY, whereas missing envelope content gives IGNORE.
        assertEquals(RETRY, template.doProcess(valid, null, processor))
        assertEquals(RETRY, template.doProcess(valid, Member::class.java, null))
        assertEquals(emptyList<Member>(), received)
    }

    @Test
    fun `an envelope payload that is not a domain event is ignored`() {
        assertEquals(IGNORE, template.doProcess(GeneralMessageEnvelop<String?>("not json"), Member::class.java, processor))
    }

    @Test
    fun `an event payload that cannot be read as the class is ignored`() {
        // The age given as text cannot bind to the Int field, so reading the payload as Member
        // fails.
        assertEquals(IGNORE, template.doProcess(envelop("""{"name":"kim","age":"old"}"""), Member::class.java, processor))
        assertEquals(emptyList<Member>(), received)
    }

    @Test
    fun `a processor that throws is retried`() {
        val failing = Consumer<Member> { throw IllegalStateException("down") }
        assertEquals(RETRY, template.doProcess(valid, Member::class.java, failing))
    }
}
