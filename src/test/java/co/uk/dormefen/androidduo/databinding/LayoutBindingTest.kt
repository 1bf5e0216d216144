package co.uk.dormefen.androidduo.databinding

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.LayoutInflaterCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import co.uk.dormefen.androidduo.BR
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id
import com.google.android.material.tabs.TabItem
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout that has a binding class is inflated through that class's static inflate(LayoutInflater),
 * and every view field of the binding must be the view of the same name in the inflated tree (data binding
 * Impl classes pick views by slot, so a wrong slot or a missing view shows up here). Data binding layouts
 * are also bound through DataBindingUtil and the mapper with a variable set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * The AppTheme inflater. `<fragment>` tags are created by a FragmentActivity at run time; outside one,
     * they become empty containers with the same id, which is all a binding can refer to.
     */
    private fun inflater(): LayoutInflater {
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(themed).cloneInContext(themed)
        LayoutInflaterCompat.setFactory2(inflater, object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name == "fragment") FrameLayout(context).apply {
                    id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID)
                } else null

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, context, attrs)
        })
        return inflater
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        val problems = mutableListOf<String>()
        var checked = 0
        for (layout in R.layout::class.java.fields.map { it.name }.sorted()) {
            val bindingClass = bindingClassFor(layout) ?: continue
            checked++
            try {
                // A <merge> layout has no root of its own: its binding inflates into a parent.
                val binding = (bindingClass.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                    ?.invoke(null, inflater())
                    ?: bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater(), FrameLayout(app))) as ViewBinding?
                if (binding == null) {
                    problems += "$layout: ${bindingClass.simpleName}.inflate returned null (not in the mapper?)"
                    continue
                }
                if (binding is ViewDataBinding) {
                    val impl = binding.javaClass.simpleName
                    if (!impl.startsWith(bindingClass.simpleName) || !impl.endsWith("Impl")) {
                        problems += "$layout: bound as $impl"
                    }
                }
                problems += fieldProblems(layout, binding)
            } catch (e: Exception) {
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                problems += "$layout: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        assertTrue("no binding classes found", checked > 200)
        if (problems.isNotEmpty()) fail("${problems.size} of $checked layouts disagree with their bindings:\n" + problems.joinToString("\n"))
    }

    /** The three variants of included_account_settings_card_gap each get their own Impl class. */
    @Test
    fun cardGapVariantsBindToTheirImplClasses() {
        mapOf(
            "w300dp-h470dp" to IncludedAccountSettingsCardGapBindingImpl::class.java,
            "w320dp-h470dp" to IncludedAccountSettingsCardGapBindingW320dpImpl::class.java,
            "w400dp-h700dp" to IncludedAccountSettingsCardGapBindingSw360dpImpl::class.java,
        ).forEach { (qualifiers, impl) ->
            RuntimeEnvironment.setQualifiers(qualifiers)
            val binding = IncludedAccountSettingsCardGapBinding.inflate(inflater())
            assertEquals(qualifiers, impl, binding.javaClass)
            assertTrue(fieldProblems("included_account_settings_card_gap", binding).isEmpty())
        }
    }

    @Test
    fun dataBindingLayoutShowsTheVariableSetThroughTheMapper() {
        val binding = DataBindingUtil.inflate<IncludedRegistrationServiceListBinding>(
            inflater(), R.layout.included_registration_service_list, null, false
        )
        assertTrue(binding is IncludedRegistrationServiceListBindingImpl)
        assertTrue(binding.setVariable(BR.item, "Ambulance service"))
        binding.executePendingBindings()
        assertEquals("Ambulance service", binding.serviceText.text.toString())

        // The same view binds again from its root tag, and the mapper knows the tag.
        assertEquals(binding, DataBindingUtil.getBinding<IncludedRegistrationServiceListBinding>(binding.root))
        assertEquals(R.layout.included_registration_service_list,
            co.uk.dormefen.androidduo.DataBinderMapperImpl().getLayoutId("layout/included_registration_service_list_0"))
    }

    @Test
    fun lozengeShowsTheBoundTypeName() {
        val binding = DataBindingUtil.inflate<IncludedHomeLosengerCardBinding>(
            inflater(), R.layout.included_home_losenger_card, null, false
        )
        binding.type = Type("#ffffff", false, Id(3), FilteredString("Food and drink"), false)
        binding.executePendingBindings()
        val texts = (binding.root as ViewGroup).descendants().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Food and drink" in texts)
    }

    private fun bindingClassFor(layout: String): Class<*>? = try {
        Class.forName(PACKAGE + "." + layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
    } catch (e: ClassNotFoundException) {
        null
    }

    /** Each public view field must be non-null and hold the view whose id has the field's name. */
    private fun fieldProblems(layout: String, binding: ViewBinding): List<String> {
        val problems = mutableListOf<String>()
        val fields = binding.javaClass.fields.filter {
            !Modifier.isStatic(it.modifiers) && it.declaringClass.name.startsWith(PACKAGE) &&
                (View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type))
        }
        for (field in fields) {
            val value = field.get(binding)
            if (value == null) {
                // A view binding's bind() rejects missing required views, so a null there is a @Nullable field. A
                // TabItem becomes a tab of its TabLayout, which keeps no view of it.
                if (binding is ViewDataBinding && field.type != TabItem::class.java) problems += "$layout: ${field.name} is null"
                continue
            }
            val view = if (value is ViewBinding) value.root else value as View
            if (view.id == View.NO_ID) continue
            val idName = camel(binding.root.resources.getResourceEntryName(view.id))
            if (idName != field.name) problems += "$layout: ${field.name} holds the view with id $idName"
        }
        return problems
    }

    private fun camel(id: String) = id.split('_').let { parts ->
        parts.first() + parts.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) }
    }

    private fun ViewGroup.descendants(): Sequence<View> = sequence {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            yield(child)
            if (child is ViewGroup) yieldAll(child.descendants())
        }
    }

    private companion object {
        const val PACKAGE = "co.uk.dormefen.androidduo.databinding"
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
