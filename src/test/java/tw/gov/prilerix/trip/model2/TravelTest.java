/*
 * Checks how Travel names the two ends of a trip, how NameMatchKt.matches compares names, and that
 * RouteItem.Footer survives Java serialization, on Robolectric so string resources resolve. An end
 * flagged as the current location reads "My location". Otherwise the name comes in the asked
 * language, with the Chinese one for any language but ja and en. An empty or missing name falls
 * back to the end's coordinates.
 */
package tw.gov.prilerix.trip.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import tw.gov.prilerix.trip.fragment.travel.RouteItem;

@Config(application = android.app.Application.class) // the rules alone, without the app's start-up
@RunWith(RobolectricTestRunner.class)
public class TravelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Travel.Name station = new Travel.Name("台南車站", "台南駅", "Tainan Station");

    @Test
    public void currentLocationThenNameInTheAskedLanguage() {
        // The first two arguments flag start and end as the current location; here only the start
        // is flagged.
        Travel travel = new Travel(true, false, station, station, null, null, null);

        assertEquals("My location", travel.getLocalizedStartName(context, "en"));
        assertEquals("台南駅", travel.getLocalizedEndName(context, "ja"));
        assertEquals("Tainan Station", travel.getLocalizedEndName(context, "en"));
        assertEquals("台南車站", travel.getLocalizedEndName(context, "zh"));
        assertEquals("台南車站", travel.getLocalizedEndName(context, "ko"));

        Travel reversed = new Travel(false, true, station, station, null, null, null);
        assertEquals("Tainan Station", reversed.getLocalizedStartName(context, "en"));
        // The current-location text does not follow the asked language: asking for ja still gives
        // "My location".
        assertEquals("My location", reversed.getLocalizedEndName(context, "ja"));
    }

    @Test
    public void withoutANameFallsBackToTheCoordinates() {
        Travel travel = new Travel(false, false, new Travel.Name("", "", ""), null,
                new Travel.Coordinate(22.99, 120.2), new Travel.Coordinate(23.0, 120.25), null);

        assertEquals("22.99,120.2", travel.getLocalizedStartName(context, "zh"));
        // Coordinates print as Java doubles joined by a comma, so 23.0 keeps its ".0".
        assertEquals("23.0,120.25", travel.getLocalizedEndName(context, "en"));
    }

    @Test
    public void nameMatchesAnyOfItsLanguages() {
        assertTrue(NameMatchKt.matches(station, "台南車站"));
        assertTrue(NameMatchKt.matches(station, "台南駅"));
        assertTrue(NameMatchKt.matches(station, "Tainan Station"));
        // Only whole names match: "Tainan" alone, empty text, and null on either side all give
        // false.
        assertFalse(NameMatchKt.matches(station, "Tainan"));
        assertFalse(NameMatchKt.matches(station, ""));
        assertFalse(NameMatchKt.matches(station, null));
        assertFalse(NameMatchKt.matches(null, "Tainan Station"));
    }

    @Test
    public void aRouteFooterIsWrittenAndReadWithItsStop() throws Exception {
        RouteItem.Footer footer = new RouteItem.Footer("Anping Old Street", new LatLng(23.0012, 120.1628), "1 Station - Anping");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(footer);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // assertEquals uses equals, so after the round trip Footer must compare by value,
            // including its LatLng and stop text.
            assertEquals(footer, in.readObject());
        }
    }
}
