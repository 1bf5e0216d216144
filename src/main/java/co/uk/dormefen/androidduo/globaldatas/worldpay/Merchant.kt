package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Merchant(val entity: String = "dormefen") {
    companion object {
        /**
         * Shared default instance, with entity set to "dormefen" by the constructor default.
         */
        val defaultValue = Merchant()
    }
}
