/*
 * Shows leads and yards as markers on a Google map and lets the user filter them with a three-stop
 * slider, six vehicle-category buttons and a search box. Once a location permission is held, a
 * GoogleApiClient is built. When it connects, the last known location centres the map and is sent,
 * through jsonMake, in a lead request. Later fixes are stored for the next request. The static
 * setUpMap and setUpMapRepo methods draw a server response using the static view, map and
 * JSONArray fields that initView and loadMap fill. A marker tap finds its JSON entry by
 * coordinates and then opens a lead dialog or the yard's lead list.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.dialog.MapDialog;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import static com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap;

/**
 * Serves as its own GoogleApiClient connection and failure callback and as the fused location
 * listener, so the client built in getMyLocation reports back to this instance. Most view and data
 * fields are static so the static drawing methods can reach them, and each newly created view
 * overwrites them.
 */
public class MapFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_GETMYLOCATION = 0;
    static String TAG = MapFragment.class.getSimpleName();
    /**
     * Both permissions are requested, but getMyLocation goes ahead when either one is granted.
     */
    private static final String[] PERMISSION_GETMYLOCATION = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
    /**
     * Request code used for the Play services error dialog and for connection-failure resolution.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Built in getMyLocation and torn down in releaseClient, which sets it back to null so the
     * next setup starts from a new client.
     */
    private GoogleApiClient mGoogleApiClient;
    public static Context context;
    public static Activity activity;
    /**
     * Location sent in the last request built by jsonMake; jsonMakeWithCachedLocation reuses it
     * when no instance is at hand.
     */
    public static double lat, lng;
    /**
     * The last "result" array that was drawn. Marker taps search it by coordinates, and category
     * or search filters redraw from it without a new request.
     */
    public static JSONArray mapJsonArr;
    /**
     * Mode chosen by the slider: 1 and 5 request leads and 2 requests yards. jsonMake also sends
     * it as veh_type.
     */
    public static int intSlidePosition = 0;
    static EditText editText;
    static Button butBike, butAuto, butCar, butCV, butTractor, butCE;
    static RelativeLayout rlBike, rlAuto, rlCar, rlCV, rlTractor, rlCE;
    private static TextView tvBike, tvAuto, tvCar, tvCV, tvTractor, tvCE;
    static LinearLayout llSort;
    /**
     * yard_id of the last tapped yard marker. If no entry matches the tapped position, it keeps
     * its previous value.
     */
    public static String strYard_id = "";
    /**
     * Raw slider value stored by onProgressChanged and read when the touch ends.
     */
    int progress = 0;
    FragmentManager fm;
    private static GoogleMap map;

    Location location;
    SeekBar sb;

    /**
     * Selected category: 0 means none, and 1 to 6 match the bike, auto, car, CV, tractor and CE
     * buttons. Each lead's vehicle_cat is compared against it.
     */
    static int intSelectVehi = 0;
    public static Resources resources;
    ImageView ivTrackLoc;
    TextView tvAIRetail, tvAIRepo, tvAIOthers;
    RelativeLayout rlSearchBox;

    /**
     * Previous fix stored by onLocationChanged. The next fix is compared with it after rounding to
     * three decimals.
     */
    Double Lat = 0.0;
    Double Lng = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        initView(view);
        // The slider starts in lead mode, so the first request from onConnected sends veh_type 1.
        intSlidePosition = 1;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map fragment sits inside this fragment's layout, so it is looked up through the
        // child fragment manager.
        fm = getChildFragmentManager();
        SupportMapFragment supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // A fixed wide view at zoom 4 is shown until onConnected animates to the
                    // device location at zoom 12.
                    CameraUpdate yourLocation = CameraUpdateFactory.newLatLngZoom(new LatLng(23.0960510, 78.4582520), 4);
                    googleMap.moveCamera(yourLocation);
                    loadMap(googleMap);
                }
            });
        } else {
            Toast.makeText(getContext(), "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the layout's views into fields, wires the slider and the toolbar search toggle, then
     * attaches the text and button listeners in onClick. Because most of these fields are static,
     * the most recently created view is the one every static drawing method updates.
     */
    public void initView(View v) {
        intSelectVehi = 0;
        activity = getActivity();
        context = getContext();
        resources = getResources();
        Mainscreen.shouldExecuteOnResume = true;
        editText = v.findViewById(R.id.editText);
        butBike = v.findViewById(R.id.butBike);
        butAuto = v.findViewById(R.id.butAuto);
        butCar = v.findViewById(R.id.butCar);
        butCV = v.findViewById(R.id.butCV);
        butTractor = v.findViewById(R.id.butTractor);
        butCE = v.findViewById(R.id.butCE);

        rlBike = v.findViewById(R.id.rlBike);
        rlAuto = v.findViewById(R.id.rlAuto);
        rlCar = v.findViewById(R.id.rlCar);
        rlCV = v.findViewById(R.id.rlCV);
        rlTractor = v.findViewById(R.id.rlTractor);
        rlCE = v.findViewById(R.id.rlCE);

        tvBike = v.findViewById(R.id.tvBike);
        tvAuto = v.findViewById(R.id.tvAuto);
        tvCar = v.findViewById(R.id.tvCar);
        tvCV = v.findViewById(R.id.tvCV);
        tvTractor = v.findViewById(R.id.tvTractor);
        tvCE = v.findViewById(R.id.tvCE);
        tvAIRetail = v.findViewById(R.id.tvAIRetail);
        tvAIRepo = v.findViewById(R.id.tvAIRepo);
        tvAIOthers = v.findViewById(R.id.tvAIOthers);
        llSort = v.findViewById(R.id.llSort);
        rlSearchBox = v.findViewById(R.id.rlSearchBox);
        // Retail starts highlighted, matching the initial slider mode 1.
        tvAIRetail.setTextColor(Color.parseColor("#FFD800"));

        sb = v.findViewById(R.id.seekBar);
        ivTrackLoc = v.findViewById(R.id.ivTrackLoc);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snap the slider to one of its three positions
                if (progress < 25) {
                    // setProgress fires onProgressChanged, so progress afterwards holds the
                    // snapped value rather than the released one.
                    sb.setProgress(1);
                    intSlidePosition = 1;
                } else if (progress > 24 && progress < 75) {
                    sb.setProgress(50);
                    intSlidePosition = 2;
                } else if (progress > 74) {
                    sb.setProgress(99);
                    intSlidePosition = 5;
                }
                // Every mode clears the markers and category highlight, resets the category to 0
                // and fetches fresh data. For example, releasing at 60 snaps to 50 and sets mode
                // 2, which hides the sort bar and search icon and requests getYards. Modes 1 and 5
                // both request getLead and differ only in the veh_type that jsonMake sends.
                switch (intSlidePosition) {
                    case 1:
                        map.clear();
                        clearButton();
                        tvAIRetail.setTextColor(Color.parseColor("#FFD800"));
                        tvAIRepo.setTextColor(Color.parseColor("#FFFFFF"));
                        tvAIOthers.setTextColor(Color.parseColor("#FFFFFF"));
                        llSort.setVisibility(View.VISIBLE);
                        intSelectVehi = 0;
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "getLead");
                        break;
                    case 2:
                        map.clear();
                        clearButton();
                        tvAIRetail.setTextColor(Color.parseColor("#FFFFFF"));
                        tvAIRepo.setTextColor(Color.parseColor("#FFD800"));
                        tvAIOthers.setTextColor(Color.parseColor("#FFFFFF"));
                        llSort.setVisibility(View.GONE);
                        intSelectVehi = 0;
                        Mainscreen.toolbar_search.setVisibility(View.GONE);
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "getYards");
                        break;
                    case 5:
                        map.clear();
                        clearButton();
                        tvAIRetail.setTextColor(Color.parseColor("#FFFFFF"));
                        tvAIRepo.setTextColor(Color.parseColor("#FFFFFF"));
                        tvAIOthers.setTextColor(Color.parseColor("#FFD800"));
                        llSort.setVisibility(View.VISIBLE);
                        intSelectVehi = 0;
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "getLead");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                Log.e("Screen", String.valueOf(progress));
                // The new value is stored only after the log line, so the log shows the previous
                // value.
                progress = progresValue;
            }
        });

        Mainscreen.toolbar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the toolbar search icon flips the search box between shown and gone.
                if (rlSearchBox.getVisibility() == View.VISIBLE) {
                    rlSearchBox.setVisibility(View.GONE);
                } else {
                    rlSearchBox.setVisibility(View.VISIBLE);
                }
            }
        });
        // Listeners are attached only after every view is bound, because they capture editText,
        // ivTrackLoc and the category buttons.
        onClick();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The client is released before the view is torn down, so location updates stop and
        // onLocationChanged is no longer called for this view.
        releaseClient();
        super.onDestroyView();
    }

    /**
     * Location updates can only be removed from a connected client, so that step is skipped
     * otherwise. Disconnecting and nulling the field let getMyLocation build a fresh client later.
     * With no client this does nothing.
     */
    private void releaseClient() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
    }

    /**
     * Wires the search box, the locate button and the six category buttons. Each category button
     * highlights itself and redraws the stored array filtered to its category.
     */
    public void onClick() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Deleting all text redraws every lead of the chosen category.
                try {
                    // Filters the stored array with the current category on each keystroke. Any
                    // failure, such as mapJsonArr still being null before the first response, is
                    // printed and the map is left as it is.
                    setUpMap(mapJsonArr, intSelectVehi, editText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ivTrackLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-runs the permission check and rebuilds the location client. On connection,
                // this recentres the map and requests leads again.
                getMyLocationWithCheck();
            }
        });

        butBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All highlights are cleared first, so only the tapped category stays marked.
                // setUpMap then highlights the same button again, so the two stay in step.
                clearButton();
                butBike.setBackgroundResource(R.drawable.sbike);
                rlBike.setBackgroundColor(Color.parseColor("#B515BB"));
                try {
                    intSelectVehi = 1;
                    // Only leads whose vehicle_cat is 1 are drawn. The empty string passed here
                    // plays no part in the filter, because setUpMap reads editText itself.
                    setUpMap(mapJsonArr, intSelectVehi, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        butAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butAuto.setBackgroundResource(R.drawable.sauto);
                rlAuto.setBackgroundColor(Color.parseColor("#B515BB"));
                try {
                    // Same flow as the bike button, with category 2.
                    intSelectVehi = 2;
                    setUpMap(mapJsonArr, intSelectVehi, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        butCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butCar.setBackgroundResource(R.drawable.scar);
                rlCar.setBackgroundColor(Color.parseColor("#B515BB"));
                try {
                    // Same flow as the bike button, with category 3.
                    intSelectVehi = 3;
                    setUpMap(mapJsonArr, intSelectVehi, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        butCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butCV.setBackgroundResource(R.drawable.scv);
                rlCV.setBackgroundColor(Color.parseColor("#B515BB"));
                try {
                    // Same flow as the bike button, with category 4.
                    intSelectVehi = 4;
                    setUpMap(mapJsonArr, intSelectVehi, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        butTractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butTractor.setBackgroundResource(R.drawable.stractor);
                rlTractor.setBackgroundColor(Color.parseColor("#B515BB"));
                try {
                    // Same flow as the bike button, with category 5.
                    intSelectVehi = 5;
                    setUpMap(mapJsonArr, intSelectVehi, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        butCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butCE.setBackgroundResource(R.drawable.sce);
                rlCE.setBackgroundColor(Color.parseColor("#B515BB"));
                try {
                    // Same flow as the bike button, with category 6.
                    intSelectVehi = 6;
                    setUpMap(mapJsonArr, intSelectVehi, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Puts all six category buttons and their backgrounds back to the unselected look. The drawing
     * paths call it before re-highlighting the chosen one.
     */
    public static void clearButton() {
        butBike.setBackgroundResource(R.drawable.bike);
        butAuto.setBackgroundResource(R.drawable.auto);
        butCar.setBackgroundResource(R.drawable.car);
        butCV.setBackgroundResource(R.drawable.cv);
        butTractor.setBackgroundResource(R.drawable.tractor);
        butCE.setBackgroundResource(R.drawable.ce);

        rlBike.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlAuto.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlCar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlCV.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlTractor.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlCE.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    protected void loadMap(GoogleMap googleMap) {
        // Stored in a static field so the static drawing methods can draw on it.
        map = googleMap;
        if (map != null) {

            // Location setup starts only once the map exists, because onConnected animates this
            // map.
            getMyLocationWithCheck();

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // In mode 2 the markers are yards, and in the other modes they are leads.
                    if (intSlidePosition == 2) {
                        LatLng markerPos = marker.getPosition();
                        // The loop has no break. If several entries share a position, the last
                        // one's yard_id is the one kept.
                        for (int i = 0; i < mapJsonArr.length(); i++) {
                            try {
                                JSONObject jsonObject = new JSONObject(mapJsonArr.getString(i));
                                // Coordinates are parsed with Float.parseFloat exactly as they
                                // were when the markers were added. That makes the exact equality
                                // below match the entry that produced the marker.
                                LatLng locationCoordinates = new LatLng(Float.parseFloat(jsonObject.getString("latitude")), Float.parseFloat(jsonObject.getString("longitude")));
                                if (markerPos.latitude == locationCoordinates.latitude && markerPos.longitude == locationCoordinates.longitude) {

                                    strYard_id = jsonObject.getString("yard_id");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The yard lead list opens whether or not an entry matched.
                        RepoLeadListFragment fragment = new RepoLeadListFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, fragment);
                        transaction.commit();
                    } else {
                        LatLng markerPos = marker.getPosition();
                        for (int i = 0; i < mapJsonArr.length(); i++) {
                            try {
                                JSONObject jsonObject = new JSONObject(mapJsonArr.getString(i));
                                Log.i(TAG, "onMarkerClick: " + jsonObject.toString());
                                // Same Float conversion as at marker creation, so the equality
                                // check below can match exactly.
                                LatLng locationCoordinates = new LatLng(Float.parseFloat(jsonObject.getString("latitude")), Float.parseFloat(jsonObject.getString("longitude")));
                                if (markerPos.latitude == locationCoordinates.latitude && markerPos.longitude == locationCoordinates.longitude) {
                                    Log.i(TAG, "onMarkerClick: inside if " + locationCoordinates.latitude + " " + locationCoordinates.longitude);
                                    String aiCompany = jsonObject.getString("ai_comp_name");
                                    String distanceFromCurrentLoc;
                                    try {
                                        // A numeric distance is rounded, so "12.6" becomes 13. A
                                        // missing or non-numeric value fails to parse and is shown
                                        // exactly as sent.
                                        Float distance = Float.parseFloat(jsonObject.optString("distance"));
                                        distanceFromCurrentLoc = String.valueOf(Math.round(distance));
                                    } catch (Exception e) {
                                        distanceFromCurrentLoc = jsonObject.optString("distance");
                                    }
                                    // Builds a one-line address with the distance and travel time,
                                    // replacing "godz." in the duration with "h".
                                    String address = jsonObject.optString("cus_address") + "," + jsonObject.optString("locality_name") + "," + jsonObject.optString("city_name") + " - Distance :" + distanceFromCurrentLoc + "KM, ( travel time :" + jsonObject.optString("time_duration").replace("godz.", "h") + " )";
                                    String regNo = jsonObject.getString("cus_veh_regno");
                                    String vehCat = jsonObject.getString("vehicle_cat");
                                    int lTat = 0;
                                    try {
                                        // lTat falls back to 0 when the key is missing or cannot
                                        // be read as an int.
                                        lTat = jsonObject.has("l_tat") ? jsonObject.getInt("l_tat") : 0;
                                    } catch (Exception e) {
                                        lTat = 0;
                                    }
                                    // A missing final_price, lead_id or driving_distance throws a
                                    // JSONException. The catch below logs the array and moves on
                                    // to the next entry, so no dialog is shown for that entry.
                                    MapDialog mapDialog = new MapDialog(getActivity(), aiCompany, jsonObject.getString("final_price"), lTat, jsonObject.getInt("lead_id"), jsonObject.getInt("driving_distance"), address, regNo, vehCat);
                                    // Clears the window's default background so only the dialog's
                                    // own layout is visible.
                                    mapDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    mapDialog.show();
                                    // Returning false leaves the map's default marker handling in
                                    // place, which moves the camera to the tapped marker.
                                    return false;
                                }
                            } catch (JSONException e) {
                                Log.i(TAG, "onMarkerClick: " + mapJsonArr.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                    return false;
                }
            });
        } else {
            // Shown only when the map callback delivers no map.
            Toast.makeText(getContext(), "Error - Map was null!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts location setup immediately when either permission is already held. Otherwise it asks
     * for them, and getMyLocation waits for a granted result in onRequestPermissionsResult.
     */
    public void getMyLocationWithCheck() {
        if (PermissionUtils.hasSelfPermissions(getContext(), PERMISSION_GETMYLOCATION)) {
            getMyLocation();
        } else {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION_GETMYLOCATION, REQUEST_GETMYLOCATION);
        }
    }

    public void getMyLocation() {
        // Does nothing until loadMap has stored the map, because both the location layer and
        // onConnected need it.
        if (map != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Turns on the map's own current-location layer alongside the fused client built
                // below.
                map.setMyLocationEnabled(true);
                // Releasing first means a repeated tap on the locate button does not leave a
                // previous client connected with its updates still registered.
                releaseClient();
                mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                connectClient();
            }
        }
    }

    protected void connectClient() {
        // Connects only when Play services is available. Otherwise isGooglePlayServicesAvailable
        // has already tried to show an error dialog, and the client stays unconnected.
        if (isGooglePlayServicesAvailable() && mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getContext());
        if (ConnectionResult.SUCCESS == resultCode) {
            Log.i("Location Updates", "Google Play services is available.");
            return true;
        } else {
            // getErrorDialog can return null when the error cannot be resolved by the user. In
            // that case nothing is shown, but false is still returned.
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), CONNECTION_FAILURE_RESOLUTION_REQUEST);
            if (dialog != null) {
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(dialog);
                errorFragment.show(getActivity().getSupportFragmentManager(), "Location Updates");
            }
            return false;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // Permission is checked again because it can change between building and connecting.
            // An exception during the check, such as getContext returning null after detach, also
            // ends here without a request.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // Can be null when the device has no cached fix, in which case only the toast below is
        // shown.
        location = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);
        if (location != null) {
            LatLng yourLocation = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(yourLocation, 12);
            map.animateCamera(cameraUpdate);
            // jsonMake reads the location field set just above, so this first lead request carries
            // the device position.
            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "getLead");

        } else {
            Toast.makeText(getContext(), "Current location was null, enable GPS on emulator!", Toast.LENGTH_SHORT).show();
        }
        // Updates start even without a last location, so onLocationChanged can still fill the
        // location field later.
        startLocationUpdates();
    }

    protected void startLocationUpdates() {
        LocationRequest mLocationRequest;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Asks for a fix about once every 60,000 ms, but accepts fixes as often as every 5,000 ms
        // when they are available sooner.
        mLocationRequest.setInterval(1 * 60 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Fixes are delivered to this instance's onLocationChanged until releaseClient removes the
        // registration.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, (LocationListener) this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and results to the overload below.
        onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Resumes location setup after the permission dialog when the request code is
     * REQUEST_GETMYLOCATION.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETMYLOCATION:
                // Apps targeting below API 23 get their permissions at install time. If they are
                // not held, the grant results are not consulted and setup stops.
                if (getContext().getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(getContext(), PERMISSION_GETMYLOCATION)) {
                    return;
                }
                // Continues with getMyLocation only when the results report the permissions as
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    getMyLocation();
                }
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only service disconnection and network loss show a message; any other cause is ignored.
        if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
            try {
                // If the toast with the fragment's context throws, for example once the fragment
                // is detached, the static activity's application context is used instead.
                Toast.makeText(getContext(), "Disconnected. Please re-connect.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), "Disconnected. Please re-connect.", Toast.LENGTH_SHORT).show();
            }

        } else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
            try {
                Toast.makeText(getContext(), "Network lost. Please re-connect.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), "Network lost. Please re-connect.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // With a resolution available, the user is sent to fix the problem using request code
        // 9000. Otherwise a toast reports that location services are unavailable.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getActivity(), CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), "Sorry. Location services not available to you", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rounds half up to the given number of decimals through a long. For example, round(12.34567,
     * 3) scales to 12345.67, rounds to 12346 and returns 12.346. Negative places are rejected.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    @Override
    public void onLocationChanged(Location location) {
        switch (intSlidePosition) {
            case 1:
                if (round(Lat, 3) != round(location.getLatitude(), 3)) {
                } else if (round(Lng, 3) > round(location.getLongitude(), 3) || round(Lng, 3) == round(location.getLongitude(), 3)) {
                }
                break;
            case 2:
                if (round(Lat, 3) != round(location.getLatitude(), 3)) {
                } else if (round(Lng, 3) > round(location.getLongitude(), 3) || round(Lng, 3) == round(location.getLongitude(), 3)) {
                }
                break;
            case 3:
                // Mode 3 resets the category selection.
                intSelectVehi = 0;
                break;
        }
        // The new fix is stored in every mode, so the next jsonMake call sends the latest position
        // and the next comparison starts from it.
        Lat = location.getLatitude();
        Lng = location.getLongitude();
        this.location = location;
    }

    /**
     * Builds the request body from the access token, the slider mode and the current location, all
     * as strings. If location is still null, reading it throws before lat and lng change. The
     * catch then returns a body without latitude or longitude.
     */
    private JSONObject jsonMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("veh_type", String.valueOf(intSlidePosition));
            lat = location.getLatitude();
            // These static copies are what jsonMakeWithCachedLocation later reuses, so they always
            // reflect the last request built here.
            lng = location.getLongitude();
            obj.put("latitude", String.valueOf(lat));
            obj.put("longitude", String.valueOf(lng));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Static, so reloadWebCall can build a request without a fragment instance. It sends the
     * location stored by the last jsonMake call.
     */
    private static JSONObject jsonMakeWithCachedLocation() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("veh_type", String.valueOf(intSlidePosition));
            obj.put("latitude", String.valueOf(lat));
            obj.put("longitude", String.valueOf(lng));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Draws a lead or yard response. It stores the "result" array, then either draws all entries
     * with price labels and updates the per-category counts, or hands off to a filtered redraw
     * when a category is selected.
     */
    public static void setUpMap(JSONObject leadObj) {
        map.clear();
        try {
            JSONArray resultarray = leadObj.getJSONArray("result");
            // Stored before drawing, so marker taps and later category filters see this response
            // even when drawing is handed off.
            mapJsonArr = resultarray;
            // Clears the highlights here; the filtered setUpMap re-highlights the chosen button.
            clearButton();
            if (intSelectVehi == 0) {
                for (int i = 0; i < resultarray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(resultarray.getString(i));
                    TextView tv = new TextView(context);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.parseColor("#000000"));
                    // Each label is the rupee sign followed by final_price as an int. A
                    // non-numeric price throws, and the outer catch ends drawing and skips the
                    // count update.
                    tv.setText("\u20B9 " + jsonObject.getInt("final_price"));
                    IconGenerator iconGen = new IconGenerator(context);
                    iconGen.setBackground(resources.getDrawable(R.drawable.marker));
                    iconGen.setContentView(tv);
                    iconGen.setContentPadding(10, 0, 0, 0);
                    Bitmap Icon = null;

                    try {
                        Icon = iconGen.makeIcon();
                    } catch (Exception e) {
                        // A rendering failure is only logged; Icon is then passed on as null.
                        Log.i(TAG, "setUpMap: Bitmap failed");
                    }

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(Float.parseFloat(jsonObject.getString("latitude")), Float.parseFloat(jsonObject.getString("longitude"))));
                    markerOptions.icon(fromBitmap(Icon));
                    map.addMarker(markerOptions);

                }
            } else {
                // With a category chosen, the lead modes redraw only that category and the yard
                // mode draws yards. The return skips the count update in both cases.
                if(intSlidePosition == 1 || intSlidePosition == 5) {
                   setUpMap(mapJsonArr, intSelectVehi,"");
                } else if(intSlidePosition == 2){
                    setUpMapRepo(mapJsonArr);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // The counts arrive as a string under vehicle_cat_count and are parsed again. Labels
            // update in order, so if "cv" is missing, bike, auto and car change while CV, tractor
            // and CE keep their old text.
            JSONObject vehicleCatCount = new JSONObject(leadObj.getString("vehicle_cat_count"));
            tvBike.setText(vehicleCatCount.getString("2w"));
            tvAuto.setText(vehicleCatCount.getString("3w"));
            tvCar.setText(vehicleCatCount.getString("4w"));
            tvCV.setText(vehicleCatCount.getString("cv"));
            tvTractor.setText(vehicleCatCount.getString("fe"));
            tvCE.setText(vehicleCatCount.getString("ce"));
        } catch (Exception e) {

        }
    }

    /**
     * Draws each yard as a marker labelled with yard_name and stores the array for marker taps.
     */
    public static void setUpMapRepo(JSONArray resultarray) {
        map.clear();
        try {
            mapJsonArr = resultarray;
            for (int i = 0; i < resultarray.length(); i++) {
                JSONObject jsonObject = new JSONObject(resultarray.getString(i));
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setText(jsonObject.getString("yard_name"));
                // Small text at a fixed width of 180 pixels keeps long yard names inside the
                // marker background by wrapping them.
                tv.setTextSize((float) 6);
                tv.setWidth(180);
                IconGenerator iconGen = new IconGenerator(context);
                iconGen.setBackground(resources.getDrawable(R.drawable.marker));
                iconGen.setContentView(tv);
                iconGen.setContentPadding(5, 8, 5, 0);
                Bitmap Icon = iconGen.makeIcon();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Float.parseFloat(jsonObject.getString("latitude")), Float.parseFloat(jsonObject.getString("longitude"))));
                markerOptions.icon(fromBitmap(Icon));
                map.addMarker(markerOptions);
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, leaving the markers drawn so far on the map.
            e.printStackTrace();
        }
        // The sort bar is hidden even when drawing fails, since categories are not used in yard
        // mode.
        llSort.setVisibility(View.GONE);
    }

    /**
     * Redraws leads from the given array that match the selected category and the search box,
     * after highlighting that category's button. Malformed entries throw out of the loop, and the
     * callers catch and print the error.
     */
    public static void setUpMap(JSONArray resultarray, int intSelectVehi, String searchStr) throws Exception {
        map.clear();
        // Category 0 matches no case, so no button is highlighted and every lead passes the
        // category check below.
        switch (intSelectVehi) {
            case 1:
                butBike.setBackgroundResource(R.drawable.sbike);
                rlBike.setBackgroundColor(Color.parseColor("#B515BB"));
                break;
            case 2:
                butAuto.setBackgroundResource(R.drawable.sauto);
                rlAuto.setBackgroundColor(Color.parseColor("#B515BB"));
                break;
            case 3:
                butCar.setBackgroundResource(R.drawable.scar);
                rlCar.setBackgroundColor(Color.parseColor("#B515BB"));
                break;
            case 4:
                butCV.setBackgroundResource(R.drawable.scv);
                rlCV.setBackgroundColor(Color.parseColor("#B515BB"));
                break;
            case 5:
                butTractor.setBackgroundResource(R.drawable.stractor);
                rlTractor.setBackgroundColor(Color.parseColor("#B515BB"));
                break;
            case 6:
                butCE.setBackgroundResource(R.drawable.sce);
                rlCE.setBackgroundColor(Color.parseColor("#B515BB"));
                break;
        }
        // The search test is repeated per entry against the current text of editText.
        for (int i = 0; i < resultarray.length(); i++) {
            JSONObject jsonObject = new JSONObject(resultarray.getString(i));

            if (intSelectVehi == 0) {
                // An empty search string is contained in every value, so with no text every lead
                // of the chosen category is drawn. The typed text is lowercased to match the
                // lowercased registration and request numbers.
                if (jsonObject.getString("cus_veh_regno").toLowerCase().contains(editText.getText().toString().toLowerCase()) || jsonObject.getString("lead_reqno").toLowerCase().contains(editText.getText().toString().toLowerCase())) {
                    TextView tv = new TextView(context);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.parseColor("#000000"));
                    tv.setText("\u20B9 " + jsonObject.getInt("final_price"));
                    IconGenerator iconGen = new IconGenerator(context);
                    iconGen.setBackground(resources.getDrawable(R.drawable.marker));
                    iconGen.setContentView(tv);
                    iconGen.setContentPadding(10, 0, 0, 0);
                    Bitmap Icon = iconGen.makeIcon();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(Float.parseFloat(jsonObject.getString("latitude")), Float.parseFloat(jsonObject.getString("longitude"))));
                    markerOptions.icon(fromBitmap(Icon));
                    map.addMarker(markerOptions);
                }
            } else {
                // vehicle_cat is read as an int and compared with the button index. For example,
                // tapping the tractor button (5) draws only leads with vehicle_cat 5.
                if (jsonObject.getInt("vehicle_cat") == intSelectVehi) {
                    // Within the category, the search box narrows leads by registration or request
                    // number. An empty box lets all of them through.
                    if (jsonObject.getString("cus_veh_regno").toLowerCase().contains(editText.getText().toString().toLowerCase()) || jsonObject.getString("lead_reqno").toLowerCase().contains(editText.getText().toString().toLowerCase())) {
                        TextView tv = new TextView(context);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.parseColor("#000000"));
                        tv.setText("\u20B9 " + jsonObject.getInt("final_price"));
                        IconGenerator iconGen = new IconGenerator(context);
                        iconGen.setBackground(resources.getDrawable(R.drawable.marker));
                        iconGen.setContentView(tv);
                        iconGen.setContentPadding(10, 0, 0, 0);
                        Bitmap Icon = iconGen.makeIcon();
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Float.parseFloat(jsonObject.getString("latitude")), Float.parseFloat(jsonObject.getString("longitude"))));
                        markerOptions.icon(fromBitmap(Icon));
                        map.addMarker(markerOptions);
                    }
                }
            }
        }
    }

    /**
     * After a successful update, requests the lead list again with the last sent location. A
     * response without a "result" key throws a JSONException to the caller.
     */
    public static void reloadWebCall(JSONObject obj) throws JSONException {
        if (obj.getString("result").equals("Updated successfully")) {
            // Uses the static activity and context, because this method runs without an instance.
            WebServicesCall.webCall(activity, context, jsonMakeWithCachedLocation(), "getLead");
        }
    }
}
