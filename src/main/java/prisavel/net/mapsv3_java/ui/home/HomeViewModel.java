/*
 * Keeps home-screen state: a status text, a flag that turns true once an AssetCopyingTask
 * completes, and a query entry point for points of interest. loadMap reads from private
 * SharedPreferences the version number stored after the last successful task and compares it with
 * 347. It then starts an AssetCopyingTask through the TaskRunner, passing true when the stored
 * number is lower. On success it stores 347 and sets the flag; on failure it puts the exception
 * message into the status text. getFixedSearchForBoundingBox picks one of thirty DAO queries from
 * how the box's bounds compare and from the PoiType, and returns that query's LiveData.
 */
package prisavel.net.mapsv3_java.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import prisavel.net.mapsv3_java.AssetCopyingTask;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.TaskRunner;
import prisavel.net.mapsv3_java.poidatabase.Poi;

import java.util.List;

import org.oscim.core.BoundingBox;

/**
 * As a ViewModel its LiveData fields outlive a single fragment view across configuration changes,
 * so observers that reattach see the latest text and flag.
 */
public class HomeViewModel extends ViewModel {

    /**
     * One runner per ViewModel; loadMap hands it either task variant, and the callbacks it invokes
     * write into the two fields below.
     */
    TaskRunner taskRunner = new TaskRunner();
    /**
     * Status text for observers; it starts as the loading message and is replaced only by an error
     * message from a failed asset task.
     */
    private MutableLiveData<String> mText;
    /**
     * False until an asset task reports success; nothing in this class sets it back to false.
     */
    private MutableLiveData<Boolean> isMapLoaded;

