package com.beldevio.kllrt;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launches() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("FROM " + ((Button) a.findViewById(R.id.btnFrom)).getText());
        System.out.println("TO " + ((Button) a.findViewById(R.id.btnTo)).getText());
        System.out.println("SUM " + ((TextView) a.findViewById(R.id.textResult)).getText());
        System.out.println("NORES " + ((TextView) a.findViewById(R.id.textViewNoResult)).getText());
        LinearLayout p = a.findViewById(R.id.optionsPanel);
        System.out.println("CARDS " + p.getChildCount());
        for (int i = 0; i < p.getChildCount(); i++) {
            if (p.getChildAt(i) instanceof OptionCardControl) {
                System.out.println(((TextView) p.getChildAt(i).findViewById(R.id.textViewCost)).getText());
            }
        }
    }
}
