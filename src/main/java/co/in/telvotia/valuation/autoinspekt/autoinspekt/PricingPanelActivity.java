/*
 * Shows the pricing screen for one lead. onCreate reads the lead's stored values through Util and
 * takes a vehicle prefix from the first two characters of the request number. It then hides rows,
 * turns stored numeric codes into labels, requests a price and loads the report link into the
 * WebView. Static fields hold the views, context and lead values, so the static methods
 * priceWebCall, loadPrice and loadLocation can act on the current screen without an instance.
 * Labels chosen in dialogs are turned back into codes by IBBPriceFor and movingType for the price
 * request, and by jsonMakeSubmit for submission; every request goes through
 * WebServicesCall.webCall with a string tag.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable row and the submit button share onClick, which picks its action by view id.
 */
public class PricingPanelActivity extends AppCompatActivity implements View.OnClickListener{


    /**
     * Holds the price-for label that jsonMakeSubmit reads before turning it into a code.
     */
    public String stribb_price_for_text;
    /**
     * Static so the static request and callback methods can read and write them; they point at the
     * views of the most recently created instance, assigned in onCreate.
     */
    public static TextView tvIBBPriceFor,tvPriceRange,tvLocality,tvMovingType,tvSubCategory;
    public static EditText etValuationPrice,etCommission;
    public static String strai_comp_name = "",strmake_name = "",strmodel_name ="",strvariant_name="",strcus_veh_regno="",strlocality_name="",strcity_name="";
    /**
     * Filled in onCreate; jsonMakeGetPrice, IBBPriceFor and priceWebCall read them statically, so
     * those calls need onCreate to have run first.
     */
    public static String strlead_id = "",strlead_status = "",strlead_reqno = "",strvehicle_type = "",strvehicle_cat = "",strveh_year = "",stribb_price_for = "",stribb_price_range = "",strval_price_moving = "",strval_price_for = "",strlead_price = "",strlead_kgm = "",strstrreportlink = "";
    public LinearLayout llIBBPriceFor,llPriceRange,llLocality,llMovingType;
    public Button btUpdatePrice,btSubmit;
    public WebView webView;
    private static final String TAG = "PricingPanelActivity";
    /**
     * Assigned in onCreate; priceWebCall and loadLocation pass these to WebServicesCall and Util,
     * so they are null until the screen is created.
     */
    static Context context ;
    static Activity activity ;
    public static View view;
    /**
     * Last price passed to loadPrice. It starts empty, so an empty valuation field before any
     * price arrives also counts as unchanged in jsonMakeSubmit.
     */
    static String strPriceFromServer = "";
    /**
     * strVal is the two-character prefix that picks the visible rows and the label table;
     * strIBBValPriceFor holds a label after onCreate and a numeric code after jsonMakeSubmit.
     */
    public String strVal,strIBBValPriceFor,strMovingTypeVal;
    /**
     * Created and shown in onCreate, then dismissed and set to null when the report page finishes
     * loading.
     */
    public ProgressDialog progressDialog;
    public List<String> array_list;

