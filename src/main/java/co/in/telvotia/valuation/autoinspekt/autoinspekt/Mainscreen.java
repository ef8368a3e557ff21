/*
 * Runs the main screen: a navigation drawer whose items swap screens into one frame, with the
 * visible items chosen from the stored user type and company access. Public static fields hold the
 * current lead, vehicle and photo-path state that other screens read and write. A static fragment
 * manager lets other code replace the frame, so onCreate must run before the static wallet
 * helpers. Drawer taps only record a choice; the screen, title, toolbar icons and highlight change
 * in onDrawerClosed. Back presses pass through checks on open step screens, drawer state, the more
 * flag and the stored step, and end in a previous step, the client lead list or an exit prompt.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import androidx.core.view.GravityCompat;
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
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientDashboardFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientLeadFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientViewLeadsFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MapFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentFI;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobOffLineFragment2;
import co.in.telvotia.valuation.autoinspekt.fragment.PricingFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.WalletFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.WalletTransactionsHistoryFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.model.MyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.profile.ProfilePictureController;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThree4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwo4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep2;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep3;
import co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount.MyAccountFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCTaskCompletedFragment;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Helper;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main-menu activity whose public static members are read and written directly by fragments and
 * other screens, so their values persist across whichever fragment is in the frame.
 */
public final class Mainscreen extends AbstractMainScreenActivity {

    private static final String TAG = Mainscreen.class.getSimpleName();
    /**
     * Set in onCreate to this activity's support fragment manager; showWalletDetails and
     * showWalletTransactionsDetails replace the frame through it, so they throw if called before
     * onCreate has assigned it.
     */
    public static FragmentManager fragmentM;
    /**
     * Simple class name of the screen in the frame, as recorded by other screens; onBackPressed
     * compares it with RetailFEValuationStepTwo and onActivityResult with ValuationStepOne.
     */
    public static String currFragName = "";
    /**
     * Current lead fields shared between screens as plain strings, "" when unset; of these only
     * strLeadReq is read in this class, in movePrePage.
     */
    public static String strLeadId = "", strLeadReq = "", strRootMapLat = "", strRootMapLong = "";
    /**
     * strVehiType is copied into the MyJob built by movePrePage, and strCategory, a code "1" to
     * "6", picks which MyJobFragment loader it calls; the other fields here are not read in this
     * class.
     */
    public static String strVehiType = "", strCategory = "", strLeadStep = "", strIs_gps = "", strComp_Name = "", strFee_Type = "";
    public static String strClientCustName = "", strClientEngineNo = "", strClientChassisNo = "", strClientRegNo = "", strLeadDocument = "", strManufactYear = "", strRegYear = "", strNoOfOwners = "", strRcStatus = "";
    /**
     * Vehicle code of the open step-one screen, such as "4W", "CV", "2W", "FE", "3WP" or "CE";
     * onBackPressed pairs it with boolMore, and onCreate and fragmentLoad reset it to "".
     */
    public static String stepOne = "";
    public static ImageView toolbar_search;
    /**
     * Cleared on a fresh start of this screen in onCreate; it is not read in this class.
     */
    public static boolean shouldExecuteOnResume;
    private static ImageView ivToolTitle;
    /**
     * Set by other screens; when it is true together with a known stepOne code, a back press only
     * clears it, and for FE may also step back, instead of prompting to exit.
     */
    public static boolean boolMore = false;
    /**
     * Photo paths of the older step-one screens and their cameras, by slot; "" until a photo is taken.
     */
    public static String str3WVehiType = "", strAxle = "", strBigT1 = "", strBigT2 = "", strChassis = "", strChassisIMP = "", strChassisNo = "", strDamagePart1 = "";
    public static String strDamagePart2 = "", strDamagePart3 = "", strDamagePart4 = "", strDamagePart5 = "", strDashBoard = "", strDmg1 = "", strDmg2 = "", strDmg3 = "";
    public static String strDmg4 = "", strDmg5 = "", strDmg6 = "", strDmg7 = "", strDmg8 = "", strEng = "", strEngComp = "", strEngineNo = "";
    public static String strFrontLeftTyre = "", strFrontRightTyre = "", strGearAndSeat = "", strInsurance = "", strInterior1 = "", strInterior2 = "", strLhside = "", strMore = "";
    public static String strOdometer = "", strProfilePic = "", strPsgrSeat = "", strRc = "", strRcBack = "", strRcCopy = "", strRear = "", strRearAxle = "";
    public static String strRearLeftTyre = "", strRearRightTyre = "", strRhside = "", strSMT1 = "", strSMT2 = "", strSMT3 = "", strSMT4 = "", strSMT5 = "";
    public static String strSMT6 = "", strSk4wChassis = "", strSk4wChassisImageWithMore = "", strSk4wChassisImprint = "", strSk4wChassisImprintWithMore = "", strSk4wDamage1 = "", strSk4wDamage2 = "", strSk4wDamage3 = "";
    public static String strSk4wDamage4 = "", strSk4wEngineComponent = "", strSk4wEngineComponent2RegNo = "", strSk4wFront = "", strSk4wInterior1GearSeats = "", strSk4wInterior2Odometer = "", strSk4wInteriorCabin = "", strSk4wInteriorDashBoard = "";
    public static String strSk4wLHSide = "", strSk4wLastAxle = "", strSk4wRC = "", strSk4wRCBack = "", strSk4wRHSide = "", strSk4wRear = "", strSk4wSpeedometer = "", strSk4wTyre1 = "";
    public static String strSk4wTyre2 = "", strSk4wTyre3 = "", strSk4wTyre4 = "", strSkTyre10 = "", strSkTyre5 = "", strSkTyre6 = "", strSkTyre7 = "", strSkTyre8 = "";
    public static String strSkTyre9 = "", strTyre1 = "", strTyre10 = "", strTyre2 = "", strTyre3 = "", strTyre4 = "", strTyre5 = "", strTyre6 = "";
    public static String strTyre7 = "", strTyre8 = "", strTyre9 = "", strTyreRear = "", strTyres = "", strVeh45DegLeftView = "", strVeh45DegRightView = "", strVehInterior = "";
    public static String stradhar_copy = "", strfit_cert = "", strfront = "", strins_cert = "", strnp = "", strpol_cert = "", strroad_tax = "";
    public static boolean boolProfilePic;
    public static JSONObject staticImgURL;
    /**
     * Both star-menu layouts are bound by ButterKnife in onCreate and send their clicks to this
     * activity as the OnClickListener.
     */
    @BindView(R.id.menu_stardesign2)
    LinearLayout menu_stardesign2;
    @BindView(R.id.menu_stardesign1)
    LinearLayout menu_stardesign1;

