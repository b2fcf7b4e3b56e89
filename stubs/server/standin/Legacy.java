// Part of the stand-in server (see StandInServer): the older version's JSON functions and its
// course zip, from the same data and users as the app's calls.
// POST Account.ashx / Query.ashx / Pay.ashx with the form field Form={"ID","Function","data":"<JSON>"};
// each answer is one line {"Success":bool,"Data":"<text or JSON>","ErrorMsg":"<text>"}.
//   Account.ashx: AppLogin, CheckPhone, AppRegisterMessage, AppRegister, AppCheckPhoneCode,
//                 AppResetPassWord, AppModifyPassWord, AppLoginOut
//   Query.ashx:   QueryEdGradeList, QueryCourseList, SetUserInfo, QueryCourseData, InsertFeedBack, CheckUpdate
//   Pay.ashx:     GetPayList, GetFeeList, GetOrderID, PaySuccess, GetPayHistory
// GET UserState.ashx?unum=<AES/CBC of "usernum|userid|time", Base64, escaped twice> answers the state
// as hex: 0 fine, 0x1000 rights changed since login (log in again silently), 0x2000 the login is
// no longer current (logged in elsewhere, logged out, password changed).
// GET legacy/course/<bookID>.zip serves the course zip (Range requests continue a download):
//   <bookID>/catalogue.json                       stairs (modules) > secondaries (units) > tertiaries
//   <bookID>/pageNNN/pageNNN.jpg, pageNNN.xml     page picture and its tap areas (XmlOperate's format)
//   <bookID>/sound/pNNN_L.wav, play-U-P-L.wav     the lines' sounds
//   <bookID>/img/unit-U.png, play-U-P.png         section and role-play pictures
//   <bookID>/<module>/<unit>/tertiarys_follow.json, tertiarys_roleAct.json
//   <bookID>/<module>/<unit>/<page>/follow.json, <module>/<unit>/<U*100+P>/roleAct.json
// Passwords come in plain text and are kept as the SDK sends them (MD5 hex), so users are shared.
// Payments never complete here (the payment SDKs answer unpaid), so no order is ever paid.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Serves the older app's JSON functions, the login-state check and the course zip over the same
 * Accounts and Content the app's other calls use. Every piece of mutable state here (logins,
 * rights snapshots, orders, feedback, editions, version, the query counter) is read and written
 * only under this object's monitor: through post's synchronized block, userState's block, or the
 * public synchronized methods. The zip and its MD5 are built once in the constructor, so later
 * changes to the content are not reflected in them.
 */
public class Legacy {
    /** The key and IV the app's UserStateService encrypts its query with. */
    static final String AES_KEY = "YOUR_AES_KEY_16B", AES_IV = "1234567890abcdef";
    /**
     * The course pack version offered at start. checkUpdate compares the client's version string
     * with the current one, so any different string counts as out of date.
     */
    static final String VERSION = "1.0";
    /**
     * These are 4096 and 8192; userState formats them with %04X, giving "1000" and "2000". 0 gives
     * "0000".
     */
    static final int STATE_RELOGIN_SILENTLY = 1 << 12, STATE_LOGGED_OUT = 1 << 13;

    /** A refused call: its ErrorMsg. */
    static class Refusal extends Exception {
        /**
         * The message becomes ErrorMsg, with Success false and Data empty.
         */
        Refusal(String msg) {
            super(msg);
        }
    }

    /** An order placed through Pay.ashx. */
    public static class Order {
        /**
         * totalMoney is the product price divided by 100, with two decimals; for example, a price
         * of 1990 gives "19.90".
         */
        public final String orderId, payWay, productName, totalMoney;
        public final long userId;
        /**
         * Starts false. No method of this class sets it, so while it stays false, paySuccess
         * refuses the order and payHistory leaves it out.
         */
        public boolean paid;

        Order(String orderId, long userId, String payWay, String productName, String totalMoney) {
            this.orderId = orderId;
            this.userId = userId;
            this.payWay = payWay;
            this.productName = productName;
            this.totalMoney = totalMoney;
        }
    }

