/*
 * Binds the fragment_home_details_bottom_sheet layout, whose ConstraintLayout root holds a
 * location button, a title card, a chip group, ten category chips, a TemplateView, a RecyclerView
 * and a TextView for an empty-list message. inflate builds the view tree and passes its root to
 * bind. bind resolves all sixteen child ids in a fixed order and stops at the first one that is
 * missing. As a result, a returned binding never carries a null field, and callers read the public
 * fields directly.
 */
package prisavel.net.mapsv3_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import prisavel.net.mapsv3_java.R;

public final class FragmentHomeDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child, so
   * both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final FloatingActionButton buttonLocation;

  @NonNull
  public final CardView cardViewTitle;

  @NonNull
  public final Chip chipAttractions;

  @NonNull
  public final Chip chipFuel;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipHighway;

  @NonNull
  public final Chip chipHospitals;

  @NonNull
  public final Chip chipHotels;

  @NonNull
  public final Chip chipPharmacies;

  @NonNull
  public final Chip chipRailway;

  @NonNull
  public final Chip chipRestaurants;

  @NonNull
  public final Chip chipShops;

  @NonNull
  public final Chip chipTourism;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final RecyclerView recyclerViewPoiList;

  @NonNull
  public final TextView textViewNoPoisMessage;

  /**
   * Private so instances come only from bind, after all sixteen child lookups have succeeded.
   */
  private FragmentHomeDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull FloatingActionButton buttonLocation, @NonNull CardView cardViewTitle,
      @NonNull Chip chipAttractions, @NonNull Chip chipFuel, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipHighway, @NonNull Chip chipHospitals, @NonNull Chip chipHotels,
      @NonNull Chip chipPharmacies, @NonNull Chip chipRailway, @NonNull Chip chipRestaurants,
      @NonNull Chip chipShops, @NonNull Chip chipTourism, @NonNull TemplateView myTemplate,
      @NonNull RecyclerView recyclerViewPoiList, @NonNull TextView textViewNoPoisMessage) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonLocation = buttonLocation;
    this.cardViewTitle = cardViewTitle;
    this.chipAttractions = chipAttractions;
    this.chipFuel = chipFuel;
    this.chipGroup = chipGroup;
    this.chipHighway = chipHighway;
    this.chipHospitals = chipHospitals;
    this.chipHotels = chipHotels;
    this.chipPharmacies = chipPharmacies;
    this.chipRailway = chipRailway;
    this.chipRestaurants = chipRestaurants;
    this.chipShops = chipShops;
    this.chipTourism = chipTourism;
    this.myTemplate = myTemplate;
    this.recyclerViewPoiList = recyclerViewPoiList;
    this.textViewNoPoisMessage = textViewNoPoisMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; parent still supplies LayoutParams, and
    // attaching happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDetailsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id on the first
    // missing view; lookups follow the listed order, so only that first one is reported.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before missing children are checked.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.buttonLocation;
      FloatingActionButton buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      CardView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.chip_attractions;
      Chip chipAttractions = ViewBindings.findChildViewById(rootView, id);
      if (chipAttractions == null) {
        break missingId;
      }

      id = R.id.chip_fuel;
      Chip chipFuel = ViewBindings.findChildViewById(rootView, id);
      if (chipFuel == null) {
        break missingId;
      }

      // chipGroup is found by its own id like any other child; it is not used as the search root,
      // so every chip is still searched from rootView.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_highway;
      Chip chipHighway = ViewBindings.findChildViewById(rootView, id);
      if (chipHighway == null) {
        break missingId;
      }

      id = R.id.chip_hospitals;
      Chip chipHospitals = ViewBindings.findChildViewById(rootView, id);
      if (chipHospitals == null) {
        break missingId;
      }

      id = R.id.chip_hotels;
      Chip chipHotels = ViewBindings.findChildViewById(rootView, id);
      if (chipHotels == null) {
        break missingId;
      }

      id = R.id.chip_pharmacies;
      Chip chipPharmacies = ViewBindings.findChildViewById(rootView, id);
      if (chipPharmacies == null) {
        break missingId;
      }

      id = R.id.chip_railway;
      Chip chipRailway = ViewBindings.findChildViewById(rootView, id);
      if (chipRailway == null) {
        break missingId;
      }

      id = R.id.chip_restaurants;
      Chip chipRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (chipRestaurants == null) {
        break missingId;
      }

      id = R.id.chip_shops;
      Chip chipShops = ViewBindings.findChildViewById(rootView, id);
      if (chipShops == null) {
        break missingId;
      }

      id = R.id.chip_tourism;
      Chip chipTourism = ViewBindings.findChildViewById(rootView, id);
      if (chipTourism == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // Only the view is fetched here; no adapter or layout manager is set in this class.
      id = R.id.recyclerViewPoiList;
      RecyclerView recyclerViewPoiList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPoiList == null) {
        break missingId;
      }

      id = R.id.textViewNoPoisMessage;
      TextView textViewNoPoisMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoPoisMessage == null) {
        break missingId;
      }

      // The root appears twice among the arguments, as rootView and as the already cast
      // bottomSheetLayout.
      return new FragmentHomeDetailsBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetLayout, buttonLocation, cardViewTitle, chipAttractions, chipFuel, chipGroup,
          chipHighway, chipHospitals, chipHotels, chipPharmacies, chipRailway, chipRestaurants,
          chipShops, chipTourism, myTemplate, recyclerViewPoiList, textViewNoPoisMessage);
    }
    // Resolves the id to its resource name for the exception message; the thrown type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
