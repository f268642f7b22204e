/*
 * Shows the user's linked payment cards and lets them add or delete cards. After the layout is
 * inflated, bindViews wires the views and click handlers, and setData observes
 * MyCardsViewModel.linkLiveData. The fragment reacts to each LinkState: the loading shimmer, the
 * card list, a link for adding a card, or a delete result. The cards are held both in mListCards
 * and in CardsAdapter, so a removal must change both at the same index. Cards are requested in
 * setData and again on every onResume.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.my_cards.adapters.CardsAdapter
import kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card.AddCardActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.Card
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class MyCardsFragment : BaseProfileFragment(), Injectable {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_cards, container, false)
    }

    /**
     * Created lazily on first access and scoped to this fragment through viewModelFactory. It is
     * first touched in setData, since the click handler in bindViews only runs later.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(MyCardsViewModel::class.java)
    }

    /**
     * Used only to request the information text for the MY_CARDS keyword; no result from it is
     * observed in this fragment.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    /**
     * Re-requests the cards on every resume. On the first display this follows the request already
     * made in setData, so the fetch runs twice.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMyCards()
    }

    private lateinit var addNewCard: CardView
    private lateinit var cardsContainer: LinearLayout
    private lateinit var cardListRecycler: RecyclerView
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var toolBar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var paymentCardsLayout: ConstraintLayout
    private lateinit var cardAdapter: CardsAdapter
    private lateinit var contentNotDynamic: ConstraintLayout
    /**
     * Counts edit-mode toggles. An even value means the next press turns delete mode on, and an
     * odd value means it turns delete mode off.
     */
    private var key = 0

    private lateinit var imagesTest: LinearLayout
    private lateinit var cardChangeBtn: TextView

    private fun bindViews(view: View) {
        addNewCard = view.findViewById(R.id.add_new_card_button)
        shimmerView = view.findViewById(R.id.shimmer_view)
        // The answer arrives later as LinkState.ResultLink, which opens the add-card screen.
        addNewCard.setOnClickListener {
            viewModel.getReference()
        }
        cardsContainer = view.findViewById(R.id.card_chooser)
        cardListRecycler = view.findViewById(R.id.card_list_recycler)
        toolBar = view.findViewById(R.id.toolbar_card)
        cardAdapter = CardsAdapter()
        contentNotDynamic = view.findViewById(R.id.not_dynamic_content)
        paymentCardsLayout = view.findViewById(R.id.paymentCardsLayout)
        toolbarTitle = view.findViewById(R.id.toolbarTitle)
        shimmerView = view.findViewById(R.id.shimmer_view)
        toolbarTitle.text = view.context.getString(R.string.my_cards)
        toolBar.navigationIcon = view.resources.getDrawable(R.drawable.ic_back_arrow, null)
        // Back navigation finishes the hosting activity. The cast requires that activity to be a
        // BaseActivity.
        toolBar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation()
            }
        }
        cardChangeBtn = view.findViewById(R.id.text_change)
        cardChangeBtn.setOnClickListener {
            changeCards(it as TextView)
        }
        imagesTest = view.findViewById(R.id.images_section)
        serviceViewModel.getInformation(InformationKeyWord.MY_CARDS.value)
    }

    /**
     * The parity of key picks the branch. With key 0, delete buttons appear, the static content
     * hides and the label reads "ready". With key 1 this is undone. key only grows, so presses
     * alternate.
     */
    private fun changeCards(btn: TextView) {
        when (key % 2) {
            0 -> {
                cardAdapter.makeDeleteVisible()
                contentNotDynamic.visibility = View.GONE
                btn.text = getString(R.string.card_ready)
            }
            else -> {
                cardAdapter.makeDeleteGone()
                contentNotDynamic.visibility = View.VISIBLE
                btn.text = getString(R.string.card_change)
            }
        }
        key++
    }

    private fun setData() {
        viewModel.getMyCards()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
        // new view.
        viewModel.linkLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is MyCardsViewModel.LinkState.ResultLink ->
                    openAddNewCardFragment(it.link)
                is MyCardsViewModel.LinkState.Error ->
                    showToast("ошибка получения карт")
                is MyCardsViewModel.LinkState.ResultCardList -> {
                    // A first entry without id, HBID and mask means no usable card is linked
                    if (it.pair.second.isNotEmpty() && it.pair.second[0].cardID.isNullOrEmpty() &&
                        it.pair.second[0].hBID.isNullOrEmpty() && it.pair.second[0].cardMask.isNullOrEmpty()
                    ) {
                        paymentCardsLayout.visibility = View.GONE
                    } else if (it.pair.second.isNotEmpty()) {
                        paymentCardsLayout.visibility = View.VISIBLE
                        initCardList(it.pair.second)
                    }
                }
                is MyCardsViewModel.LinkState.DeleteStatus -> {
                    logger("check_status_logg", "${it.status}")
                    logger("check_status_position", "${it.position}")
                    // Only a successful delete removes the row. A failed one leaves both lists as
                    // they are.
                    if (it.status) removeItem(it.position)
                }
                is MyCardsViewModel.LinkState.ShowLoading -> {
                    shimmerView.startShimmer()
                }
                is MyCardsViewModel.LinkState.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                    // Ending the load also reveals the static content, which changeCards may hide
                    // again.
                    contentNotDynamic.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Removes the same index from the adapter and from the backing list, so position must be valid
     * in both. When the last card goes, the whole chooser is hidden.
     */
    private fun removeItem(position: Int) {
        cardAdapter.removeItemAt(position)
        mListCards.removeAt(position)
        if (mListCards.isEmpty()) {
            cardsContainer.visibility = View.GONE
        }
    }

    /**
     * The fragment's copy of the cards. Its indices match adapter positions and are used to look
     * up cardID when deleting.
     */
    internal val mListCards = ArrayList<Card>()
    private fun initCardList(list: List<Card>) {
        // Clearing first means a repeated ResultCardList, for example after onResume, replaces the
        // local list instead of adding to it.
        mListCards.clear()
        mListCards.addAll(list)
        cardAdapter.addCards(mListCards)
        cardAdapter.setOnItemClickListener(
            object :
                CardsAdapter.onItemClickListener {
                override fun onDeleteClick(position: Int) {
                    showMessageDelete {
                        // Runs only after confirmation. A card with a null cardID is silently
                        // skipped. The position is passed along so that DeleteStatus can report
                        // which row to remove.
                        mListCards[position].cardID?.let { viewModel.deleteCard(it, position) }
                    }
                }

                override fun onCardClick(position: Int) {}

            }
        )
        cardChangeBtn.visibility = View.VISIBLE
        cardsContainer.visibility = View.VISIBLE
        cardListRecycler.visibility = View.VISIBLE
        // The layout manager and adapter are assigned again on every list update.
        cardListRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        cardListRecycler.adapter = cardAdapter
    }

    /**
     * The action runs only from the positive button. Cancel just closes the dialog.
     */
    private fun showMessageDelete(action: () -> (Unit)) {
        requireContext().showDialog(true) {
            this.setMessage(getString(R.string.delete_card_message))
            this.positiveButton(getString(R.string.remove_card)) {
                action()
            }
            this.negativeButton(getString(R.string.cancel)) {
            }
        }
    }

    private fun openAddNewCardFragment(link: String) {
        val bundle = Bundle()
        // The add-card container receives the screen key and the link from the view model under
        // the "url" key.
        bundle.putString("SCREEN", "ADD_CARD")
        bundle.putString("url", link)
        AddCardActivityContainer.start(requireContext(), bundle)
    }

    companion object {
        /**
         * data may be null, and the fragment does not read its arguments itself.
         */
        fun newInstance(data: Bundle? = null): MyCardsFragment {
            val fragment = MyCardsFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
