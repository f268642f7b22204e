/*
 * Shows a service's FAQ entries as collapsible question/answer rows. Every bound row starts
 * collapsed. Tapping the title spins the arrow by 180 degrees, and when that animation starts the
 * answer is toggled with a slide animation and the question switches between bold and regular
 * font. Whether a row is open is read only from the answer's visibility and is not kept per item,
 * so a recycled row always comes back collapsed.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.passport

import android.animation.Animator
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.GetServiceInfoQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.ItemServiceFaqBinding

class ServiceFaqAdapter(private val faq: List<GetServiceInfoQuery.Faq>) :
		RecyclerView.Adapter<ServiceFaqAdapter.ServiceFaqViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceFaqViewHolder =
			ServiceFaqViewHolder(ItemServiceFaqBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
			))

	override fun onBindViewHolder(holder: ServiceFaqViewHolder, position: Int) {
		holder.bind(faq[position])
	}

	override fun getItemCount(): Int = faq.size

	inner class ServiceFaqViewHolder(private val binding: ItemServiceFaqBinding) :
			RecyclerView.ViewHolder(binding.root) {

		private val ltQuestionTitle = binding.ltQuestionTitle
		private val tvQuestion = binding.tvQuestion
		private val tvAnswer = binding.tvAnswer
		private val ivExpand = binding.ivExpand

		/**
		 * Holders are recycled, so any animation, rotation and visibility left over from the
		 * previous item is reset before the new content is shown.
		 */
		fun bind(item: GetServiceInfoQuery.Faq) {
			ivExpand.animate().cancel()
			ivExpand.rotation = 0f
			tvAnswer.clearAnimation()
			tvAnswer.visibility = View.GONE
			tvQuestion.typeface = ResourcesCompat.getFont(tvQuestion.context, R.font.open_sans)
			tvQuestion.text = item.question()
			// The answer is HTML and a null answer becomes empty text. trimEnd drops the trailing
			// newlines that fromHtml adds after block elements such as paragraphs.
			val spanned: Spanned = HtmlCompat.fromHtml(
					item.answer() ?: "",
					HtmlCompat.FROM_HTML_MODE_LEGACY
			)
			tvAnswer.text = spanned.trimEnd()

			ltQuestionTitle.setOnClickListener {
				// The rotation is relative to the current angle, so repeated taps go 0→180→360.
				// Whether to open or close is decided from the answer's visibility when the
				// animation starts, not from the angle.
				ivExpand.animate()
						.rotation(ivExpand.rotation + (180f))
						.setDuration(200)
						.setInterpolator(AccelerateDecelerateInterpolator())
						.setListener(object : Animator.AnimatorListener {
							override fun onAnimationStart(animation: Animator) {
								if (tvAnswer.visibility == View.VISIBLE) {
									collapseQuestion()
								} else {
									expandQuestion()
								}
							}

							override fun onAnimationEnd(animation: Animator) {
							}

							override fun onAnimationCancel(animation: Animator) {
							}

							override fun onAnimationRepeat(animation: Animator) {
							}
						})
			}
		}

		/**
		 * The slide_up animation starts before the view becomes VISIBLE, so it plays as the answer
		 * appears.
		 */
		internal fun expandQuestion() {
			tvQuestion.typeface = ResourcesCompat.getFont(tvQuestion.context, R.font.open_sans_bold)
			tvAnswer.startAnimation(
					AnimationUtils.loadAnimation(
							tvAnswer.context,
							R.anim.slide_up
					)
			)
			tvAnswer.visibility = View.VISIBLE
		}

		/**
		 * The slide_down animation is started and the view is then set to GONE straight away.
		 */
		internal fun collapseQuestion() {
			tvQuestion.typeface = ResourcesCompat.getFont(tvQuestion.context, R.font.open_sans)
			tvAnswer.startAnimation(
					AnimationUtils.loadAnimation(
							tvAnswer.context,
							R.anim.slide_down
					)
			)
			tvAnswer.visibility = View.GONE
		}
	}
}
