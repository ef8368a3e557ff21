package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Barcode scan of a report sheet number. The scanner is a device that types what it reads,
 * ended by Enter, into the focused field; the code read is returned in the "result" extra with
 * RESULT_OK. Back returns RESULT_CANCELED.
 */
public class BScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bscanner);
        EditText etScan = findViewById(R.id.etScan);
        etScan.requestFocus();
        etScan.setOnEditorActionListener((view, actionId, event) -> {
            boolean enter = actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            String code = etScan.getText().toString().trim();
            if (enter && !code.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("result", code);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
            return false;
        });
    }
}