    // Variables
    public static String strMake = "";
    public static String strModel = "";
    public static String strVariant = "";
    public static String strVariantId = "";
    public static String strLocation = "";
    public static String strBodyType = "";
    public static String strState = "";
    public static String strClientID = "";
    public static String strClientCity = "";
    public static String strYardId = "";
    public static String strCustLoc = "";
    public static String strDeviceIMIE = "";
    public static String strQCClientLeadsStatus = "";
    public static String strTaskCmtMonth = "";
    public static String strTaskCmtYear = "";
    public static boolean isValuationInProgress = false;
    /**
     * Drawer profile picture: loaded by Glide in onCreate and redrawn by ProfilePictureController
     * on each onResume when a stored image value exists.
     */
    private ImageView ivUserIMG;
    // Bind Layout
    private LinearLayout llPickupLead, llClientDashboard, llLeadDetails, llMyJob, llMyJobFI, llTaskCompleted, llAddJob, llMyAccount, llMasterRefresh, llHelp, residence, llPricing, llAppVersion;
    /**
     * Same object as this, assigned in onCreate; the drawer callbacks and back handling use it as
     * the context for stored values.
     */
    private Activity activity;
    private Toolbar toolbar;
    private Unbinder unbinder;
    /**
     * View id of the drawer item last tapped, or 0 for none; item listeners set it and
     * onDrawerClosed acts on it and resets it to 0, so closing the drawer by swipe or back loads
     * nothing.
     */
    private int clickedNavItem = 0;
    /**
     * Kept up to date by the drawer toggle callbacks so onBackPressed can close the drawer instead
     * of leaving a screen; it is checked only after the open step-screen check.
     */
    private boolean isDrawerOpened = false;
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy.
     */
    private InternetOnOffReceiver internetOnOffReceiver;

    /**
     * Replaces whatever is in the frame with a wallet screen built from the given details; being
     * static, it can be called without an activity reference, but relies on fragmentM from
     * onCreate.
     */
    public static void showWalletDetails(JSONObject walletDetails) {
        FragmentTransaction ft1 = fragmentM.beginTransaction();
        Fragment walletFragment = new WalletFragment(walletDetails);
        ft1.replace(R.id.frame, walletFragment);
        ft1.commit();
    }

    /**
     * Same pattern as showWalletDetails, showing the wallet's transaction list in the frame.
     */
    public static void showWalletTransactionsDetails(JSONArray transactionsList) {
        FragmentTransaction ft1 = fragmentM.beginTransaction();
        Fragment walletTransactionFragment = new WalletTransactionsHistoryFragment(transactionsList);
        ft1.replace(R.id.frame, walletTransactionFragment);
        ft1.commit();
    }

