package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * used to add animation to Grid
 *
 */
class GridRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * With a GridLayoutManager, columns come from the span count. Grid animation parameters are
     * created and stored on the params when they hold none yet.
     */
    protected override fun attachLayoutAnimationParameters(
        child: View, params: ViewGroup.LayoutParams,
        index: Int, count: Int
    ) {
        val manager = layoutManager
        if (adapter != null && manager is GridLayoutManager) {
            var lap = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
                ?: GridLayoutAnimationController.AnimationParameters().also { params.layoutAnimationParameters = it }
            lap.count = count
            lap.index = index
            lap.columnsCount = manager.spanCount
            lap.rowsCount = (count + manager.spanCount - 1) / manager.spanCount
            // Indices are counted from the end. For example, with count 7 and span 3, index 6 gets
            // column 2 and row 2 (rowsCount 3).
            val invertedIndex = count - 1 - index
            lap.column = lap.columnsCount - 1 - invertedIndex % lap.columnsCount
            lap.row = lap.rowsCount - 1 - invertedIndex / lap.columnsCount

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
