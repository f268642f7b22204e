/*
 * Shows a static screen by inflating the fragment_bind_eds layout and has no logic of its own.
 */
package kz.fenvomex.mgov.features.auth.presentation.bind_eds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import kz.fenvomex.mgov.R

class BindEdsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bind_eds, container, false)
    }

    companion object {
        /**
         * Stores the given bundle as the fragment's arguments, so a null bundle leaves them unset.
         */
        fun newInstance(data: Bundle? = null) : BindEdsFragment {
            val fragment = BindEdsFragment()
            fragment.arguments = data
            return fragment
        }
    }

}
