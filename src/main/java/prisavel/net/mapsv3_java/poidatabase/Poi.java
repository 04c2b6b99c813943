package prisavel.net.mapsv3_java.poidatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One point of interest of the bundled region. A category column is null when the POI is not of it.
 */
@Entity(tableName = "poi")
public class Poi {
    @PrimaryKey
    public int id;
    public String name;
    public double lat;
    public double lon;
    public String amenity;
    public String tourism;
    public String shop;
    public String highway;
    public String railway;
}
