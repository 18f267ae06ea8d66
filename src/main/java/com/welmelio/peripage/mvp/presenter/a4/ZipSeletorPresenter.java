/*
 * Unpacks a user-chosen compressed package into a folder and then hands files from it to printing
 * or upload. onUnCompressor moves the work onto a ThreadUtils worker and picks an extractor by the
 * name's suffix: zip4j for .zip, 7-Zip-JBinding for .rar, .7z and .tar, and Commons Compress for
 * .gz. Every outcome goes back through mRootView. Success calls showFileSelected with the output
 * folder, password and open problems go to showUploadedName, other failures go to showUploadError,
 * and the 7-Zip paths hide the loading state. onDealFile and uploadDoc then act on a file the view
 * picked, the latter through mModel and mErrorHandler.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.http.ApiException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.FileEntity;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.request.UploadDocBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.ZipSeletorActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.FileUtil;
import net.lingala.zip4j.exception.ZipException;
import com.jess.arms.mvp.BasePresenter;

import net.sf.sevenzipjbinding.simple.ISimpleInArchiveItem;

import callback.ItemClickListener;

import contract.IZipSeletorModel;
import contract.UploadView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import log.Logger;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.SevenZip;
import net.sf.sevenzipjbinding.SevenZipException;
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.compressors.gzip.GzipParameters;
import org.apache.commons.compress.compressors.gzip.GzipUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import app.printer2.DeviceManager;

import net.lingala.zip4j.core.ZipFile;

/**
 * The model supplies the upload call and the UploadView receives every progress, result and error
 * callback; both are held by BasePresenter as mModel and mRootView.
 */
public class ZipSeletorPresenter extends BasePresenter<IZipSeletorModel, UploadView> {
    /**
     * Passed to ErrorHandleSubscriber in uploadDoc, which hands failures to it before the
     * subscriber's own toast handling.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Used in uploadDoc to resolve the toast strings.
     */
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    /**
     * Called in onDealFile for the non-PDF branch of the first printer check.
     */
    CommonPresenter mCommonPresenter;


    /**
     * Registers a base URL under the domain key cpapi with RetrofitUrlManager, so Retrofit
     * requests that name that key are rewritten to it; the registration lives in the shared URL
     * manager, not in this presenter.
     */
    public ZipSeletorPresenter(IZipSeletorModel model, UploadView rootView) {
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("cpapi", "https://cpapi.example/");
    }

