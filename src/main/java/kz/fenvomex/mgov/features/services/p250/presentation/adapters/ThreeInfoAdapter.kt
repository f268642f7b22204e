/*
 * Shows a numbered list of mixed records, each as three text lines in one row layout. Entries are
 * kept in dataset as Any; replacing the list redraws everything, while addItem appends one entry
 * and animates only its row. When a row is bound, its number comes from the position and its three
 * lines come from a when over the entry's runtime type, which knows eight record classes, each
 * with its own labels.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ
import kz.fenvomex.mgov.features.services.p250.presentation.AddBuildingInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddCreditDebitArrearsAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddLegalEntityShareInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddOtherPropertiesInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddSecuritiesAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddUnitInvestFundAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddVehicleFragment

class ThreeInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list calls notifyDataSetChanged, so every visible row is rebound; edits made
     * directly on the list are not reported to the RecyclerView.
     */
    var dataset: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Accepts any object, but only the eight types handled in onBindViewHolder get their lines
     * filled in.
     */
    fun addItem(item: Any) {
        dataset.add(item)
        // The new entry is the last one: with five entries before the call, it goes to index 5.
        notifyItemInserted(dataset.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row inflates the same layout and is a ThreeInfoViewHolder;
        // attaching to parent is left to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.p250_item_three_info, parent, false)
        return ThreeInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Numbers start at one: the row at position 0 shows "Номер: 1". An entry of none of the
        // listed types keeps whatever the three lines held from the row's last bind.
        val item = dataset[position]

        // Проверяем тип view holder'а
        when (holder) {
            is ThreeInfoViewHolder -> {
                // Устанавливаем номер
                holder.numberTextView.text = "Номер: ${position + 1}"

                // Проверяем тип item'а и связываем данные
                when (item) {
                    is AddVehicleFragment.VehicleEntity -> {
                        // Vehicle rows show mark, grnz and vin, each after its own label.
                        holder.oneInfoTextView.text = "Марка: ${item.mark}"
                        holder.secondInfoTextView.text = "Гос. номер: ${item.grnz}"
                        holder.thirdInfoTextView.text = "VIN: ${item.vin}"
                    }

                    is AddLegalEntityShareInfoFragment.LegalEntityShare -> {
                        // For shares, the third line has no label and reads only "Да" when
                        // trustManagementAttribute is true and "Нет" otherwise.
                        holder.oneInfoTextView.text =
                            "Идент. номер: ${item.legalEntityIdNumber}"
                        holder.secondInfoTextView.text =
                            "Размер доли (%)${item.participationProportionSize}"
                        holder.thirdInfoTextView.text =
                            if (item.trustManagementAttribute) "Да" else "Нет"
                    }

                    is AddCreditDebitArrearsAvailabilityFragment.ArrearEntity -> {
                        // Arrears show country, amount and currency code on separate lines.
                        holder.oneInfoTextView.text =
                            "Страна регистрации дебитора/кредитора: ${item.debitorCreditorRegCountry}"
                        holder.secondInfoTextView.text =
                            "Сумма задолженности: ${item.arrearAmount}"
                        holder.thirdInfoTextView.text =
                            "Код валюты: ${item.currencyCode}"
                    }

                    is AddUnitInvestFundAvailabilityFragment.UnitInvestFundEntity -> {
                        holder.oneInfoTextView.text =
                            "Страна регистрации ПИФ: ${item.unitInvestFundRegCountry}"
                        holder.secondInfoTextView.text =
                            "Количество паев, принадлежащих подателю декларации: ${item.unitsQuantitySubmitter}"
                        // The third line joins the unit price and its currency with two spaces;
                        // for example, a price of 100 with code USD reads "Номинальная стоимость
                        // пая: 100  Валюта: USD".
                        holder.thirdInfoTextView.text =
                            "Номинальная стоимость пая: ${item.priceOneUnit}" +
                                    "  Валюта: ${item.currencyCode}"
                    }

                    is AddSecuritiesAvailabilityFragment.SecuritiesFundEntity -> {
                        holder.oneInfoTextView.text =
                            "Страна регистрации ЦБ: ${item.securitiesRegCountry}"
                        holder.secondInfoTextView.text =
                            "Количество ЦБ, принадлежащих подателю декларации: ${item.securitiesQuantitySubmitter}"
                        // As with fund units, price and currency share the third line.
                        holder.thirdInfoTextView.text =
                            "Номинальная стоимость ЦБ: ${item.priceOneSecurity}" +
                                    "  Валюта: ${item.currencyCode}"
                    }

                    is AddOtherPropertiesInfoFragment.OtherProperty -> {
                        // Other property puts the name last, after country and quantity.
                        holder.oneInfoTextView.text =
                            "Страна регистрации имущества: ${item.propertyRegCountry}"
                        holder.secondInfoTextView.text =
                            "Количество: ${item.propertyQuantity}"
                        holder.thirdInfoTextView.text =
                            "Наименование имущества (объекта): ${item.propertyName}"
                    }

                    is AddBuildingInfoFragment.ParticipationInConstruction -> {
                        holder.oneInfoTextView.text =
                            "Страна регистрации застройщика: ${item.developerRegCountry}"
                        holder.secondInfoTextView.text =
                            "Наименование застройщика: ${item.developerName}"
                        // Construction participation ends with the amount and currency joined on
                        // one line.
                        holder.thirdInfoTextView.text =
                            "Сумма: ${item.amount}" +
                                    "  Валюта: ${item.currencyCode}"
                    }

                    is CashInfoOutsideKZ -> {
                        // Cash entries print country, accountBalance and currency code, one per
                        // line.
                        holder.oneInfoTextView.text = "Страна : ${item.country}"
                        holder.secondInfoTextView.text =
                            "Сумма остатка денег на счете застройщика: ${item.accountBalance}"
                        holder.thirdInfoTextView.text = "Валюта: ${item.currencyCode}"
                    }
                }
            }
        }
    }

    /**
     * Counts every entry in dataset, whatever its type.
     */
    override fun getItemCount() = dataset.size

    /**
     * Looks up the four text views once per holder, so binding only sets text; the inflated layout
     * must contain all four ids.
     */
    inner class ThreeInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numberTextView: TextView = itemView.findViewById(R.id.numberTextView)
        var oneInfoTextView: TextView = itemView.findViewById(R.id.firstInfoTextView)
        var secondInfoTextView: TextView = itemView.findViewById(R.id.secondInfoTextView)
        var thirdInfoTextView: TextView = itemView.findViewById(R.id.thirdInfoTextView)
    }
}
