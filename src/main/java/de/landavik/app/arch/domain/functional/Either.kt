package de.landavik.app.arch.domain.functional

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.toException

/**
 * Either a failure ([Left], by convention) or a result ([Right]).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>

    /** Applies [ifLeft] to a Left or [ifRight] to a Right and returns its result. */
    inline fun <T> fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = when (this) {
        is Left -> ifLeft(a)
        is Right -> ifRight(b)
    }
}

/** Chains a further step on a Right; a Left is passed through unchanged. */
inline fun <L, R, T> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> fn(b)
}

/** Maps the value of a Right; a Left is passed through unchanged. */
inline fun <L, R, T> Either<L, R>.map(fn: (R) -> T): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(fn(b))
}

fun <L, R> Either<L, R>.getOrNull(): R? = (this as? Either.Right)?.b

/** The value of a Right; a Left is thrown as the exception of its failure. */
fun <R> Either<Failure, R>.getOrThrow(): R = when (this) {
    is Either.Left -> throw a.toException()
    is Either.Right -> b
}

@JvmName("getOrThrowOf")
fun <R> getOrThrow(either: Either<Failure, R>): R = either.getOrThrow()
