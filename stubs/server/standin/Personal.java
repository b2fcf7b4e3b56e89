// Part of the stand-in server (see StandInServer): what each user keeps here (read notices, added
// after-school courses, orders, feedback, reports, evaluations), the paged notices and activities,
// and the calls: GetNotificationsRequest, ReadNotificationRequest, GetPushMessageRequest,
// CleanPushMessageRequest, GetActivitiesRequest, GetAfterSchoolCourseRequest,
// GetAllAfterSchoolCourseRequest, UpdateAfterSchoolCourseRequest, GetProductRequest,
// PlaceOrderRequest (the app's; the SDK's two under "sdk." + name), GetSTSRequest,
// GetRelatedCodeRequest, SendFeedbackRequest, ReportInfoRequest, ReportUnisoundEvalsilkRequest.
package standin;

import com.king.reading.ddb.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers the app's personal-area calls from the fixed Content and from a per-user State, which
 * state() creates on a user's first call and which handlers change inside blocks synchronized on
 * this object. Notices and activities are paged the same way: the request's offset, clamped to at
 * least zero, starts a slice of at most PAGE_SIZE, the returned PageContext carries the slice's
 * end, and hasMore is 1 while items remain; with 23 notices and offset 20 the reply holds three,
 * offset 23 and hasMore 0. Notices marked read drop out of the push counts, and orders only
 * accumulate, numbered userId-n.
 */
public class Personal {
    /** As the app's lists take a short page for the last one (RecyclerFragment.pageSize). */
    static final int PAGE_SIZE = 10;
    /** UpdateAfterSchoolCourseRequest.type, as AddExtensionActivity sends it. */
    static final int ADD = 1, REMOVE = 2;

    /** An order as placed; payment is a stand-in that never completes, so none is paid. */
    static class Order {
        final String orderNo;
        final int productId, payType;
        final String ext;
        final long time = System.currentTimeMillis();

        Order(String orderNo, int productId, int payType, String ext) {
            this.orderNo = orderNo;
            this.productId = productId;
            this.payType = payType;
            this.ext = ext;
        }
    }

    /** What one user keeps. */
    static class State {
        final Set<Integer> readNotices = new HashSet<>();
        final Set<Long> courses = new HashSet<>();
        final List<Order> orders = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final List<ReportInfo> reports = new ArrayList<>();
        final List<String> evaluations = new ArrayList<>();
    }

    private final Content content;
    private final Map<Long, State> states = new HashMap<>();

    Personal(Content content) {
        this.content = content;
    }

    private State state(StandInServer.Call call) throws StandInServer.Failure {
        return states.computeIfAbsent(call.user().userId, id -> new State());
    }

    /** Notices, newest first. */
    private List<Content.NoticeData> notices() {
        List<Content.NoticeData> notices = new ArrayList<>(content.data.notices);
        notices.sort((a, b) -> Double.compare(a.daysAgo, b.daysAgo));
        return notices;
    }

    private long noticeTime(Content.NoticeData notice) {
        return content.started - (long) (notice.daysAgo * Content.DAY);
    }

    private static int offset(PageContext context) {
        return context == null ? 0 : Math.max(0, context.offset);
    }

    private Course course(Content.CourseData data, boolean added) {
        Course course = new Course();
        course.courseID = data.courseID;
        course.name = data.name;
        course.iconURL = content.url("course/" + data.courseID + ".png");
        course.url = content.url("web/course-" + data.courseID + ".html");
        course.hasAdded = added ? 1 : 0;
        return course;
    }

