/*
 * Linear layout manager that asks RecyclerView to lay out extra pixels beyond the visible area,
 * using a set amount or falling back to 600.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutExtraSpaceManager : LinearLayoutManager {
    private lateinit var context: Context
    private val DEFAULT_EXTRA_LAYOUT_SPACE = 600
    /**
     * -1 marks the value as unset, and any value of zero or below makes getExtraLayoutSpace use
     * the default.
     */
    private var extraLayoutSpace = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
        extraLayoutSpace: Int
    ) : super(context, orientation, reverseLayout) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    /**
     * For example, setExtraLayoutSpace(0) gives 600, while setExtraLayoutSpace(1200) gives 1200.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace > 0) {
            extraLayoutSpace
        } else DEFAULT_EXTRA_LAYOUT_SPACE
    }
}
