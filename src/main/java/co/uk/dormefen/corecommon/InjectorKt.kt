/*
 * Resolves a dependency through the installed injector; throws if none is set.
 */
package co.uk.dormefen.corecommon

import kotlin.reflect.KClass

fun <T : Any> injectionOf(clazz : KClass<T>) : T{
    return InjectorRetainer.getInjector().inject(clazz)
}
