/*
 * Declares an open activity with no members of its own, inheriting everything from BaseActivity.
 */
package co.uk.dormefen.androidduo.search

import co.uk.dormefen.androidduo.uiutils.BaseActivity

open class ISearchActivity : BaseActivity()
