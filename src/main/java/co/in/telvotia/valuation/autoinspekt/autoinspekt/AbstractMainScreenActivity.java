/*
 * Base class for main-screen activities. Subclasses assign drawerLayout and tvToolTitle, and both
 * helpers skip their work while these are null.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class AbstractMainScreenActivity extends AppCompatActivity implements View.OnClickListener {

    protected DrawerLayout drawerLayout;
    protected TextView tvToolTitle;

    public void setHeading(String heading){
        if(tvToolTitle != null) {
            tvToolTitle.setText(heading);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the menu_stardesign1 view closes the drawer; other clicks do nothing here unless a
        // subclass overrides onClick.
        if (view.getId() == R.id.menu_stardesign1) {
            if(drawerLayout != null){
                drawerLayout.closeDrawers();
            }
        }
    }
}
