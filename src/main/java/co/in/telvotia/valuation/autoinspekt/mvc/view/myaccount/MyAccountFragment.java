/*
 * Shows and edits the signed-in user's account details. onStart subscribes this fragment to
 * MyAccountController and fetches account data on a worker thread. The controller publishes a list
 * back through onDataPublished, which fills the fields on the UI thread through initLoad. Each
 * editable field starts locked and is unlocked by its edit icon; a second tap validates the value
 * and sends it through getCommonApiForEditData. The verification icons report back through
 * onRequestCompleted. Logout first counts leads still waiting to sync in the local database and
 * warns if there are any; otherwise it asks for confirmation, clears session keys and closes the
 * activity.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.MyAccountResponse;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;
import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.model.OfflineLead;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.myaccount.MyAccountController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.profile.ProfilePictureController;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.bumptech.glide.Glide;
import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for verification requests (CallbackInterface) and as the subscriber for
 * account data published by the controller.
 */
public class MyAccountFragment extends Fragment implements CallbackInterface, Subscriber<List<MyAccountResponse>, Void> {

    private static final String TAG = MyAccountFragment.class.getSimpleName();

    /**
     * There is one controller per fragment instance. It holds the subscription made in onStart and
     * serves both the account fetch and every edit request.
     */
    private final MyAccountController controller = new MyAccountController();

    //Img View
    @BindView(R.id.ivProfilePic)
    ImageView imageViewProfilePicture;
    @BindView(R.id.ivMobNo)
    ImageView imageViewMobileNumber;
    @BindView(R.id.ivEID)
    ImageView imageViewEID;
    @BindView(R.id.ivEmailID)
    ImageView imageViewEmailID;
    @BindView(R.id.ivMobileNo)
    ImageView imageViewMobileNo;
    @BindView(R.id.ivRange)
    ImageView imageViewRange;
    @BindView(R.id.ivBaseLoc)
    ImageView imageViewBaseLocation;
    @BindView(R.id.ivChangePassword)
    ImageView imageViewChangePassword;

    //Edittxt View
    @BindView(R.id.etRange)
    EditText editTextRange;
    @BindView(R.id.etEmailID)
    EditText editTextEmailId;
    @BindView(R.id.etMobileNo)
    EditText editTextMobileNumber;
    @BindView(R.id.etChangePassword)
    EditText editTextChangePassword;
    @BindView(R.id.etBaseLoc)
    TextView textViewBaseLoc;

    //TextView
    @BindView(R.id.tvUserName)
    TextView textViewUserName;

    /**
     * Taken from the inflated view in onCreateView, so it stays null until then. The dialogs and
     * some toasts use it.
     */
    private Context context;

