package co.uk.dormefen.androidduo.utils
