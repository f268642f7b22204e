/*
 * Gson-mapped military-status record grouping the person model, status, service periods, benefit
 * periods and exemption and postponement documents; each defaults to an empty instance, though
 * explicit JSON nulls can leave any null.
 */
package kz.fenvomex.mgov.features.profile.data.military_status

import com.google.gson.annotations.SerializedName

data class MilitaryStatus(
    @SerializedName("militaryPersonModel")
    var militaryPersonModel: MilitaryPersonModel? = MilitaryPersonModel(),
    @SerializedName("status")
    var status: Status? = Status(),
    @SerializedName("periodList")
    var periodList: PeriodList? = PeriodList(),
    @SerializedName("benefitPeriodList")
    var benefitPeriodList: BenefitPeriodList? = BenefitPeriodList(),
    @SerializedName("docExemption")
    var docExemption: DocExemption? = DocExemption(),
    @SerializedName("docPosponement")
    var docPosponement: DocPosponement? = DocPosponement()
)
