package co.uk.dormefen.androidduo.extensions

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment that hears of layout changes of its view, such as the soft keyboard opening or
 * closing. The subclass sets binding when it creates its view, calls registerKeyboardObserver and
 * reacts in onGlobalLayout; the listener is removed when the view is destroyed.
 */
abstract class KeyboardAwareFragment<B : ViewBinding> : Fragment(),
    ViewTreeObserver.OnGlobalLayoutListener {

    protected lateinit var binding: B

    protected fun registerKeyboardObserver() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDestroyView() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }
}
