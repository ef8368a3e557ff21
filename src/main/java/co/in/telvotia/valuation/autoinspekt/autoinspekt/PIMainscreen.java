/*
 * Hosts the main screen: a toolbar, a navigation drawer and one frame whose fragment is swapped
 * when a drawer row is chosen. A row tap only records the row and closes the drawer; the fragment
 * swap, title change and row highlight all happen later in onDrawerClosed, and every swap here
 * goes through fragmentLoad. The first screen and the visible rows depend on the LoginType and
 * usertype values read through Util.getstringvaluefromkey. Public static fields hold job details,
 * photo paths and flags shared with other screens, and onBackPressed and onActivityResult read
 * some of them. A connectivity receiver is registered in onResume and released in onPause.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.bl.android.receiver.InternetOnOffReceiver;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseExportHelper;
import co.in.telvotia.valuation.autoinspekt.dialog.HelpBottomSheetDialog;
import co.in.telvotia.valuation.autoinspekt.dialog.SelfDeclarationBottomSheetDialog;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobInsurance;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientAssistantIDCreationFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobOffLineFragment2;
import co.in.telvotia.valuation.autoinspekt.fragment.OfflinePIFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.PIClientMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.profile.ProfilePictureController;
import co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount.MyAccountFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCTaskCompletedFragment;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Extends AbstractMainScreenActivity, which supplies the drawerLayout and tvToolTitle fields
 * assigned in onCreate and the click handling for the two views bound below.
 */
public class PIMainscreen extends AbstractMainScreenActivity {
    private static final String TAG = PIMainscreen.class.getSimpleName();

    /**
     * Both views are bound by ButterKnife.bind in onCreate and get the activity itself as their
     * click listener, so their clicks go to the inherited onClick rather than to the drawer
     * switch.
     */
    @BindView(R.id.menu_stardesign1)
    LinearLayout menu_stardesign1;
    @BindView(R.id.menu_stardesign2)
    LinearLayout menu_stardesign2;

    /**
     * The public static fields below live as long as the process, not as long as one instance of
     * this activity, so values set during one job stay visible after the screen is recreated until
     * something overwrites them. Within this class strCategory is cleared when My Jobs is chosen
     * and is checked by onBackPressed.
     */
    public static JSONObject jsonObjectStatic;
    public static String strClient = "";
    public static String strLeadStep = "";
    public static boolean shouldExecuteOnResume;

    public static String strCategory = "";
    public static String strVehCategoty = "";
    public static String strInspectType = "";
    public static String strPaymentMode = "";
    public static String strFeesAmount = "";
    public static String strExtraKms = "";
    public static String strConveyanceAmount = "";
    public static String strTotalAmountToBeCollected = "";

