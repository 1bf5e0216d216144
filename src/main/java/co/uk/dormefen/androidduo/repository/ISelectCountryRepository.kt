package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.networkv4.utils.Country

/**
 * Reads the list of countries offered for a mobile number.
 */
interface ISelectCountryRepository : MemoizedRepository<List<Country>>
