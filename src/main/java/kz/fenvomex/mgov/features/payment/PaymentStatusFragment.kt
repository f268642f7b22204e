/*
 * Shows a payment result as either a success or a failure screen, with a button that opens
 * MenuActivity. onViewCreated reads the STATUS_PAYMENT flag from the arguments, binds the views,
 * and then lets getInfo fill them.
 */
package kz.fenvomex.mgov.features.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class PaymentStatusFragment : Fragment() {

	private lateinit var statusIcon: ImageView
	private lateinit var statusTitle: TextView
	private lateinit var errorDescription: TextView
	private lateinit var btnClose: Button

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?,
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		return inflater.inflate(R.layout.payment_status_fragment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Null when there are no arguments at all. False when the key is missing. getInfo treats
		// both as failure.
		val status = arguments?.getBoolean(STATUS_PAYMENT)

		bindViews(view)
		getInfo(status)
	}

	private fun bindViews(view: View) {
		statusIcon = view.findViewById(R.id.icon_status)
		statusTitle = view.findViewById(R.id.title_status)
		errorDescription = view.findViewById(R.id.description_failed)
		btnClose = view.findViewById(R.id.close_btn)
		btnClose.setOnClickListener { close() }
	}

	private fun getInfo(status: Boolean?) {

		// Only an explicit true counts as success. In that case the error description is hidden;
		// otherwise it gets its text and becomes visible.
		if (status == true) {
			statusIcon.setImageResource(R.drawable.ic_success_payment)
			statusTitle.text = getString(R.string.payment_success_status)
			errorDescription.visibility = View.GONE
		} else {
			statusIcon.setImageResource(R.drawable.ic_failed_payment)
			statusTitle.text = getString(R.string.payment_error_status)

			errorDescription.text = getString(R.string.errors_payment_text)
			errorDescription.visibility = View.VISIBLE
		}
	}

	/**
	 * Leaves through MenuActivity.start. Nothing in this fragment finishes its host activity.
	 */
	private fun close() {
		MenuActivity.start(requireContext())

	}

	companion object {

		/**
		 * PaymentFragmentEpay.showStatusFragment writes its boolean under this key, and
		 * onViewCreated reads it back.
		 */
		const val STATUS_PAYMENT = "STATUS_PAYMENT"

		/**
		 * data becomes the arguments as given. Passing null leaves the status null, which shows
		 * the failure screen.
		 */
		fun newInstance(data: Bundle? = null) = PaymentStatusFragment().apply {
			arguments = data
		}
	}

}
