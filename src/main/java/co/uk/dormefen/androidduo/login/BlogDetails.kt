/*
 * Describes a blog link: whether it is hidden, its URL, title and navigation title.
 */
package co.uk.dormefen.androidduo.login

data class BlogDetails(
    val isHidden: Boolean,
    val url: String,
    val title: String,
    val navigationTitle: String
)
