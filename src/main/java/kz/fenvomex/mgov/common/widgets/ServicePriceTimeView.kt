/*
 * Compound view showing two title and value pairs from an inflated layout, optionally filled from
 * XML attributes, with setSum updating the first value.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kz.fenvomex.mgov.R

class ServicePriceTimeView : LinearLayout {

    private lateinit var sumTitle: TextView
    private lateinit var sumValue: TextView

    private lateinit var titleView2: TextView
    private lateinit var valueView2: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_service_price_time_view, this)

        sumTitle = findViewById(R.id.title1)
        sumValue = findViewById(R.id.value1)

        titleView2 = findViewById(R.id.title2)
        valueView2 = findViewById(R.id.value2)
    }

    /**
     * Reads styleable entries by position: 0 and 2 go to the first pair, 1 and 3 to the second.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ServicePriceTimeView
        ).apply {
            sumTitle.text = getText(0)
            sumValue.text = getText(2)

            titleView2.text = getText(1)
            valueView2.text = getText(3)

            // Returns the TypedArray to the system; it must not be read afterwards.
            recycle()
        }
    }

    /**
     * For example, setSum("1500") shows "1500 ₸", replacing any XML value.
     */
    fun setSum(sum: String) {
        sumValue.text = "$sum ₸"
    }
}
