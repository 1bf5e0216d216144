package co.uk.dormefen.androidduo.cardpurchase.address

/**
 * BLC Card Purchase Address Fragment
 */
class CardPurchaseAddressFragment: AbstractBLCCardPurchaseAddressFragment() {
}
