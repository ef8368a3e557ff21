/*
 * Turns a directions response into one list of map points per route and writes a text summary into
 * a static view field of RootMapFragment. parse walks routes, then legs, then steps, passes each
 * step's encoded polyline to decodePoly, and stores each decoded point as a map holding "lat" and
 * "lng" strings.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.fragment.RootMapFragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a directions JSON response into point lists for the map, and writes a summary of the route
 * into RootMapFragment.tvAddress.
 */
public class DirectionsJSONParser {

    public static String TAG = DirectionsJSONParser.class.getSimpleName();

    /**
     * Receives a JSONObject and returns a list of lists containing latitude and longitude
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {

        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
        JSONArray jRoutes = null;
        JSONArray jLegs = null;
        JSONArray jSteps = null;
        // These are overwritten for each leg, so the summary describes only the last leg of the
        // last route.
        String endAddress = "";
        String distanceText = "";
        String durationText = "";


        try {

            jRoutes = jObject.getJSONArray("routes");

            /** Traversing all routes */
            for (int i = 0; i < jRoutes.length(); i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                // All legs and steps of one route go into this single path, so the boundaries
                // between legs are lost.
                List path = new ArrayList<HashMap<String, String>>();

                /** Traversing all legs */
                for (int j = 0; j < jLegs.length(); j++) {

                    JSONObject distance = ((JSONObject) jLegs.get(j)).getJSONObject("distance");
                    JSONObject duration = ((JSONObject) jLegs.get(j)).getJSONObject("duration");
                    endAddress = ((JSONObject) jLegs.get(j)).getString("end_address");
                    distanceText = distance.getString("text");
                    durationText = duration.getString("text");

                    jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                    /** Traversing all steps */
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = "";
                        polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /** Traversing all points */
                        for (int l = 0; l < list.size(); l++) {
                            // Coordinates are kept as strings, so callers must parse them back to
                            // doubles.
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(list.get(l).latitude));
                            hm.put("lng", Double.toString(list.get(l).longitude));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
            Log.e(TAG, endAddress + distanceText + durationText);
            RootMapFragment.tvAddress.setText(endAddress + " (" + distanceText + ")" + "\n you will reach at " + durationText + "without traffic");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing directions", e);
        }

        return routes;
    }


    /**
     * Method to decode polyline points
     */
    private List<LatLng> decodePoly(String encoded) {

        List<LatLng> poly = new ArrayList<LatLng>();
        // lat and lng add up deltas, because each point is stored as an offset from the one before
        // it.
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        // A string that ends partway through a chunk makes charAt throw, and parse catches that in
        // its general handler.
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // The character minus 63 is a chunk whose low 5 bits are data, and a value of 32
                // or more means another chunk follows. For 'A' (65), b is 2, so the loop stops
                // with result 2.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Odd results are negative: result 2 gives +1, and result 1 gives ~0, which is -1.
            int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Totals are in hundred-thousandths of a degree, so a total of 1 becomes 0.00001.
            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }

        return poly;
    }
}
