/*
 * Static entry point for the account and purchase calls of the SDK. It shares one Retrofit
 * service, one OkHttp client, a session store and the cached signed-in user across the app. init
 * must run first with the Application, since it builds the service and the store and starts
 * SdkBootstrap. Most operations come in pairs: a requestX method checks input, hashes passwords
 * with MD5 and returns a Maybe from a request object, and a callback method subscribes to it
 * through a CallbackObserver that forwards results and errors to a ResultCallback. Login,
 * registration and profile updates also refresh the cached user.
 */
package com.qualavik.sdk.api;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.qualavik.sdk.api.callback.ResultCallback;
import com.qualavik.sdk.api.model.UserInfo;
import com.qualavik.sdk.api.model.local.SessionStore;
import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.api.net.converter.ResponseConverterFactory;
import com.qualavik.sdk.rx.CallbackObserver;
import com.qualavik.sdk.request.CancelAccountRequest;
import com.qualavik.sdk.request.ChangePasswordRequest;
import com.qualavik.sdk.request.GetProductRequest2;
import com.qualavik.sdk.request.GetVerifyCodeRequest;
import com.qualavik.sdk.request.LoginRequest;
import com.qualavik.sdk.request.PlaceOrderRequest2;
import com.qualavik.sdk.request.RegisterTask;
import com.qualavik.sdk.request.ResetPasswordTask;
import com.qualavik.sdk.request.UpdateUserInfoTask;
import com.qualavik.sdk.request.UploadFileRequest;
import com.qualavik.sdk.modsdk.CancelAccountResponse;
import com.qualavik.sdk.modsdk.ChangePasswordResponse;
import com.qualavik.sdk.modsdk.GetProductResponse;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;
import com.qualavik.sdk.modsdk.LoginResponse;
import com.qualavik.sdk.modsdk.PlaceOrderResponse;
import com.qualavik.sdk.modsdk.RegisterResponse;
import com.qualavik.sdk.modsdk.ResetPasswordResponse;
import com.qualavik.sdk.modsdk.UpdateUserInfoResponse;
import com.qualavik.sdk.util.InputValidator;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {

    /**
     * Set by init; getService returns it once it is set.
     */
    private static ApiService service;
    private static SessionStore store;
    private static Application app;
    /**
     * Cached signed-in user, filled by login or register, or loaded from storage by getUser, and
     * cleared by logout.
     */
    private static UserInfo user;

    /**
     * Built lazily by getHttpClient and shared by every Retrofit instance created here.
     */
    private static OkHttpClient httpClient;

    /**
     * Creates the client once, with 60 second connect, read and write timeouts, and returns that
     * same instance on later calls.
     */
    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    private static void setHttpClient(OkHttpClient client) {
        httpClient = client;
    }

    /**
     * Returns the cached service once init has stored one. Before that, each call builds a fresh
     * Retrofit proxy without caching it, so only the call inside init keeps one. The base URL
     * comes from the reading.server system property, falling back to the built-in gateway address.
     * Responses pass through ResponseConverterFactory and come back as RxJava 2 types.
     */
    public static ApiService getService() {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("reading.server", "https://gateway-app.example"))
                    .addConverterFactory(new ResponseConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getHttpClient())
                    .build();
            return retrofit.create(ApiService.class);

        } else {
            return service;
        }
    }

    /**
     * Must run before any request, with the Application. logPath is set on SdkBootstrap only after
     * its init call has run.
     */
    public static void init(Application application, String logPath) {
        app = application;
        service = getService();
        store = new SessionStore(app);
        SdkBootstrap.init(app);
        SdkBootstrap.logPath = logPath;
    }

    public static SessionStore getStore() {
        return store;
    }

    /**
     * Stores the returned user as the cached one before reporting success. An invalid account or
     * password gives an empty Maybe, which emits no value.
     */
    public static void login(String account, String password, final ResultCallback<UserInfo> callback) {
        requestLogin(account, password).subscribe(new CallbackObserver<UserInfo>() {
            @Override
            public void handleResult(UserInfo user) {
                ApiManager.user = user;
                callback.onSuccess(user);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }


    /**
     * Validates both inputs, then sends the account with the MD5 hex string of the password rather
     * than the plain password. Invalid input returns Maybe.empty() and no request object is
     * created.
     */
    public static Maybe<UserInfo> requestLogin(String account, String password) {
        if (InputValidator.isValidPassword(password) && InputValidator.isValidAccount(account)) {
            return new LoginRequest(LoginResponse.class, account, EncryptUtils.encryptMD5ToString(password)).request();
        }
        return Maybe.empty();
    }

    /**
     * Loads the user from storage when nothing is cached. logout treats a null result as signed
     * out.
     */
    public static UserInfo getUser() {
        if (user == null) {
            user = new UserInfo().load();
        }
        return user;
    }

    /**
     * Blanks the token and password and saves before clearing the account, so the stored copy
     * keeps the account name while the in-memory copy loses it. Dropping the cache afterwards
     * makes the next getUser reload the saved copy, whose token and password are empty.
     * Synchronized so two logouts cannot interleave these steps.
     */
    public synchronized static void logout() {
        if (getUser() != null) {
            user.token = "";
            user.password = "";
            user.save();
            user.account = "";
            user = null;
        }
    }

    /**
     * logout runs when this method is called, not when the Single is subscribed; the Single just
     * reports true.
     */
    public static Single<Boolean> logoutSingle() {
        logout();
        return Single.just(true);
    }

    public static void getVerifyCode(String account, int type, final ResultCallback<GetVerifyCodeResponse> callback) {
        requestVerifyCode(account, type).subscribe(new CallbackObserver<GetVerifyCodeResponse>() {
            @Override
            public void handleResult(GetVerifyCodeResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }

    /**
     * Only the account is validated; type is passed on unchecked.
     */
    public static Maybe<GetVerifyCodeResponse> requestVerifyCode(String account, int type) {
        if (InputValidator.isValidAccount(account)) {
            return new GetVerifyCodeRequest(GetVerifyCodeResponse.class, account, type).request();
        }
        return Maybe.empty();
    }

    public static void register(String account, String password, String code, final ResultCallback<UserInfo> callback) {
        requestRegister(account, password, code).subscribe(new CallbackObserver<UserInfo>() {
            @Override
            public void handleResult(UserInfo result) {
                ApiManager.user = result;
                callback.onSuccess(result);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }

    /**
     * Account and password are validated, and the password is hashed with MD5. The verification
     * code is passed as given.
     */
    public static Maybe<UserInfo> requestRegister(String account, String password, String code) {
        if (InputValidator.isValidAccount(account) && InputValidator.isValidPassword(password)) {
            return new RegisterTask(RegisterResponse.class, account, EncryptUtils.encryptMD5ToString(password), code).request();
        }
        return Maybe.empty();
    }

    /**
     * Callback form of the change-password call. It shares its name with the Maybe overload below,
     * and the third parameter tells the two apart.
     */
    public static void requestChangePassword(String oldPassword, String newPassword, final ResultCallback<ChangePasswordResponse> callback) {
        requestChangePassword(oldPassword, newPassword).subscribe(new CallbackObserver<ChangePasswordResponse>() {
            @Override
            public void handleResult(ChangePasswordResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }

    /**
     * Both passwords must pass validation and are sent as MD5 hex strings; an invalid one gives an
     * empty Maybe.
     */
    public static Maybe<ChangePasswordResponse> requestChangePassword(String oldPassword, String newPassword) {
        if (InputValidator.isValidPassword(oldPassword) && InputValidator.isValidPassword(newPassword)) {
            return new ChangePasswordRequest(ChangePasswordResponse.class, EncryptUtils.encryptMD5ToString(oldPassword), EncryptUtils.encryptMD5ToString(newPassword)).request();
        }
        return Maybe.empty();
    }

    public static void resetPassword(String account, String password, String code, final ResultCallback<ResetPasswordResponse> callback) {
        requestResetPassword(account, password, code).subscribe(new CallbackObserver<ResetPasswordResponse>() {
            @Override
            public void handleResult(ResetPasswordResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }

    /**
     * Same checks and hashing as registration; the code is passed as given.
     */
    public static Maybe<ResetPasswordResponse> requestResetPassword(String account, String password, String code) {
        if (InputValidator.isValidAccount(account) && InputValidator.isValidPassword(password)) {
            return new ResetPasswordTask(ResetPasswordResponse.class, account, EncryptUtils.encryptMD5ToString(password), code).request();
        }
        return Maybe.empty();
    }

    /**
     * No input validation here. On success, doOnSuccess copies the returned avatar URL and name
     * onto the cached user and saves it before handleResult runs. The callback therefore receives
     * the updated cached user, not the response.
     */
    public static void updateUserInfo(String name, String avatarUrl, final ResultCallback<UserInfo> callback) {
        new UpdateUserInfoTask(UpdateUserInfoResponse.class, name, avatarUrl).request().doOnSuccess(new Consumer<UpdateUserInfoResponse>() {
            @Override
            public void accept(@NonNull UpdateUserInfoResponse result) throws Exception {
                // getUser() loads the stored user if none is cached, so the next lines can use the
                // field directly.
                getUser().avatarUrl = result.user.avatarURL;
                user.name = result.user.name;
                user.save();
            }
        }).subscribe(new CallbackObserver<UpdateUserInfoResponse>() {
            @Override
            public void handleResult(UpdateUserInfoResponse result) {
                callback.onSuccess(user);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }


    /**
     * Fetches the product list with no local checks.
     */
    public static Maybe<GetProductResponse> requestProducts() {
        return new GetProductRequest2().request();
    }

    public static void getProducts(final ResultCallback<GetProductResponse> callback) {
        requestProducts().subscribe(new CallbackObserver<GetProductResponse>() {
            @Override
            public void handleResult(GetProductResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }

    /**
     * The last constructor argument is always an empty string here. Product id, count and payment
     * type are passed on unchecked.
     */
    public static Maybe<PlaceOrderResponse> requestPlaceOrder(int productId, int productNum, String paymentType) {
        return new PlaceOrderRequest2(productId, productNum, paymentType, "").request();
    }

    public static void placeOrder(int productId, int productNum, String paymentType, final ResultCallback<PlaceOrderResponse> callback) {
        requestPlaceOrder(productId, productNum, paymentType).subscribe(new CallbackObserver<PlaceOrderResponse>() {
            @Override
            public void handleResult(PlaceOrderResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }


    /**
     * Uses upload() instead of request() and reports the raw response bytes. url and data are
     * passed through unchecked.
     */
    public static void uploadFile(String url, byte[] data, final ResultCallback<byte[]> callback) {
        new UploadFileRequest(url, data).upload().subscribe(new CallbackObserver<byte[]>() {
            @Override
            public void handleResult(byte[] bytes) {
                callback.onSuccess(bytes);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }

    /**
     * Only sends the request; unlike logout, it leaves the cached user and the stored session as
     * they are.
     */
    public static Maybe<CancelAccountResponse> requestCancelAccount() {
        return new CancelAccountRequest().request();
    }

    public static void cancelAccount(final ResultCallback<CancelAccountResponse> callback) {
        requestCancelAccount().subscribe(new CallbackObserver<CancelAccountResponse>() {
            @Override
            public void handleResult(CancelAccountResponse cancelAccountResponse) {
                callback.onSuccess(cancelAccountResponse);
            }

            @Override
            public void handleError(String msg, int code, int step) {
                callback.onError(msg, code, step);
            }
        });
    }
}
