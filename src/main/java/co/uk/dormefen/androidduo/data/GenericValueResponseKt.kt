@file:JvmName("GenericValueResponseKt")

package co.uk.dormefen.androidduo.data

import android.content.Context
import co.uk.dormefen.androidduo.R
import com.google.gson.JsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// The message is resolved from the Koin-provided Context when this file is first loaded.
val ERROR_RESPONSE = GenericValueResponse(
    value = JsonObject(),
    message = object : KoinComponent { val value by inject<Context>() }.value.getString(R.string.error_problem_title),
    success = false
)
