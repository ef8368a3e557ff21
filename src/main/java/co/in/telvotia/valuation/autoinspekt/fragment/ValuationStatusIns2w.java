/*
 * Runs a form that collects a report status, a coupon-delivery yes/no answer and remarks, shows
 * the current date and time, and submits them as a "PIStep4" request. initView binds the views
 * into static fields, onClickLis wires the two pick-list rows that fill them, and jsonMake reads
 * them back to build the payload when submit is pressed. The submit handler checks the fields,
 * then chooses between two WebServicesCall paths based on the stored usertype. A static fragmentM,
 * set in initView and cleared in onDestroy, lets the static loadNext swap in PIMyJobFragment. The
 * static setDate offers a month/year picker controlled by the isoktorepo flag.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStatusIns2w extends Fragment {
	
	/**
	 * Static so that the static loadNext can reach it; initView sets it and onDestroy clears it
	 * only while it still matches that instance's manager.
	 */
	public static FragmentManager fragmentM;	

	/**
	 * Set true only by the OK button of the setDate dialog, so the date listener applies a value
	 * only after that button is pressed.
	 */
	public static boolean isoktorepo = false;
	public static String strDate = "";
	
	public static String strVehiSubCate = "";
	
	static Resources res;
	static Context context;
	static Activity activity;
	static View view;
	
	String TAG =getClass().getSimpleName();

	LinearLayout llStatusi2w , llDATi2w, llCDeli2w;
	
	/**
	 * Static, so these point at the views of whichever instance last ran initView; the submit
	 * check and jsonMake read them there.
	 */
	static TextView tvStatusi2w, tvDATi2w, tvCDeli2w;
	
	static ImageView ivSelectStatusi2w , ivSelectDATi2w, ivSelectCDeli2w,
					ivTickStatusi2w , ivTickDATi2w, ivTickCDeli2w;
	
	EditText etRemi2w;
	
	Button btSubmiti2w;

	static Calendar myCalendar;
	
	static EditText cvRCforchassiscondition, cvRCforcabinandframe;
	static int cabinvalue ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		Mainscreen.currFragName = getClass().getSimpleName();	

		View view = inflater.inflate(R.layout.valuation_status_ins_2w, container,false);

		btSubmiti2w=(Button)view.findViewById(R.id.btSubmiti2w);

		btSubmiti2w.setOnClickListener(clickView -> {

			// The date field is not checked because initView always fills it; status and coupon
			// come from pick-list dialogs and remarks from typing.
			if (tvStatusi2w.getText().toString().equals("") ||
					tvCDeli2w.getText().toString().equals("") ||
					etRemi2w.getText().toString().equals("") ) {
				Util.alertMessage(getActivity(), "Please enter all fields");
				return;
			}
			// jsonMake runs at click time, so the payload holds the text as it is when submit is
			// pressed. Any exception, such as a JSONException from put, is only logged, and the
			// user sees no message.
			try {
				String usertype=Util.getstringvaluefromkey(getActivity(),"usertype");
				// The new-flow call also receives a PIMyJobFragment instance, while the other call
				// gets only the payload and the "PIStep4" name.
				if(UtilMethods.Companion.proceedWithNewFlow(usertype)) {
					WebServicesCall.webCallNewFlow(getActivity(),getContext(),
							jsonMake().put("int_id", PIMainscreen.strLeadId),
							"PIStep4",
							new PIMyJobFragment());
				} else {
					WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep4");
				}
			} catch (Exception e) {
				Log.i(TAG, "onClick: ");
			}
		});
	
		// Runs after the submit listener is registered; this is enough because the listener reads
		// the view fields only on click, after initView has assigned them.
		initView(view);

		return view;
	}
	
	public void initView(View view){

		fragmentM = getFragmentManager();
		
		activity = getActivity();
		context = getContext();
		
		res = getResources();
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		String formattedDate = df.format(c.getTime());


		llStatusi2w = (LinearLayout) view.findViewById(R.id.llStatusi2w);
		llDATi2w = (LinearLayout) view.findViewById(R.id.llDATi2w);
		llCDeli2w = (LinearLayout) view.findViewById(R.id.llCDeli2w);

		tvStatusi2w = (TextView) view.findViewById(R.id.tvStatusi2w);

		tvDATi2w = (TextView) view.findViewById(R.id.tvDATi2w);
		tvDATi2w.setText(formattedDate);

		tvCDeli2w = (TextView) view.findViewById(R.id.tvCDeli2w);

		ivSelectStatusi2w = (ImageView) view.findViewById(R.id.ivSelectStatusi2w);
		ivSelectDATi2w = (ImageView) view.findViewById(R.id.ivSelectDATi2w);
		ivSelectCDeli2w = (ImageView) view.findViewById(R.id.ivSelectCDeli2w);

		ivTickStatusi2w = (ImageView) view.findViewById(R.id.ivTickStatusi2w);
		ivTickDATi2w = (ImageView) view.findViewById(R.id.ivTickDATi2w);
		ivTickCDeli2w = (ImageView) view.findViewById(R.id.ivTickCDeli2w);

		etRemi2w = (EditText) view.findViewById(R.id.etRemi2w);


		onClickLis();

		// Only non-empty stored step4finalPI text is parsed; text that is not valid JSON is
		// printed and skipped.
		if(!Util.getstringvaluefromkey(getActivity(),"step4finalPI").equals(""))
		{
			JSONObject object =null;
			try {
				object = new JSONObject(Util.getstringvaluefromkey(getActivity(),"step4finalPI"));
				jsonToText(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "3");

	}


	public void jsonToText(JSONObject object)
	{
	}
	
	public void onClickLis(){
		// Each tap reopens the shared database adapter if needed, looks up the insurer_id for
		// PIMainscreen.strClient in MasterPIInsurer, and closes the adapter before the dialog
		// opens.
		llStatusi2w.setOnClickListener(view -> {

            AISQLLiteAdapter lite = AISQLLiteAdapter.getInstance(getContext());
            if (!lite.isOpen())
                lite.open();

            String insurerId = lite.getDataFromTableCommon(
                    "MasterPIInsurer", "insurer_id", "ins_name", PIMainscreen.strClient);
            lite.close();

            // The insurer id decides which status list is offered: Util.getStatusNew when
            // UtilMethods says it needs only two fields, otherwise Util.getStatus.
            if (UtilMethods.Companion.isRequiredOnlyTwoFields(insurerId)) {

                Util.setAlertDialogSearch(view, tvStatusi2w, ivSelectStatusi2w,
                        ivTickStatusi2w,	context,
                        getActivity(),	"Status", Util.getStatusNew);

            } else {

                Util.setAlertDialogSearch(view, tvStatusi2w, ivSelectStatusi2w,
                        ivTickStatusi2w, context,
                        getActivity(), "Status", Util.getStatus);
            }

        });
		
		// Coupon delivery uses the fixed yes/no list; llDATi2w gets no listener here, so the date
		// keeps the timestamp set in initView.
		llCDeli2w.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvCDeli2w, ivSelectCDeli2w,
				ivTickCDeli2w,	context, getActivity(),						
				"COUPON DELIVERY", Util.getYesNo));


	
	}

    /**
     * UtilMethods turns the shown status and yes/no labels into the values that are sent. On a
     * JSONException the trace is printed and the object is returned with whatever keys were
     * already added.
     */
    public JSONObject jsonMake()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            object.put("int_id", PIMainscreen.strLeadId);
            object.put("report_status",UtilMethods.Companion.getStatus(tvStatusi2w.getText().toString()));
            object.put("coupon_delivery",UtilMethods.Companion.getYesNoNumber(tvCDeli2w.getText().toString()));
            object.put("remarks",etRemi2w.getText().toString());

        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return object;
    }


	
	/**
	 * Opens a picker on today's date and, on OK, writes the chosen month and year into textView,
	 * hides ivSelect and shows ivTick. Because it is static, all callers share myCalendar, strDate
	 * and isoktorepo.
	 */
	public static void setDate(final Activity activity,final TextView textView,
			final ImageView ivSelect, final ImageView ivTick) {
		
		myCalendar = Calendar.getInstance();		

		// Applies the picked date only when the OK button set isoktorepo
		final DatePickerDialog.OnDateSetListener date = (view,
				year, monthOfYear, dayOfMonth) -> {
            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formattedDayOfMonth = String.valueOf(dayOfMonth);

                if (formattedDayOfMonth.length() == 1)
                    formattedDayOfMonth = "0"+formattedDayOfMonth ;


                // monthOfYear is zero-based, so 8 becomes "9" and is padded to "09"; strDate then
                // reads "09/" followed by the four-digit year, with no day.
                String formattedMonth = String.valueOf((monthOfYear+1));

                if (formattedMonth.length() == 1)
                    formattedMonth = "0"+formattedMonth ;



                strDate = formattedMonth + "/" + year;

                textView.setText(strDate);

                ivSelect.setVisibility(View.GONE);
                ivTick.setVisibility(View.VISIBLE);

            }
            isoktorepo = false;
        };
		
		 Calendar c = Calendar.getInstance();
		  int year = c.get(Calendar.YEAR);
		  int month = c.get(Calendar.MONTH);
		  int day = c.get(Calendar.DAY_OF_MONTH);
		
				    final DatePickerDialog dialog = new DatePickerDialog(activity,
					date, year, month, day);
				     dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",(dialog1, which) -> {
							if (which == DialogInterface.BUTTON_NEGATIVE) {
								dialog1.cancel();
								isoktorepo=false;
							}
						});
					// OK sets the flag first and then passes the picker's current values to the
					// listener itself, which is how a choice reaches the text view.
					dialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK",(dialog12, which) -> {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							isoktorepo = true;
							DatePicker datePicker = dialog.getDatePicker();
							date.onDateSet(datePicker, datePicker.getYear(),
									datePicker.getMonth(), datePicker.getDayOfMonth());
						}
					});
					
			    	// Not cancelable, so back or an outside tap cannot close it; only Cancel or OK
			    	// can.
			    	dialog.setCancelable(false);
			    	dialog.show();
		
	}
		
	/**
	 * Replaces the R.id.frame container with the job list. fragmentM must already be set by
	 * initView of a live instance, or nothing is shown.
	 */
	public static void loadNext() {
		if (fragmentM == null) {
			return;
		}
		PIMyJobFragment myJobFragment = new PIMyJobFragment();
		FragmentTransaction fragmentTransaction = fragmentM
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame, myJobFragment);
		fragmentTransaction.commit();
	}

	@Override
	public void onDestroy() {
		// Clears the shared manager only if it still belongs to this instance, so a newer instance
		// that has already stored its own manager keeps it.
		if (fragmentM == getFragmentManager()) {
			fragmentM = null;
		}
		super.onDestroy();
		Log.i(TAG, "onDestroy: ");
	}
	
}
