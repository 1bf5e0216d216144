/*
 * Holds the staging and production id of each Zendesk conversation field that the app fills.
 */
package co.uk.dormefen.androidduo.zendesk

enum class ZendeskFieldIds(
    val stagingId: String,
    val productionId: String,
) {
    FirstName(
        stagingId = "26896322967185",
        productionId = "24705279215249",
    ),
    LastName(
        stagingId = "26896295193745",
        productionId = "24705269401361",
    ),
    BlcNumber(
        stagingId = "26896344187537",
        productionId = "24705230194961",
    ),
    JobRole(
        stagingId = "26896307839505",
        productionId = "23431388382993",
    ),
    Email(
        stagingId = "26896338622353",
        productionId = "25143283385361",
    ),
    PhoneNumber(
        stagingId = "26896291977873",
        productionId = "23431403685265",
    ),
    PrivilegeNumber(
        stagingId = "26896324535441",
        productionId = "25143934599057",
    );

    /**
     * Picks the staging id when isDebugBuild is true and the production id otherwise.
     */
    fun get(isDebugBuild: Boolean): String {
        return if (isDebugBuild) {
            stagingId
        } else {
            productionId
        }
    }
}
