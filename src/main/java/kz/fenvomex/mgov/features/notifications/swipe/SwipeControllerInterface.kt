package kz.fenvomex.mgov.features.notifications.swipe

/**
 * What a list does when one of its rows is swiped to the left.
 */
interface SwipeControllerInterface {
    fun onSwipeToLeft()
}
