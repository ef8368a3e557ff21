/*
 * Fragment that inflates whatever layout resource id it is given through newInstance, falling back
 * to the first slide's layout when it has no arguments.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class AppIntroSlideFragment extends Fragment {

  private int resourceId = R.layout.fragment_slide_one;

  public static AppIntroSlideFragment newInstance(int valueOfResourceId) {

    Bundle args = new Bundle();
    // Kept in the arguments bundle rather than only a field, so the id is still there when the
    // system recreates the fragment.
    args.putInt("resourceId", valueOfResourceId);
    AppIntroSlideFragment fragment = new AppIntroSlideFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
    if(getArguments()!= null){
      this.resourceId = getArguments().getInt("resourceId");
    }
    return inflater.inflate(this.resourceId, container, false);
  }
}
