package co.uk.dormefen.corecommon

import kotlin.reflect.KClass

/**
 * Wrapper for Dependency Injection tools to let each module define it's own dependencies
 */
interface Injector{

    /**
     * Returns the dependency registered for the given class. Each module supplies its own bindings
     * behind this interface.
     */
    fun <T : Any> inject(clazz : KClass<T>) : T
}