    private static String hex(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized List<String> feedback(long userId) {
        State state = states.get(userId);
        return state == null ? new ArrayList<String>() : new ArrayList<>(state.feedback);
    }

    synchronized int orders(long userId) {
        State state = states.get(userId);
        return state == null ? 0 : state.orders.size();
    }

    void register(StandInServer server) {
        server.on("GetNotificationsRequest", call -> {
            int from = offset(call.read(GetNotificationsRequest.class).pageContext);
            synchronized (this) {
                state(call);
                List<Content.NoticeData> notices = notices();
                int to = Math.min(notices.size(), from + PAGE_SIZE);
                GetNotificationsResponse response = new GetNotificationsResponse();
                response.notifications = new ArrayList<>();
                for (Content.NoticeData n : notices.subList(Math.min(from, to), to)) {
                    String jump = n.link ? content.url("web/notice-" + n.notificationId + ".html") : "";
                    response.notifications.add(new Notification(n.notificationId, n.title, n.content, noticeTime(n), jump));
                }
                response.pageContext = new PageContext(Math.max(from, to));
                response.hasMore = to < notices.size() ? 1 : 0;
                return response;
            }
        });
        server.on("ReadNotificationRequest", call -> {
            int id = call.read(ReadNotificationRequest.class).notificationId;
            synchronized (this) {
                State state = state(call);
                for (Content.NoticeData n : content.data.notices) {
                    if (n.notificationId == id) {
                        state.readNotices.add(id);
                        return new ReadNotificationResponse();
                    }
                }
            }
            throw new StandInServer.Failure(300301, "通知不存在");
        });
        server.on("GetPushMessageRequest", call -> {
            // One count per unread notice, keyed "notificationId.<n>" as NoticeFragment parses it.
            synchronized (this) {
                State state = state(call);
                GetPushMessageResponse response = new GetPushMessageResponse();
                response.counts = new ArrayList<>();
                for (Content.NoticeData n : notices()) {
                    if (!state.readNotices.contains(n.notificationId)) {
                        Map<String, String> ext = new HashMap<>();
                        ext.put("notificationId", String.valueOf(n.notificationId));
                        ext.put("title", n.title);
                        response.counts.add(new PushMessage("notificationId." + n.notificationId, 1, ext));
                    }
                }
                return response;
            }
        });
        server.on("CleanPushMessageRequest", call -> {
            // "notificationId.<n>" marks that notice read; any other key naming notifications marks all.
            String key = call.read(CleanPushMessageRequest.class).pushKey;
            synchronized (this) {
                State state = state(call);
                for (Content.NoticeData n : content.data.notices) {
                    if (key.equals("notificationId." + n.notificationId)
                            || (key.contains("notification") && !key.startsWith("notificationId."))) {
                        state.readNotices.add(n.notificationId);
                    }
                }
            }
            return new CleanPushMessageResponse();
        });
        server.on("GetActivitiesRequest", call -> {
            int from = offset(call.read(GetActivitiesRequest.class).pageContext);
            List<Content.ActivityData> all = new ArrayList<>(content.data.activities);
            all.sort((a, b) -> Double.compare(b.startDays, a.startDays));
            int to = Math.min(all.size(), from + PAGE_SIZE);
            GetActivitiesResponse response = new GetActivitiesResponse();
            response.activities = new ArrayList<>();
            for (Content.ActivityData a : all.subList(Math.min(from, to), to)) {
                String web = "web/activity-" + a.activityId;
                response.activities.add(new Activity(a.activityId, a.title, a.detail,
                        content.url("activity/" + a.activityId + ".png"),
                        content.started + (long) (a.startDays * Content.DAY),
                        content.started + (long) (a.endDays * Content.DAY),
                        content.url(web + ".html"), content.url(web + "-data.html"),
                        content.url("activity/" + a.activityId + "-icon.png")));
            }
            response.pageContext = new PageContext(Math.max(from, to));
            response.hasMore = to < all.size() ? 1 : 0;
            return response;
        });
        server.on("GetAfterSchoolCourseRequest", call -> {
            synchronized (this) {
                State state = state(call);
                GetAfterSchoolCourseResponse response = new GetAfterSchoolCourseResponse();
                response.courses = new ArrayList<>();
                for (Content.CourseData c : content.data.courses) {
                    if (state.courses.contains(c.courseID)) {
                        response.courses.add(course(c, true));
                    }
                }
                return response;
            }
        });
        server.on("GetAllAfterSchoolCourseRequest", call -> {
            synchronized (this) {
                State state = state(call);
                GetAllAfterSchoolCourseResponse response = new GetAllAfterSchoolCourseResponse();
                response.courses = new ArrayList<>();
                for (Content.CourseData c : content.data.courses) {
                    response.courses.add(course(c, state.courses.contains(c.courseID)));
                }
                return response;
            }
        });
        server.on("UpdateAfterSchoolCourseRequest", call -> {
            UpdateAfterSchoolCourseRequest request = call.read(UpdateAfterSchoolCourseRequest.class);
            if (content.data.courses.stream().noneMatch(c -> c.courseID == request.courseID)) {
                throw new StandInServer.Failure(300401, "课程不存在");
            }
            synchronized (this) {
                State state = state(call);
                if (request.type == ADD) {
                    state.courses.add(request.courseID);
                } else if (request.type == REMOVE) {
                    state.courses.remove(request.courseID);
                } else {
                    throw new StandInServer.Failure(300402, "不支持的操作");
                }
            }
            return new UpdateAfterSchoolCourseResponse();
        });
        server.on("GetProductRequest", call -> {
            // Nothing is bought, as no order here is ever paid.
            state(call);
            GetProductResponse response = new GetProductResponse();
            response.products = new ArrayList<>();
            for (Content.ProductData p : content.data.products) {
                Product product = new Product();
                product.productID = p.productId;
                product.name = p.name;
                product.price = p.price;
                product.months = p.months;
                response.products.add(product);
            }
            response.boughtProducts = new ArrayList<>();
            return response;
        });
        server.on("PlaceOrderRequest", call -> {
            PlaceOrderRequest request = call.read(PlaceOrderRequest.class);
            if (content.data.products.stream().noneMatch(p -> p.productId == request.productId)) {
                throw new StandInServer.Failure(300501, "商品不存在");
            }
            synchronized (this) {
                State state = state(call);
                String orderNo = call.user().userId + "-" + (state.orders.size() + 1);
                state.orders.add(new Order(orderNo, request.productId, request.payType, request.ext));
            }
            return new PlaceOrderResponse();
        });
        server.on(StandInServer.SDK + "GetProductRequest", call -> {
            // The SDK's product list carries nothing the app reads.
            state(call);
            return new com.qualavik.sdk.modsdk.GetProductResponse();
        });
        server.on(StandInServer.SDK + "PlaceOrderRequest", call -> {
            // The SDK's order: its payParams are the order string the payment SDK is given.
            com.qualavik.sdk.modsdk.PlaceOrderRequest request = call.read(com.qualavik.sdk.modsdk.PlaceOrderRequest.class);
            Content.ProductData product = content.data.products.stream()
                    .filter(p -> p.productId == request.productId).findFirst().orElse(null);
            if (product == null || request.productNum < 1) {
                throw new StandInServer.Failure(300501, "商品不存在");
            }
            synchronized (this) {
                State state = state(call);
                String orderNo = call.user().userId + "-" + (state.orders.size() + 1);
                state.orders.add(new Order(orderNo, request.productId, 0, request.paymentType));
                com.qualavik.sdk.modsdk.PlaceOrderResponse response = new com.qualavik.sdk.modsdk.PlaceOrderResponse();
                response.payParams = "out_trade_no=" + orderNo + "&subject=" + product.name
                        + "&total_amount=" + (product.price * request.productNum / 100.0) + "&payment_type=" + request.paymentType;
                return response;
            }
        });
        server.on("GetSTSRequest", call -> {
            // Temporary OSS credentials, derived from the user, the type and the expiry (seconds).
            int type = call.read(GetSTSRequest.class).type;
            long userId = call.user().userId;
            long expire = System.currentTimeMillis() / 1000 + 3600;
            // Unlike Aliyun's STS service, which issues the credentials itself, the key ID, secret
            // and token here are computed from SHA-256 hashes of the user ID, type and expiry, so
            // the same inputs within one second give the same credentials, and the Oss handler
            // checks only the "OSS STS." prefix of the signature.
            String secret = hex("secret:" + userId + ":" + type + ":" + expire).substring(0, 30);
            String token = Base64.getEncoder().encodeToString(
                    (userId + ":" + type + ":" + expire + ":" + hex("token:" + secret)).getBytes(StandardCharsets.UTF_8));
            GetSTSResponse response = new GetSTSResponse();
            response.sts = new STS("STS." + hex("key:" + userId).substring(0, 16).toUpperCase(), secret, token, expire);
            return response;
        });
        server.on("GetRelatedCodeRequest", call -> {
            GetRelatedCodeResponse response = new GetRelatedCodeResponse();
            response.relatedCode = Long.toString(call.user().userId * 7919L + 1_000_000L, 36).toUpperCase();
            return response;
        });
        server.on("SendFeedbackRequest", call -> {
            String text = call.read(SendFeedbackRequest.class).content;
            if (text == null || text.trim().isEmpty()) {
                throw new StandInServer.Failure(300601, "反馈内容不能为空");
            }
            synchronized (this) {
                state(call).feedback.add(text);
            }
            return new SendFeedbackResponse();
        });
        server.on("ReportInfoRequest", call -> {
            ReportInfo report = call.read(ReportInfoRequest.class).reportInfo;
            synchronized (this) {
                if (report != null) {
                    state(call).reports.add(report);
                }
            }
            return new ReportInfoResponse();
        });
        server.on("ReportUnisoundEvalsilkRequest", call -> {
            // Keeps the evaluation context; reserved names the stored entry.
            String context = call.read(ReportUnisoundEvalsilkRequest.class).customContext;
            synchronized (this) {
                State state = state(call);
                state.evaluations.add(context);
                ReportUnisoundEvalsilkResponse response = new ReportUnisoundEvalsilkResponse();
                response.reserved = "eval-" + call.user().userId + "-" + state.evaluations.size();
                return response;
            }
        });
    }
}