    /**
     * Order matters: the statics and views must be assigned, and the label views filled from
     * stored codes, before priceWebCall reads those labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG,"onCreate");
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager. LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pricing_panel);

        activity = this;
        context = this;

        // Each key goes into a static field; the later equals, matches and substring calls on
        // these fields need non-null values here.
        strlead_id = Util.getstringvaluefromkey(this,"lead_id");
        strlead_status = Util.getstringvaluefromkey(this,"lead_status");
        strlead_reqno = Util.getstringvaluefromkey(this,"lead_reqno");
        strvehicle_type = Util.getstringvaluefromkey(this,"vehicle_type");
        strvehicle_cat = Util.getstringvaluefromkey(this,"vehicle_cat");
        strveh_year = Util.getstringvaluefromkey(this,"veh_year");

        strmake_name = Util.getstringvaluefromkey(this,"make_name");
        strmodel_name = Util.getstringvaluefromkey(this,"model_name");
        strvariant_name = Util.getstringvaluefromkey(this,"variant_name");

        strlocality_name = Util.getstringvaluefromkey(this,"locality_name");
        strcity_name = Util.getstringvaluefromkey(this,"city_name");

        strcus_veh_regno = Util.getstringvaluefromkey(this,"cus_veh_regno");
        strai_comp_name = Util.getstringvaluefromkey(this,"ai_comp_name");

        strlead_kgm = Util.getstringvaluefromkey(this,"lead_kgm");
        strlead_price = Util.getstringvaluefromkey(this,"lead_price");

        strstrreportlink = Util.getstringvaluefromkey(this,"reportlink");

        stribb_price_for = Util.getstringvaluefromkey(this,"ibb_price_for");
        stribb_price_range = Util.getstringvaluefromkey(this,"ibb_price_range");

        strval_price_moving = Util.getstringvaluefromkey(this,"val_price_moving");
        strval_price_for = Util.getstringvaluefromkey(this,"val_price_for");


        llIBBPriceFor = (LinearLayout)findViewById(R.id.llIBBPriceFor);
        llPriceRange = (LinearLayout)findViewById(R.id.llPriceRange);
        llLocality = (LinearLayout)findViewById(R.id.llLocality);
        llMovingType = (LinearLayout)findViewById(R.id.llMovingType);

        webView = (WebView)findViewById(R.id.webView);

        btUpdatePrice = (Button)findViewById(R.id.btUpdatePrice);
        btSubmit = (Button)findViewById(R.id.btSubmit);

        etValuationPrice = (EditText)findViewById(R.id.etValuationPrice);
        etCommission = (EditText)findViewById(R.id.etCommission);

        tvIBBPriceFor = (TextView)findViewById(R.id.tvIBBPriceFor);
        tvPriceRange = (TextView)findViewById(R.id.tvPriceRange);
        tvLocality = (TextView)findViewById(R.id.tvLocality);
        tvMovingType = (TextView)findViewById(R.id.tvMovingType);

        // Math.min keeps substring in range for short request numbers: "2W1234" gives "2W", while
        // "2" gives "2", which matches no case below, so no row is hidden and no label is set.
        String strFirst = strlead_reqno.substring(0,Math.min(strlead_reqno.length(),2));
        strVal = strFirst;

        stribb_price_for = Util.getstringvaluefromkey(this,"ibb_price_for");

        tvLocality.setText(strcity_name);
        tvPriceRange.setText(stribb_price_range);


        // The commission field starts from the stored lead price, and jsonMakeSubmit sends its
        // trimmed text back as lead_price.
        etCommission.setText(strlead_price);

        // Category "4" takes its price-for code from ibb_price_for, any other category from
        // val_price_for; e.g. category "1", val_price_for "3" and prefix "2W" give "PRIVATE"
        // below.
        String strPricefor = "";
        if(PricingPanelActivity.strvehicle_cat.equals("4")){

            strPricefor = PricingPanelActivity.stribb_price_for;

        }else{

            strPricefor = strval_price_for;

        }

        // An empty range shows as "0", so the non-empty range check in priceWebCall passes for
        // categories 3 and 4 and "0" is sent as the range.
        if (tvPriceRange.getText().toString().equals(""))
            tvPriceRange.setText("0");

        Log.e("strPricefor",strPricefor);
        Log.e("strvehicle_cat",PricingPanelActivity.strvehicle_cat);

        String strMovingType = "";

        // Maps the stored moving-type code to a label; with none stored ("0" or empty) the
        // category code is mapped instead. This is the reverse of movingType(), so the two must
        // change together. Any other code leaves the label empty, and priceWebCall then gets no
        // moving type.
        switch (strval_price_moving.matches("[1-5]") ? strval_price_moving : PricingPanelActivity.strvehicle_cat){

            case "1":
                strMovingType = "PREMIUM";
                break;

            case "2":
                strMovingType = "FAST";

                break;
            case "3":
                strMovingType = "MEDIUM";

                break;
            case "4":
                strMovingType = "SLOW";

                break;
            case "5":
                strMovingType = "NON";

                break;
        }

        // An empty label here makes priceWebCall skip category "1", since that branch needs a
        // moving type.
        tvMovingType.setText(strMovingType);

        Log.e("raja-Price",strPricefor);

        // Hides rows that do not apply to the prefix: only 2W keeps the moving-type row visible,
        // FE hides all four, and a prefix not listed keeps the layout's own visibility.
        switch (strVal){

            case "4W":

                llMovingType.setVisibility(View.GONE);

                break;

            case "2W":
                llLocality.setVisibility(View.GONE);
                llPriceRange.setVisibility(View.GONE);
                break;

            case "CE":
            case "3W":
            case "CV":

                llMovingType.setVisibility(View.GONE);
                llLocality.setVisibility(View.GONE);

                break;

            case "FE":

                llLocality.setVisibility(View.GONE);
                llMovingType.setVisibility(View.GONE);
                llPriceRange.setVisibility(View.GONE);
                llIBBPriceFor.setVisibility(View.GONE);

                break;

        }

        // A code of "0" shows a zero valuation up front; loadPrice overwrites the field when a
        // price is loaded.
        if (strPricefor.equals("0"))
            etValuationPrice.setText("0");

        // Turns the stored code into one of the labels the dialogs offer, using the per-prefix
        // tables that IBBPriceFor and jsonMakeSubmit apply in reverse; 4W has no code 4, and FE
        // sets no label here.
        switch (strVal){

            case "4W":

                if (strPricefor.equals("1"))
                    strIBBValPriceFor = "PRIVATE"; //1
                else if (strPricefor.equals("2"))
                    strIBBValPriceFor = "RETAIL"; //2
                else if (strPricefor.equals("3"))
                    strIBBValPriceFor = "CPO"; // 3
                else if (strPricefor.equals("5"))
                    strIBBValPriceFor = "TRADE-IN"; //5

                tvIBBPriceFor.setText(strIBBValPriceFor);

                break;

            case "2W":

                if (strPricefor.equals("1"))
                    strIBBValPriceFor = "MARKET PRICE"; // 1
                else if (strPricefor.equals("2"))
                    strIBBValPriceFor = "TRADE-IN"; // 2
                else if (strPricefor.equals("3"))
                    strIBBValPriceFor = "PRIVATE"; //3
                else if (strPricefor.equals("4"))
                    strIBBValPriceFor = "RETAIL"; //4
                else if (strPricefor.equals("5"))
                    strIBBValPriceFor = "CPO"; //5
                else if (strPricefor.equals("6"))
                    strIBBValPriceFor = "REPO"; //6

                tvIBBPriceFor.setText(strIBBValPriceFor);

                break;

            case "CE":
            case "3W":
            case "CV":


                if (strPricefor.equals("1"))
                    strIBBValPriceFor = "REPO";
                else if (strPricefor.equals("2"))
                    strIBBValPriceFor = "TRADE-IN";
                else if (strPricefor.equals("3"))
                    strIBBValPriceFor = "OFFLOAD";
                else if (strPricefor.equals("4"))
                    strIBBValPriceFor = "PRIVATE";
                else if (strPricefor.equals("5"))
                    strIBBValPriceFor = "RETAIL";
                else if (strPricefor.equals("6"))
                    strIBBValPriceFor = "CPO";
                else if (strPricefor.equals("7"))
                    strIBBValPriceFor = "REFINANCE"; // 7

                tvIBBPriceFor.setText(strIBBValPriceFor);


                break;

        }



        // All five targets go to onClick, which tells them apart by id.
        llIBBPriceFor.setOnClickListener(this);
        llPriceRange.setOnClickListener(this);
        llLocality.setOnClickListener(this);
        llMovingType.setOnClickListener(this);
        btSubmit.setOnClickListener(this);

        // Requests the price for the stored settings; nothing is sent unless the label checks in
        // priceWebCall pass.
        priceWebCall();

        // The dialog is shown before the load starts; onPageFinished in startWebView dismisses it
        // and nulls the field.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Report...");
            progressDialog.show();
        }
        Log.e(TAG,strstrreportlink);
        startWebView(strstrreportlink);

    }

    /**
     * The client is set before loadUrl so the first page and any followed link stay in this
     * WebView, and the first finished page closes the progress dialog.
     */
    public void startWebView(String url) {

        //Create new webview Client to dismiss the progress dialog
        //and keep opened links inside the webview
        webView.setWebViewClient(new WebViewClient() {
            //Without this method url links are opened in a new browser, not in the webview
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            //Dismiss loader once the page has loaded
            public void onPageFinished(WebView view, String url) {
                // After the first finished page the field is null, so a later onPageFinished
                // throws NullPointerException on isShowing, which this catch absorbs.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }
        });

        // Wide viewport with overview mode fits the page to the screen width, and the built-in
        // zoom controls let the user enlarge it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        webView.getSettings().setBuiltInZoomControls(true);


        //Load link in webview
        webView.loadUrl(url);
    }


    /**
     * Defers entirely to the default back handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Sends a price request only when the inputs its category needs are present: the price-for
     * label always, plus the moving type for category 1, or locality and range for categories 3
     * and 4; categories 2, 5 and 6 need nothing more. Java gives && precedence over ||, so the
     * moving-type check pairs only with category 1. E.g. category "4" with a label and range "0"
     * but an empty locality sends nothing.
     */
    public static void priceWebCall(){

        if (!tvIBBPriceFor.getText().toString().equals("") && (!tvMovingType.getText().toString().equals("") && strvehicle_cat.equals("1") || (!tvLocality.getText().toString().equals("") && !tvPriceRange.getText().toString().equals("") && (strvehicle_cat.equals("3") || strvehicle_cat.equals("4"))) || strvehicle_cat.equals("2") || strvehicle_cat.equals("5") || strvehicle_cat.equals("6"))) {

            // The body is built from the label views as they are at call time, not from the stored
            // codes.
            WebServicesCall.webCall(activity,context,jsonMakeGetPrice(),"PricingWebViewPrice");

        }

    }
    /**
     * Shows the price and keeps a copy, which jsonMakeSubmit compares with the possibly edited
     * field to set val_price_type.
     */
    public static void loadPrice(String strPrice){

        strPriceFromServer = strPrice;
        etValuationPrice.setText(strPrice);

    }

    /**
     * Opens a searchable list of the given locations that writes the chosen entry into tvLocality,
     * using the static context and activity from onCreate.
     */
    public static void loadLocation(final String[] resultArray) {

        Log.i(TAG,"loadLocation");

        Util.setAlertDialogSearch(tvLocality, context, activity,"Select Location",resultArray);

    }

    /**
     * The label rows open choice dialogs bound to their own text views; locality first fetches its
     * list from the server, and submit sends the form.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.llIBBPriceFor:

                // Options per prefix match the label tables in IBBPriceFor; for FE or any other
                // prefix the tap opens no dialog.
                if (strVal.equals("4W")) {

                    String[] resultArray = {"PRIVATE", "RETAIL", "CPO", "TRADE-IN"};

                    Util.setAlertDialogTV(tvIBBPriceFor, activity,"IBB Price for",resultArray);

                }else if(strVal.equals("2W")){

                    String[] resultArray =   {"MARKET PRICE", "TRADE-IN", "PRIVATE", "RETAIL", "CPO","REPO"};

                    Util.setAlertDialogTV(tvIBBPriceFor, activity,"IBB Price for",resultArray);


                }else if(strVal.equals("CV") || strVal.equals("3W") || strVal.equals("CE")){

                    String[] resultArray = {"REPO", "TRADE-IN", "OFFLOAD", "PRIVATE", "RETAIL", "CPO", "REFINANCE"};

                    Util.setAlertDialogTV(tvIBBPriceFor, activity,"IBB Price for",resultArray);

                }

                break;

            case R.id.llPriceRange:

                // Eleven options from -25 to 25 in steps of 5; the chosen text is sent as is, as
                // range in the price request and as ibb_price_range on submit.
                String[] resultArray =   {"-25","-20","-15","-10","-5","0","5","10","15","20","25"};

                Util.setAlertDialogTV(tvPriceRange, activity,"Select PriceRange",resultArray);

                break;
            case R.id.llLocality:

                // Points the static view at tvLocality, then requests locations with a body
                // holding only the access token.
                view = tvLocality;

                WebServicesCall.webCall(this,this,jsonMakeLocation(),"PricingWebViewLocality");

                break;

            case R.id.llMovingType:

                String[] resultArrayM = {"PREMIUM", "FAST", "MEDIUM", "SLOW", "NON"};

                Util.setAlertDialogTV(tvMovingType, activity,"Select Moving Type",resultArrayM);


                break;

            case R.id.btSubmit:

                // The body is built from the field values as they are when the button is tapped.
                WebServicesCall.webCall(this,this,jsonMakeSubmit(),"PricingWebViewSubmit");

                break;


        }
    }

    /**
     * A JSONException is only printed; the object is returned either way, possibly without the
     * token.
     */
    private JSONObject jsonMakeLocation(){

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("access_token",Util.getstringvaluefromkey(PricingPanelActivity.this,"accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    /**
     * Builds the price request from the on-screen labels, turning them back into codes. Category 1
     * sends a moving-type code, while any other category sends the city and range text. E.g.
     * prefix 4W, label "CPO", category "4" and range "-10" give ibbprice_for "3", the city_name
     * text and range "-10".
     */
    private static JSONObject jsonMakeGetPrice(){

        JSONObject jsonObject = new JSONObject();

        try {

            Log.i("SPX",strvehicle_cat +"Outside Loop");

            jsonObject.put("access_token", Util.getstringvaluefromkey(activity,"accessToken"));

            jsonObject.put("vehicle_category",strvehicle_cat);

            jsonObject.put("lead_id",strlead_id);

            String strIBBPriceFor_V = tvIBBPriceFor.getText().toString();
            // IBBPriceFor takes the prefix from strlead_reqno itself the same way onCreate does,
            // so it agrees with strVal.
            String sendstridd_price_for = IBBPriceFor(strIBBPriceFor_V);

            jsonObject.put("ibbprice_for",sendstridd_price_for);


            if (!strvehicle_cat.equals("1")) {

                jsonObject.put("city_name",tvLocality.getText().toString());
                jsonObject.put("range",tvPriceRange.getText().toString());

            }else{

                String strMovingType_V = tvMovingType.getText().toString();
                String strsend_MovingType = movingType(strMovingType_V);

                jsonObject.put("val_price_moving",strsend_MovingType);

            }

            Log.i("spx",""+jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    /**
     * Label to code, PREMIUM through NON as "1" through "5"; any other text, including empty,
     * gives an empty string, which the caller still sends.
     */
    private static String movingType(String moving_type){

        String str_moving_value="";

        switch (moving_type){

            case "PREMIUM" :
                str_moving_value = "1";
                break;

            case "FAST" :
                str_moving_value = "2";
                break;

            case "MEDIUM" :
                str_moving_value = "3";
                break;

            case "SLOW" :
                str_moving_value = "4";
                break;

            case "NON" :
                str_moving_value = "5";
                break;

        }

        return str_moving_value;

    }

    /**
     * Maps a label to its code within the prefix's table, so one label can give different codes:
     * PRIVATE is "1" for 4W, "3" for 2W and "4" for CV, 3W and CE. An unknown prefix or label
     * gives an empty string.
     */
    private static String IBBPriceFor(String strIBBPriceFor){

        String str_ibbprice_for = "";
        String strFirst = strlead_reqno.substring(0,Math.min(strlead_reqno.length(),2));
        Log.i("SPX","Checkout"+strFirst+strIBBPriceFor);

        switch (strFirst){

            case "4W" :

                Log.i(TAG,"Check"+strFirst);

                switch (strIBBPriceFor){


                    case "PRIVATE" :
                        str_ibbprice_for = "1";
                        break;

                    case "RETAIL" :
                        str_ibbprice_for = "2";
                        break;

                    case "CPO" :
                        str_ibbprice_for = "3";
                        break;

                    case "TRADE-IN" :
                        str_ibbprice_for = "5";
                        break;


                }

                break;



            case "2W" :

                Log.i("SPX","Check"+strFirst);

                switch (strIBBPriceFor){

                    case "MARKET PRICE" :
                        str_ibbprice_for = "1";
                        break;

                    case "TRADE-IN" :
                        str_ibbprice_for = "2";
                        break;

                    case "PRIVATE" :
                        str_ibbprice_for = "3";
                        break;

                    case "RETAIL" :
                        str_ibbprice_for = "4";
                        break;

                    case "CPO" :
                        str_ibbprice_for = "5";
                        break;

                    case "REPO" :
                        str_ibbprice_for = "6";
                        break;


                }

                break;

            case "CV" :
            case "3W" :
            case "CE" :

                Log.i("SPX","Check"+strFirst);

                switch (strIBBPriceFor){


                    case "REPO" :
                        str_ibbprice_for = "1";
                        break;

                    case "TRADE-IN" :
                        str_ibbprice_for= "2";
                        break;

                    case "OFFLOAD" :
                        str_ibbprice_for= "3";
                        break;
                    case "PRIVATE" :
                        str_ibbprice_for= "4";
                        break;
                    case "RETAIL" :
                        str_ibbprice_for = "5";
                        break;
                    case "CPO" :
                        str_ibbprice_for = "6";
                        break;
                    case "REFINANCE" :
                        str_ibbprice_for = "7";
                        break;

                }
                break;





        }

        return str_ibbprice_for;

    }

    /**
     * Repeats the label-to-code tables of IBBPriceFor and movingType, so all three must change
     * together with the reverse tables in onCreate.
     */
    private JSONObject jsonMakeSubmit(){

        JSONObject jsonObject = new JSONObject();

        // Any exception below is swallowed, and the object keeps whatever keys were put before it.
        try {

            jsonObject.put("access_token",Util.getstringvaluefromkey(PricingPanelActivity.this,"accessToken"));
            jsonObject.put("lead_id",strlead_id);
            jsonObject.put("vehicle_category",strvehicle_cat);

            jsonObject.put("fprice",etValuationPrice.getText().toString().trim());
            jsonObject.put("lead_price",etCommission.getText().toString().trim());


            // "0" marks the valuation as equal to the last loaded price and "1" as edited; e.g.
            // loaded "250000" with the field at "260000" gives "1".
            if (strPriceFromServer.equals(etValuationPrice.getText().toString().trim())){

                jsonObject.put("val_price_type","0");

            }else{

                jsonObject.put("val_price_type","1");

            }



            // 4W and CV, 3W, CE add the code and range; 2W adds the code and the moving type; FE
            // and any other prefix add neither.
            switch (strVal) {

                case "4W":

                    stribb_price_for_text = tvIBBPriceFor.getText().toString();

                    if (stribb_price_for_text.equals("PRIVATE"))
                        strIBBValPriceFor = "1";
                    else if (stribb_price_for_text.equals("RETAIL"))
                        strIBBValPriceFor = "2";
                    else if (stribb_price_for_text.equals("CPO"))
                        strIBBValPriceFor = "3";
                    else if (stribb_price_for_text.equals("TRADE-IN"))
                        strIBBValPriceFor = "5";

                    jsonObject.put("ibb_price_for", strIBBValPriceFor);
                    jsonObject.put("ibb_price_range",tvPriceRange.getText().toString().trim());




                    break;

                case "2W":

                    stribb_price_for_text = tvIBBPriceFor.getText().toString();

                    if (stribb_price_for_text.equals("MARKET PRICE"))
                        strIBBValPriceFor = "1";
                    else if (stribb_price_for_text.equals("TRADE-IN"))
                        strIBBValPriceFor = "2";
                    else if (stribb_price_for_text.equals("PRIVATE"))
                        strIBBValPriceFor = "3";
                    else if (stribb_price_for_text.equals("RETAIL"))
                        strIBBValPriceFor = "4";
                    else if (stribb_price_for_text.equals("CPO"))
                        strIBBValPriceFor = "5";
                    else if (stribb_price_for_text.equals("REPO"))
                        strIBBValPriceFor = "6";

                    jsonObject.put("ibb_price_for", strIBBValPriceFor);

                    // Same label-to-code mapping as movingType, written out inline.
                    if (tvMovingType.getText().toString().equals("PREMIUM")) {

                        strMovingTypeVal = "1";

                    }else if (tvMovingType.getText().toString().equals("FAST")){

                        strMovingTypeVal = "2";

                    }else if (tvMovingType.getText().toString().equals("MEDIUM")){

                        strMovingTypeVal = "3";

                    }else if (tvMovingType.getText().toString().equals("SLOW")){

                        strMovingTypeVal = "4";

                    }else if (tvMovingType.getText().toString().equals("NON")){

                        strMovingTypeVal = "5";

                    }

                    jsonObject.put("val_price_moving", strMovingTypeVal);

                    break;


                case "CV":
                case "3W":
                case "CE":


                    stribb_price_for_text = tvIBBPriceFor.getText().toString();

                    if (stribb_price_for_text.equals("REPO"))
                        strIBBValPriceFor = "1";
                    else if (stribb_price_for_text.equals("TRADE-IN"))
                        strIBBValPriceFor = "2";
                    else if (stribb_price_for_text.equals("OFFLOAD"))
                        strIBBValPriceFor = "3";
                    else if (stribb_price_for_text.equals("PRIVATE"))
                        strIBBValPriceFor = "4";
                    else if (stribb_price_for_text.equals("RETAIL"))
                        strIBBValPriceFor = "5";
                    else if (stribb_price_for_text.equals("CPO"))
                        strIBBValPriceFor = "6";
                    else if (stribb_price_for_text.equals("REFINANCE"))
                        strIBBValPriceFor = "7";

                    jsonObject.put("ibb_price_for", strIBBValPriceFor);
                    jsonObject.put("ibb_price_range",tvPriceRange.getText().toString().trim());

                    break;

            }

        } catch (Exception e) {
        }

        // Returned even when a put failed partway through.
        return jsonObject;
    }



}
