/*
 * Lets code outside the module install or clear the single shared injector.
 */
package co.uk.dormefen.corecommon

object GlobalInjection {

    fun setInjector(newInjector: Injector) {
        InjectorRetainer.setInjector(newInjector)
    }

    fun destroyInjector() {
        InjectorRetainer.destroyInjector()
    }
}
