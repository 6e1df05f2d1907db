/*
 * Renders views, dialogs and whole windows into ARGB_8888 bitmaps and stitches those bitmaps into
 * one image. viewToBitmap is the shared entry point: it sends ListView and RecyclerView to
 * shotListView and shotRecyclerView, which create and draw every adapter item off screen, and
 * draws any other view directly at its full content height. The multi-view helpers take
 * ViewToBitmapBean entries, turn each into a bitmap through viewToBitmap, then place the results
 * on one Canvas by stacking, overlaying or offsetting them. Each window or dialog capture copies
 * or crops the decor view's drawing cache into a new bitmap before destroying that cache. Further
 * helpers rescale, recompress and write bitmaps to a file.
 */
package com.example.mvvm.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.mvvm.dao.ViewToBitmapBean;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScreenShot {

    /**
     * 对直接由DecorView绘制的Dialog进行截图
     *
     * @param dialog
     * @return
     */
    public static Bitmap dialogToBitmap(Dialog dialog) {
        // 注意！you must call view.setDrawingCacheEnabled(true) before call view.getDrawingCache();
        View source = dialog.getWindow().getDecorView();
        // The cache must be enabled and built before getDrawingCache, otherwise there is no bitmap
        // to read; the result covers the whole dialog window at its current size.
        source.setDrawingCacheEnabled(true);
        source.buildDrawingCache();
        Bitmap drawingCache = source.getDrawingCache();
        //创建新图片
        Bitmap combineBitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
        // 新图的画布设置
        Canvas canvas = new Canvas(combineBitmap);
        // The cache bitmap belongs to the view and destroyDrawingCache releases it, so its pixels
        // are copied onto the new bitmap first; only the copy is returned.
        canvas.drawBitmap(drawingCache, 0, 0, null);
        //destroy
        source.destroyDrawingCache();
        return combineBitmap;
    }

    /**
     * Renders all three entries and returns null if any of them yields null. The canvas is as wide
     * as bot's bitmap and as tall as bot plus bot1. top is painted first at the origin, so bot,
     * drawn next at the same spot, covers it wherever they overlap, while bot1 goes directly under
     * bot. Example: bot 1080x600 and bot1 1080x300 give a 1080x900 result with bot1 starting at y
     * = 600.
     */
    public static Bitmap getThreeBitmap(ViewToBitmapBean top, ViewToBitmapBean bot, ViewToBitmapBean bot1) {
        Bitmap bitmap1 = viewToBitmap(top.getView(), top.isBgTransparent(), top.getColor(), top.getDividerHeight());
        Bitmap bitmap2 = viewToBitmap(bot.getView(), bot.isBgTransparent(), bot.getColor(), bot.getDividerHeight());
        Bitmap bitmap3 = viewToBitmap(bot1.getView(), bot1.isBgTransparent(), bot1.getColor(), bot1.getDividerHeight());
        if (bitmap1 == null || bitmap2 == null || bitmap3 == null) {
            return null;
        }
        Bitmap newBitmap = null;
        final int height = bitmap2.getHeight() + bitmap3.getHeight();
        newBitmap = Bitmap.createBitmap(bitmap2.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // The white fill shows through wherever the three bitmaps leave transparent or uncovered
        // pixels.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, 0, null);
        canvas.drawBitmap(bitmap3, 0, bitmap2.getHeight(), null);
        return newBitmap;
    }

    /**
     * 将两个View纵向拼接后，在底部拼接关闭按钮图片
     *
     * @param topView
     * @param bottomView
     * @return
     */
    public static Bitmap getTwoViewToBitmap(ViewToBitmapBean topView, ViewToBitmapBean bottomView) {
        // The close-button image is appended under the stitched pair by newBitmap, which rescales
        // it to the pair's width while keeping its aspect ratio.
        return newBitmap(getView2ViewBitmap(topView, bottomView),
                BitmapFactory.decodeResource(UIUtils.getResources(), R.mipmap.btn_close_1));
    }

    /**
     * ListView and RecyclerView are rendered item by item through their adapters, so items
     * scrolled out of sight are included; any other view is drawn once at its own width. Returns
     * null if Bitmap creation throws, for example for a view whose width or height is still 0.
     */
    public static Bitmap viewToBitmap(View view, boolean isTransparentBg, int color, int dividerHeight) {
        Bitmap bitmap = null;
        if (view instanceof ListView) {
            bitmap = shotListView((ListView) view, isTransparentBg, color, dividerHeight);
        } else if (view instanceof RecyclerView) {
            bitmap = shotRecyclerView((RecyclerView) view, isTransparentBg, color, dividerHeight);
        } else {
            int height;
            // For ScrollView and NestedScrollView the height is the sum of the children's heights
            // rather than the viewport height, so the scrollable content fits; e.g. an 800px-high
            // scroll view holding a 2400px child yields a 2400px-tall bitmap.
            if (view instanceof ScrollView) {
                final ScrollView scrollView = (ScrollView) view;
                height = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    height += scrollView.getChildAt(i).getHeight();
                }
            } else if (view instanceof NestedScrollView) {
                final NestedScrollView scrollView = (NestedScrollView) view;
                height = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    height += scrollView.getChildAt(i).getHeight();
                }
            } else {
                height = view.getHeight();
            }
            try {
                bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
                Drawable bgDrawable = view.getBackground();
                Canvas c = new Canvas(bitmap);
                // The view's own background, drawn with its current bounds, takes priority; only a
                // view without one gets the transparent or colour fill.
                if (bgDrawable != null) {
                    bgDrawable.draw(c);
                } else {
                    c.drawColor(isTransparentBg ? Color.TRANSPARENT : color);
                }
                view.draw(c);
            } catch (Exception e) {
                // The failure is only logged; if it happened while creating the bitmap, the method
                // returns null.
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Every adapter item is created fresh with getView(i, null, listView), measured at the list's
     * width with unbounded height and laid out off screen, then captured through its drawing
     * cache; the list's on-screen children are not used. Items are stacked with dividerHeight
     * pixels above each item and below the last one.
     */
    public static Bitmap shotListView(ListView listView, boolean isTransparentBg, int color, int dividerHeight) {
        int y = 0;

        Adapter adapter = listView.getAdapter();
        int itemCount = adapter.getCount();
        // Capacity is one eighth of the heap limit counted in KB; LruCache's default sizeOf counts
        // each entry as 1, so this bound applies to the number of entries stored.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> bitmaCache = new LruCache<String, Bitmap>(cacheSize);
        for (int i = 0; i < itemCount; i++) {
            View childView = adapter.getView(i, null, listView);
            childView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            childView.setDrawingCacheEnabled(true);
            childView.buildDrawingCache();

            Bitmap drawingCache = childView.getDrawingCache();
            if (drawingCache != null) {
                // A null drawing cache leaves no entry for i, so that item is skipped when
                // drawing, while its height still counts in y and leaves a gap.
                bitmaCache.put(String.valueOf(i), drawingCache);
            }
            // Example: items 100 and 50px tall with dividerHeight 10 give y = 110 + 60 = 170 and a
            // bitmap 180px tall; the items land at top 10 and 120, leaving 10px below the last
            // one.
            y += childView.getHeight() + dividerHeight;
        }
        Bitmap bitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), y + dividerHeight, Bitmap.Config.ARGB_8888);
        Drawable lvBackground = listView.getBackground();
        final Canvas canvas = new Canvas(bitmap);
        if (lvBackground != null) {
            lvBackground.draw(canvas);
        } else {
            canvas.drawColor(isTransparentBg ? Color.TRANSPARENT : color);
        }
        // Drawing starts one divider down and advances by each cached bitmap's height plus the
        // divider, matching the offsets summed into y.
        int top = dividerHeight;
        for (int i = 0; i < itemCount; i++) {
            Bitmap bmp = bitmaCache.get(String.valueOf(i));
            if (bmp == null) {
                continue;
            }
            canvas.drawBitmap(bmp, 0, top, null);
            top += bmp.getHeight() + dividerHeight;
        }
        return bitmap;
    }

    /**
     * Same approach as shotListView, but each item gets a new ViewHolder from createViewHolder and
     * onBindViewHolder for its view type, so only the item views themselves are drawn, not the
     * RecyclerView's decorations. Returns null when no adapter is set.
     */
    public static Bitmap shotRecyclerView(RecyclerView view, boolean isTransparentBg, int color, int dividerHeight) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null) return null;
        int y = 0;
        int itemCount = adapter.getItemCount();
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> bitmaCache = new LruCache<String, Bitmap>(cacheSize);
        for (int i = 0; i < itemCount; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();

            Bitmap drawingCache = holder.itemView.getDrawingCache();
            if (drawingCache != null) {
                bitmaCache.put(String.valueOf(i), drawingCache);
            }
            // The height is summed from the measured height, while the drawing loop advances by
            // the cached bitmap height; both come from the same layout(0, 0, w, h) call.
            y += holder.itemView.getMeasuredHeight() + dividerHeight;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), y + dividerHeight, Bitmap.Config.ARGB_8888);
        Drawable lvBackground = view.getBackground();
        final Canvas canvas = new Canvas(bitmap);
        if (lvBackground != null) {
            lvBackground.draw(canvas);
        } else {
            canvas.drawColor(isTransparentBg ? Color.TRANSPARENT : color);
        }
        int top = dividerHeight;
        for (int i = 0; i < itemCount; i++) {
            Bitmap bmp = bitmaCache.get(String.valueOf(i));
            if (bmp == null) {
                continue;
            }
            canvas.drawBitmap(bmp, 0, top, null);
            top += bmp.getHeight() + dividerHeight;
        }
        return bitmap;
    }

    /**
     * Returns the result of SaveUtils.saveBitmapToAlbum unchanged.
     */
    public static boolean addBitmapToAlbum(Activity activity, Bitmap bitmap) {
        return SaveUtils.saveBitmapToAlbum(activity, bitmap);
    }

    /**
     * 将两张图片纵向拼接为一张图片
     *
     * @param topBitmap
     * @param bitmap
     * @return
     */
    public static Bitmap newBitmap(Bitmap topBitmap, Bitmap bitmap) {
        Bitmap newBitmap;
        // Output width is always the top bitmap's width, and the bottom bitmap is drawn directly
        // beneath it at y = top height.
        int w = topBitmap.getWidth();
        Bitmap bottomBitmap = bitmap;
        //如果两张图片宽度一致，直接拼接；宽度不一致，先将下方图片缩放到同宽再拼接
        if (bottomBitmap.getWidth() != w) {
            // Keeps the bottom image's aspect ratio at the new width, using integer division.
            // Example: top 1080 wide and bottom 540x200 give h = 1080 * 200 / 540 = 400, so the
            // bottom is scaled 2x and the result is 1080 x (top height + 400).
            int h = w * bottomBitmap.getHeight() / bottomBitmap.getWidth();
            newBitmap = Bitmap.createBitmap(w, topBitmap.getHeight() + h, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBitmap);
            bottomBitmap = resizeBitmap(bottomBitmap, w, h);
            cv.drawBitmap(topBitmap, 0, 0, null);
            cv.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null);
            return newBitmap;
        } else {
            newBitmap = Bitmap.createBitmap(w, topBitmap.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(topBitmap, 0, 0, null);
            canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null);
            return newBitmap;
        }
    }

    /**
     * Unlike getView2ViewBitmap, the result keeps the top bitmap's size and the bottom bitmap is
     * overlaid on its lower edge instead of being appended. Returns null if either view fails to
     * render.
     */
    public static Bitmap getView2Bitmap(ViewToBitmapBean topView, ViewToBitmapBean bottomView) {
        Bitmap topBitmap;
        Bitmap tipsBitmap;
        topBitmap = viewToBitmap(topView.getView(), topView.isBgTransparent(), topView.getColor(), topView.getDividerHeight());
        tipsBitmap = viewToBitmap(bottomView.getView(), bottomView.isBgTransparent(), bottomView.getColor(), bottomView.getDividerHeight());
        if (topBitmap == null || tipsBitmap == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // Example: a top 800px tall and tips 100px tall put the tips at y = 700, so both bottoms
        // align; tips taller than the top start above 0 and are clipped.
        canvas.drawBitmap(topBitmap, 0, 0, null);
        // 将tipsBitmap叠加在底部
        canvas.drawBitmap(tipsBitmap, 0, topBitmap.getHeight() - tipsBitmap.getHeight(), null);
        return newBitmap;
    }

    /**
     * Appends the bottom bitmap under the top one on a canvas as wide as the top bitmap, so a
     * wider bottom is cropped on the right and a narrower one leaves transparent pixels. Returns
     * null if either view fails to render.
     */
    public static Bitmap getView2ViewBitmap(ViewToBitmapBean topView, ViewToBitmapBean bottomView) {
        Bitmap topBitmap;
        Bitmap botBitmap;
        topBitmap = viewToBitmap(topView.getView(), topView.isBgTransparent(), topView.getColor(), topView.getDividerHeight());
        botBitmap = viewToBitmap(bottomView.getView(), bottomView.isBgTransparent(), bottomView.getColor(), bottomView.getDividerHeight());
        if (topBitmap == null || botBitmap == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight() + botBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(topBitmap, 0, 0, null);
        canvas.drawBitmap(botBitmap, 0, topBitmap.getHeight(), null);
        return newBitmap;
    }

    /**
     * 拼图
     *
     * @param list
     */
    public static Bitmap getViewJointBitmap(List<ViewToBitmapBean> list) {
        // Two passes over the list: the first renders each entry, writes the bitmap and its height
        // back into the entry and sums the heights of entries whose toTop is 0; the second draws
        // them. Entries with toTop 0 stack one under another, while entries with toTop > 0 are
        // overlaid and add no height.
        Bitmap bg = null;
        //高度
        int destHeight = 0;
        //宽度
        int destWidth = 0;
        //符合条件的视图处理完成,保存一遍
        for (ViewToBitmapBean vtb : list) {
            // Entries are changed by this call: each rendered entry keeps its bitmap, so a later
            // call reuses it instead of redrawing the view.
            Bitmap bitmap = vtb.getBitmap() == null ? viewToBitmap(vtb.getView(), vtb.isBgTransparent(), vtb.getColor(), vtb.getDividerHeight()) : vtb.getBitmap();
            if (bitmap == null){
                continue;
            }
            vtb.setHeight(bitmap.getHeight());
            vtb.setBitmap(bitmap);
            if (vtb.getToTop() == 0) {
                destHeight += bitmap.getHeight();
            }
            // Width comes from the first entry that rendered; wider later bitmaps are cropped and
            // narrower ones leave transparent space.
            if (destWidth <= 0) {
                destWidth = bitmap.getWidth();
            }
        }
        // Null when nothing rendered or when every rendered entry has toTop > 0.
        if (destWidth <= 0 || destHeight <= 0) {
            return null;
        }
        bg = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bg);
        int top = 0;
        int lastTop = 0;
        for (ViewToBitmapBean vtb : list) {
            if (vtb.getBitmap()== null){
                continue;
            }
            // An overlay is placed toTop pixels below the start of the last stacked entry, since
            // top - lastTop is where that entry began. Example: A 300px and B 200px stacked give
            // top 500 and lastTop 200, so an entry with toTop 50 is drawn at 500 - 200 + 50 = 350,
            // 50px below B's top. An entry with toTop > 0 that comes before any stacked one takes
            // the stacking branch instead.
            if (vtb.getToTop() > 0 && top > 0) {
                //需要拼接
                canvas.drawBitmap(vtb.getBitmap(), 0, top - lastTop + vtb.getToTop(), null);
            } else {
                canvas.drawBitmap(vtb.getBitmap(), 0, top, null);
                lastTop = vtb.getHeight();
                top += vtb.getHeight();
            }
        }
        return bg;
    }

    /**
     * 对图片进行大小缩放，传入宽高，固定大小；仅支持将整个图片拉伸成目标大小
     *
     * @param bitmap       需要进行处理的图片
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 返回目标图片
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        // The scale factors map the full source onto exactly the target size, so the aspect ratio
        // changes when the two ratios differ; the final true turns on filtering while scaling.
        // Example: 540x200 to 1080x400 gives scale 2 on both axes.
        float scaleX = (float) targetWidth / bitmap.getWidth();
        float scaleY = (float) targetHeight / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 质量压缩压缩图片
     *
     * @param bitmap
     * @param options
     * @return
     */
    public static Bitmap qualityCompress(Bitmap bitmap, int options) {
        // Quality below 50 is raised to 50, so options 30 encodes at 50. The JPEG round trip drops
        // any alpha channel and returns a new bitmap with the same pixel size; only the encoded
        // detail is reduced.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到bos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(options, 50), bos); // 设置压缩质量 size：0-100
        //保存压缩后的数据
        byte[] bytes = bos.toByteArray();
        //创建一个新的Bitmap
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 比例压缩图片
     *
     * @param bitmap
     * @param options
     * @return
     */
    public static Bitmap sampleSizeCompress(Bitmap bitmap, int options) {
        // Encodes at full JPEG quality and decodes with inSampleSize, so the returned bitmap has
        // fewer pixels; values below 1 become 1, which keeps the original size. Example: options 4
        // on a 1080x1920 bitmap decodes to about 270x480.
        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        //设置压缩的比例，设为4即宽高各为原图的1/4
        bfoOptions.inSampleSize = Math.max(options, 1); // 设置图片缩放大小
        //定义数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩，100为默认值不进行压缩，把压缩的数据保存到baos
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //把baos中的数据读出来
        byte[] datas = baos.toByteArray();
        return BitmapFactory.decodeByteArray(datas, 0, datas.length, bfoOptions);
    }

    /**
     * 将已截取的item图片按分割线高度纵向拼接为一张图片
     *
     * @param recyclerView    提供背景的RecyclerView
     * @param bitmaps         item图片
     * @param isTransparentBg 是否透明背景
     * @param color           背景色
     * @param dividerHeight   分割线高度
     * @return 返回截图
     */
    public static Bitmap itemViewToBitmap(RecyclerView recyclerView, List<Bitmap> bitmaps, boolean isTransparentBg, int color, int dividerHeight) {
        // Uses the same stacking rule as shotListView, but for bitmaps captured beforehand, with
        // the RecyclerView supplying only the background. Width comes from the last bitmap in the
        // list, and an empty list leaves it at 0, which Bitmap.createBitmap rejects with an
        // exception.
        int height = 0;
        int params = dividerHeight;
        int length = bitmaps.size();
        int lvWidth = 0;
        for (Bitmap bitmap : bitmaps) {
            lvWidth = bitmap.getWidth();
            height += bitmap.getHeight() + params;
        }
        //设置了分割线
        Bitmap bitmap = Bitmap.createBitmap(lvWidth, height + params, Bitmap.Config.ARGB_8888);
        Drawable lvBackground = recyclerView.getBackground();
        final Canvas canvas = new Canvas(bitmap);
        if (lvBackground != null) {
            lvBackground.draw(canvas);
        } else {
            canvas.drawColor(isTransparentBg ? Color.TRANSPARENT : color);
        }
        int top = params;
        for (int i = 0; i < length; i++) {
            Bitmap bmp = bitmaps.get(i);
            canvas.drawBitmap(bmp, 0, top, null);
            top += bmp.getHeight() + params;
        }
        return bitmap;
    }


    /**
     * 为RecyclerView的每个item创建并绑定ViewHolder，测量布局后返回item的View列表
     *
     * @param recyclerView 需要截屏的RecyclerView
     * @return 返回item的View列表
     */
    public static List<View> recyclerViewToItemView(RecyclerView recyclerView) {
        // Each item gets a new ViewHolder bound at its position, measured to the RecyclerView's
        // width with unbounded height and laid out at the origin, ready for drawing. A missing
        // adapter yields an empty list.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<View> list = new ArrayList<>();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                        holder.itemView.getMeasuredHeight());
                list.add(holder.itemView);
            }
        }
        return list;
    }

    /**
     * 对Activity进行截图，去掉顶部状态栏部分
     *
     * @param activity
     * @return
     */
    public static Bitmap takeScreenShot(Activity activity) {
        // 注意！you must call view.setDrawingCacheEnabled(true) before call view.getDrawingCache();
        View source = activity.getWindow().getDecorView();
        source.setDrawingCacheEnabled(true);
        source.buildDrawingCache();
        Bitmap drawingCache = source.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the top of the visible display area inside the window, used as the strip to
        // cut off. Example: if frame.top is 72, the crop starts at y = 72 and is 72px shorter than
        // the screen height from ScreenUtils.
        int statusHeight = frame.top; // statusHeight是上方通知栏的高度
        Log.i("TAG", "" + statusHeight);
        //宽度及屏幕宽度
        Bitmap combineBitmap = Bitmap.createBitmap(drawingCache, 0, statusHeight, ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity) - statusHeight);
        //destroy
        source.destroyDrawingCache();
        return combineBitmap;
    }

    /**
     * 对Activity截图并加蒙层，再按gravity画入Dialog图片
     *
     * @param activity
     * @return
     */
    public static Bitmap takeDialogScreenShot(Activity activity, Bitmap dialogView, int gravity) {
        // 注意！you must call view.setDrawingCacheEnabled(true) before call view.getDrawingCache();
        View source = activity.getWindow().getDecorView();
        source.setDrawingCacheEnabled(true);
        source.buildDrawingCache();
        Bitmap drawingCache = source.getDrawingCache();
        //创建新图片
        Bitmap combineBitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
        // 新图的画布设置
        Canvas canvas = new Canvas(combineBitmap);
        // The full window is copied first, then the translucent black fill over the whole canvas
        // dims it, then the dialog image is drawn last so it stays undimmed.
        canvas.drawBitmap(drawingCache, 0, 0, null);
        //创建画笔设置蒙层的透明度
        Paint paint = new Paint();
        paint.setAntiAlias(true); //去除锯齿 当然paint还有很多常用设置，这里略
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#66000000")); //设置mask可以最后设置也可以开始就设置
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        //bitmap居中
        if (gravity == Gravity.CENTER) {
            // The image is always centred horizontally. gravity is compared for equality, so only
            // Gravity.CENTER and Gravity.BOTTOM are recognised; any other value, including
            // combined flags, places it at the top. Example: a 1080x2340 window and a 900x600
            // image give x = 90 and y = 870 for CENTER, or y = 1740 for BOTTOM.
            canvas.drawBitmap(dialogView, (drawingCache.getWidth() - dialogView.getWidth()) / 2.0F, (drawingCache.getHeight() - dialogView.getHeight()) / 2.0F, null);
        } else if (gravity == Gravity.BOTTOM) {
            canvas.drawBitmap(dialogView, (drawingCache.getWidth() - dialogView.getWidth()) / 2.0F, drawingCache.getHeight() - dialogView.getHeight(), null);
        } else {
            canvas.drawBitmap(dialogView, (drawingCache.getWidth() - dialogView.getWidth()) / 2.0F, 0, null);
        }
        //destroy
        source.destroyDrawingCache();
        return combineBitmap;
    }

    /**
     * Same as the Bitmap overload, but captures the dialog's own decor view through its drawing
     * cache as the overlay image. Both caches are destroyed only after drawing, since each cache
     * bitmap is owned by its view and released by destroyDrawingCache.
     */
    public static Bitmap takeDialogScreenShot(Activity activity, Dialog dialog, int gravity) {
        // 注意！you must call view.setDrawingCacheEnabled(true) before call view.getDrawingCache();
        View source = activity.getWindow().getDecorView();
        source.setDrawingCacheEnabled(true);
        source.buildDrawingCache();
        Bitmap drawingCache = source.getDrawingCache();
        //创建新图片
        Bitmap combineBitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
        // 新图的画布设置
        Canvas canvas = new Canvas(combineBitmap);
        canvas.drawBitmap(drawingCache, 0, 0, null);
        //创建画笔设置蒙层的透明度
        Paint paint = new Paint();
        paint.setAntiAlias(true); //去除锯齿 当然paint还有很多常用设置，这里略
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#66000000")); //设置mask可以最后设置也可以开始就设置
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        //添加Dialog部分
        View dialogSource = dialog.getWindow().getDecorView();
        dialogSource.setDrawingCacheEnabled(true);
        dialogSource.buildDrawingCache();
        Bitmap dialogBitmap = dialogSource.getDrawingCache();
        //bitmap居中
        if (gravity == Gravity.CENTER) {
            canvas.drawBitmap(dialogBitmap, (drawingCache.getWidth() - dialogBitmap.getWidth()) / 2.0F, (drawingCache.getHeight() - dialogBitmap.getHeight()) / 2.0F, null);
        } else if (gravity == Gravity.BOTTOM) {
            canvas.drawBitmap(dialogBitmap, (drawingCache.getWidth() - dialogBitmap.getWidth()) / 2.0F, drawingCache.getHeight() - dialogBitmap.getHeight(), null);
        } else {
            canvas.drawBitmap(dialogBitmap, (drawingCache.getWidth() - dialogBitmap.getWidth()) / 2.0F, 0, null);
        }
        //destroy
        source.destroyDrawingCache();
        dialogSource.destroyDrawingCache();
        return combineBitmap;
    }


    /**
     * Height is the sum of the children's heights and width is the widest child, so the bitmap
     * covers the full horizontal content rather than the visible viewport; the scroll view then
     * draws itself over a white fill. With no children the size is 0x0, which Bitmap.createBitmap
     * rejects.
     */
    public static Bitmap getHorizontalScrollViewBitmap(HorizontalScrollView scrollView) {
        int h = 0;
        int w = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // 高度自适应(注意:当使用scrollview时,需要知道绘制区域的高度,传统方法是自定义View去测量高度,scrollview有个好处就是,可以拿到子view,从而确定显示区域)
            h += scrollView.getChildAt(i).getHeight();
            //宽度取个最大值
            w = Math.max(w, scrollView.getChildAt(i).getWidth()); // 获取到ScrollView中子View的宽度和高度
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }


    // 保存到指定路径
    public static Boolean savePic(Bitmap bitmap, String strFileName) {
        // try-with-resources closes the stream whether or not compress and flush succeed.
        try (FileOutputStream fos = new FileOutputStream(strFileName)) {
            // FileOutputStream truncates any existing file. PNG is lossless, so the quality of 100
            // has no effect. Only an IOException returns false.
            // 调用compress将Bitmap转-->JPEG/PNG/WEBP(无损，有损)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


}
