/*
 * Caches the default display's pixel size and a large-screen flag in file-level state, and derives
 * heights minus one or two toolbar heights. calculateMetrics must run first: the size getters,
 * isTinyScreen and the toolbar helpers force-unwrap the cache and throw until then, and isTablet()
 * reports false until then.
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager

private var SCREEN_HEIGHT: Int? = null
private var SCREEN_WIDTH: Int? = null

fun calculateMetrics(context: Context) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val displaymetrics = DisplayMetrics()
    display.getMetrics(displaymetrics)
    isTablet(context)
    SCREEN_HEIGHT = displaymetrics.heightPixels
    SCREEN_WIDTH = displaymetrics.widthPixels
}

fun screenWidth() = SCREEN_WIDTH!!

fun screenHeight() = SCREEN_HEIGHT!!

fun isTinyScreen(): Boolean {
    return screenHeight() <= 480
}

fun screenHeight1Toolbar(context: Context) = SCREEN_HEIGHT!! - getToolBarHeight(context)

fun screenHeight2Toolbars(context: Context) = SCREEN_HEIGHT!! - (getToolBarHeight(context) * 2)

fun getToolBarHeight(context: Context): Int {
    val styledAttributes = context.obtainStyledAttributes(
        intArrayOf(
            android.R.attr.actionBarSize))
    // Reads the theme's actionBarSize in pixels, falling back to -1 when the theme does not define
    // it.
    val toolBarHeight = styledAttributes.getDimensionPixelSize(0, -1)
    styledAttributes.recycle()
    return toolBarHeight
}

private var IS_TABLET = false

private fun isTablet(context: Context){
    // Masked size classes rise with screen size, so both LARGE and XLARGE count as tablets.
    IS_TABLET = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

fun isTablet() = IS_TABLET
