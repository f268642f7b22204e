/*
 * Custom view that fills an inflated driver license card from a DriverLicense. It shows the issue
 * and expiry dates, the validity span in whole years, a comma-joined category list, the serial and
 * number, and a bar for how much of the validity period has passed. Both constructors only inflate
 * the layout and bind views, so no attributes are read. setLicenseData stores the license, which
 * the copy area's tap handler later reads to put the serial and number on the clipboard.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.data.model.DriverLicense

class DriverLicenseView : LinearLayout {

    private lateinit var expiredTime: TextView
    private lateinit var category: TextView
    private lateinit var serial: TextView
    private lateinit var seekBar: SeekBarWithText
    private lateinit var issuingAuthority: TextView
    private lateinit var tvLicenseIssueDate: TextView
    private lateinit var tvLicenseValidDate: TextView
    private lateinit var lvDocument: LinearLayout
    private lateinit var llCopyData: LinearLayout
    private lateinit var driverLicense: DriverLicense

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun setProgressBackground(drawableId: Int) {
        seekBar.progressDrawable = ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Must run before the copy area is tapped, because driverLicense is lateinit and is only
     * assigned here; otherwise copyToClipboard throws UninitializedPropertyAccessException.
     */
    fun setLicenseData(driverLicense: DriverLicense) {
        this.driverLicense = driverLicense
        setProgressBackground(R.drawable.bg_seek_bar)
        lvDocument.setBackgroundResource(R.drawable.driver_license_profile)
        tvLicenseIssueDate.setText(driverLicense.parsedIssueDate())
        tvLicenseValidDate.setText(driverLicense.parsedExpireDate())

        // expired years
        val years = (driverLicense.expireDate - driverLicense.issueDate) / 1000 / 60 / 60 / 24 / 365
        // The span is in milliseconds and is divided down with integer arithmetic, so leap days
        // are ignored and fractions are dropped: a span of 315,360,000,000 ms gives 3650 days and
        // thus 10 years.
        expiredTime.text = years.toString() + "  " + context.getString(R.string.expiredDate) + " "

        // category
        var driverLicenseCategories = StringBuilder()
        // Joins categories with ", " and no trailing separator, so ["B", "C"] becomes "B, C".
        for (categoryItem in driverLicense.categoriesList) {
            if (driverLicenseCategories.isEmpty()) {
                driverLicenseCategories.append(categoryItem)
            } else {
                driverLicenseCategories.append(", ").append(categoryItem)
            }
        }

        var issueDate = driverLicense.issueDate
        var expireDate = driverLicense.expireDate
        var curDate = System.currentTimeMillis()
        var expireSeconds = expireDate - issueDate
        var curSeconds = curDate - issueDate
        // Progress is the elapsed share of the validity period in percent. For example, issued at
        // 0, expiring at 1000 and now at 250 gives 25. The update is skipped when expireDate is
        // not positive.
        if (expireDate > 0) {
            val progress = (curSeconds.toDouble() / expireSeconds * 100).toInt()
            seekBar.progress = progress
        }

        // With no categories, the category text keeps whatever the layout set.
        if (!driverLicenseCategories.isEmpty()) {
            var s1 = context.getString(R.string.three_stars)
            var s3 = context.getString(R.string.eleven_satrs)
            category.text = s1 + driverLicenseCategories + s3
        }

        // Shown when either part is present; for example, serial "AB" and number "123" give "AB№
        // 123".
        if (!driverLicense.serial.isNullOrEmpty() || !driverLicense.number.isNullOrEmpty()) {
            serial.text = "${driverLicense.serial}№ ${driverLicense.number}"
        }

    }

    private fun copyToClipboard() {
        val text = "${driverLicense.serial}" + " " + "${driverLicense.number}"
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same string is used as both the clip label and its content.
        val clip = ClipData.newPlainText(text,text)
        clipboard.setPrimaryClip(clip)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_driver_license_view, this)

        tvLicenseIssueDate = findViewById(R.id.license_issue_date_tv)
        tvLicenseValidDate = findViewById(R.id.license_valid_date_tv)
        expiredTime = findViewById(R.id.tvDocumentExpireTime)
        seekBar = findViewById(R.id.seekBar)
        issuingAuthority = findViewById(R.id.issuingAuthority)
        category = findViewById(R.id.category)
        serial = findViewById(R.id.serial)
        lvDocument = findViewById(R.id.lvDocument)

        seekBar.isEnabled = false
        llCopyData = findViewById(R.id.llCopyData)
        llCopyData.setOnClickListener {
            copyToClipboard()
        }
    }

}
