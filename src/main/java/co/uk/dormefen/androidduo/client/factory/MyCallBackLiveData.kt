package co.uk.dormefen.androidduo.client.factory

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.utils.mapResult
import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.GlobalData
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.map
import co.uk.dormefen.networkv4.utils.safeMapResult
import retrofit2.Response

/** Sets an operation callback that when forked into retrofit's enqueue function facilitates
 *  the return of the operations result as a [Result] and automatically wraps the call in
 *  [safeMapResult]. This then takes the operation callback and when called
 *  updates the provided live data even if an exception occurs. */
fun <S : GlobalData<*>, F> MyCall<S>.enqueueForResult(
    liveData: MutableLiveData<Result<S, F>>,
    mapFailure: (Response<S>) -> Result.Failure<F>
) = enqueue(
    MyCallBackImpl(
        safeMapResult(liveData.mapResult(), mapFailure),
        safeMapResult(liveData.mapResult(), mapFailure)
    )
)

/** Overloaded variant of [enqueueForResult] where the failure map is automatically set to unitFailure */
fun <S : GlobalData<*>> MyCall<S>.enqueueForResult(liveData: MutableLiveData<Result<S, Unit>>) =
    enqueue(
        MyCallBackImpl(
            safeMapResult(liveData.mapResult()) { Result.unitFailure },
            safeMapResult(liveData.mapResult()) { Result.unitFailure }
        )
    )

/** Variant of [enqueueForResult] that maps S to T, typically used to map a data type to unit e.g. apiCall(dataWithId).map { dataWithId.id }. */
fun <S : GlobalData<*>, T> MyCall<S>.enqueueForResultMapped(
    liveData: MutableLiveData<Result<T, Unit>>,
    successMap: (S) -> T
) = enqueue(
    MyCallBackImpl(
            safeMapResult({ liveData.postValue(it.map(successMap)) }) { Result.unitFailure },
            safeMapResult({ liveData.postValue(it.map(successMap)) }) { Result.unitFailure }
        )
)
