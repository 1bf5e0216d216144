/*
 * Extension helpers over Result that unwrap success values, flatten nested Results, join two
 * Results into one Result of a pair, turn Retrofit responses and nullable values into Results, and
 * map success values. Overloads whose failure type is Unit all return the shared
 * Result.unitFailure value. Either values holding semigroups can be added together when both sit
 * on the same side.
 */
@file:JvmName("ResultKt")

package co.uk.dormefen.networkv4.utils

import retrofit2.Response

fun <S,T> Result<S,T>.unwrapOrNull(): S?{
    return when(this){
        is Result.Success -> this.value
        is Result.Failure -> null
    }
}

fun <S,T,U> Result<S,T>.letSuccess(block: (S) -> U): U?{
    return this.unwrapOrNull()?.let(block)
}

fun <A,B,F> Result<Result<A, B>, F>.flattenSuccess(): Result<A, B>?{
    return this.unwrapOrNull()
}

/**
 * Only a Failure carries the inner Result, so a Success yields null and its value is dropped.
 */
fun <A,B,F> Result<A, Result<B, F>>.flattenFailure(): Result<B, F>?{
    return when(this){
        is Result.Success -> null
        is Result.Failure -> this.reason
    }
}

/**
 * Adds the two values with their Semigroup plus only when both are Left or both are Right; mixed
 * sides give null.
 */
fun <L: Semigroup<L>, R: Semigroup<R>> Either<L,R>.plus(other:Either<L,R>): Either<L,R>?{
    return when(this){
        is Either.Left ->{
            when(other){
                is Either.Left -> Either.Left(this.value + other.value)
                is Either.Right -> null
            }
        }
        is Either.Right ->{
            when(other){
                is Either.Right -> Either.Right(this.value + other.value)
                is Either.Left -> null
            }
        }
    }
}

//Duo failure types
fun duoError(id: Either.Left<Int>): Result.Failure<Either<Int, String>> = Result.Failure(id)
fun duoError(msg: Either.Right<String>): Result.Failure<Either<Int, String>> = Result.Failure(msg)


inline fun <S1, S2, F> Pair<Result<S1,F>, Result<S2, F>>.flattenResult(
    mapFailure: (Result<S1,F>, Result<S2, F>?) -> Result<Pair<S1,S2>, F>
): Result<Pair<S1, S2>, F> {
    // mapFailure always gets the first Result, and gets the second only when the first succeeded;
    // a failed first passes null, so the second is never examined. Example: (Success(1),
    // Failure(e)) calls mapFailure(Success(1), Failure(e)).
    return when(val first = this.first){
        is Result.Success ->{
            when(val second = this.second){
                is Result.Success -> Result.Success(Pair(first.value, second.value))
                else -> mapFailure(first, second)
            }
        }
        else -> mapFailure(first, null)
    }
}

fun<S1, S2> Pair<Result<S1, Unit>, Result<S2, Unit>>.flattenResult(): Result<Pair<S1, S2>, Unit>{
    return this.flattenResult { _, _ -> Result.unitFailure }
}

//Safe Results
fun <S, F> Response<S>.mapResponseResult(mapFailure: (Response<S>) -> Result.Failure<F>): Result<S, F>{
    // A null body, which Retrofit returns for unsuccessful responses and for empty content, is
    // treated as a failure.
    return this.body()?.let{ Result.Success(it) } ?: mapFailure(this)
}
fun <S> Response<S>.mapResponseResult(): Result<S, Unit>{
    return this.mapResponseResult{ Result.unitFailure }
}

fun <S, F> safeMapResult(onComplete: (Result<S, F>) -> Unit, mapFailure: (Response<S>) -> Result.Failure<F>): (Response<S>) -> Unit{
    return {
        onComplete(it.mapResponseResult(mapFailure))
    }
}

fun <S> safeMapResult(onComplete: (Result<S, Unit>) -> Unit): (Response<S>) -> Unit{
    return safeMapResult(onComplete){ Result.unitFailure }
}

//Convenience functions

fun <S,F> (S?).toResult(fmap: () -> (F)): Result<S,F>{
    return this?.let{ Result.Success(it) } ?: Result.Failure(fmap())
}

fun <S> (S?).toResult(): Result<S, Unit>{
    return this?.let{ Result.Success(it) } ?: Result.Failure(Unit)
}

inline fun <S1, F, S2> (Result<S1,F>).map(fn: (S1) -> S2): Result<S2, F>{
    return when(this){
        is Result.Success -> {
            Result.Success(fn(this.value))
        }
        is Result.Failure -> this
    }
}

fun (Result<*, *>).asBool(): Boolean = this is Result.Success
