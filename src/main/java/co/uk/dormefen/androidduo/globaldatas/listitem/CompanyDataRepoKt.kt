/*
 * Copies a network CompanyData into CompanyDataRepo, passing the fields by position, so their
 * order must match the constructor.
 */
@file:JvmName("CompanyDataRepoKt")

package co.uk.dormefen.androidduo.globaldatas.listitem

import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyData

fun CompanyData.toCompanyDataRepo() =
    CompanyDataRepo(
        cid,
        companyName,
        logos,
        s3logos
    )
