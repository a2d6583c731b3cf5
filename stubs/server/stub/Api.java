package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.Seed.Account;
import stub.Seed.Place;
import stub.Seed.Route;
import stub.Seed.Stop;
import stub.Seed.Sub;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The work behind each path. Replies follow model2: res 1 / resCode 0 on success, res 0 and a
 * non-zero resCode (1 bad request, 2 not logged in or wrong credentials, 3 not found, 4 already
 * exists) with a msg otherwise. Callers synchronize on this object.
 */
final class Api {
    static final double NEAR_STOP = 1000, NEAR_PLACE = 800, AT_STOP = 60, AT_PLACE = 200, AROUND = 1000, MAX_WALK = 1000, WALK_ONLY = 400;
    static final double WALK_M_PER_MIN = 75;

    private final Seed seed;
    private final Clock clock;
    private String base = "";
    private int nextUserId, nextRouteFavId = 1;
    private final Map<Integer, Set<String>> tokens = new HashMap<>();
    private final Map<Integer, Set<String>> collections = new HashMap<>(); // "sectionType:sectionId"
    private final Map<Integer, List<Reminder>> reminders = new HashMap<>();
    private final Map<Integer, List<RouteFav>> routeFavs = new HashMap<>();

    record Reminder(int stopId, Integer routeId) {}

    record RouteFav(int id, String depLat, String depLng, JsonObject depName, String destLat, String destLng, JsonObject destName) {}

    Api(Seed seed, Clock clock) {
        this.seed = seed;
        this.clock = clock;
        nextUserId = seed.accounts.stream().mapToInt(a -> a.id).max().orElse(0) + 1;
    }

    Object call(String path, JsonObject r, String base) {
        this.base = base;
        return switch (path) {
            case "signup" -> signup(r);
            case "login" -> login(r);
            case "forget_pwd" -> forgetPassword(r);
            case "change_pwd" -> changePassword(r);
            case "app_index" -> appIndex(r);
            case "route_index" -> routeIndex(r);
            case "session_list" -> sessionList(r);
            case "stop_info" -> stopInfo(r);
            case "route_list" -> routeList(r);
            case "bustime" -> busTime(r);
            case "location" -> location(r);
            case "landmark" -> detail(1, r);
            case "dining" -> detail(2, r);
            case "minsue" -> detail(3, r);
            case "event" -> detail(4, r);
            case "collection" -> collection(r);
            case "collection_set" -> collectionSet(r);
            case "routeCollection" -> routeCollection(r);
            case "routeCollection_set" -> routeCollectionSet(r);
            case "reminder" -> reminder(r);
            case "reminder_set" -> reminderSet(r);
            default -> null;
        };
    }

    // ---- accounts

    private Object signup(JsonObject r) {
        String email = s(r, "email"), pwd = s(r, "pwd"), facebookId = s(r, "code");
        boolean facebook = !blank(facebookId) && blank(pwd);
        if (facebook && byFacebook(facebookId) != null) return fail(4, "This Facebook account is already registered");
        if (!facebook && (blank(email) || blank(pwd))) return fail(1, "Email and password are required");
        if (!blank(email) && byEmail(email) != null) return fail(4, "This email is already registered");
        Account a = newAccount(email, blank(s(r, "name")) ? email : s(r, "name"), null);
        a.pwd = facebook ? null : pwd;
        a.facebookId = blank(facebookId) ? null : facebookId;
        return ok("msg", "Signed up");
    }

