/*
 * Checks the Either and Failure helpers on plain values, with no Android or network. flatMap and
 * map skip their lambdas on a Left and pass a Right on. fold picks the failure branch. getOrThrow
 * turns each Failure kind into the exception type that screens receive. upload gives either a
 * fixed Right job id or a Left Api failure to chain on.
 */
package de.landavik.app.core

import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.functional.flatMap
import de.landavik.app.arch.domain.functional.getOrNull
import de.landavik.app.arch.domain.functional.getOrThrow
import de.landavik.app.arch.domain.functional.map
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The rules every repository result rests on: chaining stops at a failure, failures become the shown exceptions. */
class EitherFailureTest {

    private fun upload(ok: Boolean): Either<Failure, String> =
        if (ok) Either.Right("job-1") else Either.Left(Failure.Api("Refused", "Coupon expired"))

    @Test
    fun chainStopsAtFirstFailure() {
        // uploads counts the lambda's runs; staying at 0 proves that flatMap never calls its block
        // on a Left.
        var uploads = 0
        val saved: Either<Failure, Long> = Either.Left(Failure.Network)
        val result = saved.flatMap { uploads++; upload(true) }
        assertEquals(0, uploads)
        assertEquals(Either.Left(Failure.Network), result)

        val chained = Either.Right(7L).flatMap { upload(true) }.map { "$it-done" }
        assertEquals("job-1-done", chained.getOrNull())
        assertEquals("Coupon expired", upload(false).fold({ (it as Failure.Api).localizedErrorMessage }, { it }))
    }

    @Test
    fun failuresBecomeTheExceptionsScreensShow() {
        assertThrows<NetworkException> { Either.Left(Failure.Timeout).getOrThrow() }
        // getOrThrow is also called as a top-level function taking the Either.
        assertThrows<NetworkException> { getOrThrow(Either.Left(Failure.Network)) }
        // A retrofit HttpException for a 503 response, wrapped in Failure.Server; the ApiException
        // keeps that status code.
        val http = HttpException(Response.error<Any>(503, "down".toResponseBody()))
        val server = assertThrows<ApiException> { Either.Left(Failure.Server(http)).getOrThrow() }
        assertEquals(503, server.statusCode)
        assertThrows<ApiException> { Either.Left(Failure.Unknown).getOrThrow() }
        // On a Left, getOrNull answers null instead of throwing.
        assertNull((Either.Left(Failure.Unknown) as Either<Failure, String>).getOrNull())
    }

    /**
     * Returns the thrown exception as T for further checks. A wrong type fails inside the catch,
     * and nothing thrown fails afterwards. fail is declared as returning normally, so the final
     * throw lets the function compile without a return value.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit): T {
        try {
            block()
        } catch (t: Throwable) {
            assertTrue("expected ${T::class.simpleName}, got $t", t is T)
            return t as T
        }
        fail("nothing thrown")
        throw AssertionError()
    }
}
