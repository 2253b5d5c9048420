/*
 * Tests the routing layer on the real station data. Dijkstra runs over the StationModel that
 * Station builds for the chosen lines, and Navigator splits fares at walkways.
 * NavigationComparator orders by time or price with the other as tie-break. A Navigation is
 * written to a Parcel and read back.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.beldevio.kllrt.Algorithm.DijkstraAlgorithm;
import com.beldevio.kllrt.Algorithm.Vertex;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.ModelOptions;
import com.beldevio.kllrt.Navigation.Navigation;
import com.beldevio.kllrt.Navigation.NavigationComparator;
import com.beldevio.kllrt.Navigation.Navigator;
import com.beldevio.kllrt.Navigation.PricePath;
import com.beldevio.kllrt.Navigation.Station;
import com.beldevio.kllrt.Navigation.StationModel;
import com.beldevio.kllrt.Navigation.StepPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    /**
     * Finds the source through indexOf and the target through a new Vertex with an empty name;
     * both work because Vertex equality uses the id only. The path prints as "[id, ...]" since
     * Vertex.toString gives the id, and null means no route.
     */
    private static String shortest(String from, String to, Map<String, Boolean> lines) {
        StationModel model = new StationModel();
        Station.getStation().PrepareModel(model, new ModelOptions().setDistance(true), lines, from, to);
        DijkstraAlgorithm dijkstra = new DijkstraAlgorithm(model.getGraph());
        dijkstra.execute(model.getNodes().get(model.getNodes().indexOf(new Vertex(from, ""))));
        List<Vertex> path = dijkstra.getPath(new Vertex(to, ""));
        return path == null ? null : path.toString();
    }

    @Test
    public void dijkstraFollowsTheStationModel() {
        // An empty line map still lets routes cross lines, as the KJ37 to SP31 step shows.
        Map<String, Boolean> all = new HashMap<>();
        assertEquals("[KJ10, KJ11, KJ12, KJ13, KJ14, KJ15]", shortest("KJ10", "KJ15", all));
        assertEquals("[KJ36, KJ37, SP31, SP29]", shortest("KJ36", "SP29", all));
        Map<String, Boolean> noKelanaJaya = new HashMap<>();
        noKelanaJaya.put("KELANAJAYA", false);
        noKelanaJaya.put("SRIPETALING", true);
        // With KELANAJAYA off, no route from SP31 reaches KJ36.
        assertNull(shortest("SP31", "KJ36", noKelanaJaya));
    }

    @Test
    public void faresAreSplitAtWalkways() {
        // Card fare, weekday 9:00 departure, sorted by time.
        List<Navigation> routes = new Navigator(LogicTest.RAW).getDirections("KJ10", "KLE02", Constants.PaymentType.CARD,
                new HashMap<>(), new SimpleTime(9, 0), Constants.SortOption.TIME, Constants.DayType.Weekday);
        assertEquals(1, routes.size());
        // The fare is split at the KJ15 to KLE01 walkway, which costs 0, leaving 1.4 for the KJ
        // part and 35 for the KLE part.
        assertEquals("[KJ10 to KJ15 RM1.4 Connected covered to , KJ15 to KLE01 RM0.0 Connected covered to , KLE01 to KLE02 RM35.0 None to ]",
                routes.get(0).getPricePaths().toString());
        List<StepPath> steps = routes.get(0).getNodes();
        // The steps at indexes 6 and 7 carry the KJ and KLE fares 1.4 and 35.
        assertEquals(1.4, steps.get(6).getPrice(), 1e-9);
        assertEquals(35, steps.get(7).getPrice(), 1e-9);

        List<Navigation> sameName = new Navigator(LogicTest.RAW).getDirections("KA01_BC", "KJ13", Constants.PaymentType.CASH,
                new HashMap<>(), new SimpleTime(9, 0), Constants.SortOption.PRICE, Constants.DayType.Weekday);
        // From KA01_BC the route walks free to KJ15, then pays 1.2 cash to KJ13.
        assertEquals("[KA01_BC to KJ15 RM0.0 Connected covered to , KJ15 to KJ13 RM1.2 None to ]", sameName.get(0).getPricePaths().toString());
    }

    /**
     * Builds a route with one priced segment and two steps at 9:00 and 9:minutes, so its duration
     * is that many minutes.
     */
    private static Navigation route(double cost, int minutes) {
        Navigation navigation = new Navigation();
        navigation.getPricePaths().add(new PricePath(Constants.ST.KJ1, Constants.ST.KJ2, Constants.InterchangeType.None, cost));
        for (int minute : new int[]{0, minutes}) {
            StepPath step = new StepPath(new Vertex("KJ1", "Gombak"), -1, -1, new String[]{"KELANAJAYA"});
            step.setDateTime(new SimpleTime(9, minute));
            navigation.getNodes().add(step);
        }
        return navigation;
    }

    @Test
    public void comparatorSortsByTimeOrPriceWithTheOtherAsTieBreak() {
        Navigation cheapSlow = route(1.5, 40), dearFast = route(3, 20), dearSlow = route(3, 40);
        List<Navigation> list = new ArrayList<>(Arrays.asList(dearSlow, cheapSlow, dearFast));
        Collections.sort(list, new NavigationComparator(Constants.SortOption.TIME, new SimpleTime(9, 0)));
        // By time: the 20-minute route leads, then the two 40-minute routes with the cheaper 1.5
        // first.
        assertEquals(Arrays.asList(dearFast, cheapSlow, dearSlow), list);
        Collections.sort(list, new NavigationComparator(Constants.SortOption.PRICE, new SimpleTime(9, 0)));
        // By price: 1.5 leads, then the two 3.0 routes with the faster 20 minutes first.
        assertEquals(Arrays.asList(cheapSlow, dearFast, dearSlow), list);
        // Equal cost and duration compare as 0.
        assertEquals(0, new NavigationComparator(Constants.SortOption.TIME, new SimpleTime(9, 0)).compare(dearSlow, route(3, 40)));
    }

    @Test
    public void navigationSurvivesAParcel() {
        Navigation navigation = route(2.5, 15);
        navigation.setCovered(true);
        navigation.getNodes().get(1).getDateTime().setTag("9:12 AM");
        Parcel parcel = Parcel.obtain();
        navigation.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written value.
        parcel.setDataPosition(0);
        Navigation copy = Navigation.CREATOR.createFromParcel(parcel);
        assertTrue(copy.getIsCovered());
        // toString joins each step's id and time with " > ".
        assertEquals("KJ1 - 09:00AM > KJ1 - 09:15AM", copy.toString());
        assertEquals("Gombak", copy.getNodes().get(0).getVertex().getName());
        assertEquals("9:12 AM", copy.getNodes().get(1).getDateTime().getTag());
        assertEquals("KELANAJAYA", copy.getNodes().get(1).getSubLine()[0]);
        assertEquals(2.5, copy.getPricePaths().get(0).getCost(), 1e-9);
        // The segment's destination and cost survive, along with the covered flag, step tag,
        // vertex name and line.
        assertEquals("KJ2", copy.getPricePaths().get(0).geTo());
    }
}
