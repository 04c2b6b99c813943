package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.core.GeoPoint;
import org.oscim.core.Tag;
import org.oscim.tiling.source.mapfile.PointOfInterest;
import org.oscim.tiling.source.mapfile.Way;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prisavel.net.mapsv3_java.poidatabase.Poi;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiListAdapterTest {

    private static final GeoPoint POSITION = new GeoPoint(45.8131, 15.9773);

    private final List<String> calls = new ArrayList<>();
    private final PoiListAdapter.OnSelectPoiListItemListener listener = new PoiListAdapter.OnSelectPoiListItemListener() {
        @Override
        public void onSelectPoiListItem(int position, PoiListItem item) {
            calls.add("select " + position + " " + item.getPoiSearch().name);
        }

        @Override
        public void onNavigate(int position, PoiListItem item, GeoPoint geoPoint) {
            calls.add("navigate " + position + " " + item.getPoiSearch().name + " from " + geoPoint);
        }

        @Override
        public void onAddFuelDetails(int position, PoiListItem item) {
            calls.add("fuel " + position + " " + item.getPoiSearch().name);
        }
    };

    @Test
    public void showsAPoiOfTheDatabaseAndHandsClicksToTheListener() {
        PoiListAdapter.PoiListItemViewHolder row = bind(POSITION, new PoiListItem(null, null, poi("INA Savska", "fuel", "kiosk"), false));
        assertEquals("INA Savska", row.getPoiNameTextView().getText().toString());
        assertEquals("fuel, kiosk", row.getPoiDetailsTextView().getText().toString());
        assertEquals(View.GONE, row.getImageButtonAddFuelDetails().getVisibility());
        assertEquals(View.VISIBLE, row.getImageButtonNavigation().getVisibility());

        row.itemView.performClick();
        row.getImageButtonNavigation().performClick();
        row.getImageButtonAddFuelDetails().performClick();
        assertEquals(List.of("select 0 INA Savska", "navigate 0 INA Savska from " + POSITION, "fuel 0 INA Savska"), calls);
    }

    @Test
    public void showsMapPoisAndWaysAsNameAndTagLines() {
        List<Tag> tags = List.of(new Tag("name", "Trg bana Jelacica"), new Tag("highway", "pedestrian"), new Tag("surface", "paving_stones"));
        PoiListAdapter.PoiListItemViewHolder way = bind(null, new PoiListItem(null, new Way((byte) 0, tags, new GeoPoint[0][], POSITION), null, false));
        assertEquals("Trg bana Jelacica", way.getPoiNameTextView().getText().toString());
        assertEquals("highway=pedestrian\nsurface=paving_stones\n", way.getPoiDetailsTextView().getText().toString());

        List<Tag> poiTags = List.of(new Tag("amenity", "cafe"), new Tag("name", "Kava Bar"));
        PoiListAdapter.PoiListItemViewHolder poi = bind(null, new PoiListItem(new PointOfInterest((byte) 0, poiTags, POSITION), null, null, false));
        assertEquals("Kava Bar", poi.getPoiNameTextView().getText().toString());
        assertEquals("amenity=cafe\n", poi.getPoiDetailsTextView().getText().toString());
    }

    @Test
    public void leavesAdsAloneAndNavigationHiddenWithoutALocation() {
        PoiListAdapter.PoiListItemViewHolder ad = bind(POSITION, new PoiListItem(null, null, poi("Vinodol", "restaurant", null), true));
        assertEquals("", ad.getPoiNameTextView().getText().toString());
        assertEquals(View.GONE, ad.getImageButtonNavigation().getVisibility());
        assertFalse(ad.itemView.hasOnClickListeners());

        PoiListAdapter.PoiListItemViewHolder row = bind(null, new PoiListItem(null, null, poi("Vinodol", "restaurant", null), false));
        assertEquals(View.GONE, row.getImageButtonNavigation().getVisibility());
        row.getImageButtonNavigation().performClick();
        assertEquals(List.of(), calls);
    }

    private PoiListAdapter.PoiListItemViewHolder bind(GeoPoint location, PoiListItem item) {
        PoiListAdapter adapter = new PoiListAdapter(location, listener);
        adapter.submitList(List.of(item));
        PoiListAdapter.PoiListItemViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    private static Poi poi(String name, String amenity, String shop) {
        Poi poi = new Poi();
        poi.name = name;
        poi.amenity = amenity;
        poi.shop = shop;
        return poi;
    }
}
