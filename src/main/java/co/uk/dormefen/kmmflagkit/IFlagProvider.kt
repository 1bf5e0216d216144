package co.uk.dormefen.kmmflagkit

interface IFlagProvider {
    /**
     * Every key yields a Flag, which asBool or asInt then reads.
     */
    suspend fun provideFlag(key: String): Flag
}
