/*
 * Drives the actions on a job list: booking an appointment through a date-time dialog, reporting a
 * location to the conveyance-location endpoint, warning about a pending lead, starting a
 * valuation, dialling a number and sending the user to the location or date settings. openDialog
 * resets the shared calendar, hour and minute fields to the current time. It registers this object
 * as the date and time listener, so onDateChanged and onTimeChanged overwrite those fields. Its
 * submit button calls getPiAppointment, which builds the appointment time from them. openDialog
 * must therefore run before getPiAppointment, because calendar is set only there or by a date
 * callback. startValuation loads the chosen job into static fields of PIMainscreen and
 * WebServicesCall before handing off to ValuateNowController.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.pimyjobcontroller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.ConveyanceTrackingResponse;
import co.in.telvotia.valuation.autoinspekt.dialog.DatePicker;
import co.in.telvotia.valuation.autoinspekt.dialog.TimePicker;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.leads.ValuateNowController;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.JsonObjectParse;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PIMyjobController implements DatePicker.DateWatcher, TimePicker.TimeWatcher {
    private static final String TAG = PIMyjobController.class.getSimpleName();
    private static final String API_FOR_PI_APPOINTMENT = ServerAddress.of("https://api.valuation.example/r3/api/PiAppointment");
    private static final String API_FOR_PI_CONVEYANCE_LOCATION = ServerAddress.of("https://api.valuation.example/r3/api/PiConveyanceLocation");

    private final RetrofitServicePostInvoker retrofitServicePostInvoker;
    /**
     * These fields hold the picked appointment. openDialog sets them to the current time and the
     * picker callbacks update them. ampm is recorded, but the request body reads only calendar,
     * hour and min.
     */
    private Calendar calendar;
    private int hour, min, ampm;
    /**
     * Singleton local database adapter, used here to queue appointment steps made while offline.
     */
    private final SqlAdapterForDML dbDML;

    public PIMyjobController() {
        super();
        retrofitServicePostInvoker = new RetrofitServicePostInvoker(ServerAddress.of("https://api.valuation.example/r3/"));
        dbDML = SqlAdapterForDML.getInstance();
    }

    /**
     * Posts the lead id, coordinates, location type and timestamp, then maps the whole reply onto
     * ConveyanceTrackingResponse with Gson. Any failure is logged and null is returned, so callers
     * must check for null.
     */
    public ConveyanceTrackingResponse getLocationTrackingInfo(String intId, String latitude, String longitude, String location_type, String timestamp) {
        ConveyanceTrackingResponse conveyanceTrackingResponse = null;
        try {
            JSONObject jsonObject = retrofitServicePostInvoker.invokePost(API_FOR_PI_CONVEYANCE_LOCATION, createRequestBody(intId, latitude, longitude, location_type, timestamp));
            conveyanceTrackingResponse = new Gson().fromJson(new JsonParser().parse(jsonObject.toString()), ConveyanceTrackingResponse.class);
        } catch (Exception e) {
            Log.e(TAG, "exception when making API call for ConveyanceLocationTracking " + e.getMessage());
        }
        return conveyanceTrackingResponse;
    }

    public void openDialog(final String strLeadID, final TextView tv_appointment_at_piview, final Context context, final Activity aActivity) {

        // The defaults are the current date and time, so submitting without touching the pickers
        // books the present minute.
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        ampm = calendar.get(Calendar.AM_PM);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datetime);
        DatePicker picker = dialog.findViewById(R.id.datePicker1);

        picker.setDateChangedListener(this);
        try {
            // The date picker's years run from the current year to the next one.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            picker.setStartYear(year);
            picker.setEndYear(year + 1);
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        // Time Picker
        TimePicker picker1 = dialog.findViewById(R.id.timePicker2);
        picker1.setTimeChangedListener(this);
        picker1.setCurrentTimeFormate(24);
        picker1.setAMPMVisible(true);
        Button btn_submit = dialog.findViewById(R.id.butSubmit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // One click posts the appointment first and only then dismisses the dialog. The
                // post runs on this click handler's thread.
                getPiAppointment(strLeadID, tv_appointment_at_piview, aActivity, context);
                dialog.dismiss();
            }
        });
        // context must be an Activity, or this cast throws ClassCastException. The isFinishing
        // check keeps a closing Activity from showing the dialog.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void pendingEvent(PIMyJob pimyJobobj, Context context, Activity aActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder((context));
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle(pimyJobobj.getInt_refno().trim() + " " + "Ref No is Pending");
        builder.setMessage("Kindly You Need to Complete Pending Lead First" + " " +
                "( Reg No : " + pimyJobobj.getCus_veh_regno().trim() + ")" + "." + "\n");
        builder.setPositiveButton("Valuation", (dialog, which) -> {

            dialog.dismiss();
            // Location type 2 blocks the valuation and shows a toast asking for the pending lead's
            // end location. Type 0 and every other value start the valuation directly.
            if (!(pimyJobobj.getLocationType()==0)) {
                if (pimyJobobj.getLocationType() == 2){
                    Toast.makeText(context, "Before you start valuation you have to share end location of the lead first (reg no:" +
                            pimyJobobj.getCus_veh_regno().trim() + ")", Toast.LENGTH_LONG).show();
                } else {
                    startValuation(pimyJobobj, aActivity, context);
                }
            } else{
                startValuation(pimyJobobj, aActivity, context);
            }
        });
        builder.setNegativeButton(context.getString(com.talmeria.aiviewcamera.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });

        if (!((Activity) context).isFinishing()) {
            builder.show();
        }
    }

    public void startValuation(PIMyJob piMyJobObj, Activity aActivity, Context context) {
        // Replacing the four shared image arrays drops any images gathered for an earlier lead
        // before this one starts.
        WebServicesCall.jsonArrayImagesIns2W = new JSONArray();
        WebServicesCall.jsonArrayImagesIns3W = new JSONArray();
        WebServicesCall.jsonArrayImagesIns4W = new JSONArray();
        WebServicesCall.jsonArrayImagesInsC = new JSONArray();
        // PIMainscreen's static fields are overwritten with this job's details. The id, category
        // and lead step are trimmed, and the other values are copied as they are. strCategory and
        // strVehCategoty both get the same trimmed category.
        PIMainscreen.strLeadId = piMyJobObj.getInt_id().trim();
        PIMainscreen.strLeadReq = piMyJobObj.getInt_refno();

        PIMainscreen.strCategory = piMyJobObj.getVeh_cat().trim();
        PIMainscreen.strVehCategoty = piMyJobObj.getVeh_cat().trim();
        PIMainscreen.strLeadStep = piMyJobObj.getLeadStep().trim();
        PIMainscreen.strClient = piMyJobObj.getIns_name();
        PIMainscreen.strVehicleRegNo = piMyJobObj.getCus_veh_regno();
        PIMainscreen.strInsuredName = piMyJobObj.getInsured_name();
        PIMainscreen.strInsuredMobile = piMyJobObj.getInsured_mobile();
        PIMainscreen.strInspectType=piMyJobObj.getInspect_type();

        PIMainscreen.strPaymentMode = piMyJobObj.getPaymentMode();
        PIMainscreen.strFeesAmount = piMyJobObj.getFeesAmount();
        PIMainscreen.strConveyanceAmount = piMyJobObj.getConveyanceAmount();
        PIMainscreen.strTotalAmountToBeCollected = piMyJobObj.getCashTobeCollected();
        PIMainscreen.strExtraKms = piMyJobObj.getExtraKms();

        // The lead step is saved under two preference keys, both from the same trimmed value.
        Util.setvalueAgainstKey(aActivity, "stepDetailPI", piMyJobObj.getLeadStep().trim());
        Util.setvalueAgainstKey(aActivity, "stepPlace", piMyJobObj.getLeadStep().trim());

        // pick the lead's own JSON out of the cached job list
        if (PIMyJobFragment.staticJObj != null && !PIMyJobFragment.staticJObj.equals("")) {
           try {
                // Each entry of the cached list's msg array is parsed as a JSON object and matched
                // on int_id, compared as text. The first match becomes
                // PIMainscreen.jsonObjectStatic. With no match, that field keeps whatever it held
                // before. A parse error is printed, and the valuation still goes ahead.
                JSONArray jsonArray = PIMyJobFragment.staticJObj.getJSONArray("msg");
              for (int j = 0; j < jsonArray.length(); j++) {
                  JSONObject jsonObject = new JSONObject(jsonArray.getString(j));
                  if (piMyJobObj.getInt_id().equals(String.valueOf(jsonObject.getInt("int_id")))) {
                      PIMainscreen.jsonObjectStatic = jsonObject;
                      break;
                  }
                }
             }
           catch (JSONException e) {
              e.printStackTrace();
            }
        }

        ValuateNowController dl = new ValuateNowController();
        // ValuateNowController receives the frame container id, the job and the context, and
        // carries on from the state set above.
        dl.valuateNow(R.id.frame, piMyJobObj, context);
    }

    public void makeCall(String number, Activity context) {
        // An empty number shows an alert and no intent is sent.
        if (number.length() == 0) {
            Util.alertMessage(context, "Mobile Number not available");
            return;
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still has to
            // place the call. A failure to start the Activity is only logged.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + number));

            context.startActivity(callIntent);
        } catch (Exception e) {
            Log.e(TAG, "makeCall: " + e.getMessage());
        }
    }

    public void showSettingsAlert(Activity activity, Context context) {
        // Offers to open the system location settings, while cancel just closes the dialog. As in
        // openDialog, context must be an Activity for the isFinishing check.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(com.talmeria.aiviewcamera.R.string.GPSAlertDialogTitle);

        // Setting Dialog Message
        alertDialog.setMessage(com.talmeria.aiviewcamera.R.string.GPSAlertDialogMessage);

        // On pressing Settings button
        alertDialog.setPositiveButton(com.talmeria.aiviewcamera.R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton(com.talmeria.aiviewcamera.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
        }
    }

    public void showSettingsAlertautoDate(Activity activity, Context context) {
        // Works like showSettingsAlert, but uses the date strings and opens the system date and
        // time settings.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.DateAlertDialogTitle);
        alertDialog.setMessage(R.string.DateAlertDialogMessage);
        alertDialog.setPositiveButton(com.talmeria.aiviewcamera.R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(com.talmeria.aiviewcamera.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
        }
    }
    // ------------  Apis Call Here

    public void getPiAppointment(String strLeadID, TextView tv_appointment_at_piview, Activity aActivity, Context context) {
        try {
            // The body is built before the connectivity check, so the text view shows the chosen
            // time even when the post later fails.
            JSONObject jsonObject = createRequestBodyForPiAppointment(strLeadID, tv_appointment_at_piview);
            if (Util.isConnectingToInternet(aActivity)) {
                JSONObject resultObject = retrofitServicePostInvoker.invokePost(API_FOR_PI_APPOINTMENT, jsonObject);
                // Any status other than the string "true" shows an alert. Otherwise the reply is
                // passed to JsonObjectParse as a PiAppointment step.
                if(!resultObject.getString("status").equals("true")){
                    Util.alertMessage(aActivity, "No Leads Found");
                } else {
                    JsonObjectParse.Parse(aActivity, context, resultObject, "PiAppointment");
                }
            }else {
                // offline: store the step locally and continue as if the server accepted it
                jsonObject.remove("access_token");
                // The token is removed and the user id is added before the body is stored with the
                // PiAppointment tag. A reply with status "true" and step_status "Appointment" is
                // then built here and passed to the same parser, so the screen moves on as it
                // would online.
                jsonObject.put("offuserid",Util.getstringvaluefromkey(aActivity,"userid"));
                dbDML.insertStepsIns(jsonObject, "PiAppointment");
                JSONObject jSCfList = new JSONObject();
                jSCfList.put("status", "true");
                jSCfList.put("step_status", "Appointment");
                JsonObjectParse.Parse(aActivity, context, jSCfList, "PiAppointment");
            }
        } catch (Exception e) {
            Log.e(TAG, "exception when making API call for piAppointment " + e.getMessage());
        }
    }

    private JSONObject createRequestBodyForPiAppointment(String strLeadID, TextView tv_appointment_at_piview) {
        // The date comes from calendar and the time from hour and min without zero padding. For
        // example, hour 9 and minute 5 give the time part "9:5:00". calendar must already be set
        // by openDialog or onDateChanged, otherwise this line throws.
        String appointment_at = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime())
                + " " + hour + ":" + min + ":00";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject
                    .put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(),             "accessToken"))
                    .put("int_id", strLeadID)
                    .put("appointment_at", appointment_at);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text view is optional. When it is given, it shows the same string that is sent in
        // the body.
        if (tv_appointment_at_piview != null) {
            tv_appointment_at_piview.setText(appointment_at);
        }
        return jsonObject;
    }

    public void onDateChanged(Calendar selectedDate) {
        // Replaces the shared calendar with the picked date. Only its date part is used later,
        // because the time comes from hour and min.
        calendar = selectedDate;
        Log.e(TAG, "" + calendar.get(Calendar.MONTH) + " " + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.YEAR));
    }

    public void onTimeChanged(int selectedHour, int selectedMinute, int status) {
        // The picked hour and minute go into the appointment string as given. The status value is
        // stored in ampm but is not read when the body is built.
        hour = selectedHour;
        min = selectedMinute;
        ampm = status;

        Log.e(TAG,""+hour+" "+min+" "+ampm);
    }

    private JSONObject createRequestBody(String intId, String latitude, String longitude, String location_type, String timestamp) throws JSONException {
        // Every value is sent as the string received, with no parsing or checks, alongside the
        // stored access token.
        JSONObject jsonObject = new JSONObject()
                .put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(), "accessToken"))
                .put("int_id", intId)
                .put("latitude", latitude)
                .put("longitude", longitude)
                .put("location_type", location_type)
                .put("timestamp", timestamp);
        return jsonObject;
    }
}
