/*
 * Shows a Google Map with a route between two fixed points, plus a button that returns to the job
 * list. When the map is ready, onMapReady places a red start marker and a green destination
 * marker, builds a Directions API URL with getDirectionsUrl and starts DownloadTask. That task
 * fetches the JSON off the main thread with downloadUrl and passes it to ParserTask, which parses
 * it with DirectionsJSONParser and draws the polyline on map. markerPoints carries the two points
 * between these steps. view and tvAddress are static, so every instance shares the most recently
 * inflated ones.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.DirectionsJSONParser;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RootMapFragment extends Fragment {
    public static View view;

    GPSTracker gpsTracker;
    Button butExit;
    public static TextView tvAddress;
    /**
     * Holds the start and end of the route, in that order; the URL is built only once both points
     * are present.
     */
    ArrayList<LatLng> markerPoints;
    GoogleMap map;
    String TAG = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_rootmap, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        butExit = view.findViewById(R.id.butExit);
        tvAddress = view.findViewById(R.id.tvAddress);
        // Replaces this screen with MyJobFragment in the activity's frame container.
        // executePendingTransactions performs the swap immediately instead of on a later
        // main-thread pass.
        butExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyJobFragment myJobFragment = new MyJobFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, myJobFragment);
                transaction.commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        });
        gpsTracker = new GPSTracker(getContext());
        markerPoints = new ArrayList<LatLng>();
        // The map is a child fragment of this layout, so it is looked up through the child
        // fragment manager. getMapAsync delivers the GoogleMap on the main thread once the map is
        // ready.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        supportMapFragment.getMapAsync(new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {

            // If neither fine nor coarse location permission is granted, the callback returns
            // here, so no markers, camera move or route appear.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            map.setMyLocationEnabled(true);

            // Already two locations
            if (markerPoints.size() > 1) {
                markerPoints.clear();
                map.clear();
            }

            LatLng latLng = new LatLng(13.058088, 80.257435);
            markerPoints.add(latLng);

            // Centres the camera on the start point at zoom level 16.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16);
            map.animateCamera(cameraUpdate);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            Log.e(TAG, Mainscreen.strRootMapLat + "-" + Mainscreen.strRootMapLong);
            try {
                latLng = new LatLng(12.937635, 80.132155);
            } catch (Exception e) {

            }


            map.addMarker(markerOptions);

            // The destination goes second; getDirectionsUrl is handed it as markerPoints.get(1).
            markerPoints.add(latLng);


            MarkerOptions markerOptionsDest = new MarkerOptions();
            markerOptionsDest.position(latLng);
            markerOptionsDest.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));

            map.addMarker(markerOptionsDest);

            // Checks, whether start and end locations are captured
            if (markerPoints.size() >= 2) {
                // Both points are present at this point, so this starts the download-then-parse
                // chain.
                String url = getDirectionsUrl(markerPoints.get(0), markerPoints.get(1));
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(url);
            }
        }
        }
        });
    }

    /**
     * Joins origin, destination and sensor=false into a query on the Directions JSON endpoint,
     * giving for example origin=13.058088,80.257435&destination=12.937635,80.132155&sensor=false.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + 13.058088 + "," + 80.257435;

        // Destination of route
        String str_dest = "destination=" + 12.937635 + "," + 80.132155;

        // Sensor parameter
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        Log.e(TAG, url);
        return url;
    }

    /**
     * Reads the whole response body line by line and joins the lines without separators, so the
     * JSON arrives as one string. Any failure while connecting or reading is logged and an empty
     * string is returned. The stream and connection are closed in finally either way, and only an
     * IOException from that close reaches the caller.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {
            Log.e("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Runs downloadUrl on a background thread and hands the body to ParserTask on the main thread;
     * on any error the body is left empty.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);

            } catch (Exception e) {
                Log.i("Background Task", e.toString());
            }

            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Parsing is chained as a second task so the JSON work also stays off the main thread.
            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
            Log.e(TAG, result);
        }
    }

    /**
     * Turns the JSON into a list of routes, each a list of points stored as maps with "lat" and
     * "lng" strings.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                // An empty body from a failed download throws here, which leaves routes null.
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            // A null result or an unparsable coordinate throws inside this try and is caught
            // before addPolyline, so nothing is drawn.
            try {
                // Traversing through all the routes
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();

                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // Coordinates arrive as strings and are parsed to doubles; for example lat
                        // "12.9" and lng "80.1" become LatLng(12.9, 80.1).
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points);
                    lineOptions.width(15);
                    lineOptions.color(Color.RED);

                }
                // Drawing the last route's polyline in the Google Map
                map.addPolyline(lineOptions);
            } catch (Exception e) {

            }
        }
    }
}
