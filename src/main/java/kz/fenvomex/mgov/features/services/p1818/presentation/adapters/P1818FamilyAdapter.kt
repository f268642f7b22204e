/*
 * Shows a read-only list of added family members, filling each row with the member's IIN, name and
 * relation title. Remove taps are sent to P1818FamilyListener with the row position; the list
 * itself is changed elsewhere, and the adapter only reads it.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p1818.data.FamilyMemberP1818
import kz.fenvomex.mgov.features.services.p1818.presentation.interfaces.P1818FamilyListener

class P1818FamilyAdapter(
    var context: Context,
    var addedFamilyMembers: MutableList<FamilyMemberP1818>,
    var p1818FamilyListener: P1818FamilyListener
) : RecyclerView.Adapter<P1818FamilyAdapter.P1818FamilyViewHolder>() {

    /**
     * Binds one family member row; it needs only the listener, not the adapter's context.
     */
    class P1818FamilyViewHolder(
        view: View,
        var p1818FamilyListener: P1818FamilyListener
    ) :
        RecyclerView.ViewHolder(view) {

        var viewFamilyMemberIIN = view.findViewById<AppCompatTextView>(R.id.viewFamilyMemberIIN)
        var viewFamilyMemberName = view.findViewById<AppCompatTextView>(R.id.viewFamilyMemberName)
        var viewFamilyMemberType = view.findViewById<AppCompatTextView>(R.id.viewFamilyMemberType)
        var viewFamilyMemberDisability = view.findViewById<AppCompatTextView>(R.id.viewFamilyMemberDisability)
        /**
         * Nullable because findViewById returns null when the inflated layout has no view with
         * this id; bind then skips wiring the remove action.
         */
        var familyMemberRemove: AppCompatButton? = view.findViewById(R.id.familyMemberRemove)

        fun bind(familyMember: FamilyMemberP1818) {
            viewFamilyMemberIIN.text = familyMember.iin
            viewFamilyMemberName.text = familyMember.name
            viewFamilyMemberType.text = familyMember.relationTitle
            // The handler is set on every bind, so a reused holder never keeps a stale one.
            familyMemberRemove?.let { removeButton ->
                removeButton.setOnClickListener() {
                    // adapterPosition is read at tap time, so the index still matches the list
                    // after earlier rows are removed.
                    this.p1818FamilyListener.initiateRemoveFamilyMember(adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): P1818FamilyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_p1818_family_member, parent, false)
        return P1818FamilyViewHolder(view, p1818FamilyListener)
    }

    override fun getItemCount(): Int {
        // The row count follows addedFamilyMembers directly, so callers that change the list must
        // notify the adapter.
        return addedFamilyMembers.size
    }

    override fun onBindViewHolder(holder: P1818FamilyViewHolder, position: Int) {
        holder.bind(addedFamilyMembers[position])
    }

}
