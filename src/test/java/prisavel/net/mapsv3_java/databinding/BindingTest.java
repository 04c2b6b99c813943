package prisavel.net.mapsv3_java.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prisavel.net.mapsv3_java.R;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bothBindingsInflateAndBindTheirLayouts() {
        FragmentHomeDetailsBottomSheetBinding sheet = FragmentHomeDetailsBottomSheetBinding.inflate(inflater);
        assertSame(sheet.getRoot(), sheet.bottomSheetLayout);
        assertSame(sheet.chipGroup, sheet.chipRailway.getParent());
        assertEquals(10, sheet.chipGroup.getChildCount());

        CellPoilistitemBinding cell = CellPoilistitemBinding.inflate(inflater);
        assertSame(cell.poiLayout, cell.textViewPoiName.getParent());
        assertEquals(View.GONE, cell.myTemplate.getVisibility());
    }

    @Test
    public void aMissingViewThrowsWithItsId() {
        View sheet = FragmentHomeDetailsBottomSheetBinding.inflate(inflater).getRoot();
        remove(sheet.findViewById(R.id.chip_fuel));
        NullPointerException e = assertThrows(NullPointerException.class, () -> FragmentHomeDetailsBottomSheetBinding.bind(sheet));
        assertEquals("Missing required view with ID: prisavel.net.mapsv3_java:id/chip_fuel", e.getMessage());

        View cell = CellPoilistitemBinding.inflate(inflater).getRoot();
        remove(cell.findViewById(R.id.textViewPoiName));
        e = assertThrows(NullPointerException.class, () -> CellPoilistitemBinding.bind(cell));
        assertEquals("Missing required view with ID: prisavel.net.mapsv3_java:id/textViewPoiName", e.getMessage());
    }

    private static void remove(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
