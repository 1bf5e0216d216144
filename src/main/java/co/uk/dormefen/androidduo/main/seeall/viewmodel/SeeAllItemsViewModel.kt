/*
 * Holds at most one of a group, flexible or news payload for a see-all screen and turns whichever
 * is set into a page title. Each setter clears all three first, so the is…Data checks never see
 * two at once. getPageName logs one analytics event per case and suspends, since flexible titles
 * come from an injected service.
 */
package co.uk.dormefen.androidduo.main.seeall.viewmodel

import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.main.home.service.IFlexibleHeaderTextService
import co.uk.dormefen.networkv4.globaldatas.homepage.Flexible
import co.uk.dormefen.networkv4.globaldatas.homepage.Group
import co.uk.dormefen.networkv4.globaldatas.news.News

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeeAllItemsViewModel : ViewModel(), KoinComponent {

    /**
     * Koin's inject is lazy, so this is resolved on first use, which happens only inside
     * getFlexibleTitle.
     */
    private val eventTextUpdate: IFlexibleHeaderTextService by inject()

    private var group: Group? = null
    private var flexible: Flexible? = null
    private var news: News? = null

    fun isGroupData() = group != null
    fun isNewsData() = news != null

    fun setNews(news: News) {
        eraseData()
        this.news = news
    }

    fun setGroup(group: Group) {
        eraseData()
        this.group = group
    }

    fun isFlexibleData() = flexible != null

    fun setFlexible(flexible: Flexible) {
        eraseData()
        this.flexible = flexible
    }

    /**
     * Called before every assignment, so setting news after a group leaves only news non-null.
     */
    private fun eraseData() {
        group = null
        flexible = null
        news = null
    }

    fun getGroup(): Group? {
        return group
    }

    fun getFlexible(): Flexible? {
        return flexible
    }

    fun getNews(): News? {
        return news
    }

    suspend fun getPageName(): String {
        // With nothing set, no event is logged and "See All" is returned.
        return when {
            isGroupData() -> {
                logEvent(AnalyticsEvent.GroupSeeAll)
                // A group with no title yields an empty string, not the "See All" fallback.
                group?.title?.asString ?: ""
            }
            isFlexibleData() -> {
                logEvent(AnalyticsEvent.FlexibleSeeAll)
                getFlexibleTitle()
            }
            isNewsData() -> {
                logEvent(AnalyticsEvent.NewsSeeAll)
                "Latest news"
            }
            else -> "See All"
        }
    }


    private suspend fun getFlexibleTitle(): String {
        flexible?.let {
            // Suspends on the service call. A null title in its result becomes an empty string, as
            // does a null flexible below.
            val updatedData = eventTextUpdate.getFlexibleHeaderText(it)
            return updatedData.title ?: ""
        }
        return ""
    }

}
