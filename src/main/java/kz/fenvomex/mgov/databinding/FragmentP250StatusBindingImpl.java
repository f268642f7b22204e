/*
 * Copies values from a P250StatusViewModel's LiveData into the fragment_p250_status views and
 * keeps them current. The constructor resolves the views into a 19-slot array with mapBindings and
 * hands them to the base class, then invalidateAll schedules the first pass. setVm and the
 * onChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock. It re-reads only the affected LiveData, renews the
 * matching observer registrations and writes text or visibility to the views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import q19.kenes_widget.R;

public class FragmentP250StatusBindingImpl extends FragmentP250StatusBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for sIncludes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views that have an id but no bound
        // expression. Slots 0 to 6 hold the views the layout tags for binding, so the id-only
        // views start at slot 7 and run to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.p250_containerStatus, 8);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.p250_service_name, 9);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.p250_divider1, 10);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.p250_labelValueText, 11);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.p250_divider2, 12);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.documentRecyclerView, 13);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.share_view, 14);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.view, 15);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.share, 16);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.send_docs, 17);
        sViewsWithIds.put(kz.fenvomex.mgov.R.id.p250_statusPr, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 5 and 6 have no id, so these views are kept privately. mboundView5's visibility
     * follows vm.files and mboundView6's text follows vm.checkListTitle.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the view tree of root once and returns 19 slots. Tagged views sit at their
     * tag index and id-only views at the index from sViewsWithIds.
     */
    public FragmentP250StatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentP250StatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots watched through updateLiveDataRegistration and
        // onFieldChange. Each cast relies on the array position matching the view type in the
        // layout.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (kz.fenvomex.mgov.common.widgets.MGovToolbar) bindings[7]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that located the bound views during mapping are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.p250Applicant.setTag(null);
        this.p250ApplicantIin.setTag(null);
        this.p250Date.setTag(null);
        this.p250StatusTitle.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from
        // the root.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 7 alone before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 is inside every mask in
                // executeBindings and so already refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules the pass instead of binding here. executePendingBindings forces
        // it to run at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any set bit means a pass is still
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is recognised. Any other id returns false, which tells the caller
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.P250StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.P250StatusViewModel Vm) {
        // mVm is written before the flag is set, so the pass scheduled below reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every mask, so all six LiveData are fetched from the new model and their
            // observers move off the old ones. With a null model each LiveData becomes null, the
            // texts show empty and the files container is hidden.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 2, its vm, has changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 applicantName, 1
        // statusTitle, 2 applicantIin, 3 createdAt, 4 files and 5 checkListTitle. A true result
        // makes the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmApplicantName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStatusTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmApplicantIin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCreatedAt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFiles((androidx.lifecycle.MutableLiveData<java.util.List<kz.fenvomex.mgov.features.services.p250.data.ParamsResponse>>) object, fieldId);
            case 5 :
                return onChangeVmCheckListTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmApplicantName(androidx.lifecycle.MutableLiveData<java.lang.String> VmApplicantName, int fieldId) {
        // fieldId 0 means the LiveData value as a whole has changed. Only that case sets the
        // slot's bit; any other id is ignored and returns false. The five handlers below follow
        // the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmStatusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplicantIin(androidx.lifecycle.MutableLiveData<java.lang.String> VmApplicantIin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatedAt(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatedAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFiles(androidx.lifecycle.MutableLiveData<java.util.List<kz.fenvomex.mgov.features.services.p250.data.ParamsResponse>> VmFiles, int fieldId) {
        // Bit 4 controls both the re-read of files and the visibility of mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckListTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmCheckListTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmApplicantNameGetValue = null;
        // The model is read once, so the whole pass works on one model even if setVm runs during
        // it.
        kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.P250StatusViewModel vm = mVm;
        java.lang.String vmStatusTitleGetValue = null;
        java.lang.String vmApplicantIinGetValue = null;
        java.lang.String vmCreatedAtGetValue = null;
        java.util.List<kz.fenvomex.mgov.features.services.p250.data.ParamsResponse> vmFilesGetValue = null;
        int vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int8 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<kz.fenvomex.mgov.features.services.p250.data.ParamsResponse>> vmFiles = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmApplicantName = null;
        java.lang.String vmCheckListTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStatusTitle = null;
        int vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmApplicantIin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatedAt = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCheckListTitle = null;

        // 0xff covers bits 0 to 7; view-model values are read only when at least one of them is
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the block's own bit 0x1 plus vm 0x40 plus invalidateAll 0x80. The same
            // pattern gives 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so a new model or a full invalidation
            // refreshes every block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.applicantName
                        vmApplicantName = vm.getApplicantName();
                    }
                // This is called even when vmApplicantName is null. Slot 0's observer then follows
                // the current LiveData and drops any earlier one.
                updateLiveDataRegistration(0, vmApplicantName);


                if (vmApplicantName != null) {
                    // read vm.applicantName.getValue()
                    vmApplicantNameGetValue = vmApplicantName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.statusTitle
                        vmStatusTitle = vm.getStatusTitle();
                    }
                updateLiveDataRegistration(1, vmStatusTitle);


                if (vmStatusTitle != null) {
                    // read vm.statusTitle.getValue()
                    vmStatusTitleGetValue = vmStatusTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.applicantIin
                        vmApplicantIin = vm.getApplicantIin();
                    }
                updateLiveDataRegistration(2, vmApplicantIin);


                if (vmApplicantIin != null) {
                    // read vm.applicantIin.getValue()
                    vmApplicantIinGetValue = vmApplicantIin.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.createdAt
                        vmCreatedAt = vm.getCreatedAt();
                    }
                updateLiveDataRegistration(3, vmCreatedAt);


                if (vmCreatedAt != null) {
                    // read vm.createdAt.getValue()
                    vmCreatedAtGetValue = vmCreatedAt.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.files
                        vmFiles = vm.getFiles();
                    }
                updateLiveDataRegistration(4, vmFiles);


                if (vmFiles != null) {
                    // read vm.files.getValue()
                    vmFilesGetValue = vmFiles.getValue();
                }


                // read vm.files.getValue().size()
                vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int0 = ((vmFilesGetValue != null) ? vmFilesGetValue.size() : 0);
            // A null LiveData or a null list counts as size 0. For example, a list of 3 gives size
            // 3 and visibility 0 (View.VISIBLE), while null or an empty list gives 8 (View.GONE).
            if((dirtyFlags & 0xd0L) != 0) {
                if(vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int0 == 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read vm.files.getValue().size() == 0 ? 8 : 0
                vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int8 = ((vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int0) == (0)) ? (8) : (0);
            }
            // Bit 5, a new vm or invalidateAll re-reads checkListTitle, which goes into
            // mboundView6.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.checkListTitle
                        vmCheckListTitle = vm.getCheckListTitle();
                    }
                updateLiveDataRegistration(5, vmCheckListTitle);


                if (vmCheckListTitle != null) {
                    // read vm.checkListTitle.getValue()
                    vmCheckListTitleGetValue = vmCheckListTitle.getValue();
                }
            }
        }
        // Views are written only for the parts whose bits were set, using the values computed
        // above. A null value from getValue() shows as empty text.
        if ((dirtyFlags & 0xd0L) != 0) {

            // 8 hides the container and takes it out of layout, and 0 shows it.
            this.mboundView5.setVisibility(vmFilesVmFilesGetValueInt0Size0VmFilesGetValueInt0Size0Int8);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmCheckListTitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.p250Applicant, vmApplicantNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.p250ApplicantIin, vmApplicantIinGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.p250Date, vmCreatedAtGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.p250StatusTitle, vmStatusTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.applicantName
        flag 1 (0x2L): vm.statusTitle
        flag 2 (0x4L): vm.applicantIin
        flag 3 (0x8L): vm.createdAt
        flag 4 (0x10L): vm.files
        flag 5 (0x20L): vm.checkListTitle
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): vm.files.getValue().size() == 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.files.getValue().size() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
