package co.in.telvotia.valuation.autoinspekt.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the older PI step-one screens: the video flag they send with step one under the key
 * video_captured, "1" when the insurer asks for a video and "2" when it does not.
 */
public class CommonStepOneFragment extends Fragment {
    public static String video_captured = "video_captured";
    protected String videoCaptured = "2";
}
