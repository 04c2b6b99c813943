package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prisavel.net.mapsv3_java.MainLooper.idleUntil;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loadsTheMapListsAChipsPoisAndActsOnARow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.textViewNoPoisMessage);
        RecyclerView list = activity.findViewById(R.id.recyclerViewPoiList);
        idleUntil(() -> message.getVisibility() == View.GONE);

        activity.findViewById(R.id.chip_hotels).performClick();
        idleUntil(() -> list.getChildCount() == 2);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewPoiName)).getText().toString());
        }
        assertEquals(Set.of("Hotel Esplanade", "Hotel Dubrovnik"), names);

        list.getChildAt(0).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, select.getAction());
        assertEquals("geo", select.getData().getScheme());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.8);
        here.setLongitude(15.97);
        shadowOf((LocationManager) activity.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity.findViewById(R.id.buttonLocation).performClick();
        idleUntil(() -> list.getChildCount() == 2);
        View navigation = list.getChildAt(0).findViewById(R.id.imageButtonNavigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        navigation.performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().contains("45.8,15.97;"));

        MapsApplication.Companion.getPoiDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM poi WHERE amenity = ?", new Object[]{"pharmacy"});
        activity.findViewById(R.id.chip_pharmacies).performClick();
        idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_pois), message.getText().toString());
    }
}
