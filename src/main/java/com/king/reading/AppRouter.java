/*
 * Routes every screen change in the app through one place: each method builds an ARouter request
 * for a fixed route path, puts the values the target screen reads as extras, and starts it. Most
 * methods start the target with navigation() and expect no reply. The ones that take an Activity
 * start the target for a result, so the reply arrives in that activity's onActivityResult with the
 * given request code. The class keeps no state of its own, so the shared instance can be called
 * from any screen in any order. The target matches extras by key name, so a key renamed here must
 * be renamed on the receiving side too.
 */
package com.king.reading;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.reading.ddb.Mission;

import java.util.ArrayList;

public class AppRouter {
    private static AppRouter instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppRouter getInstance() {
        if (instance == null) {
            instance = new AppRouter();
        }
        return instance;
    }

    public void navigateToGuide() {

        ARouter.getInstance().build("/splash/guide")
                .navigation();
    }

    public void navigateToRegister() {

        ARouter.getInstance().build("/user/register")
                .navigation();
    }


    public void navigateToFindPwd() {

        ARouter.getInstance().build("/user/findPwd")
                .navigation();
    }

    /**
     * The set-new-password screen reads the two values under the keys verityCode and phoneNumber,
     * so those spellings must match its fields.
     */
    public void navigateToSetNewPwd(String phoneNumber, String verityCode) {

        ARouter.getInstance().build("/user/setNewPwd")
                .withString("verityCode", verityCode)
                .withString("phoneNumber", phoneNumber)
                .navigation();
    }

    public void navigateToMain() {

        ARouter.getInstance().build("/user/main")
                .navigation();
    }

    public void navigateToCompletionProfile() {

        ARouter.getInstance().build("/user/completionprofile")
                .navigation();
    }

    public void navigateToLogin() {

        ARouter.getInstance().build("/user/login")
                .navigation();
    }

    public void navigateToUploadAvatar() {

        ARouter.getInstance().build("/user/uploadAvatar")
                .navigation();
    }

    public void navigateToSelectVersion() {

        ARouter.getInstance().build("/user/selectVersion")
                .navigation();
    }

    /**
     * areaName is the only value the class-selection screen receives from this call.
     */
    public void navigateToSelectClass(String areaName) {

        ARouter.getInstance().build("/user/selectClass")
                .withString("areaName", areaName)
                .navigation();
    }

    public void navigateToUpdateVersion() {

        ARouter.getInstance().build("/user/updateVersion")
                .navigation();
    }

    /**
     * Opens the shared web route with banner data instead of a title; bannerId is put as an int,
     * so the target must read it as one.
     */
    public void navigateToWebWithBanner(String url, int bannerId, String shareImageUrl) {

        ARouter.getInstance().build("/commom/web")
                .withString("url", url)
                .withInt("bannerId", bannerId)
                .withString("shareImageUrl", shareImageUrl)
                .navigation();
    }

