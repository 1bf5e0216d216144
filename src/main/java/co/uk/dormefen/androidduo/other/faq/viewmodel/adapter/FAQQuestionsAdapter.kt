/*
 * Shows one category's FAQ questions as rows that expand and collapse, with each answer hidden
 * until its question is tapped. The adapter inflates one layout per row and passes each question,
 * along with the fixed category name, to the view holder's bind. Each row keeps its open or closed
 * state in the chevron's tag string. Bind resets the tag, the icon, the answer's visibility and
 * any running animation, so a recycled view never shows the previous row's expanded state.
 */
package co.uk.dormefen.androidduo.other.faq.viewmodel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.networkv4.globaldatas.faq.Question

/**
 * Questions are looked up by position, so the list must match what the adapter was last told
 * about.
 */
class FAQQuestionsAdapter(
    private val questions: List<Question>,
    private val categoryName: String
) : RecyclerView.Adapter<FAQQuestionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.include_faq_question,
                parent, false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            questions[position],
            categoryName,
        )
    }

    override fun getItemCount() = questions.size

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val textQuestion: TextView = view.findViewById(R.id.text_question)
        internal val textAnswer: TextView = view.findViewById(R.id.text_answer)
        private val chevron: ImageView = view.findViewById(R.id.chevron)
        private val questionContainer: View = view.findViewById(R.id.question_container)

        fun bind(question: Question, categoryName: String) {
            textQuestion.text = question.question.asString
            textAnswer.text = question.answer.asString
            // Cancels any show or hide animation still running from an earlier binding of this
            // view before the answer is reset to hidden.
            textAnswer.clearAnimation()
            textAnswer.visibility = View.GONE
            chevron.tag = "closed"
            chevron.setImageResource(R.drawable.ic_expand_more)

            // The tag is read on each tap to choose the direction: "open" collapses, and any other
            // value, including the initial "closed", expands.
            questionContainer.setOnClickListener {
                // Expand / Contract
                if (chevron.tag == "open") {
                    chevron.tag = "closed"
                    chevron.setImageResource(R.drawable.ic_expand_more)
                    val animation: Animation =
                        AnimationUtils.loadAnimation(view.context, R.anim.recycler_view_hide)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {

                        }

                        // The answer stays in the layout while the hide animation plays and is
                        // only removed once it finishes.
                        override fun onAnimationEnd(animation: Animation) {
                            textAnswer.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                    })
                    textAnswer.startAnimation(animation)
                } else {
                    chevron.tag = "open"
                    chevron.setImageResource(R.drawable.ic_expand_less)
                    // The answer is made visible before its show animation starts.
                    textAnswer.visibility = View.VISIBLE
                    val animation: Animation =
                        AnimationUtils.loadAnimation(view.context, R.anim.recycler_view_show)
                    textAnswer.startAnimation(animation)
                    // An event is logged only when a question is expanded, never when it is
                    // collapsed, and it carries the category name and the question text.
                    logEvent(
                        AnalyticsEvent.FaqQuestionSelected,
                        AnalyticsParameter.CategoryName to categoryName,
                        AnalyticsParameter.Question to question.question.asString
                    )
                }
            }
        }
    }
}
