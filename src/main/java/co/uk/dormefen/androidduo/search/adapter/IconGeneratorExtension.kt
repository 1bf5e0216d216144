/*
 * Marker icon generator that remembers its content view; call setContentView before getView, or
 * reading the lateinit property throws.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.content.Context
import android.view.View

import com.google.maps.android.ui.IconGenerator

class IconGeneratorExtension(context: Context): IconGenerator(context) {

    private lateinit var contentView: View

    override fun setContentView(contentView: View) {
        super.setContentView(contentView)
        this.contentView = contentView
    }

    fun getView() = contentView
}
