/*
 * Checks that Detail.FACTORY.parse reads the landmark, event, minsue and dining responses into one
 * Detail shape, with related places as MoreInfo. Any other input, null included, must throw with
 * the message "response cast error!".
 */
package tw.gov.prilerix.trip.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;

public class DetailTest {
    private final Gson gson = new Gson();

    /** The same response body for each kind, with its own id key and list of related places. */
    private Object response(Class<?> type, String idKey, String listKey) {
        // For EventResponse this gives "eventId":5 at the top and an eventList entry with
        // "eventId":7, so each kind is checked against its own keys.
        String json = "{\"res\":1,\"" + idKey + "\":5,\"name\":\"Anping Fort\",\"isCollection\":1,"
                + "\"busStopList\":[{\"stopId\":12,\"stopName\":\"Anping\"}],"
                + "\"" + listKey + "\":[{\"" + idKey + "\":7,\"name\":\"Old Street\",\"imagePath\":\"a.jpg\"}]}";
        return gson.fromJson(json, type);
    }

    @Test
    public void parsesEachKindOfDetailResponse() throws Exception {
        Object[][] kinds = {
                {LandmarkResponse.class, "landmarkId", "landmarkList"},
                {EventResponse.class, "eventId", "eventList"},
                {MinsueResponse.class, "minsueId", "minsueList"},
                {DiningResponse.class, "diningId", "diningList"},
        };
        for (Object[] kind : kinds) {
            Detail detail = Detail.FACTORY.parse(response((Class<?>) kind[0], (String) kind[1], (String) kind[2]));

            String what = ((Class<?>) kind[0]).getSimpleName();
            assertEquals(what, "Anping Fort", detail.getName());
            assertEquals(what, Integer.valueOf(1), detail.getIsCollection());
            assertEquals(what, "Anping", detail.getBusStopList().get(0).getStopName());
            // MoreInfo is compared with equals, so the related place's id (7) must be read from
            // the kind's own id key.
            assertEquals(what, Arrays.asList(new Detail.MoreInfo(7, "Old Street", "a.jpg")), detail.getMoreInfoList());
        }
    }

    @Test
    public void aResponseWithoutRelatedPlacesHasNoMoreInfo() throws Exception {
        Detail detail = Detail.FACTORY.parse(gson.fromJson("{\"name\":\"Chihkan Tower\"}", LandmarkResponse.class));
        // With no list key in the body, moreInfoList stays null rather than becoming an empty
        // list.
        assertNull(detail.getMoreInfoList());
    }

    @Test
    public void rejectsAnythingElse() {
        for (Object other : new Object[] {new SessionListResponse(), "landmark", null}) {
            try {
                Detail.FACTORY.parse(other);
                // fail throws AssertionError, which is an Error and not an Exception, so the catch
                // below does not swallow it.
                fail("parsed " + other);
            } catch (Exception expected) {
                assertEquals("response cast error!", expected.getMessage());
            }
        }
    }
}
