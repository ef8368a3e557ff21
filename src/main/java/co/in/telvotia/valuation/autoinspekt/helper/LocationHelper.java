/*
 * Reads all cities from the local database once, when the helper is built, into parallel name and
 * id arrays. It then makes the layout open a searchable city dialog over those arrays. Picking a
 * city stores its id as the text view's tag and shows its name as the label.
 */
package co.in.telvotia.valuation.autoinspekt.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;

import java.util.Collections;
import java.util.List;

public class LocationHelper {
    private String TAG = this.getClass().getSimpleName();
    private String title="Location";
    private String[] cityNameArray;
    private String[] cityIdArray;

    public LocationHelper(
            final LinearLayout cityLayout,
            final TextView cityView,
            final ImageView ivOne,
            final ImageView ivTwo,
            final Activity activity,
            final Context context
    ) {
        // Runs before the listener is attached, and the arrays are not reloaded afterwards, so
        // each tap shows the same list.
        getLocationData();
        cityLayout.setOnClickListener(v -> new ViewHelper().setAlertDialogSearch(activity,context,title,cityNameArray,cityIdArray, (selectedId, selectedValue) -> {
            new ViewHelper().setTag(selectedId,cityView);
            new ViewHelper().setLabel(selectedValue,cityView,ivOne,ivTwo);
        }));
    }

    private void getLocationData() {
        try {
            List<MasterDataRecordCity> cityDataRecords = AISQLLiteAdapter.getInstance().getMasterCity();
            // Sorting uses the record type's own ordering, and both arrays are filled from this
            // one sorted list, so index i is the same city in each.
            Collections.sort(cityDataRecords);
            cityNameArray = new String[cityDataRecords.size()];
            cityIdArray = new String[cityDataRecords.size()];
            int i = 0;
            for (MasterDataRecordCity city : cityDataRecords) {
                cityNameArray[i] = city.getCityName();
                cityIdArray[i] = city.getCityID();
                i++;
            }
        } catch (Exception exception) {
            Log.i(TAG, "getLocationData: " + exception.getMessage());
        }
    }
}
