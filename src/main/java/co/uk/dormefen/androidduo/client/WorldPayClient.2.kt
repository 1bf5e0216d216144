package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.globaldatas.worldpay.CardOnFileResponse
import co.uk.dormefen.androidduo.utils.Result
import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.HttpException

/**
 * Any non-HTTP failure, empty body or unparseable body falls back to defaultValue, so callers
 * always get a WorldPayError.
 */
fun mapWorldPayError(throwable: Throwable): WorldPayError {
    return if (throwable is HttpException) {
        val errorString = throwable.response()?.errorBody()?.string()
        val errorBody = errorString?.let {
            object : KoinComponent {
                val value: Gson by inject()
            }.value.fromJson(it, WorldPayError::class.java)
        }
        // The HTTP status replaces any code from the body.
        errorBody?.apply {
            code = throwable.code()
        } ?: WorldPayError.defaultValue
    } else {
        WorldPayError.defaultValue
    }
}

fun mapWorldPayConflict(throwable: Throwable): Result<CardOnFileResponse, WorldPayError> {
    if (throwable is HttpException) {
        val errorCode = throwable.code()
        // Only a 409 Conflict is read as a CardOnFileResponse and returned as Success; every other
        // status stays a failure.
        if (errorCode != 409) {
            return Result.Failure(mapWorldPayError(throwable))
        }
        val errorString = throwable.response()?.errorBody()?.string() ?: return Result.Failure(mapWorldPayError(throwable))
        val errorBody = object : KoinComponent {
            val value: Gson by inject()
        }.value.fromJson(errorString, CardOnFileResponse::class.java) ?: return Result.Failure(mapWorldPayError(throwable))
        return Result.Success(errorBody)
    } else {
        return Result.Failure(WorldPayError.defaultValue)
    }
}
