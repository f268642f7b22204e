/*
 * Shows one story page taken from the fragment arguments. The Page is read in setArguments, so it
 * is ready before the view exists, and onViewCreated hands the inflated layout to bindViews.
 * bindViews picks one of two modes: a single full background image, or a composed story with a
 * title, a phone image and a list of CheckedItemView rows styled from the page data. Every image
 * path is appended to the base address that AppSettings.url returns. dynamicView builds a similar
 * screen in code and relies on the host being a StoriesContainerActivity with a viewPager.
 */
package kz.fenvomex.mgov.features.dynamic_stories.presentation

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.CropTransformation

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.CheckedItemView
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.dynamic_stories.data.Page

import timber.log.Timber

class StoriesFragment : BaseFragment(), Injectable {
    /**
     * Stays null until arguments with a "page" entry arrive; bindViews draws nothing page-specific
     * while it is null.
     */
    private var page: Page? = null
    private lateinit var storyLayout: ConstraintLayout
    private lateinit var title: TextView
    private lateinit var phoneImg: ImageView
    private lateinit var elementsLayout: LinearLayout
    private lateinit var storiesExitInside: ImageView
    private lateinit var ivStoriesImage: ImageView

    companion object {
        /**
         * Assigning arguments inside apply goes through the overridden setArguments, so the
         * returned fragment already holds its parsed page.
         */
        fun newInstance(data: Bundle? = null): StoriesFragment {
            return StoriesFragment().apply { arguments = data }
        }
    }

    /**
     * Parses the page each time arguments are set; null arguments leave the current page
     * untouched.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            page = args.getParcelable("page")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logger("storiesFragment_check_page", page.toString())
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dynamic_show_case, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        ivStoriesImage = view.findViewById(R.id.ivStoriesImage)
        storyLayout = view.findViewById(R.id.storyLayout)
        title = view.findViewById(R.id.title)
        phoneImg = view.findViewById(R.id.phoneImg)
        elementsLayout = view.findViewById(R.id.elementsLayout)
        storiesExitInside = view.findViewById(R.id.storiesExitInside)

        // Uses the system display height in pixels and keeps 60% of it, so a 2000 px screen gives
        // a 1200 px target height for the phone image.
        val displayHeight = Resources.getSystem().displayMetrics.heightPixels
        val imageHeightView = (displayHeight * 0.60).toInt()

        // Without a page the method stops here, after the views are bound, so the layout keeps its
        // inflated defaults.
        val page = this.page ?: return
        // The two modes exclude each other: a non-empty backgroundImage shows only ivStoriesImage,
        // and anything else shows only storyLayout.
        if (!page.backgroundImage.isNullOrEmpty()) {
            ivStoriesImage.visibility = View.VISIBLE
            storyLayout.visibility = View.GONE
            GlideApp.with(ivStoriesImage).load(AppSettings.url("https://beta.egov.kz") + page.backgroundImage)
                .into(ivStoriesImage)
        } else {
            ivStoriesImage.visibility = View.GONE
            storyLayout.visibility = View.VISIBLE
            title.text = page.title

            // Each colour is applied only when both the colour object and its rgb string exist;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            page.titleColor?.rgb?.let {
                title.setTextColor(Color.parseColor(it))
            }

            // override asks Glide to size the image at 250 by the computed height, and
            // dontTransform drops the transformations Glide would otherwise apply.
            GlideApp.with(phoneImg)
                .load(AppSettings.url("https://beta.egov.kz") + page.phoneImg)
                .override(250, imageHeightView).dontTransform()
                .into(phoneImg)

            page.textAreaBackground?.rgb?.let {
                elementsLayout.setBackgroundColor(Color.parseColor(it))
            }

            page.backgroundColor?.rgb?.let {
                storyLayout.setBackgroundColor(Color.parseColor(it))
            }

            // In this mode text must be non-null, because the !! throws otherwise; each element
            // becomes one row, added in list order.
            page.text!!.forEach { elements ->
                val checkedItemView = CheckedItemView(view.context)
                checkedItemView.setMarginStart()

                // Every style step below runs only when its field is present, so missing fields
                // keep CheckedItemView's defaults.
                elements.label?.let {
                    checkedItemView.setText(it)
                }

                elements.textColor?.rgb?.let {
                    checkedItemView.setTextColor(it)
                }

                elements.textSize?.let {
                    checkedItemView.setTextSize(it.toFloat())
                }

                // Only the exact value "bold" makes the text bold; any other value leaves the
                // weight unchanged.
                if (elements.textWeight?.value == "bold") checkedItemView.setTextBold()

                // Gravity is applied only when both the gravity object and its value are non-null.
                elements.gravity?.let {
                    it.value?.let { checkedItemView.setGravityWeight(it) }
                }

                GlideApp.with(checkedItemView.checkIcon)
                    .load(AppSettings.url("https://beta.egov.kz") + elements.icon)
                    .into(checkedItemView.checkIcon)
                elementsLayout.addView(checkedItemView)
            }
        }
    }

    /**
     * The default orientation of 1 equals LinearLayout.VERTICAL, and the layout fills its parent
     * in both directions.
     */
    private fun linearLayoutCreator(orientation: Int = 1): LinearLayout {
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.orientation = orientation
        return layout
    }

