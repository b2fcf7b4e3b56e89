/*
 * Manages the signed-in user: login by password or by verification code, profile refresh, profile
 * updates and logout, plus pass-through calls for verification codes and passwords. Both login
 * paths store the user id, and a non-empty account, in PreferenceStore, load the profile with
 * LoginProfileTask, and keep the mapped UserEntity in the static currentUser. prepareArgs turns
 * that stored user id into a Long argument, fetch sends args to ProfileCall, and transform
 * overwrites currentUser. logout clears the cache and currentUser.
 */
package com.king.reading.repository;

import com.crashlytics.android.Crashlytics;
import com.king.reading.api.task.GetRelatedCodeTask;
import com.king.reading.api.task.LoginProfileTask;
import com.king.reading.api.task.ProfileCall;
import com.king.reading.api.task.UpdateUserInfoCall;
import com.king.reading.common.util.PreferenceStore;
import com.king.reading.ddb.GetRelatedCodeResponse;
import com.king.reading.ddb.LoginProfileResponse;
import com.king.reading.ddb.ProfileResponse;
import com.king.reading.ddb.UpdateUserInfoResponse;
import com.king.reading.model.EntityMapper;
import com.king.reading.model.UserEntity;
import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.model.UserInfo;
import com.qualavik.sdk.modsdk.ChangePasswordResponse;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;
import com.qualavik.sdk.modsdk.ResetPasswordResponse;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class UserRepository extends BaseRepo<ProfileResponse, UserEntity> {

    /**
     * Created lazily in getInstance. It is volatile so that a thread which skips the synchronized
     * block still sees a fully constructed instance.
     */
    private static volatile UserRepository instance;
    /**
     * Static and shared by every caller. It is written by transform and both login paths, cleared
     * by logout, and null before any of them runs.
     */
    private static UserEntity currentUser;

    private UserRepository() {
        super(ProfileResponse.class);
    }

    /**
     * Double-checked locking. The first check avoids locking once the instance exists; the second,
     * inside the lock, stops two threads that both saw null from creating two repositories.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Single<ProfileResponse> fetch(Object... args) {
        return new ProfileCall(args).execute().toSingle();
    }

    /**
     * Passes 0 as the first-login flag, where the login paths pass response.isFirstLogin.
     */
    @Override
    protected UserEntity transform(ProfileResponse response) {
        currentUser = EntityMapper.toUserEntity(response.userInfo, 0);
        return currentUser;
    }

    /**
     * Produces a one-element args array that holds the stored user id as a Long. An empty stored
     * value fails with an ApiException of code 1025. A non-numeric value makes Long.parseLong
     * throw NumberFormatException, which RxJava delivers as the Single's error. For example, a
     * stored "42" yields {42L}.
     */
    @Override
    public Single<Object[]> prepareArgs() {

        return Single.just(new Object[]{PreferenceStore.getInstance().getString("userIdentity")}).flatMap(new Function<Object[],
                SingleSource<? extends Object[]>>() {
            @Override
            public SingleSource<? extends Object[]> apply(Object[] params) throws Exception {
                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(params[0])) {
                    return Single.error(new ApiException("登陆时间过期，请重新登录！", 1025));
                } else {
                    return Single.just(new Object[]{Long.parseLong((String) params[0])});
                }
            }
        });
    }

    public UserEntity getCurrentUser() {
        return currentUser;
    }

    /**
     * The user id is written in doOnSuccess before the profile request, so it stays stored even if
     * LoginProfileTask then fails. The account is saved as lastLoginPhone only when it is not
     * empty.
     */
    public Single<UserEntity> loginWithPassword(final String account, String password) {
        return ApiManager.requestLogin(account, password).toSingle()
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(account)) {
                            PreferenceStore.getInstance().putString("lastLoginPhone", account);
                        }
                        PreferenceStore.getInstance().putString("userIdentity", userInfo.userId + "");
                    }
                })
                .flatMap(new Function<UserInfo, SingleSource<LoginProfileResponse>>() {
                    @Override
                    public SingleSource<LoginProfileResponse> apply(UserInfo userInfo) throws Exception {
                        return new LoginProfileTask(userInfo.userId).execute().toSingle();
                    }
                })
                .map(new io.reactivex.functions.Function<LoginProfileResponse, UserEntity>() {
                    @Override
                    public UserEntity apply(LoginProfileResponse response) throws Exception {
                        Crashlytics.setUserIdentifier(String.valueOf(response.userInfo.userId));
                        Crashlytics.setUserName(response.userInfo.nickname);
                        Crashlytics.setUserEmail(response.userInfo.account);

                        currentUser = EntityMapper.toUserEntity(response.userInfo, response.isFirstLogin);
                        return currentUser;
                    }
                });
    }

    /**
     * Follows the same steps as loginWithPassword, but on the Maybe returned by requestRegister
     * and without the Crashlytics calls. The final toSingle turns an empty Maybe, from either the
     * register call or LoginProfileTask, into a NoSuchElementException error.
     */
    public Single<UserEntity> loginWithCode(final String account, String password, String code) {
        return ApiManager.requestRegister(account, password, code).doOnSuccess(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(account)) {
                    PreferenceStore.getInstance().putString("lastLoginPhone", account);
                }
                PreferenceStore.getInstance().putString("userIdentity", userInfo.userId + "");
            }
        }).flatMap(new Function<UserInfo, MaybeSource<LoginProfileResponse>>() {
            @Override
            public MaybeSource<LoginProfileResponse> apply(UserInfo userInfo) throws Exception {
                return new LoginProfileTask(userInfo.userId).execute();
            }
        }).map(new io.reactivex.functions.Function<LoginProfileResponse, UserEntity>() {
            @Override
            public UserEntity apply(LoginProfileResponse response) throws Exception {
                currentUser = EntityMapper.toUserEntity(response.userInfo, response.isFirstLogin);
                return currentUser;
            }
        }).toSingle();
    }

    /**
     * This method and the two after it delegate directly to ApiManager and touch neither
     * currentUser nor PreferenceStore.
     */
    public Maybe<GetVerifyCodeResponse> getVerifyCode(String phoneNumber, int type) {
        return ApiManager.requestVerifyCode(phoneNumber, type);
    }

    public Maybe<ResetPasswordResponse> resetPassword(String phoneNumber, String code, String newPassword) {
        return ApiManager.requestResetPassword(phoneNumber, newPassword, code);
    }

    public Maybe<ChangePasswordResponse> changePassword(String oldPassword, String newPassword) {
        return ApiManager.requestChangePassword(oldPassword, newPassword);
    }

    /**
     * The update response is discarded. The user returned comes from refresh, which runs only
     * after the update succeeds.
     */
    public Single<UserEntity> updateUserInfo(String nickname, String avatarUrl, long classId, long schoolId, int userClass, String mobile) {
        return new UpdateUserInfoCall(nickname, avatarUrl, classId, schoolId, userClass, mobile).execute().toSingle()
                .flatMap(new Function<UpdateUserInfoResponse, SingleSource<UserEntity>>() {
                    @Override
                    public SingleSource<UserEntity> apply(@NonNull UpdateUserInfoResponse updateUserInfoResponse) throws Exception {
                        return refresh(new Object[0]);
                    }
                });
    }

    public Single<GetRelatedCodeResponse> getRelatedCode() {
        return new GetRelatedCodeTask().execute().toSingle();
    }

    /**
     * Clears the cache returned by buildCache before dropping currentUser. The userIdentity
     * preference is left in place, so prepareArgs can still produce an argument after logout.
     */
    public void logout() {
        buildCache().clear();
        currentUser = null;
    }
}
