/*
 * Shows NewsData items as full-width rows with a 3:2 image box, sized from the screen width minus
 * the side margins. The image size is computed once when the adapter is built and reused for every
 * holder. A later change in screen width is therefore not picked up by this instance.
 */
package co.uk.dormefen.androidduo.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.networkv4.globaldatas.news.NewsData

class SeeAllNewsAdapter(
    private val list: List<NewsData>,
    private val baseMargin: Int
) : RecyclerView.Adapter<SeeAllNewsAdapter.NewsViewHolder>() {

    private var imageWidth = 0
    private var imageHeight = 0

    init {
        calculateImageDimensions()
    }

    private fun calculateImageDimensions() {
        val total = screenWidth() - (baseMargin * 2)
        // Integer division splits the usable width into ten units. A 1080 screen with baseMargin
        // 20 gives 1040, a unit of 104 and an image 312 by 208; leftover pixels are dropped.
        val unit = total / 10
        imageWidth = unit * 3   // 3 units
        imageHeight = unit * 2  // 2 units
    }

    class NewsViewHolder(val binding: IncludedNewsItemSingleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IncludedNewsItemSingleBinding.inflate(inflater, parent, false)
        val layoutParams = binding.containerNews.layoutParams
        layoutParams.width = screenWidth()
        binding.containerNews.layoutParams = layoutParams

        val imgParams = binding.newsImageContainer.layoutParams
        imgParams.width = imageWidth
        imgParams.height = imageHeight
        binding.newsImageContainer.layoutParams = imgParams

        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.binding.newsItem = list[position]
    }

    override fun getItemCount() = list.size
}
