package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The CMS stand-in's courses and appointments, from course.json: course categories (the
 * "categories" of items/course.json, which the search popup's /category/ lists too), courses by
 * category and keyword, a course's detail; the session user's courses with what is left of them
 * after their use history; the user's appointments by date, and one with its branch.
 */
public class CourseApi {

    public static void register(CmsServer cms) {
        cms.on("/merchant/category/list/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonArray categories = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> page : cms.data.json("items/course.json").getAsJsonObject("categories").entrySet()) {
                categories.addAll(page.getValue().getAsJsonArray());
            }
            JsonObject results = new JsonObject();
            results.add("category_list", categories);
            return CmsServer.ok(results);
        });
        cms.on("/merchant/course/list/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            String ids = request.get("category_id_list");
            List<String> categories = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
            String keywords = request.get("keywords") == null ? "" : request.get("keywords").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement element : courses(cms)) {
                JsonObject course = element.getAsJsonObject();
                String text = (course.get("name").getAsString() + " " + course.get("desc").getAsString()).toLowerCase(Locale.ROOT);
                if ((categories == null || categories.contains(course.get("category").getAsString())) && text.contains(keywords)) {
                    list.add(course);
                }
            }
            JsonObject results = new JsonObject();
            results.add("course_list", list);
            return CmsServer.ok(results);
        });
        cms.on("/merchant/course/detail/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject course = course(cms, request.get("course_id"));
            if (course == null) {
                return CmsServer.error("2001", "Course not found");
            }
            JsonObject results = new JsonObject();
            results.add("course_detail", course);
            return CmsServer.ok(results);
        });
        cms.on("/merchant/my-course/list/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Your session has expired. Please log in again.");
            }
            JsonArray list = new JsonArray();
            for (JsonElement mine : owned(cms, user, "my_courses")) {
                list.add(myCourse(cms, mine.getAsJsonObject()));
            }
            JsonObject results = new JsonObject();
            results.add("course_list", list);
            return CmsServer.ok(results);
        });
        cms.on("/merchant/my-course/detail/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Your session has expired. Please log in again.");
            }
            for (JsonElement mine : owned(cms, user, "my_courses")) {
                if (mine.getAsJsonObject().get("customer_course_id").getAsString().equals(request.get("customer_course_id"))) {
                    JsonObject detail = myCourse(cms, mine.getAsJsonObject());
                    detail.add("course_name", detail.get("name"));
                    detail.add("course_unit", detail.get("unit"));
                    detail.addProperty("progress_value", detail.get("course_used").getAsDouble() / detail.get("course_value").getAsDouble());
                    return CmsServer.ok(detail);
                }
            }
            return CmsServer.error("2001", "Course not found");
        });
        cms.on("/appointment/list/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Your session has expired. Please log in again.");
            }
            String from = request.get("start_gte");
            String to = request.get("start_lte");
            JsonArray list = new JsonArray();
            for (JsonElement element : owned(cms, user, "appointments")) {
                String day = element.getAsJsonObject().get("time_start").getAsString().substring(0, 10);
                if ((from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0)) {
                    JsonObject entry = new JsonObject();
                    entry.add("data", appointment(cms, element.getAsJsonObject()));
                    list.add(entry);
                }
            }
            JsonObject results = new JsonObject();
            results.add("appointment_list", list);
            return CmsServer.ok(results);
        });
        cms.on("/appointment/detail/", request -> {
            if (!cms.data.setting("api_key").equals(request.get("key"))) {
                return CmsServer.error("1001", "Invalid key");
            }
            JsonObject user = cms.user(request);
            if (user == null) {
                return CmsServer.error("2509", "Your session has expired. Please log in again.");
            }
            for (JsonElement element : owned(cms, user, "appointments")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(request.get("appointment_id"))) {
                    JsonObject answer = CmsServer.ok(null);
                    answer.add("data", appointment(cms, element.getAsJsonObject()));   // the detail model reads "data"
                    return answer;
                }
            }
            return CmsServer.error("2001", "Appointment not found");
        });
    }

    private static JsonArray courses(CmsServer cms) throws java.io.IOException {
        return cms.data.json("course.json").getAsJsonArray("courses");
    }

    private static JsonObject course(CmsServer cms, String id) throws java.io.IOException {
        for (JsonElement course : courses(cms)) {
            if (course.getAsJsonObject().get("id").getAsString().equals(id)) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's entries of a map of course.json keyed by user id ("my_courses", "appointments"). */
    private static JsonArray owned(CmsServer cms, JsonObject user, String name) throws java.io.IOException {
        JsonElement mine = cms.data.json("course.json").getAsJsonObject(name).get(user.get("user_id").getAsString());
        return mine == null ? new JsonArray() : mine.getAsJsonArray();
    }

    /** A user's course with its course's name, image and unit, and what its use history leaves of it. */
    private static JsonObject myCourse(CmsServer cms, JsonObject mine) throws java.io.IOException {
        JsonObject course = course(cms, mine.get("course_id").getAsString());
        JsonObject answer = mine.deepCopy();
        double used = 0;
        for (JsonElement use : mine.getAsJsonArray("session_history")) {
            used += use.getAsJsonObject().get("course_quantity_usage").getAsDouble();
        }
        answer.add("name", course.get("name"));
        answer.add("image", course.get("image"));
        answer.add("unit", course.get("course_unit"));
        answer.add("course_value", mine.get("value"));
        answer.addProperty("course_used", used);
        answer.addProperty("course_remain", String.valueOf((int) (mine.get("value").getAsDouble() - used)));
        return answer;
    }

    /** An appointment with its branch as its location. */
    private static JsonObject appointment(CmsServer cms, JsonObject appointment) throws java.io.IOException {
        JsonObject answer = appointment.deepCopy();
        answer.remove("branch");
        answer.add("location", cms.data.json("course.json").getAsJsonObject("branches").get(appointment.get("branch").getAsString()));
        return answer;
    }
}
