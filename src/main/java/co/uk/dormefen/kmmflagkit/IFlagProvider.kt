package co.uk.dormefen.kmmflagkit

interface IFlagProvider {
    /**
     * Gives the key's Flag, which asBool or asInt then reads, or null when none could be had.
     */
    suspend fun provideFlag(key: String): Flag?
}
