/*
 * Declares typed view references for the fragment_p250_status layout and a bindable
 * P250StatusViewModel slot. The static inflate and bind factories pass this layout's id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 * FragmentP250StatusBindingImpl resolves the views, implements setVm and copies view-model values
 * into the views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.P250StatusViewModel;

/**
 * FragmentP250StatusBindingImpl extends this class: it fills the fields from its mapped view array
 * and implements setVm.
 */
public abstract class FragmentP250StatusBinding extends ViewDataBinding {

  /**
   * Each view is assigned once in the constructor. The subclass only puts view-model text into
   * p250Applicant, p250ApplicantIin, p250Date and p250StatusTitle. The other views here, such as
   * the recycler view, share controls and progress bar, are left to the caller to set up.
   */
  @NonNull
  public final RecyclerView documentRecyclerView;

  @NonNull
  public final TextView p250Applicant;

  @NonNull
  public final TextView p250ApplicantIin;

  @NonNull
  public final LinearLayout p250ContainerStatus;

  @NonNull
  public final TextView p250Date;

  @NonNull
  public final View p250Divider1;

  @NonNull
  public final View p250Divider2;

  @NonNull
  public final TextView p250LabelValueText;

  @NonNull
  public final TextView p250ServiceName;

  @NonNull
  public final ProgressBar p250StatusPr;

  @NonNull
  public final TextView p250StatusTitle;

  @NonNull
  public final TextView sendDocs;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final MGovToolbar toolbar;

  @NonNull
  public final View view;

  /**
   * FragmentP250StatusBindingImpl.setVm writes this field and marks every observed value dirty. It
   * is null until then.
   */
  @Bindable
  protected P250StatusViewModel mVm;

  /**
   * The subclass passes 6 as _localFieldCount, one slot for each observed LiveData of the view
   * model.
   */
  protected FragmentP250StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView documentRecyclerView, TextView p250Applicant, TextView p250ApplicantIin,
      LinearLayout p250ContainerStatus, TextView p250Date, View p250Divider1, View p250Divider2,
      TextView p250LabelValueText, TextView p250ServiceName, ProgressBar p250StatusPr,
      TextView p250StatusTitle, TextView sendDocs, ImageView share, ConstraintLayout shareView,
      MGovToolbar toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentRecyclerView = documentRecyclerView;
    this.p250Applicant = p250Applicant;
    this.p250ApplicantIin = p250ApplicantIin;
    this.p250ContainerStatus = p250ContainerStatus;
    this.p250Date = p250Date;
    this.p250Divider1 = p250Divider1;
    this.p250Divider2 = p250Divider2;
    this.p250LabelValueText = p250LabelValueText;
    this.p250ServiceName = p250ServiceName;
    this.p250StatusPr = p250StatusPr;
    this.p250StatusTitle = p250StatusTitle;
    this.sendDocs = sendDocs;
    this.share = share;
    this.shareView = shareView;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * In the subclass, storing a new model makes the next binding pass re-read all of its LiveData.
   */
  public abstract void setVm(@Nullable P250StatusViewModel vm);

  @Nullable
  public P250StatusViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentP250StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP250StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding component is handed on to the FragmentP250StatusBindingImpl that inflateInternal
    // creates.
    return ViewDataBinding.<FragmentP250StatusBinding>inflateInternal(inflater, R.layout.fragment_p250_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentP250StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP250StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentP250StatusBinding>inflateInternal(inflater, R.layout.fragment_p250_status, null, false, component);
  }

  /**
   * Wraps an existing view tree; the view passed in should be the root of fragment_p250_status.
   */
  public static FragmentP250StatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentP250StatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding resolves the binding class from this layout id.
    return (FragmentP250StatusBinding)bind(component, view, R.layout.fragment_p250_status);
  }
}