    /**
     * Twenty image slots, each starting as an empty string; none of them is read or written in
     * this class.
     */
    public static String Img1 = "", Img2 = "", Img3 = "", Img4 = "", Img5 = "", Img6 = "", Img7 = "", Img8 = "", Img9 = "", Img10 = "", Img11 = "", Img12 = "", Img13 = "", Img14 = "", Img15 = "", Img16 = "", Img17 = "", Img18 = "", Img19 = "", Img20 = "";
    public static String strInsId = "", strInsModel = "", strInsMake = "", strInsVariant = "", strVehicleRegNo = "", strDivId = "", strInsuredName = "";
    public static String strInsuredMobile = "", strInsVariantId = "", strBranchId = "";
    public static String strLeadId = "", strLeadReq = "";
    /**
     * Photo paths of the older PI step-one screens and their cameras, by slot; "" until a photo is
     * taken. The last GPS fix stays in latitude/longitude (null before the first one).
     */
    public static String back_side = "", front_side = "", open_bonnet_and_engine_photo = "", speedometer = "", strAxle = "", strBack = "", strBigT1 = "", strBigT2 = "";
    public static String strChasisimprint = "", strChassis = "", strChassisBck = "", strChassisFrnt = "", strChassisIMP = "", strChassisNo = "", strChassisThumb = "", strCloseupDamage1 = "";
    public static String strCloseupDamage10 = "", strCloseupDamage11 = "", strCloseupDamage12 = "", strCloseupDamage13 = "", strCloseupDamage14 = "", strCloseupDamage15 = "", strCloseupDamage16 = "", strCloseupDamage17 = "";
    public static String strCloseupDamage2 = "", strCloseupDamage3 = "", strCloseupDamage4 = "", strCloseupDamage5 = "", strDashBoard = "", strDmg = "", strEng = "", strEngComp = "";
    public static String strEngineNo = "", strGearAndSeat = "", strInspectorPhoto = "", strInterior1 = "", strInterior2 = "", strInvoice = "", strJackBody = "", strLhside = "";
    public static String strLoadBody = "", strMore = "", strOdometer = "", strOdometerVal = "", strOther1 = "", strOther2 = "", strOther3 = "", strOther4 = "";
    public static String strOther5 = "", strOther6 = "", strOther7 = "", strOther8 = "", strPermit = "", strPreviousInsCopy = "", strPsgrSeat = "", strRCcopy = "";
    public static String strRc = "", strRcCopy = "", strRear = "", strRearAxle = "", strRhside = "", strSMT1 = "", strSMT2 = "", strSMT3 = "";
    public static String strSMT4 = "", strSMT5 = "", strSMT6 = "", strTyre1 = "", strTyre10 = "", strTyre2 = "", strTyre3 = "", strTyre4 = "";
    public static String strTyre5 = "", strTyre6 = "", strTyre7 = "", strTyre8 = "", strTyre9 = "", strTyreRear = "", strTyres = "", strUSlip = "";
    public static String strVideoURL = "", strWindscreenglass = "", strck = "", strdcn = "", strdo = "", strea = "", strencp = "", strflcd = "";
    public static String strflsc = "", strfrcd = "", strfront = "", strfrsc = "", strfwnp = "", strlsvm = "", strmr = "", strobe = "";
    public static String stror = "", strrbrl = "", strrsvm = "", strscu = "", strselfy = "", strucb = "", strucpf = "", strvdc1 = "";
    public static String strvdc2 = "", strvdc3 = "", strvdc4 = "", strvdc5 = "", strvdc6 = "";
    public static Double latitude, longitude;
    /**
     * currFragName is compared with fragment class simple names in onActivityResult to decide
     * which screen's video views receive a returned result; boolMore, together with stepOne, lets
     * a back press clear the flag instead of offering to exit.
     */
    public static JSONObject staticImgURLPI;
    /**
     * Set to the support FragmentManager at the start of every onCreate, so it refers to the most
     * recently created instance of this activity.
     */
    public static FragmentManager fragmentM;
    public static String currFragName = "";
    public static boolean boolMore;
    private Toolbar toolbar;
    /**
     * Static so other classes can reach the search icon; each drawer branch shows or hides it for
     * the chosen screen.
     */
    public static ImageView toolbar_search;

    /**
     * Non-null only between onResume and onPause; a new receiver is made on every resume.
     */
    private InternetOnOffReceiver internetOnOffReceiver;

    /**
     * Static title image; every drawer branch and every first-screen branch hides it in favour of
     * the text title.
     */
    private static ImageView ivToolTitle;
    private ImageView ivUserIMG;
    private LinearLayout llMyJob;
    private LinearLayout llMasterRefresh;
    private LinearLayout llPickupLead;
    private LinearLayout llTaskCompleted;
    private LinearLayout llAddJob;
    private LinearLayout llClientAssCreate;
    /**
     * Marker compared in onBackPressed with "2W", "3W", "4W", "C" and "FE"; it is reset to an
     * empty string in onCreate and after every successful fragmentLoad, so a marker from an
     * earlier screen never survives a drawer switch.
     */
    public static String stepOne = "";
    private LinearLayout llMyAccount;

    /**
     * Holds the view id of the drawer row last tapped. onDrawerClosed acts on it and resets it to
     * 0, and 0 matches no case, so closing the drawer by swiping or with back does nothing more
     * than close it.
     */
    private int clickedNavItem = 0;