    /**
     * The older step-one screens' thumbnail of a photo path, through Helper.decodeFile.
     */
    public static Bitmap decodeFile(int width, int height, String path) {
        // Passes the application instance as context, so static callers with no activity at hand
        // can still decode thumbnails.
        return Helper.decodeFile(width, height, path, MyApplication.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed, so the superclass has no saved fragment state to restore from a previous
        // instance; the frame is filled further down instead.
        super.onCreate(null);

        // Published statically before any layout work so the static wallet helpers and other
        // screens can reach the frame.
        fragmentM = getSupportFragmentManager();

        setContentView(R.layout.activity_main);

        // Binds the two @BindView star-menu layouts; it must follow setContentView so the views
        // exist, and onDestroy releases the binding through unbinder.
        unbinder = ButterKnife.bind(this);

        // Creating Toolbar object representing the Toolbar
        toolbar = findViewById(R.id.toolbar);

        // tvToolTitle is inherited; every drawer choice and the first screen load rewrite its
        // text.
        tvToolTitle = toolbar.findViewById(R.id.toolbar_title);
        ivToolTitle = toolbar.findViewById(R.id.toolbar_ictitle);
        toolbar_search = toolbar.findViewById(R.id.toolbar_search);

        // Setting Toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        // Assigned before the first lookups that pass activity as context, which would otherwise
        // receive null.
        activity = this;
        TextView tvUsername = findViewById(R.id.tvUsername);

        TextView tvMailId = findViewById(R.id.tvMailid);

        ivUserIMG = findViewById(R.id.ivUserIMG);

        // Pickup Leads Screen
        llPickupLead = findViewById(R.id.llPickupLead);

        // Client Dashboard Screen
        llClientDashboard = findViewById(R.id.llClientDashboard);

        // Client Lead details Screen
        llLeadDetails = findViewById(R.id.llLeadDetails);

        // My Job Screen
        llMyJob = findViewById(R.id.llMyJob);
        llMyJobFI = findViewById(R.id.llMyJobFI);

        // Task Completed Screen
        llTaskCompleted = findViewById(R.id.llTaskCompleted);

        // Add Job Screen
        llAddJob = findViewById(R.id.llAddJob);

        // My Account Screen
        llMyAccount = findViewById(R.id.llMyAccount);

        // Master Refresh Screen
        llMasterRefresh = findViewById(R.id.llMasterRefresh);

        // Help Menu
        llHelp = findViewById(R.id.llHelp);

        // App version
        llAppVersion = findViewById(R.id.llAppVersion);

        // residence
        residence = findViewById(R.id.residence);

        // Pricing
        llPricing = findViewById(R.id.llPricing);
        // Looked up only so the user-type switch below can hide it.
        LinearLayout llBTat = findViewById(R.id.llBTat);
        TextView tvAppVersion = findViewById(R.id.tvAppVersion);

        // Header text comes from the values stored under "username" and "email_id".
        tvUsername.setText(Util.getstringvaluefromkey(Mainscreen.this, "username"));
        tvMailId.setText(Util.getstringvaluefromkey(Mainscreen.this, "email_id"));
        // For user types "5", "14", "10" and "25", the self-declaration sheet opens at start when
        // no consent time is stored; onDrawerClosed repeats a stricter check against today's date.
        if ((Util.getstringvaluefromkey(activity, "usertype").equals("5")
                || Util.getstringvaluefromkey(activity, "usertype").equals("14") || Util.getstringvaluefromkey(activity, "usertype").equals("10"))
                || Util.getstringvaluefromkey(activity, "usertype").equals("25")) {
            if ("".equals(Util.getstringvaluefromkey(activity, "consent_acceptance_time"))) {
                new SelfDeclarationBottomSheetDialog().show(getSupportFragmentManager(), null);
            }
        }
        try {
            // Shows "App Version : " followed by versionName and versionCode joined by an
            // underscore; if package info cannot be read, the error is only logged and the label
            // keeps its layout text.
            tvAppVersion.setText(String.format("App Version : %s_%s", getPackageManager().getPackageInfo(getPackageName(), 0).versionName, getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.getMessage());
        }

        // This starting value is overwritten by the stored profile image value unless reading it
        // throws.
        String imageUrl = "http://ai-i3.infcdn.net/icons_siandroid/png/200/10111/10111784.png";
        try {
            imageUrl = Util.getstringvaluefromkey(this, "userProfileImg");
        } catch (Exception ignored) {
        }
        try {
            // Glide shows the smartphone drawable while loading and the addjob drawable if loading
            // fails; any exception from starting the load is logged.
            Glide.with(this).load(imageUrl).placeholder(R.drawable.smartphone).error(R.drawable.addjob).into(ivUserIMG);
        } catch (Exception ae) {
            Log.e(TAG, "Error with Glide image.." + ae.getMessage());
        }
        // Menu visibility by stored user type: "10" hides pickup, bTat, pricing and add job, plus
        // My Jobs FI for the client id in MFC_Client_ID; "3" hides pickup, bTat, My Job, task
        // completed and add job; "1" and "2" keep the layout; "7" and "8" show dashboard and lead
        // details; any other type only hides pricing.
        switch (Util.getstringvaluefromkey(this, "usertype")) {
            case "10":
                llPickupLead.setVisibility(View.GONE);
                llBTat.setVisibility(View.GONE);
                llPricing.setVisibility(View.GONE);
                llAddJob.setVisibility(View.GONE);
                if (Util.getstringvaluefromkey(this, "clientid").equals(getResources().getString(R.string.MFC_Client_ID))) {
                    llMyJobFI.setVisibility(View.GONE);
                }
                break;
            case "3":
                llPickupLead.setVisibility(View.GONE);
                llBTat.setVisibility(View.GONE);
                llMyJob.setVisibility(View.GONE);
                llTaskCompleted.setVisibility(View.GONE);
                llAddJob.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
                break;
            case "7":
            case "8":
                llPricing.setVisibility(View.GONE);
                llPickupLead.setVisibility(View.GONE);
                llBTat.setVisibility(View.GONE);
                llMyJob.setVisibility(View.GONE);
                llClientDashboard.setVisibility(View.VISIBLE);
                llLeadDetails.setVisibility(View.VISIBLE);
                llTaskCompleted.setVisibility(View.GONE);
                break;
            default:
                llPricing.setVisibility(View.GONE);
                break;
        }
        // Clears any step-one marker left in the static field by an earlier screen before the
        // first fragment loads.
        Mainscreen.stepOne = "";
        tvToolTitle.setOnLongClickListener(Mainscreen.this::onLongClickListener);

        // Residence starts hidden; its onDrawerClosed case only highlights the item and shows the
        // search icon, loading no fragment.
        residence.setVisibility(View.GONE);
        residence.setOnClickListener(view -> {

            Mainscreen.this.clickedNavItem = R.id.residence;

            drawerLayout.closeDrawer(GravityCompat.START);
        });
        // Pickup Leads Button
        llPickupLead.setOnClickListener(v -> {
            // Each drawer item only records its id and closes the drawer; the screen switch
            // happens in onDrawerClosed, so the new fragment loads once the drawer has fully
            // closed.
            Mainscreen.this.clickedNavItem = R.id.llPickupLead;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Client Dashboard Button
        llClientDashboard.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llClientDashboard;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Lead Details Button
        llLeadDetails.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llLeadDetails;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Pricing Button
        llPricing.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llPricing;
            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // My Job Buttons
        llMyJob.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llMyJob;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        llMyJobFI.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llMyJobFI;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Task Completed Button
        llTaskCompleted.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llTaskCompleted;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Add Job Button
        llAddJob.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llAddJob;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // My Account Button
        llMyAccount.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llMyAccount;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Master Refresh Button
        llMasterRefresh.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llMasterRefresh;

            drawerLayout.closeDrawer(GravityCompat.START);
        });

        llHelp.setOnClickListener(v -> {
            Mainscreen.this.clickedNavItem = R.id.llHelp;
            drawerLayout.closeDrawer(GravityCompat.START);
        });

        // Star Menu buttons
        menu_stardesign1.setOnClickListener(this);
        // The activity itself is the click listener for both star-menu layouts.
        menu_stardesign2.setOnClickListener(this);

        // drawerLayout is assigned here, before the toggle is built; the item listeners above read
        // it only when tapped, after this assignment.
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer button to the layout and supplies the open and
        // close callbacks that drive navigation.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            // The selected menu screen is opened only after the drawer has closed
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                isDrawerOpened = false;
                // Same four user types as onCreate, but here the sheet opens whenever the stored
                // consent value is not today's date in yyyy-MM-dd form, so an empty value or one
                // from an earlier day brings it up on every drawer close.
                if ((Util.getstringvaluefromkey(activity, "usertype").equals("5")
                        || Util.getstringvaluefromkey(activity, "usertype").equals("14") || Util.getstringvaluefromkey(activity, "usertype").equals("10"))
                        || Util.getstringvaluefromkey(activity, "usertype").equals("25")) {
                    if (!new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()).equals(Util.getstringvaluefromkey(activity, "consent_acceptance_time"))) {
                        new SelfDeclarationBottomSheetDialog().show(getSupportFragmentManager(), null);
                    }
                }
                // Most cases follow one pattern: clear all highlights, highlight the chosen item,
                // replace the frame, set the title and toolbar icons, store "stepDetail" as "0",
                // then reset clickedNavItem so the next close does nothing unless another item is
                // tapped.
                switch (clickedNavItem) {
                    case R.id.llPickupLead: {
                        Mainscreen.this.llBackDefault();

                        // #ECECEC marks the chosen item after llBackDefault has set every item
                        // back to white.
                        Mainscreen.this.llPickupLead.setBackgroundColor(Color.parseColor("#ECECEC"));

                        MapFragment f1 = new MapFragment();
                        Mainscreen.this.fragmentLoad(f1);

                        tvToolTitle.setText("Pickup Leads");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);

                        // A stepDetail of "0" matches none of the special back cases, so a back
                        // press on this screen leads to the exit prompt.
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;
                    }
                    case R.id.llLeadDetails:
                        llBackDefault();

                        llLeadDetails.setBackgroundColor(Color.parseColor("#ECECEC"));

                        ClientLeadFragment f2 = new ClientLeadFragment();
                        fragmentLoad(f2);

                        tvToolTitle.setText("Lead Details");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;
                    case R.id.llClientDashboard:
                        llBackDefault();

                        llClientDashboard.setBackgroundColor(Color.parseColor("#ECECEC"));

                        ClientDashboardFragment f3 = new ClientDashboardFragment();
                        fragmentLoad(f3);

                        tvToolTitle.setText("Dashboard");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;
                    case R.id.llPricing:
                        llBackDefault();

                        llPricing.setBackgroundColor(Color.parseColor("#ECECEC"));

                        PricingFragment fPricing = new PricingFragment();
                        fragmentLoad(fPricing);

                        tvToolTitle.setText("Pricing");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;
                    case R.id.llMyJob:
                        llBackDefault();

                        llMyJob.setBackgroundColor(Color.parseColor("#ECECEC"));

                        MyJobFragment f4 = new MyJobFragment();
                        Mainscreen.this.fragmentLoad(f4);

                        tvToolTitle.setText("My Jobs");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);

                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;
                    case R.id.llMyJobFI:
                        llBackDefault();

                        llMyJobFI.setBackgroundColor(Color.parseColor("#ECECEC"));
                        MyJobFragmentFI f5 = new MyJobFragmentFI();
                        fragmentLoad(f5);
                        tvToolTitle.setText("My Jobs FI");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        ivToolTitle.setVisibility(View.GONE);
                        // The search icon is INVISIBLE here, keeping its toolbar space, whereas
                        // the other screens use VISIBLE or GONE.
                        toolbar_search.setVisibility(View.INVISIBLE);

                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;

                    case R.id.llTaskCompleted:
                        llBackDefault();

                        llTaskCompleted.setBackgroundColor(Color.parseColor("#ECECEC"));

                        QCTaskCompletedFragment fTask = new QCTaskCompletedFragment();
                        fragmentLoad(fTask);

                        tvToolTitle.setText("Task Completed");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.GONE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;

                    case R.id.llAddJob:
                        llBackDefault();

                        llAddJob.setBackgroundColor(Color.parseColor("#ECECEC"));

                        // User type "14" gets the wallet in place of the add-job screen, matching
                        // the "My Wallet" label set at the end of onCreate.
                        if (Util.getstringvaluefromkey(activity, "usertype").equals("14")) {
                            WalletFragment f6 = new WalletFragment();
                            fragmentLoad(f6);
                            tvToolTitle.setText("My Wallet");
                        } else {
                            AddJobFragment f6 = new AddJobFragment();
                            fragmentLoad(f6);
                            tvToolTitle.setText("Add Jobs");
                        }
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.GONE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;

                    case R.id.llMyAccount:
                        llBackDefault();

                        llMyAccount.setBackgroundColor(Color.parseColor("#ECECEC"));

                        MyAccountFragment f7 = new MyAccountFragment();
                        fragmentLoad(f7);

                        tvToolTitle.setText("My Account");
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.GONE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        clickedNavItem = 0;
                        break;

                    case R.id.llMasterRefresh:
                        llBackDefault();

                        llMasterRefresh.setBackgroundColor(Color.parseColor("#ECECEC"));

                        MyJobOffLineFragment2 f8 = new MyJobOffLineFragment2();
                        fragmentLoad(f8);

                        tvToolTitle.setText(R.string.OFFLINE_LEADS);
                        tvToolTitle.setVisibility(View.VISIBLE);
                        Mainscreen.ivToolTitle.setVisibility(View.GONE);
                        Mainscreen.toolbar_search.setVisibility(View.GONE);
                        Util.setvalueAgainstKey(activity, "stepDetail", "0");
                        Toast.makeText(getApplicationContext(), "Automatically Update the Master, But it will take some time.", Toast.LENGTH_SHORT).show();
                        clickedNavItem = 0;
                        break;

                    case R.id.residence:
                        llBackDefault();

                        residence.setBackgroundColor(Color.parseColor("#ECECEC"));
                        Mainscreen.toolbar_search.setVisibility(View.VISIBLE);
                        clickedNavItem = 0;
                        break;
                    case R.id.llHelp: {
                        llBackDefault();
                        llHelp.setBackgroundColor(Color.parseColor("#ECECEC"));
                        // The local database is exported under "AIV2.db2" on every Help tap,
                        // before deciding whether the help sheet may open.
                        new DatabaseExportHelper().exportDatabase(Mainscreen.this, "AIV2.db2");
                        // Time the last offline lead was completed; null or empty means none, and
                        // the help sheet then opens at once.
                        String lastUpdated = AISQLLiteAdapter.getInstance().getOffLineCompletedTime();
                        HelpBottomSheetDialog dialog = new HelpBottomSheetDialog();

                        if (lastUpdated == null || "".equals(lastUpdated)) {
                            dialog.show(getSupportFragmentManager(), null);
                        } else {
                            // Help is held back for 15 minutes after a lead was completed offline
                            long diff = System.currentTimeMillis() - getLeadCompleteTimeInMillis(lastUpdated);
                            // The limit is 1000 * 60 * 15 = 900000 ms; a lead completed 10 minutes
                            // ago gives diff 600000, so the wait alert shows instead of help. An
                            // unparseable time makes getLeadCompleteTimeInMillis return 0, so diff
                            // is the full current epoch time and help opens.
                            if (diff < (1000 * 60 * 15)) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Mainscreen.this);
                                alertDialogBuilder.setIcon(R.drawable.ai_circle);
                                alertDialogBuilder.setTitle(R.string.app_name);
                                alertDialogBuilder.setMessage(Html.fromHtml("Please wait for atleast 15 minutes after completing a lead. The images will be uploaded in this time. You can check the status of the lead upload by going to <b>\"Menu\"</b> option and clicking <b>\"Offline Leads\"</b> option."));
                                alertDialogBuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialogBuilder.show();
                            } else {
                                dialog.show(getSupportFragmentManager(), null);
                            }
                        }
                        clickedNavItem = 0;
                    }
                    break;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                isDrawerOpened = true;
                // Hides the soft keyboard when the drawer opens, using the focused view's window
                // token; with no focused view nothing is hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    View view = getCurrentFocus();
                    if (view != null && imm != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }
        };

        // Registering the toggle as listener and syncing it makes the toolbar icon match the
        // drawer's current state and delivers the open and close callbacks above.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Fresh-start path: the first screen is chosen by user type and loaded directly, without
        // going through the drawer.
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            Mainscreen.shouldExecuteOnResume = false;
            getSupportActionBar().setTitle("");

            // For type "10", company_access is a comma list: "1,2" has two entries and loads My
            // Job; exactly "2" loads My Jobs FI; any other single value, "" included since its
            // split is one empty entry, loads My Job.
            if (Util.getstringvaluefromkey(this, "usertype").equals("10")) {
                String company_access = Util.getstringvaluefromkey(this, "company_access");
                String[] accessTypeArray = company_access.split(",");
                if (accessTypeArray.length > 1) {
                    fragmentLoad(new MyJobFragment());
                    tvToolTitle.setText("My Job");
                } else {
                    if (accessTypeArray.length == 1 && accessTypeArray[0].equals("2")) {
                        fragmentLoad(new MyJobFragmentFI());
                        tvToolTitle.setText("My Jobs FI");
                    } else {
                        fragmentLoad(new MyJobFragment());
                        tvToolTitle.setText("My Job");
                    }
                }
            } else if (Util.getstringvaluefromkey(this, "usertype").equals("3")) {
                fragmentLoad(new PricingFragment());
                tvToolTitle.setText("Pricing");
            } else if (Util.getstringvaluefromkey(activity, "usertype").equals("7") || Util.getstringvaluefromkey(activity, "usertype").equals("8")) {
                fragmentLoad(new ClientDashboardFragment());
                tvToolTitle.setText("Dashboard");
            } else {
                // Every user type not matched above starts on the pickup-lead map.
                fragmentLoad(new MapFragment());
                tvToolTitle.setText("Pickup Leads");
            }
            ivToolTitle.setVisibility(View.GONE);
            tvToolTitle.setVisibility(View.VISIBLE);

        } else {
            // Reached only when a fragment is already in the frame. Only the title and toolbar
            // icons are reset.
            tvToolTitle.setText("My Job");
            ivToolTitle.setVisibility(View.GONE);
            tvToolTitle.setVisibility(View.VISIBLE);
        }

        // Permissions
        try {
            // If any of camera, coarse location or external-storage write is missing, all three
            // are requested together with request code 1; errors while checking are logged.
            int hasCAMERAPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int hasACCESS_COARSE_LOCATIONPermission = ContextCompat
                    .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int hasWRITE_EXTERNAL_STORAGEPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasCAMERAPermission != PackageManager.PERMISSION_GRANTED
                    || hasACCESS_COARSE_LOCATIONPermission != PackageManager.PERMISSION_GRANTED
                    || hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } catch (Exception ae) {
            Log.e(TAG, "onCreate: " + ae.getMessage());
        }

        // Connectivity broadcasts are received through a runtime registration; if registering
        // throws, the stack trace is printed and startup continues.
        internetOnOffReceiver = new InternetOnOffReceiver();
        try {
            this.registerReceiver(internetOnOffReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // User type "14" renames the add-job drawer label to "My Wallet" and hides the toolbar
        // search icon.
        if (Util.getstringvaluefromkey(activity, "usertype").equals("14")) {
            TextView e = findViewById(R.id.tvAddJob);
            e.setText("My Wallet");
            toolbar_search.setVisibility(View.GONE);
        }
        // Runs after the user-type switch and only ever makes menus visible, so company access can
        // bring back My Job or My Jobs FI that the switch hid.
        showMyJobMenusBasedOnCompanyAccess();
    }

    /**
     * Shows job menus from the comma list in company_access: two or more entries show both; a
     * single "1" shows My Job and a single "2" My Jobs FI; any other single value, "" included,
     * changes nothing; an empty split array, as from ",", shows My Job.
     */
    private void showMyJobMenusBasedOnCompanyAccess() {
        String company_access = Util.getstringvaluefromkey(this, "company_access");
        String[] accessTypeArray = company_access.split(",");
        if (accessTypeArray.length > 1) {
            llMyJob.setVisibility(View.VISIBLE);
            llMyJobFI.setVisibility(View.VISIBLE);
        } else {
            if (accessTypeArray.length == 1) {
                if (accessTypeArray[0].equals("1")) {
                    llMyJob.setVisibility(View.VISIBLE);
                } else if (accessTypeArray[0].equals("2")) {
                    llMyJobFI.setVisibility(View.VISIBLE);
                }
            } else {
                llMyJob.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Parses the pattern "yyyy-MM-dd hh:mm:ss a", a 12-hour clock with an AM/PM marker, in the
     * default locale; on any parse failure it logs and returns 0, the epoch, which the help check
     * treats as long past.
     */
    private long getLeadCompleteTimeInMillis(String lastCompleted) {
        Date completeDate = null;
        try {
            completeDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault()).parse(lastCompleted);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return completeDate == null ? 0 : completeDate.getTime();
    }

    /**
     * Exports the local database on a long click of the toolbar title
     *
     * @return always false, so the click is not consumed
     */
    private boolean onLongClickListener(View v) {
        DatabaseExportHelper databaseH = new DatabaseExportHelper();
        databaseH.exportDatabase(this, "AIV2.db2");
        return false;
    }

    /**
     * Resets the background color of all menus in the Navigation drawer
     */
    private void llBackDefault() {
        llPickupLead.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMyJob.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMyJobFI.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llTaskCompleted.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llAddJob.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMyAccount.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llMasterRefresh.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llClientDashboard.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llLeadDetails.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llAppVersion.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llHelp.setBackgroundColor(Color.parseColor("#FFFFFF"));
        llPricing.setBackgroundColor(Color.parseColor("#FFFFFF"));
        residence.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * This function will load a fragment into a container (wrapper) layout
     * @param frag - the fragment to show
     */
    private void fragmentLoad(Fragment frag) {
        try {
            // Commits a replace of the frame; if committing throws, for instance after state was
            // saved, the error is logged, the old fragment stays and stepOne is left unchanged.
            FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
            ft1.replace(R.id.frame, frag);
            ft1.commit();
            Mainscreen.stepOne = "";
        } catch (Exception e) {
            Log.e(TAG, "fragmentLoad: " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Stored step marker: "1", "2", "3" and "clientLead" get special handling below, while
        // menu screens store "0".
        String stepDetail = Util.getstringvaluefromkey(activity, "stepDetail");

        Log.d(TAG, "onBackPressed " + stepDetail + " " + stepOne + " " + boolMore);
        // Any step-two or step-three screen still held by the fragment manager ends the back press
        // with the exit prompt; this runs before the drawer check, so it applies even with the
        // drawer open.
        for (Fragment fm1 : getSupportFragmentManager().getFragments()) {
            String sName = fm1.getClass().getSimpleName();
            if (sName.equals(XMartStep2.class.getSimpleName())) {
                exitPopUp();
                return;
            }
            if (sName.equals(XMartStep3.class.getSimpleName())) {
                exitPopUp();
                return;
            }
            if (sName.equals(StepTwo4W.class.getSimpleName())) {
                exitPopUp();
                return;
            }

            if (sName.equals(StepThree4W.class.getSimpleName())) {
                exitPopUp();
                return;
            }
            if (sName.equals(StepTwoCV.class.getSimpleName())) {
                exitPopUp();
                return;
            }
            if (sName.equals(StepThreeCV.class.getSimpleName())) {
                exitPopUp();
                return;
            }

            if (sName.equals(StepTwoFE.class.getSimpleName())) {
                exitPopUp();
                return;
            }
            if (sName.equals(StepThreeFE.class.getSimpleName())) {
                exitPopUp();
                return;
            }
            if (sName.equals(ValuationStepTwo4WTMF.class.getSimpleName())) {
                exitPopUp();
                return;
            }

        }

        if (isDrawerOpened) {
            drawerLayout.closeDrawers();
        } else if (stepOne.equals("4W") && boolMore) {
            // With a known stepOne code and boolMore set, back only clears the flag; for FE on
            // RetailFEValuationStepTwo it also reloads lead step "0" through movePrePage.
            boolMore = false;
        } else if (stepOne.equals("CV") && boolMore) {
            boolMore = false;
        } else if (stepOne.equals("2W") && boolMore) {
            boolMore = false;
        } else if (stepOne.equals("FE") && boolMore) {
            boolMore = false;
            if (currFragName.equals(RetailFEValuationStepTwo.class.getSimpleName())) {
                movePrePage("0");
            }
        } else if (stepOne.equals("3WP") && boolMore) {
            boolMore = false;
        } else if (stepOne.equals("CE") && boolMore) {
            boolMore = false;
        } else if (stepDetail.equals("1")) {

            // Step one shows the exit prompt whatever strCategory holds.
            if (strCategory.equals("")) {
                Mainscreen.this.exitPopUp();
            } else {
                Mainscreen.this.exitPopUp();
            }
        } else if (stepDetail.equals("2")) {
            // Steps two and three go back one step through movePrePage when online; offline they
            // show the exit prompt instead.
            if (Util.isConnectingToInternet(activity)) {
                movePrePage("1");
            } else {
                Mainscreen.this.exitPopUp();
            }
        } else if (stepDetail.equals("3")) {
            if (Util.isConnectingToInternet(activity)) {
                movePrePage("2");
            } else {
                Mainscreen.this.exitPopUp();
            }
        } else if (stepDetail.equals("clientLead")) {
            Log.d(TAG, "onBackPressed: " + stepDetail);
            try {

                // The client lead list is reloaded through the fragment manager published by
                // ClientViewLeadsFragment; when that is null the back press does nothing.
                if (ClientViewLeadsFragment.fragmentM != null) {
                    FragmentTransaction ft1 = ClientViewLeadsFragment.fragmentM.beginTransaction();
                    Fragment f2 = new ClientLeadFragment();
                    ft1.replace(R.id.frame, f2);
                    ft1.commit();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            // Any other state, including "0" from menu screens, asks before finishing the
            // activity.
            Mainscreen.this.exitPopUp();
        }
    }

    /**
     * @param prevStep - will hold previous page number that has to be loaded
     */
    private void movePrePage(String prevStep) {
        try {
            // Builds a MyJob holding only the target lead step and current vehicle type, then
            // calls the MyJobFragment loader for strCategory; for example category "4" with
            // prevStep "1" calls loadPageCV for step 1. Unknown categories show an "Under
            // Construction" toast, and any thrown exception is printed.
            MyJob job = new MyJob();
            job.setLeadStep(prevStep);
            job.setVehiType(Mainscreen.strVehiType);

            switch (Mainscreen.strCategory) {
                case "1":
                    if (Mainscreen.strLeadReq.contains("PRO")) {
                        MyJobFragment.loadPage2W(job);
                    } else {
                        MyJobFragment.loadPage2W(job);
                    }
                    break;
                case "2":
                    MyJobFragment.loadPage3WP(job);
                    break;
                case "3":
                    try {
                        MyJobFragment.loadPageFW(job);
                    } catch (Exception ae) {
                        Log.d(TAG, "Exception " + ae.getMessage());
                    }
                    break;
                case "4":
                    MyJobFragment.loadPageCV(job);
                    break;
                case "5":
                    MyJobFragment.loadPageFE(job);
                    break;
                case "6":
                    MyJobFragment.loadPageCE(job);
                    break;

                default:
                    try {
                        Toast.makeText(this, "Under Construction", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e(TAG, "Under Construction");
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exitPopUp() {
        // Yes finishes this activity; No only dismisses the dialog, leaving the current screen as
        // it was.
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setIcon(R.drawable.logo);
        adb.setTitle(R.string.app_name);
        adb.setMessage(R.string.do_you_want_to_exit);
        adb.setPositiveButton(getString(R.string.yes), (arg0, arg1) -> Mainscreen.this.finish());
        adb.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
        adb.show();
    }

    /**
     * Shows the returned "result" on the video field of ValuationStepOne when that screen is open
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result;
        // Results without data or without a "result" extra are ignored; if reading the extra
        // throws, result becomes "NoImg" and is ignored as well.
        if (data == null) {
            return;
        }
        try {
            result = data.getStringExtra("result");
        } catch (Exception e) {
            result = "NoImg";
            Log.e(TAG, "onActivityResult " + e.toString());
        }
        if (result == null) {
            return;
        }
        if (!result.equals("NoImg")) {
            // Only when ValuationStepOne is the recorded current screen, its clickedImage is 100
            // and its clickedImageCon is 0 does the result text go into its static video field,
            // swapping the video icon for a tick.
            if (Mainscreen.currFragName.equals(ValuationStepOne.class.getSimpleName()) && (ValuationStepOne.clickedImage == 100 && ValuationStepOne.clickedImageCon == 0)) {
                ValuationStepOne.tvVideo.setText(result);
                ValuationStepOne.ivTickVideo.setVisibility(View.VISIBLE);
                ValuationStepOne.ivVideo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the application's current activity each time it returns to
        // the foreground.
        MyApplication.getInstance().setCurrentActivity(this);
        try {
            // The profile picture is redrawn from the stored value only when one is stored; errors
            // are logged.
            if (!Util.getstringvaluefromkey(activity, "userProfileImg").equals("")) {
                ProfilePictureController profilePictureController = new ProfilePictureController();
                profilePictureController.renderProfilePic(Util.getstringvaluefromkey(activity, "userProfileImg"), ivUserIMG);
            }
        } catch (Exception iae) {
            Log.e(TAG, "onResume() Profile image update" + iae.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, then unregisters the connectivity receiver registered
        // in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (internetOnOffReceiver != null) {
            unregisterReceiver(internetOnOffReceiver);
        }
    }
}
