/*
 * Lists the sources a list screen can show, with COMPANY as the fallback.
 */
package co.uk.dormefen.androidduo.main.listitems.model

enum class ListMode() {
    COMPANY, HIDDEN, SUBSCRIBED, BOOKMARKED;

    companion object {
        val default = COMPANY
    }
}
