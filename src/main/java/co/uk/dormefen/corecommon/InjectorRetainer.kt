package co.uk.dormefen.corecommon

/**
 * Holds the injector that lets other modules access dependencies provided by the app
 */
internal object InjectorRetainer{
    private var injector : Injector? = null

    /**
     * Set-once rule: a second call throws rather than silently swapping dependencies other modules
     * already resolved.
     */
    fun setInjector(newInjector: Injector){
        if(injector == null){
            injector = newInjector
        }else{
            throw Exception("Injector already initialised. Destroy the injector before setting a new one.")
        }
    }

    /**
     * Fails loudly instead of returning null so callers never run without dependencies.
     */
    fun getInjector(): Injector {
        return injector ?: throw Exception("Injector has not been initialised")
    }

    fun destroyInjector(){
        injector = null
    }
}
