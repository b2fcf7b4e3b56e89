// Part of the stand-in server (see StandInServer): users, passwords, verify codes, sessions and
// profiles, kept in memory, and the account calls of the SDK and the app.
package standin;

import com.king.reading.ddb.LoginProfileRequest;
import com.king.reading.ddb.LoginProfileResponse;
import com.king.reading.ddb.ProfileRequest;
import com.king.reading.ddb.ProfileResponse;
import com.king.reading.ddb.Purchase;
import com.king.reading.ddb.User;
import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.modsdk.ChangePasswordRequest;
import com.qualavik.sdk.modsdk.GetVerifyCodeRequest;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;
import com.qualavik.sdk.modsdk.LoginRequest;
import com.qualavik.sdk.modsdk.RegisterRequest;
import com.qualavik.sdk.modsdk.RegisterResponse;
import com.qualavik.sdk.modsdk.ResetPasswordRequest;
import com.qualavik.sdk.modsdk.UpdateUserInfoRequest;
import com.qualavik.sdk.modsdk.UpdateUserInfoResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps accounts in memory, keyed by phone, along with session tokens that map to accounts and one
 * pending verify code per phone, and register installs the account handlers on the StandInServer.
 * Register and login put their new token in a thread-local, and fillSession takes that token and
 * clears it when the reply header is built, falling back to the token the call came with. Handlers
 * lock on this object around the shared maps and fail with StandInServer.Failure codes.
 */
public class Accounts {

    public static class Account {
        public long userId;
        public String phone;
        String password;
        public String nickname = "";
        public String avatar = "";
        public String school = "";
        public long schoolId;
        public int areaCode;
        public String area = "";
        public String nameOfClass = "";
        public long usingBook;
        public int vip;
        /** The VIP period, as the profile shows it; nothing here sets it, as no order is paid. */
        public String vipStart = "", vipEnd = "";
        /** Password logins so far: the first one is the user's first login. */
        int logins;

        User toUser() {
            User user = new User();
            user.userId = userId;
            user.account = phone;
            user.nickname = nickname;
            user.avatarURL = avatar;
            user.school = school;
            user.schoolId = schoolId;
            user.areaCode = areaCode;
            user.area = area;
            user.nameOfClass = nameOfClass;
            user.usingBook = usingBook;
            user.purchase = new Purchase(vip, vipStart, vipEnd, vip == 1 ? "VIP" : "");
            return user;
        }

        com.qualavik.sdk.modsdk.User toSdkUser() {
            com.qualavik.sdk.modsdk.User user = new com.qualavik.sdk.modsdk.User();
            user.userId = userId;
            user.account = phone;
            user.name = nickname;
            user.avatarURL = avatar;
            return user;
        }
    }

    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    /** The session a call just opened, answered in its header. */
    private final ThreadLocal<String> opened = new ThreadLocal<>();

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized Account byPhone(String phone) {
        return byPhone.get(phone);
    }

    /** Adds a user (password as stored: MD5 hex) for the older protocol; null when the phone is taken. */
    synchronized Account add(String phone, String password) {
        if (byPhone.containsKey(phone)) {
            return null;
        }
        Account user = new Account();
        user.userId = nextUserId++;
        user.phone = phone;
        user.password = password;
        byPhone.put(phone, user);
        return user;
    }

    /** Issues a verify code for the phone, as GetVerifyCodeRequest does. */
    synchronized String issueCode(String phone) {
        // Formats to six digits with leading zeros, so 42 becomes 000042; a new code replaces any
        // earlier one for the phone, and it is only printed, never sent.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("stand-in server: verify code for " + phone + " is " + code);
        return code;
    }

    synchronized Account bySession(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    /** Puts the session of the call (a new one, or the one it came with) into the reply header. */
    synchronized void fillSession(Header header) {
        String token = opened.get();
        // Cleared at once so that a later call on the same thread cannot put this token into its
        // own reply header.
        opened.remove();
        if (token == null) {
            token = header.token;
        }
        Account user = bySession(token);
        if (user != null) {
            header.token = token;
            header.account = user.phone;
            header.userId = user.userId;
        }
    }

    private String openSession(Account user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        opened.set(token);
        return token;
    }

    void checkCode(String phone, String code) throws StandInServer.Failure {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new StandInServer.Failure(100201, "验证码错误");
        }
        // A matching code is removed, so the same code fails on a second use.
        codes.remove(phone);
    }