    /**
     * Both LiveData fields get initial values here, so observers receive a value as soon as they
     * subscribe instead of waiting for loadMap.
     */
    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Loading map...");
        isMapLoaded = new MutableLiveData<>();
        isMapLoaded.setValue(false);
    }

    /**
     * Exposed as read-only LiveData so only this class can change the text.
     */
    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<Boolean> getIsMapLoaded() {
        return isMapLoaded;
    }


    /**
     * Needs a Context to open SharedPreferences and to build the task; it does not check whether a
     * load already ran, so each call hands a new AssetCopyingTask to the runner.
     */
    public void loadMap(Context context) {

        // Name of the private preferences file that holds the version marker.
        final String APP_PREFERENCES_KEY = "net.prisavel.zagreb_croatia.offline.navigation_KEY";
        final String LAST_MAP_UPDATED_APP_VERSION_KEY = "LAST_MAP_UPDATED_APP_VERSION";
        // Marker written after a successful task; raising it above the stored value makes the next
        // loadMap pass true to AssetCopyingTask again.
        final int APP_VERSION_CODE_TO_DETECT_MAP_UPDATE = 347;

        // Access a Shared Preferences instance that can be used to retrieve and store data in the key-value format.
        final SharedPreferences sharedPref = context.getSharedPreferences(
                APP_PREFERENCES_KEY, Context.MODE_PRIVATE);
        // Defaults to 0 when the key is absent, so 347 > 0 selects the true branch.
        int savedValueOfLastVersionWhereMapWasUpdated = sharedPref.getInt(LAST_MAP_UPDATED_APP_VERSION_KEY, 0);

        // Example: stored 0 takes the true branch; after a success the stored value is 347, and
        // 347 > 347 is false, so later calls take the false branch, as does any stored value above
        // 347.
        if (APP_VERSION_CODE_TO_DETECT_MAP_UPDATE > savedValueOfLastVersionWhereMapWasUpdated) {

            taskRunner.executeAsync(new AssetCopyingTask(context, true), new TaskRunner.Callback<Boolean>() {

                @Override
                public void onComplete(Boolean result) {
                    // Written only on success; apply updates the in-memory value at once and saves
                    // to disk in the background, so a failed task leaves the old number and the
                    // next call takes the true branch again.
                    sharedPref.edit()
                            .putInt(LAST_MAP_UPDATED_APP_VERSION_KEY, APP_VERSION_CODE_TO_DETECT_MAP_UPDATE)
                            .apply();

                    // LiveData.setValue is only allowed on the main thread, so the runner must
                    // deliver this callback there.
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception e) {
                    // Replaces the loading text with the error message, which may be null;
                    // isMapLoaded stays false.
                    mText.setValue(e.getMessage());
                }

            });

        } else {

            // Same task with false; its callbacks match the branch above, so success writes 347
            // over whatever value was stored and sets the flag.
            taskRunner.executeAsync(new AssetCopyingTask(context, false), new TaskRunner.Callback<Boolean>() {

                @Override
                public void onComplete(Boolean result) {
                    sharedPref.edit()
                            .putInt(LAST_MAP_UPDATED_APP_VERSION_KEY, APP_VERSION_CODE_TO_DETECT_MAP_UPDATE)
                            .apply();

                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception e) {
                    mText.setValue(e.getMessage());
                }

            });

        }
    }

    /**
     * Queries the Poi data of the given type inside the bounding box.
     *
     * @return Poi data as a LiveData object
     */
    public LiveData<List<Poi>> getFixedSearchForBoundingBox(String selectorNodes, String selectorWays, BoundingBox boundingBox, PoiType poiType) {

        // The four bounds are read once and passed unchanged to whichever query is chosen; only
        // how they compare decides the case.
        double latitudeMin = boundingBox.getMinLatitude();
        double latitudeMax = boundingBox.getMaxLatitude();
        double longitudeMin = boundingBox.getMinLongitude();
        double longitudeMax = boundingBox.getMaxLongitude();

        // Cases use strict comparisons: the first four need both pairs to differ, and a pair that
        // is equal or NaN falls through to the last else. Example: latitudes 45.7 to 45.9 and
        // longitudes 15.8 to 16.1 take this first branch.
        if (latitudeMax > latitudeMin && longitudeMax > longitudeMin) {

            //normal case
            if (poiType == PoiType.TOURISM) {
                // TOURISM passes both selectors, SHOP passes only selectorNodes, the three _ONLY
                // types pass no selector, and any other value reaches the Amenity query with both
                // selectors; a null poiType compares unequal to every constant and so also lands
                // there. The same pattern repeats in every case below.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.SHOP) {
                // selectorWays is not passed for SHOP in any of the five cases.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(selectorNodes,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else {
                // The DAO's LiveData is returned as is; nothing is cached in the ViewModel, so
                // each call yields whatever the DAO returns for that call.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            }

        } else if (latitudeMax > latitudeMin && longitudeMax < longitudeMin) {

            //cross the longitude line case
            if (poiType == PoiType.TOURISM) {
                // Reached when longitudeMax < longitudeMin, for example longitudeMin 179 and
                // longitudeMax -179; the bounds keep their names and order, and the DAO method
                // chosen here is the one for that ordering.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(selectorNodes,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            }
        } else if (latitudeMax < latitudeMin && longitudeMax > longitudeMin) {

            //cross the latitude line case
            if (poiType == PoiType.TOURISM) {
                // Reached when latitudeMax < latitudeMin with longitudes in order, for example
                // latitudeMin 10 and latitudeMax -10.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(selectorNodes,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            }
        } else if (latitudeMax < latitudeMin && longitudeMax < longitudeMin) {

            //cross the latitude line and longitude line case
            if (poiType == PoiType.TOURISM) {
                // Reached when both pairs are reversed, combining the two cases above.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEShop(selectorNodes,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonETourismOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEHighwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonERailwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEAmenity(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            }
        } else {

            // equal bounds case
            if (poiType == PoiType.TOURISM) {
                // Reached when either pair is equal, for example longitudeMin = longitudeMax =
                // 16.0 with latitudes 45.7 to 45.9, since such a pair fails both > and <.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBoundingBox(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBoundingBoxShop(selectorNodes,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBoundingBoxTourismOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBoundingBoxHighwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBoundingBoxRailwayOnly(latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            } else {
                // Final fallback: equal bounds together with a poiType outside the five named
                // constants.
                return MapsApplication.Companion
                        .getPoiDatabase()
                        .poiDao()
                        .getFixedSearchForBoundingBoxAmenity(selectorNodes,
                                selectorWays,
                                latitudeMin,
                                latitudeMax,
                                longitudeMin,
                                longitudeMax);
            }
        }
    }
}
