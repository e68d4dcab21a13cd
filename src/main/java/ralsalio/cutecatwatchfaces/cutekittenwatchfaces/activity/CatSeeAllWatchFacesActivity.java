/*
 * Builds a three-column grid from the url_list extra and marks the face named by the selected_url
 * extra. Taps go through CatSeeAllSelectionListener, which is given this activity.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SeeAllAdapter;

import app.callbacks.CatSeeAllSelectionListener;

import java.util.ArrayList;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** Every face of the active type; a tap returns it to the main screen. */
public class CatSeeAllWatchFacesActivity extends AppCompatActivity {
    public ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_all);
        paths = getIntent().getStringArrayListExtra("url_list");
        RecyclerView grid = findViewById(R.id.grid);
        // With 3 columns, 10 faces fill rows of 3, 3, 3 and 1.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new SeeAllAdapter(paths, getIntent().getStringExtra("selected_url"),
                new CatSeeAllSelectionListener(this)));
    }
}
