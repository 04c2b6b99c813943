package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static prisavel.net.mapsv3_java.MainLooper.idleUntil;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.core.BoundingBox;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.poidatabase.PoiDatabase;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    private static final BoundingBox ZAGREB = new BoundingBox(45.70, 15.80, 45.95, 16.20);

    private final Context context = RuntimeEnvironment.getApplication();
    private final File database = context.getDatabasePath(PoiDatabase.NAME);
    private final SharedPreferences preferences = context.getSharedPreferences(
            "net.prisavel.zagreb_croatia.offline.navigation_KEY", Context.MODE_PRIVATE);
    private final HomeViewModel model = new HomeViewModel();

    @Test
    public void loadMapThenFindsTheHotelsOfZagreb() {
        load();
        List<Poi> hotels = query("hotel", "hotel", ZAGREB, PoiType.TOURISM);
        assertEquals(List.of("Hotel Esplanade", "Hotel Dubrovnik"),
                hotels.stream().map(poi -> poi.name).collect(Collectors.toList()));
    }

    @Test
    public void loadMapCopiesOverTheOldFileOnlyWhenTheStoredVersionIsOlder() throws Exception {
        byte[] asset;
        try (InputStream in = context.getAssets().open(PoiDatabase.NAME)) {
            asset = in.readAllBytes();
        }
        database.getParentFile().mkdirs();
        Files.write(database.toPath(), "old".getBytes());
        preferences.edit().putInt("LAST_MAP_UPDATED_APP_VERSION", 300).commit();
        load();
        assertArrayEquals(asset, Files.readAllBytes(database.toPath()));
        assertEquals(347, preferences.getInt("LAST_MAP_UPDATED_APP_VERSION", 0));

        Files.write(database.toPath(), "old".getBytes());
        load(new HomeViewModel());
        assertEquals("old", new String(Files.readAllBytes(database.toPath())));

        database.delete();
        load(new HomeViewModel());
        assertArrayEquals(asset, Files.readAllBytes(database.toPath()));
    }

    @Test
    public void loadMapShowsTheCopyErrorAndStaysUnloaded() {
        database.mkdirs();
        model.loadMap(context);
        idleUntil(() -> !"Loading map...".equals(model.getText().getValue()));
        assertNotNull(model.getText().getValue());
        assertFalse(model.getIsMapLoaded().getValue());
        assertEquals(0, preferences.getInt("LAST_MAP_UPDATED_APP_VERSION", 0));
    }

    @Test
    public void eachBoxShapeSelectsItsRows() {
        load();
        assertEquals(List.of(3), tourismIds(45810000, 15975000, 45820000, 15990000));
        // A min above its max wraps around that axis.
        assertEquals(List.of(2, 3, 4, 5), tourismIds(45810000, 15978000, 45820000, 15974000));
        assertEquals(List.of(1, 3), tourismIds(45814000, 15975000, 45810000, 15990000));
        assertEquals(List.of(3, 4, 5), tourismIds(45814000, 15978000, 45810000, 15974000));
        assertEquals(List.of(4), tourismIds(45816400, 15970000, 45816400, 15990000));
    }

    @Test
    public void eachTypeFamilyFiltersItsRows() {
        load();
        assertEquals(List.of(3, 4, 5), ids(query("attraction", "museum", ZAGREB, PoiType.TOURISM)));
        assertEquals(List.of(12, 13), ids(query("supermarket", "bakery", ZAGREB, PoiType.SHOP)));
        assertEquals(List.of(1, 2, 3, 4, 5), ids(query(null, null, ZAGREB, PoiType.TOURISM_ONLY)));
        assertEquals(List.of(15, 16), ids(query(null, null, ZAGREB, PoiType.HIGHWAY_ONLY)));
        assertEquals(List.of(17, 18), ids(query(null, null, ZAGREB, PoiType.RAILWAY_ONLY)));
        assertEquals(List.of(6, 7, 8, 9), ids(query("fuel", "restaurant", ZAGREB, PoiType.AMENITY)));
    }

    private void load() {
        load(model);
    }

    private void load(HomeViewModel viewModel) {
        viewModel.loadMap(context);
        idleUntil(() -> viewModel.getIsMapLoaded().getValue());
    }

    private List<Poi> query(String selectorNodes, String selectorWays, BoundingBox box, PoiType type) {
        LiveData<List<Poi>> pois = model.getFixedSearchForBoundingBox(selectorNodes, selectorWays, box, type);
        pois.observeForever(result -> { });
        idleUntil(() -> pois.getValue() != null);
        return pois.getValue();
    }

    private List<Integer> tourismIds(int latitudeMin, int longitudeMin, int latitudeMax, int longitudeMax) {
        BoundingBox box = new BoundingBox(latitudeMin, longitudeMin, latitudeMax, longitudeMax);
        return ids(query(null, null, box, PoiType.TOURISM_ONLY));
    }

    private static List<Integer> ids(List<Poi> pois) {
        return pois.stream().map(poi -> poi.id).sorted().collect(Collectors.toList());
    }
}
