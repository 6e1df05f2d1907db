/*
 * Mutable snapshot of download progress, carried to observers in the DOWNLOADING state.
 */
package com.example.mvvm.net.download;

public class ProgressBean {

    public float progress; // 下载进度
    public long writeSize; // 每次写入文件的字节数
    public long currentSize; // 已经下载了多大
    public long total; // 文件总大小

    /**
     * The readSize argument is stored as currentSize, the running byte count. progress is kept
     * exactly as passed and is not derived here from currentSize and total, so callers must keep
     * the three consistent themselves.
     */
    public ProgressBean(float progress, long writeSize, long readSize, long total) {
        this.progress = progress;
        this.writeSize = writeSize;
        this.currentSize = readSize;
        this.total = total;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public float getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    public long getWriteSize() {
        return writeSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setWriteSize(long writeSize) {
        this.writeSize = writeSize;
    }

    @Override
    public String toString() {
        return "ProgressBean{" +
                "progress=" + progress +
                ", writeSize=" + writeSize +
                ", currentSize=" + currentSize +
                ", total=" + total +
                '}';
    }
}
