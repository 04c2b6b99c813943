package prisavel.net.mapsv3_java;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;

import org.oscim.core.BoundingBox;
import org.oscim.core.GeoPoint;

import prisavel.net.mapsv3_java.databinding.FragmentHomeDetailsBottomSheetBinding;
import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.home.HomeViewModel;
import prisavel.net.mapsv3_java.ui.home.PoiListAdapter;
import prisavel.net.mapsv3_java.ui.home.PoiListItem;
import prisavel.net.mapsv3_java.ui.home.PoiType;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: loads the map, lists the bundled POIs of the checked chip's category and acts on
 * a row.
 */
public class MainActivity extends AppCompatActivity {

    /** The bundled region, Zagreb. */
    private static final BoundingBox REGION = new BoundingBox(45.70, 15.80, 45.95, 16.20);

    private FragmentHomeDetailsBottomSheetBinding binding;
    private HomeViewModel homeViewModel;
    private PoiType poiType;
    private String selector;
    private LiveData<List<Poi>> pois;
    private List<PoiListItem> items = new ArrayList<>();
    private GeoPoint location;

    private final PoiListAdapter.OnSelectPoiListItemListener listener = new PoiListAdapter.OnSelectPoiListItemListener() {

        @Override
        public void onSelectPoiListItem(int position, @NonNull PoiListItem item) {
            Poi poi = item.getPoiSearch();
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + poi.lat + "," + poi.lon + "?q=" + poi.lat + "," + poi.lon)));
        }

        @Override
        public void onNavigate(int position, @NonNull PoiListItem item, @NonNull GeoPoint geoPoint) {
            Poi poi = item.getPoiSearch();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.openstreetmap.org/directions?route="
                    + geoPoint.getLatitude() + "," + geoPoint.getLongitude() + ";" + poi.lat + "," + poi.lon)));
        }

        @Override
        public void onAddFuelDetails(int position, @NonNull PoiListItem item) {
            // Not offered by this build: the adapter hides the fuel button for this app id.
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHomeDetailsBottomSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.getText().observe(this, binding.textViewNoPoisMessage::setText);
        homeViewModel.getIsMapLoaded().observe(this, isMapLoaded -> {
            if (isMapLoaded) {
                binding.textViewNoPoisMessage.setVisibility(View.GONE);
                search();
            }
        });

        category(binding.chipHotels, PoiType.TOURISM, "hotel");
        category(binding.chipAttractions, PoiType.TOURISM, "attraction");
        category(binding.chipTourism, PoiType.TOURISM_ONLY, null);
        category(binding.chipRestaurants, PoiType.AMENITY, "restaurant");
        category(binding.chipFuel, PoiType.AMENITY, "fuel");
        category(binding.chipHospitals, PoiType.AMENITY, "hospital");
        category(binding.chipPharmacies, PoiType.AMENITY, "pharmacy");
        category(binding.chipShops, PoiType.SHOP, "supermarket");
        category(binding.chipHighway, PoiType.HIGHWAY_ONLY, null);
        category(binding.chipRailway, PoiType.RAILWAY_ONLY, null);
        binding.buttonLocation.setOnClickListener(view -> locate());

        homeViewModel.loadMap(this);
    }

    private void category(Chip chip, PoiType type, String value) {
        chip.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                poiType = type;
                selector = value;
                search();
            }
        });
    }

    /** Lists the checked category's POIs of the region, once the map is loaded. */
    private void search() {
        if (poiType == null || !Boolean.TRUE.equals(homeViewModel.getIsMapLoaded().getValue())) {
            return;
        }
        if (pois != null) {
            pois.removeObservers(this);
        }
        pois = homeViewModel.getFixedSearchForBoundingBox(selector, selector, REGION, poiType);
        pois.observe(this, result -> {
            items = new ArrayList<>();
            for (Poi poi : result) {
                items.add(new PoiListItem(null, null, poi, false));
            }
            binding.textViewNoPoisMessage.setText(R.string.no_pois);
            binding.textViewNoPoisMessage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            showList();
        });
    }

    /** The adapter holds the location, so a new location takes a new adapter. */
    private void showList() {
        PoiListAdapter adapter = new PoiListAdapter(location, listener);
        binding.recyclerViewPoiList.setAdapter(adapter);
        adapter.submitList(items);
    }

    private void locate() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        Location last = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            location = new GeoPoint(last.getLatitude(), last.getLongitude());
            showList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }
}
