@file:JvmName("ResultKt")

package co.uk.dormefen.androidduo.utils

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.utils.Either.Left
import co.uk.dormefen.androidduo.utils.Either.Right
import co.uk.dormefen.androidduo.utils.Result.Failure
import co.uk.dormefen.androidduo.utils.Result.Success
import retrofit2.Response

/**
 * Attempts to unwrap a `Result`'s success value, returns `null` if it was a failure.
 */
fun <S, T> Result<S, T>.unwrapOrNull(): S? = when (this) {
    is Result.Success -> value
    is Result.Failure -> null
}

/**
 * Runs a block with a value unwrapped out of a `Result`.
 */
inline fun <S, T, U> Result<S, T>.letSuccess(block: (S) -> U): U? = unwrapOrNull()?.let(block)

/**
 * Transforms a `Result<Result<A, B>, F>` into a `Result<A, B>`, returning `null` if the outer
 * result was a failure.
 */
fun <A, B, F> Result<Result<A, B>, F>.flattenSuccess(): Result<A, B>? =
    unwrapOrNull()

/**
 * Returns the inner result held by a failure; an outer success gives null, not a Success.
 */
fun <A, B, F> Result<A, Result<B, F>>.flattenFailure(): Result<B, F>? =
    when (this) {
        is Result.Success -> null
        is Result.Failure -> reason
    }

/**
 * Both overloads widen a message id or a message text into the shared Either failure type.
 */
fun duoError(id: Left<Int>): Failure<Either<Int, String>> = Failure(id)

fun duoError(msg: Right<String>): Failure<Either<Int, String>> = Failure(msg)

/**
 * Unwraps the two given results into a pair on the success, or runs a check on the failure
 * individual results.
 */
fun <S1, S2, F> Pair<Result<S1, F>, Result<S2, F>>.flattenResult(
    mapFailure: (failureA: Result<S1, F>, failureB: Result<S2, F>?) -> Result<Pair<S1, S2>, F>
): Result<Pair<S1, S2>, F> = when (val a = first) {
    is Success -> when (val b = second) {
        is Success -> Success(a.value to b.value)
        is Failure -> mapFailure(a, b)
    }
    is Failure -> mapFailure(a, null)
}

/**
 * Any failing side collapses to the shared UnitFailure, so which side failed is lost.
 */
fun <S1, S2> Pair<Result<S1, Unit>, Result<S2, Unit>>.flattenResult(): Result<Pair<S1, S2>, Unit> =
    when (val a = first) {
        is Success -> when (val b = second) {
            is Success -> Success(a.value to b.value)
            is Failure -> Result.UnitFailure
        }
        is Failure -> Result.UnitFailure
    }

/**
 * A null body, as on an error status or an empty 204 reply, goes to mapFailure even though the
 * call returned.
 */
fun <S, F> Response<S>.mapResponseResult(mapFailure: (Response<S>) -> Failure<F>): Result<S, F> =
    this.body()?.let { Success(it) } ?: mapFailure(this)

fun <S> Response<S>.mapResponseResult(): Result<S, Unit> = this.mapResponseResult { Result.UnitFailure }

/**
 * Builds a callback that turns a raw Response into a Result before handing it to onComplete.
 */
fun <S, F> safeMapResult(onComplete: (Result<S, F>) -> Unit, mapFailure: (Response<S>) -> Failure<F>): (Response<S>) -> Unit = { onComplete(it.mapResponseResult(mapFailure)) }

fun <S> safeMapResult(onComplete: (Result<S, Unit>) -> Unit): (Response<S>) -> Unit = safeMapResult(onComplete) { Result.UnitFailure }

/**
 * postValue may be called off the main thread; if several posts arrive quickly, observers may see
 * only the latest.
 */
fun <S, F> MutableLiveData<Result<S, F>>.mapResult(): (Result<S, F>) -> Unit = { postValue(it) }

/**
 * Combines two eithers of the same side; returns `null` if they are on different sides.
 */
operator fun <L : Semigroup<L>, R : Semigroup<R>> Either<L, R>.plus(other: Either<L, R>): Either<L, R>? =
    when (this) {
        is Left -> when (other) {
            is Left -> Left(value + other.value)
            is Right -> null
        }
        is Right -> when (other) {
            is Right -> Right(value + other.value)
            is Left -> null
        }
    }

/**
 * fmap runs only when the receiver is null.
 */
fun <S, F> S?.toResult(fmap: () -> F): Result<S, F> =
    this?.let { Success(it) } ?: Failure(fmap())

fun <S> S?.toResult(): Result<S, Unit> =
    this?.let { Success(it) } ?: Failure(Unit)

/**
 * fn runs only on success; a Failure is returned as the same instance, retyped through covariance.
 */
fun <S1, F, S2> Result<S1, F>.map(fn: (S1) -> S2): Result<S2, F> = when (this) {
    is Success -> Success(fn(value))
    is Failure -> this
}
