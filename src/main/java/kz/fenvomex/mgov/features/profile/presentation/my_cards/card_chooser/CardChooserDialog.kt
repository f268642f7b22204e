/*
 * Shows a bottom sheet where the user can pick a saved card, add a new card, or choose another way
 * to pay, and hands a payment url back to a registered listener. The base url comes from the
 * arguments. onViewCreated binds the views and wires the clicks, then setData asks the shared view
 * model for cards and observes its link state. A card list result stores the abonent id and fills
 * the recycler, and a link result opens the add-card screen. Choosing a card appends a
 * Base64-encoded request, built from that card's ids and the abonent id, to the url before calling
 * the listener and dismissing.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.encodedBase64
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.profile.presentation.my_cards.MyCardsViewModel
import kz.fenvomex.mgov.features.profile.presentation.my_cards.adapters.CardsAdapter
import kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card.AddCardActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.Card

class CardChooserDialog : BottomSheetDialogFragment(), Injectable {
    companion object {
        fun newInstance(data: Bundle? = null): CardChooserDialog =
            CardChooserDialog().apply {
                // Assigning arguments goes through the setArguments override below, so url is read
                // as soon as the instance is built.
                arguments = data
            }
    }

    private lateinit var cardRecycler: RecyclerView
    private lateinit var cardAdapter: CardsAdapter
    private lateinit var cardAddButton: ConstraintLayout
    private lateinit var anotherWayPaymentBtn: ConstraintLayout
    private lateinit var progress: ProgressBar

    /**
     * Set by the host through setOnCardClickListener; while it is null, both payment choices do
     * nothing and the sheet stays open.
     */
    private var cardListener: CardSelectionListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first use, which has to come after injection has set viewModelFactory.
     */
    private val viewModel: MyCardsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MyCardsViewModel::class.java]
    }

    private var url: String = ""
    private var abonentId: String = ""

    fun setOnCardClickListener(mListener: CardSelectionListener) {
        cardListener = mListener
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        args?.let {
            // A bundle without a url key leaves url as "Empty", while a null bundle keeps the
            // empty default.
            url = it.getString("url", "Empty")
        }
    }

    private val mListCards = ArrayList<Card>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_card_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()

    }

    private fun bindViews(view: View) {
        cardAddButton = view.findViewById(R.id.empty_cards_add_container)
        anotherWayPaymentBtn = view.findViewById(R.id.another_way_pay)
        cardRecycler = view.findViewById(R.id.card_list)
        cardAdapter = CardsAdapter()
        progress = view.findViewById(R.id.progressCards)

        cardAddButton
            .setOnClickListener {
                // Requests an add-card link; the answer arrives as ResultLink in the observer set
                // up in setData.
                viewModel.getReference()
            }

        anotherWayPaymentBtn
            .setOnClickListener {
                cardListener?.let {
                    // Passes the base url unchanged, with no card data appended.
                    it.cardSelected(url)
                    dismiss()
                }
            }
    }

    private fun setData() {
        // Loading is requested before observing; LiveData still delivers the latest state to an
        // observer added later.
        viewModel.getMyCards()

        viewModel.linkLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is MyCardsViewModel.LinkState.HideLoading -> progress.visibility = View.GONE
                is MyCardsViewModel.LinkState.ShowLoading -> progress.visibility = View.VISIBLE
                is MyCardsViewModel.LinkState.Error -> showToast(it.error)
                is MyCardsViewModel.LinkState.ResultLink -> openAddNewCardFragment(it.link)
                is MyCardsViewModel.LinkState.ResultCardList -> {
                    // Kept for onCardClick, which writes it into the request for the chosen card.
                    abonentId = it.pair.first
                    initCardList(it.pair.second)
                }
                else -> {}
            }
        }
    }

    private fun initCardList(list: List<Card>) {
        // An empty list shows only the add button, and the recycler is hidden with no adapter
        // attached.
        if (list.isEmpty()) {
            cardAddButton.visibility = View.VISIBLE
            cardRecycler.visibility = View.GONE
        } else {
            // Kept in step with the adapter, so the click index from the adapter selects the same
            // card here.
            mListCards.apply {
                clear()
                addAll(list)
            }
            cardAddButton.visibility = View.GONE
            cardAdapter.addCards(mListCards)
            cardAdapter.makeArrowVisible()
            cardAdapter.setOnItemClickListener(object : CardsAdapter.onItemClickListener {
                override fun onDeleteClick(index: Int) = Unit

                override fun onCardClick(index: Int) {
                    val merchantID = mListCards[index].merchantID
                    val cardID = mListCards[index].cardID
                    val checkRq1 =
                        "<document regCardInAcquire=\"KKB\" idSystemInAcquire=\"$merchantID\" abonent_id=\"$abonentId\" card_id=\"$cardID\"/>"
                    logger("check_rq1", checkRq1)
                    // For example, a url "a?b" becomes "a?b&rq1click=" followed by the encoded
                    // request.
                    val userUrl = url + "&rq1click=" + checkRq1.encodedBase64()

                    cardListener?.let {
                        it.cardSelected(userUrl)
                        dismiss()
                    }
                }
            })
            cardRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            cardRecycler.adapter = cardAdapter
        }
    }

    private fun openAddNewCardFragment(link: String) {
        val bundle = Bundle().apply {
            this.putString("SCREEN", "ADD_CARD")
            this.putString("url", link)
        }

        AddCardActivityContainer.start(requireContext(), bundle)
    }

    interface CardSelectionListener {
        /**
         * Receives the url to open, either the base url or one that carries the chosen card's
         * request.
         */
        fun cardSelected(link: String?)
    }
}
