/*
 * Shows a user profile: the signed-in user's own profile, which can be edited, or another user's
 * by id, read-only. initData picks the mode. The own profile is filled from the Session user and
 * gets avatar and signature clicks. Another id is loaded through OtherInfoPresenter and shown by
 * showOtherInfo. A new avatar passes from the photo popup through a permission request, the camera
 * or gallery, onActivityResult, a path-to-Uri step, Luban compression and a base64 upload by
 * UserPresenter; showNickname then shows it and posts RefreshUser.
 */
package com.seldelin.scst.mvp.ui.user;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.OtherInfoBean;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.event.RefreshUser;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.util.permission.PermissionManager;
import com.seldelin.scst.widget.CircleImageView;
import com.seldelin.scst.widget.TitleBarView;

import app.ui.view.OtherInfoView;
import app.ui.view.UserView;

import base.BasePresenter2;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

import javax.inject.Inject;

import app.presenter.OtherInfoPresenter;
import app.presenter.UserPresenter;

import com.jakewharton.rxbinding2.view.RxView;

import callback.PermissionCallback;

import popup.ChoosePhotoPopup;

import app.util.CommonUtils;
import util.FileUtils;
import app.util.ImageLoader;
import app.util.RxBus;
import app.util.Session;
import app.util.ToastHelper;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoActivity extends BaseActivity implements UserView, OtherInfoView {

    /**
     * Handles the own profile: avatar upload through loadUserText and signature through
     * updateProfile. It is also the presenter createPresenter returns.
     */
    @Inject
    UserPresenter presenter;
    /**
     * Used only for another user's profile; initData attaches this activity as its view before
     * loading.
     */
    @Inject
    OtherInfoPresenter otherUserPresenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.img_head_right)
    ImageView imgHeadRight;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birth_day)
    TextView tvBirthDay;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_union)
    TextView tvUnion;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Path of the last compressed image, set before the upload and read by showNickname to display
     * the new avatar.
     */
    private String avatarPath;
    private Uri tempUri;
    private Uri cameraUri;
    /**
     * Absolute path the camera is told to write to; the 10000 result branch rebuilds the image Uri
     * from this path instead of from the returned intent.
     */
    private String photoPath;
    /**
     * Zero means the signed-in user's own profile; initData also turns the own id into 0.
     */
    private int userId;

    private void cancelUpload() {
        ToastHelper.showToast("取消上传");
    }

    /**
     * Only the emission of path is subscribed on the io scheduler. Because map comes after
     * observeOn, both FileUtils.getUriFromPath and onNext run on the main thread.
     */
    private void loadUriFromPath(String path, Consumer<Uri> onNext) {
        io.reactivex.Observable.just(path).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(FileUtils::getUriFromPath).
                subscribe(onNext);
    }

    private void onAvatarClick(Object o) throws Exception {
        showAvatarDialog();
    }

    private void onSignatureClick(Object o) throws Exception {
        Intent intent = new Intent(this, ModifySignatureActivity.class);
        intent.putExtra("signature", tvSignature.getText().toString());
        // Request code 10003 brings the edited signature back to onActivityResult.
        startActivityForResult(intent, 10003);
    }

    /**
     * The picked, captured and cropped results all end in the same compression step; they differ
     * only in the request code that led here.
     */
    private void onPickedImage(Uri uri) throws Exception {
        compressImage(uri);
    }

    private void onCapturedImage(Uri uri) throws Exception {
        compressImage(uri);
    }

    private void onCroppedImage(Uri uri) throws Exception {
        compressImage(uri);
    }

    private void onCameraClick(View v) {
        takePhoto();
    }

    private void onAlbumClick(View v) {
        pickFromAlbum();
    }

    /**
     * Asks for storage read and write permission. Once granted, and only if external storage is
     * available, it opens the gallery with request code 10001; without storage nothing happens.
     */
    private void pickFromAlbum() {
        String[] permissionArray = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        PermissionManager.getInstance().request(
                this, permissionArray, new PermissionCallback() {
                    @Override
                    public void onRationalShow(String... permission) {

                    }

                    @Override
                    public void onPermissionGranted(String... permission) {

                    }

                    @Override
                    public void onPermissionGranted() {
                        super.onPermissionGranted();
                        if (FileUtils.isSdCardAvailable()) {
                            //判断SD卡是否可用
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 10001);
                        }
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        super.onPermissionDenied(permission);
                    }
                });
    }

    /**
     * With camera permission and storage available, it makes a timestamped JPEG path in the public
     * pictures folder, keeps it in photoPath and cameraUri, and starts the camera with request
     * code 10000 to write there. Without storage the upload is reported as cancelled.
     */
    private void takePhoto() {
        String[] permissionArray = new String[]{
                Manifest.permission.CAMERA,
        };

        PermissionManager.getInstance().request(
                this, permissionArray, new PermissionCallback() {
                    @Override
                    public void onRationalShow(String... permission) {

                    }

                    @Override
                    public void onPermissionGranted(String... permission) {

                    }

                    @Override
                    public void onPermissionGranted() {
                        super.onPermissionGranted();
                        if (FileUtils.isSdCardAvailable()) {
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            File photo = new File(path, System.currentTimeMillis() + ".jpg");
                            photoPath = photo.getAbsolutePath();
                            cameraUri = FileUtils.getFileUriWithProvider(photo);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, 10000);
                        } else {
                            cancelUpload();
                        }
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        super.onPermissionDenied(permission);
                    }
                });
    }

    private void postRefreshEvent() {
        RxBus.getDefault().post(new RefreshUser());
    }

    /**
     * 将文件转成Uri
     */
    public Uri getImageUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else if (imageFile.exists()) {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * 压缩图片
     */
    public void compressImage(Uri imageUri) {
        // A null Uri is ignored. Otherwise only the Uri's path is read as a local file. Luban
        // leaves files under 100 KB uncompressed and writes its output to the public pictures
        // folder. On success the result is uploaded as base64; on failure a toast is shown and
        // nothing is sent.
        if (imageUri == null) {
            return;
        }
        File file = new File(imageUri.getPath());
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Luban.with(this)
                .load(file.getAbsolutePath())
                .ignoreBy(100)
                .setTargetDir(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // avatarPath must be set before the upload, because showNickname reads it
                        // to show the new picture.
                        avatarPath = file.getPath();
                        String base64 = CommonUtils.fileToBase64(file);
                        presenter.loadUserText(base64);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToast("图片压缩失败");
                    }
                })
                .launch();
    }

    public void showAvatarDialog() {
        // The popup only routes choices: camera goes to takePhoto, album to pickFromAlbum, and
        // cancel reports the upload as cancelled.
        new ChoosePhotoPopup(this, llRoot)
                .setOnCameraClickListener(v -> onCameraClick(v))
                .setOnAlbumClickListener(v -> onAlbumClick(v))
                .setOnCancelListener(() -> cancelUpload());
    }

    @Override
    public void showUserEmpty() {
        hideLoading();
        postRefreshEvent();
    }

    /**
     * Fills the read-only layout. It removes the signature's compound drawables and hides the
     * image to the right of the avatar; no click handlers exist in this mode.
     */
    @Override
    public void showOtherInfo(OtherInfoBean otherInfoBean) {
        titleBar.setTitleText("个人信息");
        tvSignature.setText(otherInfoBean.getIndividualitySignature());
        ImageLoader.loadImage(ivAvatar, otherInfoBean.getHeadPortrait(), R.mipmap.holder_user_icon);
        tvName.setText(otherInfoBean.getUserName());
        tvBirthDay.setText(otherInfoBean.getBirthDate());
        tvPhone.setText(otherInfoBean.getTelephone());
        tvUnion.setText(otherInfoBean.getOrgName());
        tvSex.setText(otherInfoBean.getSex());
        tvSignature.setCompoundDrawables(null, null, null, null);
        imgHeadRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUserInfo(User user) {

    }

    /**
     * Shows the local compressed file at avatarPath, not a server address, then posts RefreshUser.
     */
    @Override
    public void showNickname(String nickname) {
        hideLoading();
        ImageLoader.loadImage(ivAvatar, avatarPath, R.mipmap.ic_img_load);
        postRefreshEvent();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Fills both @Inject presenters through the activity component; initData and the upload
        // steps rely on them.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("userId", 0);
        User user = Session.getUser();
        // A missing extra gives 0. An id equal to the session user's id, such as 7 and 7, is also
        // treated as the own profile.
        if (userId == user.getUserId()) {
            userId = 0;
        }
        if (userId == 0) {
            tvSignature.setText(user.getIndividualitySignature());
            ImageLoader.loadImage(ivAvatar, user.getHead_portrait(), R.mipmap.icon_head_pic);
            RxView.clicks(ivAvatar).subscribe(o -> onAvatarClick(o));
            RxView.clicks(tvSignature).subscribe(o -> onSignatureClick(o));
            // Source 2 hides the info block, and source 1 shows it filled from the session user.
            // Any other source leaves the block as the layout defines it.
            if (user.getSource() == 2) {
                llInfo.setVisibility(View.GONE);
            } else if (user.getSource() == 1) {
                llInfo.setVisibility(View.VISIBLE);
                tvName.setText(user.getNickName());
                tvBirthDay.setText(user.getBirthDate());
                tvPhone.setText(user.getTelephone());
                tvUnion.setText(user.getCompanyName());
                tvSex.setText(user.getGender());
            }
        } else {
            otherUserPresenter.attachView(this);
            otherUserPresenter.loadOtherUser(userId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The signature branch needs RESULT_OK and a non-null intent. It updates the view first
        // and then sends the text to updateProfile.
        if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String signature = data.getStringExtra("signature");
                tvSignature.setText(signature);
                presenter.updateProfile(signature);
            }
        } else {
            // The image branches act only on RESULT_OK. RESULT_CANCELED for any request other than
            // 10003 shows the cancel toast, and other result codes are ignored.
            if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
                //选择相册
                //获取Uri
                if (data == null) {
                    return;
                }
                // A gallery Uri is turned into a file path first, and loadUriFromPath then turns
                // that path back into a Uri for compression.
                Uri uri = data.getData();
                String path = FileUtils.getPathFromUri(uri);
                loadUriFromPath(path, this::onPickedImage);

            } else if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
                //拍摄
                //通过临时文件获取拍到的照片
                loadUriFromPath(photoPath, this::onCapturedImage);

                // After a camera shot, getImageUri also finds or inserts a media store entry for
                // the photo file.
                getImageUri(new File(photoPath));
            } else if (resultCode == Activity.RESULT_OK && requestCode == 10005) {
                // tempUri is parsed through java.net.URI. If parsing fails, cameraFile stays null
                // and requireNonNull throws NullPointerException.
                File cameraFile = null;
                try {
                    cameraFile = new File(new URI(tempUri.toString()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                cameraFile = Objects.requireNonNull(cameraFile);
                loadUriFromPath(cameraFile.getPath(), this::onCroppedImage);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                //取消
                cancelUpload();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void finishUserLoad() {

    }
}
