/*
 * Enumerates the three animation options available for navigation transitions.
 */
package kz.fenvomex.mgov.common.navigator

enum class NavigationAnimation {
    NONE,
    SLIDE_UP,
    SLIDE
}
