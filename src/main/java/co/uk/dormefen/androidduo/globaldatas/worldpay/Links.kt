package co.uk.dormefen.androidduo.globaldatas.worldpay

// this is purely a typealias
typealias Links = Map<String, Map<String, Href>>
