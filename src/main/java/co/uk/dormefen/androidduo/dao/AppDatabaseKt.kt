package co.uk.dormefen.androidduo.dao
