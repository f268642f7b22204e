/*
 * Loads the residents for a given value through DynamicViewModel and shows a progress bar while
 * the request runs. It then lists the returned persons as single-choice rows, and picking a row
 * reports that person to a RemoveResidenceListener. updateElement drives the flow: it cancels any
 * earlier request, subscribes on an IO thread, observes on the main thread, and on a success code
 * hands the persons to setParamsList, which installs a fresh CustomAdapterResidence. The adapter
 * keeps the selected row in lastSelectedPosition and rebinds every row on a tap, so only one radio
 * button stays checked. The child views are looked up once in init, and the init block runs that
 * before any other method.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.RemoveResidenceListener
import kz.fenvomex.mgov.core.utils.ShowErrorListener
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.dynamic_services.data.PersonP4042
import kz.fenvomex.mgov.features.dynamic_services.data.ResidenceModelService
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel

class RemoveResidenceView(context: Context) : LinearLayout(context) {

    private lateinit var title: TextView
    private lateinit var itemList: RecyclerView
    private lateinit var pb: ProgressBar

    /**
     * Holds the current load request. It is cleared both when a new load starts and when the view
     * leaves the window; clear is used rather than dispose, so the container still accepts later
     * loads.
     */
    private val disposable = CompositeDisposable()

    init {
        init(context)
    }

    companion object {
        /**
         * Builds the widget with wrap-content size in both directions and a bottom margin of 20
         * passed through dpToPixel, for callers that add it to a LinearLayout parent.
         */
        fun newInstance(context: Context): RemoveResidenceView {
            return RemoveResidenceView(context).apply view@{
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = this@view.dpToPixel(20)
                }
            }
        }
    }

    fun updateElement(
        listenerRemove: RemoveResidenceListener? = null,
        rka: String? = null,
        serviceViewModel: DynamicViewModel,
        showErrorListener: ShowErrorListener? = null
    ) {
        // Drops any request still in flight, so a slower earlier response cannot replace the list
        // built from this call.
        disposable.clear()

        // A null rka falls back to the literal "lan". The work runs on the IO scheduler and
        // results arrive on the main thread, which the view updates below need.
        val requestNitSingle = serviceViewModel.getResidences(
            rka ?: "lan"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(
            requestNitSingle
                .doOnSubscribe {
                    pb.visibility = VISIBLE
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the progress bar is
                    // hidden even when clear cancels the request.
                    pb.visibility = GONE
                }
                .subscribe(
                    { nit ->
                        logger("check_result_in_subscribe", "$nit")
                        // Any code other than "00000", including a missing messageResult, is shown
                        // as an error using the server's nameRu or the fixed fallback text, and
                        // the list is left as it was.
                        if (nit.messageResult?.code != "00000") {
                            showErrorListener?.showError(
                                nit.messageResult?.nameRu ?: "Ошибка получения жильцов"
                            )
                        } else {
                            // Only the success path replaces the adapter; the title is the fixed
                            // prompt and appears only if persons is non-empty.
                            setParamsList(
                                "Выберите кого хотите снять с регистрации",
                                nit.persons,
                                listenerRemove
                            )
                            logger("check_res", "${nit.messageResult?.nameRu}")
                        }
                    },
                    {
                        // Load errors are reported with the fallback text
                        showErrorListener?.showError("Ошибка получения жильцов")
                    }
                )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending callbacks from touching the progress bar or the list after the view is
        // detached.
        disposable.clear()
    }

    fun setParamsList(
        title: String? = null,
        params: List<PersonP4042?>? = null,
        listenerRemove: RemoveResidenceListener? = null
    ) {
        // A new adapter is built on every call, which also resets the selection to none.
        val adapter = CustomAdapterResidence(params, listenerRemove)
        itemList.adapter = adapter
        itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // With a null or empty list the title is not touched, so whatever it showed before stays.
        if (!params.isNullOrEmpty()) {
            setTitle(title)
        }
    }

    private fun convertToModel(list: List<Param>): List<ResidenceModelService> {
        val listResidence: MutableList<ResidenceModelService> = mutableListOf()

        logger("tag_check_list", "${listResidence.size}")

        return listResidence
    }

    private fun setTitle(title: String?) {
        // Null or blank titles are ignored, leaving the previous text and visibility as they were.
        if (title.isNullOrBlank()) return

        this.title.text = title
        this.title.visibility = VISIBLE
    }

    private fun init(context: Context) {
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // lookups below must follow it.
        inflate(context, R.layout.residence_remover_custom, this)
        title = findViewById(R.id.title)
        itemList = findViewById(R.id.item_list_residence)
        pb = findViewById(R.id.resPb)
    }

    inner class CustomAdapterResidence(
        private var list: List<PersonP4042?>? = emptyList(),
        private var listener: RemoveResidenceListener? = null
    ) : RecyclerView.Adapter<CustomAdapterResidence.ResidenceViewHolder>() {

        /**
         * Adapter position of the chosen row; -1 matches no position, so no row starts selected.
         */
        private var lastSelectedPosition: Int = -1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ResidenceViewHolder {
            val cardView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_p4042, parent, false)
            return ResidenceViewHolder(cardView)
        }

        /**
         * A null list shows no rows.
         */
        override fun getItemCount(): Int = list?.size ?: 0

        override fun onBindViewHolder(holder: ResidenceViewHolder, position: Int) {
            holder.bind(list?.get(position), list, listener, position)
        }

        inner class ResidenceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            fun bind(
                residenceModel: PersonP4042?,
                listUsers: List<PersonP4042?>?,
                listener: RemoveResidenceListener?,
                position: Int
            ) {
                val fullName = view.findViewById<TextView>(R.id.full_name)
                val iin = view.findViewById<TextView>(R.id.iin_user)
                val type = view.findViewById<TextView>(R.id.type_registration)
                val radioButton = view.findViewById<RadioButton>(R.id.remove_user_property)

                fullName.text = residenceModel?.fio
                iin.text = residenceModel?.iin
                // Only an explicit false picks the first label; true, a null flag or a null person
                // all pick the second.
                type.text = if (residenceModel?.temporaryAddress == false) "Постоянно" else "Временно"

                // Clears isChecked on every person in the list; the branch below then sets it only
                // for this row's person, and only when this row is the selected one.
                listUsers?.forEach { it?.isChecked = false }

                // Checked state comes from lastSelectedPosition rather than from the radio button,
                // because a recycled view keeps the state of the row it showed before.
                if (lastSelectedPosition == position) {
                    radioButton.isChecked = true
                    residenceModel?.isChecked = true
                    radioButton.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    radioButton.isChecked = false
                    residenceModel?.isChecked = false
                    radioButton.setTextColor(Color.parseColor("#2A6BCB"))
                }

                radioButton.setOnClickListener {
                    // The tap stores the holder's current adapter position and rebinds every row,
                    // so the previously checked row is redrawn unchecked; for example, tapping row
                    // 2 after row 0 sets lastSelectedPosition to 2, and the rebind turns row 0 off
                    // and row 2 on.
                    lastSelectedPosition = this.adapterPosition
                    notifyItemRangeChanged(0, listUsers?.size ?: 0)
                    // The listener is told only when the row has a person; a null entry still
                    // becomes the selection.
                    residenceModel?.let {
                        listener?.onRemoveResidence(residenceModel)
                    }
                }
            }
        }
    }
}
