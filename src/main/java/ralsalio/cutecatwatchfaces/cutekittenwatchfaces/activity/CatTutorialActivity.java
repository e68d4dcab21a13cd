/*
 * Shows the tutorial layout and hands its close button to a TaggedClickListener with this activity
 * and tag 0.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.TaggedClickListener;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** How to use the app; its close button ends it. */
public class CatTutorialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
        findViewById(R.id.closeButton).setOnClickListener(new TaggedClickListener(this, 0));
    }
}
