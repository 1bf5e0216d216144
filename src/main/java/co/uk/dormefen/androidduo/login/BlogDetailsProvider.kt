/*
 * Supplies a default BlogDetails that is hidden and has an empty URL and titles.
 */
package co.uk.dormefen.androidduo.login

object BlogDetailsProvider {
    fun defaultValue(): BlogDetails =
        BlogDetails(
            isHidden = true,
            url = "",
            title = "",
            navigationTitle = ""
        )
}
