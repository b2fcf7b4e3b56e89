/*
 * Builds and shows a dialog listing social share targets; tapping one sends its prepared content
 * through ShareSDK and closes the dialog. ShareBuilder collects settings, and build() turns a list
 * of Share records, or a default set made from its text and image fields, into ShareItems that
 * each hold a logo, a Platform and its ShareParams. share() runs build() and then showDialog(),
 * which fills a flexbox RecyclerView from the builder's items list and registers this object as
 * the click listener.
 */
package com.king.reading.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.common.collect.Lists;
import com.king.reading.R;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.ddb.Share;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog implements BaseQuickAdapter.OnItemClickListener {

    private final ShareBuilder builder;
    private AlertDialog dialog;

    public ShareDialog(ShareBuilder builder) {
        this.builder = builder;
    }

    /**
     * Usable only after showDialog() has created the dialog, which happens through
     * ShareBuilder.share(); before that the field is null.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The tapped item already holds its platform and params, so they are passed straight to
     * share(). The dialog closes right after that call without waiting for a result; results go to
     * the listener attached in prepareShares().
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShareBuilder.ShareItem item = (ShareBuilder.ShareItem) adapter.getItem(position);
        item.platform.share(item.params);
        dialog.dismiss();
    }

    /**
     * Binds each item's logo into the share_item layout; the rows come from builder.items.
     */
    private class ShareAdapter extends BaseQuickAdapter<ShareBuilder.ShareItem, BaseViewHolder> {

        public ShareAdapter(@LayoutRes int layoutResId, @Nullable List<ShareBuilder.ShareItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBuilder.ShareItem item) {
            helper.setImageResource(R.id.imageView1, item.logoRes);
            helper.addOnClickListener(R.id.imageView1);
        }
    }


    public static class ShareBuilder {

        /**
         * Platform codes matched against Share.getPlatformType(). They are final with constant
         * initializers, so they can serve as case labels.
         */
        private final int wechatType = 22;
        private final int wechatMomentsType = 23;
        private final int qqType = 24;
        private final int qzoneType = 6;

        /**
         * Content types that prepareShares() maps onto ShareSDK's Platform.SHARE_* constants. Any
         * other value, such as the 0 given to the default QQ and Qzone entries, leaves the params'
         * type unset.
         */
        public static final int SHARE_TYPE_TEXT = 1;
        public static final int SHARE_TYPE_IMAGE = 2;
        public static final int SHARE_TYPE_WEB = 3;
        public static final int SHARE_TYPE_APP = 4;
        public static final int SHARE_TYPE_MUSIC = 5;
        public static final int SHARE_TYPE_VIDEO = 6;
        public static final int SHARE_TYPE_FILE = 7;


        private PlatformActionListener listener;
        private Activity activity;
        /**
         * ShareItems that feed the dialog's adapter; prepareShares() only appends to this list.
         */
        private List<ShareItem> items = Lists.newArrayList();
        private String wechatText = "微信朋友圈";
        private String momentsText = "点读宝助你开心学英语";
        private String qqText = "点读宝助你开心学英语";
        private String wechatImageUrl = "https://cdn.example/image/wechat.jpg";
        private String logoUrl = "https://cdn.example/logo/app.png";
        private String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.king.reading";
        private String imageTitle = "图片";
        private String qzoneText = "轻松完成英语听读作业，自信说出纯正英语";
        private String qqTitle = "轻松完成英语听读作业，自信说出纯正英语";

        /**
         * Applied only to the two default WeChat entries.
         */
        private int shareType = SHARE_TYPE_IMAGE;
        private String shareExtra = "";
        /**
         * One-URL image lists for the default Share records. build() clears and refills them, and
         * prepareShares() reads that URL with get(0).
         */
        private ArrayList<String> wechatImages = new ArrayList<>();
        private ArrayList<String> logoImages = new ArrayList<>();


        /**
         * Share records to show. If the list is empty when build() runs, the default set is
         * appended to it in place, so later builds reuse those entries and text setters called
         * afterwards no longer change them.
         */
        private List<Share> shares = new ArrayList<>();


        public ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * A null listener is ignored, and the previously set one is kept.
         */
        public ShareBuilder setListener(PlatformActionListener listener) {
            if (listener != null) {
                this.listener = listener;
            }
            return this;
        }

        /**
         * Turns each Share, in list order, into a ShareItem. It resolves the platform, copies the
         * title, the text and the first image, maps the content type, and then sets the link field
         * that the platform expects. A record with an unrecognised platform code is skipped.
         */
        public ShareBuilder prepareShares() {

            for (Share share : shares) {
                Platform.ShareParams params = new Platform.ShareParams();
                Platform platform = getPlatform(share);
                if (platform == null) {
                    continue;
                }
                params.setTitle(share.title);
                params.setText(share.text);

                // Only the first image is used; a null or empty list leaves the image URL unset.
                if (share.images != null && share.images.size() > 0) {
                    params.setImageUrl(share.getImages().get(0));
                }

                switch (share.getShareType()) {
                    case SHARE_TYPE_TEXT:
                        params.setShareType(Platform.SHARE_TEXT);
                        break;
                    case SHARE_TYPE_IMAGE:
                        params.setShareType(Platform.SHARE_IMAGE);
                        break;
                    case SHARE_TYPE_WEB:
                        params.setShareType(Platform.SHARE_WEBPAGE);
                        break;
                    case SHARE_TYPE_APP:
                        params.setShareType(Platform.SHARE_APPS);
                        break;
                    case SHARE_TYPE_MUSIC:
                        params.setShareType(Platform.SHARE_MUSIC);
                        break;
                    case SHARE_TYPE_VIDEO:
                        params.setShareType(Platform.SHARE_VIDEO);
                        break;
                    case SHARE_TYPE_FILE:
                        params.setShareType(Platform.SHARE_FILE);
                        break;
                }

                // Every platform gets the same listener, which stays null if setListener() was
                // never given a value.
                platform.setPlatformActionListener(listener);
                // WeChat targets take the link through setUrl, and QQ targets take it through
                // setTitleUrl. The logo chosen here is what the dialog shows.
                switch (share.getPlatformType()) {
                    case wechatType:
                        params.setUrl(share.url);
                        items.add(new ShareItem(R.mipmap.logo_wechat, params, platform));
                        break;
                    case wechatMomentsType:
                        params.setUrl(share.url);
                        items.add(new ShareItem(R.mipmap.logo_wechatmoments, params, platform));
                        break;
                    case qqType:
                        params.setTitleUrl(share.url);
                        items.add(new ShareItem(R.mipmap.logo_qq, params, platform));
                        break;
                    case qzoneType:
                        params.setTitleUrl(share.url);
                        items.add(new ShareItem(R.mipmap.logo_qzone, params, platform));
                        break;
                }
            }
            return this;
        }

        /**
         * Returns the ShareSDK platform for a Share's code, or null for any other code.
         */
        private Platform getPlatform(Share share) {
            switch (share.getPlatformType()) {
                case wechatType:
                    return ShareSDK.getPlatform(Wechat.NAME);
                case wechatMomentsType:
                    return ShareSDK.getPlatform(WechatMoments.NAME);
                case qqType:
                    return ShareSDK.getPlatform(QQ.NAME);
                case qzoneType:
                    return ShareSDK.getPlatform(QZone.NAME);
            }
            return null;
        }

        public ShareBuilder setWechatText(String wechatText) {
            this.wechatText = wechatText;
            return this;
        }

        public ShareBuilder setMomentsText(String momentsText) {
            this.momentsText = momentsText;
            return this;
        }

        public ShareBuilder setQqText(String qqText) {
            this.qqText = qqText;
            return this;
        }

        public ShareBuilder setWechatImageUrl(String wechatImageUrl) {
            this.wechatImageUrl = wechatImageUrl;
            return this;
        }

        public ShareBuilder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public ShareBuilder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public ShareBuilder setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
            return this;
        }

        public ShareBuilder setQzoneText(String qzoneText) {
            this.qzoneText = qzoneText;
            return this;
        }

        public ShareBuilder setQqTitle(String qqTitle) {
            this.qqTitle = qqTitle;
            return this;
        }

        public ShareBuilder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareBuilder setExtra(String extra) {
            this.shareExtra = extra;
            return this;
        }

        /**
         * A non-empty list replaces the defaults completely, and build() converts it as given.
         */
        public ShareBuilder setShares(List<Share> shareInfo) {
            this.shares = shareInfo;
            return this;
        }

        /**
         * Must run before the dialog is shown, because showDialog() reads items; share() calls the
         * two in that order.
         */
        public ShareDialog build() {
            // Default set: WeChat friends and Moments always, both using wechatText and the image
            // list. A QQ entry is added only if qqText is non-empty, and a Qzone entry only if
            // momentsText is non-empty; both use share type 0 and the logo list. With every field
            // at its default this gives four records.
            if (ObjectUtils.isEmpty(shares)) {
                wechatImages.clear();
                logoImages.clear();
                shares.clear();

                wechatImages.add(wechatImageUrl);
                logoImages.add(logoUrl);
                Share wxFriends = new Share(shareType, wechatType, wechatText, wechatImages, shareExtra, imageTitle);
                shares.add(wxFriends);

                Share wxMoments = new Share(shareType, wechatMomentsType, wechatText, wechatImages, shareExtra, imageTitle);
                shares.add(wxMoments);

                if (ObjectUtils.isNotEmpty(qqText)) {
                    Share qqShare = new Share(0, qqType, qqText, logoImages, shareUrl, qqTitle);
                    shares.add(qqShare);
                }

                if (ObjectUtils.isNotEmpty(momentsText)) {
                    Share qzone = new Share(0, qzoneType, momentsText, logoImages, shareUrl, qzoneText);
                    shares.add(qzone);
                }
            }

            // Clearing before prepareShares() keeps repeated build() calls from stacking duplicate
            // rows.
            items.clear();
            prepareShares();

            return new ShareDialog(this);
        }

        public void share() {
            build().showDialog();
        }


        /**
         * One dialog row: the logo resource it shows, plus the platform and params used when it is
         * tapped.
         */
        private class ShareItem {
            public int logoRes;
            public Platform platform;
            public Platform.ShareParams params;


            public ShareItem(int logoRes, Platform.ShareParams params, Platform platform) {
                this.logoRes = logoRes;
                this.params = params;
                this.platform = platform;
            }

        }
    }


    private void showDialog() {
        // 实例化一个AlertDialog.Builder的对象
        dialog = new AlertDialog.Builder(builder.activity).create();
        // 显示
        dialog.show();
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        Window window = dialog.getWindow();
        // 设置窗口的布局文件
        window.setContentView(R.layout.share_dialog);

        // The window gravity is set, the width is stretched to the full screen, and the background
        // is made transparent so only the share_dialog layout is visible. The edited attributes
        // take effect through setAttributes().
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(80);
        Rect rectangle = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setAttributes(params);

        // FlexboxLayoutManager wraps the logos into rows, and SPACE_AROUND spaces them evenly. The
        // adapter reads builder.items directly, and clicks reach onItemClick().
        RecyclerView gv = (RecyclerView) window.findViewById(R.id.share_grid_view);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(builder.activity);
        manager.setJustifyContent(JustifyContent.SPACE_AROUND);
        gv.setLayoutManager(manager);
        ShareAdapter adapter = new ShareAdapter(R.layout.share_item, builder.items);
        adapter.setOnItemClickListener(this);
        gv.setAdapter(adapter);
    }


}
