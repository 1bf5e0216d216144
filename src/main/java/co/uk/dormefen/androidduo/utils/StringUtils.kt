package co.uk.dormefen.androidduo.utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object StringUtils{

    /**
     * Looks up the string resource named [data] and returns its value.
     */
    fun getStringRes(data: String): String {
        val context: ContextApiProvider = object : KoinComponent {
            val value: ContextApiProvider by inject()
        }.value
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        val identifier = context.resources.getIdentifier(data, "string", context.packageName)
        return context.resources.getString(identifier)
    }
}
