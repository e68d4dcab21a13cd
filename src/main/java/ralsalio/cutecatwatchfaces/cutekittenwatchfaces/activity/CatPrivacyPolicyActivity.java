/*
 * Only sets the privacy_policy layout as content; it keeps no state and registers no listeners.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The privacy policy, readable offline. */
public class CatPrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
    }
}
