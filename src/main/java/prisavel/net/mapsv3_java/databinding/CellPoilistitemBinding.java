/*
 * Holds direct references to the views of the cell_poilistitem layout: a CardView root with a
 * Button, an ImageButton, a TemplateView, a ConstraintLayout and two TextViews. Callers get an
 * instance through inflate, which builds the view tree and hands its root to bind. bind looks up
 * each of the six children by id once, so later code reads the public fields instead of searching
 * the tree again. A layout lacking any of those ids makes bind throw rather than return a binding
 * with a null field.
 */
package prisavel.net.mapsv3_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import prisavel.net.mapsv3_java.R;

public final class CellPoilistitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button imageButtonAddFuelDetails;

  @NonNull
  public final ImageButton imageButtonNavigation;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final TextView textViewPoiDetails;

  @NonNull
  public final TextView textViewPoiName;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private CellPoilistitemBinding(@NonNull CardView rootView,
      @NonNull Button imageButtonAddFuelDetails, @NonNull ImageButton imageButtonNavigation,
      @NonNull TemplateView myTemplate, @NonNull ConstraintLayout poiLayout,
      @NonNull TextView textViewPoiDetails, @NonNull TextView textViewPoiName) {
    this.rootView = rootView;
    this.imageButtonAddFuelDetails = imageButtonAddFuelDetails;
    this.imageButtonNavigation = imageButtonNavigation;
    this.myTemplate = myTemplate;
    this.poiLayout = poiLayout;
    this.textViewPoiDetails = textViewPoiDetails;
    this.textViewPoiName = textViewPoiName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPoilistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPoilistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent then only supplies LayoutParams, and
    // the view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_poilistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPoilistitemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out of this block with id still naming
    // the first missing view in this order.
    missingId: {
      id = R.id.imageButtonAddFuelDetails;
      Button imageButtonAddFuelDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAddFuelDetails == null) {
        break missingId;
      }

      id = R.id.imageButtonNavigation;
      ImageButton imageButtonNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNavigation == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.poiLayout;
      ConstraintLayout poiLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiLayout == null) {
        break missingId;
      }

      id = R.id.textViewPoiDetails;
      TextView textViewPoiDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoiDetails == null) {
        break missingId;
      }

      id = R.id.textViewPoiName;
      TextView textViewPoiName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoiName == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed and throws ClassCastException if the root
      // is not a CardView.
      return new CellPoilistitemBinding((CardView) rootView, imageButtonAddFuelDetails,
          imageButtonNavigation, myTemplate, poiLayout, textViewPoiDetails, textViewPoiName);
    }
    // Converts the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
