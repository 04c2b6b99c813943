package prisavel.net.mapsv3_java.ui.home

import org.oscim.tiling.source.mapfile.PointOfInterest
import org.oscim.tiling.source.mapfile.Way

import prisavel.net.mapsv3_java.poidatabase.Poi

/**
 * One row of the POI list: a map POI, a map way, a POI from the database, or an ad.
 */
data class PoiListItem(
    val pointOfInterest: PointOfInterest?,
    val way: Way?,
    val poiSearch: Poi?,
    val isAd: Boolean,
)
