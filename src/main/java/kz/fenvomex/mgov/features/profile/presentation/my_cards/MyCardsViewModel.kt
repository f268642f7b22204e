/*
 * Requests a payment link, the user's saved cards or a card deletion from UserRepository, and
 * reports each outcome as a LinkState on one shared stream. Every request runs through
 * RxSchedulers, emits ShowLoading on subscribe and HideLoading after it ends either way, and is
 * handed to addDisposable. Observers therefore see ShowLoading, then a result or an error, then
 * HideLoading.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.Card

class MyCardsViewModel @Inject constructor(private val userRepo: UserRepository, private val schedulers: RxSchedulers) :
    BaseViewModel() {

    /**
     * One sealed hierarchy carries the loading toggles, results and errors of all three requests,
     * so observers tell them apart by subtype.
     */
    sealed class LinkState {
        object ShowLoading : LinkState()
        object HideLoading : LinkState()
        data class ResultLink(val link: String) : LinkState()
        data class Error(val error: String) : LinkState()
        data class ResultCardList(val pair: Pair<String, List<Card>>) : LinkState()
        data class DeleteStatus(val status: Boolean, val position: Int) : LinkState()

    }

    /**
     * linkLiveData is this same object typed as MutableLiveData, so both names refer to one
     * stream.
     */
    private val linkState = SingleLiveEvent<LinkState>()
    val linkLiveData: MutableLiveData<LinkState> = linkState

    fun getReference() {
        addDisposable(userRepo.cardUrl
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { linkState.value = LinkState.ShowLoading }
            .doFinally { linkState.value = LinkState.HideLoading }
            .subscribe({
                linkState.value = LinkState.ResultLink(it)
            }, {
                linkState.value = LinkState.Error("Ошибка получения ссылки на оплату")
            })
        )
    }

    fun getMyCards() {
        addDisposable(userRepo.userCards
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { linkState.value = LinkState.ShowLoading }
            .doFinally { linkState.value = LinkState.HideLoading }
            .subscribe({
                // A missing item or card list becomes an empty list, and the cards are paired with
                // the request's abonentId.
                linkState.value = LinkState.ResultCardList(Pair(it.request.abonentId!!,it.item?.cards ?: emptyList()))
            }, {
                linkState.value = LinkState.Error("Ошибка получения карт")
            })
        )
    }
    fun deleteCard(card_id:String, position:Int){
        addDisposable(userRepo.deleteCard(card_id)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { linkState.value = LinkState.ShowLoading }
            .doFinally { linkState.value = LinkState.HideLoading }
            .subscribe({
                // The caller's position is passed through unchanged alongside the repository's
                // Boolean result, tying the status to the requested entry.
                linkState.value = LinkState.DeleteStatus(it,position)
            }, {
                linkState.value = LinkState.Error("Ошибка удаления карты")
            })
        )
    }

}
