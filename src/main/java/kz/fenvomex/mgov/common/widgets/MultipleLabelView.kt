/*
 * Fills a two-column label widget, with a title and a value on each side, from the payload entries
 * of a dynamic-service parameter. The constructors inflate a fixed layout and bind the four text
 * views. setParamsList then finds the parameter whose id matches the element and routes each
 * payload entry by its type string to the left or right pair, sometimes coloring or
 * date-formatting the value. newInstance builds the view in code with wrap-content size and a
 * bottom margin.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.dynamic_services.data.Element
import kz.fenvomex.mgov.features.dynamic_services.data.Param

class MultipleLabelView: LinearLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }
    /**
     * Bound by init after the layout is inflated; reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leftTitle: TextView
   private lateinit var rightTitle: TextView

   private lateinit var leftValue: TextView
    private lateinit var rightValue: TextView
    companion object{
        /**
         * Builds the view for use from code; the 20 dp bottom margin is converted to pixels with
         * dpToPixel on the new view.
         */
        fun newInstance(context:Context):MultipleLabelView{
            val view = MultipleLabelView(context)

            view.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin=view.dpToPixel(20)
            }
            return view
        }
    }

    /**
     * Every parameter whose id equals element.parameterId is applied in list order, so a later
     * entry for the same side overwrites an earlier one. A null params list or payload does
     * nothing, and unrecognized types are ignored.
     */
    fun setParamsList(element: Element,params:List<Param>?){

        params?.forEach { param ->
            if (param.id == element.parameterId) {
                param.payload?.forEach { innerPayload ->

                    when (innerPayload.type) {
                        "leftLabel" -> {
                            leftTitle.text = innerPayload.title
                            // A value that is not a String, such as a number, leaves the value
                            // text null.
                            leftValue.text = innerPayload.value as? String
                        }
                        "rightLabel" -> {
                            rightTitle.text = innerPayload.title
                            rightValue.text = innerPayload.value as? String
                        }
                        "positiveLabel" -> {
                            // Positive and negative entries fill the right pair the same way
                            // rightLabel does, and also tint the value with colorGreen or
                            // custom_red.
                            rightTitle.text = innerPayload.title
                            rightValue.text = innerPayload.value as? String
                            rightValue.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.colorGreen,
                                    null
                                )
                            )
                        }

                        "negativeLabel" -> {
                            rightTitle.text = innerPayload.title
                            rightValue.text = innerPayload.value as? String
                            rightValue.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.custom_red,
                                    null
                                )
                            )
                        }

                        "leftDateLabel" -> {
                            leftTitle.text = innerPayload.title
                            // The value is cast to Double and truncated to Long milliseconds, so
                            // 1.7E12 becomes 1700000000000 before it is formatted as day, full
                            // month name and year; a null value keeps the previous text.
                            if (innerPayload.value!=null){
                                leftValue.text=TimeUtils.formatMillisecondsToTimestamp(
                                    (innerPayload.value as Double).toLong(),
                                    "dd MMMM yyyy"
                                )

                            }

                        }

                        "rightDateLabel" -> {
                            rightTitle.text = innerPayload.title
                            if (innerPayload.value!=null){
                                rightValue.text=TimeUtils.formatMillisecondsToTimestamp(
                                    (innerPayload.value as Double).toLong(),
                                    "dd MMMM yyyy"
                                )

                            }

                        }

                        else -> {}
                    }
                }
            }
        }
    }
    private fun init(context: Context){
        inflate(context,R.layout.custom_multiplelabel_layout,this)
        leftTitle = findViewById(R.id.left_title)
        rightTitle = findViewById(R.id.right_title)
        leftValue = findViewById(R.id.left_value)
        rightValue = findViewById(R.id.right_value)

    }
    private fun init(context: Context, attrs: AttributeSet){
        // The one-argument init runs first so that leftTitle is bound before styled text is
        // written to it; index 0 of the InfoCustomView attributes becomes the initial left title,
        // and the TypedArray is recycled at once.
        init(context)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.InfoCustomView)
        leftTitle.text=ta.getText(0);
        ta.recycle()


    }
}