    /**
     * Used only for baseUrl, when building the zip URL and the notify URL.
     */
    private final StandInServer server;
    /**
     * The same objects the app's other calls use, so users, codes and books are shared with them.
     */
    private final Content content;
    private final Accounts accounts;
    private final Gson gson = new Gson();
    /** The current login of each user (its UserNum) and the rights answered with it. */
    private final Map<Long, String> userNums = new HashMap<>();
    /**
     * The rights JSON text captured at the last login. userState compares it with freshly computed
     * rights to detect a change, such as becoming VIP.
     */
    private final Map<Long, String> rightsAtLogin = new HashMap<>();
    /**
     * The only lookup user() and userState use. An account gets in here only through login,
     * loginElsewhere or register in this class, so an account made elsewhere is unknown here until
     * it logs in through this class.
     */
    private final Map<Long, Accounts.Account> byId = new HashMap<>();
    /**
     * The edition ID each user last sent to SetUserInfo, keyed by user ID.
     */
    private final Map<Long, Integer> editions = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    /**
     * Counts every UserState query that decrypted and split; queries that fail earlier get a 400
     * and are not counted.
     */
    private int stateQueries;
    /**
     * The whole zip is kept in memory, so range requests can slice it directly.
     */
    private final byte[] zip;
    /**
     * Lowercase hex, the form sent as UpdateMD5 and returned by courseZipMd5.
     */
    private final String zipMd5;
    /** The version of the course pack the server offers now. */
    private String version = VERSION;

    /**
     * Expects server.content and server.accounts to be set before construction, because makeZip
     * reads content.book right away.
     */
    Legacy(StandInServer server) {
        this.server = server;
        this.content = server.content;
        this.accounts = server.accounts;
        zip = makeZip();
        zipMd5 = md5Hex(zip).toLowerCase(Locale.ROOT);
    }

    /** Adds the .ashx functions and the zip to the running server. */
    void attach(HttpServer http) {
        // The loop variable is final, so each lambda keeps its own endpoint name; post() joins it
        // with the Function to pick the case.
        for (final String endpoint : new String[]{"Account.ashx", "Query.ashx", "Pay.ashx"}) {
            http.createContext("/" + endpoint, exchange -> post(endpoint, exchange));
        }
        // HttpServer matches contexts by path prefix, so course() sees every path under
        // /legacy/course/ and checks the file name itself.
        http.createContext("/UserState.ashx", this::userState);
        http.createContext("/legacy/course/", this::course);
    }

    // ---- what tests look at ----

    public synchronized List<String> feedback() {
        // A copy, so callers can iterate without holding the lock.
        return new ArrayList<>(feedback);
    }

    public synchronized List<Order> orders() {
        // The list is copied, but the Order objects inside it are the same ones this class keeps.
        return new ArrayList<>(orders);
    }

    /**
     * Null when the user never logged in here, logged out, or changed or reset the password.
     */
    public synchronized String userNum(long userId) {
        return userNums.get(userId);
    }

    public synchronized int stateQueries() {
        return stateQueries;
    }

    /** Logs the user in as another device would: the earlier login stops being current. */
    public synchronized String loginElsewhere(String phone) {
        // The phone must belong to an account. The new UserNum replaces the old one, so the
        // earlier device's next UserState query gets 0x2000; the rights snapshot is refreshed too.
        Accounts.Account user = accounts.byPhone(phone);
        return newLogin(user);
    }

    /** Publishes a new version of the course pack: installed courses are offered the update. */
    public synchronized void release(String version) {
        // Only the version string changes; CourseData and CheckUpdate keep handing out the same
        // zip and MD5.
        this.version = version;
    }

    public String courseZipUrl() {
        // baseUrl is joined without a separator, so it must end with a slash.
        return server.baseUrl() + "legacy/course/" + content.book.bookID + ".zip";
    }

    public String courseZipMd5() {
        return zipMd5;
    }

    // ---- the POST functions ----

