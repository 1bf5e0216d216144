/*
 * Returns a callback that posts each Result to this LiveData, which allows calls from background
 * threads.
 */
package co.uk.dormefen.androidduo.utils

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.networkv4.utils.Result

fun <S, F> MutableLiveData<Result<S, F>>.mapResult() = { result: Result<S, F> ->
    postValue(result)
}
