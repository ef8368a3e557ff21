package co.in.telvotia.valuation.autoinspekt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program, run in its host: `./start` runs this (not a test: Surefire's default run leaves it
 * out). The stub server runs (AppTest), the manifest's Application has started; from the launcher
 * on, each screen the app opens is built, printed (activity and visible texts) and saved as a PNG
 * in target/start/. A user's part is played where the app waits for one: Skip on the first-run
 * slides, and the login of the user given by -Dstart.user / -Dstart.password.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void run() throws Exception {
        deviceReady();
        File out = new File("target/start");
        out.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            show(activity, new File(out, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName())));
            if (!actAsUser(activity)) {
                break;
            }
            Intent next = nextStartedActivity(30000);
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Plays the user's part on the screens that wait for one; false where the run ends. */
    private static boolean actAsUser(Activity activity) {
        if (activity instanceof SplashScreenActivity) {
            return true;
        }
        if (activity instanceof LoginScreenActivity) {
            ((EditText) activity.findViewById(R.id.etUsername)).setText(System.getProperty("start.user", "valuator"));
            ((EditText) activity.findViewById(R.id.etPassword)).setText(System.getProperty("start.password", "valuator123"));
            activity.findViewById(R.id.btlogin).performClick();
            return true;
        }
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof Button && view.isShown() && "SKIP".contentEquals(((Button) view).getText())) {
                view.performClick();
                return true;
            }
        }
        return false;
    }

    private static void show(Activity activity, File png) throws Exception {
        waitFor(() -> false, 1500);
        System.out.println("== " + activity.getClass().getName());
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                String shown = text.getText().length() > 0 ? text.getText().toString()
                        : text.getHint() == null ? "" : "(" + text.getHint() + ")";
                if (!shown.trim().isEmpty()) {
                    System.out.println("   " + shown.replace('\n', ' '));
                }
            }
        }
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   -> " + png.getPath());
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
