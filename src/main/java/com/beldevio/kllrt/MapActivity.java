/*
 * Shows a zoomable map image from a bundled drawable, with a text cover in its place while it
 * loads. The cover starts with a loading message. The image listener then either swaps the cover
 * for the map on success or hides the map and shows a failure message on error. It also builds a
 * SettingsHelper and passes it to a new AdvHelper.
 */
package com.beldevio.kllrt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);

        final SubsamplingScaleImageView imageView = findViewById(R.id.mapImage);
        final TextView txtCover = findViewById(R.id.txtCover);

        // The map stays hidden until onImageLoaded fires, so the user sees the loading text rather
        // than an empty view.
        imageView.setVisibility(View.GONE);
        txtCover.setVisibility(View.VISIBLE);
        txtCover.setText(R.string.loadingMap);
        // Disabling tiling decodes the resource as one bitmap. A max scale of 1 stops zooming past
        // one image pixel per screen pixel.
        imageView.setImage(ImageSource.resource(R.drawable.map).tilingDisabled());
        imageView.setMaxScale(1f);
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener(){
            @Override
            public void onImageLoaded() {
                imageView.setVisibility(View.VISIBLE);
                txtCover.setVisibility(View.GONE);
                super.onImageLoaded();
            }

            @Override
            public void onImageLoadError(Exception e) {
                imageView.setVisibility(View.GONE);
                txtCover.setVisibility(View.VISIBLE);
                txtCover.setText(R.string.failToLoadMap);
                super.onImageLoadError(e);
            }
        });


        SettingsHelper helper = new SettingsHelper(this);
        new AdvHelper(this, helper);

    }
}
