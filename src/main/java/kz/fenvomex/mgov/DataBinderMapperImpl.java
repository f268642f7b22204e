/*
 * Maps layout ids and view tag strings to data-binding objects for this package's layouts, as a
 * subclass of the androidx DataBinderMapper. A static table turns each layout id into a local
 * constant from 1 to 35. getDataBinder switches on that constant, checks the root view's tag
 * string and constructs the matching BindingImpl class. getLayoutId goes the other way, from a tag
 * string to a layout id, through a second table keyed by those same tag strings, and
 * convertBrIdToString names three binding variable ids. The lookup tables are filled once in
 * static initializers and are only read after that.
 */
package kz.fenvomex.mgov;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.fenvomex.mgov.databinding.BasicDictionaryCheckableItemBindingImpl;
import kz.fenvomex.mgov.databinding.CashItemBindingImpl;
import kz.fenvomex.mgov.databinding.DialogWithBaseDictionarySearchAndListViewBindingImpl;
import kz.fenvomex.mgov.databinding.FragmentAddCashEntityBindingImpl;
import kz.fenvomex.mgov.databinding.FragmentAddEstateInfoBindingImpl;
import kz.fenvomex.mgov.databinding.FragmentAddInfoBindingImpl;
import kz.fenvomex.mgov.databinding.FragmentAddVehicleEntityBindingImpl;
import kz.fenvomex.mgov.databinding.FragmentBaseDictionaryRadioGroupBindingImpl;
import kz.fenvomex.mgov.databinding.ParticipationInLegalEntityItemBindingImpl;
import kz.fenvomex.mgov.databinding.PropertiesTransferredToTrustItemBindingImpl;
import kz.fenvomex.mgov.databinding.RealEstateItemBindingImpl;
import kz.fenvomex.mgov.databinding.SecuritiesAvailabilityItemBindingImpl;
import kz.fenvomex.mgov.databinding.UnitInvestFundAvailabilityItemBindingImpl;
import kz.fenvomex.mgov.databinding.VehicleItemBindingImpl;