    void register(StandInServer server) {
        server.on("GetVerifyCodeRequest", call -> {
            GetVerifyCodeRequest request = call.read(GetVerifyCodeRequest.class);
            synchronized (this) {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(request.mobilePhone, code);
                System.out.println("stand-in server: verify code for " + request.mobilePhone + " is " + code);
            }
            GetVerifyCodeResponse response = new GetVerifyCodeResponse();
            response.reserved = "验证码已发送";
            return response;
        });
        server.on("RegisterRequest", call -> {
            RegisterRequest request = call.read(RegisterRequest.class);
            synchronized (this) {
                if (byPhone.containsKey(request.mobilePhone)) {
                    throw new StandInServer.Failure(100202, "该手机号已注册");
                }
                checkCode(request.mobilePhone, request.verifyCode);
                Account user = new Account();
                user.userId = nextUserId++;
                user.phone = request.mobilePhone;
                user.password = request.password;
                byPhone.put(user.phone, user);
                openSession(user);
                RegisterResponse response = new RegisterResponse();
                response.userInfo = user.toSdkUser();
                return response;
            }
        });
        server.on("LoginRequest", call -> {
            LoginRequest request = call.read(LoginRequest.class);
            synchronized (this) {
                Account user = byPhone.get(request.account);
                if (user == null) {
                    throw new StandInServer.Failure(100301, "账号不存在");
                }
                if (!user.password.equalsIgnoreCase(request.password)) {
                    throw new StandInServer.Failure(100302, "密码错误");
                }
                user.logins++;
                openSession(user);
                RegisterResponse response = new RegisterResponse();
                response.userInfo = user.toSdkUser();
                return response;
            }
        });
        server.on("ResetPasswordRequest", call -> {
            ResetPasswordRequest request = call.read(ResetPasswordRequest.class);
            synchronized (this) {
                Account user = byPhone.get(request.mobilePhone);
                if (user == null) {
                    throw new StandInServer.Failure(100301, "账号不存在");
                }
                checkCode(request.mobilePhone, request.verifyCode);
                user.password = request.password;
                // A reset ends every session of the user, while ChangePasswordRequest leaves them
                // open.
                sessions.values().removeIf(u -> u == user);
            }
            return null;
        });
        server.on("ChangePasswordRequest", call -> {
            ChangePasswordRequest request = call.read(ChangePasswordRequest.class);
            Account user = call.user();
            synchronized (this) {
                if (!user.password.equalsIgnoreCase(request.oldPassword)) {
                    throw new StandInServer.Failure(100303, "原密码错误");
                }
                user.password = request.newPassword;
            }
            return null;
        });
        server.on("UpdateUserInfoRequest", call -> {
            Account user = call.user();
            UpdateUserInfoResponse response = new UpdateUserInfoResponse();
            synchronized (this) {
                // An empty appRequestName marks the SDK form, which overwrites name and avatar;
                // the app form changes only the fields sent non-empty or non-zero.
                if (call.header.appRequestName.isEmpty()) {
                    UpdateUserInfoRequest request = call.read(UpdateUserInfoRequest.class);
                    user.nickname = request.name;
                    user.avatar = request.avatar;
                    response.user = user.toSdkUser();
                    return response;
                }
                com.king.reading.ddb.UpdateUserInfoRequest request = call.read(com.king.reading.ddb.UpdateUserInfoRequest.class);
                if (!request.name.isEmpty()) {
                    user.nickname = request.name;
                }
                if (!request.avatar.isEmpty()) {
                    user.avatar = request.avatar;
                }
                if (request.schoolId != 0) {
                    user.schoolId = request.schoolId;
                    user.school = server.content.schoolName(request.schoolId);
                }
                if (request.areaCode != 0) {
                    user.areaCode = request.areaCode;
                }
                if (!request.nameOfClass.isEmpty()) {
                    user.nameOfClass = request.nameOfClass;
                }
                if (request.bookId != 0) {
                    user.usingBook = request.bookId;
                }
                return null;
            }
        });
        server.on("CancelAccountRequest", call -> {
            Account user = call.user();
            synchronized (this) {
                byPhone.remove(user.phone);
                sessions.values().removeIf(u -> u == user);
            }
            return null;
        });
        server.on("LoginProfileRequest", call -> {
            LoginProfileRequest request = call.read(LoginProfileRequest.class);
            Account user = ownProfile(call, request.userId);
            synchronized (this) {
                LoginProfileResponse response = new LoginProfileResponse();
                response.userInfo = user.toUser();
                // Only a user's first password login gives 1, because logins has just become 1; a
                // session opened by registering leaves logins at 0, which also gives 0.
                response.isFirstLogin = user.logins == 1 ? 1 : 0;
                return response;
            }
        });
        server.on("ProfileRequest", call -> {
            ProfileRequest request = call.read(ProfileRequest.class);
            ProfileResponse response = new ProfileResponse();
            response.userInfo = ownProfile(call, request.userId).toUser();
            return response;
        });
    }

    private Account ownProfile(StandInServer.Call call, long userId) throws StandInServer.Failure {
        Account user = call.user();
        if (user.userId != userId) {
            throw new StandInServer.Failure(100104, "无权查看该用户");
        }
        return user;
    }
}
