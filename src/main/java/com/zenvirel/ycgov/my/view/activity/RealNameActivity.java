/*
 * Lets a logged-in person or enterprise account see its real-name verification status and upload
 * identity photos. On start it fetches the account's current auth state and switches between an
 * upload layout and a status layout, with isReupload recording which one is showing. Tapping a
 * photo slot opens a camera-or-gallery chooser. The picked image comes back through
 * onActivityResult with that slot's request code, where it is previewed and a compressed copy is
 * stored in one of four File fields. The upload button either switches back to the upload layout
 * or validates those files, builds a multipart form and posts it, closing the screen on success.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvirel.ycgov.login.activity.LoginActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.builder.PostFormBuilder;
import com.zenvirel.ycgov.api.callback.CommonResponseCallback;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.model.EntInfo;
import com.zenvirel.ycgov.base.model.UserInfo;
import com.zenvirel.ycgov.my.model.AuthenticationEnt;
import com.zenvirel.ycgov.my.model.AuthenticationPerson;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.ToastUtils;
import com.zenvirel.ycgov.utils.compresshelper.CompressHelper;
import com.zenvirel.ycgov.utils.glide.GlideUtils;
import com.zenvirel.ycgov.utils.livedata.EntInfoLiveData;
import com.zenvirel.ycgov.utils.livedata.UserInfoLiveData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/real_name")
public class RealNameActivity extends BaseActivity {

   /**
    * Request codes handed to the picker and matched in onActivityResult to decide which slot the
    * returned image fills, so the four values must stay distinct.
    */
   private static final int REQUEST_FRONT   =  1111;
   private static final int REQUEST_REVERSE =  2222;
   private static final int REQUEST_HAND    =  3333;
   private static final int REQUEST_LICENSE =  4444;

   @BindView(R.id.tv_front)
   TextView tvFront;

   @BindView(R.id.iv_front)
   ImageView ivFront;

   @BindView(R.id.rl_front)
   RelativeLayout rlFront;

   @BindView(R.id.tv_reverse)
   TextView tvReverse;

   @BindView(R.id.iv_reverse)
   ImageView ivReverse;

   @BindView(R.id.rl_reverse)
   RelativeLayout rlReverse;

   @BindView(R.id.tv_hand)
   TextView tvHand;

   @BindView(R.id.iv_hand)
   ImageView ivHand;

   @BindView(R.id.rl_hand)
   RelativeLayout rlHand;

   @BindView(R.id.tv_license)
   TextView tvLicense;

   @BindView(R.id.iv_license)
   ImageView ivLicense;

   @BindView(R.id.rl_license)
   RelativeLayout rlLicense;

   @BindView(R.id.tv_state)
   TextView tvState;

   @BindView(R.id.ll_state)
   LinearLayout llState;

   @BindView(R.id.tv_cause)
   TextView tvCause;

   @BindView(R.id.ll_cause)
   LinearLayout llCause;

   @BindView(R.id.btn_upload)
   Button btnUpload;

   @BindView(R.id.ll_title)
   LinearLayout llTitle;

   @BindView(R.id.ll_content)
   LinearLayout llContent;

   /**
    * Compressed images ready to send. Each stays null until its slot receives a picture, and
    * buildUploadRequest reads them without null checks, so validateFiles must pass first.
    */
   private File frontFile;
   private File reverseFile;
   private File handFile;
   private File licenseFile;

   /**
    * True while the status layout is shown, in which case onViewClicked treats the button as a
    * switch back to the upload layout instead of sending anything.
    */
   private boolean isReupload;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_real_name;
   }

   @Override
   protected void initView() {

      setupToolbar("实名认证", true);

      // These are two separate checks, so a login type matching neither constant fetches nothing
      // and leaves the layout as inflated.
      boolean isPerson = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON;
      boolean isEnt    = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT;

      if (isPerson) {

         loadPersonAuth();
      }

      if (isEnt) {

         loadEntAuth();
      }

      // One shared listener serves all four slots and tells them apart by view id; the license
      // slot can only be tapped once resetToUploadMode makes it visible for non-person accounts.
      rlFront.setOnClickListener(clickListener);
      rlReverse.setOnClickListener(clickListener);
      rlHand.setOnClickListener(clickListener);
      rlLicense.setOnClickListener(clickListener);
   }

   private void loadEntAuth() {

      // Without cached enterprise info there is no uniqueCode to send, so no request is made and
      // the inflated layout stays as it is.
      EntInfo entInfo = EntInfoLiveData.getInstance().getValue();

      if (entInfo == null) {

         return;
      }

      OkHttpUtils.request()
            .setUrl("https://portal.example/hall-web/app/getEntAuthInfo")
            .addParam("token", CommonUtils.getToken())
            .addParam("uniqueCode", entInfo.uniqueCode)
            .build()
            .execute(new CommonResponseCallback<Result<AuthenticationEnt>>() {

               // onBefore and onAfter bracket the request with the loading indicator, so it is
               // hidden on both success and error.
               @Override
               public void onBefore(Request request, int id) {

                  super.onBefore(request, id);

                  RealNameActivity.this.showLoading();
               }

               @Override
               public void onAfter(int id) {

                  super.onAfter(id);

                  RealNameActivity.this.hideLoading();
               }

               @Override
               public void onError(Call call, Exception e, int id) {

                  // A failed fetch falls back to the upload layout so the user can still submit
                  // photos.
                  super.onError(call, e, id);

                  resetToUploadMode();
               }

               @Override
               public void onResponse(Result<AuthenticationEnt> result, int id) {

                  super.onResponse(result, id);

                  // An unsuccessful result returns without touching the layout, unlike a network
                  // error, which switches to upload mode.
                  if (!result.success()) {

                     return;
                  }

                  // 显示上传模式
                  if ("0".equals(result.data.authState)) {

                     resetToUploadMode();
                  }

                  // 审核中
                  if ("1".equals(result.data.authState)) {

                     // showAuthState runs before the texts are set because it decides visibility;
                     // passing the state code lets it hide the cause row for "1" and show it for
                     // "3".
                     showAuthState(result.data.authState);
                     tvState.setText("审核中");
                     tvState.setTextColor(getResources().getColor(R.color.text_active_primary));
                  }

                  // 审核不通过
                  if ("3".equals(result.data.authState)) {

                     showAuthState(result.data.authState);
                     tvState.setText("审核不通过");
                     tvState.setTextColor(getResources().getColor(R.color.color_FF5252));
                     tvCause.setText(result.data.authReply);
                  }
               }
            });
   }

   private void loadPersonAuth() {

      // Same flow as loadEntAuth, but keyed by the cached user's IDCard; with no cached user
      // nothing is requested.
      UserInfo userInfo = UserInfoLiveData.getInstance().getValue();

      if (userInfo == null) {

         return;
      }

      OkHttpUtils.request()
            .setUrl("https://portal.example/hall-web/app/getPersonAuthInfo")
            .addParam("token", CommonUtils.getToken())
            .addParam("IDCard", userInfo.IDCard)
            .build()
            .execute(new CommonResponseCallback<Result<AuthenticationPerson>>() {

               @Override
               public void onBefore(Request request, int id) {

                  super.onBefore(request, id);

                  RealNameActivity.this.showLoading();
               }

               @Override
               public void onAfter(int id) {

                  super.onAfter(id);

                  RealNameActivity.this.hideLoading();
               }

               @Override
               public void onError(Call call, Exception e, int id) {

                  super.onError(call, e, id);

                  // As in the enterprise fetch, an error leaves the user able to upload.
                  resetToUploadMode();
               }

               @Override
               public void onResponse(Result<AuthenticationPerson> result, int id) {

                  super.onResponse(result, id);

                  if (!result.success()) {

                     return;
                  }

                  // 显示上传模式
                  if ("0".equals(result.data.authState)) {

                     resetToUploadMode();
                  }

                  // 审核中
                  if ("1".equals(result.data.authState)) {

                     showAuthState(result.data.authState);
                     tvState.setText("审核中");
                     tvState.setTextColor(getResources().getColor(R.color.text_active_primary));
                  }

                  // 审核不通过
                  if ("3".equals(result.data.authState)) {

                     showAuthState(result.data.authState);
                     tvState.setText("审核不通过");
                     tvState.setTextColor(getResources().getColor(R.color.color_FF5252));
                     tvCause.setText(result.data.authReply);
                  }
               }
            });
   }

   /**
    * Any account that is not a person account gets the business-license slot and the license-style
    * hand label and background. Previously chosen files are not cleared, so picks made before a
    * switch are still sent.
    */
   private void resetToUploadMode() {

      boolean isPerson = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON;

      tvHand.setText(isPerson ? "手持身份证照片" : "手持营业执照照片");

      rlFront.setVisibility(View.VISIBLE);
      rlReverse.setVisibility(View.VISIBLE);
      rlHand.setVisibility(View.VISIBLE);

      rlHand.setBackground(isPerson ? getResources().getDrawable(R.mipmap.bg_identity_hand1) : getResources().getDrawable(R.mipmap.bg_identity_hand2));

      rlLicense.setVisibility(isPerson ? View.GONE : View.VISIBLE);

      llTitle.setVisibility(View.VISIBLE);
      llContent.setVisibility(View.VISIBLE);

      llState.setVisibility(View.GONE);
      llCause.setVisibility(View.GONE);

      btnUpload.setText("上传照片");

      isReupload = false;
   }


   /**
    * The cause row shows for every state except "1", so a rejection ("3") displays authReply while
    * an in-review state shows only the status text.
    */
   private void showAuthState(String state) {

      rlFront.setVisibility(View.GONE);
      rlReverse.setVisibility(View.GONE);
      rlHand.setVisibility(View.GONE);
      rlLicense.setVisibility(View.GONE);

      llTitle.setVisibility(View.GONE);
      llContent.setVisibility(View.GONE);

      llState.setVisibility(View.VISIBLE);
      llCause.setVisibility("1".equals(state) ? View.GONE : View.VISIBLE);

      btnUpload.setText("重新上传");

      isReupload = true;
   }

   private void showPickDialog(int requestCode) {

      // Index 0 means camera and index 1 gallery in onPickOptionSelected, so reordering these
      // items needs the same change there.
      String[] items = {"相机", "相册"};

      new AlertDialog.Builder(this)
            .setItems(items, (dialog, which) -> {

               onPickOptionSelected(requestCode, dialog, which);
            })
            .show();
   }

   private void onPickOptionSelected(int requestCode, DialogInterface dialog, int which) {

      dialog.dismiss();

      if (which == 0) {

         openCamera(requestCode);

      } else {

         openGallery(requestCode);
      }
   }

   /**
    * The debouncing base class collapses rapid repeat taps, so a double tap opens only one
    * chooser; ids other than the four slots are ignored.
    */
   private DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {

         switch (view.getId()) {

            case R.id.rl_front:
               showPickDialog(REQUEST_FRONT);
               break;

            case R.id.rl_reverse:
               showPickDialog(REQUEST_REVERSE);
               break;

            case R.id.rl_hand:
               showPickDialog(REQUEST_HAND);
               break;

            case R.id.rl_license:
               showPickDialog(REQUEST_LICENSE);
               break;
         }
      }
   };

   // 相册
   private void openGallery(int requestMode) {

      // Max and min of 1 force exactly one image, which matches onActivityResult reading only the
      // first entry; forResult returns the selection under the given request code.
      PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(true)
            .forResult(requestMode);
   }

   // 相机
   private void openCamera(int requestMode) {

      // The picker compresses camera shots itself, and onActivityResult compresses again into the
      // stored file.
      PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
            .forResult(requestMode);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

      super.onActivityResult(requestCode, resultCode, data);

      // A cancelled pick returns here, so the slot keeps whatever file and preview it had before.
      if (resultCode != RESULT_OK) {

         return;
      }

      // Only the first entry is used, even if the list holds more.
      List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);

      if (medias == null || medias.isEmpty()) {

         ToastUtils.showToast("拍照失败");
         return;
      }

      LocalMedia media = medias.get(0);

      // Each branch previews the original path with Glide and stores a compressed copy, so a new
      // pick replaces that slot's earlier file; an unknown request code changes nothing.
      if (requestCode == REQUEST_FRONT) {

         GlideUtils.getInstance().loadImage(this, ivFront, media.getPath());
         frontFile = CompressHelper.getDefault(this).compressToFile(new File(media.getPath()));
      }

      if (requestCode == REQUEST_REVERSE) {

         GlideUtils.getInstance().loadImage(this, ivReverse, media.getPath());
         reverseFile = CompressHelper.getDefault(this).compressToFile(new File(media.getPath()));
      }

      if (requestCode == REQUEST_HAND) {

         GlideUtils.getInstance().loadImage(this, ivHand, media.getPath());
         handFile = CompressHelper.getDefault(this).compressToFile(new File(media.getPath()));

      }

      if (requestCode == REQUEST_LICENSE) {

         GlideUtils.getInstance().loadImage(this, ivLicense, media.getPath());
         licenseFile = CompressHelper.getDefault(this).compressToFile(new File(media.getPath()));
      }
   }

   @OnClick(R.id.btn_upload)
   public void onViewClicked() {

      // In status mode the button only restores the upload layout; the next tap then goes on to
      // validation and upload.
      if (isReupload) {

         resetToUploadMode();
         return;
      }

      // validateFiles returns true when something is missing, so true means stop here after its
      // toast.
      if (validateFiles()) {

         return;
      }

      PostFormBuilder request = buildUploadRequest();

      uploadImages(request);
   }

   /**
    * Person accounts send userID and no license file even if one was picked, while enterprise
    * accounts send entID plus licenseFile. The ids are turned into strings by appending them to an
    * empty string.
    */
   protected PostFormBuilder buildUploadRequest() {

      PostFormBuilder request = OkHttpUtils.postForm()
            .setUrl("https://portal.example/hall-web/app/uploadImage");

      if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON) {

         request.addParam("userID", CommonUtils.getLoginUserId() + "");
      }

      if (CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT) {

         request.addParam("entID", CommonUtils.getLoginEntId() + "");
         request.addFile("licenseFile", licenseFile.getName(), licenseFile);
      }

      // These fields and the three identity photos are sent for every account type.
      request.addParam("uploadType", "1");
      request.addParam("token", CommonUtils.getToken());
      request.addFile("frontFile", frontFile.getName(), frontFile);
      request.addFile("reverseFile", reverseFile.getName(), reverseFile);
      request.addFile("handFile", handFile.getName(), handFile);

      return request;
   }

   protected void uploadImages(@NonNull PostFormBuilder request) {

      request.build().execute(new CommonResponseCallback<Result<Void>>() {

         // Unlike the fetch callbacks, these two overrides skip super and only toggle the loading
         // indicator.
         @Override
         public void onBefore(Request request, int id) {

            RealNameActivity.this.showLoading();
         }

         @Override
         public void onAfter(int id) {

            RealNameActivity.this.hideLoading();
         }

         @Override
         public void onError(Call call, Exception e, int id) {

            super.onError(call, e, id);
         }

         @Override
         public void onResponse(Result<Void> result, int id) {

            super.onResponse(result, id);

            // Success shows a toast and leaves the screen; on failure the selected files stay in
            // place so another tap can resend them.
            if (result.success()) {

               ToastUtils.showToast("上传成功");

               onBackPressed();

            } else {

               ToastUtils.showToast("上传失败");
            }
         }
      });
   }

   /**
    * Checks run in a fixed order, and only the first missing file gets a toast. For example, a
    * person account with front and reverse photos but no hand photo sees the hand-photo hint and
    * gets true back. The license is required only for enterprise accounts.
    */
   protected boolean validateFiles() {

      if (frontFile == null) {

         ToastUtils.showToast("请选择身份证正面照片");
         return true;
      }

      if (reverseFile == null) {

         ToastUtils.showToast("请选择身份证反面照片");
         return true;
      }

      if (handFile == null) {

         String hint = CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_PERSON ? "请选择手持身份证照片" : "请选择手持营业执照照片";
         ToastUtils.showToast(hint);
         return true;
      }

      if (licenseFile == null && CommonUtils.getLoginType() == LoginActivity.ACCOUNT_TYPE_ENT) {

         ToastUtils.showToast("请选择营业执执照照片");
         return true;
      }

      return false;
   }
}
