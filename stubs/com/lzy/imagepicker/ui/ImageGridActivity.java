// Stand-in for the lzy image picker's ImageGridActivity: a plain grid of the image files in the
// app's Pictures folder (getExternalFilesDir(DIRECTORY_PICTURES), or files/Pictures without
// external storage). Tapping an image selects or unselects it (up to the picker's select limit),
// "完成" returns the selection as the real one does: result RESULT_CODE_ITEMS with the ImageItem
// list under EXTRA_RESULT_ITEMS. "拍照" (shown when the picker's showCamera is set) and the "TAKE"
// extra hand on to the camera app, which saves into the same folder through the FileProvider
// named by ProviderUtils; the taken picture then becomes the selection and is returned.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.provider.ProviderUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_CODE_TAKE = 1001;
    private final ImagePicker imagePicker = ImagePicker.getInstance();
    private final List<ImageItem> images = new ArrayList<>();
    private File takeImageFile;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(6, 6, 6, 6);
            imageView.setBackgroundColor(imagePicker.getSelectedImages().contains(getItem(position)) ? 0xFF1AAD19 : 0);
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, getItem(position).path, imageView, size, size);
            }
            return imageView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button camera = new Button(this);
        camera.setText("拍照");
        camera.setVisibility(imagePicker.isShowCamera() ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(v -> takePicture());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> returnSelection());
        LinearLayout bar = new LinearLayout(this);
        bar.addView(camera);
        bar.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid);
        setContentView(root);

        // Only this one folder is listed, unlike the real picker, which loads the device's images
        // through MediaStore.
        File[] files = imageFolder().listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) images.add(imageItem(file));
        }
        adapter.notifyDataSetChanged();
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) takePicture();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<ImageItem> selected = imagePicker.getSelectedImages();
        ImageItem item = images.get(position);
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) return;
        if (resultCode == RESULT_OK && takeImageFile != null) {
            imagePicker.getSelectedImages().clear();
            imagePicker.getSelectedImages().add(imageItem(takeImageFile));
            returnSelection();
        } else if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            finish();
        }
    }

    private void takePicture() {
        takeImageFile = new File(imageFolder(), "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        Uri output = FileProvider.getUriForFile(this, ProviderUtils.getAuthority(this), takeImageFile);
        Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(take, REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void returnSelection() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, imagePicker.getSelectedImages()));
        finish();
    }

    private File imageFolder() {
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) folder = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return folder;
    }

    private static ImageItem imageItem(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }
}
