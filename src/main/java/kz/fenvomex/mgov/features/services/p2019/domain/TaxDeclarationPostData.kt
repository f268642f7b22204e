/*
 * Keeps the declaration being built as global mutable state in a singleton: the chosen declaration
 * type, the declarant UIN and one model for each of four steps. Each field starts as null and is
 * set on its own, so readers must handle a step that is not filled yet.
 */
package kz.fenvomex.mgov.features.services.p2019.domain

import kz.fenvomex.mgov.features.services.p2019.data.model.steps.FirstStepModel
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.LastStepModel
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.SecondStepModel
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.ThirdStepModel
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationTypeData

object TaxDeclarationPostData {
    var declarationTypeData: DeclarationTypeData? = null
    @Suppress("ObjectPropertyName")
    var declarantUin: String? = null

    //Шаг 1
    var firstStepModel: FirstStepModel? = null

    //Шаг 2
    var secondStepModel: SecondStepModel? = null

    //Шаг 3
    var thirdStepModel: ThirdStepModel? = null

    //Шаг 4
    var lastStepModel: LastStepModel? = null

    /**
     * Puts all six fields back to null, so values from one declaration do not carry into the next
     * one in the same process.
     */
    fun clearData() {
        declarationTypeData = null
        declarantUin = null
        firstStepModel = null
        secondStepModel = null
        thirdStepModel = null
        lastStepModel = null
    }
}