    /**
     * Lets BasePresenter tear down first, then drops the references held here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Shows the selection dialog with type 21, passed through as is. Position -1 from the listener
     * opens the printer connection prompt, and any other position starts the upload flow on the
     * view.
     */
    public void onPrintClick(ZipSeletorActivity activity) {
        CommonUtil.getInstance().showSelectDialog(activity, 21, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == -1)
                    DeviceManager.getInstance().showConnectPrompt(activity);
                else {
                    mRootView.showUploadStart();
                }
            }
        });
    }

    /**
     * Extracts the archive at filePath into targetFile off the calling thread. The suffix tests on
     * fileName choose the extractor and are case-sensitive, so a name such as "a.ZIP" matches no
     * branch.
     */
    public void onUnCompressor(final File targetFile, final String filePath, final String fileName, final String psw) {
        // The loading shown here is hidden by un7z and unRar in their finally blocks.
        mRootView.showLoading();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {

                        // Order matters: "x.tar.gz" fails the .zip, .rar, .7z and .tar tests and
                        // reaches the .gz branch, where unGzFile chooses a reader by the inner
                        // suffix.
                        if (fileName.endsWith(".zip")) {
                            unZip(filePath,targetFile.getPath(),psw);
                        } else if (fileName.endsWith(".rar")) {
                            unRar(filePath, targetFile.getPath(), psw);
                        } else if (fileName.endsWith(".7z")) {
                            un7z(filePath, targetFile.getPath(), psw);
                        } else if (fileName.endsWith(".tar")){
                            // Plain .tar files take the 7-Zip-JBinding path, which opens the
                            // archive with format detection because no format is given.
                            un7z(filePath, targetFile.getPath(), psw);
                        } else if (fileName.endsWith(".gz")){
                            // unGzFile never calls showFileSelected itself, so the target folder
                            // is reported here once it returns.
                            unGzFile(fileName, filePath, targetFile);
                            mRootView.showFileSelected(targetFile);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    mRootView.hideUpload();
                }
            }
        });
    }


    /**
     * Append sink for one extraction stream. The first chunk (size[0] == 0) opens targetFile
     * without append, truncating any older file, and later chunks append. hash and size are
     * one-element arrays so the lambda in unRar can update them, and their values are only logged.
     * A failed write is printed and swallowed, yet the chunk still counts in size and is reported
     * as consumed by returning its length.
     */
    private static int writeChunk0(File targetFile, int[] hash, long[] size, byte[] bytes) throws SevenZipException {
        try (FileOutputStream out = new FileOutputStream(targetFile, size[0] > 0)) {
            IOUtils.write(bytes, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hash[0] ^= Arrays.hashCode(bytes); // Consume data
        size[0] += bytes.length;
        return bytes.length;
    }

    /**
     * Same behaviour as writeChunk0; unRar uses this one when no password is given.
     */
    private static int writeChunk1(File targetFile, int[] hash, long[] size, byte[] bytes) throws SevenZipException {
        try (FileOutputStream out = new FileOutputStream(targetFile, size[0] > 0)) {
            IOUtils.write(bytes, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hash[0] ^= Arrays.hashCode(bytes); // Consume data
        size[0] += bytes.length;
        return bytes.length;
    }

    /**
     * Extracts every file entry of an archive that 7-Zip-JBinding can detect into outPutPath,
     * flattened to its base name, and stops at the first entry that does not extract cleanly. With
     * a non-empty psw the archive is opened with that password, otherwise without one.
     */
    private void un7z(String filePath, String outPutPath, String psw) {
        RandomAccessFile randomAccessFile = null;
        IInArchive inArchive = null;
        try {
            randomAccessFile = new RandomAccessFile(filePath, "r");
            if (!TextUtils.isEmpty(psw)) {
                inArchive = SevenZip.openInArchive(null, new RandomAccessFileInStream(randomAccessFile),psw);
            } else {
                inArchive = SevenZip.openInArchive(null, new RandomAccessFileInStream(randomAccessFile));
            }
            // Each non-folder item gets fresh hash and size holders, so the append rule in write
            // restarts for every entry.
            for (final ISimpleInArchiveItem item : inArchive.getSimpleInterface().getArchiveItems()) {
                final int[] hash = new int[]{0};
                if (!item.isFolder()) {
                    final long[] size = new long[1];
                    ExtractOperationResult result;
                    // extractSlow receives psw here even when it is null or empty, whereas unRar
                    // picks the overload by whether psw is empty.
                    result = item.extractSlow(new ISequentialOutStream() {
                        @Override
                        public int write(byte[] bytes) throws SevenZipException {
                            String fileName = item.getPath();
                            Logger.log("rar....path：" + fileName);
                            // The target is recomputed for every chunk, keeping the text after the
                            // last slash. "docs/a.pdf" gives "a.pdf", "a.pdf" (index -1) gives
                            // "a.pdf", and "/a.pdf" (index 0) is kept whole.
                            File targetFile = new File(outPutPath + File.separator + fileName.substring(fileName.lastIndexOf("/") == 0 ? 0 : fileName.lastIndexOf("/") + 1));
                            // The first chunk of an entry creates or truncates the file; later
                            // chunks append because size[0] is then positive.
                            try (FileOutputStream out = new FileOutputStream(targetFile, size[0] > 0)) {
                                IOUtils.write(bytes, out);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hash[0] ^= Arrays.hashCode(bytes);
                            size[0] += bytes.length;
                            return bytes.length;
                        }
                    }, psw);
                    // Success is reported per entry, so showFileSelected fires once for each
                    // extracted file, always with the same folder.
                    if (result == ExtractOperationResult.OK) {
                        Logger.log("解压成功...." + String.format("%9X | %10s | %s", hash[0], size[0], item.getPath()));
                        mRootView.showFileSelected(new File(outPutPath));
                    } else if (result == ExtractOperationResult.WRONG_PASSWORD) {
                        Logger.log("解压失败....密码错误");
                        mRootView.showUploadedName(!TextUtils.isEmpty(psw) ? mRootView.getZipActivity().getResources().getString(R.string.str_error_psw) : "");
                        break;
                    } else {
                        mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
                        break;
                    }
                }
            }
        } catch (SevenZipException e) {
            e.printStackTrace();
            String errorMessage = e.getMessage();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "";
            }
            // A protected archive opened without a password yields an empty name, the same signal
            // as a wrong-password result with no password given.
            if (errorMessage.contains("No password was provided for opening protected archive")) {
                mRootView.showUploadedName("");
            } else if (errorMessage.contains("Archive file can't be opened with any of the registered codecs")) {
                mRootView.showUploadedName(mRootView.getZipActivity().getResources().getString(R.string.str_error_psw));
            } else {
                mRootView.showUploadedName(mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
        } finally {
            try {
                mRootView.hideLoading();
                inArchive.close();
                randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts a .zip with zip4j into outPutPath, keeping the archive's folder layout through
     * extractAll, and reports the folder on success.
     */
    private void unZip(String filePath, String outPutPath,String psw) {
        try {
            ZipFile zipFile = new ZipFile(filePath);
            zipFile.setFileNameCharset(StandardCharsets.UTF_8.toString()); //设置文件名编码
            Logger.log("zipFile = "+zipFile.getFile());
            if (!zipFile.isValidZipFile()) { //这里判断是否压缩文件，如果不是，则提示错误
                mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_compressed_package_illegality));
                return;
            }
            File targetFile = new File(outPutPath);
            if (targetFile.isDirectory() && !targetFile.exists()) {
                targetFile.mkdir();
            }
            // The password is set only for an encrypted archive with a non-empty psw; otherwise
            // extractAll runs without one.
            if (zipFile.isEncrypted()) {
                if (!TextUtils.isEmpty(psw)) {
                    zipFile.setPassword(psw);
                }
            }

            zipFile.extractAll(outPutPath);
            mRootView.showFileSelected(targetFile);
        } catch (ZipException e) {
            String errorMessage;
            e.printStackTrace();
            errorMessage = e.getMessage();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "";
            }
            if (errorMessage.contains("Unsupported feature encryption used in entry")){
                mRootView.showUploadedName("");
            } else if (errorMessage.contains("Wrong password!")){
                mRootView.showUploadedName("");
            }else if (errorMessage.contains("invalid CRC for file")){
                mRootView.showUploadedName(mRootView.getZipActivity().getResources().getString(R.string.str_error_psw));
            }else{
                mRootView.showUploadedName(mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
            }
        }catch (Exception e) {
            mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), "");
            e.printStackTrace();
        }
    }

    /**
     * Same flow as un7z, but each target is computed before extraction, its parent folder is
     * created first, and the password or no-password extractSlow overload is chosen by whether psw
     * is empty.
     */
    private void unRar(String filePath, String outPutPath, String psw) {
        RandomAccessFile randomAccessFile = null;
        IInArchive inArchive = null;

        try {
            randomAccessFile = new RandomAccessFile(filePath, "r");
            if (!TextUtils.isEmpty(psw)) {
                inArchive = SevenZip.openInArchive(null, new RandomAccessFileInStream(randomAccessFile),psw);
            } else {
                inArchive = SevenZip.openInArchive(null, new RandomAccessFileInStream(randomAccessFile));
            }
            for (ISimpleInArchiveItem item : inArchive.getSimpleInterface().getArchiveItems()) {
                final int[] hash = new int[]{0};
                if (!item.isFolder()) {
                    final long[] size = new long[1];
                    String fileName = item.getPath();
                    Logger.log("rar....path：" + fileName);
                    ExtractOperationResult result;
                    // Entries are flattened to their base name as in un7z, so entries sharing a
                    // base name write the same file, each one truncating it on its first chunk.
                    File targetFile = new File(outPutPath + File.separator + fileName.substring(fileName.lastIndexOf("/") == 0 ? 0 : fileName.lastIndexOf("/") + 1));
                    File parent = targetFile.getParentFile();
                    // If the parent is missing and cannot be created, the entry is skipped without
                    // any report.
                    if (!parent.exists() && !parent.mkdirs()) {
                        continue;
                    }

                    if (!TextUtils.isEmpty(psw)) {
                        result = item.extractSlow(bytes -> writeChunk0(targetFile, hash, size, bytes), psw);
                    } else {
                        result = item.extractSlow(bytes -> writeChunk1(targetFile, hash, size, bytes));
                    }
                    // As in un7z, success is reported once for each extracted entry.
                    if (result == ExtractOperationResult.OK) {
                        Logger.log("解压rar成功...." + String.format("%9X | %10s | %s", hash[0], size[0], fileName));
                        Logger.log("解压rar成功....存放目录：" + outPutPath);
                        mRootView.showFileSelected(new File(outPutPath));
                    } else if (result == ExtractOperationResult.WRONG_PASSWORD) {
                        Logger.log("解压rar失败:密码错误");
                        mRootView.showUploadedName(!TextUtils.isEmpty(psw) ? mRootView.getZipActivity().getResources().getString(R.string.str_error_psw) : "");
                        break;
                    } else {
                        Logger.log("解压rar成功：密码错误或者其他错误...." + result);
                        mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
                        break;
                    }
                }
            }
        } catch (SevenZipException e) {
            e.printStackTrace();
            String errorMessage = e.getMessage();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "";
            }
            if (errorMessage.contains("No password was provided for opening protected archive")){
                mRootView.showUploadedName("");
            } else if (errorMessage.contains("Archive file can't be opened with any of the registered codecs")){
                mRootView.showUploadedName(mRootView.getZipActivity().getResources().getString(R.string.str_error_psw));
            }else{
                mRootView.showUploadedName(mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
            }
        } catch (Exception e) {
            mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
            e.printStackTrace();
        }finally {
            try {
                mRootView.hideLoading();
                inArchive.close();
                randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decompresses a gzip file into the folder file, choosing the inner reader by name. A name
     * containing ".zip." is read as zip entries, one containing ".tar." as tar entries, and any
     * other is written out as a single file.
     */
    private void unGzFile(String fileName, String filePath, File file) {
        // Uses contains rather than endsWith, so "a.zip.gz" and "a.tar.gz" match, while "a.tgz"
        // has no ".tar." and falls to the single-file branch.
        if (fileName.contains(".zip.")) {
            try {
                FileInputStream fin = new FileInputStream(filePath);
                GzipCompressorInputStream gcin = new GzipCompressorInputStream(fin);
                ArchiveInputStream in = new ZipArchiveInputStream(gcin);
                ZipArchiveEntry entry = null;
                while ((entry = (ZipArchiveEntry) in.getNextEntry()) != null) {
                    String zipFileName = entry.getName();
                    Logger.log("zip....name：" + zipFileName);
                    // Entry names are flattened to the last path segment as in un7z, and folder
                    // entries become directories directly under the target.
                    File targetFile = new File(file.getPath(), zipFileName.substring(zipFileName.lastIndexOf("/") == 0 ? 0 : zipFileName.lastIndexOf("/") + 1));
                    //Directory
                    if (entry.isDirectory()) {
                        targetFile.mkdir();
                    } else {
                        // The archive stream signals end of data at each entry boundary, so
                        // copyToFile writes only the current entry before the loop advances.
                        FileUtils.copyToFile(in, targetFile);
                        targetFile.setLastModified(entry.getLastModifiedDate().getTime());
                    }
                }
            } catch (Exception e) {
                mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
                e.printStackTrace();
            }
        } else if (fileName.contains(".tar.")) {
            try {
                FileInputStream fin = new FileInputStream(filePath);
                GzipCompressorInputStream gcin = new GzipCompressorInputStream(fin);
                ArchiveInputStream in = new TarArchiveInputStream(gcin);
                ArchiveEntry entry = null;
                while ((entry = in.getNextEntry()) != null) {
                    String zipFileName = entry.getName();
                    Logger.log("tar....name：" + zipFileName);
                    File targetFile = new File(file.getPath(), zipFileName.substring(zipFileName.lastIndexOf("/") == 0 ? 0 : zipFileName.lastIndexOf("/") + 1));
                    //Directory
                    if (entry.isDirectory()) {
                        targetFile.mkdir();
                    } else {
                        FileUtils.copyToFile(in, targetFile);
                        targetFile.setLastModified(entry.getLastModifiedDate().getTime());
                    }
                }
            } catch (Exception e) {
                mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed));
                e.printStackTrace();
            }
        } else {
            try {
                FileInputStream fin = new FileInputStream(filePath);
                GzipCompressorInputStream gcin = new GzipCompressorInputStream(fin);
                // GzipCompressorInputStream reads the header when it is created, so the metadata
                // is available before any data is copied.
                GzipParameters gzipParameters = gcin.getMetaData();
                // GzipUtils strips the gzip suffix from fileName; for example "notes.txt.gz"
                // becomes "notes.txt" and ".tgz" is mapped to ".tar".
                final String outFileName = GzipUtils.getUncompressedFilename(fileName);
                Logger.log("uncompressedFilename = " + outFileName);
                FileUtils.copyToFile(gcin, new File(file.getPath(), outFileName));
                // The header's modification time is applied to the target folder, not to the file
                // just written.
                file.setLastModified(gzipParameters.getModificationTime());
            } catch (UnsupportedZipFeatureException e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unsupported feature encryption used in entry")) {
                    mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed_unsupport_psw));
                }
            } catch (Exception e) {
                mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), "");
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts a plain, uncompressed tar into outPutPath, keeping entry subpaths resolved through
     * resolveEntryFile, and reports the folder once all entries are written.
     */
    private void unTar(String filePath, String outPutPath) {
        TarArchiveInputStream in = null;
        try {

            FileInputStream fin = new FileInputStream(filePath);
            in = new TarArchiveInputStream(fin);
            TarArchiveEntry entry = null;
            while ((entry = in.getNextTarEntry()) != null) {
                final String tarFileName = entry.getName();
                // An entry that resolves outside the folder throws IOException, which the generic
                // catch turns into the reselect message; entries written before it stay on disk.
                File targetFile = resolveEntryFile(outPutPath, tarFileName);
                if (entry.isDirectory()) {
                    targetFile.mkdir();
                } else {
                    FileUtils.copyToFile(in, targetFile);
                    targetFile.setLastModified(entry.getLastModifiedDate().getTime());
                }
            }
            mRootView.showFileSelected(new File(outPutPath));
        } catch (UnsupportedZipFeatureException e) {
            e.printStackTrace();
            String errorMessage = e.getMessage();
            // A null message throws NullPointerException here, and because it is raised inside a
            // catch block it leaves the method.
            Objects.requireNonNull(errorMessage);
            if (!errorMessage.equalsIgnoreCase("Unsupported feature encryption used in entry")) {
                mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), mRootView.getZipActivity().getResources().getString(R.string.str_decompression_failed_unsupport_psw));
            }
        } catch (Exception e) {
            mRootView.showUploadError(mRootView.getZipActivity().getResources().getString(R.string.str_reselect_compressed_package), "");
            e.printStackTrace();
        }
    }

    /**
     * Canonicalises both the folder and the joined entry path, which collapses "..", "." and
     * symbolic links, then requires the result to be the folder itself or to lie inside it.
     */
    private static File resolveEntryFile(String outPutPath, String entryName) throws IOException {
        File base = new File(outPutPath).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        String targetPath = target.getPath();
        // The separator is appended before the prefix test, so a sibling such as "/data/out2/x"
        // does not count as inside "/data/out". As another example, base "/data/out" with entry
        // "../x" resolves to "/data/x" and throws.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    /**
     * Maps a name to a code by case-insensitive suffix, testing doc/docx, xls/xlsx, ppt/pptx, pdf
     * and txt in that order. "Report.DOCX" gives 210 and "photo.jpg" gives -1. The suffixes carry
     * no dot, so any name ending in those letters matches.
     */
    public int getFileTypeNo(String fileName) {
        if (fileName.toUpperCase().endsWith("doc".toUpperCase()) || fileName.toUpperCase().endsWith("docx".toUpperCase())) {
            return 210;
        } else if (fileName.toUpperCase().endsWith("xls".toUpperCase()) || fileName.toUpperCase().endsWith("xlsx".toUpperCase())) {
            return 211;
        } else if (fileName.toUpperCase().endsWith("ppt".toUpperCase()) || fileName.toUpperCase().endsWith("pptx".toUpperCase())) {
            return 212;
        } else if (fileName.toUpperCase().endsWith("pdf".toUpperCase())) {
            return 213;
        } else if (fileName.toUpperCase().endsWith("txt".toUpperCase())) {
            return 214;
        }
        return -1;
    }

    /**
     * Routes a selected file to a print flow. The first branch needs the stored a4DeviceType,
     * which is 2 when unset, and the printer status both to equal 2.
     */
    public void onDealFile(Context context, FileEntity item) {
        String path = item.getData();
        String mimeType = item.getMimeType();
        int printerStatus = CommonUtil.getInstance().getPrinterStatus();
        if (PreferencesUtils.getInt("a4DeviceType",2)==2 &&printerStatus == 2) {
            if ("pdf".equalsIgnoreCase(mimeType)) {
                try {
                    // The copy result is only logged; if the copy fails, the print screen still
                    // opens with the original path.
                    Logger.log("a4 machine copiedFile = " + FileUtil.copyFileByPath(path, context.getFilesDir() + File.separator + item.getName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing name falls back to a fixed title and a missing MIME type to "doc"; the
                // other arguments are passed as given.
                A4DocumentPrintActivity.start(context, 1, TextUtils.isEmpty(item.getName()) ? "压缩包打印" : item.getName(), TextUtils.isEmpty(mimeType) ? "doc" : mimeType, "", 1, path,
                        "A4_文档打印_打印_立即打印", true, true);
            } else {
                // Non-PDF files on this printer go through mCommonPresenter.printeBasic with
                // loading shown.
                mRootView.showLoading();
                mCommonPresenter.printeBasic();
            }
        } else {
            // Outside the first branch the file is copied the same way. PDFs then open the Flutter
            // page when isA9MaxDevice is true, and everything else opens DocumentPrintActivity
            // with the original path.
            try {
                Logger.log("wrong machine copiedFile = " + FileUtil.copyFileByPath(path, context.getFilesDir() + File.separator + item.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (DeviceManager.getInstance().isA9MaxDevice()&&"pdf".equalsIgnoreCase(mimeType)){
                HashMap<String, Object> commonParams = MyFlutterBoostDelegate.getCommonParams(context);
                commonParams.put("pdfPath",item.getData());
                // The int cast binds to getPaperWidth2() alone, before the division by the print
                // density.
                commonParams.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2()/DeviceManager.getInstance().getPrintDensity());
                commonParams.put("colorType", PreferencesUtils.getInt("printThickness3",1));
                // Inside this branch isA9MaxDevice is already true, so type is always 0 here.
                commonParams.put("type",DeviceManager.getInstance().isA9MaxDevice() ? 0 : 1);
                // Opens the Flutter page pdfAdjustPrintHome through FlutterBoost with the shared
                // parameters plus the PDF path and the print settings.
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions
                        .Builder()
                        .pageName("pdfAdjustPrintHome")//打开flutter的home页面
                        .uniqueId("pdfPrint")
                        .arguments(commonParams)
                        .build();
                FlutterBoost.instance().open(options);
            }else {
                DocumentPrintActivity.start(context, item.getData());
            }
        }
    }

    /**
     * Wraps dataBean in an UploadDocBean and serialises it with Gson without HTML escaping, so
     * characters such as < > & are sent literally. It then posts the JSON with the file under the
     * form key param, and the result or a toast goes to the view.
     */
    public void uploadDoc(@NonNull File file, @NonNull UploadDocBean.DataBean dataBean) {
        UploadDocBean uploadDocBean = new UploadDocBean();
        uploadDocBean.setData(dataBean);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String uploadCodeJson = gson.toJson(uploadDocBean);
        Map<String, String> params = new HashMap<>();
        params.put("param", uploadCodeJson);
        // applySchedulers2 receives the view, and the subscriber hands errors to mErrorHandler
        // through super.onError before the local handling runs.
        mModel.uploadImage(file, params).compose(RxUtils.applySchedulers2(mRootView)).subscribe(new ErrorHandleSubscriber<UploadDocEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadDocEntity uploadImageEntityBaseEntity) {
                // A null entity is treated as a document that cannot be opened: loading ends and
                // the doc_not_open text is shown.
                if (uploadImageEntityBaseEntity != null) {
                    mRootView.showUploadResult(uploadImageEntityBaseEntity);
                } else {
                    mRootView.hideLoading();
                    ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.doc_not_open));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mRootView.hideLoading();
                mRootView.hideLoading();
                // An ApiException's own message is shown when present; other errors and empty
                // messages fall back to the doc_not_open text.
                if (e instanceof ApiException) {
                    String msg = e.getMessage();
                    ToastUtils.showText(TextUtils.isEmpty(msg) ? mApplication.getResources().getString(R.string.doc_not_open) : msg);
                } else {
                    ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.doc_not_open));
                }
            }
        });
    }
}
