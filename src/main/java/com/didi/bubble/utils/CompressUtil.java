/*
 * Extracts zip archives with zip4j, decodes entry names as GBK and sets a password only when the
 * archive is encrypted. Before extracting, both extraction methods validate the archive, create
 * the destination folder if it is missing and run checkEntries, which rejects any entry whose
 * resolved path falls outside the destination. The string overloads pass their work to unzip(File,
 * String, String), which returns the extracted regular files. The Handler overload extracts on the
 * caller's thread while a second thread polls the ProgressMonitor and posts CompressStatus
 * messages.
 */
package com.didi.bubble.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.progress.ProgressMonitor;

/**
 * @explain 压缩工具类
 */
public class CompressUtil {

    /**
     * @explain 解压
     */
    public static File[] unzip(String src, String dest, String passwd) throws ZipException {
        File srcFile = new File(src);
        return unzip(srcFile, dest, passwd);
    }

    public static File[] unzip(String src, String passwd) throws ZipException {
        File srcFile = new File(src);
        // Extracts next to the archive: for "/sdcard/a/b.zip" the destination is "/sdcard/a". A
        // path with no parent makes getParentFile return null, and this line then throws.
        String dest = srcFile.getParentFile().getAbsolutePath();
        return unzip(srcFile, dest, passwd);
    }

    public static File[] unzip(File srcFile, String dest, String passwd) throws ZipException {
        //目标文件夹
        File destDir = new File(dest);
        ZipFile zFile = new ZipFile(srcFile);
        zFile.setFileNameCharset("GBK");
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        if (!destDir.exists()) {
            // mkdir creates only the last folder, so the destination's parent must already exist.
            destDir.mkdir();
        }
        if (zFile.isEncrypted()) {
            // passwd is read only here, so it may be null for an unencrypted archive.
            zFile.setPassword(passwd.toCharArray());
        }
        // Runs before extractAll, so no file is written when any entry would escape destDir.
        checkEntries(zFile, destDir);
        zFile.extractAll(dest);
        List<FileHeader> headerList = zFile.getFileHeaders();
        List<File> extractedFileList = new ArrayList<>();
        for (FileHeader fileHeader : headerList) {
            if (!fileHeader.isDirectory()) {
                // These paths are built from header names and are not checked on disk. Directory
                // entries are left out, so an archive holding only folders yields an empty array.
                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);
        return extractedFiles;
    }

    /**
     * @explain 异步解压文件
     */
    public static void unzip(File srcFile, final String dest, String passwd, final Handler handler) throws ZipException {
        final ZipFile zFile = new ZipFile(srcFile);//srcFile路径
        zFile.setFileNameCharset("GBK");//设置编码
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        File destDir = new File(dest);//dest路径
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        if (zFile.isEncrypted()) {
            zFile.setPassword(passwd.toCharArray());
        }
        checkEntries(zFile, destDir);
        final ProgressMonitor progressMonitor = zFile.getProgressMonitor();//用于返回进度百分比
        Runnable progressReporter = new Runnable() {
            @Override
            public void run() {
                try {
                    // With no handler no messages are sent, but the extraction below still runs.
                    if (handler == null) {
                        return;
                    }
                    handler.sendEmptyMessage(CompressStatus.START);                                 //发送开始信号
                    int percent = 0;
                    // The do-while posts at least one HANDLING message, polls every 50 ms, and
                    // stops at 100 percent or when the monitor reports an error.
                    do {
                        Thread.sleep(50);                                                           //每隔50ms发送一次，消息处理可使线程安全，同步更新
                        percent = progressMonitor.getPercentDone();                                 //获取完成百分比
                        Bundle bundle = new Bundle();                                               //获取百分比
                        bundle.putInt(CompressStatus.PERCENT, percent);
                        Message msg = new Message();
                        msg.what = CompressStatus.HANDLING;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } while (percent < 100 && progressMonitor.getResult() != ProgressMonitor.RESULT_ERROR);
                    // A failed extraction resets the monitor's percent to 0, so it is reported as ERROR.
                    if (progressMonitor.getResult() == ProgressMonitor.RESULT_ERROR) {
                        throw new ZipException(progressMonitor.getException().getMessage());
                    }
                    Thread.sleep(1000);
                    returnFile(handler, zFile);                                               //返回文件内容
                } catch (InterruptedException | ZipException e) {                                  //捕获异常
                    Bundle bundle = new Bundle();
                    bundle.putString(CompressStatus.ERROR_COM, e.getMessage());
                    Message msg = new Message();
                    msg.what = CompressStatus.ERROR;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        };

        // The reporter thread starts before extractAll, which blocks the calling thread until
        // extraction ends. This method therefore returns only after extraction, and a ZipException
        // from extractAll reaches the caller.
        Thread thread = new Thread(progressReporter);
        thread.start();
        zFile.extractAll(dest);
    }

    private static void checkEntries(ZipFile zFile, File destDir) throws ZipException {
        try {
            // Canonical paths resolve "..": with destDir "/data/out", the entry "../x" becomes
            // "/data/x" and is rejected.
            String destPath = destDir.getCanonicalPath();
            for (Object header : zFile.getFileHeaders()) {
                String entryPath = new File(destDir, ((FileHeader) header).getFileName()).getCanonicalPath();
                // Appending the separator stops a sibling such as "/data/outside" from passing as
                // a prefix of "/data/out"; an entry equal to destDir itself is allowed.
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator)) {
                    throw new ZipException("压缩文件条目路径不合法: " + ((FileHeader) header).getFileName());
                }
            }
        } catch (IOException e) {
            // An IOException from resolving paths is rethrown as a ZipException, so callers handle
            // one exception type.
            throw new ZipException(e);
        }
    }

    /**
     * Posts COMPLETED with the archive path under the literal key "filePath", which is not among
     * the CompressStatus keys.
     */
    private static void returnFile(Handler handler, ZipFile zFile) {
        Bundle bundle = new Bundle();
        Message msg = new Message();
        // The archive's own path is reported, so the receiver can delete the extracted archive.
        bundle.putString("filePath", zFile.getFile().getPath());
        msg.what = CompressStatus.COMPLETED;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
