/*
 * Shows a list of dictionary items as a single-choice radio list inside a screen with a toolbar.
 * onCreate reads the items and the preselected id from the fragment arguments. onCreateView
 * inflates the binding and attaches the view model. onViewCreated builds one radio button per
 * item. Picking an item passes it to callBack and then goes back.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.FragmentBaseDictionaryRadioGroupBinding

// The default callBack lets the fragment manager recreate the fragment after a rotation or a
// process restore; the first callback does not survive that, so a pick then only closes the screen.
class BaseDictionaryRadioGroupFragment(val callBack: (BaseDictionary) -> Unit = {}) :
    Fragment() {
    companion object {
        /**
         * Sets no arguments, so the caller must attach a "data" JSON string before onCreate runs.
         */
        fun newInstance(callBack: (BaseDictionary) -> Unit): BaseDictionaryRadioGroupFragment {
            return BaseDictionaryRadioGroupFragment(callBack)
        }
    }

    private lateinit var data: List<BaseDictionary>
    private var checkedId: Int? = null

    private lateinit var binding: FragmentBaseDictionaryRadioGroupBinding
    private lateinit var viewModel: BaseDictionaryRadioGroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "data" argument is a JSON array that Gson parses into BaseDictionary items.
        data = Gson().fromJson(
            arguments?.getString("data"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )

        // A missing key gives -1, which matches no item unless an item's id is -1. The value is
        // null only when the fragment has no arguments.
        checkedId = arguments?.getInt("checkedId", -1)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_base_dictionary_radio_group, container, false
        )

        binding = rootView as FragmentBaseDictionaryRadioGroupBinding
        // The view model is scoped to this fragment.
        viewModel = ViewModelProvider(this).get(BaseDictionaryRadioGroupViewModel::class.java)
        // binding variable id of the view model
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        val radioButtonLayoutParams = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        data.forEach { item ->
            val radioButton: RadioButton = LayoutInflater.from(context)
                .inflate(R.layout.base_radio_button, null) as RadioButton

            radioButton.text = item.name
            // The button id carries the item id, so the checked-change listener can map back to
            // the item. Item ids must be distinct.
            radioButton.id = item.id

            // The preselected button is checked before the listener is set, so it triggers no
            // callback.
            radioButton.isChecked = checkedId == item.id

            binding.radioGroup.addView(radioButton, radioButtonLayoutParams)
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val selectedItem = data.filter { it.id == checkedId }.first()
            callBack.invoke(selectedItem)
            activity?.onBackPressed()
        }

    }

}
