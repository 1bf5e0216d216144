package co.uk.dormefen.androidduo.utils

private const val DEBUG_SURNAME = "DEBUGMODE"

private var isDebugMode: Boolean = false

/**
 * Main gateway for checking if the internal ONLY data is visible.
 *
 * set the [DEBUG_USER_MATCH_WHITE_LIST] array for to show internal only data
 */
fun canShowDebugItems() : Boolean {
    return isDebugMode
}

fun setUpDebugMode(user: String, surname: String) {
    isDebugMode = isDebugUsername(user) || isDebugSurname(surname) || isDebugBuild()
}

/**
 * Any user email that perfectly fits an allowed email, or belongs to an allowed domain, will get internal items visible.
 */
fun isDebugUsername(user: String): Boolean {
    //email to match
    return DEBUG_USER_MATCH_WHITE_LIST.any {
        if (it.contains('@')) {
            user.trim().equals(it, ignoreCase = true)
        } else {
            user.trim().endsWith("@$it", ignoreCase = true) ||
                user.trim().substringAfterLast('@').endsWith(".$it", ignoreCase = true)
        }
    }
}

/**
 * The surname is used as a flag switch rather than a real surname:
 * a surname of DEBUGMODE enables the internal items.
 */
private fun isDebugSurname(surname: String): Boolean {
    return surname.equals(
        DEBUG_SURNAME,
        ignoreCase = true
    )
}

internal fun isDebugBuild(): Boolean {
    return false
}

/**
 * Allow users to show this items, just using the match white list.
 */
private val DEBUG_USER_MATCH_WHITE_LIST = arrayListOf(
    "tenant-one.example",
    "company-one.example",
    "company-two.example",
    "review-one.example",
    "review-two.example",
    "review-three.example",
    "agency-one.example",
    "agency-two.example",
    "team@mail.example",
    "tester.one@mail.example",
    "tester.two@mail.example",
    "tester.three@review-one.example",
    "partner-one.example",
    "tester.four@partner-two.example",
    "tester.five@mail.example",
    "tester.six@mail-two.example"
)
