/*
 * Lists question-and-answer pairs from a GetServiceInfoVideoConQuery FAQ in a RecyclerView, with
 * one ItemServiceFaqBinding row per item. Each row starts collapsed. Tapping the question header
 * rotates the arrow by 180 degrees and, as that rotation starts, expands or collapses the answer
 * depending on whether it is currently visible. Because rows are recycled, bind first cancels
 * running animations and restores the collapsed look before setting the new text.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.passport

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.GetServiceInfoVideoConQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.ItemServiceFaqBinding

class VideoServiceFaqAdapter(
    private val faq: List<GetServiceInfoVideoConQuery.Faq>
) : RecyclerView.Adapter<VideoServiceFaqAdapter.ServiceFaqViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceFaqViewHolder {
        val binding = ItemServiceFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceFaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceFaqViewHolder, position: Int) {
        holder.bind(faq[position])
    }

    override fun getItemCount(): Int = faq.size

    inner class ServiceFaqViewHolder(val binding: ItemServiceFaqBinding) : RecyclerView.ViewHolder(binding.root) {
        private val ltQuestionTitle: LinearLayout = binding.ltQuestionTitle
        private val tvQuestion: TextView = binding.tvQuestion
        internal val tvAnswer: TextView = binding.tvAnswer
        private val ivExpand: ImageView = binding.ivExpand

        fun bind(item: GetServiceInfoVideoConQuery.Faq) {
            // A recycled row may still be mid-animation or expanded from its previous item. So the
            // arrow, the answer animation, the visibility and the font are all reset to the
            // collapsed state here.
            ivExpand.animate().cancel()
            ivExpand.rotation = 0f
            tvAnswer.clearAnimation()
            tvAnswer.visibility = View.GONE
            tvQuestion.typeface = ResourcesCompat.getFont(tvQuestion.context, R.font.open_sans)
            tvQuestion.text = item.question()
            // A null answer becomes empty; trimEnd removes trailing whitespace left by HTML
            // paragraphs.
            tvAnswer.text = HtmlCompat.fromHtml(
                item.answer() ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).trimEnd()

            ltQuestionTitle.setOnClickListener {
                // Rotation is relative to the current angle, so successive taps go 0, 180, 360
                // degrees; bind resets it to 0.
                ivExpand.animate()
                    .rotation(ivExpand.rotation + 180f)
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {
                            // Current visibility decides the direction: a visible answer is
                            // collapsed, a hidden one is expanded.
                            if (tvAnswer.isVisible) collapseQuestion()
                            else expandQuestion()
                        }
                    })
            }
        }

        /**
         * A bold question font marks an open row; slide_up plays as the answer becomes visible.
         */
        internal fun expandQuestion() {
            tvQuestion.typeface = ResourcesCompat.getFont(tvQuestion.context, R.font.open_sans_bold)
            tvAnswer.startAnimation(AnimationUtils.loadAnimation(tvAnswer.context, R.anim.slide_up))
            tvAnswer.visibility = View.VISIBLE
        }

        /**
         * Restores the regular font that bind uses, starts slide_down and hides the answer.
         */
        internal fun collapseQuestion() {
            tvQuestion.typeface = ResourcesCompat.getFont(tvQuestion.context, R.font.open_sans)
            tvAnswer.startAnimation(AnimationUtils.loadAnimation(tvAnswer.context, R.anim.slide_down))
            tvAnswer.visibility = View.GONE
        }
    }
}
