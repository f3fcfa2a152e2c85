/*
 * Turns one ParameterCollection into an HTTP POST and parses the reply into another. execute does
 * the blocking work and catches exceptions, reporting failures through the returned fields rather
 * than throwing. RunASync only moves that call onto a new thread.
 */
package com.dallevik.lib.requests

import com.dallevik.lib.builder.ParameterCollection
import com.dallevik.lib.utils.RequestListener
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * A request to the Payone client API: posts [parameters] form-encoded to [url] on a background
 * thread and hands the response fields (JSON object, or key=value lines) to the listener. A
 * failed connection is reported as status ERROR with the exception message.
 */
class IPayoneRequest(private val parameters: ParameterCollection, private val url: String) {

    fun RunASync(listener: RequestListener) {
        // Each call starts a fresh thread, and onRequestResult runs on that thread, not the UI
        // thread.
        Thread { listener.onRequestResult(execute()) }.start()
    }

    fun execute(): ParameterCollection {
        val result = ParameterCollection()
        try {
            // Keys and values are percent-encoded as UTF-8 to match the charset named in the
            // Content-Type header.
            val body = parameters.entries().entries.joinToString("&") { (k, v) ->
                URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
            }
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // For codes of 400 and above the error stream is read, so the fields of an error body
            // are still parsed.
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty().trim()
            connection.disconnect()
            if (text.startsWith("{")) {
                val json = JSONObject(text)
                // JSON null fields are skipped so they do not arrive as the text null.
                json.keys().forEach { key -> if (!json.isNull(key)) result.put(key, json.get(key).toString()) }
            } else {
                // Each line splits at its first =, so values may contain =; lines with no key
                // before the = are dropped.
                text.lines().forEach { line ->
                    val i = line.indexOf('=')
                    if (i > 0) result.put(line.substring(0, i).trim(), line.substring(i + 1).trim())
                }
            }
            // A reply without a status field, an empty body for example, gets ERROR and the HTTP
            // code as errorcode.
            if (result.getValue("status") == null) {
                result.put("status", "ERROR")
                result.put("errorcode", connection.responseCode.toString())
            }
        } catch (e: Exception) {
            result.put("status", "ERROR")
            result.put("errorcode", "network")
            result.put("customermessage", e.message ?: e.javaClass.simpleName)
        }
        return result
    }
}
