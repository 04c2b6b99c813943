package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static prisavel.net.mapsv3_java.MainLooper.idleUntil;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        PoiListItem fuel = new PoiListItem(null, null, poi("INA Savska", "fuel", "kiosk"), false);
        RecyclerView list = show(POSITION, fuel);
        PoiListAdapter.PoiListItemViewHolder row = row(list, 0);
        assertEquals("INA Savska", row.getPoiNameTextView().getText().toString());
        assertEquals("fuel, kiosk", row.getPoiDetailsTextView().getText().toString());
        assertEquals(View.GONE, row.getImageButtonAddFuelDetails().getVisibility());
        assertEquals(View.VISIBLE, row.getImageButtonNavigation().getVisibility());

        row.itemView.performClick();
        row.getImageButtonNavigation().performClick();
        row.getImageButtonAddFuelDetails().performClick();
        assertEquals(List.of("select 0 INA Savska", "navigate 0 INA Savska from " + POSITION, "fuel 0 INA Savska"), calls);

        // A row that moves without being bound again reports its own item at its new position.
        calls.clear();
        ((PoiListAdapter) list.getAdapter()).submitList(List.of(new PoiListItem(null, null, poi("Tifon", "fuel", null), false), fuel));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        row.itemView.performClick();
        assertEquals(List.of("select 1 INA Savska"), calls);
    }

    @Test
    public void showsMapPoisAndWaysAsNameAndTagLines() {
        List<Tag> tags = List.of(new Tag("name", "Trg bana Jelacica"), new Tag("highway", "pedestrian"), new Tag("surface", "paving_stones"));
        RecyclerView list = show(null, new PoiListItem(null, new Way((byte) 0, tags, new GeoPoint[0][], POSITION), null, false),
                new PoiListItem(null, null, poi(null, "fuel", null), false));
        PoiListAdapter.PoiListItemViewHolder way = row(list, 0);
        assertEquals("Trg bana Jelacica", way.getPoiNameTextView().getText().toString());
        assertEquals("highway=pedestrian\nsurface=paving_stones\n", way.getPoiDetailsTextView().getText().toString());
        // The holder, bound again to a POI without a name, does not keep the way's name.
        ((PoiListAdapter) list.getAdapter()).onBindViewHolder(way, 1);
        assertEquals("", way.getPoiNameTextView().getText().toString());

        List<Tag> poiTags = List.of(new Tag("amenity", "cafe"), new Tag("name", "Kava Bar"));
        PoiListAdapter.PoiListItemViewHolder poi = row(show(null, new PoiListItem(new PointOfInterest((byte) 0, poiTags, POSITION), null, null, false)), 0);
        assertEquals("Kava Bar", poi.getPoiNameTextView().getText().toString());
        assertEquals("amenity=cafe\n", poi.getPoiDetailsTextView().getText().toString());
    }

    @Test
    public void showsAdsInTheTemplateAndHidesNavigationWithoutALocation() {
        RecyclerView list = show(POSITION, new PoiListItem(null, null, poi("Vinodol", "restaurant", null), false),
                new PoiListItem(null, null, poi("Vinodol", "restaurant", null), true));
        // The holder of a POI row, bound again to an ad, shows the ad template alone and takes no clicks.
        PoiListAdapter.PoiListItemViewHolder ad = row(list, 0);
        ((PoiListAdapter) list.getAdapter()).onBindViewHolder(ad, 1);
        assertEquals(View.VISIBLE, ad.getMy_template().getVisibility());
        assertEquals(View.GONE, ad.getPoiLayout().getVisibility());
        assertFalse(ad.itemView.hasOnClickListeners());

        PoiListAdapter.PoiListItemViewHolder row = row(show(null, new PoiListItem(null, null, poi("Vinodol", "restaurant", null), false)), 0);
        assertEquals(View.GONE, row.getImageButtonNavigation().getVisibility());
        row.getImageButtonNavigation().performClick();
        assertEquals(List.of(), calls);
    }

    private RecyclerView show(GeoPoint location, PoiListItem... items) {
        PoiListAdapter adapter = new PoiListAdapter(location, listener);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        adapter.submitList(List.of(items));
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static PoiListAdapter.PoiListItemViewHolder row(RecyclerView list, int position) {
        return (PoiListAdapter.PoiListItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static Poi poi(String name, String amenity, String shop) {
        Poi poi = new Poi();
        poi.name = name;
        poi.amenity = amenity;
        poi.shop = shop;
        return poi;
    }
}
