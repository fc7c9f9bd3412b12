// Stand-in for the TakePhoto library, which is not served: only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * TakePhoto over the system camera and album: starts their intents, turns what comes back into
 * local files (a content Uri is copied into the cache dir), crops in code with a Bitmap when
 * CropOptions are given, and answers the listener.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x3001;
    private static final int REQUEST_GALLERY = 0x3002;
    private static final int REQUEST_MULTIPLE = 0x3003;

    private static final String STATE_OUT_URI = "takephoto_out_uri";
    private static final String STATE_CROP = "takephoto_crop";
    private static final String STATE_LIMIT = "takephoto_limit";

    /** Longest side an image is decoded at before cropping. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final Activity activity;
    private final TakeResultListener listener;

    /** Where the camera or the crop writes; null for plain album picks. */
    private Uri outUri;
    /** Crop of the pending take, or null. */
    private CropOptions cropOptions;
    /** Most images of a pending multiple pick. */
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String uri = savedInstanceState.getString(STATE_OUT_URI);
            outUri = uri == null ? null : Uri.parse(uri);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(STATE_CROP);
            limit = savedInstanceState.getInt(STATE_LIMIT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_OUT_URI, outUri == null ? null : outUri.toString());
        outState.putSerializable(STATE_CROP, cropOptions);
        outState.putInt(STATE_LIMIT, limit);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, 1);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, 1);
    }

    @Override
    public void onPickMultiple(int limit) {
        if (limit <= 0) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "图片数量已达上限");
            return;
        }
        pick(null, null, limit);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的相机");
        } catch (RuntimeException e) {
            // Android 7+ refuses a file:// Uri handed to another app; the camera then returns
            // only its preview bitmap, which onActivityResult writes to the file.
            intent.removeExtra(MediaStore.EXTRA_OUTPUT);
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    private void pick(Uri outPutUri, CropOptions options, int limit) {
        outUri = outPutUri;
        cropOptions = options;
        this.limit = limit;
        int requestCode = limit > 1 ? REQUEST_MULTIPLE : REQUEST_GALLERY;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker is asked for several images, and any beyond limit are dropped later in
        // onActivityResult. The library instead opens its own album screen, which stops the user
        // at limit.
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的相册");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY && requestCode != REQUEST_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                images.add(TImage.of(takeCaptured(data).getPath()));
            } else if (requestCode == REQUEST_GALLERY) {
                if (data == null || data.getData() == null) {
                    listener.takeFail(TResult.of(images), "没有选择图片");
                    return;
                }
                File picked = copyToCache(data.getData());
                if (cropOptions != null) {
                    File target = targetFile();
                    crop(picked, target, cropOptions);
                    picked = target;
                }
                images.add(TImage.of(picked.getPath()));
            } else {
                for (Uri uri : pickedUris(data)) {
                    if (images.size() >= limit) {
                        break;
                    }
                    images.add(TImage.of(copyToCache(uri).getPath()));
                }
                if (images.isEmpty()) {
                    listener.takeFail(TResult.of(images), "没有选择图片");
                    return;
                }
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), "图片读取失败: " + e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }

    /**
     * The camera's photo as a file (the output file, or the preview bitmap written to it), cropped
     * in place when asked.
     */
    private File takeCaptured(Intent data) throws IOException {
        File file = targetFile();
        if (outUri != null && !"file".equals(outUri.getScheme())) {
            // The camera wrote into a content Uri.
            copy(outUri, file);
        }
        if (!file.exists() || file.length() == 0) {
            Object preview = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (!(preview instanceof Bitmap)) {
                throw new IOException("相机没有返回照片");
            }
            writeJpeg((Bitmap) preview, file);
        }
        if (cropOptions != null) {
            crop(file, file, cropOptions);
        }
        return file;
    }

    /**
     * The file of outUri, or a new cache file when outUri is not a file Uri.
     */
    private File targetFile() {
        if (outUri != null && "file".equals(outUri.getScheme()) && outUri.getPath() != null) {
            File file = new File(outUri.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return file;
        }
        return newCacheFile();
    }

    private ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File newCacheFile() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file;
        int i = 0;
        do {
            file = new File(dir, System.currentTimeMillis() + "_" + (i++) + ".jpg");
        } while (file.exists());
        return file;
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = newCacheFile();
        copy(uri, file);
        return file;
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法打开 " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Cuts the centre of the image to the options' aspect ratio, scales it to their output size
     * and writes it as a JPEG to target (which may be the source).
     */
    private void crop(File source, File target, CropOptions options) throws IOException {
        // Cropping here has no crop screen: the centre of the image is cut to the ratio
        // automatically. The library instead opens a crop activity where the user chooses the area
        // before the result is written to outUri.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_DECODE_SIZE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
        if (bitmap == null) {
            throw new IOException("无法解码图片");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int aspectX = options.getAspectX();
        int aspectY = options.getAspectY();
        if (aspectX <= 0 || aspectY <= 0) {
            aspectX = options.getOutputX();
            aspectY = options.getOutputY();
        }
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) Math.max(1, (long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) Math.max(1, (long) width * aspectY / aspectX);
            }
        }
        int outWidth = cropWidth;
        int outHeight = cropHeight;
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            outWidth = options.getOutputX();
            outHeight = options.getOutputY();
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        bitmap.recycle();
        writeJpeg(cropped, target);
        cropped.recycle();
    }

    private void writeJpeg(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("图片保存失败");
            }
        } finally {
            out.close();
        }
    }
}