    private Unbinder unbinder;
    private Activity activity;
    /**
     * Kept in step by the drawer toggle callbacks; onBackPressed uses it to close the drawer
     * instead of running its exit logic.
     */
    private boolean isDrawerOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed so the framework does not restore earlier fragments. The frame is filled
        // further down whenever it holds no fragment.
        super.onCreate(null);
        // Lets the device sensor and user settings decide orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Stored before any fragment work so the static reference is ready as soon as the first
        // fragment is created.
        fragmentM = getSupportFragmentManager();
        setContentView(R.layout.activity_pimain);
        activity = PIMainscreen.this;
        // Must come after setContentView so the two bound menu views exist in the inflated layout.
        unbinder = ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        // tvToolTitle is a base-class field; it, ivToolTitle and toolbar_search are looked up
        // inside the toolbar view.
        tvToolTitle = toolbar.findViewById(R.id.toolbar_title);
        ivToolTitle = toolbar.findViewById(R.id.toolbar_ictitle);
        toolbar_search = toolbar.findViewById(R.id.toolbar_search);

        setSupportActionBar(toolbar);
        final TextView tvUsername = findViewById(R.id.tvUsername);
        final TextView tvMailid = findViewById(R.id.tvMailid);
        ivUserIMG = findViewById(R.id.ivUserIMG);
        llPickupLead = findViewById(R.id.llPickupLead);
        llMyJob = findViewById(R.id.llMyJob);
        llTaskCompleted = findViewById(R.id.llTaskCompleted);
        llAddJob = findViewById(R.id.llAddJob);
        llMyAccount = findViewById(R.id.llMyAccount);
        llClientAssCreate = findViewById(R.id.llClientAssCreate);
        llMasterRefresh = findViewById(R.id.llMasterRefresh);
        final LinearLayout llHelp = findViewById(R.id.llHelp);
        TextView tvTaskCompleted = findViewById(R.id.tvTaskCompleted);
        TextView tvAppVersion = findViewById(R.id.tvAppVersion);

        tvUsername.setText(Util.getstringvaluefromkey(PIMainscreen.this, "username"));
        tvMailid.setText(Util.getstringvaluefromkey(PIMainscreen.this, "email_id"));

        // Checked once at creation: only usertype 5, 14, 10 or 25 with no stored
        // consent_acceptance_time at all gets the sheet here. The drawer-close check further down
        // is stricter, because it compares against today's date.
        if ((Util.getstringvaluefromkey(activity, "usertype").equals("5") ||
                Util.getstringvaluefromkey(activity, "usertype").equals("14") ||
                Util.getstringvaluefromkey(activity, "usertype").equals("10") ||
                Util.getstringvaluefromkey(activity, "usertype").equals("25")) &&
                "".equals(Util.getstringvaluefromkey(activity, "consent_acceptance_time"))
        ) {
            // Show the self declaration bottom sheet if consent has not been accepted yet.
            SelfDeclarationBottomSheetDialog selfDeclarationBottomSheetDialog = new SelfDeclarationBottomSheetDialog();
            selfDeclarationBottomSheetDialog.show(getSupportFragmentManager(), null);
        }