    /**
     * Puts the same three extras on the same route as navigateToWeb: the route, url and title.
     */
    public void navigateToTitledWeb(String url, String title) {

        ARouter.getInstance().build("/commom/web")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    public void navigateToVip() {

        ARouter.getInstance().build("/user/vip")
                .navigation();
    }

    /**
     * Starts the notice screen for a result with request code 258; navigateToBreak uses the same
     * code, so an activity that launches both receives 258 for either result.
     */
    public void navigateToNotice(Activity activity) {

        ARouter.getInstance().build("/user/notice")
                .navigation(activity, 258);
    }

    public void navigateToSetting() {

        ARouter.getInstance().build("/user/setting")
                .navigation();
    }

    public void navigateToFeedbackAndHelp() {

        ARouter.getInstance().build("/user/feedbackAndHelp")
                .navigation();
    }

    public void navigateToFeedback() {

        ARouter.getInstance().build("/user/feedback")
                .navigation();
    }

    public void navigateToCustomer() {

        ARouter.getInstance().build("/user/customer")
                .navigation();
    }

    /**
     * All six values travel as strings, including the range markers start, end and current, so
     * callers format any numbers before calling.
     */
    public void navigateToReadDetail(String start, String end, String current, String unitTitle, String vipStart, String vipEnd) {

        ARouter.getInstance().build("/read/detail")
                .withString("start", start)
                .withString("current", current)
                .withString("vipStart", vipStart)
                .withString("vipEnd", vipEnd)
                .withString("end", end)
                .withString("unitTitle", unitTitle)
                .navigation();
    }

    public void navigateToListen() {

        ARouter.getInstance().build("/learn/listen")
                .navigation();
    }

    /**
     * Same route as navigateToRolePlayUnit but with the unit given; the argument-free variant
     * sends no extras, so there the target gets no unitId or unitName.
     */
    public void navigateToRolePlayUnitWithArgs(long unitId, String unitName) {

        ARouter.getInstance().build("/learn/rolePlay/unit")
                .withLong("unitId", unitId)
                .withString("unitName", unitName)
                .navigation();
    }

    public void navigateToRolePlayUnit() {

        ARouter.getInstance().build("/learn/rolePlay/unit")
                .navigation();
    }

    /**
     * playRoles goes through withObject, unlike the scalar values, so it relies on ARouter's
     * object passing rather than a plain Bundle type.
     */
    public void navigateToRolePlayDetail(long unitId, String title, ArrayList<String> playRoles) {

        ARouter.getInstance().build("/learn/rolePlayDetail")
                .withObject("playRoles", playRoles)
                .withLong("unitId", unitId)
                .withString("title", title)
                .navigation();
    }

    /**
     * score travels as a float and roles as an untyped list sent with withObject, alongside the
     * unit id and title.
     */
    public void navigateToRolePlayResult(float score, long unitId, String title, ArrayList roles) {

        ARouter.getInstance().build("/learn/rolePlayResult")
                .withFloat("score", score)
                .withObject("roles", roles)
                .withLong("unitId", unitId)
                .withString("title", title)
                .navigation();
    }

    public void navigateToRolePlay() {

        ARouter.getInstance().build("/learn/rolePlay")
                .navigation();
    }


    public void navigateToWordListen() {

        ARouter.getInstance().build("/learn/wordListen")
                .navigation();
    }

    public void navigateToWordListenDetail(long unitId, String unitName) {

        ARouter.getInstance().build("/learn/wordListen/detail")
                .withLong("unitId", unitId)
                .withString("unitName", unitName)
                .navigation();
    }

    public void navigateToWordListenComplete(long unitId, String unitName) {

        ARouter.getInstance().build("/learn/wordListen/complete")
                .withLong("unitId", unitId)
                .withString("unitName", unitName)
                .navigation();
    }


    /**
     * The words of the dictation come to the target as a sticky ListenWordsEvent, not as extras.
     */
    public void navigateToWordListenResult() {

        ARouter.getInstance().build("/learn/wordListen/result")
                .navigation();
    }


    public void navigateToBreak(Activity activity) {

        ARouter.getInstance().build("/learn/break")
                .navigation(activity, 258);
    }


    public void navigateToBreakSort() {

        ARouter.getInstance().build("/learn/break/sort")
                .navigation();
    }

    /**
     * Starts the detail screen for a result with a caller-chosen request code; the mission goes
     * whole through withObject, and the two indexes go under the keys partIndex and subUnitIdex,
     * which the target must read with those exact spellings.
     */
    public void navigateToBreakDetail(Activity activity, Mission mission, int partIndex,
                                      int subUnitIndex, int requestCode) {

        ARouter.getInstance().build("/learn/break/detail")
                .withInt("partIndex", partIndex)
                .withInt("subUnitIdex", subUnitIndex)
                .withObject("mission", mission)
                .navigation(activity, requestCode);
    }

    /**
     * The caller picks the request code here, whereas navigateToNotice and navigateToBreak fix it
     * at 258.
     */
    public void navigateToExtensionList(Activity activity, int requestCode) {

        ARouter.getInstance().build("/extension/list")
                .navigation(activity, requestCode);
    }

    public void navigateToExtensionMain() {
        ARouter.getInstance().build("/extension/main")
                .navigation();
    }

    public void navigateToChangePwd() {
        ARouter.getInstance().build("/setting/changePwd")
                .navigation();
    }

    public void navigateToWeb(String url, String title) {
        ARouter.getInstance().build("/commom/web")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    /**
     * Adds isPrivacy set to true to the url and title; navigateToWeb leaves that key out.
     */
    public void navigateToPrivacyWeb(String url, String title) {
        ARouter.getInstance().build("/commom/web")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isPrivacy", true)
                .navigation();
    }

    /**
     * Sends both isPrivacy and showDisagree as true on top of url and title.
     */
    public void navigateToPrivacyWebWithDisagree(String url, String title) {
        ARouter.getInstance().build("/commom/web")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isPrivacy", true)
                .withBoolean("showDisagree", true)
                .navigation();
    }

    public void navigateToAboutUs() {
        ARouter.getInstance().build("/setting/aboutUs")
                .navigation();
    }

    public void navigateToAssociated() {
        ARouter.getInstance().build("/user/associated")
                .navigation();
    }
}
