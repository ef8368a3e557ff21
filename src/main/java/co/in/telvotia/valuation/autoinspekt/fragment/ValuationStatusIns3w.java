/*
 * Presents a form for report status, coupon delivery and remarks, stamps the current time into a
 * date field, and posts the values under the "PIStep4" name. initView stores views, context and
 * the fragment manager in static fields. onClickLis attaches dialogs that fill the status and
 * coupon fields, and jsonMake reads those fields when the submit button fires. The request path
 * depends on the stored usertype. The static setDate and loadNext depend on that shared static
 * state: setDate on its flag and calendar, and loadNext on fragmentM.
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

public class ValuationStatusIns3w extends Fragment {
	
	/**
	 * Static so the static loadNext can use it; written by each initView and never cleared in this
	 * class.
	 */
	public static FragmentManager fragmentM;	

	/**
	 * Becomes true only inside the OK handler of the setDate dialog, and the date listener resets
	 * it after every call.
	 */
	public static boolean isoktorepo = false;
	public static String strDate = "";
	
	public static String strVehiSubCate = "";
	
	static Resources res;
	static Context context;
	static Activity activity;
	static View view;
	
	String TAG =getClass().getSimpleName();

	LinearLayout llStatusi3w , llDATi3w, llCDeli3w;
	
	/**
	 * Shared across instances: they hold the views from the latest initView, which the submit
	 * check and jsonMake read.
	 */
	static TextView tvStatusi3w, tvDATi3w, tvCDeli3w;
	
	static ImageView ivSelectStatusi3w , ivSelectDATi3w, ivSelectCDeli3w,
					ivTickStatusi3w , ivTickDATi3w, ivTickCDeli3w;
	
	EditText etRemi3w;
	
	Button btSubmiti3w;

	static Calendar myCalendar;
	
	static EditText cvRCforchassiscondition, cvRCforcabinandframe;
	static int cabinvalue ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		Mainscreen.currFragName = getClass().getSimpleName();	

		View view = inflater.inflate(R.layout.valuation_status_ins_3w, container,false);

		btSubmiti3w=(Button)view.findViewById(R.id.btSubmiti3w);

		btSubmiti3w.setOnClickListener(clickView -> {

			// Only status, coupon delivery and remarks are required; the date field is prefilled
			// in initView.
			if (tvStatusi3w.getText().toString().equals("") ||
					tvCDeli3w.getText().toString().equals("") ||
					etRemi3w.getText().toString().equals("") ) {
				Util.alertMessage(getActivity(), "Please enter all fields");
				return;
			}
				// Any exception thrown while building the payload or starting the call is logged,
				// and no alert is shown.
				try {
					String usertype=Util.getstringvaluefromkey(getActivity(),"usertype");
					// A usertype accepted by proceedWithNewFlow routes through webCallNewFlow with
					// a new PIMyJobFragment; any other goes through webCall with the bare payload.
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


		llStatusi3w = (LinearLayout) view.findViewById(R.id.llStatusi3w);
		llDATi3w = (LinearLayout) view.findViewById(R.id.llDATi3w);
		llCDeli3w = (LinearLayout) view.findViewById(R.id.llCDeli3w);

		tvStatusi3w = (TextView) view.findViewById(R.id.tvStatusi3w);

		tvDATi3w = (TextView) view.findViewById(R.id.tvDATi3w);
		tvDATi3w.setText(formattedDate);

		tvCDeli3w = (TextView) view.findViewById(R.id.tvCDeli3w);

		ivSelectStatusi3w = (ImageView) view.findViewById(R.id.ivSelectStatusi3w);
		ivSelectDATi3w = (ImageView) view.findViewById(R.id.ivSelectDATi3w);
		ivSelectCDeli3w = (ImageView) view.findViewById(R.id.ivSelectCDeli3w);

		ivTickStatusi3w = (ImageView) view.findViewById(R.id.ivTickStatusi3w);
		ivTickDATi3w = (ImageView) view.findViewById(R.id.ivTickDATi3w);
		ivTickCDeli3w = (ImageView) view.findViewById(R.id.ivTickCDeli3w);

		etRemi3w = (EditText) view.findViewById(R.id.etRemi3w);


		onClickLis();

		// The saved step4finalPI text is parsed only when present; malformed JSON has its trace
		// printed and is otherwise ignored.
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
		// On each tap the insurer id for PIMainscreen.strClient is read from MasterPIInsurer, with
		// the adapter opened if needed and closed straight after.
		llStatusi3w.setOnClickListener(view -> {
            AISQLLiteAdapter lite = AISQLLiteAdapter.getInstance(getContext());
            if (!lite.isOpen())
                lite.open();

            String insurerId = lite.getDataFromTableCommon(
                    "MasterPIInsurer", "insurer_id", "ins_name", PIMainscreen.strClient);
            lite.close();

            // Picks Util.getStatusNew for insurers that UtilMethods marks as needing only two
            // fields; all others get Util.getStatus.
            if (UtilMethods.Companion.isRequiredOnlyTwoFields(insurerId)) {

                Util.setAlertDialogSearch(view, tvStatusi3w, ivSelectStatusi3w,
                        ivTickStatusi3w, context,
                        getActivity(),"Status", Util.getStatusNew);

            } else {

                Util.setAlertDialogSearch(view, tvStatusi3w, ivSelectStatusi3w,
                        ivTickStatusi3w, context, getActivity(),
                        "Status", Util.getStatus);
            }

        });
		
		// The coupon row offers Util.getYesNo; llDATi3w has no listener, so the date shown stays
		// the one set in initView.
		llCDeli3w.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvCDeli3w, ivSelectCDeli3w,
				ivTickCDeli3w,	context, getActivity(), "COUPON DELIVERY", Util.getYesNo));
	
	}

    /**
     * Reads the current text of the status, coupon and remarks fields and maps the two labels to
     * server values through UtilMethods. A JSONException is printed, and the object is returned
     * with the keys added so far.
     */
    public JSONObject jsonMake()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            object.put("int_id", PIMainscreen.strLeadId);
            object.put("report_status",UtilMethods.Companion.getStatus(tvStatusi3w.getText().toString()));
            object.put("coupon_delivery",UtilMethods.Companion.getYesNoNumber(tvCDeli3w.getText().toString()));
            object.put("remarks",etRemi3w.getText().toString());

        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return object;
    }

	
	/**
	 * Shows a non-cancelable picker starting at today; only OK writes "MM/yyyy" into textView and
	 * swaps ivSelect for ivTick. It is static, so every caller shares myCalendar, strDate and
	 * isoktorepo.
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


                // Adds one to the zero-based month before padding, so monthOfYear 0 gives "01".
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
					// Sets the flag, then calls the listener directly with the picker's values;
					// without the flag set first, the listener would ignore the choice.
					dialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK",(dialog12, which) -> {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							isoktorepo = true;
							DatePicker datePicker = dialog.getDatePicker();
							date.onDateSet(datePicker, datePicker.getYear(),
									datePicker.getMonth(), datePicker.getDayOfMonth());
						}
					});
			    	dialog.setCancelable(false);		    	
			    	dialog.show();
		
	}
		
	/**
	 * Replaces R.id.frame with the job list through fragmentM, which initView must already have
	 * set; it keeps the manager of the instance that last built its view.
	 */
	public static void loadNext() {
		PIMyJobFragment myJobFragment = new PIMyJobFragment();
		FragmentTransaction fragmentTransaction = fragmentM
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame, myJobFragment);
		fragmentTransaction.commit();
	}

	
}