    private Object login(JsonObject r) {
        String facebookId = s(r, "code"), email = s(r, "email");
        Account a;
        if (!blank(facebookId)) {
            a = byFacebook(facebookId);
            if (a == null) {
                // First Facebook login: link to the account of that email, or open one.
                if (blank(email)) return loginFailed("This Facebook account is not registered");
                a = byEmail(email);
                if (a == null) a = newAccount(email, blank(s(r, "userName")) ? email : s(r, "userName"), s(r, "pictureUrl"));
                a.facebookId = facebookId;
            }
        } else {
            a = byEmail(email);
            if (a == null || a.pwd == null || !a.pwd.equals(s(r, "pwd"))) return loginFailed("Wrong email or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.computeIfAbsent(a.id, k -> new LinkedHashSet<>()).add(token);
        return ok("userId", a.id, "token", token);
    }

    private Object loginFailed(String msg) {
        return put(fail(2, msg), "userId", 0, "token", "");
    }

    private Object forgetPassword(JsonObject r) {
        String email = s(r, "email");
        if (blank(email)) return fail(1, "Email is required");
        if (byEmail(email) == null) return fail(3, "This email is not registered");
        return ok("msg", "A password reset mail has been sent to " + email);
    }

    private Object changePassword(JsonObject r) {
        Account a = user(r);
        if (a == null) return notLoggedIn();
        if (blank(s(r, "pwd"))) return fail(1, "The new password is empty");
        a.pwd = s(r, "pwd");
        return ok("msg", "Password changed");
    }

    private Account newAccount(String email, String name, String picture) {
        Account a = new Account();
        a.id = nextUserId++;
        a.email = email;
        a.name = name;
        a.picture = picture;
        seed.accounts.add(a);
        return a;
    }

    private Account byEmail(String email) {
        return blank(email) ? null : seed.accounts.stream().filter(a -> email.trim().equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private Account byFacebook(String id) {
        return seed.accounts.stream().filter(a -> id.equals(a.facebookId)).findFirst().orElse(null);
    }

    /** The account of userId, if its token is one this server issued to it (an empty token is let through). */
    private Account user(JsonObject r) {
        Integer id = i(r, "userId");
        Account a = id == null ? null : seed.accounts.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (a == null) return null;
        String token = s(r, "token");
        return blank(token) || tokens.getOrDefault(a.id, Set.of()).contains(token) ? a : null;
    }

    // ---- places and stops

    private Object appIndex(JsonObject r) {
        String lang = lang(r);
        int routeId = orZero(i(r, "routeId"));
        Double lat = d(r, "lat"), lng = d(r, "lng");
        Stop s = beaconStop(r);
        if (s != null && routeId > 0 && seed.soonest(s, routeId, now()) == null) s = null;
        if (s == null) {
            if (lat == null || lng == null) return fail(1, "A location (lat/lng) or a known beacon is required");
            List<Stop> candidates = seed.stops.values().stream()
                    .filter(x -> routeId > 0 ? seed.soonest(x, routeId, now()) != null : !seed.boarding(x).isEmpty()).toList();
            if (candidates.isEmpty()) return fail(3, "No such route");
            s = seed.nearestStop(lat, lng, candidates);
        }
        Sub x = seed.soonest(s, routeId, now());
        if (x == null) return fail(3, "No bus leaves from the nearest stop");
        int index = x.indexOf(s);
        List<LocalDateTime> next = x.arrivals(index, now(), 3);
        Route route = x.route();
        Map<String, Object> out = ok("routeId", route.id, "subRouteUID", x.uid(), "routeShortName", route.shortName,
                "routeName", route.name(lang), "direction", x.direction(),
                "distance", lat == null || lng == null ? "0" : String.valueOf(Math.round(Seed.metres(lat, lng, s.lat(), s.lng()))),
                "stopId", String.valueOf(s.id()), "stopSequence", index + 1, "stopName", s.name(lang),
                "estimated", next.isEmpty() ? null : String.valueOf(seconds(next.get(0))),
                "busTime1", hhmm(next, 0), "busTime2", hhmm(next, 1), "busTime3", hhmm(next, 2),
                "lat", String.valueOf(s.lat()), "lng", String.valueOf(s.lng()), "tourList", List.of());
        for (Map.Entry<String, JsonElement> flag : route.flags.entrySet()) out.put(flag.getKey(), flag.getValue().getAsInt());
        putPlaceLists(out, s.lat(), s.lng(), NEAR_PLACE, lang, true);
        return out;
    }

    private Object routeIndex(JsonObject r) {
        Double lat = d(r, "lat"), lng = d(r, "lng");
        if (lat == null || lng == null) return fail(1, "lat and lng are required");
        Map<String, Object> out = ok();
        putPlaceLists(out, lat, lng, AROUND, lang(r), false);
        return out;
    }

    private Object sessionList(JsonObject r) {
        String lang = lang(r);
        int type = orZero(i(r, "type"));
        int sectionType = type >= 1 && type <= 3 ? type : 4; // 1 landmark, 2 dining, 3 lodging, anything else events
        Double lat = d(r, "lat"), lng = d(r, "lng");
        List<Place> list = new ArrayList<>(seed.places.stream().filter(p -> p.sectionType == sectionType).toList());
        if (lat != null && lng != null) list.sort(Comparator.comparingDouble(p -> Seed.metres(lat, lng, p.lat, p.lng)));
        List<Object> sessions = new ArrayList<>();
        for (Place p : list) {
            boolean around = lat != null && lng != null && Seed.metres(lat, lng, p.lat, p.lng) <= AROUND;
            sessions.add(map("sectionId", p.id, "name", p.name(lang), "imagePath", image(p, 0), "isAround", around ? 1 : 0,
                    "lat", String.valueOf(p.lat), "lng", String.valueOf(p.lng)));
        }
        return ok("sessionList", sessions);
    }

    private Object stopInfo(JsonObject r) {
        String lang = lang(r);
        Stop s = seed.stops.get(orZero(i(r, "stopId")));
        if (s == null) return fail(3, "No such stop");
        Sub x = seed.soonest(s, 0, now());
        List<LocalDateTime> next = x == null ? List.of() : x.arrivals(x.indexOf(s), now(), 1);
        Map<String, Object> out = ok("stopId", s.id(), "stopName", s.name(lang), "lat", String.valueOf(s.lat()), "lng", String.valueOf(s.lng()),
                "routeName", x == null ? null : x.route().name(lang), "destinationStopName", x == null ? null : x.terminal().name(lang),
                "estimated", next.isEmpty() ? null : String.valueOf(seconds(next.get(0))));
        putPlaceLists(out, s.lat(), s.lng(), NEAR_PLACE, lang, false);
        out.remove("eventList");
        return out;
    }

    /** landmark (1), dining (2), minsue (3) and event (4) details. */
    private Object detail(int sectionType, JsonObject r) {
        String lang = lang(r), idKey = idKey(sectionType);
        Place p = seed.place(sectionType, i(r, idKey));
        if (p == null) return fail(3, "No such " + Seed.TYPES[sectionType]);
        Account u = user(r);
        boolean collected = u != null && collections.getOrDefault(u.id, Set.of()).contains(sectionType + ":" + p.id);
        List<Object> images = new ArrayList<>();
        for (int n = 0; n < p.images.size(); n++) images.add(map("imageId", p.id * 10 + n + 1, "imagePath", image(p, n)));
        List<Object> stops = new ArrayList<>();
        for (Stop s : seed.stopsNear(p.lat, p.lng, NEAR_STOP).stream().limit(2).toList())
            for (Sub x : seed.boarding(s)) stops.add(busStop(x, s, lang, p.lat, p.lng));
        List<Object> more = new ArrayList<>();
        for (Place o : seed.placesNear(p.lat, p.lng, Double.MAX_VALUE, sectionType))
            if (o != p) more.add(map(idKey, o.id, "name", o.name(lang), "imagePath", image(o, 0)));
        return ok(idKey, p.id, "name", p.name(lang), "address", Seed.text(p.address, lang), "summary", Seed.text(p.summary, lang),
                "openTime", p.openTime, "tel", p.tel, "headerImage", image(p, 0), "isCollection", collected ? 1 : 0,
                "lat", String.valueOf(p.lat), "lng", String.valueOf(p.lng), "imageList", images, "busStopList", stops,
                listKey(sectionType), more);
    }

    // ---- buses

    private Object routeList(JsonObject r) {
        int routeId = orZero(i(r, "routeId"));
        if (routeId > 0 && !seed.routes.containsKey(routeId)) return fail(3, "No such route");
        List<Object> list = new ArrayList<>();
        for (Sub x : seed.subs)
            if (routeId <= 0 || x.route().id == routeId)
                list.add(map("routeId", x.route().id, "subRouteUID", x.uid(), "routeShortName", x.route().shortName,
                        "routeName", x.route().name(lang(r)), "direction", x.direction(), "routeGroup", x.route().group));
        return ok("routeList", list);
    }

    private Object busTime(JsonObject r) {
        String lang = lang(r);
        Route route = seed.routes.get(orZero(i(r, "routeId")));
        if (route == null) return fail(3, "No such route");
        Stop recent = beaconStop(r);
        Double lat = d(r, "lat"), lng = d(r, "lng");
        List<Stop> onRoute = route.subs.get(0).stops();
        if ((recent == null || !onRoute.contains(recent)) && lat != null && lng != null) recent = seed.nearestStop(lat, lng, onRoute);
        else if (recent != null && !onRoute.contains(recent)) recent = null;
        List<Object> subs = new ArrayList<>();
        LinkedHashSet<Place> landmarks = new LinkedHashSet<>();
        for (Sub x : route.subs) {
            List<Object> stops = new ArrayList<>();
            for (int n = 0; n < x.stops().size(); n++) {
                Stop s = x.stops().get(n);
                List<LocalDateTime> next = x.arrivals(n, now(), 1);
                stops.add(map("stopId", s.id(), "stopName", s.name(lang), "stopSequence", String.valueOf(n + 1),
                        "busTime", hhmm(next, 0), "estimateTime", next.isEmpty() ? null : seconds(next.get(0)),
                        "openDataId", x.uid() + "-" + s.id(), "routeName", route.name(lang), "destinationStopName", x.terminal().name(lang)));
                landmarks.addAll(seed.placesNear(s.lat(), s.lng(), AT_PLACE * 2, 1));
            }
            subs.add(map("subRouteUID", x.uid(), "direction", x.direction(), "departureStopName", x.stops().get(0).name(lang),
                    "destinationStopName", x.terminal().name(lang), "busStopList", stops));
        }
        List<Object> marks = new ArrayList<>();
        for (Place p : landmarks) marks.add(placeItem(p, lang, true));
        Sub first = route.subs.get(0);
        return ok("routeId", route.id, "subRouteUID", first.uid(), "routeShortName", route.shortName, "routeName", route.name(lang),
                "direction", first.direction(), "subRouteList", subs, "landmarkList", marks, "recentStopId", recent == null ? null : recent.id());
    }

    // ---- per user

    private Object collection(JsonObject r) {
        Account u = user(r);
        if (u == null) return notLoggedIn();
        List<Object> list = new ArrayList<>();
        for (String key : collections.getOrDefault(u.id, Set.of())) {
            String[] k = key.split(":");
            Place p = seed.place(Integer.parseInt(k[0]), Integer.parseInt(k[1]));
            if (p != null) list.add(map("sectionType", p.sectionType, "sectionId", p.id, "collectionName", p.name(lang(r)), "imagePath", image(p, 0)));
        }
        return ok("collectionList", list);
    }

    private Object collectionSet(JsonObject r) {
        Account u = user(r);
        if (u == null) return notLoggedIn();
        Place p = seed.place(orZero(i(r, "sectionType")), i(r, "sectionId"));
        if (p == null) return fail(3, "No such place");
        Set<String> mine = collections.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        String key = p.sectionType + ":" + p.id;
        if (orZero(i(r, "insert")) == 1) {
            mine.add(key);
            return ok("msg", "Added to the collection");
        }
        return mine.remove(key) ? ok("msg", "Removed from the collection") : fail(3, "Not in the collection");
    }

    private Object routeCollection(JsonObject r) {
        Account u = user(r);
        if (u == null) return notLoggedIn();
        String lang = lang(r);
        List<Object> list = new ArrayList<>();
        for (RouteFav f : routeFavs.getOrDefault(u.id, List.of()))
            list.add(map("collectionId", f.id(), "departureLat", f.depLat(), "departureLng", f.depLng(), "departureName", Seed.text(f.depName(), lang),
                    "destinationLat", f.destLat(), "destinationLng", f.destLng(), "destinationName", Seed.text(f.destName(), lang)));
        return ok("routeCollectionListResponse", list);
    }

    private Object routeCollectionSet(JsonObject r) {
        Account u = user(r);
        if (u == null) return notLoggedIn();
        List<RouteFav> mine = routeFavs.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (orZero(i(r, "insert")) != 1) {
            Integer id = i(r, "collectionId");
            return mine.removeIf(f -> id != null && f.id() == id) ? ok("msg", "Trip removed") : fail(3, "No such saved trip");
        }
        if (d(r, "departureLat") == null || d(r, "departureLng") == null || d(r, "destinationLat") == null || d(r, "destinationLng") == null)
            return fail(1, "departure and destination coordinates are required");
        RouteFav f = new RouteFav(nextRouteFavId, s(r, "departureLat"), s(r, "departureLng"), names(r, "departureName"),
                s(r, "destinationLat"), s(r, "destinationLng"), names(r, "destinationName"));
        for (RouteFav o : mine)
            if (o.depLat().equals(f.depLat()) && o.depLng().equals(f.depLng()) && o.destLat().equals(f.destLat())
                    && o.destLng().equals(f.destLng()) && o.depName().equals(f.depName()) && o.destName().equals(f.destName()))
                return ok("msg", "Trip already saved", "collectionId", o.id());
        nextRouteFavId++;
        mine.add(f);
        return ok("msg", "Trip saved", "collectionId", f.id());
    }

    private Object reminder(JsonObject r) {
        Account u = user(r);
        if (u == null) return notLoggedIn();
        String lang = lang(r);
        List<Object> list = new ArrayList<>();
        for (Reminder m : reminders.getOrDefault(u.id, List.of())) {
            Stop s = seed.stops.get(m.stopId());
            Sub x = seed.soonest(s, m.routeId() == null ? 0 : m.routeId(), now());
            if (x == null) x = seed.soonest(s, 0, now());
            if (x != null) list.add(busStop(x, s, lang, d(r, "lat"), d(r, "lng")));
        }
        return ok("busStopList", list);
    }

    private Object reminderSet(JsonObject r) {
        Account u = user(r);
        if (u == null) return notLoggedIn();
        String lang = lang(r);
        Route route = seed.routes.values().stream()
                .filter(x -> Seed.nameMatches(x.name, s(r, "routeName")) || x.shortName.equals(s(r, "routeName"))).findFirst().orElse(null);
        Stop s = seed.stops.get(orZero(i(r, "stopId")));
        if (s == null) s = seed.stops.values().stream().filter(x -> Seed.nameMatches(x.name(), s(r, "stopName")))
                .min(Comparator.comparing(x -> route == null || seed.soonest(x, route.id, now()) == null)).orElse(null);
        Double lat = d(r, "lat"), lng = d(r, "lng");
        if (s == null && lat != null && lng != null) s = seed.stopsNear(lat, lng, 300).stream().findFirst().orElse(null);
        if (s == null) return fail(3, "No such stop");
        Integer routeId = route != null && route.subs.get(0).stops().contains(s) ? Integer.valueOf(route.id) : null;
        List<Reminder> mine = reminders.computeIfAbsent(u.id, k -> new ArrayList<>());
        int stopId = s.id();
        if (orZero(i(r, "insert")) != 1) {
            boolean removed = mine.removeIf(m -> m.stopId() == stopId && (route == null || routeId == null || routeId.equals(m.routeId())));
            return removed ? ok("msg", "Reminder removed", "stopName", s.name(lang)) : fail(3, "No reminder for this stop");
        }
        Reminder m = new Reminder(stopId, routeId);
        if (!mine.contains(m)) mine.add(m);
        Map<String, Object> out = ok("msg", "Reminder set", "stopName", s.name(lang), "isSection", 0);
        Place p = seed.placesNear(s.lat(), s.lng(), NEAR_PLACE, 0).stream().findFirst().orElse(null);
        if (p != null) put(out, "isSection", 1, "sectionType", p.sectionType, "sectionId", p.id, "sectionName", p.name(lang),
                "summary", Seed.text(p.summary, lang));
        return out;
    }

    // ---- location (beacon or lat/lng) -> BeaconResponse

    private Object location(JsonObject r) {
        String lang = lang(r);
        Double lat = d(r, "lat"), lng = d(r, "lng");
        Stop stop = beaconStop(r);
        Place place = beaconPlace(r);
        if (stop == null && place == null && lat != null && lng != null)
            stop = seed.stopsNear(lat, lng, AT_STOP).stream().findFirst().orElse(null);
        if (place == null) {
            double[] at = stop != null ? new double[]{stop.lat(), stop.lng()} : lat != null && lng != null ? new double[]{lat, lng} : null;
            if (at != null) place = seed.placesNear(at[0], at[1], AT_PLACE, 0).stream().findFirst().orElse(null);
        }
        Map<String, Object> out = map("status", stop != null || place != null ? 1 : 0, "reminderFlag", 0, "landmarkFlag", 0,
                "wrongBusFlag", 0, "arrived", 0, "dialogType", 0, "messageType", 0);
        if (place != null) put(out, "landmarkFlag", 1, "landmarkId", place.id, "landmarkName", place.name(lang),
                "dialogType", 1, "dialogCode", place.id, "dialogTitle", place.name(lang), "dialogContent", Seed.text(place.summary, lang),
                "dialogIcon", place.sectionType);
        Account u = user(r);
        if (u == null || stop == null) return out;
        List<Reminder> mine = reminders.getOrDefault(u.id, new ArrayList<>());
        final Stop here = stop;
        if (mine.removeIf(m -> m.stopId() == here.id())) {
            // Arrived at a stop the user asked to be reminded of: the reminder is used up.
            put(out, "reminderFlag", 1, "arrived", 1, "reminderMessage", stop.name(lang));
            if (place == null) put(out, "landmarkId", 0, "landmarkName", stop.name(lang));
        } else if (!mine.isEmpty() && mine.stream().noneMatch(m -> servesBoth(m, here))) {
            // At a stop that no route towards any reminded stop passes: on the wrong bus.
            Stop target = seed.stops.get(mine.get(0).stopId());
            put(out, "wrongBusFlag", 1, "messageType", 1, "messageId", target.id(),
                    "messageText", stop.name(lang) + " is not on the way to " + target.name(lang));
        }
        return out;
    }

    private boolean servesBoth(Reminder m, Stop here) {
        Stop target = seed.stops.get(m.stopId());
        return seed.subs.stream().anyMatch(x -> (m.routeId() == null || x.route().id == m.routeId())
                && x.indexOf(here) >= 0 && x.indexOf(target) > x.indexOf(here));
    }

    // ---- bus.example: keyword.ashx and TravelPlan.ashx

    Object keyword(String keyword) {
        List<Object> out = new ArrayList<>();
        if (blank(keyword)) return out;
        String k = keyword.trim().toLowerCase();
        for (Stop s : seed.stops.values())
            if (contains(s.name(), k)) out.add(location(String.valueOf(s.id()), "stop", s.name(), s.lat(), s.lng()));
        for (Place p : seed.places)
            if (contains(p.name, k)) out.add(location(String.valueOf(p.id), p.type, p.name, p.lat, p.lng));
        return out;
    }

    private static Map<String, Object> location(String id, String type, JsonObject name, double lat, double lng) {
        return map("id", id, "type", type, "name", Seed.text(name, "zh"), "JPName", Seed.text(name, "ja"), "EName", Seed.text(name, "en"),
                "lat", String.valueOf(lat), "lon", String.valueOf(lng));
    }

    private static boolean contains(JsonObject names, String k) {
        for (String l : new String[]{"zh", "ja", "en"}) if (names.has(l) && names.get(l).getAsString().toLowerCase().contains(k)) return true;
        return false;
    }

    /** A JSON array of plans (walk, ride, walk), "[]" when the two points are within walking distance, "" when no route joins them, null on bad input. */
    String travelPlan(Map<String, String> f) {
        Double sLat = num(f.get("SLat")), sLng = num(f.get("SLon")), eLat = num(f.get("ELat")), eLng = num(f.get("ELon"));
        if (sLat == null || sLng == null || eLat == null || eLng == null) return null;
        String lang = lang(f.get("Lang"));
        if (Seed.metres(sLat, sLng, eLat, eLng) <= WALK_ONLY) return "[]";
        LocalDateTime t0 = when(f.get("setDay"), f.get("setTime"));
        record Plan(Sub x, int from, int to, LocalDateTime board, LocalDateTime alight, LocalDateTime arrive, double walk1, double walk2) {}
        List<Plan> plans = new ArrayList<>();
        for (Sub x : seed.subs) {
            Plan best = null;
            for (int a = 0; a < x.stops().size() - 1; a++) {
                Stop from = x.stops().get(a);
                double w1 = Seed.metres(sLat, sLng, from.lat(), from.lng());
                if (w1 > MAX_WALK) continue;
                List<LocalDateTime> next = x.arrivals(a, t0.plusMinutes(walkMinutes(w1)), 1);
                if (next.isEmpty()) continue;
                for (int b = a + 1; b < x.stops().size(); b++) {
                    Stop to = x.stops().get(b);
                    double w2 = Seed.metres(to.lat(), to.lng(), eLat, eLng);
                    if (w2 > MAX_WALK) continue;
                    LocalDateTime alight = next.get(0).plusMinutes(x.minutes()[b] - x.minutes()[a]);
                    Plan p = new Plan(x, a, b, next.get(0), alight, alight.plusMinutes(walkMinutes(w2)), w1, w2);
                    if (best == null || p.arrive().isBefore(best.arrive())
                            || p.arrive().equals(best.arrive()) && p.walk1() + p.walk2() < best.walk1() + best.walk2()) best = p;
                }
            }
            if (best != null) plans.add(best);
        }
        if (plans.isEmpty()) return "";
        plans.sort(Comparator.comparing(Plan::arrive));
        List<Object> out = new ArrayList<>();
        for (Plan p : plans.subList(0, Math.min(3, plans.size()))) {
            Sub x = p.x();
            Stop from = x.stops().get(p.from()), to = x.stops().get(p.to());
            double ride = 0;
            for (int n = p.from(); n < p.to(); n++)
                ride += Seed.metres(x.stops().get(n).lat(), x.stops().get(n).lng(), x.stops().get(n + 1).lat(), x.stops().get(n + 1).lng());
            String[] t = TEXT.getOrDefault(lang, TEXT.get("zh"));
            String routeName = x.route().name(lang);
            List<List<String>> plan = List.of(
                    List.of(String.format(t[0], from.name(lang), Math.round(p.walk1()), walkMinutes(p.walk1()))),
                    List.of(from.name(lang), hhmm(p.board())),
                    List.of(String.format(t[1], hhmm(p.board()), routeName, x.terminal().name(lang)),
                            String.format(t[2], p.to() - p.from(), x.minutes()[p.to()] - x.minutes()[p.from()], to.name(lang))),
                    List.of(to.name(lang), hhmm(p.alight())),
                    List.of(String.format(t[3], to.name(lang), Math.round(p.walk2()), walkMinutes(p.walk2()))));
            out.add(map("Start", from.name(lang), "End", to.name(lang), "Plan", plan,
                    "Time", (int) Math.ceil(Duration.between(t0, p.arrive()).getSeconds() / 60.0), "ArrTime", hhmm(p.arrive()),
                    "TotalDist", String.valueOf(Math.round(p.walk1() + ride + p.walk2())),
                    "TransType", List.of("walk", "bus", "walk"), "TransCarInfo", List.of("-1", routeName, "-1"),
                    "PathId", List.of(String.valueOf(x.uid())), "fareCash", String.valueOf(x.route().fare), "fareIc", String.valueOf(x.route().fare)));
        }
        return TripServer.GSON.toJson(out);
    }

    /** Plan texts per language: walk to the stop, board, ride, walk on. {start} and {end} are filled in by the app. */
    private static final Map<String, String[]> TEXT = Map.of(
            "zh", new String[]{"從{start}步行至%s站，約%d公尺，%d分鐘", "%s 搭乘%s（往%s）", "經過%d站，約%d分鐘，於%s下車", "從%s步行至{end}，約%d公尺，%d分鐘"},
            "ja", new String[]{"{start}から%sバス停まで徒歩 約%dm・%d分", "%s %s（%s行き）に乗車", "%d停留所・約%d分、%sで下車", "%sから{end}まで徒歩 約%dm・%d分"},
            "en", new String[]{"Walk from {start} to the %s stop, about %d m, %d min", "At %s take %s toward %s", "Ride %d stops, about %d min, get off at %s",
                    "Walk from %s to {end}, about %d m, %d min"});

    private static long walkMinutes(double metres) {
        return (long) Math.ceil(metres / WALK_M_PER_MIN);
    }

    /** setDay / setTime as given (e.g. 2024-05-01 or 20240501, 09:30 or 0930); parts that do not parse are taken from now. */
    private LocalDateTime when(String day, String time) {
        LocalDateTime now = now();
        LocalDate date = now.toLocalDate();
        LocalTime at = now.toLocalTime();
        try {
            String[] p = day == null ? new String[0] : day.trim().split("\\D+");
            if (p.length == 3) date = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            else if (p.length == 1 && p[0].length() == 8) date = LocalDate.of(Integer.parseInt(p[0].substring(0, 4)),
                    Integer.parseInt(p[0].substring(4, 6)), Integer.parseInt(p[0].substring(6)));
        } catch (RuntimeException ignored) {
        }
        try {
            String[] p = time == null ? new String[0] : time.trim().split("\\D+");
            if (p.length >= 2) at = LocalTime.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
            else if (p.length == 1 && p[0].length() >= 3) at = LocalTime.of(Integer.parseInt(p[0].substring(0, p[0].length() - 2)),
                    Integer.parseInt(p[0].substring(p[0].length() - 2)));
        } catch (RuntimeException ignored) {
        }
        return LocalDateTime.of(date, at);
    }

    // ---- shared pieces

    /** One stop of a sub-route with its estimates, in model2.BusStop's shape; distance is from (lat, lng) when known. */
    private Map<String, Object> busStop(Sub x, Stop s, String lang, Double lat, Double lng) {
        int index = x.indexOf(s);
        List<LocalDateTime> next = x.arrivals(index, now(), 3);
        Long est = next.isEmpty() ? null : seconds(next.get(0));
        return map("stopId", s.id(), "stopName", s.name(lang), "stopSequence", index + 1,
                "distance", lat == null || lng == null ? null : String.valueOf(Math.round(Seed.metres(lat, lng, s.lat(), s.lng()))),
                "estimated", est == null ? null : String.valueOf(est), "estimateTime", est,
                "busTime1", hhmm(next, 0), "busTime2", hhmm(next, 1), "busTime3", hhmm(next, 2),
                "majorId", String.valueOf(s.major()), "minorId", String.valueOf(s.minor()),
                "routeName", x.route().name(lang), "destinationStopName", x.terminal().name(lang));
    }

    /** landmarkList, diningList, minsueList (and eventList) of the places within radius of a point. */
    private void putPlaceLists(Map<String, Object> out, double lat, double lng, double radius, String lang, boolean events) {
        for (int type = 1; type <= (events ? 4 : 3); type++) {
            List<Object> list = new ArrayList<>();
            for (Place p : seed.placesNear(lat, lng, radius, type)) list.add(placeItem(p, lang, true));
            out.put(listKey(type), list);
        }
    }

    /** A place as the summary lists read it: its id key, name, image, position, nearest stop and the routes from there. */
    private Map<String, Object> placeItem(Place p, String lang, boolean withPosition) {
        Stop near = seed.nearestStop(p.lat, p.lng, new ArrayList<>(seed.stops.values()));
        List<Object> suggest = new ArrayList<>();
        Set<Integer> seen = new LinkedHashSet<>();
        for (Sub x : seed.boarding(near))
            if (seen.add(x.route().id) && seen.size() <= 3)
                suggest.add(map("suggestRouteId", x.route().id, "suggestRouteName", x.route().name(lang), "suggestStopId", near.id(),
                        "suggestStopName", near.name(lang), "routeGroup", x.route().group));
        Map<String, Object> item = map(idKey(p.sectionType), p.id, "name", p.name(lang), "imagePath", image(p, 0),
                "recentStopUId", String.valueOf(near.id()), "suggestRouteList", suggest);
        if (withPosition) put(item, "lat", String.valueOf(p.lat), "lng", String.valueOf(p.lng));
        return item;
    }

    private Stop beaconStop(JsonObject r) {
        Integer major = i(r, "majorId"), minor = i(r, "minorId");
        return major == null || minor == null ? null
                : seed.stops.values().stream().filter(s -> s.major() == major && s.minor() == minor).findFirst().orElse(null);
    }

    private Place beaconPlace(JsonObject r) {
        Integer major = i(r, "majorId"), minor = i(r, "minorId");
        return major == null || minor == null ? null
                : seed.places.stream().filter(p -> p.major == major && p.minor == minor).findFirst().orElse(null);
    }

    private static String idKey(int sectionType) {
        return Seed.TYPES[sectionType] + "Id";
    }

    private static String listKey(int sectionType) {
        return Seed.TYPES[sectionType] + "List";
    }

    private String image(Place p, int n) {
        return p.images.isEmpty() ? null : base + TripServer.IMAGES + p.images.get(Math.min(n, p.images.size() - 1));
    }

    private static JsonObject names(JsonObject r, String prefix) {
        JsonObject o = new JsonObject();
        for (String[] l : new String[][]{{"zh", "Zh"}, {"ja", "Ja"}, {"en", "En"}}) o.addProperty(l[0], blank(s(r, prefix + l[1])) ? "" : s(r, prefix + l[1]));
        return o;
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private long seconds(LocalDateTime t) {
        return Math.max(0, Duration.between(now(), t).getSeconds());
    }

    private static String hhmm(LocalDateTime t) {
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    private static String hhmm(List<LocalDateTime> list, int n) {
        return list.size() > n ? hhmm(list.get(n)) : null;
    }

    private static String lang(JsonObject r) {
        return lang(s(r, "lang"));
    }

    private static String lang(String l) {
        l = l == null ? "" : l.toLowerCase();
        return l.startsWith("ja") ? "ja" : l.startsWith("en") ? "en" : "zh";
    }

    static String s(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static Double d(JsonObject r, String k) {
        Double v = num(s(r, k));
        return v == null || v == 0 ? null : v; // 0 is what the app sends when it has no location
    }

    static Integer i(JsonObject r, String k) {
        Double v = num(s(r, k));
        return v == null ? null : v.intValue();
    }

    static Double num(String v) {
        try {
            return v == null || v.isBlank() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int orZero(Integer v) {
        return v == null ? 0 : v;
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    static Map<String, Object> map(Object... kv) {
        return put(new LinkedHashMap<>(), kv);
    }

    static Map<String, Object> put(Map<String, Object> m, Object... kv) {
        for (int n = 0; n < kv.length; n += 2) m.put((String) kv[n], kv[n + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object... kv) {
        return put(map("res", 1, "resCode", 0, "msg", ""), kv);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return map("res", 0, "resCode", code, "msg", msg);
    }

    private static Map<String, Object> notLoggedIn() {
        return fail(2, "Please log in first");
    }
}
