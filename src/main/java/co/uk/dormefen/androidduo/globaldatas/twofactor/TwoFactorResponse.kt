package co.uk.dormefen.androidduo.globaldatas.twofactor
