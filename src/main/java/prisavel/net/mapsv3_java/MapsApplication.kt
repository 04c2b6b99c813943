package prisavel.net.mapsv3_java

import android.app.Application

import androidx.room.Room

import prisavel.net.mapsv3_java.poidatabase.PoiDatabase

/**
 * Builds the Room POI database on the file that AssetCopyingTask fills. Room opens it on the first
 * query, so a query waits for the map to be loaded.
 */
class MapsApplication : Application() {

    companion object {
        lateinit var poiDatabase: PoiDatabase
    }

    override fun onCreate() {
        super.onCreate()
        poiDatabase = Room.databaseBuilder(this, PoiDatabase::class.java, PoiDatabase.NAME).build()
    }
}
