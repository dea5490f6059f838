package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for the image selector's screen me.nereo.multi_image_selector.MultiImageSelectorActivity, built on
 * android.*: a grid of the image files under the external storage's DCIM and Pictures folders, newest first.
 * In single mode a tap returns that image; in multi mode taps mark up to the maximum count and the confirm
 * button (android.R.id.button1) returns them. The result is RESULT_OK with the paths in the extra
 * {@value #EXTRA_RESULT} (ArrayList of String). The grid has the id android.R.id.list. No camera tile is
 * offered.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private final LruCache<String, Bitmap> thumbnails = new LruCache<>(60);
    private int mode;
    private int maxCount;
    private Button submit;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);

        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(images, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        submit = new Button(this);
        submit.setId(android.R.id.button1);
        submit.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        submit.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                finishWith(selected);
            }
        });
        root.addView(submit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        updateSubmit();

        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            root.addView(empty);
        }
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position).getPath();
                if (mode == MODE_SINGLE) {
                    ArrayList<String> result = new ArrayList<>();
                    result.add(path);
                    finishWith(result);
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                }
                updateSubmit();
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateSubmit() {
        submit.setText("完成(" + selected.size() + "/" + maxCount + ")");
        submit.setEnabled(!selected.isEmpty());
    }

    private void collect(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    private Bitmap thumbnail(String path, int size) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            decode(path, opt);
            int sample = 1;
            while (Math.min(opt.outWidth, opt.outHeight) / (sample * 2) >= size) {
                sample *= 2;
            }
            opt = new BitmapFactory.Options();
            opt.inSampleSize = sample;
            bitmap = decode(path, opt);
            if (bitmap != null) {
                thumbnails.put(path, bitmap);
            }
        }
        return bitmap;
    }

    private static Bitmap decode(String path, BitmapFactory.Options opt) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, opt);
        } catch (IOException e) {
            return null;
        }
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position).getPath();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MultiImageSelectorActivity.this);
            view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(position).getPath();
            view.setImageBitmap(thumbnail(path, size));
            view.setAlpha(selected.contains(path) ? 0.5f : 1f);
            return view;
        }
    }
}
