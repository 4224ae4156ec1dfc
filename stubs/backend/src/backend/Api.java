// Part of the stand-in for the app's backend, which can't be had (see README.md, "The backend replacement").
package backend;

import static backend.Store.DMY;
import static backend.Store.ISO;
import static backend.Store.arr;
import static backend.Store.el;
import static backend.Store.find;
import static backend.Store.now;
import static backend.Store.o;
import static backend.Store.objs;
import static backend.Store.s;

import backend.Backend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The answers of the stand-in backend (the real one can't be had), one method per endpoint of the
 * app's ApiInterface, computed from the {@link Store}. Keys are the property names of the app's
 * request and response classes. Business outcomes are answers with a code other than 200; a
 * {@link Fail} becomes an HTTP error.
 */
final class Api {
    /**
     * Ten digits with a first digit of 6 to 9; matches() needs the whole string, so "9876543210"
     * passes while "09876543210", "+919876543210" and "5876543210" fail. mobile() throws on a
     * mismatch, but referral and book only return an error answer.
     */
    static final String MOBILE = "[6-9]\\d{9}";
    final Store st;
    /**
     * Joined directly to paths such as "static/", "customer/" and "lms/view/…", so it has to end
     * with a slash for the built URLs to be well formed.
     */
    final String base;

    Api(Store st, String base) {
        this.st = st;
        this.base = base;
    }

    /**
     * Each path belongs to one base ("business", "lms", "btd-n", "btd-a" or "customer"), and the
     * caller's prefix must be that base. For example, "api/traineeApp/dashBoard" needs "business"
     * and "getFAQ" needs "customer". A known path under the wrong prefix gives the same 404 as an
     * unknown path.
     */
    JsonElement route(String prefix, String path, JsonObject q) {
        // The "api/" test comes first, so every business path is decided before the lms and
        // test-drive special cases; any path matched by none of them falls to "customer".
        String home = path.startsWith("api/") ? "business"
                : path.startsWith("import_user_data/") || path.equals("login/token.php") ? "lms"
                : path.equals("HyperEnquiryGenerate") ? "btd-n" : path.equals("ArenaService.svc/Enq_generate") ? "btd-a" : "customer";
        if (!home.equals(prefix)) throw new Fail(404, "Unknown route " + path);
        // Most endpoints return an object. The learning-material course list returns a bare array,
        // which is why the return type is JsonElement.
        switch (path) {
            // account and profile
            case "SendOTPLogin": return sendOtp(q, "LOGIN");
            case "SendOTPRegistration": return sendOtp(q, "REGISTRATION");
            case "login": return login(q);
            case "Registration": return register(q);
            case "api/traineeApp/traineeDetail": return profile(q);
            case "api/traineeApp/tokenUpdate": return tokenUpdate(q);
            // home and content
            case "getWhyUsDetails": return whyUs();
            case "getBannersUrl": return banners();
            case "getTrainerBio": return coaches();
            case "getCourseDetails": return courses();
            case "getQuizDescription": return quizDescription();
            // The static-page links point at page(), which staticPage later serves from
            // content.pages under the same names.
            case "getUrls": return put(env(200, "OK"), "aboutUs", page("about"), "contactUs", page("contact"), "termAndUse", page("terms"),
                    "policies", page("policies"), "complaints", page("complaints"), "careers", page("careers"));
            case "getFAQ": return faq();
            case "getBlogDetails": return blogs();
            case "getMediaDetails": return media(q);
            // merge deep-copies the stored referral form, so a later change to this answer leaves
            // the stored content unchanged.
            case "getReferralrelation": return merge(env(200, "OK"), st.obj("content").getAsJsonObject("referralForm"));
            case "postReferral": return referral(q);
            // prices
            case "getCourseCity": return courseCities();
            case "GetCityWisePrice": return cityPrice(q);
            case "getAssistanceData": return assistance();
            // The add-on price object is wrapped in a one-element array; enquiryno stays null
            // here, as in the other price answers.
            case "GetAssistancePrice": return put(env(200, "OK"), "AssistancePriceData", arr(Collections.singletonList(st.obj("courses").get("addOnPrices"))), "enquiryno", null);
            case "saveCourseData": return recommend(q);
            // enquiry for a school
            case "getCity": return cities();
            case "api/traineeApp/cityList": return cityList(true);
            case "api/traineeApp/cityDetail": return cityList(false);
            case "api/traineeApp/dealerList": return schools(q);
            // The ENQUIRY OTP has its own lifetime setting, and the issued value is placed in the
            // answer. createEnquiry later looks only for a live ENQUIRY OTP issued in the last 15
            // minutes and does not compare the code.
            case "api/traineeApp/otpCreate": return put(env(200, "OTP sent"), "otp", st.issueOtp(mobile(s(q, "mobile")), "ENQUIRY", st.cfg("enquiryOtpLifetimeMin")));
            case "api/traineeApp/createEnquiry": return createEnquiry(q);
            case "api/traineeApp/relationList": return put(env(200, "OK"), "enquirySurveyData", content("surveyRelations"));
            case "api/traineeApp/updateEnquiry": return updateEnquiry(q);
            // dealer map
            case "ShowMapDealerData": return map(q);
            case "getDealerList": return dealers();
            // test-drive booking
            case "getBTDChannel": case "getBTDBuyerType": case "BTDModel": case "BTDStates": case "BTDCity": case "BTDDealer": return btdList(path, q);
            case "HyperEnquiryGenerate": return book(q, "Nexa");
            case "ArenaService.svc/Enq_generate": return book(q, "Arena");
            // anonymous OTP, feedback
            case "sendOtpAnonymous": st.issueOtp(mobile(s(q, "mobile")), "ANONYMOUS", st.cfg("otpLifetimeMin")); return env(200, "OTP sent");
            case "verifyOtpSavePI": return savePi(q);
            case "getFeedback": return feedbackForm(q);
            case "PostFeedback": return postFeedback(q);
            // quiz and exam
            case "getQuizQuestionsDetails": return quiz();
            case "getInstructions": return instructions();
            case "getExamQuestion": return exam(q);
            case "getAssementDataCount": return assessmentCount(q);
            case "saveAssementData": return saveAssessment(q);
            // schedule and dashboard
            case "api/traineeApp/getScheduleDetail": return q.has("mobileNo") && !q.has("enrolmentId") ? enrolmentList(q) : schedule(q);
            case "api/traineeApp/dashBoard": return dashboard(q);
            case "api/traineeApp/activityDetail": return activity(q);
            // Built without env(), so this answer has code and message but no status or error
            // field.
            case "api/traineeApp/slotToTimeList": return o("code", 200, "message", "OK", "slotList", arr(slots()));
            case "api/traineeApp/reSchedule": return reschedule(q);
            case "api/traineeApp/completeExam": return completeExam(q);
            case "getTrainerOverAllRating": return rating(q);
            case "getRateReviewFormData": return reviewForm(q);
            case "postDataRateReview": return postReview(q);
            // learning material service
            case "import_user_data/course_list.php": return materials(q);
            case "login/token.php": return lmsToken(q);
            // The link opens the HTML assessment served by lmsPage("assessment", …); the username
            // is URL-encoded because it goes into a query string.
            case "import_user_data/assessment_list.php": return o("url", base + "lms/view/assessment?user=" + url(s(q, "username")), "status", "OK", "message", "");
            case "import_user_data/report_assessment_list.php": return lmsReport(q);
            // notifications
            case "api/customerNotificationList": return notifications(q);
            case "api/removeCustomerNotification": return deleteNotifications(q);
            default: throw new Fail(404, "Unknown route " + path);
        }
    }

    // ---- envelopes and small helpers

    static JsonObject env(int code, String message) {
        // Any code other than 200 sets status "ERROR" and a reason phrase in error. For example,
        // env(409, "x") gives status ERROR, error "Conflict", message "x", while env(200, "x")
        // gives status OK and an empty error.
        return o("code", code, "status", code == 200 ? "OK" : "ERROR", "error", code == 200 ? "" : reason(code), "message", message);
    }

    /**
     * Maps the codes these answers use to their HTTP reason phrases; any other code, such as 500,
     * becomes the generic "Error".
     */
    static String reason(int code) {
        switch (code) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            case 410: return "Gone";
            case 422: return "Unprocessable Entity";
            case 429: return "Too Many Requests";
            case 503: return "Service Unavailable";
            default: return "Error";
        }
    }

    /**
     * kv alternates key and value, and each value goes through el(). A key that is not a String
     * throws ClassCastException, and an odd-length kv throws ArrayIndexOutOfBoundsException at
     * kv[i + 1]. A repeated key replaces the earlier value because JsonObject.add overwrites. The
     * same object is returned, so calls can be chained.
     */
    static JsonObject put(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    /**
     * Each copied value is a deep copy, so the answer and the stored source stay independent. A
     * key already in j is overwritten by the one from more.
     */
    static JsonObject merge(JsonObject j, JsonObject more) {
        for (Map.Entry<String, JsonElement> e : more.entrySet()) j.add(e.getKey(), e.getValue().deepCopy());
        return j;
    }

    /**
     * Throws rather than returning an error answer, so handlers that call it first stop before
     * storing anything.
     */
    static String mobile(String m) {
        if (!m.matches(MOBILE)) throw new Fail(400, "Please enter a valid 10-digit mobile number");
        return m;
    }

    /**
     * Rejects a missing key or an explicit JSON null with 400. Any present value, including an
     * empty string, passes, because only presence is tested.
     */
    static String need(JsonObject q, String k) {
        if (!q.has(k) || q.get(k).isJsonNull()) throw new Fail(400, "Missing " + k);
        return s(q, k);
    }

    /**
     * Returns null instead of throwing. " 7 " gives 7, while "3.5", "abc" and out-of-int-range
     * text such as "99999999999" all give null, which callers turn into their own 400 or 422
     * answers.
     */
    static Integer number(String v) {
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Form-style encoding, so a space becomes '+'. UTF-8 is always supported, so the checked
     * exception is only rethrown unchecked to satisfy the compiler.
     */
    static String url(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empty stays empty, and anything starting with "http" (https included) is kept as is.
     * "static/img/a.png" becomes base + "static/img/a.png", and "img/a.png" gets the missing
     * "static/" added, giving the same URL.
     */
    String abs(String p) {
        return p.isEmpty() || p.startsWith("http") ? p : base + (p.startsWith("static/") ? p : "static/" + p);
    }

    String page(String name) {
        return base + "static/pages/" + name + ".html";
    }

    /**
     * Deep copy, so a caller may change the result without altering the loaded content.
     */
    JsonElement content(String key) {
        return st.obj("content").get(key).deepCopy();
    }

    /**
     * Copies the array and then rewrites the named keys of each element through abs(). The list
     * must be an array of objects.
     */
    JsonArray withAbs(JsonElement list, String... keys) {
        JsonArray a = list.deepCopy().getAsJsonArray();
        for (JsonObject item : objs(a)) for (String k : keys) item.addProperty(k, abs(s(item, k)));
        return a;
    }

    JsonObject user(String m) {
        return find(st.all("users"), "mobile", m);
    }

    /**
     * Newest first, by descending enrolDayOffset; for example, offsets -30 and -5 come out as -5,
     * then -30. login, profile and dashboard-style answers treat index 0 as the trainee's main
     * enrolment.
     */
    List<JsonObject> enrolments(String m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : st.list("trainees", "enrolments")) if (s(e, "mobile").equals(m)) l.add(e);
        l.sort(Comparator.comparingInt((JsonObject e) -> e.get("enrolDayOffset").getAsInt()).reversed());
        return l;
    }

    JsonObject enrolment(String id) {
        return find(st.list("trainees", "enrolments"), "enrolmentId", id);
    }

    /** The enrolment with that id whose school has that (parent group, dealer map code, location code). */
    JsonObject enrolment(String id, String group, String dealer, String loc) {
        // outlet() is looked up only when the enrolment exists.
        JsonObject e = enrolment(id), ot = e == null ? null : outlet(e);
        // All three school codes must match the enrolment's outlet. Any mismatch gives null, which
        // the schedule, dashboard, activity, reschedule, completeExam and download handlers turn
        // into a not-found answer.
        return ot != null && s(ot, "PARENT_GROUP1").equals(group) && s(ot, "DEALER_MAP_CD1").equals(dealer) && s(ot, "LOC_CD1").equals(loc) ? e : null;
    }

    /**
     * The record's "outlet" field holds a dealer map code. coaches passes trainer records here
     * too, so any record with that field works.
     */
    JsonObject outlet(JsonObject e) {
        return find(st.list("geo", "outlets"), "DEALER_MAP_CD1", s(e, "outlet"));
    }

    JsonObject course(String id) {
        return find(st.list("courses", "courses"), "courseId", id);
    }

    JsonObject trainer(String id) {
        return find(st.list("trainees", "trainers"), "trainerId", id);
    }

    /**
     * Only the code and description are exposed; start times stay in the stored slots and are used
     * by sessions() and reschedule.
     */
    List<JsonObject> slots() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : st.list("trainees", "timeSlots")) l.add(o("slotCd", s(t, "slotCd"), "slotDesc", s(t, "slotDesc")));
        return l;
    }

    static String fullName(JsonObject e) {
        // Empty name parts leave double spaces, which are collapsed and trimmed: "A", "", "B"
        // gives "A B" rather than "A  B".
        return (s(e, "firstName") + " " + s(e, "middleName") + " " + s(e, "lastName")).replaceAll("\\s+", " ").trim();
    }

    /**
     * A learner id is accepted in any of four forms: an enrolment id, a mobile with enrolments, a
     * registered user's mobile, or an entry of trainees.lmsUsers. The last test compares JSON
     * strings, so the id must match exactly.
     */
    boolean known(String learner) {
        return enrolment(learner) != null || !enrolments(learner).isEmpty() || user(learner) != null
                || st.obj("trainees").getAsJsonArray("lmsUsers").contains(el(learner));
    }

    // ---- sessions and enrolment state (seed sessions + runtime overrides in sessions.json)

    List<JsonObject> sessions(JsonObject e) {
        // Builds the effective sessions of one enrolment by overlaying the runtime records in the
        // "sessions" collection on the seed sessions. Each seed session is copied, given a date
        // from its dayOffset, and overwritten by its record's fields except history; this is how a
        // reschedule's date and slot or a completion's state take effect. Start and end times are
        // then derived from the final slot, and the list is sorted.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s0 : st.list("trainees", "sessions")) {
            if (!s(s0, "enrolmentId").equals(s(e, "enrolmentId"))) continue;
            JsonObject v = s0.deepCopy();
            // The seed date is relative to today, so the same seed gives dates that move with the
            // current day.
            v.addProperty("date", st.day(s0.get("dayOffset").getAsInt()));
            JsonObject ov = find(st.all("sessions"), "sessionId", s(s0, "sessionId"));
            if (ov != null) for (Map.Entry<String, JsonElement> en : ov.entrySet()) if (!en.getKey().equals("history")) v.add(en.getKey(), en.getValue());
            // The slot is looked up after the override is applied, so a rescheduled slot code
            // decides the start time.
            String start = s(find(st.list("trainees", "timeSlots"), "slotCd", s(v, "slot")), "startTime");
            v.addProperty("startTime", start);
            // End time is start plus duration in minutes; for example, slot start 09:00 with
            // duration "45" gives 09:45. duration must be an integer string, or parseInt throws.
            v.addProperty("endTime", LocalTime.parse(start).plusMinutes(Integer.parseInt(s(v, "duration"))).toString());
            // The ISO form is kept as the sort key and for dashboard's comparison with today,
            // because as text it orders by date.
            v.addProperty("iso", LocalDate.parse(s(v, "date"), DMY).toString());
            out.add(v);
        }
        // Sorted by day, then by start time within a day. completedOn and the schedule grouping
        // depend on this order.
        out.sort(Comparator.comparing((JsonObject v) -> s(v, "iso")).thenComparing(v -> s(v, "startTime")));
        return out;
    }

    JsonObject override(String sid) {
        // Returns the existing override record or creates one with an empty history. A new record
        // is only added to the collection here; callers write it with st.save("sessions") after
        // changing it.
        JsonObject ov = find(st.all("sessions"), "sessionId", sid);
        if (ov == null) st.coll("sessions").add(ov = o("sessionId", sid, "history", new JsonArray()));
        return ov;
    }

    int progress(JsonObject e) {
        // Cancelled sessions count neither as done nor in the total. For example, 3 completed of 7
        // non-cancelled gives 300/7 = 42.86, rounded to 43. No sessions, or all cancelled, gives 0
        // rather than dividing by zero.
        int done = 0, all = 0;
        for (JsonObject v : sessions(e)) {
            if (s(v, "state").equals("Cancelled")) continue;
            all++;
            if (s(v, "state").equals("Completed")) done++;
        }
        return all == 0 ? 0 : (int) Math.round(100.0 * done / all);
    }

    String status(JsonObject e) {
        // Suspension is checked first, so a suspended enrolment never reports Completed. Because
        // of rounding, 100 is reached with fewer than 200 counted sessions only when every one is
        // completed; 199 of 200 would also round to 100.
        return e.get("suspended").getAsBoolean() ? "Suspended" : progress(e) == 100 ? "Completed" : "Ongoing";
    }

    String completedOn(JsonObject e) {
        // Empty unless the whole enrolment counts as completed.
        if (!status(e).equals("Completed")) return "";
        String last = "";
        // Because sessions() is in date order, the value kept is that of the last completed
        // session. Its completedDate is preferred, and its scheduled date is used when no
        // completion was recorded.
        for (JsonObject v : sessions(e)) if (s(v, "state").equals("Completed")) last = s(v, "completedDate").isEmpty() ? s(v, "date") : s(v, "completedDate");
        return last;
    }

    void complete(JsonObject e, JsonObject session, String type) {
        // The status is read before the write, so the feedback notification fires only on the
        // change to Completed, not when an already finished course records another completion.
        boolean wasDone = status(e).equals("Completed");
        JsonObject ov = override(s(session, "sessionId"));
        // completedDate is today's day string from st.day(0), and completedSessionType records how
        // it was completed ("ONLINE" from the exam paths).
        put(ov, "state", "Completed", "completedSessionType", type, "completedAt", now(), "completedDate", st.day(0));
        st.save("sessions");
        if (!wasDone && status(e).equals("Completed"))
            notify(e, "", "FEEDBACK", "Tell us about your course", "You completed the " + s(course(s(e, "courseId")), "title") + ". Please share your feedback.");
    }

    void notify(JsonObject e, String sid, String type, String title, String message, Object... extra) {
        // The id is 24 random hex digits from Store.RND, the same length and alphabet as the "_id"
        // values deleteNotifications receives.
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 24; i++) id.append(Integer.toHexString(Store.RND.nextInt(16)));
        // extra key/value pairs are appended through put(); reschedule uses this to add the
        // RESCHD, RESCHEDULE_DATE and RESCHEDULE_TIME fields.
        st.add("notifications", put(o("_id", id.toString(), "TRAINEE_MOBILE", s(e, "mobile"), "TRAINEE_ID", s(e, "enrolmentId"),
                "NOTIFICATION_TYPE", type, "TITLE", title, "MESSAGE", message, "SESSION", sid, "createdAt", now()), extra));
    }

    // ---- configuration

    JsonObject config() {
        // Combines public settings from the config content with values from st.secrets. Both the
        // Dev and Live base URLs point at this server's customer and business bases, so the app
        // reaches it whichever set it selects.
        JsonObject c = st.obj("config"), sec = st.secrets, appUrl = c.getAsJsonObject("appUrl");
        String customer = base + "customer/", business = base + "business/";
        return o("appVersion", c.get("appVersion"), "appUrl", o("ios", abs(s(appUrl, "ios")), "android", abs(s(appUrl, "android"))),
                "googleMapKey", s(c, "googleMapKey"), "appBaseUrlCustomer", customer, "appBaseUrlBusiness", business,
                "headerTokenBusiness", s(sec, "headerTokenBusiness"), "headerTokenCustomer", s(sec, "headerTokenCustomer"),
                "notificationToken", s(sec, "notificationToken"), "cdpDatabase", s(c, "cdpDatabase"), "cdpInfoKey", s(sec, "cdpInfoKey"),
                "cdpBaseUrl", s(c, "cdpBaseUrl"), "cdpAESKey", s(sec, "cdpAESKey"), "cdpAESIv", s(sec, "cdpAESIv"),
                "encryptkey", s(sec, "encryptkey"), "websiteUrl", abs(s(c, "websitePage")),
                "appBaseURLDev", o("customer", customer, "business", business), "appBaseURLLive", o("customer", customer, "business", business));
    }

    // ---- account and profile

    JsonObject sendOtp(JsonObject q, String purpose) {
        // Registration is refused with 409 for an existing user. Login is refused with 404 only
        // when the mobile has neither a user nor an enrolment, so an enrolled trainee without an
        // account can still get a login OTP.
        String m = mobile(s(q, "mobile"));
        if (purpose.equals("REGISTRATION") && user(m) != null) throw new Fail(409, "Mobile number already registered, please login");
        if (purpose.equals("LOGIN") && user(m) == null && enrolments(m).isEmpty()) throw new Fail(404, "Mobile number not registered, please sign up");
        st.issueOtp(m, purpose, st.cfg("otpLifetimeMin"));
        return env(200, "OTP sent");
    }

    JsonObject login(JsonObject q) {
        // This request uses "Mobile" and "OTP" with capitals, unlike the "mobile" that sendOtp
        // reads, and the OTP must match one issued for LOGIN.
        String m = mobile(s(q, "Mobile"));
        st.checkOtp(m, "LOGIN", need(q, "OTP"));
        JsonObject u = user(m);
        List<JsonObject> es = enrolments(m);
        JsonArray result = new JsonArray();
        // One result row per enrolment, newest first. STATUS_DATE is the completion date for a
        // finished course and the programme start date otherwise.
        for (JsonObject e : es) {
            JsonObject ot = outlet(e);
            String status = status(e);
            result.add(o("COMM_EMAIL_ID", s(e, "email"), "COMM_MOBILE_NO", m, "COMM_OFFICE", "", "COMM_RESIDENCE", "",
                    "COURSE_COMPLETION_DATE", completedOn(e), "CREATED_DATE", st.day(e.get("enrolDayOffset").getAsInt()),
                    "CUSTOMER_TYPE", s(e, "customerType"), "DEALER_ADDRESS", s(ot, "DEALER_ADDRESS1"), "DEALER_MAP_CD", s(ot, "DEALER_MAP_CD1"),
                    "ENQ_NUM", s(e, "enqNum"), "ENROLLMENT_ID", s(e, "enrolmentId"), "FIRST_NAME", s(e, "firstName"), "LAST_NAME", s(e, "lastName"),
                    "LOC_CD", s(ot, "LOC_CD1"), "MIDDLE_NAME", s(e, "middleName"), "MOBILE_NO", m, "PARENT_GROUP", s(ot, "PARENT_GROUP1"),
                    "PROGRAM_NAME", s(course(s(e, "courseId")), "title"), "PROGRAM_OPTED", s(e, "courseId"),
                    "PROG_START_DATE", st.day(e.get("startDayOffset").getAsInt()), "STATUS", status,
                    "STATUS_DATE", status.equals("Completed") ? completedOn(e) : st.day(e.get("startDayOffset").getAsInt()),
                    "STATUS_DESC", status.equals("Suspended") ? "Training on hold" : status.equals("Completed") ? "Course completed" : "Training in progress"));
        }
        // Only a registered user gets a last-login time; a trainee who logs in with just an
        // enrolment leaves no record.
        if (u != null) {
            u.addProperty("lastLoginAt", now());
            st.save("users");
        }
        JsonObject e0 = es.isEmpty() ? null : es.get(0);
        // Name and email prefer the registered user. Otherwise they come from the newest
        // enrolment, and an empty user email also falls back to it.
        String name = u != null ? s(u, "name") : e0 != null ? fullName(e0) : "";
        String email = u != null && !s(u, "email").isEmpty() ? s(u, "email") : s(e0, "email");
        return put(env(200, "Login successful"), "mobile", m, "email", email, "name", name, "result", result);
    }

    JsonObject register(JsonObject q) {
        String m = mobile(s(q, "Mobile"));
        // The OTP is checked before the duplicate test. The duplicate test is repeated because a
        // user could have registered after the OTP was sent.
        st.checkOtp(m, "REGISTRATION", need(q, "otp"));
        if (user(m) != null) throw new Fail(409, "Mobile number already registered, please login");
        st.add("users", o("mobile", m, "name", s(q, "name"), "email", s(q, "email"), "createdAt", now()));
        return put(env(200, "Registration successful"), "mobile", m, "email", s(q, "email"), "name", s(q, "name"));
    }

    void device(String m, String type, String token) {
        // One device record per mobile and device type; the last matching entry is updated in
        // place, and a new one is created only when none matches.
        JsonObject d = null;
        for (JsonObject x : st.all("devices")) if (s(x, "mobile").equals(m) && s(x, "device_type").equals(type)) d = x;
        if (d == null) st.coll("devices").add(d = o("mobile", m, "device_type", type));
        put(d, "device_token", token, "updatedAt", now());
        st.save("devices");
    }

    JsonObject tokenUpdate(JsonObject q) {
        // Only the token is required; mobile and device type are stored as sent. This answer's
        // code is the string "200" rather than a number.
        if (s(q, "device_token").isEmpty()) throw new Fail(400, "Missing device_token");
        device(s(q, "mobile"), s(q, "device_type"), s(q, "device_token"));
        return o("code", "200", "message", "Token updated");
    }

    JsonObject profile(JsonObject q) {
        String m = s(q, "mobile");
        // A profile request that carries a device token also updates the device record.
        if (!s(q, "device_token").isEmpty()) device(m, s(q, "device_type"), s(q, "device_token"));
        List<JsonObject> es = enrolments(m);
        // With no enrolment, a 404 is returned with a blank profile of the same shape, so the
        // client can read the fields either way.
        if (es.isEmpty())
            return o("code", 404, "message", "No course enrolled", "profileDetail", o("name", "", "programeName", "", "enrolmentDate", "",
                    "mobileNo", "", "enrolmentId", "", "emailId", ""), "data", new JsonArray());
        JsonObject u = user(m), e0 = es.get(0);
        // Name and email follow the same preference as in login: registered user first, newest
        // enrolment otherwise.
        String name = u != null ? s(u, "name") : fullName(e0), email = u != null && !s(u, "email").isEmpty() ? s(u, "email") : s(e0, "email");
        JsonArray cards = new JsonArray();
        for (JsonObject e : es) {
            JsonObject ot = outlet(e);
            cards.add(o("courseId", s(e, "courseId"), "courseName", s(course(s(e, "courseId")), "title"),
                    "courseStartDate", st.day(e.get("startDayOffset").getAsInt()), "enrolmentId", s(e, "enrolmentId"),
                    "parentGroup", s(ot, "PARENT_GROUP1"), "locCd", s(ot, "LOC_CD1"), "dealerMapCd", s(ot, "DEALER_MAP_CD1"),
                    "programeOpted", s(e, "courseId"), "url", base + "static/course/" + s(e, "courseId") + ".html",
                    "progress", String.valueOf(progress(e)), "status", status(e)));
        }
        // The profile describes the newest enrolment, while data holds one entry with a card for
        // every enrolment.
        return o("code", 200, "message", "OK", "profileDetail", o("name", name, "programeName", s(course(s(e0, "courseId")), "title"),
                "enrolmentDate", st.day(e0.get("enrolDayOffset").getAsInt()), "mobileNo", m, "enrolmentId", s(e0, "enrolmentId"), "emailId", email),
                "data", arr(Collections.singletonList(o("name", name, "courseDetail", cards))));
    }

    // ---- home and content

    JsonObject whyUs() {
        // The icon paths of both lists are made absolute on copies, leaving the stored content
        // unchanged.
        JsonObject w = st.obj("content").getAsJsonObject("whyUs");
        return put(env(200, "OK"), "title", s(w, "title"), "summary", s(w, "summary"),
                "whyUs_USPList", withAbs(w.get("uspList"), "imageIcon"), "WhyUs_TipsList", withAbs(w.get("tipsList"), "imageIcon"));
    }

    JsonObject banners() {
        JsonArray list = new JsonArray();
        // Offsets are relative to today, so a banner shows while its window includes today. For
        // example, from -3 to 2 is shown and from 1 to 5 is not yet.
        for (JsonObject b : st.list("content", "banners"))
            if (b.get("fromOffset").getAsInt() <= 0 && b.get("toOffset").getAsInt() >= 0)
                list.add(o("imageUrl", abs(s(b, "imageUrl")), "Bannerpopup", s(b, "Bannerpopup")));
        // isactiive is "1" when at least one banner is current and "0" otherwise.
        return put(env(200, "OK"), "bannerimageUrls", list, "isactiive", list.size() > 0 ? "1" : "0", "enquiryno", null);
    }

    JsonObject coaches() {
        JsonArray list = new JsonArray();
        // Only trainers flagged showOnHome are listed. Each trainer's school comes from the
        // trainer's own outlet field, and msPin carries the trainer id.
        for (JsonObject t : st.list("trainees", "trainers")) {
            if (!t.get("showOnHome").getAsBoolean()) continue;
            JsonObject ot = outlet(t);
            list.add(o("image", abs(s(t, "image")), "description", s(t, "description"), "name", s(t, "trainerName"),
                    "address", s(ot, "DEALER_ADDRESS1"), "heading", s(t, "heading"), "dealerMapcode", s(ot, "DEALER_MAP_CD1"),
                    "locCd", s(ot, "LOC_CD1"), "msPin", s(t, "trainerId")));
        }
        return put(env(200, "OK"), "trainerBioLists", list);
    }

    int lowestPrice(String key) {
        // 0 stands for "no price found"; an empty key returns 0 without scanning. For example,
        // city prices 4500, 3900 and 5200 give 3900.
        int min = 0;
        if (!key.isEmpty()) for (JsonObject p : st.list("courses", "cityPrices")) {
            int v = p.get(key).getAsInt();
            if (min == 0 || v < min) min = v;
        }
        return min;
    }

    JsonObject courses() {
        // One category per course, each holding a single child. enrolled counts that course's
        // enrolments over all trainees.
        JsonObject h = st.obj("courses").getAsJsonObject("labels");
        List<JsonObject> courses = st.list("courses", "courses"), all = st.list("trainees", "enrolments");
        JsonArray cats = new JsonArray();
        for (JsonObject c : courses) {
            int enrolled = 0, minutes = 0;
            for (JsonObject e : all) if (s(e, "courseId").equals(s(c, "courseId"))) enrolled++;
            JsonArray content = new JsonArray(), sessions = new JsonArray();
            // Each content entry is a [title, minutes] pair, and totalMinute sums the minutes.
            for (JsonElement x : c.getAsJsonArray("content")) {
                String title = x.getAsJsonArray().get(0).getAsString();
                int min = x.getAsJsonArray().get(1).getAsInt();
                minutes += min;
                // The icon name is the title with non-word characters removed and lowercased:
                // "Road Safety" gives "img/stat-roadsafety.png", which abs turns into a static
                // URL.
                content.add(o("mdsCourseStatIcon", abs("img/stat-" + title.replaceAll("\\W+", "").toLowerCase() + ".png"),
                        "mdsCourseStatTitle", title, "mdsCourseStatTime", String.valueOf(min)));
            }
            // Session icons follow the session type in lower case, for example
            // "img/session-practical.png" for type "PRACTICAL".
            for (JsonObject ss : objs(c.getAsJsonArray("sessions"))) {
                JsonArray topics = new JsonArray();
                for (JsonElement t : ss.getAsJsonArray("topics")) topics.add(o("sessionTitle", t.getAsString()));
                sessions.add(o("mdsCourseStatTitle", s(ss, "title"), "sessionType", s(ss, "type"), "mdsCourseStatTime", s(ss, "minutes"),
                        "mdsIsCourseStatActive", "true", "mdsCourseStatIcon", abs("img/session-" + s(ss, "type").toLowerCase() + ".png"),
                        "courseSessionChildData", topics));
            }
            JsonObject child = o("courseImage", abs(s(c, "image")), "totalMinute", String.valueOf(minutes), "mdsCourseTitle", s(c, "title"),
                    "mdsIsCourseActive", "true", "mdsCourseExploreLabel", "Explore now", "mdsCourseInterestedLabel", "I'm interested",
                    "mdsCourseEnrollmentsDone", String.valueOf(enrolled), "mdsCourseDescription", s(c, "description"),
                    "courseContent", content, "courseSessionDatasList", sessions);
            cats.add(o("mdsCategoryTitle", s(c, "category"), "mdsActiveCoursesLabel", s(h, "mdsActiveCoursesLabel"),
                    "mdsEnrollmentDescription", s(h, "mdsEnrollmentDescription"), "mdsEnrollmentLabel", s(h, "mdsEnrollmentLabel"), "type", 1,
                    "mdsEnrollmentCount", String.valueOf(enrolled), "mdsCategorySummary", s(c, "description"), "mdsCategoryImage", abs(s(c, "image")),
                    "mdsCategoryCTALink", s(h, "mdsCategoryCTALink"), "mdsCategoryCTALabel", s(h, "mdsCategoryCTALabel"),
                    "mdsActiveCoursesDescription", s(c, "description"),
                    "MDSCoursesBaseprice", String.valueOf(lowestPrice(s(c, "priceKey"))), "courseChildDataList", arr(Collections.singletonList(child))));
        }
        return put(env(200, "OK"), "courseCategories", cats);
    }

    JsonObject quizDescription() {
        // The first four blocks get these numbers in order: quiz minutes, questions per quiz,
        // number of distinct categories in the quiz bank, and saved quiz scores. Later blocks get
        // "".
        JsonObject d = st.obj("content").getAsJsonObject("quizDescription");
        JsonArray bank = st.obj("questions").getAsJsonArray("quiz");
        List<String> categories = new ArrayList<>();
        for (JsonObject x : objs(bank)) if (!categories.contains(s(x, "category"))) categories.add(s(x, "category"));
        int scores = 0;
        // A pi record counts as a quiz attempt only when savePi stored a score with it.
        for (JsonObject p : st.all("pi")) if (!s(p, "score").isEmpty()) scores++;
        // The question count is quizSize capped by the bank size, as draw() would return; with
        // quizSize 10 and 7 questions it shows "7".
        String[] numbers = {s(st.obj("content"), "quizMinutes"), String.valueOf(Math.min(st.cfg("quizSize"), bank.size())),
                String.valueOf(categories.size()), String.valueOf(scores)};
        JsonArray blocks = new JsonArray();
        List<JsonObject> b = objs(d.getAsJsonArray("blocks"));
        for (int i = 0; i < b.size(); i++)
            blocks.add(o("quizIcon", abs(s(b.get(i), "quizIcon")), "quizBlockTitle", s(b.get(i), "quizBlockTitle"), "quizBlockNumber", i < 4 ? numbers[i] : ""));
        return put(env(200, "OK"), "quizHeading", s(d, "quizHeading"), "quizDescription", s(d, "quizDescription"), "quizDescriptionBlockData", blocks);
    }

    JsonObject faq() {
        JsonObject f = st.obj("content").getAsJsonObject("faq");
        // The question list is deep-copied so the answer stays independent of the stored content.
        return put(env(200, "OK"), "title", s(f, "title"), "accordionTabID", s(f, "accordionTabID"), "imagefirst", abs(s(f, "imagefirst")),
                "imgesecond", abs(s(f, "imgesecond")), "faqQuestionslist", f.get("items").deepCopy());
    }

    JsonObject blogs() {
        // Each blog link points at static/blog/<blogId>.html, which staticPage renders from the
        // same item's HTML summary.
        JsonArray groups = new JsonArray();
        for (JsonObject g : st.list("content", "blogs")) {
            JsonArray items = new JsonArray();
            for (JsonObject b : objs(g.getAsJsonArray("items"))) {
                String link = base + "static/blog/" + s(b, "blogId") + ".html";
                items.add(o("blogId", s(b, "blogId"), "mdsMediaSummary", s(b, "mdsMediaSummary"), "mdsMediaSummaryHtml", s(b, "mdsMediaSummaryHtml"),
                        "mdsTeaserTitle", s(b, "mdsTeaserTitle"), "mdsMediaImage", abs(s(b, "mdsMediaImage")), "mdsTeaserIcon", abs("img/icon-teaser.png"),
                        "mdsCrossImage", abs("img/icon-close.png"), "mdsMediaLink", link, "mdsMediaLabel", "Read more",
                        "mdsSearchActiveImage", abs("img/icon-search.png"), "mdsIsVideo", s(b, "mdsIsVideo"),
                        "mdsTitleLength", String.valueOf(s(b, "mdsTeaserTitle").length()), "blogShareLink", link, "mdsVideoLink", abs(s(b, "mdsVideoLink"))));
            }
            // The group is copied without its raw items, and the built list is added as
            // listChildItems, so the stored group is left unchanged.
            JsonObject group = g.deepCopy();
            group.remove("items");
            groups.add(put(group, "mdsIconImage", abs(s(g, "mdsIconImage")), "listChildItems", items));
        }
        return put(env(200, "OK"), "blogDetails", groups);
    }

    JsonObject media(JsonObject q) {
        // A blank pageNo means page 1, and a non-number gives 400. Page 0 or below is served as
        // page 1 by the max below.
        String p = s(q, "pageNo");
        Integer page = p.trim().isEmpty() ? Integer.valueOf(1) : number(p);
        if (page == null) throw new Fail(400, "pageNo must be a number");
        List<JsonObject> items = st.list("content", "media");
        // Newest first, by descending dayOffset.
        items.sort(Comparator.comparingInt((JsonObject m) -> m.get("dayOffset").getAsInt()).reversed());
        // from is the index of the page's first item: with mediaPageSize 5, page 3 starts at index
        // 10 and covers items 10 to 14. Both subList bounds are clamped, so a page past the end
        // gives an empty list instead of an exception.
        int size = st.cfg("mediaPageSize"), from = (Math.max(page, 1) - 1) * size;
        JsonArray list = new JsonArray();
        // A two-digit day, an English short month name and a four-digit year, whatever the
        // server's default locale is.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        for (JsonObject m : items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())))
            list.add(o("mediaId", s(m, "mediaId"), "mediaTitle", s(m, "mediaTitle"), "mediaContent", s(m, "mediaContent"),
                    "mediaSummary", s(m, "mediaSummary"), "mediaImage", abs(s(m, "mediaImage")),
                    "mediaDate", st.today().plusDays(m.get("dayOffset").getAsInt()).format(f)));
        return put(env(200, "OK"), "mediaList", list);
    }

    JsonObject referral(JsonObject q) {
        // Every validation failure comes back as an error answer rather than a Fail, so the client
        // sees a code in the body with a normal HTTP status.
        String name = s(q, "Name").trim(), m = s(q, "mobile"), rel = s(q, "relationType"), email = s(q, "email_Required").trim();
        JsonObject form = st.obj("content").getAsJsonObject("referralForm");
        // After trimming, the name must have between 1 and 49 characters.
        if (name.isEmpty() || name.length() >= 50) return env(400, "Please enter a name of less than 50 characters");
        if (!m.matches(MOBILE)) return env(400, "Please enter a valid 10-digit mobile number");
        if (find(objs(form.getAsJsonArray("relationshipLists")), "relationName", rel) == null) return env(400, "Please choose a relation");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return env(400, "Please enter a valid email address");
        // A mobile already referred, or already registered as a user, gives 409 before anything is
        // stored.
        if (find(st.all("referrals"), "mobile", m) != null || user(m) != null) return env(409, "This person has already been referred");
        // The id is "RF" plus the collection size plus one, so the fourth referral gets RF4.
        st.add("referrals", o("id", "RF" + (st.coll("referrals").size() + 1), "referrerName", s(q, "referrerName"), "name", name,
                "email", email, "mobile", m, "relationType", rel, "createdAt", now()));
        return env(200, "Thank you for your referral");
    }

    // ---- prices

    JsonObject courseCities() {
        JsonArray list = new JsonArray();
        for (JsonObject p : st.list("courses", "cityPrices"))
            list.add(o("selected", false, "disabled", false, "group", null, "text", s(p, "city"), "value", s(p, "city")));
        return put(env(200, "OK"), "listItems", list, "enquiryno", null);
    }

    JsonObject cityPrice(JsonObject q) {
        // A missing or null city gives 400 through need(). A present city is trimmed and matched
        // without regard to case, and the first matching row wins.
        String city = need(q, "city").trim();
        for (JsonObject p : st.list("courses", "cityPrices"))
            if (s(p, "city").equalsIgnoreCase(city))
                return put(env(200, "OK"), "CityWisePriceData", arr(Collections.singletonList(o("AdvanceCourse", p.get("AdvanceCourse"),
                        "LearnerCourse", p.get("LearnerCourse"), "LearnerDT", p.get("LearnerDT"), "LearnerET", p.get("LearnerET")))), "enquiryno", null);
        // An unknown city gives a 404 answer with an empty price array, not a thrown Fail.
        return put(env(404, "Price not available for " + city), "CityWisePriceData", new JsonArray(), "enquiryno", null);
    }

    JsonObject assistance() {
        JsonObject a = st.obj("content").getAsJsonObject("assistance"), prices = st.obj("courses").getAsJsonObject("addOnPrices");
        JsonArray list = new JsonArray();
        // Each item's price is read from addOnPrices under the key the item names.
        for (JsonObject i : objs(a.getAsJsonArray("items")))
            list.add(o("AssistanceTitle", s(i, "AssistanceTitle"), "Assistanceprice", s(prices, s(i, "priceKey")), "AssistanceSummary", s(i, "AssistanceSummary")));
        return put(env(200, "OK"), "CourseAssistanceList", list, "Title", s(a, "Title"), "Summary", s(a, "Summary"), "enquiryno", null);
    }

    JsonObject recommend(JsonObject q) {
        // All three answers are trimmed, and any empty one stops with 400 before the rules are
        // tried.
        String[] answers = {s(q, "CourseQ1").trim(), s(q, "CourseQ2").trim(), s(q, "CourseQ3").trim()};
        for (String a : answers) if (a.isEmpty()) return put(env(400, "Please answer all three questions"), "enquiryno", null);
        // Rules are tried in stored order and the first match wins. "*" matches any answer, and
        // other values match without regard to case. For example, a rule ("*", "Yes", "*") takes
        // any answer pair with "yes" as the second answer.
        for (JsonObject rule : st.list("courses", "recommendation")) {
            boolean hit = true;
            for (int i = 0; i < 3; i++) hit &= s(rule, "CourseQ" + (i + 1)).equals("*") || s(rule, "CourseQ" + (i + 1)).equalsIgnoreCase(answers[i]);
            if (!hit) continue;
            // The match is stored and its id returned as enquiryno. The message carries the
            // recommended category.
            String id = "CR" + (st.coll("recommendations").size() + 1);
            st.add("recommendations", o("id", id, "CourseQ1", answers[0], "CourseQ2", answers[1], "CourseQ3", answers[2], "category", s(rule, "category"), "createdAt", now()));
            return put(env(200, s(rule, "category")), "enquiryno", id);
        }
        return put(env(404, "No course matches these answers"), "enquiryno", null);
    }

    // ---- enquiry for a driving school

    JsonObject cities() {
        JsonArray list = new JsonArray();
        for (JsonObject c : st.list("geo", "cities"))
            list.add(o("disabled", false, "selected", false, "text", s(c, "CITY_DESC1"), "value", s(c, "CITY_CD1")));
        return put(env(200, "OK"), "listItems", list);
    }

    JsonObject cityList(boolean enquiryOnly) {
        // Sorted by city name. cityList shows only cities flagged for enquiries, while cityDetail
        // lists all of them.
        List<JsonObject> cities = st.list("geo", "cities");
        cities.sort(Comparator.comparing(c -> s(c, "CITY_DESC1")));
        JsonArray list = new JsonArray();
        for (JsonObject c : cities)
            if (!enquiryOnly || c.get("enquiry").getAsBoolean())
                list.add(o("CITY_DESC1", s(c, "CITY_DESC1"), "REGION_CD1", s(c, "REGION_CD1"), "CITY_CD1", s(c, "CITY_CD1")));
        return o("listItems", list, "code", 200, "status", "OK", "message", "OK");
    }

    JsonObject schools(JsonObject q) {
        // Only active schools of the requested city code, sorted by dealer name. An empty result
        // is still code 200, with a different message.
        List<JsonObject> outlets = st.list("geo", "outlets");
        outlets.sort(Comparator.comparing(x -> s(x, "DEALER_NAME")));
        JsonArray list = new JsonArray();
        for (JsonObject x : outlets)
            if (x.get("active").getAsBoolean() && s(x, "cityCode").equals(s(q, "city")))
                list.add(o("LOC_CD1", s(x, "LOC_CD1"), "DEALER_MAP_CD1", s(x, "DEALER_MAP_CD1"), "PARENT_GROUP1", s(x, "PARENT_GROUP1"),
                        "DEALER_NAME", s(x, "DEALER_NAME"), "DEALER_ADDRESS1", s(x, "DEALER_ADDRESS1"), "FULL_NAME", s(x, "FULL_NAME")));
        return o("listItems", list, "code", 200, "status", "OK", "message", list.size() == 0 ? "No driving school found" : "OK");
    }

    JsonObject createEnquiry(JsonObject q) {
        // Checks run in order: the school triple and whether it is active, the name, the mobile, a
        // repeat within a day, and then the verified OTP. The first failure throws.
        String pg = s(q, "parent_group"), dm = s(q, "dealer_map_cd"), loc = s(q, "loc_cd"), m = s(q, "mobile");
        JsonObject ot = find(st.list("geo", "outlets"), "DEALER_MAP_CD1", dm);
        if (ot == null || !ot.get("active").getAsBoolean() || !s(ot, "PARENT_GROUP1").equals(pg) || !s(ot, "LOC_CD1").equals(loc))
            throw new Fail(400, "Please select a driving school");
        if (s(q, "first_name").trim().isEmpty()) throw new Fail(400, "Please enter your name");
        mobile(m);
        // Taken once, so the repeat window, the OTP window and the stored createdMs all use the
        // same moment.
        long ms = System.currentTimeMillis();
        // The same mobile at the same school within 24 hours returns the existing number. This
        // check comes before the OTP test, so a repeat needs no fresh OTP.
        for (JsonObject en : st.all("enquiries"))
            if (s(en, "mobile").equals(m) && s(en, "dealer_map_cd").equals(dm) && en.get("createdMs").getAsLong() > ms - 86_400_000L)
                return put(env(200, "Enquiry already registered"), "enquiry_no", s(en, "enquiry_no"));
        JsonObject otp = null;
        // Any live ENQUIRY OTP issued for this mobile in the last 15 minutes (900,000 ms) counts,
        // and the last one in the collection is the one consumed.
        for (JsonObject x : st.all("otps"))
            if (s(x, "mobile").equals(m) && s(x, "purpose").equals("ENQUIRY") && s(x, "status").equals("live") && x.get("issuedAt").getAsLong() > ms - 900_000L) otp = x;
        if (otp == null) throw new Fail(403, "Please verify your mobile number first");
        otp.addProperty("status", "used");
        st.save("otps");
        // Numbers restart each day: "E", then the date as yyMMdd, then a five-digit count. The
        // third enquiry of a day gets …00003.
        String prefix = "E" + st.today().format(DateTimeFormatter.ofPattern("yyMMdd"));
        int n = 1;
        for (JsonObject en : st.all("enquiries")) if (s(en, "enquiry_no").startsWith(prefix)) n++;
        String no = prefix + String.format("%05d", n);
        st.add("enquiries", o("enquiry_no", no, "parent_group", pg, "dealer_map_cd", dm, "loc_cd", loc, "first_name", s(q, "first_name").trim(),
                "mobile", m, "email", s(q, "email"), "enq_mode", s(q, "enq_mode"), "enq_source", s(q, "enq_source"),
                "createdAt", now(), "createdMs", ms, "relation_cd", null));
        return put(env(200, "Enquiry " + no + " created"), "enquiry_no", no);
    }

    JsonObject updateEnquiry(JsonObject q) {
        // The enquiry number alone is not enough: the school triple must also match the stored
        // enquiry, or 404 is returned.
        JsonObject en = find(st.all("enquiries"), "enquiry_no", s(q, "enq_number"));
        if (en == null || !s(en, "parent_group").equals(s(q, "parent_group")) || !s(en, "dealer_map_cd").equals(s(q, "dealer_map_cd"))
                || !s(en, "loc_cd").equals(s(q, "loc_cd")))
            return env(404, "Enquiry not found");
        // The relation code must be one of the survey relations. A second survey overwrites the
        // first.
        if (find(st.list("content", "surveyRelations"), "LIST_CODE50", s(q, "relation_cd")) == null) return env(400, "Please choose an option");
        put(en, "relation_cd", s(q, "relation_cd"), "surveyAt", now());
        st.save("enquiries");
        return env(200, "Thank you");
    }

    // ---- dealer map

    static double km(double lat1, double lon1, double lat2, double lon2) {
        // Haversine great-circle distance in kilometres on a sphere of radius 6371 km; one degree
        // of latitude comes out at about 111.2 km.
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static double km(double[] p, JsonObject x) {
        // p is [latitude, longitude], and x must have numeric "lat" and "long" fields.
        return km(p[0], p[1], x.get("lat").getAsDouble(), x.get("long").getAsDouble());
    }

    JsonObject map(JsonObject q) {
        // The city is matched by name or alias without regard to case, and the Lat/Long point is
        // used only when both are given.
        String name = s(q, "city").trim(), la = s(q, "Lat").trim(), lo = s(q, "Long").trim();
        int radius = st.cfg("mapRadiusKm");
        JsonObject city = null;
        // An exact name match replaces any city found earlier, while an alias is taken only if
        // nothing has been found yet. A name match therefore beats an earlier alias match.
        for (JsonObject c : st.list("geo", "cities"))
            if (s(c, "CITY_DESC1").equalsIgnoreCase(name)) city = c;
            else for (JsonElement a : c.getAsJsonArray("aliases")) if (city == null && a.getAsString().equalsIgnoreCase(name)) city = c;
        double[] point = null;
        if (!la.isEmpty() && !lo.isEmpty()) {
            try {
                point = new double[]{Double.parseDouble(la), Double.parseDouble(lo)};
            } catch (NumberFormatException e) {
                throw new Fail(400, "Lat and Long must be numbers");
            }
        }
        // With no usable point and no known city, a 404 answer is returned with isSuccess false
        // and the radius still filled in.
        if (point == null && city == null)
            return put(env(404, "City not found"), "Lat", "", "Long", "", "distance", String.valueOf(radius), "city", "", "dealerList", new JsonArray(), "isSuccess", false);
        // Only an explicit point widens the search to schools within the radius; with just a city,
        // the city's own centre is used and only its schools are listed.
        boolean explicit = point != null;
        if (!explicit) point = new double[]{city.get("lat").getAsDouble(), city.get("long").getAsDouble()};
        final double[] p = point;
        // When only a point was given, the nearest city by distance becomes the answer's city.
        if (city == null) {
            List<JsonObject> cs = st.list("geo", "cities");
            cs.sort(Comparator.comparingDouble(c -> km(p, c)));
            city = cs.get(0);
        }
        List<JsonObject> hits = new ArrayList<>();
        // A school is listed if it is active and either belongs to the city or, with an explicit
        // point, lies within the radius. For example, with a 25 km radius a school 18 km away in
        // another city is included.
        for (JsonObject x : st.list("geo", "outlets"))
            if (x.get("active").getAsBoolean() && (s(x, "cityCode").equals(s(city, "CITY_CD1")) || explicit && km(p, x) <= radius)) hits.add(x);
        // Nearest first; each distance is shown as whole kilometres, rounded.
        hits.sort(Comparator.comparingDouble(x -> km(p, x)));
        JsonArray list = new JsonArray();
        for (JsonObject x : hits)
            list.add(o("dealerName", s(x, "DEALER_NAME"), "address", s(x, "DEALER_ADDRESS1"), "distance", String.valueOf(Math.round(km(p, x))),
                    "contact", s(x, "contact"), "Lat", s(x, "lat"), "Long", s(x, "long"), "dealerCode", s(x, "DEALER_MAP_CD1")));
        return put(env(200, "OK"), "Lat", String.valueOf(p[0]), "Long", String.valueOf(p[1]), "distance", String.valueOf(radius),
                "city", s(city, "CITY_DESC1"), "dealerList", list, "isSuccess", true);
    }

    JsonObject dealers() {
        JsonArray list = new JsonArray();
        // Only active schools are listed, each with the name and state of its city.
        for (JsonObject x : st.list("geo", "outlets")) {
            if (!x.get("active").getAsBoolean()) continue;
            JsonObject c = find(st.list("geo", "cities"), "CITY_CD1", s(x, "cityCode"));
            list.add(o("franchiseName", s(x, "FULL_NAME"), "address", s(x, "DEALER_ADDRESS1"), "dealer", s(x, "DEALER_NAME"),
                    "mdsCode", s(x, "DEALER_MAP_CD1"), "city", s(c, "CITY_DESC1"), "state", s(c, "state"), "pincode", s(x, "pincode"),
                    "longitude", s(x, "long"), "latitude", s(x, "lat"), "licenseStatus", "Active", "operationalStatus", "Operational", "tobekeptonWebsite", "Y"));
        }
        return put(env(200, "OK"), "dealerLists", list);
    }

    // ---- test-drive booking

    JsonObject btdList(String path, JsonObject q) {
        String ch = s(q, "Channel");
        // For the BTD… lists the channel must exist; the channel and buyer-type lists ignore it.
        // An invalid channel answers 400, and its error field is set to the message instead of the
        // reason phrase.
        List<JsonObject> items = new ArrayList<>(), dealers = st.list("btd", "dealers"), cities = st.list("btd", "cities");
        if (path.startsWith("BTD") && find(st.list("btd", "channels"), "value", ch) == null)
            return put(env(400, "Invalid channel"), "error", "Invalid channel", "listItems", new JsonArray());
        switch (path) {
            case "getBTDChannel":
            case "getBTDBuyerType":
                for (JsonObject x : st.list("btd", path.equals("getBTDChannel") ? "channels" : "buyerTypes")) items.add(o("text", s(x, "text"), "value", s(x, "value")));
                break;
            case "BTDModel":
                for (JsonObject x : st.list("btd", "models"))
                    if (s(x, "channel").equals(ch)) items.add(o("text", s(x, "text"), "value", s(x, "modelCode") + "-" + s(x, "variantCode")));
                break;
            case "BTDStates":
                // A state is listed only if at least one dealer of the channel sits in a city of
                // that state; the break stops a state from being added twice.
                for (JsonObject x : st.list("btd", "states"))
                    for (JsonObject d : dealers)
                        if (s(d, "channel").equals(ch) && s(find(cities, "code", s(d, "cityCode")), "stateCode").equals(s(x, "code"))) {
                            items.add(o("text", s(x, "text"), "value", s(x, "code")));
                            break;
                        }
                break;
            case "BTDCity":
                // Cities are filtered by state code only; the channel was checked above but does
                // not filter this list.
                for (JsonObject x : cities) if (s(x, "stateCode").equals(s(q, "Statecode"))) items.add(o("text", s(x, "text"), "value", s(x, "code")));
                break;
            default: // BTDDealer
                for (JsonObject d : dealers)
                    if (s(d, "channel").equals(ch) && s(d, "cityCode").equals(s(q, "CityCode")))
                        items.add(o("text", s(d, "text"), "value", s(d, "dealerCode") + "-" + s(d, "forCode")));
        }
        // An empty list still gives code 200, with the message "No data found".
        return put(env(200, items.isEmpty() ? "No data found" : "OK"), "listItems", arr(items));
    }

    JsonObject book(JsonObject q, String channelText) {
        // Both channels share this logic and differ only in the answer shape and the number
        // prefix. The channel code is looked up from its display text.
        boolean nexa = channelText.equals("Nexa");
        String ch = s(find(st.list("btd", "channels"), "text", channelText), "value");
        String m = s(q, "p_Mobile_no"), first = s(q, "p_Cust_first_name").trim(), dealer = s(q, "p_Dealer_code"), model = s(q, "p_Model_cd");
        boolean dealerOk = false, modelOk = false;
        // The dealer must belong to the channel with the same for-code, and the model and variant
        // must belong to the channel.
        for (JsonObject d : st.list("btd", "dealers"))
            dealerOk |= s(d, "channel").equals(ch) && s(d, "dealerCode").equals(dealer) && s(d, "forCode").equals(s(q, "p_for_code"));
        for (JsonObject x : st.list("btd", "models"))
            modelOk |= s(x, "channel").equals(ch) && s(x, "modelCode").equals(model) && s(x, "variantCode").equals(s(q, "p_Variant_Cd"));
        // Validation stops at the first failure, in this order: mobile, first name, dealer, model,
        // and, for Nexa only, buyer type.
        String why = !m.matches(MOBILE) ? "Please enter a valid 10-digit mobile number" : first.isEmpty() ? "Please enter your name"
                : !dealerOk ? "Please choose a dealer of this channel" : !modelOk ? "Please choose a model of this channel"
                : nexa && find(st.list("btd", "buyerTypes"), "value", s(q, "p_buyer_type")) == null ? "Please choose a buyer type" : null;
        if (why != null) return bookAnswer(nexa, 400, why, "", "");
        long ms = System.currentTimeMillis();
        boolean verified = false;
        // Verification means a pi record from savePi for this mobile in the last 15 minutes. It is
        // not consumed, so one verification covers several bookings inside that window.
        for (JsonObject p : st.all("pi")) verified |= s(p, "mobile").equals(m) && p.get("createdMs").getAsLong() > ms - 900_000L;
        if (!verified) return bookAnswer(nexa, 403, "Please verify your mobile number first", "", "");
        int n = 1;
        // n counts this channel's bookings, so the next number is one higher. A booking with the
        // same mobile, model and dealer in the last 24 hours returns 409 with its existing
        // numbers, which ends the loop early.
        for (JsonObject b : st.all("bookings")) {
            if (!s(b, "channel").equals(ch)) continue;
            n++;
            if (s(b, "mobile").equals(m) && s(b, "model").equals(model) && s(b, "dealer").equals(dealer) && b.get("createdMs").getAsLong() > ms - 86_400_000L)
                return bookAnswer(nexa, 409, "A test drive of this car is already booked", s(b, "number"), s(b, "ref"));
        }
        // For example, with four Nexa bookings stored the next is NX000005, and its reference is
        // "WB", today's yyMMdd, then that number.
        String no = (nexa ? "NX" : "AR") + String.format("%06d", n), ref = "WB" + st.today().format(DateTimeFormatter.ofPattern("yyMMdd")) + no;
        st.add("bookings", o("channel", ch, "number", no, "ref", ref, "mobile", m, "firstName", first, "middleName", s(q, "p_Cust_middle_name"),
                "lastName", s(q, "p_Cust_last_name"), "email", s(q, "p_Email_id"), "dealer", dealer, "forCode", s(q, "p_for_code"), "model", model,
                "variant", s(q, "p_Variant_Cd"), "colour", s(q, "p_Color"), "buyerType", s(q, "p_buyer_type"), "prefDate", s(q, "p_book_pref_date"),
                "prefTime", s(q, "p_book_pref_time"), "createdAt", now(), "createdMs", ms));
        return bookAnswer(nexa, 200, "Test drive booked", no, ref);
    }

    static JsonObject bookAnswer(boolean nexa, int code, String message, String no, String ref) {
        // Nexa answers nest the numbers under result, with P_ERR_CD "0" on success and "1"
        // otherwise. Numbers are blanked on every failure, including a 409 that found an existing
        // booking.
        if (nexa) return o("code", code, "message", message, "result", o("p_Enquiry_no", code == 200 ? no : "",
                "p_dms_Web_Booking_Ref_no", code == 200 ? ref : "", "P_ERR_CD", code == 200 ? "0" : "1", "p_err_msg", code == 200 ? "" : message));
        // Arena answers use the common envelope, with enquiryno only on success and error set to
        // the message on failure.
        return put(env(code, message), "error", code == 200 ? "" : message, "enquiryno", code == 200 ? no : null);
    }

    // ---- anonymous OTP and feedback

    JsonObject savePi(JsonObject q) {
        // The otp is read without need(), so a missing value is passed to checkOtp as whatever s()
        // returns. It must match an OTP issued for ANONYMOUS.
        String m = mobile(s(q, "mobile"));
        st.checkOtp(m, "ANONYMOUS", s(q, "otp"));
        long ms = System.currentTimeMillis();
        Integer score = number(s(q, "score"));
        // A name sent as the text "null" is stored as empty.
        String name = s(q, "name").equals("null") ? "" : s(q, "name").trim();
        boolean attached = false;
        // Every anonymous feedback entry from the last 30 minutes (1,800,000 ms) is given this
        // mobile, linking feedback sent before verification.
        for (JsonObject f : st.all("feedback"))
            if (s(f, "mobile").isEmpty() && f.get("createdMs").getAsLong() > ms - 1_800_000L) {
                f.addProperty("mobile", m);
                attached = true;
            }
        if (attached) st.save("feedback");
        // A score counts only as a whole number from 0 to quizSize. source records the reason for
        // verification: "quiz" when scored, else "feedback" when feedback was linked, else
        // "booking".
        boolean scored = score != null && score >= 0 && score <= st.cfg("quizSize");
        st.add("pi", o("mobile", m, "name", name, "email", s(q, "email"), "score", scored ? String.valueOf(score) : "",
                "source", scored ? "quiz" : attached ? "feedback" : "booking", "createdAt", now(), "createdMs", ms));
        return env(200, "Mobile number verified");
    }

    JsonObject feedbackForm(JsonObject q) {
        JsonObject form = st.obj("content").getAsJsonObject("feedbackForm"), mine = null;
        String m = s(q, "mobile");
        // The last stored feedback of this mobile pre-fills the answers; postFeedback keeps at
        // most one per mobile.
        if (!m.isEmpty()) for (JsonObject f : st.all("feedback")) if (s(f, "mobile").equals(m)) mine = f;
        JsonArray qs = new JsonArray();
        for (JsonObject x : objs(form.getAsJsonArray("questions")))
            qs.add(o("questionId", s(x, "questionId"), "questionType", s(x, "questionType"), "question", s(x, "question"),
                    "answer", mine == null ? "" : s(mine.getAsJsonObject("answers"), s(x, "questionId"))));
        JsonObject out = env(200, "OK");
        // The form's text fields are copied one by one into the answer.
        for (String k : Arrays.asList("feedbackTitle", "feedbackDescription", "optionyes", "btntext", "innertext", "optionno", "mdsTeaserSummary"))
            out.addProperty(k, s(form, k));
        return put(out, "questionsAndRatings", qs, "userFeedback", mine == null ? "" : s(mine, "comment"));
    }

    JsonObject postFeedback(JsonObject q) {
        List<JsonObject> questions = objs(st.obj("content").getAsJsonObject("feedbackForm").getAsJsonArray("questions"));
        JsonObject answers = new JsonObject();
        // A missing or non-array answers field counts as no answers, so a form with rating
        // questions then fails the check below.
        for (JsonObject a : objs(q.has("answers") && q.get("answers").isJsonArray() ? q.getAsJsonArray("answers") : new JsonArray())) {
            JsonObject question = find(questions, "questionId", s(a, "questionId"));
            if (question == null) throw new Fail(422, "Unknown question " + s(a, "questionId"));
            // Rating questions (type "r") must parse as a number from 1 to 5, and decimals such as
            // "4.5" are accepted. Text that does not parse is treated as 0 and rejected.
            if (s(question, "questionType").equals("r")) {
                double v;
                try {
                    v = Double.parseDouble(s(a, "answer"));
                } catch (NumberFormatException e) {
                    v = 0;
                }
                if (v < 1 || v > 5) throw new Fail(422, "Ratings must be between 1 and 5");
            }
            answers.addProperty(s(a, "questionId"), s(a, "answer"));
        }
        // Every rating question must be answered. Other question types may be left out and are
        // stored as sent.
        for (JsonObject question : questions)
            if (s(question, "questionType").equals("r") && !answers.has(s(question, "questionId"))) throw new Fail(422, "Please rate every question");
        String m = s(q, "mobile");
        // A known mobile replaces its earlier feedback. The loop runs backwards so removals do not
        // shift the indexes still to be visited. Feedback without a mobile stays anonymous until
        // savePi links it.
        if (!m.isEmpty()) {
            JsonArray all = st.coll("feedback");
            for (int i = all.size() - 1; i >= 0; i--) if (s(all.get(i).getAsJsonObject(), "mobile").equals(m)) all.remove(i);
        }
        st.add("feedback", o("id", "F" + System.currentTimeMillis(), "mobile", m, "answers", answers, "comment", s(q, "ReviewComment"),
                "createdAt", now(), "createdMs", System.currentTimeMillis()));
        return env(200, "Thank you for your feedback");
    }

    // ---- quiz and exam

    /** Up to n questions spread over the categories, options shuffled, correctChoice = 1-based index of the right one. */
    JsonArray draw(JsonArray bank, int n, boolean quiz) {
        // Questions are drawn round-robin over categories in the shuffled order of first
        // appearance, one per category per pass, until n or the pool is used up. For example, with
        // n = 3 and categories A(4), B(2), C(1), one pass gives A, B, C.
        List<JsonObject> pool = objs(bank);
        Collections.shuffle(pool, Store.RND);
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        for (JsonObject x : pool) byCategory.computeIfAbsent(s(x, "category"), k -> new ArrayList<>()).add(x);
        List<JsonObject> picked = new ArrayList<>();
        // The target is min(n, pool size), so the loop always ends: each pass takes at least one
        // question while questions remain.
        while (picked.size() < Math.min(n, pool.size()))
            for (List<JsonObject> l : byCategory.values()) if (!l.isEmpty() && picked.size() < n) picked.add(l.remove(0));
        JsonArray out = new JsonArray();
        for (JsonObject x : picked) {
            List<JsonElement> options = new ArrayList<>();
            for (JsonElement e : x.getAsJsonArray("options")) options.add(e);
            // The right option is captured before the shuffle and located again afterwards. If
            // "correct" is 2 and that option lands first, correctChoice is "1".
            JsonElement right = options.get(x.get("correct").getAsInt());
            Collections.shuffle(options, Store.RND);
            JsonArray answers = new JsonArray();
            // Quiz and exam answers differ in key names (qID/qId, quizAnswer/examAnswer), and only
            // quiz options carry selectedPosition.
            for (JsonElement e : options) answers.add(quiz ? o("option", e, "selectedPosition", false) : o("option", e));
            out.add(o(quiz ? "qID" : "qId", s(x, "id"), "qCode", s(x, "code"), "correctChoice", String.valueOf(options.indexOf(right) + 1),
                    "qDesc", s(x, "text"), "qCategoryIdtr", s(x, "categoryCode"), "qCategory", s(x, "category"), "qImage", abs(s(x, "image")),
                    "isSelected", false, "isAnswered", false, quiz ? "quizAnswer" : "examAnswer", answers));
        }
        return out;
    }

    JsonObject quiz() {
        JsonArray bank = st.obj("questions").getAsJsonArray("quiz");
        // An empty quiz bank gives 404 instead of an empty draw.
        if (bank.size() == 0) return put(env(404, "No quiz available"), "QuizData", new JsonArray());
        return put(env(200, "OK"), "QuizData", draw(bank, st.cfg("quizSize"), true));
    }

    JsonObject instructions() {
        JsonArray list = new JsonArray();
        for (JsonElement t : st.obj("content").getAsJsonArray("examInstructions"))
            list.add(o("instruction", t.getAsString().replace("{questions}", String.valueOf(st.cfg("examSize")))
                    .replace("{minutes}", s(st.obj("content"), "quizMinutes")).replace("{pass}", String.valueOf(st.cfg("passMark")))));
        return put(env(200, "OK"), "examInstructions", list);
    }

    JsonObject exam(JsonObject q) {
        // The bank is chosen by courseType; a type with no bank gives 404.
        JsonElement bank = st.obj("questions").getAsJsonObject("exam").get(s(q, "courseType"));
        if (bank == null) return put(env(404, "No exam for this course type"), "examQuestion", new JsonArray());
        // A bank smaller than examSize gives 422, so a served exam always has exactly examSize
        // questions.
        if (bank.getAsJsonArray().size() < st.cfg("examSize")) return put(env(422, "Not enough exam questions"), "examQuestion", new JsonArray());
        return put(env(200, "OK"), "examQuestion", draw(bank.getAsJsonArray(), st.cfg("examSize"), false));
    }

    JsonObject assessmentCount(JsonObject q) {
        // The listed assessments are ordered like the enrolment's sessions. Records whose session
        // is not one of them, such as an empty session id, or all records when the enrolment is
        // unknown, go last.
        JsonObject e = enrolment(s(q, "enrolmentId"));
        List<String> order = new ArrayList<>();
        if (e != null) for (JsonObject v : sessions(e)) order.add(s(v, "sessionId"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : st.all("assessments"))
            if (s(a, "mobile").equals(s(q, "mobile")) && s(a, "enrollId").equals(s(q, "enrolmentId"))) mine.add(a);
        mine.sort(Comparator.comparingInt(a -> order.contains(s(a, "sessionId")) ? order.indexOf(s(a, "sessionId")) : order.size()));
        JsonArray list = new JsonArray();
        int passed = 0;
        for (JsonObject a : mine) {
            list.add(o("sessionId", s(a, "sessionId")));
            // Successful counts assessments whose best score reached passMark.
            if (a.get("bestScore").getAsInt() >= st.cfg("passMark")) passed++;
        }
        return put(env(200, "OK"), "session", list, "Successful", String.valueOf(passed));
    }

    JsonObject saveAssessment(JsonObject q) {
        String m = s(q, "mobile"), eid = s(q, "enrollId"), type = s(q, "assessType");
        JsonObject e = enrolment(eid);
        // The enrolment must exist and belong to the given mobile.
        if (e == null || !s(e, "mobile").equals(m)) return put(env(404, "Enrolment not found for this mobile number"), "data", "");
        Integer score = number(s(q, "score"));
        // The score must be a whole number from 0 to examSize; for example, 11 with examSize 10
        // gives 422.
        if (score == null || score < 0 || score > st.cfg("examSize"))
            return put(env(422, "Score must be a whole number from 0 to " + st.cfg("examSize")), "data", "");
        // The request's sessionType value is matched against session ids. With no match the record
        // is kept under an empty session id.
        JsonObject session = find(sessions(e), "sessionId", s(q, "sessionType"));
        String sid = session == null ? "" : s(session, "sessionId");
        JsonObject a = null;
        // One record per mobile, enrolment, session and assessment type. A repeat updates it:
        // attempts goes up by one, lastScore is replaced and bestScore keeps the higher score.
        for (JsonObject x : st.all("assessments"))
            if (s(x, "mobile").equals(m) && s(x, "enrollId").equals(eid) && s(x, "sessionId").equals(sid) && s(x, "assessType").equals(type)) a = x;
        // A new record is added to the collection directly and written by the save below.
        if (a == null) st.coll("assessments").add(a = o("id", "AS" + (st.coll("assessments").size() + 1), "mobile", m, "enrollId", eid,
                "sessionId", sid, "assessType", type, "bestScore", score, "attempts", 0));
        put(a, "lastScore", score, "bestScore", Math.max(score, a.get("bestScore").getAsInt()), "attempts", a.get("attempts").getAsInt() + 1,
                "name", s(q, "name"), "updatedAt", now());
        st.save("assessments");
        // A passing score on a TE session that is not yet completed completes it online. That can
        // finish the course and send the feedback notification.
        if (session != null && score >= st.cfg("passMark") && s(session, "sessionType").equals("TE") && !s(session, "state").equals("Completed"))
            complete(e, session, "ONLINE");
        return put(env(200, score >= st.cfg("passMark") ? "Assessment passed" : "Assessment saved"), "data", s(a, "id"));
    }

    // ---- schedule and dashboard

    JsonObject enrolmentList(JsonObject q) {
        String m = s(q, "mobileNo");
        // 404 only when the mobile has neither an enrolment nor a user. A registered user without
        // enrolments gets 200 with an empty list.
        List<JsonObject> es = enrolments(m);
        if (es.isEmpty() && user(m) == null) return o("code", 404, "message", "Mobile number not found", "data", o("enrolmentList", new JsonArray()));
        JsonArray list = new JsonArray();
        for (JsonObject e : es) {
            JsonObject ot = outlet(e);
            list.add(o("enrolmentId", s(e, "enrolmentId"), "dealerMapCd", s(ot, "DEALER_MAP_CD1"), "locCd", s(ot, "LOC_CD1"), "parentGroup", s(ot, "PARENT_GROUP1")));
        }
        return o("code", 200, "message", list.size() == 0 ? "No enrolment found" : "OK", "data", o("enrolmentList", list));
    }

    JsonObject schedule(JsonObject q) {
        // The enrolment must match its school triple; the mobile is not compared here, unlike in
        // dashboard.
        JsonObject e = enrolment(s(q, "enrolmentId"), s(q, "parent_group"), s(q, "dealer_map_cd"), s(q, "loc_cd"));
        if (e == null) return o("code", 404, "message", "Enrolment not found", "data", o("sessions", new JsonArray()));
        Map<String, List<JsonObject>> byDate = new LinkedHashMap<>();
        // The LinkedHashMap keeps the sorted session order, so days and the sessions within a day
        // appear chronologically.
        for (JsonObject v : sessions(e)) byDate.computeIfAbsent(s(v, "date"), k -> new ArrayList<>()).add(v);
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> d : byDate.entrySet()) {
            JsonArray list = new JsonArray();
            int done = 0, cancelled = 0;
            for (JsonObject v : d.getValue()) {
                String state = s(v, "state");
                if (state.equals("Completed")) done++;
                if (state.equals("Cancelled")) cancelled++;
                JsonObject t = trainer(s(v, "trainerId"));
                // Vehicle details appear only for PRACTICAL sessions.
                boolean car = s(v, "sessionName").equals("PRACTICAL");
                list.add(o("activityStatus", state, "activityName", s(v, "sessionName"), "duration", s(v, "duration"), "enrolmentId", s(e, "enrolmentId"),
                        "inactiveResion", state.equals("Cancelled") ? "Cancelled by the school" : "", "programeId", s(e, "courseId"),
                        "resourceId", "R" + s(v, "sessionId"), "schDate", s(v, "date"), "schId", "SCH" + s(v, "sessionId"), "sessionId", s(v, "sessionId"),
                        "sessionType", s(v, "sessionType"), "startTime", s(v, "startTime"), "endTime", s(v, "endTime"), "trainerId", s(t, "trainerId"),
                        "trainerName", s(t, "trainerName"), "vehicleName", car ? s(t, "carName") : "", "vehicleregNo", car ? s(t, "carNumber") : ""));
            }
            int n = d.getValue().size();
            // A day is Completed or Cancelled only when all of its sessions are. A mix such as one
            // completed and one cancelled stays Scheduled.
            days.add(o("date", d.getKey(), "scheduleStatus", done == n ? "Completed" : cancelled == n ? "Cancelled" : "Scheduled", "session", list));
        }
        return o("code", 200, "message", "OK", "data", o("sessions", days));
    }

    JsonObject dashboard(JsonObject q) {
        JsonObject e = enrolment(s(q, "enrolmentId"), s(q, "parent_group"), s(q, "dealer_map_cd"), s(q, "loc_cd"));
        // Besides the school triple, the enrolment must belong to the given mobile. Otherwise a
        // 404 answer with a blank profile of the same shape is returned.
        if (e == null || !s(e, "mobile").equals(s(q, "mobile")))
            return o("code", 404, "message", "Enrolment not found", "profileData", o("enrolmentId", "", "enrolmentDate", "", "dealer", "",
                    "dealerAddress", "", "status", "", "programeName", "", "programeStartDate", "", "programeEndDate", "", "programeOpted", "", "progress", "0"),
                    "data", new JsonArray());
        String today = st.today().toString();
        List<JsonObject> todays = new ArrayList<>(), ongoing = new ArrayList<>(), upcoming = new ArrayList<>(), done = new ArrayList<>();
        for (JsonObject v : sessions(e)) {
            String state = s(v, "state"), iso = s(v, "iso");
            JsonObject d = o("sessionName", s(v, "sessionName"), "sessionType", s(v, "sessionType"), "sessionId", s(v, "sessionId"),
                    "startdate", s(v, "date"), "startTime", s(v, "startTime"), "trainerId", s(v, "trainerId"), "programeType", s(e, "programeType"),
                    "completedSessionType", state.equals("Completed") ? s(v, "completedSessionType") : null, "status", state);
            // Completed sessions are inserted at the front, giving newest first. Scheduled ones
            // are split by ISO date: today, earlier (listed as ongoing), or later (upcoming).
            // Other states, such as Cancelled, are left out.
            if (state.equals("Completed")) done.add(0, d);
            else if (state.equals("Scheduled")) (iso.equals(today) ? todays : iso.compareTo(today) < 0 ? ongoing : upcoming).add(d);
        }
        JsonArray groups = new JsonArray();
        String[] titles = {"Today Session", "Ongoing Sessions", "Upcoming Sessions", "Completed Sessions"};
        List<List<JsonObject>> lists = Arrays.asList(todays, ongoing, upcoming, done);
        // Groups keep a fixed order and are added only when non-empty.
        for (int i = 0; i < 4; i++) if (!lists.get(i).isEmpty()) groups.add(o("title", titles[i], "sessionDetails", arr(lists.get(i))));
        JsonObject ot = outlet(e);
        String status = status(e);
        // The end date is the actual completion date for a finished course and the planned end
        // otherwise.
        return o("code", 200, "message", "OK", "profileData", o("enrolmentId", s(e, "enrolmentId"), "enrolmentDate", st.day(e.get("enrolDayOffset").getAsInt()),
                "dealer", s(ot, "DEALER_NAME"), "dealerAddress", s(ot, "DEALER_ADDRESS1"), "status", status,
                "programeName", s(course(s(e, "courseId")), "title"), "programeStartDate", st.day(e.get("startDayOffset").getAsInt()),
                "programeEndDate", status.equals("Completed") ? completedOn(e) : st.day(e.get("endDayOffset").getAsInt()),
                "programeOpted", s(e, "courseId"), "progress", String.valueOf(progress(e))), "data", groups);
    }

    JsonObject activity(JsonObject q) {
        JsonObject e = enrolment(s(q, "enrolmentId"), s(q, "parent_group"), s(q, "dealer_map_cd"), s(q, "loc_cd"));
        // The session must belong to the enrolment that matched the school triple; otherwise 404
        // is thrown.
        JsonObject v = e == null ? null : find(sessions(e), "sessionId", s(q, "sessionId"));
        if (v == null) throw new Fail(404, "Session not found");
        JsonObject t = trainer(s(v, "trainerId"));
        boolean car = s(v, "sessionName").equals("PRACTICAL");
        JsonArray acts = new JsonArray();
        // Activities come from templates per session type. A type with no templates gives an empty
        // list.
        JsonElement templates = st.obj("trainees").getAsJsonObject("activities").get(s(v, "sessionType"));
        for (JsonObject a : objs(templates == null ? new JsonArray() : templates.getAsJsonArray())) {
            // An empty activityYn returns every activity; any other value keeps only the templates
            // with that value.
            if (!s(q, "activityYn").isEmpty() && !s(a, "activityYn").equals(s(q, "activityYn"))) continue;
            JsonArray topics = new JsonArray();
            for (JsonElement x : a.getAsJsonArray("topics")) topics.add(o("topic", x));
            acts.add(o("activityYn", s(a, "activityYn"), "acitvityDesc", s(a, "acitvityDesc"), "activityID", s(a, "activityID"),
                    "activityName", s(a, "activityName"), "durationInMin", s(a, "durationInMin"), "sessionId", s(v, "sessionId"),
                    "sessiontype", s(v, "sessionType"), "topics", topics));
        }
        // This answer's code is the string "200", and its sessionType field holds the session
        // name.
        return o("code", "200", "message", "OK", "data", o("sessionDetail", o("sessionId", s(v, "sessionId"), "sessionType", s(v, "sessionName"),
                "sessionDate", s(v, "date"), "duration", s(v, "duration")), "trainerProfile", o("trainerId", s(t, "trainerId"),
                "trainerName", s(t, "trainerName"), "carName", car ? s(t, "carName") : "", "carNumber", car ? s(t, "carNumber") : ""),
                "activityDataDetail", acts));
    }

    static LocalDate date(String v) {
        try {
            // Day and month may have one or two digits. Any failure, including a null value,
            // returns null, because the catch covers every RuntimeException.
            return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (RuntimeException x) {
            return null;
        }
    }

    /**
     * Checks run in order: the school triple, the session's state and trainer, the date window,
     * the slot, and then clashes. Only after all of them pass is the session changed.
     */
    JsonObject reschedule(JsonObject q) {
        JsonObject e = enrolment(s(q, "enrolmentId"), s(q, "parent_group"), s(q, "dealer_map_cd"), s(q, "loc_cd"));
        if (e == null) throw new Fail(404, "Enrolment not found");
        String sid = s(q, "session"), day = s(q, "rescheduleDate"), time = s(q, "rescheduleTime");
        JsonObject v = find(sessions(e), "sessionId", sid);
        // Only a Scheduled session of the named trainer can move; anything else gives 409.
        if (v == null || !s(v, "state").equals("Scheduled") || !s(v, "trainerId").equals(s(q, "trainer_id")))
            throw new Fail(409, "This session cannot be rescheduled");
        LocalDate d = date(day);
        // The new date must lie between today and the enrolment's end day; a past date is refused.
        if (d == null || d.isBefore(st.today()) || d.isAfter(st.today().plusDays(e.get("endDayOffset").getAsInt())))
            throw new Fail(400, "Please choose a date within your course period");
        JsonObject slot = null;
        // The slot is matched by its description without regard to case, after leading commas and
        // spaces are removed from the request.
        for (JsonObject x : st.list("trainees", "timeSlots")) if (s(x, "slotDesc").equalsIgnoreCase(time.replaceFirst("^[,\\s]+", "").trim())) slot = x;
        if (slot == null) throw new Fail(400, "Please choose a valid time slot");
        String newDate = d.format(DMY);
        // A clash is any other Scheduled session of the same trainer at the same date and start
        // time, across every enrolment. The moved session is excluded, so it may keep its own slot
        // on a new day.
        for (JsonObject other : st.list("trainees", "enrolments"))
            for (JsonObject x : sessions(other))
                if (!s(x, "sessionId").equals(sid) && s(x, "trainerId").equals(s(v, "trainerId")) && s(x, "state").equals("Scheduled")
                        && s(x, "date").equals(newDate) && s(x, "startTime").equals(s(slot, "startTime")))
                    throw new Fail(409, "Slot not available");
        // The move is stored in the session's override: the history keeps the old and new place,
        // and date and slot are replaced so sessions() shows the new time. The date is written in
        // DMY form so sessions() can parse it back.
        JsonObject ov = override(sid);
        ov.getAsJsonArray("history").add(o("fromDate", s(v, "date"), "fromTime", s(v, "startTime"), "toDate", newDate, "toSlot", s(slot, "slotCd"), "at", now()));
        put(ov, "date", newDate, "slot", s(slot, "slotCd"));
        st.save("sessions");
        st.add("reschedules", o("enrolmentId", s(e, "enrolmentId"), "sessionId", sid, "trainerId", s(v, "trainerId"), "fromDate", s(v, "date"),
                "toDate", newDate, "slotCd", s(slot, "slotCd"), "slotDesc", s(slot, "slotDesc"), "createdAt", now()));
        notify(e, sid, "RESCHEDULE", "Session rescheduled", "Your session " + sid + " is moved to " + newDate + ", " + s(slot, "slotDesc") + ".",
                "RESCHD", "Y", "RESCHEDULE_DATE", newDate, "RESCHEDULE_TIME", s(slot, "slotDesc"));
        return o("code", 200, "message", "Session rescheduled to " + newDate + " " + s(slot, "slotDesc"));
    }

    JsonObject completeExam(JsonObject q) {
        // This request names the school fields in camelCase (parentGroup, dealerMapCode, locCode),
        // unlike the other schedule endpoints.
        JsonObject e = enrolment(s(q, "enrolmentId"), s(q, "parentGroup"), s(q, "dealerMapCode"), s(q, "locCode"));
        JsonObject v = e == null ? null : find(sessions(e), "sessionId", s(q, "sessionId"));
        JsonObject none = o("progressId", "", "enrolmentId", "", "resourceId", "");
        if (v == null) return o("code", 404, "message", "Session not found", "data", none);
        // Only status "C" is accepted.
        if (!s(q, "status").equals("C")) return o("code", 400, "message", "Unknown status " + s(q, "status"), "data", none);
        // Completing an already completed session is skipped, so a repeated request still answers
        // 200 without a second completion or notification.
        if (!s(v, "state").equals("Completed")) complete(e, v, "ONLINE");
        return o("code", 200, "message", "Session completed", "data", o("progressId", "P" + s(v, "sessionId"),
                "enrolmentId", s(e, "enrolmentId"), "resourceId", "R" + s(v, "sessionId")));
    }

    // ---- trainer review

    JsonObject rating(JsonObject q) {
        // An unknown trainer gives 404 with an empty rating.
        if (trainer(s(q, "tId")) == null) return put(env(404, "Trainer not found"), "rating", "");
        double sum = 0;
        int n = 0;
        // Every single answer of every review of the trainer is averaged, not each review's own
        // mean. For example, reviews {5, 4} and {3} give 12 / 3 = 4.0. Locale.ROOT keeps the
        // decimal point, and a trainer with no answers gets "".
        for (JsonObject r : st.all("reviews"))
            if (s(r, "tId").equals(s(q, "tId")))
                for (Map.Entry<String, JsonElement> a : r.getAsJsonObject("answers").entrySet()) {
                    sum += a.getValue().getAsDouble();
                    n++;
                }
        return put(env(200, "OK"), "rating", n == 0 ? "" : String.format(Locale.ROOT, "%.1f", sum / n));
    }

    JsonObject review(String m, String tId) {
        // Returns the first review by this mobile for this trainer; postReview keeps one per pair.
        for (JsonObject r : st.all("reviews")) if (s(r, "mobile").equals(m) && s(r, "tId").equals(tId)) return r;
        return null;
    }

    JsonObject reviewForm(JsonObject q) {
        JsonObject form = st.obj("content").getAsJsonObject("reviewForm"), mine = review(s(q, "mobile"), s(q, "tId"));
        // 404 for an unknown trainer. 403 when none of the mobile's enrolments has a completed
        // session with this trainer. The questions are filled only on 200, but the headings always
        // come back.
        int code = 200;
        if (trainer(s(q, "tId")) == null) code = 404;
        else {
            boolean trained = false;
            for (JsonObject e : enrolments(s(q, "mobile")))
                for (JsonObject v : sessions(e)) trained |= s(v, "trainerId").equals(s(q, "tId")) && s(v, "state").equals("Completed");
            if (!trained) code = 403;
        }
        JsonArray qs = new JsonArray();
        if (code == 200) for (JsonObject x : objs(form.getAsJsonArray("questions")))
            qs.add(o("questionId", s(x, "questionId"), "questionType", s(x, "questionType"), "question", s(x, "question"),
                    "answer", mine == null ? "" : s(mine.getAsJsonObject("answers"), s(x, "questionId"))));
        return put(env(code, code == 200 ? "OK" : code == 404 ? "Trainer not found" : "You have no completed session with this trainer"),
                "headingText", s(form, "headingText"), "rateTrainerBanner", abs(s(form, "rateTrainerBanner")), "hedingForComment", s(form, "hedingForComment"),
                "commentPlaceholder", s(form, "commentPlaceholder"), "btnText", s(form, "btnText"), "questionsAndAnswers", qs,
                "userReview", mine == null ? "" : s(mine, "comment"));
    }

    JsonObject postReview(JsonObject q) {
        String tId = s(q, "tId"), m = s(q, "mobile");
        if (trainer(tId) == null) return env(404, "Trainer not found");
        List<JsonObject> questions = objs(st.obj("content").getAsJsonObject("reviewForm").getAsJsonArray("questions"));
        JsonObject answers = new JsonObject();
        // Every answer is checked before anything is stored, so one bad answer leaves the stored
        // review unchanged. Ratings must be whole numbers from 1 to 5, and an unknown question
        // gives 422.
        for (JsonObject a : objs(q.has("answers") && q.get("answers").isJsonArray() ? q.getAsJsonArray("answers") : new JsonArray())) {
            Integer v = number(s(a, "answer"));
            if (find(questions, "questionId", s(a, "questionId")) == null) return env(422, "Unknown question " + s(a, "questionId"));
            if (v == null || v < 1 || v > 5) return env(422, "Ratings must be whole numbers from 1 to 5");
            answers.addProperty(s(a, "questionId"), String.valueOf(v));
        }
        // A second review by the same mobile for the same trainer updates the first: merge keeps
        // earlier answers not sent again, and the comment is replaced, becoming empty if none is
        // sent.
        JsonObject r = review(m, tId);
        if (r == null) st.coll("reviews").add(r = o("mobile", m, "tId", tId, "answers", new JsonObject(), "comment", ""));
        merge(r.getAsJsonObject("answers"), answers);
        put(r, "comment", s(q, "reviewComment"), "updatedAt", now());
        st.save("reviews");
        return env(200, "Thank you for rating your trainer");
    }

    // ---- learning material service (plain JSON) and its pages

    JsonArray materials(JsonObject q) {
        // An unknown learner gets an empty array instead of an error.
        String learner = s(q, "username"), sid = s(q, "sessionid");
        JsonArray out = new JsonArray();
        if (!known(learner)) return out;
        for (JsonObject x : st.list("trainees", "materials")) {
            if (!s(x, "sessionId").equals(sid)) continue;
            boolean seen = false;
            // Once the learner has opened a material (recorded by lmsPage), it shows progress 100
            // and flag 0; otherwise progress 0 and flag 1.
            for (JsonObject w : st.all("lmsviews")) seen |= s(w, "learner").equals(learner) && s(w, "materialId").equals(s(x, "id"));
            out.add(o("id", s(x, "id"), "shortname", s(x, "shortname"), "fullname", s(x, "fullname"), "idnumber", "MAT" + s(x, "id"), "visible", "1",
                    "summary", s(x, "summary"), "summaryformat", "1", "format", "topics", "showgrades", "0", "lang", "en", "enablecompletion", "1",
                    "category", "1", "progress", seen ? "100" : "0", "startdate", "0", "enddate", "0", "enroldate", "", "enrolenddate", "",
                    "url", base + "lms/view/material?id=" + url(s(x, "id")) + "&user=" + url(learner) + "&session=" + url(sid), "flag", seen ? 0 : 1));
        }
        return out;
    }

    JsonObject lmsToken(JsonObject q) {
        String learner = s(q, "username");
        if (!known(learner)) throw new Fail(404, "Unknown user " + learner);
        // New random tokens are issued and stored on every call. userid is the absolute value of
        // the name's hash modulo 100000, so it lies between 0 and 99999 and stays the same for the
        // same name. Taking the remainder first avoids Math.abs(Integer.MIN_VALUE), which stays
        // negative.
        String token = Store.random(32), privateToken = Store.random(32), userId = String.valueOf(Math.abs(learner.hashCode() % 100000));
        st.add("lmstokens", o("username", learner, "token", token, "privatetoken", privateToken, "userid", userId, "createdAt", now()));
        return o("token", token, "privatetoken", privateToken, "userid", userId);
    }

    JsonObject lmsReport(JsonObject q) {
        JsonObject last = null;
        // The last attempt in collection order decides the report; without one, the assessment is
        // reported as not attempted.
        for (JsonObject a : st.all("lmsattempts")) if (s(a, "learner").equals(s(q, "username"))) last = a;
        if (last == null) return o("assessment_id", "", "assessment_name", "Theory assessment", "assessment_status", "notattempted",
                "assessment_completion_date", "", "score", "", "progressstatus", "notattempted");
        return o("assessment_id", s(last, "id"), "assessment_name", "Theory assessment", "assessment_status", "completed",
                "assessment_completion_date", s(last, "at"), "score", s(last, "score"), "progressstatus", "completed");
    }

    String lmsPage(String name, JsonObject q, JsonObject form) {
        // Material pages record the learner's first view, which materials() reports as progress.
        // Assessment pages show a form when no form is given and score the submitted one
        // otherwise.
        String learner = s(q, "user");
        if (name.equals("material")) {
            JsonObject x = find(st.list("trainees", "materials"), "id", s(q, "id"));
            // An unknown material id or an unknown learner gives a "Not found" page.
            if (x == null || !known(learner)) return html("Not found", "<p>This material does not exist.</p>");
            boolean seen = false;
            for (JsonObject w : st.all("lmsviews")) seen |= s(w, "learner").equals(learner) && s(w, "materialId").equals(s(x, "id"));
            if (!seen) st.add("lmsviews", o("learner", learner, "materialId", s(x, "id"), "sessionId", s(q, "session"), "viewedAt", now()));
            return html(s(x, "fullname"), "<p><em>" + s(x, "summary") + "</em></p>" + s(x, "html"));
        }
        if (!name.equals("assessment")) return html("Not found", "<p>Unknown page.</p>");
        // The HTML assessment always uses the first examSize questions of exam bank "A" in stored
        // order, unshuffled, unlike draw().
        List<JsonObject> bank = objs(st.obj("questions").getAsJsonObject("exam").getAsJsonArray("A"));
        bank = bank.subList(0, Math.min(st.cfg("examSize"), bank.size()));
        if (form == null) {
            // Each radio value is the option's index, and the form posts back to this page with
            // the learner in the query.
            StringBuilder b = new StringBuilder("<form method='post' action='assessment?user=" + url(learner) + "'>");
            for (JsonObject x : bank) {
                b.append("<p>").append(s(x, "text")).append("</p>");
                int i = 0;
                for (JsonElement opt : x.getAsJsonArray("options"))
                    b.append("<label><input type='radio' name='").append(s(x, "id")).append("' value='").append(i++).append("'>").append(opt.getAsString()).append("</label><br>");
            }
            return html("Theory assessment", b.append("<p><button type='submit'>Submit</button></p></form>").toString());
        }
        int score = 0;
        // A submitted index scores when its text equals the question's "correct" value, for
        // example "2" against 2.
        for (JsonObject x : bank) if (s(form, s(x, "id")).equals(s(x, "correct"))) score++;
        // The whole submitted form is stored with the attempt, and lmsReport reads the last such
        // attempt.
        st.add("lmsattempts", o("id", "AT" + (st.coll("lmsattempts").size() + 1), "learner", learner, "score", String.valueOf(score), "answers", form, "at", now()));
        return html("Theory assessment", "<p>Your score: " + score + " of " + bank.size() + ".</p>");
    }

    String staticPage(String rest) {
        // The id is the text after the first '/' with ".html" removed: "blog/b7.html" gives "b7".
        String id = rest.substring(rest.indexOf('/') + 1).replaceFirst("\\.html$", "");
        if (rest.startsWith("pages/")) {
            JsonElement p = st.obj("content").getAsJsonObject("pages").get(id);
            return p == null ? null : html(s(p.getAsJsonObject(), "title"), s(p.getAsJsonObject(), "html"));
        }
        // Every blog group is searched, and the first item with the id is rendered.
        if (rest.startsWith("blog/"))
            for (JsonObject g : st.list("content", "blogs")) {
                JsonObject b = find(objs(g.getAsJsonArray("items")), "blogId", id);
                if (b != null) return html(s(b, "mdsTeaserTitle"), s(b, "mdsMediaSummaryHtml"));
            }
        JsonObject c = rest.startsWith("course/") ? course(id) : null;
        // Course pages show the title and description. Any other prefix, or an id found nowhere,
        // returns null.
        return c == null ? null : html(s(c, "title"), "<p>" + s(c, "description") + "</p>");
    }

    static String html(String title, String body) {
        // The title is used both as the page title and as the heading.
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    // ---- notifications

    JsonObject notifications(JsonObject q) {
        // A blank page means 1 and a blank limit means the configured default; any other
        // non-number gives 400.
        Integer page = s(q, "page").trim().isEmpty() ? Integer.valueOf(1) : number(s(q, "page"));
        Integer limit = s(q, "limit").trim().isEmpty() ? Integer.valueOf(st.cfg("notificationLimit")) : number(s(q, "limit"));
        if (page == null || limit == null) throw new Fail(400, "page and limit must be numbers");
        page = Math.max(page, 1);
        // A page below 1 becomes 1. A limit below 1 falls back to the default, and a limit above
        // 100 is cut to 100.
        limit = limit < 1 ? st.cfg("notificationLimit") : Math.min(limit, 100);
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject n : st.all("notifications")) {
            // Only this mobile's notifications that have not been deleted are listed.
            if (!s(n, "TRAINEE_MOBILE").equals(s(q, "traineeMobile")) || n.has("deletedAt")) continue;
            // Runtime notifications carry createdAt, while seed entries get a time from their day
            // offset and time of day.
            LocalDateTime at = n.has("createdAt") ? LocalDateTime.parse(s(n, "createdAt"))
                    : st.today().plusDays(n.get("dayOffset").getAsInt()).atTime(LocalTime.parse(s(n, "time")));
            JsonObject e = enrolment(s(n, "TRAINEE_ID")), ot = e == null ? null : outlet(e);
            JsonObject v = e == null ? null : find(sessions(e), "sessionId", s(n, "SESSION"));
            String rescheduleDate = n.has("rescheduleOffset") ? st.day(n.get("rescheduleOffset").getAsInt()) : s(n, "RESCHEDULE_DATE");
            docs.add(o("USER_MSPIN", s(v, "trainerId"), "NM_MSPIN", "", "TITLE", s(n, "TITLE"), "RESOURCE_ID", v == null ? "" : "R" + s(v, "sessionId"),
                    "MESSAGE", s(n, "MESSAGE"), "TRAINEE_ID", s(n, "TRAINEE_ID"), "TRAINEE_MOBILE", s(n, "TRAINEE_MOBILE"), "WEB_URL", "",
                    "RESCHD", s(n, "RESCHD").isEmpty() ? "N" : s(n, "RESCHD"), "DEVICE_TYPE", "ANDROID", "DEVICE_TOKEN", "", "STATUS", "SENT",
                    "READ_SATATUS", "UNREAD", "REMARKS", "", "RESCHEDULE_DATE", rescheduleDate, "RESCHEDULE_TIME", s(n, "RESCHEDULE_TIME"),
                    "SESSION", s(n, "SESSION"), "_id", s(n, "_id"), "PARENT_GROUP", s(ot, "PARENT_GROUP1"), "DEALER_MAP_CD", s(ot, "DEALER_MAP_CD1"),
                    "LOC_CD", s(ot, "LOC_CD1"), "ROLE", "TRAINEE", "NOTIFICATION_TYPE", s(n, "NOTIFICATION_TYPE"), "createdAt", at.format(ISO),
                    "updatedAt", at.format(ISO), "date", at.toLocalDate().toString(), "time", at.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                    "isSelected", false));
        }
        // Newest first, comparing the formatted createdAt text.
        docs.sort(Comparator.comparing((JsonObject d) -> s(d, "createdAt")).reversed());
        // The slice is clamped like media(). pages is the ceiling of total over limit: 23 items
        // with limit 10 give 3 pages, and page 3 holds items 20 to 22.
        int total = docs.size(), from = Math.min((page - 1) * limit, total);
        return o("error_code", 200, "response_message", total == 0 ? "No notifications" : "OK", "data", o("docs",
                arr(docs.subList(from, Math.min(from + limit, total))), "total", total, "limit", limit, "page", page,
                "pages", (total + limit - 1) / limit));
    }

    JsonObject deleteNotifications(JsonObject q) {
        JsonElement ids = q.get("_id");
        // The ids must be a non-empty JSON array; anything else gives 400.
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Fail(400, "No notification ids given");
        List<String> deleted = new ArrayList<>();
        // Deletion only stamps deletedAt. An id already deleted is ignored, and the JSON
        // comparison means the ids must be sent as strings.
        for (JsonObject n : st.all("notifications"))
            if (ids.getAsJsonArray().contains(el(s(n, "_id"))) && !n.has("deletedAt")) {
                n.addProperty("deletedAt", now());
                deleted.add(s(n, "_id"));
            }
        // Nothing newly deleted gives 404, and the collection is saved only when something
        // changed.
        if (deleted.isEmpty()) throw new Fail(404, "Notification not found");
        st.save("notifications");
        return put(env(200, "Notification deleted"), "id", String.join(",", deleted));
    }

    // ---- progress card and certificate (plain PDF on the business base)

    byte[] download(String rest) {
        // The path after the first two segments must hold exactly five parts: parent group, dealer
        // map code, location code, enrolment id, and course id. indexOf('/', 4) skips the leading
        // "api/" to find the end of the second segment.
        boolean certificate = rest.startsWith("api/downloadcertificate/");
        String[] p = rest.substring(rest.indexOf('/', 4) + 1).split("/");
        // Only the certificate requires the ".pdf" ending. The progress card accepts the course id
        // with or without it.
        if (p.length != 5 || certificate && !p[4].endsWith(".pdf")) throw new Fail(404, "Not found");
        String programme = p[4].replaceFirst("\\.pdf$", "");
        JsonObject e = enrolment(p[3], p[0], p[1], p[2]);
        // The course in the path must be the enrolment's own course.
        if (e == null || !s(e, "courseId").equals(programme)) throw new Fail(404, "Enrolment not found");
        JsonObject ot = outlet(e);
        String title = s(course(programme), "title");
        if (certificate) {
            // A certificate is issued only for a completed course; otherwise 409.
            if (!status(e).equals("Completed")) throw new Fail(409, "The course is not completed yet");
            return Backend.pdf("Certificate of completion", Arrays.asList("", "This certifies that", "", "    " + fullName(e), "",
                    "has completed the " + title, "at " + s(ot, "FULL_NAME") + " on " + completedOn(e) + ".", "", "Enrolment " + s(e, "enrolmentId")));
        }
        List<String> lines = new ArrayList<>(Arrays.asList("Trainee: " + fullName(e) + " (" + s(e, "mobile") + ")", "Enrolment: " + s(e, "enrolmentId"),
                "Course: " + title, "School: " + s(ot, "FULL_NAME"), "Status: " + status(e) + ", progress " + progress(e) + "%", "", "Sessions:"));
        // The progress card lists every session in date order with its state, and adds how it was
        // completed for completed ones.
        for (JsonObject v : sessions(e))
            lines.add("  " + s(v, "date") + " " + s(v, "startTime") + "  " + s(v, "sessionName") + " " + s(v, "sessionType") + "  " + s(v, "sessionId")
                    + "  " + s(v, "state") + (s(v, "state").equals("Completed") ? " (" + s(v, "completedSessionType") + ")" : ""));
        return Backend.pdf("Progress card", lines);
    }
}
