/*
 * Wires a body-type picker onto a layout for the given variant ids. A tap either warns that no
 * variant is shown yet or opens a searchable dialog of body types read from the local database.
 * Names and ids come from two separate queries, and each result is ordered alphabetically by name,
 * so index i in one array belongs with index i in the other. The picked id is stored as the text
 * view's tag, and the picked name becomes its label.
 */
package co.in.telvotia.valuation.autoinspekt.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBodyType;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class BodyTypeHelper {

    private String title="Body Type";
    public BodyTypeHelper(
            final String cVariantIds,
            final TextView variantView,
            final LinearLayout layoutBodyType,
            final TextView bodyTypeView,
            final ImageView ivOne,
            final ImageView ivTwo,
            final Activity activity,
            final Context context
    ) {

        layoutBodyType.setOnClickListener(v -> {

            // The check reads the variant view's text at click time, so an empty label blocks the
            // dialog whatever cVariantIds holds.
            if(variantView.getText().toString().equalsIgnoreCase("")){
                Util.alertMessage(activity,"Please Select Variant");
            }
            else{
                // Both arrays are rebuilt on every tap, one database query each, using the
                // cVariantIds captured when this helper was built.
                new ViewHelper().setAlertDialogSearch(activity,context,title,getBodyTypeNames(cVariantIds),getBodyTypeIds(cVariantIds), (selectedId, selectedValue) -> {
                    new ViewHelper().setTag(selectedId,bodyTypeView);
                    new ViewHelper().setLabel(selectedValue,bodyTypeView,ivOne,ivTwo);
                });
            }
        });
    }

    private String[] getBodyTypeNames(String id){
        List<MasterDataRecordBodyType> bodyTypes = AISQLLiteAdapter.getInstance().getMasterBodyType(id);
        // TreeSet drops repeated names and sorts them case-sensitively, e.g. "Sedan", "Hatchback",
        // "Sedan" becomes ["Hatchback", "Sedan"], which matches the key order of the map in
        // getBodyTypeIds.
        Set<String> set = new TreeSet<>();
        for(MasterDataRecordBodyType bodyType: bodyTypes){
            set.add(bodyType.getBodyTypeName());
        }
        String[] array = new String[set.size()];
        int i = 0;
        for (String s : set) {
            array[i] = s;
            i++;
        }
        return array;
    }

    private String[] getBodyTypeIds(String id){
        List<MasterDataRecordBodyType> bodyTypes = AISQLLiteAdapter.getInstance().getMasterBodyType(id);
        // Ids are keyed by name so they follow the same alphabetical order as the names; a repeated name keeps its first id.
        Map<String, String> map = new TreeMap<>();
        for(MasterDataRecordBodyType bodyType: bodyTypes){
            if(!map.containsKey(bodyType.getBodyTypeName())){
                map.put(bodyType.getBodyTypeName(), bodyType.getBodyTypeId());
            }
        }
        String[] array = new String[map.size()];
        int i = 0;
        // TreeMap values come back in key order, so this array lines up with the names array.
        for (String s : map.values()) {
            array[i] = s;
            i++;
        }
        return array;
    }
}
