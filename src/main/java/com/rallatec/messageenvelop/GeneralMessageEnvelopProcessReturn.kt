/*
 * Outcome codes that the process template returns for each envelope it handles.
 */
package com.rallatec.messageenvelop

enum class GeneralMessageEnvelopProcessReturn { SUCCESS, IGNORE, RETRY }
