/*
 * Inflates or wraps the view_p1818_step_2 layout and holds typed references to its named child
 * views, so callers can reach each widget without their own findViewById calls. inflate creates
 * the view tree and then hands it to bind. bind looks up every required child by id in a fixed
 * order and stops at the first one it cannot find, reporting that id by resource name. Only when
 * every lookup succeeds does bind call the private constructor, which stores the references in
 * final fields. Once built, the object holds no changing state: the same widget instances stay
 * reachable for as long as the caller keeps the binding.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.CheckView;
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton;
import kz.fenvomex.mgov.common.widgets.IINEditText;
import kz.fenvomex.mgov.common.widgets.PhoneEditText;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * getRoot returns the layout's top-level ConstraintLayout, as the ViewBinding interface requires.
 * Every public field points into the view tree under that root.
 */
public final class ViewP1818Step2Binding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is kept private and exposed only through
   * getRoot, while viewStep2 holds the same object publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and marked non-null. bind throws before construction if any lookup
   * returns null, so a constructed binding has every reference filled and callers need no null
   * checks on them.
   */
  @NonNull
  public final AppCompatButton additionalIncomeAddMore;

  @NonNull
  public final AppCompatButton buttonFamilyMembersSickAddIIN;

  /**
   * The CheckView fields are custom widgets from the app's common widgets package. This class only
   * finds and stores them; their checked state and listeners are set up by whatever code uses the
   * binding.
   */
  @NonNull
  public final CheckView checkView1;

  @NonNull
  public final CheckView checkView2;

  /**
   * Despite the CheckView-style name, this field is a GeneralSelectorButton. It is a different
   * widget type from checkView2, and bind looks it up under its own id.
   */
  @NonNull
  public final GeneralSelectorButton checkView2File;

  @NonNull
  public final CheckView checkView3;

  @NonNull
  public final GeneralSelectorButton checkView3File;

  @NonNull
  public final CheckView checkView4;

  @NonNull
  public final GeneralSelectorButton checkView4File;

  @NonNull
  public final CheckView checkView5;

  @NonNull
  public final CheckView checkView6;

  @NonNull
  public final CheckView checkView7;

  @NonNull
  public final CheckView checkView8;

  @NonNull
  public final CheckView checkView9;

  /**
   * The chooser fields are GeneralSelectorButton widgets. This class does not attach click
   * handlers or fill in a selection; it only exposes the widgets.
   */
  @NonNull
  public final GeneralSelectorButton chooserButtonBase;

  @NonNull
  public final GeneralSelectorButton chooserButtonCategory;

  @NonNull
  public final GeneralSelectorButton chooserButtonFamilyCategory;

  @NonNull
  public final GeneralSelectorButton chooserButtonRightsForm;

  @NonNull
  public final GeneralSelectorButton chooserButtonSubCategory;

  @NonNull
  public final GeneralSelectorButton chooserTrusteeDate;

  @NonNull
  public final GeneralSelectorButton chooserWorkDate;

  /**
   * Container sections of the layout, typed as ConstraintLayout. Code using the binding can show,
   * hide or fill a whole section through one of these references, without touching each child in
   * it.
   */
  @NonNull
  public final ConstraintLayout constraintAdditionalIncomeInformation;

  @NonNull
  public final ConstraintLayout constraintAdditionalInformation;

  @NonNull
  public final ConstraintLayout constraintHomeInformation;

  @NonNull
  public final ConstraintLayout constraintTrusteeInformation;

  @NonNull
  public final ConstraintLayout constraintWorkplaceInformation;

  /**
   * Plain EditText fields. Each is looked up separately from the LinearLayout with the matching
   * layout... name, so the container and the input inside it are two different references.
   */
  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText edittextCadastralNumber;

  @NonNull
  public final EditText edittextIp;

  @NonNull
  public final EditText edittextTrusteeDecisionNumber;

  @NonNull
  public final EditText edittextTrusteeDecisionOrgan;

  @NonNull
  public final EditText edittextTrusteeDecisionOrganReason;

  @NonNull
  public final EditText edittextWorkPosition;

  /**
   * IINEditText is a custom input widget. Like every other field, it is stored exactly as found in
   * the layout, with no listeners or formatting added here.
   */
  @NonNull
  public final IINEditText familyMemberIIN;

  @NonNull
  public final AppCompatButton familyMemberIINAdd;

  /**
   * A LinearLayout rather than a RecyclerView. Rows placed in it are added as child views by other
   * code; this class adds none.
   */
  @NonNull
  public final LinearLayout familyMembersList;

  @NonNull
  public final GeneralSelectorButton filechooserFamilyMembers;

  /**
   * Typed as AppCompatTextView, not plain TextView. The lookup in bind uses that type, so the
   * layout element with this id must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView homeInformationAddress;

  @NonNull
  public final GeneralSelectorButton homeInformationBuildAttestatFile;

  @NonNull
  public final GeneralSelectorButton homeInformationEmergencyFile;

  @NonNull
  public final GeneralSelectorButton homeInformationFamilySickFile;

  @NonNull
  public final GeneralSelectorButton homeInformationSanitaryFile;

  @NonNull
  public final AppCompatButton homeInformationSend;

  @NonNull
  public final IINEditText iinEditTextTrustee;

  @NonNull
  public final LinearLayout layoutCadastralNumber;

  @NonNull
  public final LinearLayout layoutEmail;

  /**
   * Named like the LinearLayout containers but typed ConstraintLayout. bind assigns it to a
   * ConstraintLayout variable, so the layout element must match that type.
   */
  @NonNull
  public final ConstraintLayout layoutFamilyMembersSickInformation;

  @NonNull
  public final LinearLayout layoutFamilyMembersTitles;

  @NonNull
  public final LinearLayout layoutIp;

  @NonNull
  public final LinearLayout layoutTrusteeDecisionNumber;

  @NonNull
  public final LinearLayout layoutTrusteeDecisionOrgan;

  @NonNull
  public final LinearLayout layoutTrusteeDecisionOrganReason;

  @NonNull
  public final LinearLayout layoutWorkPosition;

  @NonNull
  public final IINEditText organizationIIN;

  /**
   * PhoneEditText is a custom input widget from the common widgets package, kept here exactly as
   * inflated.
   */
  @NonNull
  public final PhoneEditText phoneInput;

  /**
   * The RecyclerView fields are found and stored but not configured. Adapters and layout managers
   * must be set by the caller before any items show.
   */
  @NonNull
  public final RecyclerView recyclerViewAdditionalIncome;

  @NonNull
  public final RecyclerView recyclerViewFamilyMembers;

  @NonNull
  public final RecyclerView recyclerViewSickFamilyMembers;

  /**
   * These fields map ids written in snake case in the layout, such as
   * textview_view_p1818_step_2_bin, to camel-case Java names. The matching R.id constants are used
   * in bind.
   */
  @NonNull
  public final TextView textviewViewP1818Step2Bin;

  @NonNull
  public final TextView textviewViewP1818Step2RightForm;

  @NonNull
  public final TextView textviewViewP1818Step2WorkDate;

  @NonNull
  public final TextView textviewViewP1818Step2WorkName;

  @NonNull
  public final TextView textviewViewP1818Step2WorkPosition;

  @NonNull
  public final TextView textviewViewP1818Step2WorkplaceName;

  @NonNull
  public final TextView textviewViewP1818Step2WorkplaceTitle;

  /**
   * Title TextViews that sit beside the input sections. Their text and visibility are whatever the
   * layout sets until code using the binding changes them.
   */
  @NonNull
  public final TextView titleAdditionalIncome;

  @NonNull
  public final TextView titleCadastralNumber;

  @NonNull
  public final TextView titleHomeInformation;

  @NonNull
  public final TextView titleP1818Email;

  @NonNull
  public final TextView titleP1818Extra;

  @NonNull
  public final TextView titleP1818FamilyTitle;

  @NonNull
  public final TextView titleP1818PhoneNumber;

  @NonNull
  public final TextView titleP1818Step2;

  @NonNull
  public final TextView titleTrustee;

  @NonNull
  public final TextView titleTrusteeDate;

  @NonNull
  public final TextView titleTrusteeDecisionNumber;

  @NonNull
  public final TextView titleTrusteeDecisionOrgan;

  @NonNull
  public final TextView titleTrusteeDecisionOrganReason;

  @NonNull
  public final TextView titleTrusteeName;

  /**
   * The same instance as rootView: bind casts the root view and passes it in twice. Changes made
   * through either reference apply to one view.
   */
  @NonNull
  public final ConstraintLayout viewStep2;

  /**
   * Stores the references bind has already found and null-checked. It does no lookups or checks of
   * its own, and the order of the parameters must match the argument order at the single call in
   * bind.
   */
  private ViewP1818Step2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton additionalIncomeAddMore,
      @NonNull AppCompatButton buttonFamilyMembersSickAddIIN, @NonNull CheckView checkView1,
      @NonNull CheckView checkView2, @NonNull GeneralSelectorButton checkView2File,
      @NonNull CheckView checkView3, @NonNull GeneralSelectorButton checkView3File,
      @NonNull CheckView checkView4, @NonNull GeneralSelectorButton checkView4File,
      @NonNull CheckView checkView5, @NonNull CheckView checkView6, @NonNull CheckView checkView7,
      @NonNull CheckView checkView8, @NonNull CheckView checkView9,
      @NonNull GeneralSelectorButton chooserButtonBase,
      @NonNull GeneralSelectorButton chooserButtonCategory,
      @NonNull GeneralSelectorButton chooserButtonFamilyCategory,
      @NonNull GeneralSelectorButton chooserButtonRightsForm,
      @NonNull GeneralSelectorButton chooserButtonSubCategory,
      @NonNull GeneralSelectorButton chooserTrusteeDate,
      @NonNull GeneralSelectorButton chooserWorkDate,
      @NonNull ConstraintLayout constraintAdditionalIncomeInformation,
      @NonNull ConstraintLayout constraintAdditionalInformation,
      @NonNull ConstraintLayout constraintHomeInformation,
      @NonNull ConstraintLayout constraintTrusteeInformation,
      @NonNull ConstraintLayout constraintWorkplaceInformation, @NonNull EditText editTextEmail,
      @NonNull EditText edittextCadastralNumber, @NonNull EditText edittextIp,
      @NonNull EditText edittextTrusteeDecisionNumber,
      @NonNull EditText edittextTrusteeDecisionOrgan,
      @NonNull EditText edittextTrusteeDecisionOrganReason,
      @NonNull EditText edittextWorkPosition, @NonNull IINEditText familyMemberIIN,
      @NonNull AppCompatButton familyMemberIINAdd, @NonNull LinearLayout familyMembersList,
      @NonNull GeneralSelectorButton filechooserFamilyMembers,
      @NonNull AppCompatTextView homeInformationAddress,
      @NonNull GeneralSelectorButton homeInformationBuildAttestatFile,
      @NonNull GeneralSelectorButton homeInformationEmergencyFile,
      @NonNull GeneralSelectorButton homeInformationFamilySickFile,
      @NonNull GeneralSelectorButton homeInformationSanitaryFile,
      @NonNull AppCompatButton homeInformationSend, @NonNull IINEditText iinEditTextTrustee,
      @NonNull LinearLayout layoutCadastralNumber, @NonNull LinearLayout layoutEmail,
      @NonNull ConstraintLayout layoutFamilyMembersSickInformation,
      @NonNull LinearLayout layoutFamilyMembersTitles, @NonNull LinearLayout layoutIp,
      @NonNull LinearLayout layoutTrusteeDecisionNumber,
      @NonNull LinearLayout layoutTrusteeDecisionOrgan,
      @NonNull LinearLayout layoutTrusteeDecisionOrganReason,
      @NonNull LinearLayout layoutWorkPosition, @NonNull IINEditText organizationIIN,
      @NonNull PhoneEditText phoneInput, @NonNull RecyclerView recyclerViewAdditionalIncome,
      @NonNull RecyclerView recyclerViewFamilyMembers,
      @NonNull RecyclerView recyclerViewSickFamilyMembers,
      @NonNull TextView textviewViewP1818Step2Bin,
      @NonNull TextView textviewViewP1818Step2RightForm,
      @NonNull TextView textviewViewP1818Step2WorkDate,
      @NonNull TextView textviewViewP1818Step2WorkName,
      @NonNull TextView textviewViewP1818Step2WorkPosition,
      @NonNull TextView textviewViewP1818Step2WorkplaceName,
      @NonNull TextView textviewViewP1818Step2WorkplaceTitle,
      @NonNull TextView titleAdditionalIncome, @NonNull TextView titleCadastralNumber,
      @NonNull TextView titleHomeInformation, @NonNull TextView titleP1818Email,
      @NonNull TextView titleP1818Extra, @NonNull TextView titleP1818FamilyTitle,
      @NonNull TextView titleP1818PhoneNumber, @NonNull TextView titleP1818Step2,
      @NonNull TextView titleTrustee, @NonNull TextView titleTrusteeDate,
      @NonNull TextView titleTrusteeDecisionNumber, @NonNull TextView titleTrusteeDecisionOrgan,
      @NonNull TextView titleTrusteeDecisionOrganReason, @NonNull TextView titleTrusteeName,
      @NonNull ConstraintLayout viewStep2) {
    // Plain field assignments. The order has no effect, since the views already exist and nothing
    // here reads them.
    this.rootView = rootView;
    this.additionalIncomeAddMore = additionalIncomeAddMore;
    this.buttonFamilyMembersSickAddIIN = buttonFamilyMembersSickAddIIN;
    this.checkView1 = checkView1;
    this.checkView2 = checkView2;
    this.checkView2File = checkView2File;
    this.checkView3 = checkView3;
    this.checkView3File = checkView3File;
    this.checkView4 = checkView4;
    this.checkView4File = checkView4File;
    this.checkView5 = checkView5;
    this.checkView6 = checkView6;
    this.checkView7 = checkView7;
    this.checkView8 = checkView8;
    this.checkView9 = checkView9;
    this.chooserButtonBase = chooserButtonBase;
    this.chooserButtonCategory = chooserButtonCategory;
    this.chooserButtonFamilyCategory = chooserButtonFamilyCategory;
    this.chooserButtonRightsForm = chooserButtonRightsForm;
    this.chooserButtonSubCategory = chooserButtonSubCategory;
    this.chooserTrusteeDate = chooserTrusteeDate;
    this.chooserWorkDate = chooserWorkDate;
    this.constraintAdditionalIncomeInformation = constraintAdditionalIncomeInformation;
    this.constraintAdditionalInformation = constraintAdditionalInformation;
    this.constraintHomeInformation = constraintHomeInformation;
    this.constraintTrusteeInformation = constraintTrusteeInformation;
    this.constraintWorkplaceInformation = constraintWorkplaceInformation;
    this.editTextEmail = editTextEmail;
    this.edittextCadastralNumber = edittextCadastralNumber;
    this.edittextIp = edittextIp;
    this.edittextTrusteeDecisionNumber = edittextTrusteeDecisionNumber;
    this.edittextTrusteeDecisionOrgan = edittextTrusteeDecisionOrgan;
    this.edittextTrusteeDecisionOrganReason = edittextTrusteeDecisionOrganReason;
    this.edittextWorkPosition = edittextWorkPosition;
    this.familyMemberIIN = familyMemberIIN;
    this.familyMemberIINAdd = familyMemberIINAdd;
    this.familyMembersList = familyMembersList;
    this.filechooserFamilyMembers = filechooserFamilyMembers;
    this.homeInformationAddress = homeInformationAddress;
    this.homeInformationBuildAttestatFile = homeInformationBuildAttestatFile;
    this.homeInformationEmergencyFile = homeInformationEmergencyFile;
    this.homeInformationFamilySickFile = homeInformationFamilySickFile;
    this.homeInformationSanitaryFile = homeInformationSanitaryFile;
    this.homeInformationSend = homeInformationSend;
    this.iinEditTextTrustee = iinEditTextTrustee;
    this.layoutCadastralNumber = layoutCadastralNumber;
    this.layoutEmail = layoutEmail;
    this.layoutFamilyMembersSickInformation = layoutFamilyMembersSickInformation;
    this.layoutFamilyMembersTitles = layoutFamilyMembersTitles;
    this.layoutIp = layoutIp;
    this.layoutTrusteeDecisionNumber = layoutTrusteeDecisionNumber;
    this.layoutTrusteeDecisionOrgan = layoutTrusteeDecisionOrgan;
    this.layoutTrusteeDecisionOrganReason = layoutTrusteeDecisionOrganReason;
    this.layoutWorkPosition = layoutWorkPosition;
    this.organizationIIN = organizationIIN;
    this.phoneInput = phoneInput;
    this.recyclerViewAdditionalIncome = recyclerViewAdditionalIncome;
    this.recyclerViewFamilyMembers = recyclerViewFamilyMembers;
    this.recyclerViewSickFamilyMembers = recyclerViewSickFamilyMembers;
    this.textviewViewP1818Step2Bin = textviewViewP1818Step2Bin;
    this.textviewViewP1818Step2RightForm = textviewViewP1818Step2RightForm;
    this.textviewViewP1818Step2WorkDate = textviewViewP1818Step2WorkDate;
    this.textviewViewP1818Step2WorkName = textviewViewP1818Step2WorkName;
    this.textviewViewP1818Step2WorkPosition = textviewViewP1818Step2WorkPosition;
    this.textviewViewP1818Step2WorkplaceName = textviewViewP1818Step2WorkplaceName;
    this.textviewViewP1818Step2WorkplaceTitle = textviewViewP1818Step2WorkplaceTitle;
    this.titleAdditionalIncome = titleAdditionalIncome;
    this.titleCadastralNumber = titleCadastralNumber;
    this.titleHomeInformation = titleHomeInformation;
    this.titleP1818Email = titleP1818Email;
    this.titleP1818Extra = titleP1818Extra;
    this.titleP1818FamilyTitle = titleP1818FamilyTitle;
    this.titleP1818PhoneNumber = titleP1818PhoneNumber;
    this.titleP1818Step2 = titleP1818Step2;
    this.titleTrustee = titleTrustee;
    this.titleTrusteeDate = titleTrusteeDate;
    this.titleTrusteeDecisionNumber = titleTrusteeDecisionNumber;
    this.titleTrusteeDecisionOrgan = titleTrusteeDecisionOrgan;
    this.titleTrusteeDecisionOrganReason = titleTrusteeDecisionOrganReason;
    this.titleTrusteeName = titleTrusteeName;
    // viewStep2 receives the same object as rootView, assigned above.
    this.viewStep2 = viewStep2;
  }

  /**
   * Part of the ViewBinding interface. It lets generic code get the top-level view without knowing
   * this class's field names.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, so repeated calls give the same ConstraintLayout instance with no
    // new inflation.
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The returned root has no
   * parent, and the caller adds it to a container, for example through setContentView.
   */
  @NonNull
  public static ViewP1818Step2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params from a container, so the
    // root's own layout_width and layout_height params are not turned into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent is
   * dereferenced to add the root, so callers pass a non-null parent in that case. When it is
   * false, parent may be null and is used only for layout params.
   */
  @NonNull
  public static ViewP1818Step2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. LayoutInflater returns the parent instead of the
    // inflated root when attachToRoot is true, and bind needs the layout's own root to cast to
    // ConstraintLayout and search from.
    View root = inflater.inflate(R.layout.view_p1818_step_2, parent, false);
    // Attaching is done here by hand after inflating, which keeps the root built with the parent's
    // layout params while still handing the real root to bind.
    if (attachToParent) {
      // Adds the root as the last child of parent. After this step getRoot().getParent() is
      // parent.
      parent.addView(root);
    }
    // Any missing child causes bind to throw. Because that happens after the root has been added,
    // a failed bind on an attached inflate leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists, for example one inflated elsewhere or reused in a list
   * row. Each required child is looked up in turn. The first missing one ends the search and makes
   * the method throw, naming that id. The root itself must be a ConstraintLayout, or the cast near
   * the end throws ClassCastException.
   */
  @NonNull
  public static ViewP1818Step2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each lookup so that, after a
    // break, it names exactly the child that was not found.
    int id;
    // A labeled block used as a single exit for failures. Any break missingId jumps past the
    // return to the error code below, with id still set to the failed lookup. The return inside
    // the block is the only way out on success.
    missingId: {
      // Lookups run in the fixed order written here. If several children are missing, only the
      // first one in this sequence is reported.
      id = R.id.additionalIncomeAddMore;
      // ViewBindings.findChildViewById searches the descendants of rootView for this id and
      // returns null when none has it. The result is assigned to a typed variable, so a view with
      // the right id but an incompatible class throws ClassCastException here instead of returning
      // null.
      AppCompatButton additionalIncomeAddMore = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id, as with an alternate layout
      // variant that leaves the view out. Breaking keeps id pointing at additionalIncomeAddMore
      // for the error message.
      if (additionalIncomeAddMore == null) {
        break missingId;
      }

      id = R.id.buttonFamilyMembersSickAddIIN;
      AppCompatButton buttonFamilyMembersSickAddIIN = ViewBindings.findChildViewById(rootView, id);
      if (buttonFamilyMembersSickAddIIN == null) {
        break missingId;
      }

      // Example of a failed lookup: if checkView1 is absent, id stays R.id.checkView1, the break
      // skips every later lookup, and the error reports checkView1, even if later ids such as
      // checkView2 are missing as well.
      id = R.id.checkView1;
      CheckView checkView1 = ViewBindings.findChildViewById(rootView, id);
      if (checkView1 == null) {
        break missingId;
      }

      id = R.id.checkView2;
      CheckView checkView2 = ViewBindings.findChildViewById(rootView, id);
      if (checkView2 == null) {
        break missingId;
      }

      // checkView2File is found separately from checkView2 above, by its own id. Both must exist
      // for bind to succeed.
      id = R.id.checkView2File;
      GeneralSelectorButton checkView2File = ViewBindings.findChildViewById(rootView, id);
      if (checkView2File == null) {
        break missingId;
      }

      id = R.id.checkView3;
      CheckView checkView3 = ViewBindings.findChildViewById(rootView, id);
      if (checkView3 == null) {
        break missingId;
      }

      id = R.id.checkView3File;
      GeneralSelectorButton checkView3File = ViewBindings.findChildViewById(rootView, id);
      if (checkView3File == null) {
        break missingId;
      }

      id = R.id.checkView4;
      CheckView checkView4 = ViewBindings.findChildViewById(rootView, id);
      if (checkView4 == null) {
        break missingId;
      }

      id = R.id.checkView4File;
      GeneralSelectorButton checkView4File = ViewBindings.findChildViewById(rootView, id);
      if (checkView4File == null) {
        break missingId;
      }

      id = R.id.checkView5;
      CheckView checkView5 = ViewBindings.findChildViewById(rootView, id);
      if (checkView5 == null) {
        break missingId;
      }

      id = R.id.checkView6;
      CheckView checkView6 = ViewBindings.findChildViewById(rootView, id);
      if (checkView6 == null) {
        break missingId;
      }

      id = R.id.checkView7;
      CheckView checkView7 = ViewBindings.findChildViewById(rootView, id);
      if (checkView7 == null) {
        break missingId;
      }

      id = R.id.checkView8;
      CheckView checkView8 = ViewBindings.findChildViewById(rootView, id);
      if (checkView8 == null) {
        break missingId;
      }

      id = R.id.checkView9;
      CheckView checkView9 = ViewBindings.findChildViewById(rootView, id);
      if (checkView9 == null) {
        break missingId;
      }

      // Each chooser lookup follows the same pattern as the others. Moving a lookup earlier or
      // later changes only which missing id gets reported first, not the result when all are
      // present.
      id = R.id.chooserButtonBase;
      GeneralSelectorButton chooserButtonBase = ViewBindings.findChildViewById(rootView, id);
      if (chooserButtonBase == null) {
        break missingId;
      }

      id = R.id.chooserButtonCategory;
      GeneralSelectorButton chooserButtonCategory = ViewBindings.findChildViewById(rootView, id);
      if (chooserButtonCategory == null) {
        break missingId;
      }

      id = R.id.chooserButtonFamilyCategory;
      GeneralSelectorButton chooserButtonFamilyCategory = ViewBindings.findChildViewById(rootView, id);
      if (chooserButtonFamilyCategory == null) {
        break missingId;
      }

      id = R.id.chooserButtonRightsForm;
      GeneralSelectorButton chooserButtonRightsForm = ViewBindings.findChildViewById(rootView, id);
      if (chooserButtonRightsForm == null) {
        break missingId;
      }

      id = R.id.chooserButtonSubCategory;
      GeneralSelectorButton chooserButtonSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (chooserButtonSubCategory == null) {
        break missingId;
      }

      id = R.id.chooserTrusteeDate;
      GeneralSelectorButton chooserTrusteeDate = ViewBindings.findChildViewById(rootView, id);
      if (chooserTrusteeDate == null) {
        break missingId;
      }

      id = R.id.chooserWorkDate;
      GeneralSelectorButton chooserWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (chooserWorkDate == null) {
        break missingId;
      }

      // Section containers are searched from rootView, not from each other. Any descendant of the
      // root with the id matches, however deeply it is nested inside another section.
      id = R.id.constraintAdditionalIncomeInformation;
      ConstraintLayout constraintAdditionalIncomeInformation = ViewBindings.findChildViewById(rootView, id);
      if (constraintAdditionalIncomeInformation == null) {
        break missingId;
      }

      id = R.id.constraintAdditionalInformation;
      ConstraintLayout constraintAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (constraintAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.constraintHomeInformation;
      ConstraintLayout constraintHomeInformation = ViewBindings.findChildViewById(rootView, id);
      if (constraintHomeInformation == null) {
        break missingId;
      }

      id = R.id.constraintTrusteeInformation;
      ConstraintLayout constraintTrusteeInformation = ViewBindings.findChildViewById(rootView, id);
      if (constraintTrusteeInformation == null) {
        break missingId;
      }

      id = R.id.constraintWorkplaceInformation;
      ConstraintLayout constraintWorkplaceInformation = ViewBindings.findChildViewById(rootView, id);
      if (constraintWorkplaceInformation == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edittextCadastralNumber;
      EditText edittextCadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextCadastralNumber == null) {
        break missingId;
      }

      id = R.id.edittextIp;
      EditText edittextIp = ViewBindings.findChildViewById(rootView, id);
      if (edittextIp == null) {
        break missingId;
      }

      id = R.id.edittextTrusteeDecisionNumber;
      EditText edittextTrusteeDecisionNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextTrusteeDecisionNumber == null) {
        break missingId;
      }

      id = R.id.edittextTrusteeDecisionOrgan;
      EditText edittextTrusteeDecisionOrgan = ViewBindings.findChildViewById(rootView, id);
      if (edittextTrusteeDecisionOrgan == null) {
        break missingId;
      }

      id = R.id.edittextTrusteeDecisionOrganReason;
      EditText edittextTrusteeDecisionOrganReason = ViewBindings.findChildViewById(rootView, id);
      if (edittextTrusteeDecisionOrganReason == null) {
        break missingId;
      }

      id = R.id.edittextWorkPosition;
      EditText edittextWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (edittextWorkPosition == null) {
        break missingId;
      }

      // The IINEditText lookups also rely on the typed assignment. If the layout places a plain
      // EditText under this id, the cast to IINEditText fails with ClassCastException instead of
      // breaking to the error path.
      id = R.id.familyMemberIIN;
      IINEditText familyMemberIIN = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberIIN == null) {
        break missingId;
      }

      id = R.id.familyMemberIINAdd;
      AppCompatButton familyMemberIINAdd = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberIINAdd == null) {
        break missingId;
      }

      // familyMembersList must be a LinearLayout or a subclass of it, because of the typed
      // variable it is assigned to.
      id = R.id.familyMembersList;
      LinearLayout familyMembersList = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersList == null) {
        break missingId;
      }

      id = R.id.filechooserFamilyMembers;
      GeneralSelectorButton filechooserFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (filechooserFamilyMembers == null) {
        break missingId;
      }

      // The variable type here is AppCompatTextView. A plain TextView in the layout under this id
      // would fail the cast, even though many other fields accept TextView.
      id = R.id.homeInformationAddress;
      AppCompatTextView homeInformationAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeInformationAddress == null) {
        break missingId;
      }

      id = R.id.homeInformationBuildAttestatFile;
      GeneralSelectorButton homeInformationBuildAttestatFile = ViewBindings.findChildViewById(rootView, id);
      if (homeInformationBuildAttestatFile == null) {
        break missingId;
      }

      id = R.id.homeInformationEmergencyFile;
      GeneralSelectorButton homeInformationEmergencyFile = ViewBindings.findChildViewById(rootView, id);
      if (homeInformationEmergencyFile == null) {
        break missingId;
      }

      id = R.id.homeInformationFamilySickFile;
      GeneralSelectorButton homeInformationFamilySickFile = ViewBindings.findChildViewById(rootView, id);
      if (homeInformationFamilySickFile == null) {
        break missingId;
      }

      id = R.id.homeInformationSanitaryFile;
      GeneralSelectorButton homeInformationSanitaryFile = ViewBindings.findChildViewById(rootView, id);
      if (homeInformationSanitaryFile == null) {
        break missingId;
      }

      id = R.id.homeInformationSend;
      AppCompatButton homeInformationSend = ViewBindings.findChildViewById(rootView, id);
      if (homeInformationSend == null) {
        break missingId;
      }

      id = R.id.iinEditTextTrustee;
      IINEditText iinEditTextTrustee = ViewBindings.findChildViewById(rootView, id);
      if (iinEditTextTrustee == null) {
        break missingId;
      }

      id = R.id.layoutCadastralNumber;
      LinearLayout layoutCadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCadastralNumber == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      // This lookup expects a ConstraintLayout despite the layout-prefixed name that the
      // LinearLayout lookups around it share.
      id = R.id.layoutFamilyMembersSickInformation;
      ConstraintLayout layoutFamilyMembersSickInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyMembersSickInformation == null) {
        break missingId;
      }

      id = R.id.layoutFamilyMembersTitles;
      LinearLayout layoutFamilyMembersTitles = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyMembersTitles == null) {
        break missingId;
      }

      id = R.id.layoutIp;
      LinearLayout layoutIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutIp == null) {
        break missingId;
      }

      id = R.id.layoutTrusteeDecisionNumber;
      LinearLayout layoutTrusteeDecisionNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrusteeDecisionNumber == null) {
        break missingId;
      }

      id = R.id.layoutTrusteeDecisionOrgan;
      LinearLayout layoutTrusteeDecisionOrgan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrusteeDecisionOrgan == null) {
        break missingId;
      }

      id = R.id.layoutTrusteeDecisionOrganReason;
      LinearLayout layoutTrusteeDecisionOrganReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrusteeDecisionOrganReason == null) {
        break missingId;
      }

      id = R.id.layoutWorkPosition;
      LinearLayout layoutWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPosition == null) {
        break missingId;
      }

      id = R.id.organizationIIN;
      IINEditText organizationIIN = ViewBindings.findChildViewById(rootView, id);
      if (organizationIIN == null) {
        break missingId;
      }

      // PhoneEditText lookup. Like the others, a missing view breaks with id set to phoneInput,
      // and a view of the wrong class throws ClassCastException instead.
      id = R.id.phoneInput;
      PhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The RecyclerView lookups only confirm that the views exist. None of them is given an
      // adapter here, so each stays empty until the caller configures it.
      id = R.id.recyclerViewAdditionalIncome;
      RecyclerView recyclerViewAdditionalIncome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdditionalIncome == null) {
        break missingId;
      }

      id = R.id.recyclerViewFamilyMembers;
      RecyclerView recyclerViewFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamilyMembers == null) {
        break missingId;
      }

      id = R.id.recyclerViewSickFamilyMembers;
      RecyclerView recyclerViewSickFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSickFamilyMembers == null) {
        break missingId;
      }

      // The layout id here uses snake case while the local variable uses camel case. The id
      // constant must match the layout's spelling, or the lookup fails and bind throws, naming
      // this id.
      id = R.id.textview_view_p1818_step_2_bin;
      TextView textviewViewP1818Step2Bin = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2Bin == null) {
        break missingId;
      }

      id = R.id.textview_view_p1818_step_2_right_form;
      TextView textviewViewP1818Step2RightForm = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2RightForm == null) {
        break missingId;
      }

      id = R.id.textview_view_p1818_step_2_work_date;
      TextView textviewViewP1818Step2WorkDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2WorkDate == null) {
        break missingId;
      }

      id = R.id.textview_view_p1818_step_2_work_name;
      TextView textviewViewP1818Step2WorkName = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2WorkName == null) {
        break missingId;
      }

      id = R.id.textview_view_p1818_step_2_work_position;
      TextView textviewViewP1818Step2WorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2WorkPosition == null) {
        break missingId;
      }

      id = R.id.textview_view_p1818_step_2_workplace_name;
      TextView textviewViewP1818Step2WorkplaceName = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2WorkplaceName == null) {
        break missingId;
      }

      id = R.id.textview_view_p1818_step_2_workplace_title;
      TextView textviewViewP1818Step2WorkplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewP1818Step2WorkplaceTitle == null) {
        break missingId;
      }

      // The title lookups run last among the children. A layout missing only a title still fails
      // the whole bind, with id left on that title.
      id = R.id.titleAdditionalIncome;
      TextView titleAdditionalIncome = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalIncome == null) {
        break missingId;
      }

      id = R.id.titleCadastralNumber;
      TextView titleCadastralNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleCadastralNumber == null) {
        break missingId;
      }

      id = R.id.titleHomeInformation;
      TextView titleHomeInformation = ViewBindings.findChildViewById(rootView, id);
      if (titleHomeInformation == null) {
        break missingId;
      }

      id = R.id.titleP1818Email;
      TextView titleP1818Email = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818Email == null) {
        break missingId;
      }

      id = R.id.titleP1818Extra;
      TextView titleP1818Extra = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818Extra == null) {
        break missingId;
      }

      id = R.id.titleP1818FamilyTitle;
      TextView titleP1818FamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818FamilyTitle == null) {
        break missingId;
      }

      id = R.id.titleP1818PhoneNumber;
      TextView titleP1818PhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818PhoneNumber == null) {
        break missingId;
      }

      id = R.id.titleP1818Step2;
      TextView titleP1818Step2 = ViewBindings.findChildViewById(rootView, id);
      if (titleP1818Step2 == null) {
        break missingId;
      }

      id = R.id.titleTrustee;
      TextView titleTrustee = ViewBindings.findChildViewById(rootView, id);
      if (titleTrustee == null) {
        break missingId;
      }

      id = R.id.titleTrusteeDate;
      TextView titleTrusteeDate = ViewBindings.findChildViewById(rootView, id);
      if (titleTrusteeDate == null) {
        break missingId;
      }

      id = R.id.titleTrusteeDecisionNumber;
      TextView titleTrusteeDecisionNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleTrusteeDecisionNumber == null) {
        break missingId;
      }

      id = R.id.titleTrusteeDecisionOrgan;
      TextView titleTrusteeDecisionOrgan = ViewBindings.findChildViewById(rootView, id);
      if (titleTrusteeDecisionOrgan == null) {
        break missingId;
      }

      id = R.id.titleTrusteeDecisionOrganReason;
      TextView titleTrusteeDecisionOrganReason = ViewBindings.findChildViewById(rootView, id);
      if (titleTrusteeDecisionOrganReason == null) {
        break missingId;
      }

      // Last lookup in the sequence. Reaching the line after it means every required child was
      // found and non-null.
      id = R.id.titleTrusteeName;
      TextView titleTrusteeName = ViewBindings.findChildViewById(rootView, id);
      if (titleTrusteeName == null) {
        break missingId;
      }

      // No lookup is made for viewStep2. It is the root itself, cast to ConstraintLayout, so it
      // cannot be missing, and the cast throws ClassCastException if the root has another type.
      ConstraintLayout viewStep2 = (ConstraintLayout) rootView;

      // Casts the root again for the rootView parameter, giving rootView and viewStep2 the same
      // instance. The argument order must match the constructor's parameter order exactly; since
      // many arguments share a type, a swap would still compile and silently bind the wrong
      // widgets to fields.
      return new ViewP1818Step2Binding((ConstraintLayout) rootView, additionalIncomeAddMore,
          buttonFamilyMembersSickAddIIN, checkView1, checkView2, checkView2File, checkView3,
          checkView3File, checkView4, checkView4File, checkView5, checkView6, checkView7, checkView8,
          checkView9, chooserButtonBase, chooserButtonCategory, chooserButtonFamilyCategory,
          chooserButtonRightsForm, chooserButtonSubCategory, chooserTrusteeDate, chooserWorkDate,
          constraintAdditionalIncomeInformation, constraintAdditionalInformation,
          constraintHomeInformation, constraintTrusteeInformation, constraintWorkplaceInformation,
          editTextEmail, edittextCadastralNumber, edittextIp, edittextTrusteeDecisionNumber,
          edittextTrusteeDecisionOrgan, edittextTrusteeDecisionOrganReason, edittextWorkPosition,
          familyMemberIIN, familyMemberIINAdd, familyMembersList, filechooserFamilyMembers,
          homeInformationAddress, homeInformationBuildAttestatFile, homeInformationEmergencyFile,
          homeInformationFamilySickFile, homeInformationSanitaryFile, homeInformationSend,
          iinEditTextTrustee, layoutCadastralNumber, layoutEmail,
          layoutFamilyMembersSickInformation, layoutFamilyMembersTitles, layoutIp,
          layoutTrusteeDecisionNumber, layoutTrusteeDecisionOrgan, layoutTrusteeDecisionOrganReason,
          layoutWorkPosition, organizationIIN, phoneInput, recyclerViewAdditionalIncome,
          recyclerViewFamilyMembers, recyclerViewSickFamilyMembers, textviewViewP1818Step2Bin,
          textviewViewP1818Step2RightForm, textviewViewP1818Step2WorkDate,
          textviewViewP1818Step2WorkName, textviewViewP1818Step2WorkPosition,
          textviewViewP1818Step2WorkplaceName, textviewViewP1818Step2WorkplaceTitle,
          titleAdditionalIncome, titleCadastralNumber, titleHomeInformation, titleP1818Email,
          titleP1818Extra, titleP1818FamilyTitle, titleP1818PhoneNumber, titleP1818Step2,
          titleTrustee, titleTrusteeDate, titleTrusteeDecisionNumber, titleTrusteeDecisionOrgan,
          titleTrusteeDecisionOrganReason, titleTrusteeName, viewStep2);
    }
    // Reached only through a break. Resources.getResourceName turns the numeric id into its full
    // name in package:type/entry form; for a missing checkView5 that gives a name ending in
    // id/checkView5, so the message points to a layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a partial binding, so no caller ever gets a
    // binding with a null field. The message joins the fixed prefix with the resource name from
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
