/*
 * Responds to each change in a masked input field for one element. Once the unmasked value fully
 * matches the parameter's regexp constraint, it stores that value in the fragment's needValues and
 * starts the event's navigation actions. Every change is also written to SavingMap, but only when
 * the element has an event.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import com.redmadrobot.inputmask.MaskedTextChangedListener

import kz.fenvomex.mgov.features.dynamic_services.data.CompleteEvent
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap

class ElementValueListener(
    private val element: Element,
    private val fragment: DynamicViewFragment) : MaskedTextChangedListener.ValueListener{

    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
        // An element without an event is ignored: nothing is stored and no actions start.
        val event = element.event
        if (event != null) {
            val param = fragment.paramsMap[element.parameterId]

            if (param != null) {
                val constraints = param.constraints
                val pattern = constraints?.regexp
                if (pattern != null) {
                    // Regex.matches needs the whole value to match, so with a pattern like \d{12}
                    // a partial entry "12345" starts nothing, and actions start only once all
                    // twelve digits are typed.
                    val regexp = Regex(pattern)

                    // Actions run only once the value satisfies the parameter's pattern
                    if (regexp.matches(extractedValue)) {
                        fragment.needValues[element.parameterId] = extractedValue
                        // The full needValues map is passed, so values from other elements go
                        // along with this one; actionsIds may be null when the event has no
                        // navigation.
                        fragment.serviceViewModel.startActions(
                            fragment.needValues,
                            event.navigation?.actionsIds,
                            completeEvent = CompleteEvent(element.parameterId, element.view)
                        )
                    }
                }
            }
            // Saved even when the parameter is missing, has no pattern or fails the match.
            SavingMap.saveData(element.parameterId, extractedValue)
        }
    }
}
