/*
 * Opens MapActivity from the main function menu and checks that the loading text shows and the
 * image stays hidden until the map is ready. After that the image shows and the text goes away.
 * Only create is run. The loop waits up to 200 rounds of 20 ms, about 4 seconds, idling the main
 * looper each round so posted work can finish.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void mapShowsLoadingTextUntilDecoded() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.menu(main, R.id.buttonFunctionMenu, R.id.map);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
        TextView cover = map.findViewById(R.id.txtCover);
        View image = map.findViewById(R.id.mapImage);
        assertEquals(map.getString(R.string.loadingMap), cover.getText().toString());
        assertEquals(View.GONE, image.getVisibility());
        for (int i = 0; i < 200 && image.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, cover.getVisibility());
    }
}