    private fun relativeLayoutCreator(): RelativeLayout {
        val layout = RelativeLayout(context)
        layout.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return layout
    }

    /**
     * Reads the window's display size in pixels and casts the host activity to
     * StoriesContainerActivity, which throws ClassCastException under any other host.
     */
    private fun dynamicView(): View? {
        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getMetrics(displayMetrics)
        val imageViewWidth = displayMetrics.widthPixels
        val imageViewHeight = displayMetrics.heightPixels

        val masterLayout = relativeLayoutCreator()
        val childLayout = linearLayoutCreator()
        val con = (activity as StoriesContainerActivity)

        val scroller = ScrollView(context)
        scroller.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Size and margins are raw pixels, not dp: a 22 by 22 button with margins of 20 left, 64
        // top and 333 right.
        var imageBtn = ImageButton(con).apply {
            LinearLayout.LayoutParams(22, 22).also { params ->
                layoutParams = params
                setBackgroundColor(Color.TRANSPARENT)
                setImageResource(R.drawable.ic_close_white)
                params.setMargins(20, 64, 333, 0)
                // Closing goes through the host activity's back handling.
                setOnClickListener {
                    con.onBackPressed()
                }
            }
        }

        page?.let {
            // Here backgroundColor and its rgb are expected to be present, because the value goes
            // straight to Color.parseColor.
            masterLayout.setBackgroundColor(Color.parseColor(it.backgroundColor?.rgb))
            val imageView = ImageView(context).apply {
                LinearLayout.LayoutParams(imageViewWidth, imageViewHeight).also {
                    layoutParams = it
                }
                scaleType = ImageView.ScaleType.FIT_START
            }

            childLayout.addView(imageView)
            Timber.tag("image_view_height")
                .d(imageView.width.toString() + " --- " + imageView.height.toString())
            // The crop keeps the top of the image, at 85% of the window height, so a 2000 px
            // window gives a 1700 px crop.
            GlideApp.with(imageView).load(it.backgroundImage)
                .apply(
                    RequestOptions.bitmapTransform(
                        CropTransformation((imageView.width), (imageViewHeight * 0.85).toInt(), CropTransformation.CropType.TOP)
                    )
                ).into(imageView)

            // Unlike bindViews, these setters receive possibly null values directly instead of
            // being skipped.
            it.text?.let {
                for (elements in it) {
                    val checkedItemView = CheckedItemView(context)
                    checkedItemView.setMarginStart()
                    checkedItemView.setText(elements.label)
                    checkedItemView.setTextColor(elements.textColor?.rgb)
                    checkedItemView.setTextSize(elements.textSize?.toFloat())
                    if (elements.textWeight?.value == "bold") checkedItemView.setTextBold()
                    checkedItemView.setGravityWeight(elements.gravity?.value)
                    childLayout.addView(checkedItemView)
                    GlideApp.with(checkedItemView).load(elements.icon)
                        .into(checkedItemView.checkIcon)
                }
            }

        }


        val button = Button(con).apply {
         RelativeLayout.LayoutParams(640,RelativeLayout.LayoutParams.WRAP_CONTENT).also { params ->
             setBackgroundResource(R.drawable.button_check_frame)
             setPadding(0, 18, 0, 18)
             params.setMargins(20,0,20,135)
             layoutParams = params
             // The label is the first text element's label, and it is null when page or text is
             // missing.
             text = page?.text?.get(0)?.label
             setTextColor(Color.WHITE)
             transformationMethod = null
             textSize = 17.0f

             // Moves the host view pager one page forward from its current position.
             setOnClickListener {
                 val hostPager = con.viewPager
                 hostPager.setCurrentItem(hostPager.currentItem + 1)
             }
             layoutParams = params
         }
        }

        masterLayout.addView(childLayout)
        (button.layoutParams as RelativeLayout.LayoutParams).also {
            // Centres the button horizontally inside its RelativeLayout parent.
            it.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        return masterLayout
    }
}
