/*
 * Shows one identity document as a card. setDocumentData fills the name, dates, issuing
 * organization and IIN labels, moves a disabled seek bar to the share of the validity period
 * already elapsed, and picks the card background from the type code. Both constructors go through
 * init, which inflates the layout and binds every view, so the other methods rely on it having
 * run. The copy row reads back whatever the labels currently show, so it copies document data only
 * after setDocumentData.
 */
package kz.fenvomex.mgov.common.widgets

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.document.data.DocumentInfo

class PersonalDocumentView : LinearLayout {

	private lateinit var tvDocumentName: TextView
	private lateinit var tvDocumentIssueDate: TextView
	private lateinit var tvDocumentValidDate: TextView
	private lateinit var tvDocumentIssueOrganization: TextView
	private lateinit var tvIin: TextView
	private lateinit var lvDocument: LinearLayout
    private lateinit var llCopyData: LinearLayout

	private lateinit var tvDocumentExpireTime: TextView
	private lateinit var seekBar: SeekBarWithText

    constructor(context: Context) : super(context) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(context)
	}

	/**
	 * Replaces the seek bar's progress drawable; both constructors bind seekBar in init, so this
	 * can be called on any constructed instance.
	 */
	fun setProgressBackground(drawableId: Int){
		seekBar.progressDrawable = ContextCompat.getDrawable(context, drawableId)
	}

	@SuppressLint("SetTextI18n")
	fun setDocumentData(document: DocumentInfo){
		tvDocumentName.text = document.documentTypeName?.text + " " + document.number
		tvDocumentIssueDate.text = document.getParsedBeginDate()
		tvDocumentValidDate.text = document.getParsedEndDate()
		tvDocumentIssueOrganization.text = context.getString(R.string.title_issuing_organization) + " " + document.issueOrganizationName?.text
		tvIin.text = context.getString(R.string.title_iin) + " " + document.userProfileData?.iin
		// Both bounds are parsed again from the display strings into epoch milliseconds, so the
		// progress depends on TimeUtils accepting the format that getParsedBeginDate and
		// getParsedEndDate produce.
		val startDateInMillis = TimeUtils.formatTimestampToMilliseconds(document.getParsedBeginDate())
		val endDateInMillis = TimeUtils.formatTimestampToMilliseconds(document.getParsedEndDate())
		val currentTime = System.currentTimeMillis()
		val totalDays = endDateInMillis - startDateInMillis
		val passedDays = currentTime - startDateInMillis
		// Progress is the elapsed fraction of the validity span: with start at day 0, end at day
		// 100 and today at day 25, passedDays / totalDays is 0.25, which gives 25. Despite their
		// names, these variables hold milliseconds, not days.
		var percentage = 0.0

		// When the end date parses to zero or less, the bar is left untouched and keeps its
		// previous progress.
		if(endDateInMillis > 0){
			percentage = (passedDays.toDouble() / totalDays.toDouble()) * 100
			seekBar.progress = percentage.toInt()
		}

		setBackground(document.documentTypeCode)
	}

	/**
	 * Codes without a dedicated drawable, including null, get the default background.
	 */
	private fun setBackground(documentCode: String?){
		when(documentCode){
			"001" -> lvDocument.setBackgroundResource(R.drawable.passport)
			"002" -> lvDocument.setBackgroundResource(R.drawable.id_card_profile)
			"003" -> lvDocument.setBackgroundResource(R.drawable.vnzh_background)
			else -> lvDocument.setBackgroundResource(R.drawable.default_document_background)
		}
	}

    /** Функция для копирования данных с вью как текст в буфер обмена  */
    private fun copyToClipboard() {
        val documentName = tvDocumentName.text
        val organization = tvDocumentIssueOrganization.text
        val iin = tvIin.text
        val dateFrom = tvDocumentIssueDate.text
        val dateTo = tvDocumentValidDate.text

        // Lines are name, organization and IIN, then the date range joined by a dash.
        val text = "$documentName \n$organization \n$iin \n$dateFrom - $dateTo"

        val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
        val clip = ClipData.newPlainText(text, text)
        clipboard!!.setPrimaryClip(clip)
    }

	private fun init(context: Context) {
		inflate(context, R.layout.custom_document_view2, this)

        tvDocumentName = findViewById(R.id.tvDocumentName)
		tvDocumentIssueDate = findViewById(R.id.tvDocumentIssueDate)
		tvDocumentValidDate = findViewById(R.id.tvDocumentValidDate)
		tvDocumentIssueOrganization = findViewById(R.id.tvIssuingAuthority)
		tvDocumentExpireTime = findViewById(R.id.tvDocumentExpireTime)
		seekBar = findViewById(R.id.seekBar)
		tvIin = findViewById(R.id.tvIin)
		lvDocument = findViewById(R.id.card_document_layout)
		seekBar.isEnabled = false
        llCopyData = findViewById(R.id.llCopyData)
        // КОД ДЛЯ КОПИРОВАНИЯ в буфер обмена
        llCopyData.setOnClickListener { copyToClipboard() }
	}

}
