package com.leanplum

import com.leanplum.internal.VarCache

/**
 * Test helper: hands messages to the served Leanplum SDK's inbox as its server's inbox sync would
 * (the SDK's package-private update path), since the Leanplum service itself is not rebuilt.
 */
object InboxDelivery {
    fun deliver(messages: Map<String, Map<String, Any>>) {
        LeanplumInbox.getInstance().update(
            messages.mapValues { (id, data) -> LeanplumInboxMessage.createFromJsonMap(id, mapOf("messageData" to data, "isRead" to false)) },
            messages.size,
            false,
        )
    }

    /** A message of the registered template [name]: [args] over the template's defaults, as the dashboard fills them in. */
    fun message(name: String, args: Map<String, Any>): Any =
        VarCache.mergeHelper((VarCache.actionDefinitions()[name] as Map<*, *>)["values"], args + ("__name__" to name))
}
