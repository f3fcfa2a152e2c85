/*
 * Keeps every order with its recipient rows as one JSON array in orders.json, serialised with
 * Gson. Each operation reads the whole file, changes the list in memory and, when something
 * changed, rewrites the file. The methods are @Synchronized on the instance, so these
 * read-modify-write cycles do not interleave within one instance.
 */
package de.landavik.app.arch.data.database

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.io.File

/**
 * Keeps the orders as one JSON file in the app's files dir (ObjectBox has no model for OrderDto in
 * the sources). Ids are handed out from the highest stored id.
 */
class OrderDaoImpl(context: Context) : OrderDao {

    private val file = File(context.filesDir, "orders.json")

    // The ObjectBox relation fields are not data
    private val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        // Fields declared as ObjectBox ToOne or ToMany are neither written nor read.
        override fun shouldSkipField(f: FieldAttributes) = f.declaredClass == ToOne::class.java || f.declaredClass == ToMany::class.java
        override fun shouldSkipClass(clazz: Class<*>) = false
    }).create()

    /**
     * The TypeToken keeps the generic element type, so Gson builds StoredOrder objects rather than
     * plain maps.
     */
    private val listType = object : TypeToken<List<StoredOrder>>() {}.type

    /**
     * A missing file reads as an empty list.
     */
    private fun read(): MutableList<StoredOrder> =
        if (file.exists()) gson.fromJson<List<StoredOrder>>(file.readText(), listType).toMutableList() else mutableListOf()

    private fun write(orders: List<StoredOrder>) = file.writeText(gson.toJson(orders, listType))

    @Synchronized
    override fun getAll(): List<StoredOrder> = read()

    @Synchronized
    override fun getByJobId(jobId: String): StoredOrder? = read().firstOrNull { it.order.jobId == jobId }

    @Synchronized
    override fun put(order: StoredOrder): Long {
        val orders = read()
        // A new order gets the highest stored id plus one: ids 3 and 7 give 8, and an empty store
        // gives 1. Removing the highest order lets its id be handed out again.
        val id = if (order.order.id == 0L) (orders.maxOfOrNull { it.order.id } ?: 0L) + 1 else order.order.id
        order.order.id = id
        // Recipient rows take the order's jobId before they are stored.
        order.data.forEach { it.jobId = order.order.jobId }
        // Dropping any order with the same id is what turns put into a replace rather than a
        // duplicate.
        orders.removeAll { it.order.id == id }
        orders.add(order)
        write(orders)
        return id
    }

    @Synchronized
    override fun remove(id: Long) {
        val orders = read()
        // The file is rewritten only when an order was actually removed.
        if (orders.removeAll { it.order.id == id }) write(orders)
    }

    @Synchronized
    override fun countByStatus(status: Collection<String>): Int = read().count { it.order.status in status }
}
