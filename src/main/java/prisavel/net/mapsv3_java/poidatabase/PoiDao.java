package prisavel.net.mapsv3_java.poidatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * POIs of one family inside a bounding box. A box whose min lies above its max on an axis wraps
 * around that axis, so it takes the values at or above the min and at or below the max.
 */
@Dao
public interface PoiDao {

    String SELECT = "SELECT * FROM poi WHERE ";

    String TOURISM = "(tourism = :selectorNodes OR tourism = :selectorWays)";
    String SHOP = "shop = :selectorNodes";
    String TOURISM_ONLY = "tourism IS NOT NULL";
    String HIGHWAY_ONLY = "highway IS NOT NULL";
    String RAILWAY_ONLY = "railway IS NOT NULL";
    String AMENITY = "(amenity = :selectorNodes OR amenity = :selectorWays)";

    String LATITUDE = " AND lat BETWEEN :latitudeMin AND :latitudeMax";
    String LATITUDE_WRAPPED = " AND (lat >= :latitudeMin OR lat <= :latitudeMax)";
    String LONGITUDE = " AND lon BETWEEN :longitudeMin AND :longitudeMax";
    String LONGITUDE_WRAPPED = " AND (lon >= :longitudeMin OR lon <= :longitudeMax)";

    String BOX = LATITUDE + LONGITUDE;
    String BOX_ACROSS_LONGITUDE = LATITUDE + LONGITUDE_WRAPPED;
    String BOX_ACROSS_LATITUDE = LATITUDE_WRAPPED + LONGITUDE;
    String BOX_ACROSS_BOTH = LATITUDE_WRAPPED + LONGITUDE_WRAPPED;

    @Query(SELECT + TOURISM + BOX)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + SHOP + BOX)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(String selectorNodes, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM_ONLY + BOX)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + HIGHWAY_ONLY + BOX)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + RAILWAY_ONLY + BOX)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + AMENITY + BOX)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM + BOX_ACROSS_LONGITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + SHOP + BOX_ACROSS_LONGITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(String selectorNodes, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM_ONLY + BOX_ACROSS_LONGITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + HIGHWAY_ONLY + BOX_ACROSS_LONGITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + RAILWAY_ONLY + BOX_ACROSS_LONGITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + AMENITY + BOX_ACROSS_LONGITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM + BOX_ACROSS_LATITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + SHOP + BOX_ACROSS_LATITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(String selectorNodes, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM_ONLY + BOX_ACROSS_LATITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + HIGHWAY_ONLY + BOX_ACROSS_LATITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + RAILWAY_ONLY + BOX_ACROSS_LATITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + AMENITY + BOX_ACROSS_LATITUDE)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM + BOX_ACROSS_BOTH)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + SHOP + BOX_ACROSS_BOTH)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEShop(String selectorNodes, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM_ONLY + BOX_ACROSS_BOTH)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonETourismOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + HIGHWAY_ONLY + BOX_ACROSS_BOTH)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEHighwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + RAILWAY_ONLY + BOX_ACROSS_BOTH)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonERailwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + AMENITY + BOX_ACROSS_BOTH)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEAmenity(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM + BOX)
    LiveData<List<Poi>> getFixedSearchForBoundingBox(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + SHOP + BOX)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxShop(String selectorNodes, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + TOURISM_ONLY + BOX)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxTourismOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + HIGHWAY_ONLY + BOX)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxHighwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + RAILWAY_ONLY + BOX)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxRailwayOnly(double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);

    @Query(SELECT + AMENITY + BOX)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxAmenity(String selectorNodes, String selectorWays, double latitudeMin, double latitudeMax, double longitudeMin, double longitudeMax);
}
