package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after login to a freelancer (user type 14) whose security deposit is not yet paid
 * (stored "security_deposit" not "1"); login stops here. It shows the terms and closes.
 */
public class TermsAndConditionScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        setTitle(R.string.terms_and_conditions);
        Button btOk = findViewById(R.id.btTermsOk);
        btOk.setOnClickListener(view -> finish());
    }
}