        // Shows the versionName from the package manager; if the lookup throws, the label keeps
        // its layout text and the error is only logged.
        try {
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAppVersion.setText(String.format("App Version : %s", str));
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.getMessage());
        }

        // The stored userProfileImg is used if non-empty; an empty value or a failed read falls
        // back to a fixed default image address.
        String str = "";
        try {
            str = Util.getstringvaluefromkey(PIMainscreen.this, "userProfileImg");
            if (str.equals("")) {
                str = "http://ai-i3.infcdn.net/icons_siandroid/png/200/10111/10111784.png";
            }
        } catch (Exception e) {
            str = "http://ai-i3.infcdn.net/icons_siandroid/png/200/10111/10111784.png";
        }

        // Glide shows the smartphone drawable while loading and the addjob drawable if the load
        // fails; an IllegalStateException from the request is logged and the image view is left as
        // it is.
        try {
            Glide
                    .with(PIMainscreen.this)
                    .load(str)
                    .placeholder(R.drawable.smartphone)
                    .error(R.drawable.addjob)
                    .into(ivUserIMG);
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage());
        }

        // The Pickup Leads row is hidden here and nothing in this class shows it again, so its
        // drawer branch is reached only if the row becomes visible elsewhere.
        llPickupLead.setVisibility(View.GONE);

        // Cleared so a marker left over from an earlier instance does not change the first back
        // press.
        stepOne = "";

        // Returning false leaves the long click unconsumed, so it behaves as if there were no
        // handler.
        tvToolTitle.setOnLongClickListener(v -> false);

        // Each row listener only records its id and closes the drawer; the switch in
        // onDrawerClosed does the real work, so the fragment is replaced after the drawer has
        // finished closing. drawerLayout is assigned further down, which is fine because these
        // lambdas read it only when tapped.
        llPickupLead.setOnClickListener(view -> {
            clickedNavItem = R.id.llPickupLead;
            drawerLayout.closeDrawer(Gravity.START);
        });

        llMyJob.setOnClickListener(view -> {
            clickedNavItem = R.id.llMyJob;
            drawerLayout.closeDrawer(Gravity.START);
        });

        llTaskCompleted.setOnClickListener(view -> {
            clickedNavItem = R.id.llTaskCompleted;
            drawerLayout.closeDrawer(Gravity.START);
        });

        llClientAssCreate.setOnClickListener(view -> {
            clickedNavItem = R.id.llClientAssCreate;
            drawerLayout.closeDrawer(Gravity.START);
        });


        llAddJob.setOnClickListener(view -> {
            clickedNavItem = R.id.llAddJob;
            drawerLayout.closeDrawer(Gravity.START);
        });

        llMyAccount.setOnClickListener(view -> {
            clickedNavItem = R.id.llMyAccount;
            drawerLayout.closeDrawer(Gravity.START);
        });

        llMasterRefresh.setOnClickListener(v -> {
            clickedNavItem = R.id.llMasterRefresh;
            drawerLayout.closeDrawer(Gravity.START);
        });

        llHelp.setOnClickListener(view -> {
            clickedNavItem = R.id.llHelp;
            drawerLayout.closeDrawer(Gravity.START);
        });
        menu_stardesign1.setOnClickListener(this);
        menu_stardesign2.setOnClickListener(this);

        // Base-class field; it has to be set before the toggle below is built from it.
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer and supplies the open and
        // closed callbacks that drive navigation.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                isDrawerOpened = false;

                // For usertype 5, 14, 10 or 25 the stored consent time is compared with today's
                // date written as yyyy-MM-dd in the default locale; if it holds any other text,
                // including an empty string or a full timestamp, the sheet is shown again on this
                // close.
                if ((Util.getstringvaluefromkey(activity, "usertype").equals("5") ||
                        Util.getstringvaluefromkey(activity, "usertype").equals("14") ||
                        Util.getstringvaluefromkey(activity, "usertype").equals("10") ||
                        Util.getstringvaluefromkey(activity, "usertype").equals("25")) &&
                        !(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime())).equals(Util.getstringvaluefromkey(activity, "consent_acceptance_time"))
                ) {
                    // Show the self declaration bottom sheet unless consent was accepted today.
                    SelfDeclarationBottomSheetDialog selfDeclarationBottomSheetDialog = new SelfDeclarationBottomSheetDialog();
                    selfDeclarationBottomSheetDialog.show(getSupportFragmentManager(), null);
                }

                // Hides the soft keyboard only if the input method is active and some view has
                // focus, because the window token comes from the focused view.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive() && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }

                // Each case first resets all row backgrounds, highlights its own row, sets the
                // toolbar, and ends by resetting clickedNavItem to 0 so the next close without a
                // tap does nothing.
                switch (clickedNavItem) {
                    // This case changes only the title and toolbar icons; it loads no fragment, so
                    // the frame keeps its current screen.
                    case R.id.llPickupLead:
                        llBackDefault();
                        llPickupLead.setBackgroundColor(Color.parseColor("#ECECEC"));
                        tvToolTitle.setText("Pickup Leads");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.VISIBLE);

                        clickedNavItem = 0;
                        break;

                    case R.id.llMyJob:
                        llBackDefault();
                        llMyJob.setBackgroundColor(Color.parseColor("#ECECEC"));
                        // LoginType 4 gets the client job list and loses the My Jobs and Add Job
                        // rows, and the Client Assistant row is shown unless usertype is 36; the
                        // same row adjustment repeats in several cases below.
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            PIClientMyJobFragment clientMyJobFragment = new PIClientMyJobFragment();
                            fragmentLoad(clientMyJobFragment);
                            llMyJob.setVisibility(View.GONE);
                            llAddJob.setVisibility(View.GONE);
                            if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                                llClientAssCreate.setVisibility(View.VISIBLE);
                            }

                        } else {
                            PIMyJobFragment pi_myjob = new PIMyJobFragment();
                            fragmentLoad(pi_myjob);
                        }
                        tvToolTitle.setText("My Jobs");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.VISIBLE);
                        // Clearing strCategory means the next back press on this screen offers to
                        // exit, unless boolMore is set together with a matching stepOne.
                        strCategory = "";

                        clickedNavItem = 0;
                        break;

                    case R.id.llTaskCompleted:
                        llBackDefault();
                        llTaskCompleted.setBackgroundColor(Color.parseColor("#ECECEC"));
                        // Both LoginType branches load the same QC fragment; they differ only in
                        // the title text and, for LoginType 4, in the row visibility changes.
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            QCTaskCompletedFragment ococTaskCompletedFragment = new QCTaskCompletedFragment();
                            fragmentLoad(ococTaskCompletedFragment);
                            tvToolTitle.setText("My Job");
                            llMyJob.setVisibility(View.GONE);
                            llAddJob.setVisibility(View.GONE);
                            if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                                llClientAssCreate.setVisibility(View.VISIBLE);
                            }

                        } else {
                            QCTaskCompletedFragment ococTaskCompletedFragment = new QCTaskCompletedFragment();
                            fragmentLoad(ococTaskCompletedFragment);
                            tvToolTitle.setText("Task Completed");
                        }
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.GONE);

                        clickedNavItem = 0;
                        break;

                    case R.id.llClientAssCreate:
                        llBackDefault();
                        llClientAssCreate.setBackgroundColor(Color.parseColor("#ECECEC"));

                        // The fragment is loaded only for LoginType 4; for any other value the row
                        // is highlighted and the title made visible, but the frame and title text
                        // stay as they were.
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            ClientAssistantIDCreationFragment clientCreationFragment = new ClientAssistantIDCreationFragment();
                            fragmentLoad(clientCreationFragment);
                            tvToolTitle.setText("Client Assistant ID Creation");
                            llMyJob.setVisibility(View.GONE);
                            llAddJob.setVisibility(View.GONE);
                            if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                                llClientAssCreate.setVisibility(View.VISIBLE);
                            }

                        }

                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.GONE);
                        clickedNavItem = 0;
                        break;

                    // Add Jobs is loaded for every LoginType; the LoginType 4 check afterwards
                    // only adjusts which rows stay visible.
                    case R.id.llAddJob:
                        llBackDefault();
                        llAddJob.setBackgroundColor(Color.parseColor("#ECECEC"));
                        AddJobInsurance addjob_step_2 = new AddJobInsurance();
                        fragmentLoad(addjob_step_2);
                        tvToolTitle.setText("Add Jobs");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.GONE);
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            llMyJob.setVisibility(View.GONE);
                            llAddJob.setVisibility(View.GONE);
                            if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                                llClientAssCreate.setVisibility(View.VISIBLE);
                            }

                        }
                        clickedNavItem = 0;
                        break;

                    case R.id.llMyAccount:

                        llBackDefault();
                        llMyAccount.setBackgroundColor(Color.parseColor("#ECECEC"));
                        MyAccountFragment myAccountFragment = new MyAccountFragment();
                        fragmentLoad(myAccountFragment);
                        tvToolTitle.setText(getResources().getString(R.string.my_account));
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.GONE);
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            llMyJob.setVisibility(View.GONE);
                            llAddJob.setVisibility(View.GONE);
                            if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                                llClientAssCreate.setVisibility(View.VISIBLE);
                            }

                        }
                        clickedNavItem = 0;
                        break;

                    // The database is exported on every Help tap, before and regardless of the
                    // wait check below.
                    case R.id.llHelp:
                        llBackDefault();
                        llHelp.setBackgroundColor(Color.parseColor("#ECECEC"));

                        new DatabaseExportHelper().exportDatabase(PIMainscreen.this, "AIV2.db2");

                        // The last offline completion time comes from the shared database adapter;
                        // a null or empty value skips the wait check and shows the help sheet at
                        // once.
                        String timeStamp = AISQLLiteAdapter.getInstance().getOffLineCompletedTime();
                        HelpBottomSheetDialog helpBottomSheetDialog = new HelpBottomSheetDialog();

                        if (timeStamp != null && !"".equals(timeStamp)) {
                            long timeInMillis = System.currentTimeMillis();
                            // Elapsed time since the last completion in milliseconds. Example:
                            // completed 5 minutes ago gives 300000, below the 900000 limit (15 ×
                            // 60 × 1000), so the wait dialog is shown; 20 minutes gives 1200000
                            // and the help sheet opens. An unparsable time becomes 0, so the
                            // difference is the whole current epoch time and the sheet opens.
                            long resultInMillis = timeInMillis - getLeadCompleteTimeInMillis(timeStamp);

                            // Checking if less than 15 minutes have passed
                            if (resultInMillis < 15 * 60 * 1000) {
                                // Ask the user to wait until 15 minutes have passed
                                // since the last lead completion.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PIMainscreen.this);
                                alertDialog.setIcon(R.drawable.ai_circle);
                                alertDialog.setTitle(R.string.app_name);
                                alertDialog.setMessage(Html.fromHtml(
                                        "Please wait for atleast 15 minutes after completing a lead. " +
                                                "The images will be uploaded in this time. " +
                                                "You can check the status of the lead upload by going to " +
                                                "<b>\"Menu\"</b> option and clicking <b>\"Offline Leads\"</b> option.")
                                );

                                // The only button simply closes the dialog; the help sheet is not
                                // opened afterwards.
                                alertDialog.setNeutralButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());

                                alertDialog.show();
                            } else {
                                helpBottomSheetDialog.show(getSupportFragmentManager(), null);
                            }
                        } else {
                            helpBottomSheetDialog.show(getSupportFragmentManager(), null);
                        }
                        clickedNavItem = 0;
                        break;

                    // In this branch the work is switching the frame to the offline leads list and
                    // showing a short toast, after the usual LoginType 4 row adjustments.
                    case R.id.llMasterRefresh:
                        llBackDefault();
                        llMasterRefresh.setBackgroundColor(Color.parseColor("#ECECEC"));

                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            llMyJob.setVisibility(View.GONE);
                            llAddJob.setVisibility(View.GONE);
                            if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                                llClientAssCreate.setVisibility(View.VISIBLE);
                            }

                        }

                        MyJobOffLineFragment2 myjobofflinefragment = new MyJobOffLineFragment2();
                        fragmentLoad(myjobofflinefragment);
                        tvToolTitle.setText(R.string.OFFLINE_LEADS);
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        toolbar_search.setVisibility(View.GONE);

                        Toast.makeText(getApplicationContext(), "Automatically Update the Master, But it will take some time.", Toast.LENGTH_SHORT).show();
                        clickedNavItem = 0;
                        break;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                isDrawerOpened = true;

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive() && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }
        };

        // syncState makes the toolbar icon match the drawer's current state once the listener is
        // attached.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // The first screen is chosen on a fresh start, and again after a recreation, because the
        // frame was not restored.
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            // Cleared each time the first screen is chosen.
            shouldExecuteOnResume = false;

            // Empties the action bar's own title so only the custom toolbar_title text is shown.
            getSupportActionBar().setTitle("");

            // With LoginType 2, usertype 23 or 25 opens My Jobs, usertype 24 opens Add Job with
            // the My Jobs row and the text title hidden, and any other usertype opens the paper
            // inspection screen.
            if (Util.getstringvaluefromkey(activity, "LoginType").equals("2")) {
                if (Util.getstringvaluefromkey(PIMainscreen.this, "usertype").equals("23") || Util.getstringvaluefromkey(PIMainscreen.this, "usertype").equals("25")) {
                    PIMyJobFragment pi_myjob = new PIMyJobFragment();
                    fragmentLoad(pi_myjob);
                    tvToolTitle.setText("My Jobs");
                    ivToolTitle.setVisibility(View.GONE);
                    tvToolTitle.setVisibility(View.VISIBLE);
                } else if (Util.getstringvaluefromkey(PIMainscreen.this, "usertype").equals("24")) {
                    AddJobInsurance addjob_step_2 = new AddJobInsurance();
                    fragmentLoad(addjob_step_2);
                    tvToolTitle.setText("Add Job");
                    llMyJob.setVisibility(View.GONE);
                    ivToolTitle.setVisibility(View.GONE);
                    tvToolTitle.setVisibility(View.GONE);
                } else if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                    QCTaskCompletedFragment ococTaskCompletedFragment = new QCTaskCompletedFragment();
                    fragmentLoad(ococTaskCompletedFragment);
                    tvToolTitle.setText("My Job");
                    tvTaskCompleted.setText("My Job");
                    tvToolTitle.setVisibility(View.VISIBLE);
                    ivToolTitle.setVisibility(View.GONE);
                    toolbar_search.setVisibility(View.GONE);
                    llMyJob.setVisibility(View.GONE);
                    llAddJob.setVisibility(View.GONE);

                    if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                        llClientAssCreate.setVisibility(View.VISIBLE);
                    }

                } else {
                    OfflinePIFragment offlinePIFragment = new OfflinePIFragment();
                    fragmentLoad(offlinePIFragment);
                    tvToolTitle.setText("Paper Inspection");
                    ivToolTitle.setVisibility(View.GONE);
                    tvToolTitle.setVisibility(View.VISIBLE);
                }
            } else if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                QCTaskCompletedFragment ococTaskCompletedFragment = new QCTaskCompletedFragment();
                fragmentLoad(ococTaskCompletedFragment);
                tvToolTitle.setText("My Job");
                tvTaskCompleted.setText("My Job");
                tvToolTitle.setVisibility(View.VISIBLE);
                ivToolTitle.setVisibility(View.GONE);
                toolbar_search.setVisibility(View.GONE);
                llMyJob.setVisibility(View.GONE);
                llAddJob.setVisibility(View.GONE);

                if (!Util.getstringvaluefromkey(activity, "usertype").equals("36")) {
                    llClientAssCreate.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reached only with saved state and a fragment already in the frame; just the title is
            // reset and the fragment is kept.
            tvToolTitle.setText("My Job");
            ivToolTitle.setVisibility(View.GONE);
            tvToolTitle.setVisibility(View.VISIBLE);
        }

        try {
            // If any of camera, coarse location or external storage write is not granted, all
            // three are requested together with request code 1, so already granted ones are asked
            // for again in the same prompt.
            int cam_prem = ContextCompat.checkSelfPermission(PIMainscreen.this, Manifest.permission.CAMERA);
            int loc_prem = ContextCompat.checkSelfPermission(PIMainscreen.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int write_storage_prem = ContextCompat.checkSelfPermission(PIMainscreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (cam_prem != PackageManager.PERMISSION_GRANTED || loc_prem != PackageManager.PERMISSION_GRANTED || write_storage_prem != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PIMainscreen.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception ex) {
            Log.e(TAG, "onCreate: " + ex.getMessage());
        }
    }

    /**
     * Parses a stored completion time in the pattern yyyy-MM-dd hh:mm:ss a, a 12-hour clock with
     * an AM/PM marker read in the default locale, into epoch milliseconds. A string without the
     * marker, or with marker text from another locale, fails to parse, which is logged, and the
     * method returns 0.
     */
    private long getLeadCompleteTimeInMillis(String timeStamp) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault()).parse(timeStamp);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }

        return date == null ? 0 : date.getTime();
    }

    /**
     * Paints all eight drawer rows white so that only the row a case highlights afterwards stands
     * out; Help is looked up by id because its view is a local of onCreate.
     */
    private void llBackDefault() {
        llPickupLead.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMyJob.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llTaskCompleted.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llAddJob.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMyAccount.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMasterRefresh.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llClientAssCreate.setBackgroundColor(Color.parseColor("#FFFFFF"));
        findViewById(R.id.llHelp).setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Replaces whatever is in the frame without adding to the back stack, so a back press never
     * returns to an earlier fragment and is handled entirely by onBackPressed. A commit after the
     * state is saved throws IllegalStateException, which is caught and logged; the fragment is
     * then not shown and stepOne keeps its value.
     */
    private void fragmentLoad(Fragment fragment) {
        try {
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            fragmentManager.replace(R.id.frame, fragment);
            fragmentManager.commit();
            stepOne = "";
        } catch (Exception ex) {
            Log.e(TAG, ": Exception " + ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            Log.d(TAG, "Name : " + f.getClass().getSimpleName() + " Visibile:" + f.isVisible() + " Tag: " + f.getTag() + " Id: " + f.getId());
        }

        // The checks run in order and the first match wins. Example: with stepOne "4W" and
        // boolMore true, the first press only clears boolMore; a second press then reaches the
        // strCategory and stepDetailPI checks.
        if (isDrawerOpened) {
            drawerLayout.closeDrawers();
        } else {
            // stepDetailPI is read from the stored values; an empty strCategory offers to exit
            // before this value is looked at.
            String lstStepDetail = Util.getstringvaluefromkey(activity, "stepDetailPI");
            Log.i(TAG, lstStepDetail + " " + stepOne + " " + boolMore);
            Log.i(TAG, strCategory + " " + strVehCategoty);
            if (stepOne.equals("2W") && boolMore) {
                boolMore = false;
            } else if (stepOne.equals("3W") && boolMore) {
                boolMore = false;
            } else if (stepOne.equals("4W") && boolMore) {
                boolMore = false;
            } else if (stepOne.equals("C") && boolMore) {
                boolMore = false;
            } else if (stepOne.equals("FE") && boolMore) {
                boolMore = false;
            } else if (strCategory.equals("")) {
                exitPopUp();
            } else if (lstStepDetail.equals("1")) {
                exitPopUp();
            } else if (lstStepDetail.equals("2")) {
                // For steps 2 and 3 the exit dialog appears only without a connection; while
                // online, the press does nothing.
                if (!Util.isConnectingToInternet(activity)) {
                    exitPopUp();
                }
            } else if (lstStepDetail.equals("3")) {
                if (!Util.isConnectingToInternet(activity)) {
                    exitPopUp();
                }
            } else {
                exitPopUp();
            }
        }
    }

    /**
     * Yes finishes the activity and No only closes the dialog, so the user stays on the current
     * screen.
     */
    private void exitPopUp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PIMainscreen.this);
        alertDialog.setIcon(R.drawable.logo);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(getString(R.string.do_you_want_to_exit));
        alertDialog.setPositiveButton(getString(R.string.yes), (dialog, which) -> finish());
        alertDialog.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }

        if (data.getExtras().getString("result") != null && !data.getExtras().getString("result").equalsIgnoreCase("")) {
            // Starts as the NoImg marker so a failing read is treated like no image.
            String lastClikedImage = "NoImg";
            try {
                lastClikedImage = data.getStringExtra("result");
            } catch (Exception ignored) {

            }

            if (lastClikedImage != null) {
                if (!lastClikedImage.equals("NoImg")) {
                    Log.e(TAG, "onActivityResult = " + strCategory);
                    // The returned text goes into the video label of ValuationStepOne or
                    // ValuationStepAllIns4w, whichever currFragName names, and only while that
                    // screen's clickedImage is 100 and clickedImageCon is 0; the tick is then
                    // shown and the video icon hidden.
                    if (currFragName.equals(ValuationStepOne.class.getSimpleName())) {
                        if (ValuationStepOne.clickedImage == 100 && ValuationStepOne.clickedImageCon == 0) {
                            ValuationStepOne.tvVideo.setText(lastClikedImage);
                            ValuationStepOne.ivTickVideo.setVisibility(View.VISIBLE);
                            ValuationStepOne.ivVideo.setVisibility(View.GONE);
                        }
                    }

                    if (currFragName.equals(ValuationStepAllIns4w.class.getSimpleName())) {
                        if (ValuationStepAllIns4w.clickedImage == 100 && ValuationStepAllIns4w.clickedImageCon == 0) {
                            ValuationStepAllIns4w.tvVideo.setText(lastClikedImage);
                            ValuationStepAllIns4w.ivTickVideo.setVisibility(View.VISIBLE);
                            ValuationStepAllIns4w.ivVideo.setVisibility(View.GONE);
                        }
                    }

                } else {
                    Log.i(TAG, "onActivityResult: NoImg");
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        MyApplication.getInstance().setCurrentActivity(this);
        internetOnOffReceiver = new InternetOnOffReceiver();
        try {
            registerReceiver(internetOnOffReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            if (!Util.getstringvaluefromkey(activity, "userProfileImg").equals("")) {
                ProfilePictureController profilePictureController = new ProfilePictureController();
                profilePictureController.renderProfilePic(Util.getstringvaluefromkey(activity, "userProfileImg"), ivUserIMG);
            }
        } catch (Exception ex) {
            Log.e(TAG, "onResume: Error " + ex.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != internetOnOffReceiver) {
            unregisterReceiver(internetOnOffReceiver);
            internetOnOffReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Only a receiver created in onResume is unregistered. If onResume never ran or onPause
        // already released it, the field is null and this step is skipped.
        if (null != internetOnOffReceiver) {
            unregisterReceiver(internetOnOffReceiver);
        }
    }
}
