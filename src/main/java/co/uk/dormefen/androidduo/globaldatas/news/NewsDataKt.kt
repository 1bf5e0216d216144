/*
 * Picks the line limit for news text: 7 on tablets, otherwise 3.
 */
package co.uk.dormefen.androidduo.globaldatas.news

import co.uk.dormefen.androidduo.services.isTablet

fun maxLines(): Int {
    if(isTablet())
    {
        return 7
    }
    return 3
}
