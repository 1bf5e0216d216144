package co.uk.dormefen.androidduo.utils

import android.content.Context

import co.uk.dormefen.networkv4.utils.HTMLString

object HTMLMergeUtil {
    /*
    * merge() grabs the HTML template and puts the content HTML in the placeholder [content] in the template
    * @param templateFileName: the file path in the asset folder,
    * @param content: the HTML content to insert
    * */
    fun merge(context: Context, templateFileName: String, content: HTMLString): HTMLString? {
        // Every "[content]" occurrence is replaced, not just the first; a template without the
        // placeholder comes back unchanged.
        val template = loadTextFromAssetFile(templateFileName)?.let {
            it.replace(
                "[content]", content.asString
            )
        }
        // Null only when the template asset could not be read.
        return template?.let {
            HTMLString(
               asString = it
            )
        }
    }
}
