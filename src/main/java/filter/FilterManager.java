/*
 * Keeps one shared OpenCV Mat for the image being printed plus a list of further Mats, and builds
 * the filter menu and the GPUImage filter chain for each filter id. Screens store the image with
 * setSourceMat and read it back later, so whatever was set last is what every screen sees. Entries
 * from getFilterList carry the id that getFilterGroup turns, with a strength, into a
 * GPUImageFilterGroup whose filters run in the order they were added. Callers must handle a null
 * group.
 */
package filter;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * The photo filters offered before printing, and the image being printed as an OpenCV Mat,
 * shared between the edit screens and the print screens.
 *
 * Filter ids: -1 is the original. 15 (automatic black and white) and 16 (sketch) are done by
 * ImageEnhancer in the screens and have no GPU filter group here. The others are GPUImage
 * chains; the value given with an id is that filter's strength, where it has one.
 */
public final class FilterManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static final FilterManager INSTANCE = new FilterManager();

    /**
     * Only a reference: setSourceMat neither copies nor releases the Mat it replaces, so the
     * caller keeps charge of its memory.
     */
    private Mat sourceMat;
    /**
     * Final and handed out as is by getMatList, so callers add to and clear this very list rather
     * than a copy.
     */
    private final List<Mat> matList = new ArrayList<>();

    private FilterManager() {
    }

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    // ----- the image being printed

    public Mat getSourceMat() {
        return sourceMat;
    }

    /**
     * Replaces the shared reference for every screen; setting null makes getSourceMat return null.
     */
    public void setSourceMat(Mat mat) {
        sourceMat = mat;
    }

    /**
     * Further images (e.g. the strips of a split print); the screens release and clear them.
     */
    public List<Mat> getMatList() {
        return matList;
    }

    // ----- filters

    /**
     * The filters in the order they are offered, the original first. A new list each call.
     */
    public List<PhotoEditEntity> getFilterList() {
        List<PhotoEditEntity> list = new ArrayList<>();
        list.add(entity(-1, R.string.img_filter_src, "P00", R.mipmap.pic_filter_yuantu));
        list.add(entity(15, R.string.img_filter_black_white, "P15", R.mipmap.pic_filter_black_white));
        list.add(entity(16, R.string.img_filter_sketch, "P16", R.mipmap.pic_filter_sketch));
        list.add(entity(1, R.string.img_filter_cartoon, "P01", R.mipmap.pic_filter_cartoon));
        list.add(entity(2, R.string.img_filter_smooth_cartoon, "P02", R.mipmap.pic_filter_smooth_cartoon));
        list.add(entity(3, R.string.img_filter_grayscale, "P03", R.mipmap.pic_filter_grayscale));
        list.add(entity(4, R.string.img_filter_crosshatch, "P04", R.mipmap.pic_filter_crosshatch));
        list.add(entity(5, R.string.img_filter_halftone, "P05", R.mipmap.pic_filter_halftone));
        list.add(entity(6, R.string.img_filter_oil_painting, "P06", R.mipmap.pic_filter_oil_painting));
        list.add(entity(7, R.string.img_filter_outline, "P07", R.mipmap.pic_filter_outline));
        list.add(entity(8, R.string.img_filter_high_contrast, "P08", R.mipmap.pic_filter_high_contrast));
        list.add(entity(9, R.string.img_filter_invert, "P09", R.mipmap.pic_filter_invert));
        list.add(entity(10, R.string.img_filter_posterize, "P10", R.mipmap.pic_filter_posterize));
        list.add(entity(11, R.string.img_filter_threshold, "P11", R.mipmap.pic_filter_threshold));
        list.add(entity(12, R.string.img_filter_emboss, "P12", R.mipmap.pic_filter_emboss));
        // Positions are list indices, not ids: the original gets 0, black and white 1, sketch 2,
        // cartoon (id 1) 3, and emboss (id 12) ends at 14.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
        }
        return list;
    }

    private static PhotoEditEntity entity(int id, int nameRes, String title, int picRes) {
        PhotoEditEntity entity = new PhotoEditEntity();
        entity.setId(id);
        // The name is looked up through the application when the list is built, so it follows the
        // locale in effect at that call.
        entity.setName(MyApplication.getInstance().getString(nameRes));
        entity.setTitle(title);
        entity.setPicPath(picRes);
        return entity;
    }

    /**
     * The GPU filter chain of a filter id with the given strength, or null for the original, for
     * 15 and 16, and for unknown ids. Strengths out of a filter's range are clamped; the usual
     * ones are 9 for 1 and 2, 5 for 7 (line width), 1.5 for 8, 10 for 10 and 1 for 12.
     */
    public GPUImageFilterGroup getFilterGroup(int id, float value) {
        // Allocated before the switch; the default branch returns null and this group is dropped.
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        switch (id) {
            case 1:
                GPUImageToonFilter toon = new GPUImageToonFilter();
                // Rounded then clamped to 2..20 quantization levels: 9.4 gives 9, 25 gives 20 and
                // 1 gives 2.
                toon.setQuantizationLevels(clamp(Math.round(value), 2, 20));
                group.addFilter(toon);
                break;
            case 2:
                GPUImageSmoothToonFilter smoothToon = new GPUImageSmoothToonFilter();
                // Same rounding and 2..20 range as the plain toon filter.
                smoothToon.setQuantizationLevels(clamp(Math.round(value), 2, 20));
                group.addFilter(smoothToon);
                break;
            case 3:
                // Cases 3 to 6 and 9 ignore the value and run the filter with its own defaults.
                group.addFilter(new GPUImageGrayscaleFilter());
                break;
            case 4:
                group.addFilter(new GPUImageCrosshatchFilter());
                break;
            case 5:
                group.addFilter(new GPUImageHalftoneFilter());
                break;
            case 6:
                group.addFilter(new GPUImageKuwaharaFilter());
                break;
            case 7:
                // Edges as black lines on white; the value is the line width.
                GPUImageThresholdEdgeDetectionFilter edges = new GPUImageThresholdEdgeDetectionFilter();
                // Clamped to 0.5..20, so 0.2 becomes 0.5 and the usual 5 passes unchanged; the
                // threshold stays fixed at 0.5.
                edges.setLineSize(Math.max(0.5f, Math.min(20f, value)));
                edges.setThreshold(0.5f);
                group.addFilter(edges);
                // Added after the edge filter, so it works on the edge image; filters in a group
                // run in insertion order.
                group.addFilter(new GPUImageColorInvertFilter());
                break;
            case 8:
                // Grayscale runs first, so the contrast works on the gray image; contrast is
                // clamped to 0.5..4, so 1.5 passes and 10 becomes 4.
                group.addFilter(new GPUImageGrayscaleFilter());
                group.addFilter(new GPUImageContrastFilter(Math.max(0.5f, Math.min(4f, value))));
                break;
            case 9:
                group.addFilter(new GPUImageColorInvertFilter());
                break;
            case 10:
                // Colour levels rounded and clamped to 2..256: 10 stays 10 and 300 becomes 256.
                group.addFilter(new GPUImagePosterizeFilter(clamp(Math.round(value), 2, 256)));
                break;
            case 11:
                // Fixed luminance threshold of 0.5; the value given is not used.
                group.addFilter(new GPUImageLuminanceThresholdFilter(0.5f));
                break;
            case 12:
                // Emboss intensity clamped to 0..4: the usual 1 passes and a negative value
                // becomes 0.
                group.addFilter(new GPUImageEmbossFilter(Math.max(0f, Math.min(4f, value))));
                break;
            default:
                return null;
        }
        return group;
    }

    /**
     * Keeps value in [min, max]; if min is above max the result is always min.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