/**
 * Holds no instance fields, so every method reads only the static tables below and any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 35 with no gaps, and 0 is left unused. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts". A new
   * layout needs a fresh number here and an entry in both lookup tables, plus a switch case if it
   * has a binding class.
   */
  private static final int LAYOUT_BASICDICTIONARYCHECKABLEITEM = 1;

  private static final int LAYOUT_CASHITEM = 2;

  private static final int LAYOUT_CASHOUTSIDEITEM = 3;

  private static final int LAYOUT_CREDITDEBITARREARSAVAILABILITYITEM = 4;

  private static final int LAYOUT_DIALOGWITHBASEDICTIONARYSEARCHANDLISTVIEW = 5;

  private static final int LAYOUT_DICTIONARYRESPONSECHECKABLEITEM = 6;

  private static final int LAYOUT_FRAGMENTADDCASHENTITY = 7;

  private static final int LAYOUT_FRAGMENTADDCASHINFOOUTSIDE = 8;

  private static final int LAYOUT_FRAGMENTADDCREDITDEBITARREARSAVAILABILITYITEM = 9;

  private static final int LAYOUT_FRAGMENTADDESTATEINFO = 10;

  private static final int LAYOUT_FRAGMENTADDINFO = 11;

  private static final int LAYOUT_FRAGMENTADDINTELLECTUALPROPERTIES = 12;

  private static final int LAYOUT_FRAGMENTADDINVESTMENTGOLDSINFO = 13;

  private static final int LAYOUT_FRAGMENTADDOTHERPROPERTY = 14;

  private static final int LAYOUT_FRAGMENTADDPARTICIPATIONINCONSTRUCTION = 15;

  private static final int LAYOUT_FRAGMENTADDPARTICIPATIONINLEGALENTITY = 16;

  private static final int LAYOUT_FRAGMENTADDPROPERTYTRANSFERREDTOTRUST = 17;

  private static final int LAYOUT_FRAGMENTADDSECURITIESAVAILABILITYITEM = 18;

  private static final int LAYOUT_FRAGMENTADDUNITINVESTFUNDAVAILABILITYITEM = 19;

  private static final int LAYOUT_FRAGMENTADDVEHICLEENTITY = 20;

  private static final int LAYOUT_FRAGMENTBASEDICTIONARYRADIOGROUP = 21;

  private static final int LAYOUT_FRAGMENTP250MAINSCREENNEW = 22;

  private static final int LAYOUT_FRAGMENTP250STATUS = 23;

  private static final int LAYOUT_FRAGMENTSELECTTAXORGAN = 24;

  private static final int LAYOUT_FRAGMENTTAXPAYERCATEGORY = 25;

  private static final int LAYOUT_INTELLECTUALPROPERTIESITEM = 26;

  private static final int LAYOUT_INVESTMENTGOLDSITEM = 27;

  private static final int LAYOUT_OTHERPROPERTYITEM = 28;

  private static final int LAYOUT_PARTICIPATIONINCONSTRUCTIONITEM = 29;

  private static final int LAYOUT_PARTICIPATIONINLEGALENTITYITEM = 30;

  private static final int LAYOUT_PROPERTIESTRANSFERREDTOTRUSTITEM = 31;

  private static final int LAYOUT_REALESTATEITEM = 32;

  private static final int LAYOUT_SECURITIESAVAILABILITYITEM = 33;

  private static final int LAYOUT_UNITINVESTFUNDAVAILABILITYITEM = 34;

  /**
   * Highest constant, equal to the capacity given to both lookup tables.
   */
  private static final int LAYOUT_VEHICLEITEM = 35;

  /**
   * Keys are the layout ids that getDataBinder receives, and values are the constants above. A
   * capacity of 35 equals the number of put calls below, so filling the table never makes it grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each layout id is put exactly once. A second put with the same key would replace the earlier
    // value rather than add a row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_dictionary_checkable_item, LAYOUT_BASICDICTIONARYCHECKABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_item, LAYOUT_CASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_outside_item, LAYOUT_CASHOUTSIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_debit_arrears_availability_item, LAYOUT_CREDITDEBITARREARSAVAILABILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_base_dictionary_search_and_list_view, LAYOUT_DIALOGWITHBASEDICTIONARYSEARCHANDLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dictionary_response_checkable_item, LAYOUT_DICTIONARYRESPONSECHECKABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_cash_entity, LAYOUT_FRAGMENTADDCASHENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_cash_info_outside, LAYOUT_FRAGMENTADDCASHINFOOUTSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_credit_debit_arrears_availability_item, LAYOUT_FRAGMENTADDCREDITDEBITARREARSAVAILABILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_estate_info, LAYOUT_FRAGMENTADDESTATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_info, LAYOUT_FRAGMENTADDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_intellectual_properties, LAYOUT_FRAGMENTADDINTELLECTUALPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_investment_golds_info, LAYOUT_FRAGMENTADDINVESTMENTGOLDSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_other_property, LAYOUT_FRAGMENTADDOTHERPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_participation_in_construction, LAYOUT_FRAGMENTADDPARTICIPATIONINCONSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_participation_inlegal_entity, LAYOUT_FRAGMENTADDPARTICIPATIONINLEGALENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_property_transferred_to_trust, LAYOUT_FRAGMENTADDPROPERTYTRANSFERREDTOTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_securities_availability_item, LAYOUT_FRAGMENTADDSECURITIESAVAILABILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_unit_invest_fund_availability_item, LAYOUT_FRAGMENTADDUNITINVESTFUNDAVAILABILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle_entity, LAYOUT_FRAGMENTADDVEHICLEENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_dictionary_radio_group, LAYOUT_FRAGMENTBASEDICTIONARYRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p250_main_screen_new, LAYOUT_FRAGMENTP250MAINSCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p250_status, LAYOUT_FRAGMENTP250STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_tax_organ, LAYOUT_FRAGMENTSELECTTAXORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_payer_category, LAYOUT_FRAGMENTTAXPAYERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intellectual_properties_item, LAYOUT_INTELLECTUALPROPERTIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.investment_golds_item, LAYOUT_INVESTMENTGOLDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_property_item, LAYOUT_OTHERPROPERTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participation_in_construction_item, LAYOUT_PARTICIPATIONINCONSTRUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participation_in_legal_entity_item, LAYOUT_PARTICIPATIONINLEGALENTITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.properties_transferred_to_trust_item, LAYOUT_PROPERTIESTRANSFERREDTOTRUSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_estate_item, LAYOUT_REALESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.securities_availability_item, LAYOUT_SECURITIESAVAILABILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_invest_fund_availability_item, LAYOUT_UNITINVESTFUNDAVAILABILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_item, LAYOUT_VEHICLEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id for cash_item yields 2 (LAYOUT_CASHITEM). An id absent from the table yields
    // 0, fails the test below and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so an unregistered id returns null even when
      // the view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // For every registered layout, a null tag throws here before the switch, including
        // constants that have no case below.
        throw new RuntimeException("view must have a tag");
      }
      // Only some constants have a case. A registered constant without one, such as
      // LAYOUT_CASHOUTSIDEITEM (3), leaves the switch and reaches return null after the tag check.
      // Every case ends in a return or a throw, so none falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_BASICDICTIONARYCHECKABLEITEM: {
          // equals is called on the literal, so a tag of any type can be compared without a cast,
          // and a tag that is not a String never matches. The literal is the same key
          // InnerLayoutIdLookup uses for this layout, which keeps getLayoutId and this method in
          // agreement.
          if ("layout/basic_dictionary_checkable_item_0".equals(tag)) {
            return new BasicDictionaryCheckableItemBindingImpl(component, view);
          }
          // A present tag that does not match the requested layout id throws, and the received tag
          // is included in the message. Only an unknown id gives null.
          throw new IllegalArgumentException("The tag for basic_dictionary_checkable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHITEM: {
          if ("layout/cash_item_0".equals(tag)) {
            return new CashItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHBASEDICTIONARYSEARCHANDLISTVIEW: {
          if ("layout/dialog_with_base_dictionary_search_and_list_view_0".equals(tag)) {
            return new DialogWithBaseDictionarySearchAndListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_with_base_dictionary_search_and_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCASHENTITY: {
          if ("layout/fragment_add_cash_entity_0".equals(tag)) {
            return new FragmentAddCashEntityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_cash_entity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDESTATEINFO: {
          if ("layout/fragment_add_estate_info_0".equals(tag)) {
            return new FragmentAddEstateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_estate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDINFO: {
          if ("layout/fragment_add_info_0".equals(tag)) {
            return new FragmentAddInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLEENTITY: {
          if ("layout/fragment_add_vehicle_entity_0".equals(tag)) {
            return new FragmentAddVehicleEntityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_entity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEDICTIONARYRADIOGROUP: {
          if ("layout/fragment_base_dictionary_radio_group_0".equals(tag)) {
            return new FragmentBaseDictionaryRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_dictionary_radio_group is invalid. Received: " + tag);
        }
        // The cases follow the ascending order of the constants. Order has no effect on the result
        // because each case either returns or throws.
        case  LAYOUT_PARTICIPATIONINLEGALENTITYITEM: {
          if ("layout/participation_in_legal_entity_item_0".equals(tag)) {
            return new ParticipationInLegalEntityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for participation_in_legal_entity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTIESTRANSFERREDTOTRUSTITEM: {
          if ("layout/properties_transferred_to_trust_item_0".equals(tag)) {
            return new PropertiesTransferredToTrustItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for properties_transferred_to_trust_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REALESTATEITEM: {
          if ("layout/real_estate_item_0".equals(tag)) {
            return new RealEstateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_estate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECURITIESAVAILABILITYITEM: {
          if ("layout/securities_availability_item_0".equals(tag)) {
            return new SecuritiesAvailabilityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for securities_availability_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNITINVESTFUNDAVAILABILITYITEM: {
          if ("layout/unit_invest_fund_availability_item_0".equals(tag)) {
            return new UnitInvestFundAvailabilityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_invest_fund_availability_item is invalid. Received: " + tag);
        }
        // Last case. Any constant above 2 without its own case, up to 35, leaves the switch after
        // this one.
        case  LAYOUT_VEHICLEITEM: {
          if ("layout/vehicle_item_0".equals(tag)) {
            return new VehicleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for registered ids with no case.
    // Null tells the caller this mapper built no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup. This check is also what keeps views[0]
    // below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the other elements of the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload therefore returns null for
    // registered and unregistered ids alike, and its only other outcome is the RuntimeException
    // for an untagged first view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. That is the same value an unknown string
    // gets, so callers see a single "no layout" result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/vehicle_item_0" returns the vehicle_item layout id, while
    // "layout/vehicle_item_1" is not a key and returns 0. The Integer is unboxed only after the
    // null check, so a missing key cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 2, so unknown ids come back as null
    // rather than throwing. For example, 1 gives "item" and 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one. A new instance is built on each call, so repeated calls never return the same object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM runs this nested class's static block only on its first use, which is the first
   * convertBrIdToString call. Until then the three names are not loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are contiguous from 0, so the capacity of 3 fits exactly. Any id outside 0 to 2 has
      // no name in this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Like InnerBrLookup, this class is initialized on first access, from getLayoutId. It holds the
   * same 35 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of by layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 35 up to a 64-slot table with a resize threshold of
     * 48. The 35 entries therefore fit without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is the same literal that getDataBinder compares the root tag against. A tag
      // accepted there maps back here to the layout id whose constant selected that case.
      sKeys.put("layout/basic_dictionary_checkable_item_0", R.layout.basic_dictionary_checkable_item);
      sKeys.put("layout/cash_item_0", R.layout.cash_item);
      sKeys.put("layout/cash_outside_item_0", R.layout.cash_outside_item);
      sKeys.put("layout/credit_debit_arrears_availability_item_0", R.layout.credit_debit_arrears_availability_item);
      sKeys.put("layout/dialog_with_base_dictionary_search_and_list_view_0", R.layout.dialog_with_base_dictionary_search_and_list_view);
      sKeys.put("layout/dictionary_response_checkable_item_0", R.layout.dictionary_response_checkable_item);
      sKeys.put("layout/fragment_add_cash_entity_0", R.layout.fragment_add_cash_entity);
      sKeys.put("layout/fragment_add_cash_info_outside_0", R.layout.fragment_add_cash_info_outside);
      sKeys.put("layout/fragment_add_credit_debit_arrears_availability_item_0", R.layout.fragment_add_credit_debit_arrears_availability_item);
      sKeys.put("layout/fragment_add_estate_info_0", R.layout.fragment_add_estate_info);
      sKeys.put("layout/fragment_add_info_0", R.layout.fragment_add_info);
      sKeys.put("layout/fragment_add_intellectual_properties_0", R.layout.fragment_add_intellectual_properties);
      sKeys.put("layout/fragment_add_investment_golds_info_0", R.layout.fragment_add_investment_golds_info);
      sKeys.put("layout/fragment_add_other_property_0", R.layout.fragment_add_other_property);
      sKeys.put("layout/fragment_add_participation_in_construction_0", R.layout.fragment_add_participation_in_construction);
      sKeys.put("layout/fragment_add_participation_inlegal_entity_0", R.layout.fragment_add_participation_inlegal_entity);
      sKeys.put("layout/fragment_add_property_transferred_to_trust_0", R.layout.fragment_add_property_transferred_to_trust);
      sKeys.put("layout/fragment_add_securities_availability_item_0", R.layout.fragment_add_securities_availability_item);
      sKeys.put("layout/fragment_add_unit_invest_fund_availability_item_0", R.layout.fragment_add_unit_invest_fund_availability_item);
      sKeys.put("layout/fragment_add_vehicle_entity_0", R.layout.fragment_add_vehicle_entity);
      sKeys.put("layout/fragment_base_dictionary_radio_group_0", R.layout.fragment_base_dictionary_radio_group);
      sKeys.put("layout/fragment_p250_main_screen_new_0", R.layout.fragment_p250_main_screen_new);
      sKeys.put("layout/fragment_p250_status_0", R.layout.fragment_p250_status);
      sKeys.put("layout/fragment_select_tax_organ_0", R.layout.fragment_select_tax_organ);
      sKeys.put("layout/fragment_tax_payer_category_0", R.layout.fragment_tax_payer_category);
      sKeys.put("layout/intellectual_properties_item_0", R.layout.intellectual_properties_item);
      sKeys.put("layout/investment_golds_item_0", R.layout.investment_golds_item);
      sKeys.put("layout/other_property_item_0", R.layout.other_property_item);
      sKeys.put("layout/participation_in_construction_item_0", R.layout.participation_in_construction_item);
      sKeys.put("layout/participation_in_legal_entity_item_0", R.layout.participation_in_legal_entity_item);
      sKeys.put("layout/properties_transferred_to_trust_item_0", R.layout.properties_transferred_to_trust_item);
      sKeys.put("layout/real_estate_item_0", R.layout.real_estate_item);
      sKeys.put("layout/securities_availability_item_0", R.layout.securities_availability_item);
      sKeys.put("layout/unit_invest_fund_availability_item_0", R.layout.unit_invest_fund_availability_item);
      sKeys.put("layout/vehicle_item_0", R.layout.vehicle_item);
    }
  }
}
