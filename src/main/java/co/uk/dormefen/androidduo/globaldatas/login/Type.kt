/*
 * Type is a category record read by Gson, which maps the JSON key "vcard" to vCard, and it turns
 * its data into Android colours and drawable ids. Each colour method gets a Context from Koin when
 * it is called, through a throwaway KoinComponent, so Koin must already be started with a Context
 * binding. getPillColorRef falls back on getTextColorRef in dark mode, and determineTypesIcon uses
 * the id constants from TypeKt.
 */
package co.uk.dormefen.androidduo.globaldatas.login

import android.content.Context
import android.graphics.Color
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id
import co.uk.dormefen.androidduo.utils.isDarkMode
import com.google.gson.annotations.SerializedName
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class Type(
        val color: String,
        val hide: Boolean,
        val icon: String,
        val id: Id,
        val name: FilteredString,
        @SerializedName("vcard") val vCard: Boolean)
{
        // The brand check is fixed to "BLC" in this build, so the BLC branch is always taken
        fun getColorRef()
        =
                if ("BLC" == "BLC")
                        /**
                         * A new anonymous KoinComponent is made on each call, and the Context is
                         * only injected when value is read.
                         */
                        object : KoinComponent { val value: Context by inject() }.value.getColor(R.color.colorAccent)
                else
                        Color.parseColor(color)

        fun getPillColorRef(): Int
        {
                return if ("BLC" == "BLC")
                {
                        when
                        {
                                // In dark mode the pill gets the button text colour instead of the
                                // accent.
                                isDarkMode() -> getTextColorRef()
                                else -> object : KoinComponent { val value: Context by inject() }.value.getColor(R.color.colorAccent)
                        }
                }
                else
                        Color.parseColor(color)
        }

        fun getTextColorRef()
        =
                if ("BLC" == "BLC") object : KoinComponent { val value: Context by inject() }.value.getColor(R.color.buttonTextColor)
                else object : KoinComponent { val value: Context by inject() }.value.getColor(R.color.colorLight)

        /**
         * This keys off the id passed in, not this type's own id: 6 gives local services, 9
         * featured, 3 popular, and an unmatched id such as 4 gives ic_label_outline.
         */
        fun determineTypesIcon(id: Id)
        =
                when (id.asInt)
                {
                        0 -> R.drawable.ic_type_online

                        5 -> R.drawable.ic_type_high_street

                        TYPE_LOCAL_SERVICE_ID -> R.drawable.ic_type_local_services

                        TYPE_FEATURED_ID -> R.drawable.ic_type_featured

                        TYPE_POPULAR_ID -> R.drawable.ic_type_popular

                        2 -> R.drawable.ic_type_giftcards

                        else -> R.drawable.ic_label_outline
                }
}
