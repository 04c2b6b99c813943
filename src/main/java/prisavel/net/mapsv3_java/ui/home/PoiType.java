package prisavel.net.mapsv3_java.ui.home;

/**
 * The POI families that HomeViewModel.getFixedSearchForBoundingBox picks its query by.
 */
public enum PoiType {
    TOURISM, SHOP, TOURISM_ONLY, HIGHWAY_ONLY, RAILWAY_ONLY, AMENITY
}
