/*
 * Shows one image in a bottom sheet that stays fully expanded and has a close button. onCreate
 * reads the image path from the "image" argument. onCreateDialog inflates the preview layout into
 * the dialog, takes its BottomSheetBehavior and calls initializeLayoutViews to wire the views.
 * onStart expands the sheet once it is shown.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PreviewDialogBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = PreviewDialogBottomSheetFragment.class.getSimpleName();

    private String imagePath = "";

    private ViewGroup viewGroup;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Instance method: it returns a separate, new fragment carrying the path under "image", not
     * the fragment it is called on.
     */
    public PreviewDialogBottomSheetFragment newInstance(String image) {
        PreviewDialogBottomSheetFragment f = new PreviewDialogBottomSheetFragment();

        Bundle args = new Bundle();
        args.putString("image", image);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // Without arguments the path stays "". Bundle.getString returns null for a missing key,
        // and the contains call in initializeLayoutViews then throws into that method's catch.
        if (getArguments() != null) {
            imagePath = getArguments().getString("image");

        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.layout_image_preview_stepone, null);
        dialog.setContentView(viewGroup);

        // The parent exists only after setContentView, so this line must follow it.
        // initializeLayoutViews and onStart both rely on this behavior being set.
        bottomSheetBehavior = BottomSheetBehavior.from((View) viewGroup.getParent());


        initializeLayoutViews();

        return dialog;
    }

    public void initializeLayoutViews() {
        try {
            ((View) viewGroup.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));


            // Forcing EXPANDED whenever a drag starts keeps the user from dragging the sheet down
            // or collapsing it.
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            ImageView imageViewPreview = (ImageView) viewGroup.findViewById(R.id.image_view_preview);

            // Both branches hand the string to Glide unchanged, so a web URL and a local path load
            // the same way.
            if (imagePath.contains("https")) {
                Glide.with(getActivity()).load(imagePath).into(imageViewPreview);
            } else {
                Glide.with(getActivity()).load(imagePath).into(imageViewPreview);
            }

            View buttonClose = viewGroup.findViewById(R.id.button_close);
            buttonClose.setOnClickListener((view) -> dismiss());

        } catch (Exception e) {
            Log.e(TAG, "Exception in initializeLayoutViews : " + e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onCreateDialog runs before onStart, so the behavior is already set when the sheet is
        // expanded here.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
