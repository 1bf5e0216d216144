/*
 * This InputFilter keeps inserted text only when the whole source matches the regex; otherwise it
 * returns an empty string, so the insertion is dropped. The nested objects supply preset patterns.
 */
package co.uk.dormefen.androidduo.extensions

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

open class CustomInputFilter(private val regex: Regex) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The match is tested against the whole source, not the start..end slice. For example,
        // pasting "a1" into Number fails, so both characters are dropped, not only "a". A null
        // source also yields "".
        return source?.let {
            if (regex.matches(it)) source
            else "" // Deleting char( prevent typing invalid char )
        } ?: ""
    }

    object General : CustomInputFilter("[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~\"(),:;<>@\\[\\].]+".toRegex())

    /**
     * This accepts letters from any script, spaces, apostrophes and hyphens.
     */
    object Name : CustomInputFilter("[\\p{L} '\\-]+".toRegex())

    object Position : CustomInputFilter("[\\p{L} 0-9'\\-]+".toRegex())

    object Words : CustomInputFilter("[\\p{L} ]+".toRegex())

    object WordsAndNumbers : CustomInputFilter("[\\p{L} 0-9]+".toRegex())

    object Address : CustomInputFilter("[\\p{L} 0-9'\\-.]+".toRegex())

    object Number : CustomInputFilter("[0-9]+".toRegex())

    object NumbersAndSpaces : CustomInputFilter("[0-9 ]+".toRegex())

    object Email : CustomInputFilter("[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~\"(),:;<>@\\[\\].]+".toRegex())
    /**
     * This accepts any character except #, ;, < and >.
     */
    object Sanitised : CustomInputFilter("[^#\\;\\<\\>]+".toRegex())

}
