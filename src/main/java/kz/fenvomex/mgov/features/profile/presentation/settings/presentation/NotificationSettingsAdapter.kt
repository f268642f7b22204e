/*
 * Renders a two-level notification settings list. Each outer row shows a NotificationCategory
 * title above a nested RecyclerView, and that list shows each NotificationType in the category
 * with email, SMS and push toggles. The child adapter is an inner class, so its view holders read
 * the outer notificationDetails to enable or grey out the push and SMS toggles, and they report
 * changes through the outer callbacks. Those callbacks receive the new checked state and the
 * affected type. The adapter never writes the change back into its own model.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.MainNotificationItemLayoutBinding
import kz.fenvomex.mgov.databinding.SubNotificationItemLayoutBinding
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationCategory
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationType
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.SettingNotificationDetailsModel

class NotificationSettingsAdapter(
    private val notificationDetails: SettingNotificationDetailsModel,
    private val onEmailChecked: (Boolean, NotificationType) -> Unit,
    private val onSmsChecked: (Boolean, NotificationType) -> Unit,
    private val onPushChecked: (Boolean, NotificationType) -> Unit
) : RecyclerView.Adapter<NotificationSettingsAdapter.NotificationSettingsViewHolder>() {

    inner class NotificationSettingsViewHolder(private val binding: MainNotificationItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationCategory) {
            binding.tvMainNotificationTitle.text = item.category.name.getText()
            // A fresh child adapter is built on every bind, so a recycled outer row never keeps
            // the previous category's types.
            binding.rvChildNotificationSubTypesList.adapter =
                NotificationSettingChildAdapter(item.notificationTypeList)
        }
    }

    /**
     * Defaults to an empty list, which gives zero child rows.
     */
    inner class NotificationSettingChildAdapter(
        private val listOfNotificationChild: List<NotificationType> = listOf()
    ) :
        RecyclerView.Adapter<NotificationSettingChildAdapter.NotificationSettingsChildViewHolder>() {

        inner class NotificationSettingsChildViewHolder(private val binding: SubNotificationItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: NotificationType) {
                binding.tvSubNotificationTitle.text = item.name.getText()
                binding.tvSubNotificationDescription.text = item.description.getText()

                // The description is hidden when getText() returns null or an empty string, so
                // types without one take no extra space in the row.
                if (!item.description.getText().isNullOrEmpty())
                    binding.tvSubNotificationDescription.visibility = View.VISIBLE
                else
                    binding.tvSubNotificationDescription.visibility = View.GONE

                // Listeners are removed before isChecked is restored. Otherwise setting the stored
                // state on a recycled holder would fire the callbacks as if the user had toggled.
                // They are attached again at the end of bind.
                binding.emailRadio.setOnCheckedChangeListener(null)
                binding.smsRadio.setOnCheckedChangeListener(null)
                binding.pushRadio.setOnCheckedChangeListener(null)

                // A null flag in the model shows as unchecked.
                binding.emailRadio.isChecked = item.isEmailEnable ?: false
                binding.pushRadio.isChecked = item.isPushEnable ?: false
                binding.smsRadio.isChecked = item.isSmsEnable ?: false


                /** --- checking availablity of notification subTypes ---*/

                if (notificationDetails.push?.mbcEnabled == true) {
                    // Push is enabled only when push.mbcEnabled is exactly true. A null push
                    // section or null flag counts as off, greys the label with greyC5, and blocks
                    // user toggling while still showing the stored checked state.
                    binding.pushRadio.isEnabled = true
                    binding.pushRadio.setTextColor(
                        ContextCompat.getColor(
                            binding.pushRadio.context,
                            R.color.black
                        )
                    )
                } else {
                    binding.pushRadio.isEnabled = false
                    binding.pushRadio.setTextColor(
                        ContextCompat.getColor(
                            binding.pushRadio.context,
                            R.color.greyC5
                        )
                    )
                }
                // SMS follows the same rule as push, based on sms.mbcEnabled.
                if (notificationDetails.sms?.mbcEnabled == true) {
                    binding.smsRadio.isEnabled = true
                    binding.smsRadio.setTextColor(
                        ContextCompat.getColor(
                            binding.pushRadio.context,
                            R.color.black
                        )
                    )
                } else {
                    binding.smsRadio.isEnabled = false
                    binding.smsRadio.setTextColor(
                        ContextCompat.getColor(
                            binding.pushRadio.context,
                            R.color.greyC5
                        )
                    )
                }


                /** --- listeners for notification subTypes ---*/

                binding.emailRadio.setOnCheckedChangeListener { _, checked ->
                    onEmailChecked.invoke(checked, item)
                }
                // Each listener captures the item from this bind. Because bind replaces the
                // listeners every time, a callback always reports the type currently shown in the
                // row.
                binding.smsRadio.setOnCheckedChangeListener { _, checked ->
                    onSmsChecked.invoke(checked, item)
                }
                binding.pushRadio.setOnCheckedChangeListener { _, checked ->
                    onPushChecked.invoke(checked, item)
                }
            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NotificationSettingsChildViewHolder {
            val binding = SubNotificationItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NotificationSettingsChildViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: NotificationSettingsChildViewHolder,
            position: Int
        ) {
            // Positions come from getItemCount below, so the index stays within
            // listOfNotificationChild.
            holder.bind(listOfNotificationChild[position])
        }

        override fun getItemCount(): Int = listOfNotificationChild.size
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationSettingsViewHolder {
        val binding = MainNotificationItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationSettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationSettingsViewHolder, position: Int) {
        // Outer rows follow notificationCategory.notificationCategories in list order.
        // getItemCount reads the same list, so every bound position is in range.
        holder.bind(notificationDetails.notificationCategory.notificationCategories[position])
    }

    override fun getItemCount(): Int = notificationDetails.notificationCategory.notificationCategories.size
}
