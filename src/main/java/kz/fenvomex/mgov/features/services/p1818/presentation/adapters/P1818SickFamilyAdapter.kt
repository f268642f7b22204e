/*
 * Shows the sick family members as a RecyclerView list. Each row has an IIN field, a name label,
 * an approve button and a remove button. The adapter reads the shared addedSickFamilyMembers list
 * by position and never changes it. Button clicks go to the listener with the row's adapter
 * position and the IIN text currently in the field. The owner has to update the list and notify
 * the adapter itself. A member who already has an IIN gets a read-only field, and an empty row
 * stays editable.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.features.services.p1818.data.SickFamilyMember
import kz.fenvomex.mgov.features.services.p1818.presentation.interfaces.P1818SickFamilyListener

/**
 * addedSickFamilyMembers is kept by reference, so getItemCount and binding always read its current
 * contents.
 */
class P1818SickFamilyAdapter(var context: Context, var addedSickFamilyMembers: ArrayList<SickFamilyMember>, sickFamilyListener: P1818SickFamilyListener) :
    RecyclerView.Adapter<P1818SickFamilyAdapter.SickFamilyMemberViewHolder>(){

    /**
     * Nullable copy of the constructor listener; while it is null, rows bind normally but their
     * buttons report nothing.
     */
    var sickFamilyListener: P1818SickFamilyListener? = sickFamilyListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SickFamilyMemberViewHolder {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while parent still
        // supplies the layout params.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.view_p18_family_members_sick,
            parent,false)

        var context = this.context

        return SickFamilyMemberViewHolder(view,context)
    }

    override fun getItemCount(): Int {
        return addedSickFamilyMembers.size
    }

    override fun onBindViewHolder(holder: SickFamilyMemberViewHolder, position: Int) {
        val member = addedSickFamilyMembers[position]

        holder.bind(member, sickFamilyListener)
    }
    /**
     * Looks up the four child views once per holder; they are reused each time the holder is
     * rebound to another member.
     */
    class SickFamilyMemberViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view){

        var textViewName = view.findViewById<TextView>(R.id.titleFamilySickMemberName)
        var edittextIIN = view.findViewById<IINEditText>(R.id.edittextFamilyMembersSickIIN)
        var buttonIINApprove = view.findViewById<ImageButton>(R.id.buttonFamilyMemberSickApprove)
        var buttonRemove = view.findViewById<AppCompatButton>(R.id.buttonFamilyMembersSickIINRemove)

        fun bind(
            addedSickFamilyMembers: SickFamilyMember,
            sickFamilyListener: P1818SickFamilyListener?
        ) {

            // Both branches set the text and the enabled state, because a recycled row would
            // otherwise keep the previous member's IIN and lock state.
            if (addedSickFamilyMembers.iin != null ){
                edittextIIN.setText(addedSickFamilyMembers.iin)
                edittextIIN.isEnabled = false
            }else{
                edittextIIN.setText("")
                edittextIIN.isEnabled = true
            }

            // GONE rather than INVISIBLE, so a member with no name takes no space in the row.
            if (addedSickFamilyMembers.name != null){
                textViewName.text = addedSickFamilyMembers.name
                textViewName.visibility = View.VISIBLE
            }else{
                textViewName.text = ""
                textViewName.visibility = View.GONE
            }

            // Click handlers are replaced on every bind, so they always report the currently bound
            // row. Approval fires only at exactly 12 characters, so with 11 the click is ignored.
            // The field view itself is passed so the receiver can act on it.
            buttonIINApprove.setOnClickListener{
                if (edittextIIN.getText().length == 12){
                    if (sickFamilyListener != null){
                        sickFamilyListener.initiateApproveFamilyMember(edittextIIN ,adapterPosition, edittextIIN.getText())
                    }
                }
            }

            // Removal sends whatever text is in the field, which may be empty for a row that was
            // never filled.
            buttonRemove.setOnClickListener{
                if (sickFamilyListener != null){
                    sickFamilyListener.initiateRemoveSickFamilyMember(adapterPosition, edittextIIN.getText())
                }
            }

        }

    }
}
