package com.example.ocr_ui.util;

/**
 * 线程工具：任务在 IO 线程池里执行 doInBackground，结果回到主线程的 onSuccess。
 * 线程池和主线程投递用的是 PictureSelector 里的同名工具。
 */
public final class PictureThreadUtils {

    private PictureThreadUtils() {
    }

    /**
     * 只需实现 doInBackground 和 onSuccess；取消和失败默认不处理
     */
    public abstract static class SimpleTask<T> extends com.luck.picture.lib.thread.PictureThreadUtils.SimpleTask<T> {
    }

    public static <T> void executeByIo(SimpleTask<T> task) {
        com.luck.picture.lib.thread.PictureThreadUtils.executeByIo(task);
    }
}
