/*
 * Offers a bottom sheet to take a photo or pick one from the gallery, and hands either choice to
 * the caller's TakePhoto with a crop step. getTmpSpace supplies a fresh output file for each pick.
 * The two showDialog overloads differ only in the crop aspect ratio: the first fixes it at 1:1,
 * and the second takes it from its arguments.
 */
package com.prirotor.yunzanxy.yzDialog;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.prirotor.yunzanxy.R;

import java.io.File;

public class YzDialog_SelectSinglePicDialog {

    /**
     * Builds a new path on each call from the current millisecond time, e.g. temp/<millis>.jpg
     * under the external storage root, so earlier crops are not overwritten. Two calls in the same
     * millisecond would share one path.
     */
    public static Uri getTmpSpace() {
        // 指定裁剪后的文件输出位置(外部存储卡根目录/temp/当前时间戳.jpg)
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // Only the temp directory is created here, on first use; the jpg file itself is not
        // created.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * Square crop variant: both aspect values are 1.
     */
    public static void showDialog(final Context mcontext, final TakePhoto takePhoto) {

        new BottomSheet.Builder(mcontext)
                .setSheet(R.menu.menu_resume_select_pic)
                .setTitle("通过以下途径选择照片")
                .setStyle(R.style.YzBottomSheetStyle)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        // Ids other than the camera and gallery entries fall through without any
                        // action.
                        switch (menuItem.getItemId()) {
                            // The output Uri is made only when the item is chosen, so each pick
                            // gets its own file. setWithOwnCrop(true) selects TakePhoto's built-in
                            // cropper rather than the system crop app.
                            case R.id.select_pic_menu_camera: {
                                //拍照直接进入裁剪
                                takePhoto.onPickFromCaptureWithCrop(getTmpSpace(),
                                        new CropOptions.Builder()
                                                .setAspectX(1)
                                                .setAspectY(1)
                                                .setWithOwnCrop(true)
                                                .create());
                                break;
                            }
                            case R.id.select_pic_menu_gallery: {
                                //从相册选择直接进入裁剪
                                takePhoto.onPickFromGalleryWithCrop(getTmpSpace(),
                                        new CropOptions.Builder()
                                                .setAspectX(1)
                                                .setAspectY(1)
                                                .setWithOwnCrop(true)
                                                .create());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {

                    }
                })
                .show();
    }


    /**
     * Uses the same sheet and menu as the square variant, but the crop ratio comes from aspectX
     * and aspectY; for example, 3 and 4 give a 3:4 crop. The values are captured when the sheet is
     * built and reused for either choice.
     */
    public static void showDialog(final Context mcontext, final TakePhoto takePhoto,final int aspectX,final int aspectY) {

        new BottomSheet.Builder(mcontext)
                .setSheet(R.menu.menu_resume_select_pic)
                .setTitle("通过以下途径选择照片")
                .setStyle(R.style.YzBottomSheetStyle)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            // Capture goes straight to cropping, with the caller's ratio and a
                            // fresh output file.
                            case R.id.select_pic_menu_camera: {
                                //拍照直接进入裁剪
                                takePhoto.onPickFromCaptureWithCrop(getTmpSpace(),
                                        new CropOptions.Builder()
                                                .setAspectX(aspectX)
                                                .setAspectY(aspectY)
                                                .setWithOwnCrop(true)
                                                .create());
                                break;
                            }
                            // Gallery picks use the same crop options as the camera entry.
                            case R.id.select_pic_menu_gallery: {
                                //从相册选择直接进入裁剪
                                takePhoto.onPickFromGalleryWithCrop(getTmpSpace(),
                                        new CropOptions.Builder()
                                                .setAspectX(aspectX)
                                                .setAspectY(aspectY)
                                                .setWithOwnCrop(true)
                                                .create());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {

                    }
                })
                .show();
    }
}
