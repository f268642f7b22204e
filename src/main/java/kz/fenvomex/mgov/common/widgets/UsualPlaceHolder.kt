/*
 * Inflates an error placeholder with a refresh button, icon, title and description into this
 * ConstraintLayout and lets callers fill it or drop the action. Both constructors bind the four
 * views through init, so the setters work right after construction; XML attributes are not read.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kz.fenvomex.mgov.R

class UsualPlaceHolder : ConstraintLayout {

    private lateinit var buttonRefresh: TextView
    private lateinit var iconError : ImageView
    private lateinit var titleError: TextView
    private lateinit var descriptionError : TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Each call replaces the previous click listener on the refresh button.
     */
    fun setRefreshClick(function: () -> Unit) {
        buttonRefresh.setOnClickListener {
            function.invoke()
        }
    }

    /**
     * Passing null clears the corresponding text.
     */
    fun setErrorViewData(titleErrorText : String? = null, descriptionErrorText : String? = null){
        titleError.text = titleErrorText
        descriptionError.text = descriptionErrorText
    }

    /**
     * Hides the refresh button, and nothing in this class shows it again. A null imageSrc keeps
     * whatever icon the layout or an earlier call set.
     */
    fun setWithoutAction(imageSrc : Int? = null, title: String, description : String){
        buttonRefresh.visibility = GONE
        if(imageSrc != null){
            iconError.setImageResource(imageSrc)
        }
        titleError.text = title
        descriptionError.text = description
    }



    private fun init(context: Context) {
        inflate(context, R.layout.custom_interner_error_view, this)
        buttonRefresh = findViewById(R.id.refresh_webView)
        iconError = findViewById(R.id.ic_no_internet)
        titleError = findViewById(R.id.title_no_internet)
        descriptionError = findViewById(R.id.no_internet_message)
    }

}
