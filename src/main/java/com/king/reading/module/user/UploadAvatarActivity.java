/*
 * Screen for choosing, cropping and uploading the user's avatar. Tapping the photo picks an image
 * with TakePhoto, either from the camera or from documents, with a square crop and compression;
 * takeSuccess then shows the image as a circle and records its path. initView meanwhile fetches
 * STS credentials for the OSS client. Tapping next copies the image, uploads it under a key built
 * from its MD5, and saves that key with updateUserInfo. On success it posts a sticky
 * AvatarChangedEvent and moves on to version selection or the main screen.
 */
package com.king.reading.module.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.event.AvatarChangedEvent;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.PermissionChecker;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.StsRepository;
import com.king.reading.widget.crop.options.CropOptionsFactory;
import com.king.reading.ddb.STS;
import com.qualavik.sdk.dialog.BottomMenuDialog;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Implements TakePhoto's result listener and InvokeListener so the library reports picked images
 * and permission checks back to this activity.
 */
@Route(path = "/user/uploadAvatar")
public class UploadAvatarActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.frame_upload_crop)
    FrameLayout layout;
    @BindView(R.id.tv_upload_next)
    TextView next;
    /**
     * Created lazily by getTakePhoto(), which onCreate calls before anything else. pickPhoto and
     * the helper methods use this field directly and rely on it already being set.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting for a permission answer. It is stored by invoke when
     * the check returns WAIT and handed to PermissionManager in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_crop_tips)
    TextView mTvCropTips;

    /**
     * This field shadows the base class's userRepository and supplies STS credentials. The base
     * class's user repository is reached as super.userRepository.
     */
    @Inject
    StsRepository userRepository;

    /**
     * Its credential provider is replaced in initView once STS credentials arrive.
     */
    @Inject
    OSSClient ossClient;

    @Inject
    AppRouter userComponent;
    /**
     * Path of the image to upload. showImage sets it to the compressed or original file, and
     * next() then points it at the copied file.
     */
    private String imagePath;
    /**
     * File URI that TakePhoto writes the cropped image to. A fresh file is created for it on each
     * pickPhoto call.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto() creates the TakePhoto instance here, before super.onCreate, and passes it
        // the saved bundle so it can restore its own state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its state in the same bundle that onCreate later hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder titleBar = BaseActivity.TitleBarBuilder.of(this).setTitle("");
        // The skip button is added only when there is no current user or the user's usingBook is
        // 0L. Skipping goes to version selection and closes this screen.
        UserEntity user = super.userRepository.getCurrentUser();
        if (user == null || user.usingBook == 0L) {
            titleBar.setRightText("跳过")
                    .setRightClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            userComponent.navigateToSelectVersion();
                            finish();
                        }
                    });
        }
        titleBar.build();

        // Makes the crop frame square by giving it the screen width as its height. Calling
        // setLayoutParams again is what applies the changed height.
        layout.getLayoutParams().height = ScreenUtils.getScreenWidth();
        layout.setLayoutParams(layout.getLayoutParams());

        next.setEnabled(true);

        // Requests STS credentials with argument 2. On success the OSS client switches to a token
        // provider built from the access key, secret and token. Errors are left to
        // ErrorToastObserver.
        userRepository.refresh(2)
                .subscribe(new ErrorToastObserver<STS>() {

                    @Override
                    public void handleSuccess(STS sts) {
                        ossClient.updateCredentialProvider(new OSSStsTokenCredentialProvider(
                                sts.accesskey,
                                sts.accessSecret,
                                sts.token));
                    }
                });
    }

    @OnClick(R.id.tv_upload_next)
    public void next(View v) {
        // showImage is the only code here that makes the crop tip visible, so an invisible tip
        // means no image has been picked yet. In that case imagePath may still be null and the
        // upload is refused.
        if (mTvCropTips.getVisibility() == View.INVISIBLE) {
            ToastUtils.showShort("");
            return;
        }

        // Copy the picked image to a uniquely named file before uploading it
        String filename = UUID.randomUUID() + ".jpeg";
        final String avatarPath = AppHelper.getAvatarDir().getAbsolutePath()
                .concat(File.separator)
                .concat(filename);

        File sourceFile = new File(imagePath);
        File targetFile = new File(avatarPath);
        AppHelper.copyFile(sourceFile, targetFile);

        // From here on imagePath names the copy, which is the file deleted by the onError handler
        // of the profile update.
        imagePath = avatarPath;
        showProgress("正在上传头像...");
        final File avatarFile = new File(imagePath);
        // The object key is "avatar/" followed by the file's MD5 hex string, so identical images
        // get the same key. handleUploadSuccess reads the key back from the request.
        ossClient.asyncPutObject(new PutObjectRequest("fzresource", "avatar/" + FileUtils.getFileMD5ToString(avatarFile), avatarFile.getAbsolutePath()),
                new OSSCompletedCallback() {

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        handleUploadFailure((PutObjectRequest) request, clientException, serviceException );
                    }

                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result) {
                        handleUploadSuccess((PutObjectRequest) request, (PutObjectResult) result);
                    }

                    public void handleUploadSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The uploaded object key from the request is passed as the last argument
                        // of updateUserInfo.
                        UploadAvatarActivity.super.userRepository.updateUserInfo("", "", 0L, 0L, 0, request.getObjectKey())
                                .subscribe(new ErrorToastObserver<UserEntity>() {

                                    @Override
                                    public void handleSuccess(UserEntity userEntity) {
                                        hideProgress();
                                        // A non-empty avatar in the returned user counts as
                                        // success. Because the event is sticky, subscribers that
                                        // register later still receive the new local path. The
                                        // next screen depends on whether the current user's
                                        // usingBook is 0L.
                                        if (ObjectUtils.isNotEmpty(userEntity.avatar)) {
                                            EventBus.getDefault().postSticky(new AvatarChangedEvent(avatarFile.getAbsolutePath()));
                                            if(UploadAvatarActivity.super.userRepository.getCurrentUser().usingBook==0L)
                                                userComponent.navigateToSelectVersion();
                                            else
                                                userComponent.navigateToMain();
                                            finish();
                                        } else {
                                            ToastUtils.showShort("上传头像失败！");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // The base observer's error handling runs first, and then
                                        // the copied avatar file is deleted.
                                        FileUtils.delete(imagePath);
                                    }
                                });
                    }

                    public void handleUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failed upload is only logged and the progress dialog is hidden, so the
                        // user can tap next again.
                        Logger.d((Object) "upload image fail");
                        hideProgress();
                    }
                });
    }

    @OnClick(R.id.iv_photo)
    public void photoAndCamera(View v) {
        // When checkPermissions returns true, a dialog is shown and pickPhoto runs after the user
        // confirms. Otherwise pickPhoto runs straight away.
        if (PermissionChecker.checkPermissions(getApplicationContext(),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppHelper.showDialog(this,
                    getString(R.string.app_permission_storage_camera_tips),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pickPhoto();
                        }
                    });
        } else {
            pickPhoto();
        }
    }

    private void pickPhoto() {
        String avatar = AppHelper.getAvatarDir().getAbsolutePath()
                .concat(File.separator)
                .concat("temp_avatar.jpeg");

        // Any earlier temp_avatar.jpeg is deleted and a new file is created in its place, so the
        // crop output never mixes with a previous pick.
        FileUtils.createFileByDeleteOldFile(avatar);
        File file = FileUtils.getFileByPath(avatar);
        imageUri = Uri.fromFile(file);
        // Compression and options are applied again on every pick to the shared takePhoto
        // instance.
        enableCompress(takePhoto);
        configureTakePhotoOptions(takePhoto);
        // The crop side is 80% of the screen width, truncated to an int. For example, a
        // 1080-pixel-wide screen gives an 864 x 864 crop.
        final int size = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        BottomMenuDialog.show(this,
                "",
                new String[]{"拍照", "从相册选择"},
                new BottomMenuDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Index 0 captures from the camera and index 1 picks from documents. Both
                        // crop to size x size into imageUri, and any other index does nothing.
                        switch (index) {
                            case 0:
                                takePhoto.onPickFromCaptureWithCrop(imageUri, CropOptionsFactory.create(size, size));
                                break;
                            case 1:
                                takePhoto.onPickFromDocumentsWithCrop(imageUri, CropOptionsFactory.create(size, size));
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result before the superclass does. An exception from either call
        // is caught and a toast is shown instead.
        try {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ToastUtils.showShort("");
        }
    }

    private void enableCompress(TakePhoto takePhoto) {
        // Sets a maximum size of 1024000 and a maximum pixel value of 800 for compression.
        // enableReserveRaw keeps the uncompressed original alongside the compressed file.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(1024000)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(compressConfig, false);
    }

    private void configureTakePhotoOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery and turns off its image correction step.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image in the result is used, inside showImage.
        showImage(result.getImages());
    }

    /**
     * Cancelling or failing a pick leaves the current picture, imagePath and crop tip unchanged.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    private void showImage(ArrayList<TImage> images) {
        // Making the tip visible is what allows next() to start an upload.
        mTvCropTips.setVisibility(View.VISIBLE);
        TImage image = images.get(0);
        // The compressed path is preferred. If it is null or empty, the original path is used
        // instead.
        imagePath = image.getCompressPath();
        if (!ObjectUtils.isNotEmpty(image.getCompressPath())) {
            imagePath = image.getOriginalPath();
        }

        // Glide decodes the file as a bitmap and center-crops it. setResource then shows it
        // through a circular RoundedBitmapDrawable instead of the plain bitmap.
        Glide.with(this)
                .load(imagePath)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(mIvPhoto) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularDrawable.setCircular(true);
                        mIvPhoto.setImageDrawable(circularDrawable);
                    }
                });
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so its calls are routed
            // through this activity's invoke() for a permission check. The activity serves as both
            // the context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are turned into a permission type, and PermissionManager is given the
        // call saved in invokeParam to act on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the requested TakePhoto method needs. Only a WAIT result
        // stores the call, so that onRequestPermissionsResult can pass it on later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