    @BindView(R.id.toggleButtondefaultcam)
    ToggleButton toggleButton;
    /**
     * Private preferences file "mypre"; here only the IsDefaultCam flag is read and written.
     */
    private SharedPreferences sharedPreferences;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.tvLocDet)
    TextView tvLocDet;

    @BindView(R.id.RLBase)
    RelativeLayout RLBase;

    @BindView(R.id.RLMyRange)
    RelativeLayout RLMyRange;

    @SuppressLint("CommitPrefEdits")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_myaccount, container, false);
        context = view.getContext();
        // Binding must come before initView, which reads the bound views and attaches listeners to
        // them.
        ButterKnife.bind(this, view);
        initView(view);

        sharedPreferences = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        // Defaults to off when the key has never been written.
        toggleButton.setChecked(sharedPreferences.getBoolean("IsDefaultCam", false));

        toggleButton.setOnCheckedChangeListener((compoundButton, b) -> {

            // apply() writes asynchronously, so flipping the toggle never waits on disk.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("IsDefaultCam", b);
            editor.apply();
        });
        return view;
    }

    private void initView(View view) {

        try {
            // While the image loads, the smartphone drawable is shown, and a failed load shows the
            // addjob drawable. An exception while starting the request is only logged.
            Glide.with(this)
                    .load(Util.getstringvaluefromkey(getActivity(), "userProfileImg"))
                    .placeholder(R.drawable.smartphone)
                    .error(R.drawable.addjob)
                    .into(imageViewProfilePicture);
        } catch (Exception e) {
            Log.e(TAG, "Exception with glide " + e.getMessage());
        }
        // Every editable field starts locked and unlocks only through its own edit icon below.
        editTextRange.setEnabled(false);
        textViewBaseLoc.setEnabled(false);
        editTextEmailId.setEnabled(false);
        editTextMobileNumber.setEnabled(false);
        editTextChangePassword.setEnabled(false);

        // User type "10" or login type "2" hides the location heading, the base location row and
        // the range row. Either condition alone is enough.
        if(Util.getstringvaluefromkey(getActivity(), "usertype").equals("10")){
            tvLocDet.setVisibility(View.GONE);
            RLBase.setVisibility(View.GONE);
            RLMyRange.setVisibility(View.GONE);
        }

        if(Util.getstringvaluefromkey(getActivity(), "LoginType").equals("2")){
            tvLocDet.setVisibility(View.GONE);
            RLBase.setVisibility(View.GONE);
            RLMyRange.setVisibility(View.GONE);
        }

        // The badge reflects connectivity only when the view is created; nothing in this class
        // refreshes it later.
        if(Util.isConnectingToInternet(getActivity())){
            tvOnline.setBackgroundResource(R.drawable.online_but);
            tvOnline.setText("Online");
        }else {
            tvOnline.setBackground(getResources().getDrawable( R.drawable.offline_but));
            tvOnline.setText("Offline");
        }



        // Each edit icon acts as a toggle. Tapping it while the field is locked unlocks the field
        // and shows the tick. Tapping it while the field is unlocked sends the value under the
        // given key, relocks the field and restores the edit icon. Range is sent without any
        // validation.
        imageViewRange.setOnClickListener(v -> {
            if (editTextRange.isEnabled()) {
                controller.getCommonApiForEditData(getActivity(), "Range", editTextRange.getText().toString());
                editTextRange.setEnabled(false);
                imageViewRange.setImageResource(R.drawable.edit);
            } else {
                editTextRange.setEnabled(true);
                imageViewRange.setImageResource(com.talmeria.aiviewcamera.R.drawable.tick_svg);
            }
        });
        // The base location text is not typed. While the field is unlocked, tapping the text opens
        // the city picker set up further down.
        imageViewBaseLocation.setOnClickListener(v -> {
            if (textViewBaseLoc.isEnabled()) {
                controller.getCommonApiForEditData(getActivity(), "BaseLoc", textViewBaseLoc.getText().toString());
                textViewBaseLoc.setEnabled(false);
                imageViewBaseLocation.setImageResource(R.drawable.edit);
            } else {
                textViewBaseLoc.setEnabled(true);
                imageViewBaseLocation.setImageResource(com.talmeria.aiviewcamera.R.drawable.tick_svg);
            }
        });

        imageViewEmailID.setOnClickListener(v -> {
            if (editTextEmailId.isEnabled()) {
                // An empty (after trim) or badly formed address gets its own toast, and the field
                // stays unlocked so the user can correct it.
                if (editTextEmailId.getText().toString().trim().length() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(editTextEmailId.getText().toString()).matches()) {
                        controller.getCommonApiForEditData(getActivity(), "EmailID", editTextEmailId.getText().toString());
                        editTextEmailId.setEnabled(false);
                        imageViewEmailID.setImageResource(R.drawable.edit);
                    } else {
                        Toast.makeText(context, "Please enter valid Email ID", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please enter Email ID", Toast.LENGTH_SHORT).show();
                }
            } else {
                editTextEmailId.setEnabled(true);
                imageViewEmailID.setImageResource(com.talmeria.aiviewcamera.R.drawable.tick_svg);
            }
        });
        imageViewMobileNo.setOnClickListener(v -> {
            if (editTextMobileNumber.isEnabled()) {
                if (editTextMobileNumber.getText().toString().trim().length() > 0) {
                    // The length test uses the trimmed text, but the untrimmed text is sent. For
                    // example, "1234567890" passes, while "12345" shows the invalid toast and
                    // leaves the field unlocked.
                    if (editTextMobileNumber.getText().toString().trim().length() == 10) {
                        controller.getCommonApiForEditData(getActivity(), "MobileNo", editTextMobileNumber.getText().toString());
                        editTextMobileNumber.setEnabled(false);
                        imageViewMobileNo.setImageResource(R.drawable.edit);
                    } else {
                        Toast.makeText(getContext(), "Please enter valid Mobile No", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please enter Mobile No", Toast.LENGTH_SHORT).show();
                }
            } else {
                editTextMobileNumber.setEnabled(true);
                imageViewMobileNo.setImageResource(com.talmeria.aiviewcamera.R.drawable.tick_svg);
            }
        });
        imageViewChangePassword.setOnClickListener(v -> {
            if (editTextChangePassword.isEnabled()) {
                // More than six trimmed characters are required. "abcdefg" (7) is sent, while
                // "abcdef" (6) shows the toast and leaves the field unlocked.
                if (editTextChangePassword.getText().toString().trim().length() > 6) {
                    controller.getCommonApiForEditData(getActivity(), "ChangePassword", editTextChangePassword.getText().toString());
                    editTextChangePassword.setEnabled(false);
                    imageViewChangePassword.setImageResource(R.drawable.edit);
                } else {
                    Toast.makeText(context, "Please enter the Password with min 7 character", Toast.LENGTH_SHORT).show();
                }
            } else {
                editTextChangePassword.setEnabled(true);
                imageViewChangePassword.setImageResource(com.talmeria.aiviewcamera.R.drawable.tick_svg);
            }
        });
        textViewBaseLoc.setOnClickListener(v -> {
            // Taps do nothing until the base location edit icon has unlocked the field.
            if (textViewBaseLoc.isEnabled()) {

                String[] strCity;
                List<MasterDataRecordCity> masterDataRecordCityList = AISQLLiteAdapter.getInstance().getMasterCity();
                // The array is sized from the local master city table, so it is empty when no
                // cities are stored.
                strCity = new String[masterDataRecordCityList.size()];
                if (masterDataRecordCityList.size() > 0) {
                    int i = 0;
                    for (MasterDataRecordCity masterDataRecordCity : masterDataRecordCityList) {
                        strCity[i] = masterDataRecordCity.getCityName();
                        i++;
                    }
                } else {
                    // After this alert the search dialog below still opens, with an empty list.
                    Util.alertMessage(requireActivity(), "No City Found");
                }

                Util.setAlertDialogSearch(textViewBaseLoc,  imageViewBaseLocation,  imageViewBaseLocation, context, getActivity(), "Select Location", strCity);
            }
        });

        view.findViewById(R.id.butLogout).setOnClickListener(v ->
        {
            try {
                // The count is compared as a string, so any nonzero number of pending leads shows
                // the warning instead of the logout confirmation.
                String pendingleads = Integer.toString(getOfflineLeads());
                if (!pendingleads.equals("0"))
                    showOfflineLeadPopup(pendingleads);
                else {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.logo);
                    builder.setTitle("AutoInspekt");
                    builder.setMessage(getActivity().getResources()
                            .getString(R.string.do_you_want_to_logout) + "\n");
                    builder.setPositiveButton(getActivity()
                            .getString(R.string.yes), (dialog, which) ->
                    {
                        Util.setvalueAgainstKey(getActivity(), "LStatus", "");
                        // The login controller is looked up as a system service named by its
                        // class's simple name. If the application context returns anything else,
                        // the login call is skipped.
                        Object service = getActivity().getApplicationContext().getSystemService(LoginController.class.getSimpleName());
                        if (service instanceof LoginController) {
                            ((LoginController) service).login(getActivity());
                        }
                        Util.setvalueAgainstKey(getActivity(), "consent_acceptance_time", "");


                        getActivity().overridePendingTransition(com.talmeria.patterns.R.anim.abc_fade_in, com.talmeria.patterns.R.anim.abc_fade_out);
                        getActivity().finish();
                        // The static lead ids on both main screens are reset only after the
                        // activity finishes, so no lead id carries over into the next session.
                        clearStaticVariables();
                    });
                    builder.setNegativeButton(getActivity()
                            .getResources().getString(R.string.no), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.show();
                }
            } catch (Exception e) {
                // Any exception in the logout flow is only logged, and no dialog is shown.
                Log.e(TAG, e.getMessage());
            }
        });

        imageViewProfilePicture.setOnClickListener((v) -> {
            // A new controller is created on each tap; it captures the picture through the hosting
            // activity.
            ProfilePictureController profileController = new ProfilePictureController();
            profileController.captureProfilePic(getActivity());
        });

        // Both verification icons send the current field value through getMobileNumberEmailIdInfo
        // with this fragment as the callback, so the server reply arrives in onRequestCompleted.
        imageViewMobileNumber.setOnClickListener( (v) -> controller.getMobileNumberEmailIdInfo(editTextMobileNumber, ServerAddress.of("http://portal.example/verification/send-mobile-verification/"),context,getActivity(),this));
        imageViewEID.setOnClickListener( (v) -> controller.getMobileNumberEmailIdInfo(editTextEmailId, ServerAddress.of("http://portal.example/verification/send-email-verification/"),context,getActivity(),this));
    }

    /**
     * Copies the first published account record into the views. The password field gets only a
     * masked hint and never the real value.
     */
    private void initLoad(MyAccountResponse myAccountResponse) {
        try {
            textViewUserName.setText(myAccountResponse.getUserName());
            editTextRange.setText(myAccountResponse.getUserRange());
            textViewBaseLoc.setText(myAccountResponse.getCityName());
            editTextEmailId.setText(myAccountResponse.getEmailId());
            editTextMobileNumber.setText(myAccountResponse.getMobileNo());
            editTextChangePassword.setHint("********");

            // A verification icon stays visible only when its status is exactly 2. Any other value
            // hides that icon and also disables the matching edit icon, so the field can no longer
            // be unlocked.
            if (myAccountResponse.getMobileVerified() != 2) {
                imageViewMobileNumber.setVisibility(View.GONE);
                imageViewMobileNumber.setEnabled(false);
                imageViewMobileNo.setEnabled(false);
            }
            if (myAccountResponse.getEmailVerified() != 2) {
                imageViewEID.setVisibility(View.GONE);
                imageViewEmailID.setEnabled(false);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onRequestCompleted(JSONObject output) {
        Log.i(TAG, "updateUrlIntoDB: ");
        try {
            if (output.getString("job").equals("failure")) {
                Util.alertMessage(requireActivity(), output.getString("msg"));
            } else {
                Util.alertMessage(requireActivity(), output.getString("msg"));
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Counts leads that are marked offline-completed but whose images or main API call have not
     * yet synced. For example, a lead with completed "1", images "0" and main "1" is counted. A
     * lead whose three flags are all "1" is skipped, and one with completed "0" is examined but
     * not counted.
     */
    private int getOfflineLeads() {
        String strLeadId;
        String str_images_synced = "";
        String str_images_upload_status = "";
        String str_main_api_synced = "";
        String str_video_api_status = "";
        List<OfflineLead> list = new ArrayList<>();

        AISQLLiteAdapter aisqlLiteAdapter = AISQLLiteAdapter.getInstance();

        ArrayList<String> arrayList = aisqlLiteAdapter.getAllLeadIDsFromLeadsTable();
        Log.i(TAG, "lead Count: " + arrayList.size());

        for (int i = 0; i < arrayList.size(); i++) {
            strLeadId = arrayList.get(i);

            // The four flags are read per lead from the local database. The video flag is only
            // logged and reported; it never affects whether a lead is counted.
            String str_isOfflineCompleted = aisqlLiteAdapter.isOfflineCompleted(strLeadId);

            str_images_synced = aisqlLiteAdapter.isImageSynced(strLeadId);
            str_main_api_synced = aisqlLiteAdapter.isMainApiSynced(strLeadId);
            str_video_api_status = aisqlLiteAdapter.isVideoApiSynced(strLeadId);
            Log.i(TAG, String.format("Lead %s %s %s %s %s", strLeadId, str_isOfflineCompleted, str_images_synced, str_main_api_synced, str_video_api_status));

            // Only leads that are not yet fully completed and synced are examined
            if (!str_isOfflineCompleted.equalsIgnoreCase("1") ||
                    !str_images_synced.equalsIgnoreCase("1") ||
                    !str_main_api_synced.equalsIgnoreCase("1")) {
                Log.i(TAG, "onCreateView: Take these lead " + strLeadId);
                int count_image_upload_status_success = 0;
                int count_image_upload_status_pending = 0;
                try {
                    // Only upload statuses "0" (pending) and "1" (success) are counted; any other
                    // status is ignored. If reading the images throws, the counts keep whatever
                    // was reached.
                    List<Map<String, String>> listImages = aisqlLiteAdapter.getAllImagesForGivenLeadFromImageTable(strLeadId);

                    for (Map<String, String> imagesDetailsMap : listImages) {
                        String str_image_upload_status = imagesDetailsMap.get("image_upload_status");
                        if ("0".equals(str_image_upload_status)) {
                            count_image_upload_status_pending++;
                        }
                        if ("1".equals(str_image_upload_status)) {
                            count_image_upload_status_success++;
                        }

                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
                int count_all_images = count_image_upload_status_pending + count_image_upload_status_success;

                // For example, image statuses "0", "1" and "1" give a success count of 2 and a
                // pending count of 1, which yields "2/3".
                str_images_upload_status = count_image_upload_status_success + "/" + count_all_images;

                // "1" becomes "Yes" and "0" becomes "No"; any other value passes through
                // unchanged.
                if (str_isOfflineCompleted.equals("1"))
                    str_isOfflineCompleted = "Yes";
                if (str_isOfflineCompleted.equals("0"))
                    str_isOfflineCompleted ="No";
                if (str_images_synced.equals("1"))
                    str_images_synced ="Yes";
                if (str_images_synced.equals("0"))
                    str_images_synced ="No";
                if (str_main_api_synced.equals("1"))
                    str_main_api_synced ="Yes";
                if (str_main_api_synced.equals("0"))
                    str_main_api_synced ="No";
                if (str_video_api_status.equals("1"))
                    str_video_api_status ="Yes";
                if (str_video_api_status.equals("0"))
                    str_video_api_status ="No";

                // Only leads whose completion flag became "Yes" go into the list.
                if (str_isOfflineCompleted.equals("Yes")) {
                    OfflineLead offlineLead = new OfflineLead(strLeadId, str_isOfflineCompleted, str_images_synced, str_images_upload_status, str_main_api_synced, "", str_video_api_status);
                    list.add(offlineLead);
                }

                Log.i(TAG, "isOfflineCompleted: " + str_isOfflineCompleted);
                Log.i(TAG, "isImagesSynced: " + str_images_synced);
                Log.i(TAG, "imagesUploadStatus: " + str_images_upload_status);
                Log.i(TAG, "isMainApiSynced: " + str_main_api_synced);

            }
        }
        Log.i(TAG, "getOfflineLeads: " + list.size());
        // Only the size of the list is used by the caller.
        return list.size();
    }

    /**
     * Confirming clears LStatus and finishes the activity; choosing No just closes the dialog.
     */
    private void showOfflineLeadPopup(String offlineLeadCount) {
        try {
            String message = String.format("There are still %s leads pending in OFFLINE COMPLETED stage!\nIf you log out now, these pending leads will get auto-cancelled\n",offlineLeadCount);
            AlertDialog.Builder alertDialogAppExit = new AlertDialog.Builder(context);
            alertDialogAppExit.setIcon(R.drawable.logo);
            alertDialogAppExit.setTitle("Warning");
            alertDialogAppExit.setMessage(message);
            alertDialogAppExit.setPositiveButton(getActivity()
                    .getString(R.string.yes), (dialog, which) ->
            {
                Util.setvalueAgainstKey(getActivity(), "LStatus", "");
                dialog.cancel();
                getActivity().finish();
            });
            alertDialogAppExit.setNegativeButton(getActivity().getResources().getString(R.string.no),
                    (dialog, which) -> dialog.dismiss());
            alertDialogAppExit.show();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Clears the lead id and lead request that Mainscreen and PIMainscreen keep in static fields,
     * so those values outlive any single activity.
     */
    private void clearStaticVariables(){
        Mainscreen.strLeadId = "";
        Mainscreen.strLeadReq = "";
        PIMainscreen.strLeadId = "";
        PIMainscreen.strLeadReq ="";
    }

    @Override
    public void onDataPublished(List<MyAccountResponse> data, Void tag) {
        // This part of the code will run in a UI thread.
        requireActivity().runOnUiThread(() -> {
            if (data != null && data.size() > 0) {
                initLoad(data.get(0));
            } else {
                Util.alertMessage(requireActivity(), "No Info Found");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering before the fetch starts ensures that a quick publish cannot arrive before
        // this fragment is subscribed.
        controller.register(this);

        // The fetch runs on a plain background thread, and its result comes back through
        // onDataPublished.
        new Thread(() -> {
            controller.getMyAccountInfo();
        }).start();
    }

    @Override
    public void onDestroy() {
        // Removes the subscription added in onStart, so the controller stops publishing to this
        // fragment.
        controller.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Re-renders the stored profile picture each time the fragment resumes, for example after
        // a new picture was captured. An empty stored URL skips this step.
        try {
            String imageUrl = Util.getstringvaluefromkey(getActivity(), "userProfileImg");
            if (!imageUrl.equals("")) {
                ProfilePictureController profileController = new ProfilePictureController();
                profileController.renderProfilePic(imageUrl, imageViewProfilePicture);
            }
        } catch (Exception e) {
            Log.e(TAG, "onResume() Profile image update" + e.getMessage());
        }

        super.onResume();
    }
}
