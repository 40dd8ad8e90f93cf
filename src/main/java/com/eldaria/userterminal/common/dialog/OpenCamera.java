/*
 * Offers a bottom popup to take a photo or pick one from the gallery, and turns the result into a
 * File. The camera path goes through the nested Photo activity, which returns the path of a cache
 * file. For the gallery path, the host activity must pass its onActivityResult data to one of the
 * handleImage methods, which resolve the Uri and store the file in albumFile.
 */
package com.eldaria.userterminal.common.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.eldaria.userterminal.R;

import java.io.File;

/**
 * 选择图片：底部弹出“拍照 / 相册 / 取消”。拍照的结果（requestCode 21）在 Intent 的 image_Path 里；
 * 相册的结果（requestCode 160）由 handleImageOnKitKat / handleImageBeforeKitKat 解析到 albumFile
 */
public class OpenCamera {
    public static final int REQUEST_CAMERA = 21;
    public static final int REQUEST_ALBUM = 160;

    private final Activity activity;
    private final View anchor;
    /**
     * 相册选中的图片；解析不到路径时为空路径
     */
    public File albumFile = new File("");

    public OpenCamera(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public File getAlbumFile() {
        return albumFile;
    }

    public void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_open_camera, null);
        // The last argument makes the popup focusable, so it takes key input and Back closes it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.camera).setOnClickListener(v -> {
            popup.dismiss();
            activity.startActivityForResult(new Intent(activity, Photo.class), REQUEST_CAMERA);
        });
        view.findViewById(R.id.album).setOnClickListener(v -> {
            popup.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void handleImageOnKitKat(Intent data) {
        Uri uri = data.getData();
        String path = null;
        // Document Uris carry an id that must be mapped according to the provider; other Uris are
        // resolved by their scheme.
        if (uri != null && DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String selection = MediaStore.Images.Media._ID + "=?";
                // The media document id has the form "type:id", and the part after the colon is
                // the row id: "image:42" queries _ID = 42. The id is expected to contain a colon.
                path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection,
                        new String[]{docId.split(":")[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // Ids prefixed "raw:" already hold a filesystem path, so only the four prefix
                    // characters are removed.
                    path = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        path = getImagePath(contentUri, null, null);
                    } catch (IllegalArgumentException e) {
                        path = getImagePath(uri, null, null);
                    }
                }
            }
        } else if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
            path = getImagePath(uri, null, null);
        } else if (uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        // An unresolved Uri leaves albumFile at an empty path rather than null, so it is never
        // null but may not exist.
        albumFile = new File(path == null ? "" : path);
    }

    public void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Only the scheme is checked here: file Uris give their path directly, and anything else
        // is queried.
        String path = uri == null ? null
                : "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : getImagePath(uri, null, null);
        albumFile = new File(path == null ? "" : path);
    }

    private String getImagePath(Uri uri, String selection, String[] args) {
        String path = null;
        // Reads the DATA column of the first row; if the provider lacks that column,
        // getColumnIndex gives -1 and null is returned.
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    path = cursor.getString(column);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 拍照：系统相机把照片存进缓存里的文件，拍好后把文件路径放在 image_Path 里交回
     */
    public static class Photo extends Activity {
        private File file;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The same cache file name is used every time, so each photo overwrites the one
            // before.
            file = new File(getCacheDir(), "photo.jpg");
            // A non-null state means the activity was recreated while the camera was open, so the
            // capture is not started a second time.
            if (savedInstanceState == null) {
                // The authority must match a FileProvider whose paths cover the cache directory,
                // or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".photo", file);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // On cancel or failure no result is set, so the caller gets RESULT_CANCELED with null
            // data.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent().putExtra("image_Path", file.getPath()));
            }
            finish();
        }
    }
}
