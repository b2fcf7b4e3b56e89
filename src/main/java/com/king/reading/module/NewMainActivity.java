/*
 * Hosts the app's home screen: it shows the current textbook, a banner carousel, the user's avatar
 * and nickname, and a side drawer of menu entries. initData builds everything in a fixed order.
 * The drawer must exist before setupStatusBar and before any push-message badge update, because
 * both use it. Book, banner, push-message and user data come from injected repositories as
 * observables, and each success callback updates views or drawer items. EventBus subscribers react
 * to avatar, payment and profile events by refreshing the same drawer items, which they find by
 * their fixed positions in drawerItems.
 */
package com.king.reading.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gyf.barlibrary.ImmersionBar;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.BaseObserver;
import com.king.reading.common.ProgressObserver;
import com.king.reading.common.adapter.BannerImageLoader;
import com.king.reading.common.event.AvatarChangedEvent;
import com.king.reading.common.event.PaySuccessEvent;
import com.king.reading.common.event.ProfileChangedEvent;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.DelayUtil;
import com.king.reading.common.util.PreferenceStore;
import com.king.reading.common.util.ShareDialog;
import com.king.reading.common.util.UrlUtil;
import com.king.reading.common.util.VipDialogHelper;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.UserRepository;
import com.king.reading.repository.BannerRepo;
import com.king.reading.repository.BookListRepo;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PushMessageRepo;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.GetPushMessageResponse;
import com.king.reading.ddb.Module;
import com.king.reading.ddb.PushMessage;
import com.king.reading.module.user.ProfileActivity;
import com.king.reading.widget.drawer.Drawer;
import com.king.reading.widget.drawer.DrawerBuilder;
import com.king.reading.widget.drawer.model.PrimaryDrawerItem;
import com.king.reading.widget.drawer.model.interfaces.DrawerItem;
import com.king.reading.widget.drawer.view.BezelImageView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/main")
public class NewMainActivity extends BaseActivity implements App.UpgradeCallback, Drawer.OnDrawerItemClickListener, HasSupportFragmentInjector {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.action_start)
    View btnStart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_cover)
    ImageView bookCover;

    /**
     * Supplies the textbook that loadBook shows. The start button and the book cover stay disabled
     * until that load succeeds.
     */
    @Inject
    BookRepo bookService;
    @Inject
    BannerRepo bannerService;

    /**
     * Injected but never read in this class.
     */
    @Inject
    BookListRepo settingsStore;
    @Inject
    PushMessageRepo pushService;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    AppRouter navigator;

    @Inject
    UserRepository userManager;

    /**
     * Built by setupDrawer. showBook and updateVipItem check it or the item list before updating
     * items, but updateMessageBadge assumes it is already built.
     */
    private Drawer drawer;
    /**
     * Container inside the drawer layout that setupStatusBar adds the status-bar spacer to.
     */
    private ViewGroup contentView;
    private ViewGroup drawerRoot;
    /**
     * Avatar inside the drawer header. setupDrawer loads it, and updateAvatar reloads it when an
     * AvatarChangedEvent arrives.
     */
    private BezelImageView headerAvatar;

    /**
     * Set only by showBook. The start action reads its first and last modules, so it must not be
     * clicked before a book has loaded.
     */
    private Book currentBook;

    /**
     * Maps the "notificationId" key to the message item's index in drawerItems. setupDrawer always
     * stores 2, which matches the order in which items are added there.
     */
    private Map<String, Integer> menuIdMap = Maps.newHashMap();

    /**
     * Drawer items in insertion order. Index 0 is the change-book item, 1 the VIP item and 2 the
     * messages item, and showBook, updateVipItem and updateMessageBadge look items up by these
     * positions.
     */
    private List<DrawerItem> drawerItems = Lists.newArrayList();

    /**
     * Share callback passed to ShareDialog. Each outcome (complete, error, cancel) shows its own
     * long toast, using the application instance as the context.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Toast.makeText(App.getInstance(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Toast.makeText(App.getInstance(), "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Toast.makeText(App.getInstance(), "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Order matters here: setupStatusBar reads the drawer's layout, so it must run after
     * setupDrawer. setupDrawer in turn starts loadPushMessages, which needs the drawer to exist
     * when its badge update runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Configures the base activity with the back action disabled, since this is the home
        // screen.
        BaseActivity.Builder.with(this).setBackEnabled(false).build();
        loadBanners();
        refreshUserProfile();
        checkUpgrade();
        // The string passed here becomes the initial description of the change-book item. showBook
        // replaces it with the book's full name once the book loads.
        setupDrawer("课本");
        setupStatusBar();
        loadBook();
        showRootWarning();
    }

    /**
     * Shows a dialog that cannot be cancelled when AppHelper reports a rooted device. Its only
     * button dismisses it.
     */
    private void showRootWarning() {
        if (AppHelper.isRooted()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("当前设备已获取Root最高权限，可能存在安全风险，请谨慎使用")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Remembers the book for the start action, then shows its name and cover, with a default cover
     * while loading. It also copies the name into the change-book drawer item if the drawer
     * already exists.
     */
    private void showBook(Book book) {
        currentBook = book;

        bookName.setText(book.base.fullName);
        Glide.with(this).load(book.base.coverURL)
                .placeholder(R.mipmap.ic_book_default)
                .into(bookCover);

        if (ObjectUtils.isNotEmpty(drawerItems) && ObjectUtils.isNotEmpty(drawer)) {
            // Index 0 is the change-book item added first in setupDrawer.
            PrimaryDrawerItem menuItem = (PrimaryDrawerItem) drawerItems.get(0);
            menuItem.withDescription(book.base.fullName);
            drawer.updateItem(menuItem);
        }
    }

    /**
     * With a signed-in user, loads the avatar (the default image on failure) and formats the
     * nickname resource with the user's nickname, or with the default nickname string when it is
     * empty. Without a user, it shows the default avatar and the default nickname.
     */
    private void refreshUserProfile() {
        if (ObjectUtils.isNotEmpty(userManager.getCurrentUser())) {
            Glide.with(NewMainActivity.this).load(userManager.getCurrentUser().avatar)
                    .placeholder(R.mipmap.ic_roleplay_avatar_default)
                    .error(R.mipmap.ic_roleplay_avatar_default)
                    .into(avatar);
            nickname.setText(
                    getString(R.string.nickname_value,
                            ObjectUtils.isNotEmpty(userManager.getCurrentUser().nickName) ?
                                    userManager.getCurrentUser().nickName : getString(R.string.nickname))
            );
        } else {
            Glide.with(NewMainActivity.this).load(Integer.valueOf(R.mipmap.ic_roleplay_avatar_default))
                    .into(avatar);
            nickname.setText(R.string.nickname);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so ARouter injects the new extras rather than those of the
        // first launch. The book is then reloaded for the new intent.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        loadBook();
    }

    @Override
    public void initStatusBar() {
        // Dark status-bar text on a light status-bar color. The base class is expected to hold and
        // release immersionBar.
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.rice_white);
        immersionBar.init();
    }

    private void checkUpgrade() {
        // Installs a Bugly upgrade-state listener whose callbacks all do nothing. The actual
        // upgrade prompt arrives through onUpgradeResult, after this activity registers itself
        // with App below.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {

            }

            @Override
            public void onUpgradeFailed(boolean b) {

            }

            @Override
            public void onUpgrading(boolean b) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

            @Override
            public void onUpgradeNoVersion(boolean b) {

            }
        };
        Beta.checkUpgrade(false, true);
        App.getInstance().setUpgradeListener(this);
    }

    /**
     * Inserts a view one status bar tall at the top of the drawer's content container, then places
     * the real content below it by id. The content's layout params must be RelativeLayout params,
     * or the cast fails. The method also keeps child 0 of the drawer layout in drawerRoot.
     */
    private void setupStatusBar() {
        //get the content view of the drawer
        contentView = (ViewGroup) (drawer.getDrawerLayout().getChildAt(1));
        //get the real content view
        View mContent = contentView.getChildAt(1);
        //new status bar height view
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        View view = new View(getApplicationContext());
        view.setBackgroundResource(R.color.colorPrimary);
        view.setId(R.id.material_statusBar_id);

        view.setLayoutParams(params);
        contentView.addView(view);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mContent.getLayoutParams();
        contentParams.addRule(RelativeLayout.BELOW, R.id.material_statusBar_id);
        mContent.setLayoutParams(contentParams);
        drawerRoot = (ViewGroup) (drawer.getDrawerLayout().getChildAt(0));
    }

    /**
     * Rebuilds the drawer from scratch. Clearing drawerItems first keeps repeated calls from
     * duplicating entries. The first three items must keep their positions because other methods
     * address them by index. The mini-program item is appended only for VIP users, and it comes
     * last so those indices stay the same.
     */
    private void setupDrawer(@NonNull String bookId) {
        drawerItems.clear();
        View headView = getLayoutInflater().inflate(R.layout.draw_main_header, null);
        headerAvatar = (BezelImageView) headView.findViewById(R.id.material_drawer_account_header_current);
        // Without a user, the header keeps its default avatar and name from the layout.
        if (ObjectUtils.isNotEmpty(userManager.getCurrentUser())) {
            Glide.with(this).load(userManager.getCurrentUser().avatar)
                    .placeholder(R.mipmap.ic_roleplay_avatar_default)
                    .error(R.mipmap.ic_roleplay_avatar_default)
                    .into(headerAvatar);
            ((TextView) headView.findViewById(R.id.material_drawer_account_header_name))
                    .setText(ObjectUtils.isNotEmpty(userManager.getCurrentUser().nickName) ?
                            userManager.getCurrentUser().nickName : "昵称");
        }

        headerAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewMainActivity.this, ProfileActivity.class));
            }
        });

        drawerItems.add(new PrimaryDrawerItem().withName("更换课本")
                .withIdentifier(R.id.menu_change_book)
                .withDescription(bookId)
                .withDescriptionTextColorRes(R.color.gray)
                .withIcon(R.mipmap.ic_menu_order));

        drawerItems.add(new PrimaryDrawerItem().withName("会员服务")
                .withIdentifier(R.id.menu_vip)
                .withDescription(getVipText(""))
                .withDescriptionTextColorRes(R.color.gray)
                .withIcon(R.mipmap.ic_menu_vip));

        drawerItems.add(new PrimaryDrawerItem().withName("消息与活动")
                .withIdentifier(R.id.menu_message)
                .withIcon(R.mipmap.ic_menu_message));
        // Records the messages item's position, the third item added, for updateMessageBadge.
        menuIdMap.put("notificationId", 2);

        drawerItems.add(new PrimaryDrawerItem().withName("设置")
                .withIdentifier(R.id.menu_setting)
                .withIcon(R.mipmap.ic_menu_setting));

        drawerItems.add(new PrimaryDrawerItem().withName("帮助与反馈")
                .withIdentifier(R.id.menu_feedback)
                .withIcon(R.mipmap.ic_menu_feedback));

        drawerItems.add(new PrimaryDrawerItem().withName("客服")
                .withIdentifier(R.id.menu_service)
                .withIcon(R.mipmap.ic_menu_service));

        drawerItems.add(new PrimaryDrawerItem().withName("分享APP")
                .withIdentifier(R.id.menu_share)
                .withIcon(R.mipmap.ic_menu_share));

        //如果是会员, 需要把微信点读机显示出来
        UserEntity user = userManager.getCurrentUser();
        if (user != null && user.vip) {
            drawerItems.add(new PrimaryDrawerItem().withName("微信版点读机")
                    .withIdentifier(R.id.menu_miniprogram)
                    .withIcon(R.mipmap.ic_associated)
                    .withBadge("限时免费领取")
            );
        }

        drawer = new DrawerBuilder()
                .withActivity((Activity) this)
                .withSliderBackgroundColorRes(R.color.white)
                .withTranslucentStatusBar(true)
                .withHeader(headView)
                .withDrawerItems(drawerItems)
                .withSelectedItem(-1)
                .withOnDrawerListener(new Drawer.OnDrawerListener() {
                    @Override
                    public void onDrawerOpened(View view) {
                    }

                    @Override
                    public void onDrawerSlide(View view, float v) {

                    }

                    @Override
                    public void onDrawerClosed(View view) {

                    }
                })
                .withOnDrawerItemClickListener(this).build();
        // Runs after build() because the success callback updates the built drawer's message item.
        loadPushMessages();
    }

    /**
     * First clears the message badge, then sets it again if any returned push key contains
     * "notificationId". So a response with no counts, or none that match, leaves both the badge
     * and the toolbar red dot off.
     */
    private void loadPushMessages() {
        pushService.refresh()
                .subscribe(new BaseObserver<GetPushMessageResponse>() {
                    @Override
                    public void handleSuccess(GetPushMessageResponse data) {
                        updateMessageBadge(false);
                        if (ObjectUtils.isNotEmpty(data.counts)) {
                            for (PushMessage message : data.counts) {
                                if (message.getPushKey().contains("notificationId")) {
                                    updateMessageBadge(true);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches on the item identifier set in setupDrawer or updateVipItem, not on its position.
     * Identifiers with no case do nothing.
     */
    @Override
    public boolean onItemClick(View view, int pos, DrawerItem drawerItem) {
        switch ((int) drawerItem.getIdentifier()) {
            case R.id.menu_vip:
                navigator.navigateToVip();
                break;
            case R.id.menu_message:
                navigator.navigateToNotice(this);
                break;
            case R.id.menu_feedback:
                navigator.navigateToFeedbackAndHelp();
                break;
            case R.id.menu_setting:
                navigator.navigateToSetting();
                break;
            case R.id.menu_share:
                shareApp();
                break;
            case R.id.menu_change_book:
                navigator.navigateToUpdateVersion();
                break;
            case R.id.menu_miniprogram: {
                navigator.navigateToAssociated();
                break;
            }
            case R.id.menu_service:
                navigator.navigateToCustomer();
                break;
        }

        // Clears the selection without firing the listener, so no menu entry stays highlighted
        // after navigation.
        drawer.setSelection(-1, false);
        return false;
    }

    /**
     * Despite the name, this opens the drawer when one exists. The toolbar avatar click uses it
     * for that.
     */
    public void closeDrawer() {
        if (ObjectUtils.isNotEmpty(drawer)) {
            drawer.openDrawer();
        }
    }

    /**
     * Loads the new URL into both the drawer header avatar and the toolbar avatar. Only the
     * toolbar copy has the default image as placeholder and error fallback.
     */
    private void updateAvatar(@NonNull String url) {
        Glide.with(this).load(url).into(headerAvatar);
        Glide.with(this).load(url)
                .error(R.mipmap.ic_roleplay_avatar_default)
                .placeholder(R.mipmap.ic_roleplay_avatar_default)
                .into(avatar);
    }

    /**
     * Returns the VIP item's description. With a signed-in user and a non-empty end date in
     * yyyy-MM-dd form, it returns the remaining-days text, counted in whole days (86400000 ms).
     * Otherwise it returns the prompt to open a membership.
     */
    @SuppressLint("StringFormatMatches")
    private String getVipText(String vipEndTime) {
        if (ObjectUtils.isNotEmpty(userManager.getCurrentUser())) {
            if (ObjectUtils.isNotEmpty(vipEndTime)) {
                long days = TimeUtils.getTimeSpanByNow(
                        TimeUtils.string2Millis(vipEndTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),
                        86400000
                );
                // An explicit end date is formatted as computed, with no extra day.
                return getString(R.string.vipRemainTime, days);
            } else {
                if (userManager.getCurrentUser().vip) {
                    long days = TimeUtils.getTimeSpanByNow(
                            TimeUtils.string2Millis(userManager.getCurrentUser().vipEndTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),
                            86400000
                    );
                    // On this path the count is raised by one, so a span of 4 days is shown as 5.
                    // Non-VIP users fall through to the prompt text.
                    days++;
                    return getString(R.string.vipRemainTime, days);
                }
            }
        }
        return "去开通会员";
    }

    /**
     * An empty badge string marks the messages item and null removes the mark. The toolbar menu
     * icon switches between the red-dot and plain versions to match.
     */
    private void updateMessageBadge(boolean hasNotification) {
        if (ObjectUtils.isNotEmpty(menuIdMap)) {
            int notificationIndex = menuIdMap.get("notificationId");
            PrimaryDrawerItem item = (PrimaryDrawerItem) drawerItems.get(notificationIndex);
            item.withBadge(hasNotification ? "" : null);
            drawer.updateItem(item);
            menu.setImageResource(hasNotification ? R.mipmap.ic_menu_msg_reddot : R.mipmap.ic_menu_msg);
        }
    }

    /**
     * Refreshes the VIP item (index 1) from the freshly loaded user. For a VIP user it also adds
     * the mini-program item if no item with that identifier exists yet, so repeated events never
     * add it twice. Nothing here removes that item.
     */
    private void updateVipItem(UserEntity user) {
        if (ObjectUtils.isNotEmpty(drawerItems)) {
            PrimaryDrawerItem item = (PrimaryDrawerItem) drawerItems.get(1);
            item.withDescription(getVipText(user.vipEndTime));
            drawer.updateItem(item);

            if (user.vip) {
                if (drawer.getDrawerItem(R.id.menu_miniprogram) == null) {
                    drawer.addItem(new PrimaryDrawerItem().withName("微信版点读机")
                            .withIdentifier(R.id.menu_miniprogram)
                            .withIcon(R.mipmap.ic_associated)
                            .withBadge("限时免费领取")
                    );
                }
            }
        }
    }

    /**
     * Reloads the user from the repository and applies the result to the drawer. The event
     * argument itself is not read.
     */
    private void subscribeUserUpdates(PaySuccessEvent e) {
        userManager.refresh()
                .subscribe(new BaseObserver<UserEntity>() {
                    @Override
                    public void handleSuccess(UserEntity data) {
                        updateVipItem(data);
                    }
                });
    }

    /**
     * Sticky subscription, so the last posted avatar change is also delivered when this activity
     * registers with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateAvatarEvent(AvatarChangedEvent event) {
        updateAvatar(event.avatarUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updatePayEvent(PaySuccessEvent e) {
        subscribeUserUpdates(e);
    }

    /**
     * A push key equal to "profile" reloads the user the same way as a payment does. Any other key
     * containing "notification" reloads the push messages and their badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivePushMessage(ProfileChangedEvent e) {
        if (e.message.pushKey.equals("profile")) {
            subscribeUserUpdates(new PaySuccessEvent());
        } else if (e.message.pushKey.contains("notification")) {
            loadPushMessages();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and a second back press then leaves the screen.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 258 with result code 514 reloads the push messages. All other
            // results are ignored.
            case 258:
                switch (resultCode) {
                    case 514:
                        loadPushMessages();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases VipDialogHelper and clears PreferenceStore when this screen is destroyed.
        VipDialogHelper.release();
        PreferenceStore.clear();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {

    }

    private void shareApp() {
        new ShareDialog.ShareBuilder(this)
                .setListener(shareListener)
                .share();
    }

    /**
     * Callback registered in checkUpgrade. It builds a dialog with the upgrade title and a custom
     * view that shows the new-feature text, and its positive button starts the Bugly download.
     */
    @Override
    public void onUpgradeResult(UpgradeInfo upgradeInfo, boolean b, boolean b1) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title((CharSequence) upgradeInfo.title)
                .customView(R.layout.view_update_dialog, true)
                .positiveText("立即更新")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction action) {
                        Beta.getStrategyTask().download();
                    }
                })
                .build();
        // For upgradeType 2, the dialog can be dismissed neither by back nor by touching outside,
        // so the user has to pick the button.
        if (upgradeInfo.upgradeType == 2) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        TextView msg = (TextView) dialog.getCustomView().findViewById(R.id.upgrade_feature);
        msg.setText(upgradeInfo.newFeature);

        // 显示Dialog
        dialog.show();

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Loads banners tied to the activity lifecycle. On success, it sizes the banner, wires click
     * handling and hands the list over. Autoplay starts 2 seconds later, and only if the view
     * still exists.
     */
    private void loadBanners() {
        bannerService.load(1)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<com.king.reading.ddb.Banner>>() {
                    @Override
                    public void handleSuccess(List<com.king.reading.ddb.Banner> data) {
                        // The height is a third of the screen width minus 32 dp. For example, a
                        // 1080 px wide screen at density 3 gives 360 - 96 = 264 px.
                        banner.getLayoutParams().height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(32.0F);
                        banner.setBannerStyle(1)
                                .setImageLoader(new BannerImageLoader())
                                .setDelayTime(3000)
                                .setIndicatorGravity(7)
                                .setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // The position indexes the same list given to the banner,
                                        // so each click maps to the banner shown.
                                        com.king.reading.ddb.Banner bean = data.get(position);

                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("url", bean.url);
                                        // Logs an analytics "banner" event carrying the banner
                                        // URL, then opens that URL with its id and share image.
                                        MobclickAgent.onEvent(NewMainActivity.this, "banner", map);

                                        int bannerID = bean.bannerID;
                                        String shareImageUrl = bean.shareImageUrl;
                                        String url = bean.url;
                                        UrlUtil.openUrlWithType(
                                                url,
                                                bannerID,
                                                shareImageUrl);
                                    }
                                })
                                .c(data);

                        DelayUtil.postDelayed(2000, new DelayUtil.Task() {
                            @Override
                            public void run() {
                                if (banner != null) {
                                    banner.startAutoPlay();
                                }
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.action_follow_read,
            R.id.action_word_listen,
            R.id.action_text_listen,
            R.id.action_start,
            R.id.extension_role_play,
            R.id.extension_lesson,
            R.id.wechat_diandu,
            R.id.wechat_ta,
            R.id.avatar,
            R.id.book_cover,
            R.id.menu})
    public void onViewClicked(View view) {
        // Each bound view maps to one destination. The avatar opens the drawer and the menu icon
        // opens notices.
        switch (view.getId()) {
            case R.id.avatar: {
                closeDrawer();
                break;
            }
            case R.id.book_cover: {
                navigator.navigateToUpdateVersion();
                break;
            }
            case R.id.extension_role_play: {
                navigator.navigateToRolePlay();
                break;
            }
            case R.id.extension_lesson: {
                navigator.navigateToExtensionMain();
                break;
            }
            case R.id.wechat_diandu: {
                launchMiniProgram("YOUR_DIANDU_MINI_PROGRAM_ID", "");
                break;
            }
            case R.id.wechat_ta: {
                launchMiniProgram("YOUR_TA_MINI_PROGRAM_ID", "");
                break;
            }
            case R.id.menu: {
                navigator.navigateToNotice(this);
                break;
            }
            case R.id.action_follow_read: {
                navigator.navigateToBreak(this);
                break;
            }
            case R.id.action_word_listen: {
                navigator.navigateToWordListen();
                break;
            }
            case R.id.action_text_listen: {
                navigator.navigateToListen();
                break;
            }
            case R.id.action_start: {
                // Starts reading from the first module's page range and the title and name of its
                // first unit. The end page of the last module is passed as the book's last page.
                // This needs a loaded book that has at least one module and a first unit, which
                // the loading-time disable of the start button enforces.
                Module m = currentBook.getModules().get(0);
                String startPageDetail = String.valueOf(m.pageRange.start);
                String endPageDetail = String.valueOf(m.pageRange.end);
                String nextStartPageDetail = startPageDetail;
                String lestTitlePageDetail = m.units.get(0).title + m.units.get(0).name;
                String firstTitlePageDetail = startPageDetail;
                Module lastModule = currentBook.getModules().get(currentBook.getModules().size() - 1);
                String lastPageDetail = String.valueOf(lastModule.pageRange.end);
                navigator.navigateToReadDetail(startPageDetail, endPageDetail, nextStartPageDetail, lestTitlePageDetail, firstTitlePageDetail, lastPageDetail);
                break;
            }
        }
    }

    /**
     * Shows a toast and stops if WeChat is not installed. Otherwise it asks WeChat to open the
     * release build of the given mini program. A rejected request shows a failure toast, while a
     * null path is passed through unchanged.
     */
    private void launchMiniProgram(@NonNull String appId, @Nullable String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.wechat_not_installed);
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean ret = api.sendReq(req);
        if (!ret) {
            ToastUtils.showShort(R.string.launch_miniprogram_fail);
        }
    }

    /**
     * Disables the cover and start button until a book arrives, and results are delivered on the
     * main thread. Only the success path enables them again, so after a failed load they stay
     * disabled until loadBook runs again.
     */
    private void loadBook() {
        setBookLoading(true);
        bookService.refresh()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Book>(this) {
                    @Override
                    public void handleSuccess(Book data) {
                        setBookLoading(false);
                        showBook(data);
                    }
                });
    }

    private void setBookLoading(boolean loading) {
        bookCover.setClickable(!loading);
        btnStart.setEnabled(!loading);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    /**
     * Resumes the banner autoplay that onStop paused. The null check covers views that are not
     * bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

}
