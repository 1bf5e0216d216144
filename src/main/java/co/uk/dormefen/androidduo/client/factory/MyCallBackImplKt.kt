/*
 * Extension functions that enqueue a MyCall with a MyCallBackImpl and turn its outcome into a
 * Result, which goes either to a lambda or to a MutableLiveData. Each function passes the same
 * safeMapResult continuation to both the success and the failure path, so the two paths share one
 * mapping. Overloads without mapFailure fix the failure type to Unit.
 */
package co.uk.dormefen.androidduo.client.factory

import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl

import androidx.lifecycle.MutableLiveData

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.GlobalData
import co.uk.dormefen.androidduo.utils.Result
import co.uk.dormefen.androidduo.utils.flattenResult
import co.uk.dormefen.androidduo.utils.map
import co.uk.dormefen.androidduo.utils.mapResult
import co.uk.dormefen.androidduo.utils.safeMapResult

import retrofit2.Response

/**
 * mapFailure goes to safeMapResult on both paths, so the caller chooses the failure value built
 * from the Response.
 */
fun <S : GlobalData<*>, F> MyCall<S>.enqueueForResult(
    onComplete: (Result<S, F>) -> Unit,
    mapFailure: (code: Response<S>) -> Result.Failure<F>
) {
    enqueue(
        MyCallBackImpl(
            successContinuation = safeMapResult(onComplete, mapFailure),
            failureContinuation = safeMapResult(onComplete, mapFailure)
        )
    )
}

fun <S : GlobalData<*>> MyCall<S>.enqueueForResult(
    onComplete: (Result<S, Unit>) -> Unit
) {
    enqueue(
        MyCallBackImpl(
            successContinuation = safeMapResult(onComplete),
            failureContinuation = safeMapResult(onComplete)
        )
    )
}

/**
 * An extension function for chaining two MyCalls: the other call is enqueued once this one
 * completes, and onComplete receives the combined result of both;
 * if this call fails, onComplete receives a unit failure
 */
fun <S1 : GlobalData<*>, S2 : GlobalData<*>> MyCall<S1>.enqueueForResultWith(
    other: MyCall<S2>,
    onComplete: (Result<Pair<S1, S2>, Unit>) -> Unit
) {
    // The second call is enqueued only from the first call's success continuation, so the two
    // calls run one after the other and a failed first call never starts the second. onComplete is
    // called once, with both results merged by flattenResult.
    enqueue(
        callback = MyCallBackImpl(
            successContinuation = safeMapResult { res1 ->
                other.enqueueForResult { res2 ->
                    onComplete(flattenResult(Pair(res1, res2)))
                }
            },
            failureContinuation = safeMapResult { onComplete(Result.unitFailure) }
        )
    )
}

fun <S : GlobalData<*>, F> MyCall<S>.enqueueForResult(
    liveData: MutableLiveData<Result<S, F>>,
    mapFailure: (code: Response<S>) -> Result.Failure<F>
) {
    enqueue(
        MyCallBackImpl(
            successContinuation = safeMapResult(liveData.mapResult(), mapFailure),
            failureContinuation = safeMapResult(liveData.mapResult(), mapFailure)
        )
    )
}

/**
 * Every failure is reported as Result.unitFailure, because the failure type here is Unit.
 */
fun <S : GlobalData<*>> MyCall<S>.enqueueForResult(liveData: MutableLiveData<Result<S, Unit>>) {
    enqueue(
        MyCallBackImpl(
            successContinuation = safeMapResult(liveData.mapResult()) { Result.unitFailure },
            failureContinuation = safeMapResult(liveData.mapResult()) { Result.unitFailure }
        )
    )
}

fun <S : GlobalData<*>, T> MyCall<S>.enqueueForResultMapped(
    liveData: MutableLiveData<Result<T, Unit>>,
    successMap: (S) -> T
) {
    // A success is passed through successMap before it is posted, and postValue lets the
    // continuation deliver it from any thread.
    enqueue(
        MyCallBackImpl(
            successContinuation = safeMapResult({ res ->
                liveData.postValue(map(res, successMap))
            }) { Result.unitFailure },
            failureContinuation = safeMapResult { liveData.postValue(Result.unitFailure) }
        )
    )
}
