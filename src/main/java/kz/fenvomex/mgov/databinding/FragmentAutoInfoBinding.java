/*
 * Inflates or adopts the fragment_auto_info layout and holds typed, non-null references to its
 * twenty-one named child views plus the LinearLayout root. Both inflate overloads end in bind,
 * which looks up each view by id in a fixed order and builds the object only after every lookup
 * succeeds, so a caller never gets a partly filled binding. An instance keeps no state beyond
 * these final references, all tied to the one view tree they were found in. The first id that
 * cannot be found stops the lookups and is reported by resource name in a NullPointerException.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;
import kz.fenvomex.mgov.common.widgets.SeekBarWithText;

public final class FragmentAutoInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind fills it by casting the view it was given, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup in bind. Paired fields such as
   * carColor and carColorInfo come from separate ids, so either one being absent fails bind on its
   * own.
   */
  @NonNull
  public final TextView carColor;

  @NonNull
  public final LinearLayout carColorInfo;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final LinearLayout carModelInfo;

  @NonNull
  public final TextView carVolume;

  @NonNull
  public final LinearLayout carVolumeInfo;

  /**
   * Read from the id cars_card_view; field names follow their ids with underscores turned into
   * camel case, as techInspectionBar does for tech_inspection_bar.
   */
  @NonNull
  public final LinearLayout carsCardView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final TextView productionYear;

  @NonNull
  public final LinearLayout productionYearInfo;

  @NonNull
  public final TextView stateNumber;

  @NonNull
  public final LinearLayout stateNumberInfo;

  @NonNull
  public final SeekBarWithText techInspectionBar;

  @NonNull
  public final TextView techInspectionIssueDate;

  @NonNull
  public final TextView techInspectionText;

  @NonNull
  public final TextView techInspectionValidDate;

  @NonNull
  public final TextView techPassport;

  @NonNull
  public final LinearLayout techPassportInfo;

  @NonNull
  public final TextView vinCode;

  @NonNull
  public final LinearLayout vinCodeInfo;

  @NonNull
  public final TextView vinCodeTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the body only stores them.
   */
  private FragmentAutoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView carColor,
      @NonNull LinearLayout carColorInfo, @NonNull TextView carModel,
      @NonNull LinearLayout carModelInfo, @NonNull TextView carVolume,
      @NonNull LinearLayout carVolumeInfo, @NonNull LinearLayout carsCardView,
      @NonNull MGovToolbar mGovToolbar, @NonNull TextView productionYear,
      @NonNull LinearLayout productionYearInfo, @NonNull TextView stateNumber,
      @NonNull LinearLayout stateNumberInfo, @NonNull SeekBarWithText techInspectionBar,
      @NonNull TextView techInspectionIssueDate, @NonNull TextView techInspectionText,
      @NonNull TextView techInspectionValidDate, @NonNull TextView techPassport,
      @NonNull LinearLayout techPassportInfo, @NonNull TextView vinCode,
      @NonNull LinearLayout vinCodeInfo, @NonNull TextView vinCodeTitle) {
    this.rootView = rootView;
    this.carColor = carColor;
    this.carColorInfo = carColorInfo;
    this.carModel = carModel;
    this.carModelInfo = carModelInfo;
    this.carVolume = carVolume;
    this.carVolumeInfo = carVolumeInfo;
    this.carsCardView = carsCardView;
    this.mGovToolbar = mGovToolbar;
    this.productionYear = productionYear;
    this.productionYearInfo = productionYearInfo;
    this.stateNumber = stateNumber;
    this.stateNumberInfo = stateNumberInfo;
    this.techInspectionBar = techInspectionBar;
    this.techInspectionIssueDate = techInspectionIssueDate;
    this.techInspectionText = techInspectionText;
    this.techInspectionValidDate = techInspectionValidDate;
    this.techPassport = techPassport;
    this.techPassportInfo = techPassportInfo;
    this.vinCode = vinCode;
    this.vinCodeInfo = vinCodeInfo;
    this.vinCodeTitle = vinCodeTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type the root was cast to in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so layout attributes on the root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout's own root, which bind
    // needs. Attaching there would return parent instead, and bind would search from the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_auto_info, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, and a null result breaks out past the
    // return, leaving that id for the message below. For example, if carModel is absent, id is
    // R.id.carModel at the break, the remaining eighteen lookups are skipped, and the message
    // names carModel.
    missingId: {
      id = R.id.carColor;
      // findChildViewById searches the views beneath rootView, and its result is cast to TextView
      // on assignment. An id on a view of another class therefore fails with ClassCastException
      // rather than the missing-view error.
      TextView carColor = ViewBindings.findChildViewById(rootView, id);
      if (carColor == null) {
        break missingId;
      }

      id = R.id.carColorInfo;
      LinearLayout carColorInfo = ViewBindings.findChildViewById(rootView, id);
      if (carColorInfo == null) {
        break missingId;
      }

      id = R.id.carModel;
      TextView carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.carModelInfo;
      LinearLayout carModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (carModelInfo == null) {
        break missingId;
      }

      id = R.id.carVolume;
      TextView carVolume = ViewBindings.findChildViewById(rootView, id);
      if (carVolume == null) {
        break missingId;
      }

      id = R.id.carVolumeInfo;
      LinearLayout carVolumeInfo = ViewBindings.findChildViewById(rootView, id);
      if (carVolumeInfo == null) {
        break missingId;
      }

      id = R.id.cars_card_view;
      LinearLayout carsCardView = ViewBindings.findChildViewById(rootView, id);
      if (carsCardView == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.productionYear;
      TextView productionYear = ViewBindings.findChildViewById(rootView, id);
      if (productionYear == null) {
        break missingId;
      }

      id = R.id.productionYearInfo;
      LinearLayout productionYearInfo = ViewBindings.findChildViewById(rootView, id);
      if (productionYearInfo == null) {
        break missingId;
      }

      id = R.id.stateNumber;
      TextView stateNumber = ViewBindings.findChildViewById(rootView, id);
      if (stateNumber == null) {
        break missingId;
      }

      id = R.id.stateNumberInfo;
      LinearLayout stateNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateNumberInfo == null) {
        break missingId;
      }

      id = R.id.tech_inspection_bar;
      SeekBarWithText techInspectionBar = ViewBindings.findChildViewById(rootView, id);
      if (techInspectionBar == null) {
        break missingId;
      }

      id = R.id.techInspectionIssueDate;
      TextView techInspectionIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (techInspectionIssueDate == null) {
        break missingId;
      }

      id = R.id.techInspectionText;
      TextView techInspectionText = ViewBindings.findChildViewById(rootView, id);
      if (techInspectionText == null) {
        break missingId;
      }

      id = R.id.techInspectionValidDate;
      TextView techInspectionValidDate = ViewBindings.findChildViewById(rootView, id);
      if (techInspectionValidDate == null) {
        break missingId;
      }

      id = R.id.techPassport;
      TextView techPassport = ViewBindings.findChildViewById(rootView, id);
      if (techPassport == null) {
        break missingId;
      }

      id = R.id.techPassportInfo;
      LinearLayout techPassportInfo = ViewBindings.findChildViewById(rootView, id);
      if (techPassportInfo == null) {
        break missingId;
      }

      id = R.id.vinCode;
      TextView vinCode = ViewBindings.findChildViewById(rootView, id);
      if (vinCode == null) {
        break missingId;
      }

      id = R.id.vinCodeInfo;
      LinearLayout vinCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (vinCodeInfo == null) {
        break missingId;
      }

      id = R.id.vinCodeTitle;
      TextView vinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vinCodeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the cast throws if the root
      // element is not a LinearLayout.
      return new FragmentAutoInfoBinding((LinearLayout) rootView, carColor, carColorInfo, carModel,
          carModelInfo, carVolume, carVolumeInfo, carsCardView, mGovToolbar, productionYear,
          productionYearInfo, stateNumber, stateNumberInfo, techInspectionBar, techInspectionIssueDate,
          techInspectionText, techInspectionValidDate, techPassport, techPassportInfo, vinCode,
          vinCodeInfo, vinCodeTitle);
    }
    // getResourceName expands the saved id into its package:type/entry name, so the message points
    // at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