    private void post(String endpoint, HttpExchange exchange) throws IOException {
        // Every answer is HTTP 200; success or failure is carried in the Success field.
        JsonObject answer = new JsonObject();
        try {
            String body = new String(StandInServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            // Accepts either a form body whose field is Form or a raw JSON body. URL-decoding
            // turns a bare + into a space, so a + in the JSON must arrive percent-encoded.
            String form = body.startsWith("Form=") ? URLDecoder.decode(body.substring(5), "UTF-8") : body;
            JsonObject request = JsonParser.parseString(form).getAsJsonObject();
            String function = request.get("Function").getAsString();
            // data is JSON text inside the JSON, so it is parsed a second time. Without it, every
            // field reads as "" through text().
            JsonObject data = request.has("data") ? JsonParser.parseString(request.get("data").getAsString()).getAsJsonObject() : new JsonObject();
            Object result;
            // Holding the lock for the whole call keeps, for example, a login and a UserState
            // check from seeing half-updated maps.
            synchronized (this) {
                result = call(endpoint, function, data);
            }
            answer.addProperty("Success", true);
            // A String result is sent as is. Anything else is serialised to JSON text, so Data
            // holds JSON inside a string; login's map, for example, becomes
            // {"UserNum":…,"UserID":…,"UseInfo":…}.
            answer.addProperty("Data", result instanceof String ? (String) result : gson.toJson(result));
            answer.addProperty("ErrorMsg", "");
        } catch (Refusal refusal) {
            answer.addProperty("Success", false);
            answer.addProperty("Data", "");
            answer.addProperty("ErrorMsg", refusal.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("Success", false);
            answer.addProperty("Data", "");
            answer.addProperty("ErrorMsg", "请求有误：" + e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", (answer + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private Object call(String endpoint, String function, JsonObject data) throws Refusal {
        // The key is endpoint/function, such as "Query.ashx/CheckUpdate". A function sent to the
        // wrong endpoint falls through to default.
        switch (endpoint + "/" + function) {
            case "Account.ashx/AppLogin":
                return login(text(data, "UserName"), text(data, "PassWord"));
            case "Account.ashx/CheckPhone":
                // Unlike the other checks, success here means the number is free; a taken number
                // is a refusal.
                if (accounts.byPhone(text(data, "TelePhone")) != null) {
                    throw new Refusal("该手机号已注册");
                }
                return "该手机号可以注册";
            case "Account.ashx/AppRegisterMessage":
                String phone = text(data, "TelePhone");
                // Exactly 11 digits starting with 1. "13800000000" passes; a number with a country
                // prefix or spaces fails.
                if (!phone.matches("1\\d{10}")) {
                    throw new Refusal("手机号码格式不正确");
                }
                // The code is kept by Accounts; AppCheckPhoneCode and register/reset compare
                // against it.
                accounts.issueCode(phone);
                return "验证码已发送";
            case "Account.ashx/AppRegister":
                return register(text(data, "UserName"), text(data, "PassWord"), text(data, "MessageCode"));
            case "Account.ashx/AppCheckPhoneCode":
                String code = accounts.lastCode(text(data, "TelePhone"));
                // Compares only with the last code Accounts reports for the phone. With no code
                // issued, lastCode is null and the check is refused.
                if (code == null || !code.equals(text(data, "MessageCode"))) {
                    throw new Refusal("验证码错误");
                }
                return "验证码正确";
            case "Account.ashx/AppResetPassWord":
                return resetPassword(text(data, "TelePhone"), text(data, "PassWord"), text(data, "MessageCode"));
            case "Account.ashx/AppModifyPassWord":
                return modifyPassword(user(data), text(data, "OldPassWord"), text(data, "NewPassWord"));
            case "Account.ashx/AppLoginOut":
                Accounts.Account out = user(data);
                // Only ends the login if the UserNum is the current one, so a stale device logging
                // out does not end a newer login elsewhere. It still answers success either way.
                if (text(data, "UserNum").equals(userNums.get(out.userId))) {
                    userNums.remove(out.userId);
                }
                return "已退出登录";
            case "Query.ashx/QueryEdGradeList":
                return editions();
            case "Query.ashx/QueryCourseList":
                // A missing EditionID gives a NullPointerException, and a non-numeric one a
                // NumberFormatException; post turns both into a failed answer.
                return courses(data.get("EditionID").getAsInt());
            case "Query.ashx/SetUserInfo":
                return setUserInfo(user(data), text(data, "ByCourseID"), text(data, "ByEditionID"));
            case "Query.ashx/QueryCourseData":
                return courseData(text(data, "CourseID"));
            case "Query.ashx/InsertFeedBack":
                // trim() makes whitespace-only feedback count as empty.
                String feedbackText = text(data, "Content").trim();
                if (feedbackText.isEmpty()) {
                    throw new Refusal("反馈内容不能为空");
                }
                // Kept as "phone: text" for tests to read through feedback().
                feedback.add(text(data, "Phone") + ": " + feedbackText);
                return "提交成功";
            case "Query.ashx/CheckUpdate":
                return checkUpdate(text(data, "Version"), text(data, "CourseID"));
            case "Pay.ashx/GetPayList":
                return payWays();
            case "Pay.ashx/GetFeeList":
                return fees();
            case "Pay.ashx/GetOrderID":
                return placeOrder(user(data), data);
            case "Pay.ashx/PaySuccess":
                return paySuccess(text(data, "OrderID"));
            case "Pay.ashx/GetPayHistory":
                return payHistory(user(data));
            default:
                throw new Refusal("未知的功能 " + function);
        }
    }

    /**
     * A missing field or JSON null gives "". A number gives its text. An object or array makes
     * getAsString throw, which post reports as a failed answer.
     */
    private static String text(JsonObject data, String key) {
        JsonElement value = data.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Uppercase hex of 32 characters. Callers compare it with equalsIgnoreCase, or lowercase it as
     * for zipMd5.
     */
    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            // b & 0xff turns a negative byte such as -1 into 255, so %02X prints "FF" rather than
            // a sign-extended value.
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform is required to provide MD5, so this wraps a checked exception
            // that is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** A password as the SDK sends it, so both versions' logins check the same stored value. */
    private static String stored(String plain) {
        // Hashes the UTF-8 bytes of the plain password.
        return md5Hex(plain.getBytes(StandardCharsets.UTF_8));
    }

    private Accounts.Account user(JsonObject data) throws Refusal {
        String id = text(data, "UserID");
        // A UserID that is not all digits, or not in byId, gives null and a refusal. The digit
        // check also keeps Long.parseLong from throwing on text.
        Accounts.Account user = id.matches("\\d+") ? byId.get(Long.parseLong(id)) : null;
        // The identity check refuses an account that Accounts no longer returns for its phone, for
        // example one replaced or removed there.
        if (user == null || accounts.byPhone(user.phone) != user) {
            throw new Refusal("该用户不存在或已被禁用");
        }
        return user;
    }

    // ---- accounts ----

    private Map<String, String> login(String phone, String password) throws Refusal {
        Accounts.Account user = accounts.byPhone(phone);
        if (user == null) {
            throw new Refusal("该用户不存在或已被禁用");
        }
        // equalsIgnoreCase because the stored hash may be in either case, while stored() gives
        // uppercase.
        if (!user.password.equalsIgnoreCase(stored(password))) {
            throw new Refusal("密码错误");
        }
        // logins lives on the shared Account, so it counts logins through this class as well.
        user.logins++;
        // Each login issues a new UserNum, which ends any earlier login of the same user.
        String userNum = newLogin(user);
        Map<String, String> answer = new HashMap<>();
        answer.put("UserNum", userNum);
        answer.put("UserID", String.valueOf(user.userId));
        // UseInfo is the rights JSON as text, so in the final answer it is JSON within JSON within
        // Data.
        answer.put("UseInfo", rightsAtLogin.get(user.userId));
        return answer;
    }

    private String newLogin(Accounts.Account user) {
        // Twelve uppercase hex characters taken from a random UUID with its dashes removed.
        String userNum = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT);
        // Without this, user() and userState would not find a user who logged in but never
        // registered here.
        byId.put(user.userId, user);
        userNums.put(user.userId, userNum);
        // Must run after the account's VIP state is read; userState later compares against exactly
        // this text.
        rightsAtLogin.put(user.userId, rights(user));
        return userNum;
    }

    /** The rights (UseInfo) of the user: with VIP every section, otherwise the first two. */
    private String rights(Accounts.Account user) {
        // Always three entries, FunctionID 1 to 3. Only vip == 1 counts as VIP: it gives Num -1
        // and a fixed EndDate, while any other value gives Num 2 and an empty EndDate.
        JsonArray rights = new JsonArray();
        for (int function = 1; function <= 3; function++) {
            JsonObject right = new JsonObject();
            right.addProperty("FunctionID", function);
            right.addProperty("Num", user.vip == 1 ? -1 : 2);
            right.addProperty("EndDate", user.vip == 1 ? "2099/12/31" : "");
            rights.add(right);
        }
        return rights.toString();
    }

    private String register(String phone, String password, String code) throws Refusal {
        // Checked before the code, so a taken number is refused without comparing the code.
        if (accounts.byPhone(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        checkCode(phone, code);
        Accounts.Account user = accounts.add(phone, stored(password));
        // accounts.add can still return null for a number it already holds; that is reported the
        // same way as the check above.
        if (user == null) {
            throw new Refusal("该手机号已注册");
        }
        // Registering does not log in: no UserNum is issued, but the user is now known to user().
        byId.put(user.userId, user);
        return "注册成功";
    }

    /**
     * Turns Accounts' Failure into a Refusal with the same message, so the ErrorMsg text comes
     * from Accounts.
     */
    private void checkCode(String phone, String code) throws Refusal {
        try {
            accounts.checkCode(phone, code);
        } catch (StandInServer.Failure failure) {
            throw new Refusal(failure.getMessage());
        }
    }

    private String resetPassword(String phone, String password, String code) throws Refusal {
        Accounts.Account user = accounts.byPhone(phone);
        if (user == null) {
            throw new Refusal("该用户不存在或已被禁用");
        }
        checkCode(phone, code);
        user.password = stored(password);
        // Removing the UserNum makes the next UserState query from any device answer 0x2000.
        userNums.remove(user.userId);
        return "密码已重置";
    }

    private String modifyPassword(Accounts.Account user, String oldPassword, String newPassword) throws Refusal {
        // The old password is checked first, so a wrong old password is reported even when the new
        // one is badly formed.
        if (!user.password.equalsIgnoreCase(stored(oldPassword))) {
            throw new Refusal("原密码错误");
        }
        // The lookaheads require at least one digit and one letter; the class allows only letters
        // and digits, 6 to 18 of them. "abc123" passes, while "abcdef" and "abc12!" fail.
        if (!newPassword.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,18}")) {
            throw new Refusal("请设置6-18位至少一个数字与字母的组合密码");
        }
        user.password = stored(newPassword);
        // Ends the current login, including the one that made the change.
        userNums.remove(user.userId);
        return "密码已修改";
    }

    private void userState(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String answer;
        try {
            // Takes everything after "unum=" to the end of the query, so unum must be the last
            // parameter. A missing query gives a NullPointerException, which is caught below as a
            // 400.
            String unum = query.substring(query.indexOf("unum=") + 5);
            // The app escapes + / = itself and then URL-encodes the whole: undo both.
            String base64 = URLDecoder.decode(URLDecoder.decode(unum, "UTF-8"), "UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            // The plain text is "usernum|userid|time": parts[0] is compared with the current
            // UserNum, and parts[1] picks the user; the time is not used. Fewer than two parts
            // throws and gives a 400.
            String[] parts = new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8).split("\\|");
            int state;
            synchronized (this) {
                stateQueries++;
                Accounts.Account user = parts[1].matches("\\d+") ? byId.get(Long.parseLong(parts[1])) : null;
                // The logged-out checks come before the rights check, so a stale login never gets
                // 0x1000.
                if (user == null || accounts.byPhone(user.phone) != user || !parts[0].equals(userNums.get(user.userId))) {
                    state = STATE_LOGGED_OUT;
                } else if (!rights(user).equals(rightsAtLogin.get(user.userId))) {
                    state = STATE_RELOGIN_SILENTLY;
                } else {
                    state = 0;
                }
            }
            answer = String.format("%04X", state);
        } catch (Exception e) {
            send(exchange, 400, "text/plain; charset=utf-8", "bad unum".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/plain; charset=utf-8", (answer + "\n").getBytes(StandardCharsets.UTF_8));
    }

    // ---- textbooks ----

    private List<Map<String, Object>> editions() {
        // EditionID is the 1-based position in bookList; courses() maps it back with editionId -
        // 1.
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < content.data.bookList.size(); i++) {
            Map<String, Object> edition = new HashMap<>();
            edition.put("EditionID", i + 1);
            edition.put("EditionName", content.data.bookList.get(i).name);
            list.add(edition);
        }
        return list;
    }

    private List<Map<String, Object>> courses(int editionId) throws Refusal {
        // Refuses IDs outside 1 to the list size, such as 0 or one past the end.
        if (editionId < 1 || editionId > content.data.bookList.size()) {
            throw new Refusal("教材版本不存在");
        }
        Content.AreaData area = content.data.bookList.get(editionId - 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Content.BookEntry entry : area.books) {
            // For the one book the content holds in full, its own names are used instead of the
            // list entry's.
            String name = entry.bookID == content.book.bookID ? content.book.name : entry.name;
            String fullName = entry.bookID == content.book.bookID ? content.book.fullName : entry.fullName;
            // Looks for one character before 年级 and one before 册. For a name containing "三年级上册",
            // grade is "三年级" and term is "上册".
            Matcher m = Pattern.compile("(.年级)(.册)").matcher(name);
            boolean found = m.find();
            String grade = found ? m.group(1) : "";
            String term = found ? m.group(2) : "";
            Map<String, Object> course = new HashMap<>();
            course.put("ID", String.valueOf(entry.bookID));
            course.put("CourseName", name);
            course.put("Description", fullName);
            course.put("Disable", false);
            course.put("EditionName", area.name);
            course.put("EditionID", editionId);
            // The grade's first character is looked up in "一二三四五六", plus 1: 三 gives 3. With no
            // match, ' ' is not found, so the result is -1 + 1 = 0.
            course.put("GradeID", "一二三四五六".indexOf(grade.isEmpty() ? ' ' : grade.charAt(0)) + 1);
            course.put("GradeName", grade);
            // A path relative to the server, not a full URL.
            course.put("ImageURL", "media/cover/book-" + entry.bookID + ".png");
            course.put("StageID", 1);
            course.put("StageName", "小学");
            course.put("SubjectID", 3);
            course.put("SubjectName", "英语");
            // Anything not starting with 上 gives 2, including an empty term when the name did not
            // match.
            course.put("TermID", term.startsWith("上") ? 1 : 2);
            course.put("TermName", term);
            list.add(course);
        }
        return list;
    }

    private String setUserInfo(Accounts.Account user, String courseId, String editionId) {
        // Non-numeric IDs are skipped silently, and the answer is still success.
        if (courseId.matches("\\d+")) {
            user.usingBook = Long.parseLong(courseId);
        }
        if (editionId.matches("\\d+")) {
            editions.put(user.userId, Integer.parseInt(editionId));
        }
        return "设置成功";
    }

    /** The edition the user last chose (SetUserInfo), or null. */
    public synchronized Integer edition(long userId) {
        return editions.get(userId);
    }

    private Map<String, String> courseData(String courseId) throws Refusal {
        // Only the single book in content.book has a pack; every other course ID is refused.
        if (!String.valueOf(content.book.bookID).equals(courseId)) {
            throw new Refusal("该课本暂无资源");
        }
        Map<String, String> data = new HashMap<>();
        data.put("UpdateURL", courseZipUrl());
        data.put("UpdateMD5", zipMd5);
        data.put("Version", version);
        return data;
    }

    private Map<String, Object> checkUpdate(String version, String courseId) {
        Map<String, Object> data = new HashMap<>();
        List<Map<String, String>> packages = new ArrayList<>();
        boolean ours = String.valueOf(content.book.bookID).equals(courseId);
        // Any difference counts, older or newer. A client at "1.0" after release("1.1") gets one
        // package; a client at "1.1" gets none.
        if (ours && !this.version.equals(version)) {
            Map<String, String> pack = new HashMap<>();
            pack.put("Version", this.version);
            pack.put("UpdateURL", courseZipUrl());
            pack.put("UpdateMD5", zipMd5);
            // The update and complete URLs are the same full zip, with the same MD5.
            pack.put("CompleteURL", courseZipUrl());
            pack.put("CompleteMD5", zipMd5);
            packages.add(pack);
        }
        // 1: one package to apply; 2: nothing to update.
        data.put("UpdateType", packages.isEmpty() ? 2 : 1);
        // Always 0, for either UpdateType.
        data.put("TryUpdate", 0);
        data.put("CourseList", packages);
        return data;
    }

    // ---- payment ----

    private List<Map<String, Object>> payWays() {
        String[] names = {"微信支付", "支付宝支付", "话费支付"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> way = new HashMap<>();
            // IDs 1 to 3 follow the array order.
            way.put("PayWayID", i + 1);
            way.put("PayWayName", names[i]);
            list.add(way);
        }
        return list;
    }

    private List<Map<String, Object>> fees() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Content.ProductData product : content.data.products) {
            Map<String, Object> fee = new HashMap<>();
            fee.put("ID", product.productId);
            fee.put("FeeName", product.name);
            // Locale.ROOT keeps the decimal point as '.'; a price of 990 gives "9.90".
            fee.put("FeePrice", String.format(Locale.ROOT, "%.2f", product.price / 100.0));
            list.add(fee);
        }
        return list;
    }

    private Map<String, String> placeOrder(Accounts.Account user, JsonObject data) throws Refusal {
        String feeId = text(data, "FeeComboID");
        Content.ProductData product = null;
        // Matches on the product ID as text. With duplicate IDs, the last product in the list
        // wins.
        for (Content.ProductData p : content.data.products) {
            if (String.valueOf(p.productId).equals(feeId)) {
                product = p;
            }
        }
        if (product == null) {
            throw new Refusal("套餐不存在");
        }
        String total = String.format(Locale.ROOT, "%.2f", product.price / 100.0);
        // "KR", then the time in milliseconds, then the count of earlier orders padded to three
        // digits: the fifth order ends in "004". Past 999 the suffix grows beyond three digits.
        String orderId = "KR" + System.currentTimeMillis() + String.format("%03d", orders.size());
        String payWay = text(data, "PayWay");
        // The order is recorded before the payment fields are built, so it shows in orders() even
        // if the app never pays.
        orders.add(new Order(orderId, user.userId, payWay, product.name, total));
        Map<String, String> answer = new HashMap<>();
        answer.put("orderid", orderId);
        // A PayWay containing the first pay way's name (see payWays) gets the first field set; any
        // other text, including "", gets the second.
        if (payWay.contains("微信")) {
            answer.put("partnerid", "standin-partner");
            answer.put("prepayid", "wx" + orderId);
            answer.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("package", "Sign=WXPay");
        } else {
            answer.put("partner", "standin-partner");
            answer.put("seller_id", "standin-seller");
            answer.put("subject", product.name);
            answer.put("body", product.name + " " + text(data, "ByEditionName"));
            answer.put("total_fee", total);
            answer.put("notify_url", server.baseUrl() + "Pay.ashx");
        }
        // The MD5 of the order ID joined with the total, in uppercase hex.
        answer.put("sign", md5Hex((orderId + total).getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    /** The payment SDKs here never pay, so an order is never confirmed as paid. */
    private String paySuccess(String orderId) throws Refusal {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                if (!order.paid) {
                    throw new Refusal("订单尚未支付");
                }
                // Returned as a String, so post puts this JSON text into Data without serialising
                // it again.
                return gson.toJson(java.util.Collections.singletonMap("UseInfo", rights(byId.get(order.userId))));
            }
        }
        throw new Refusal("订单不存在");
    }

    /**
     * Lists only this user's paid orders, with a fixed UseState of 0 and empty dates.
     */
    private List<Map<String, Object>> payHistory(Accounts.Account user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == user.userId && order.paid) {
                Map<String, Object> row = new HashMap<>();
                row.put("UseState", 0);
                row.put("StartDate", "");
                row.put("EndDate", "");
                row.put("TotalMoney", order.totalMoney);
                row.put("PayWay", order.payWay);
                list.add(row);
            }
        }
        return list;
    }

    // ---- the course zip ----

    private void course(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/legacy/course/".length());
        // Only the exact name "<bookID>.zip" is served; anything else under the prefix gets a 404.
        if (!name.equals(content.book.bookID + ".zip")) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        // Only an open-ended "bytes=N-" range is honoured. Other forms, such as "bytes=0-99", are
        // ignored and the whole zip is sent with 200.
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= zip.length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + zip.length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            // For a 1000-byte zip and "bytes=400-", this gives "bytes 400-999/1000", and 600 bytes
            // follow with status 206.
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (zip.length - 1) + "/" + zip.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(zip, from, zip.length);
        // "bytes=0-" sets Content-Range but still answers 200 with the whole zip.
        send(exchange, from > 0 ? 206 : 200, "application/zip", part);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // For HttpServer, -1 means no response body, so an empty array is sent that way; writing
        // the empty array then adds nothing.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] makeZip() {
        Content.BookData book = content.book;
        String root = book.bookID + "/";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Clears the folder set so this run writes each folder entry once; the set is shared with
        // put() through the ThreadLocal.
        ZIP_DIRS.get().clear();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Pages are numbered from 1, so page n comes from pages.get(n - 1) and lives in folder
            // "page001" for n = 1.
            for (int n = 1; n <= book.pages.size(); n++) {
                List<Content.LineData> lines = book.pages.get(n - 1);
                String page = String.format("page%03d", n);
                double[][] rects = new double[lines.size()][];
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<page number=\"" + n + "\">\n");
                for (int i = 0; i < lines.size(); i++) {
                    Content.LineData line = lines.get(i);
                    rects[i] = new double[4];
                    for (int k = 0; k < 4; k++) {
                        // Each line's frame holds four numbers as text (x, y, width, height, as
                        // written to the XML). They are parsed for the picture, while the XML
                        // keeps the original text.
                        rects[i][k] = Double.parseDouble(line.frame[k]);
                    }
                    String sound = String.format("sound/p%03d_%d.wav", n, i + 1);
                    put(zip, root + sound, Media.wav(line.en));
                    xml.append("  <button x=\"").append(line.frame[0]).append("\" y=\"").append(line.frame[1])
                            .append("\" width=\"").append(line.frame[2]).append("\" height=\"").append(line.frame[3])
                            .append("\" sound=\"").append(sound).append("\">").append(escape(line.en)).append("</button>\n");
                }
                xml.append("</page>\n");
                // Media.png's output is re-encoded as JPEG to match the .jpg name.
                put(zip, root + page + "/" + page + ".jpg", jpeg(Media.png(300, 420, n, rects)));
                put(zip, root + page + "/" + page + ".xml", xml.toString().getBytes(StandardCharsets.UTF_8));
            }
            List<Map<String, Object>> stairs = new ArrayList<>();
            for (Content.ModuleData module : book.modules) {
                List<Map<String, Object>> secondaries = new ArrayList<>();
                for (Content.UnitData unit : module.units) {
                    String folder = root + module.moduleID + "/" + unit.unitID + "/";
                    String img = root + "img/unit-" + unit.unitID + ".png";
                    put(zip, img, Media.png(160, 120, (int) unit.unitID));
                    List<Map<String, Object>> follows = new ArrayList<>();
                    // A unit's start and end are inclusive 1-based page numbers. lines.get(0)
                    // requires every page in that range to have at least one line.
                    for (int n = unit.start; n <= unit.end; n++) {
                        List<Content.LineData> lines = book.pages.get(n - 1);
                        String page = String.format("page%03d", n);
                        follows.add(tertiary(n, "P" + n + " " + lines.get(0).en, root + page + "/" + page + ".jpg", n));
                        List<Map<String, Object>> sentences = new ArrayList<>();
                        for (int i = 0; i < lines.size(); i++) {
                            Map<String, Object> sentence = new HashMap<>();
                            sentence.put("Text", lines.get(i).en);
                            sentence.put("Sound", root + String.format("sound/p%03d_%d.wav", n, i + 1));
                            sentences.add(sentence);
                        }
                        put(zip, folder + n + "/follow.json", json(sentences));
                    }
                    List<Map<String, Object>> plays = new ArrayList<>();
                    for (int p = 0; p < unit.playBooks.size(); p++) {
                        Content.PlayBookData playBook = unit.playBooks.get(p);
                        // The role-play ID is unitID * 100 + p, with p counted from 0: unit 3's
                        // second play is 301, which is also its folder name.
                        int id = (int) unit.unitID * 100 + p;
                        String cover = root + "img/play-" + unit.unitID + "-" + p + ".png";
                        // The cover is drawn from the title's hashCode, so two plays with the same
                        // title get the same picture.
                        put(zip, cover, Media.png(160, 120, playBook.title.hashCode()));
                        plays.add(tertiary(id, playBook.title, cover, unit.start));
                        List<Map<String, Object>> turns = new ArrayList<>();
                        for (int i = 0; i < playBook.dialogues.size(); i++) {
                            // d[0] is the role and d[1] the spoken text; each turn holds one
                            // element, with Score 0.
                            String[] d = playBook.dialogues.get(i);
                            String sound = root + "sound/play-" + unit.unitID + "-" + p + "-" + (i + 1) + ".wav";
                            put(zip, sound, Media.wav(d[1]));
                            Map<String, Object> element = new HashMap<>();
                            element.put("Text", d[1]);
                            element.put("Sound", sound);
                            element.put("Score", 0);
                            List<Map<String, Object>> elements = new ArrayList<>();
                            elements.add(element);
                            Map<String, Object> turn = new HashMap<>();
                            turn.put("Role", d[0]);
                            turn.put("Elements", elements);
                            turns.add(turn);
                        }
                        put(zip, folder + id + "/roleAct.json", json(turns));
                    }
                    put(zip, folder + "tertiarys_follow.json", json(follows));
                    put(zip, folder + "tertiarys_roleAct.json", json(plays));
                    // Follow entries come first, then role-plays, in the unit's Tertiaries.
                    List<Map<String, Object>> all = new ArrayList<>(follows);
                    all.addAll(plays);
                    Map<String, Object> secondary = new HashMap<>();
                    secondary.put("ID", unit.unitID);
                    secondary.put("Title", unit.title + " " + unit.name);
                    secondary.put("StartPage", unit.start);
                    secondary.put("EndPage", unit.end);
                    secondary.put("Img", img);
                    secondary.put("Tertiaries", all);
                    secondaries.add(secondary);
                }
                Map<String, Object> stair = new HashMap<>();
                stair.put("ID", module.moduleID);
                stair.put("Title", module.title + " " + module.name);
                // A module must have at least one unit; its page range runs from the first unit's
                // start to the last unit's end.
                stair.put("StartPage", module.units.get(0).start);
                stair.put("EndPage", module.units.get(module.units.size() - 1).end);
                stair.put("Secondaries", secondaries);
                stairs.add(stair);
            }
            put(zip, root + "catalogue.json", json(stairs));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The folders the zip being made has entries for. */
    private static final ThreadLocal<java.util.Set<String>> ZIP_DIRS = ThreadLocal.withInitial(java.util.HashSet::new);

    private static Map<String, Object> tertiary(int id, String title, String img, int startPage) {
        Map<String, Object> tertiary = new HashMap<>();
        tertiary.put("ID", id);
        tertiary.put("Title", title);
        tertiary.put("Img", img);
        tertiary.put("StartPage", startPage);
        return tertiary;
    }

    private byte[] json(Object value) {
        return gson.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    /** Adds a file, after an entry for each of its folders not added yet (as zip tools write them). */
    private static void put(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        // Each slash before the last character marks a folder: "12/page001/page001.jpg" yields
        // "12/" and then "12/page001/". Skipping a trailing slash means a name that is itself a
        // folder is not added twice.
        for (int slash = name.indexOf('/'); slash >= 0 && slash < name.length() - 1; slash = name.indexOf('/', slash + 1)) {
            String dir = name.substring(0, slash + 1);
            // add returns false for a folder already written, so each folder entry appears once.
            if (ZIP_DIRS.get().add(dir)) {
                zip.putNextEntry(new ZipEntry(dir));
                zip.closeEntry();
            }
        }
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    private static byte[] jpeg(byte[] png) throws IOException {
        // ImageIO decodes the PNG bytes into a BufferedImage, which the "jpg" writer then encodes.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static String escape(String s) {
        // & is replaced first; otherwise the & of the entities added after it would be escaped
        // again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
