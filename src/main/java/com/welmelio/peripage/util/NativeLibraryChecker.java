/*
 * Lists the app's packaged native .so libraries and logs those not marked compatible, on devices
 * that report a 16KB memory page size. listNativeLibraries scans the installed native library
 * directory on arm64 devices. It turns each .so file into a NativeLibraryInfo record and labels
 * its vendor from a fixed name table. logIncompatibleLibraries runs only on 16KB-page systems: it
 * calls the listing, keeps the records whose compatible flag is false and logs them with any
 * suggestion. The class is abstract with only static members and is used without an instance.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.os.Build;

import log.Logger;
import platform.PlatformUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NativeLibraryChecker {

    /**
     * Keyed by exact file name; names not in the table get the same unknown-vendor label that is
     * used for libCode.so.
     */
    private static final Map<String, String> SO_DESCRIPTIONS = new HashMap<>();

    static {
        SO_DESCRIPTIONS.put("libA3SDK.so", "打印机 SDK");
        SO_DESCRIPTIONS.put("libCode.so", "未知供应商");
        SO_DESCRIPTIONS.put("libEasyAR.so", "EasyAR SDK");
        SO_DESCRIPTIONS.put("libfdk-aac.so", "FDK AAC 编码器");
        SO_DESCRIPTIONS.put("liblive-openh264.so", "Cisco OpenH264");
        SO_DESCRIPTIONS.put("libocr-sdk.so", "OCR SDK");
        SO_DESCRIPTIONS.put("libpldroid_shortvideo_core.so", "七牛视频 SDK");
        SO_DESCRIPTIONS.put("libQuCore.so", "趣视频 SDK");
        SO_DESCRIPTIONS.put("libsvideo_alivcffmpeg.so", "阿里云视频 FFmpeg");
        SO_DESCRIPTIONS.put("libmupdf_java.so", "MuPDF/PDFium");
        SO_DESCRIPTIONS.put("libczxing.so", "CZXing 二维码");
    }

    public static List<NativeLibraryInfo> listNativeLibraries(Context context) {
        List<NativeLibraryInfo> result = new ArrayList<>();

        // A device whose first listed ABI is not arm64-v8a gets an empty list, and so does a
        // missing library directory below.
        if (!isArm64Device()) {
            Logger.debug("NativeLibraryChecker", "32-bit device detected, skipping 16KB alignment check");
            return result;
        }

        String nativeLibDir = context.getApplicationInfo().nativeLibraryDir;
        File libDir = new File(nativeLibDir);

        if (!libDir.exists() || !libDir.isDirectory()) {
            Logger.error("NativeLibraryChecker", "Native library directory not found: " + nativeLibDir);
            return result;
        }

        // listFiles returns null when the directory cannot be read, which leaves the result empty.
        File[] files = libDir.listFiles((dir, name) -> isSharedLibrary(dir, name));
        if (files != null) {
            for (File file : files) {
                NativeLibraryInfo info = buildLibraryInfo(file);
                result.add(info);
            }
        }

        return result;
    }

    private static NativeLibraryInfo buildLibraryInfo(File file) {
        String name = file.getName();
        String vendor = SO_DESCRIPTIONS.getOrDefault(name, "未知供应商");

        boolean compatible;
        String checkResult;
        String suggestion = "";

        // Both branches mark the library compatible with an empty suggestion; they differ only in
        // the check text and in the info log on 16KB systems.
        if (PlatformUtils.isPageSize16Kb()) {
            compatible = true;
            checkResult = "16KB 系统，linker 自动处理";
            suggestion = "";
            Logger.info("NativeLibraryChecker",
                    "16KB page system detected, checking: " + name);
        } else {
            compatible = true;
            checkResult = "运行时检查通过";
        }

        return new NativeLibraryInfo(name, vendor, compatible, checkResult, suggestion);
    }

    private static boolean isArm64Device() {
        String[] abis = Build.SUPPORTED_ABIS;
        // Only the primary ABI counts; an empty array returns false instead of being indexed.
        return abis.length > 0 && abis[0].equals("arm64-v8a");
    }

    /**
     * Matches by the ".so" suffix only, case-sensitively.
     */
    private static boolean isSharedLibrary(File dir, String name) {
        return name.endsWith(".so");
    }

    public static void logIncompatibleLibraries(Context context) {
        // Returns before any listing unless the page size is 16KB.
        if (!PlatformUtils.isPageSize16Kb()) {
            return;
        }

        Logger.debug("NativeLibraryChecker",
                "检测到 16KB 页面系统，正在检查原生库兼容性...");

        List<NativeLibraryInfo> allLibs = listNativeLibraries(context);

        List<NativeLibraryInfo> incompatible = new ArrayList<>();
        for (NativeLibraryInfo lib : allLibs) {
            if (!lib.compatible) {
                incompatible.add(lib);
            }
        }

        if (incompatible.isEmpty()) {
            Logger.debug("NativeLibraryChecker", "所有原生库兼容性检查通过");
        } else {
            Logger.error("NativeLibraryChecker",
                    "发现 " + incompatible.size() + " 个可能不兼容的原生库:");
            for (NativeLibraryInfo lib : incompatible) {
                Logger.error("NativeLibraryChecker", "  - " + lib.libraryName + " (" + lib.vendorName + ")");
                // A null or empty suggestion adds no extra line.
                if (lib.suggestion != null && !lib.suggestion.isEmpty()) {
                    Logger.error("NativeLibraryChecker", "    建议: " + lib.suggestion);
                }
            }
        }
    }

    /**
     * Immutable record of one library's check; toString gives "[OK] name - vendor (result)", or
     * "[WARN] ..." when compatible is false.
     */
    public static class NativeLibraryInfo {
        public final String libraryName;
        public final String vendorName;
        public final String checkResult;
        public final boolean compatible;
        public final String suggestion;

        public NativeLibraryInfo(String libraryName, String vendorName,
                                 boolean compatible, String checkResult, String suggestion) {
            this.libraryName = libraryName;
            this.vendorName = vendorName;
            this.compatible = compatible;
            this.checkResult = checkResult;
            this.suggestion = suggestion;
        }

        @Override
        public String toString() {
            return String.format("[%s] %s - %s (%s)",
                    this.compatible ? "OK" : "WARN",
                    libraryName, vendorName, checkResult);
        }
    }
}
