package prisavel.net.mapsv3_java.poidatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Poi.class}, version = 1, exportSchema = false)
public abstract class PoiDatabase extends RoomDatabase {

    /** The database file's name, and the name of the bundled asset that fills it. */
    public static final String NAME = "poi.db";

    public abstract PoiDao poiDao();
}
