// Stand-in for the Zendesk Guide SDK (zendesk.support.guide), which is not served; only what this
// project calls, written from its callers.
package zendesk.support.guide

import java.io.Serializable

/** Settings for the article screens opened from the help center. */
class ArticleConfiguration private constructor(
    val contactUsButtonVisible: Boolean,
) : Serializable {

    class Builder {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun config() = ArticleConfiguration(contactUsButtonVisible)
    }
}
