/*
 * Wraps a function as a LiveData Observer that forwards each change to it.
 */
package co.uk.dormefen.androidduo.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MainActivityObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hashing follow the wrapped function, so two wrappers around the same lambda
        // count as the same observer, for example when one is removed.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
