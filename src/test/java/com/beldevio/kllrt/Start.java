package com.beldevio.kllrt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as its Android host would: launches MainActivity, prints what the main screen
 * shows and saves a picture of the window as target/main-screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity, "From", R.id.btnFrom);
        print(activity, "To", R.id.btnTo);
        print(activity, "", R.id.textResult);
        for (OptionCardControl card : MainActivityTest.cards(activity)) {
            // Line breaks in the cost text become ", " so each route prints on one line.
            System.out.println("Route: " + MainActivityTest.cost(card).replace("\n", ", "));
            LinearLayout rows = card.findViewById(R.id.option_item);
            for (int j = 0; j < rows.getChildCount(); j++) {
                View row = rows.getChildAt(j);
                System.out.println("  " + shown(row, R.id.text) + " " + shown(row, R.id.textTime) + " " + shown(row, R.id.textCost));
            }
        }
        if (activity.findViewById(R.id.textViewNoResult).getVisibility() == View.VISIBLE) {
            print(activity, "", R.id.textViewNoResult);
        }
        // Draining the main looper first lets queued layout and posted work finish, so the window
        // has its final size and content when drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // Width and height come from the laid-out decor view; ARGB_8888 keeps full colour and
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void print(MainActivity activity, String label, int id) {
        String text = ((TextView) activity.findViewById(id)).getText().toString();
        System.out.println(label.isEmpty() ? text : label + ": " + text);
    }

    /**
     * Hidden fields print as empty strings, so every row still prints its three columns.
     */
    private static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
}
