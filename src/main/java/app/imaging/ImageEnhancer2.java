/*
 * Turns a bitmap or image matrix into a pure black-and-white dithered bitmap, brightening or
 * darkening it first. autoEnhance and enhance each build a grayscale Mat and pick a gamma from its
 * mean brightness. They pass it through applyGamma and then toDitheredBitmap, release their Mats,
 * and return the input bitmap if any step throws. One shared instance is handed out by
 * getInstance, and the enabled flag, read by each processing method, lets every one of them skip
 * its work.
 */
package app.imaging;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class ImageEnhancer2 {
    /**
     * While false, the processing methods return their input without gamma or dithering;
     * toDitheredBitmap still converts its Mat to a Bitmap.
     */
    private boolean enabled =true;
    private static ImageEnhancer2 instance;

    private ImageEnhancer2() {
    }

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null on the first check from each creating one.
     */
    public static ImageEnhancer2 getInstance() {
        if (instance == null) {
            synchronized (ImageEnhancer.class) {
                if (instance == null) {
                    instance = new ImageEnhancer2();
                }
            }
        }
        return instance;
    }



    /**
     * Dithers a single-channel Mat to black and white, one pixel per array slot, and returns it as
     * an ARGB_8888 Bitmap of the same size; the argument Mat is modified in place.
     */
    public Bitmap toDitheredBitmap(Mat image) {

        int width = image.cols();
        int height = image.rows();



        if(!enabled) {
            Bitmap ret = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(image,ret);
            return ret;
        }



        // Converts the caller's Mat in place, so the caller's Mat has the new element type after
        // this call; the int[] read on the next lines depends on that type.
        image.convertTo(image, 4);

        // Row-major copy: pixel (x, y) sits at index width*y+x, which the loop and every neighbor
        // offset below rely on.
        int[] pixels = new int[width*height];
        image.get(0,0,pixels);

        // Threshold each pixel to black or white and diffuse the error to the
        // next two pixels of the row and to the two rows below.
        int i, oldpixel, newpixel,belowIndex;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                i = width*y+x;
                oldpixel = pixels[i];
                // Values above 127 become white and carry the negative error value-255, the rest
                // become black and carry their own value as error; e.g. 200 leaves -55 and 90
                // leaves 90. The slot is overwritten with an opaque ARGB color, which works
                // because diffusion only writes to pixels the loop has not reached yet.
                if (oldpixel>127) {
                    newpixel = 255;
                    oldpixel-=newpixel;
                    pixels[i] = 0xFFFFFFFF;
                } else {
                    newpixel = 0;
                    pixels[i] = 0xFF000000;
                }


                // The weights are the Sierra kernel: 5 and 3 to the right, 2 4 5 4 2 on the next
                // row, 2 3 2 on the row after, summing to 32. The nested branches drop terms that
                // would fall outside the image; this first branch covers columns 2 through
                // width-3.
                if(x>1) {
                    if(x<width-2) {
                        if(y<height-2) {
                            // Integer division truncates toward zero, so small errors vanish: an
                            // error of -55 adds -275/32 = -8 here, while an error of 6 adds 30/32
                            // = 0.
                            pixels[i + 1] += oldpixel * 5 / 32;
                            pixels[i + 2] += oldpixel * 3 / 32;
                            belowIndex=width*(y+1)+x;
                            pixels[belowIndex] += oldpixel * 5 / 32;
                            pixels[belowIndex+1] += oldpixel * 4 / 32;
                            pixels[belowIndex+2] += oldpixel * 2 / 32;
                            pixels[belowIndex-1] += oldpixel * 4 / 32;
                            pixels[belowIndex-2] += oldpixel * 2 / 32;
                            belowIndex=width*(y+2)+x;
                            pixels[belowIndex] += oldpixel * 3 / 32;
                            pixels[belowIndex+1] += oldpixel * 2 / 32;
                            pixels[belowIndex-1] += oldpixel * 2 / 32;
                        } else {
                            // Second-to-last row: only the current row and the next one receive
                            // error.
                            if (y < height - 1) {
                                pixels[i + 1] += oldpixel * 5 / 32;
                                pixels[i + 2] += oldpixel * 3 / 32;
                                belowIndex=width*(y+1)+x;
                                pixels[belowIndex] += oldpixel * 5 / 32;
                                pixels[belowIndex+1] += oldpixel * 4 / 32;
                                pixels[belowIndex+2] += oldpixel * 2 / 32;
                                pixels[belowIndex-1] += oldpixel * 4 / 32;
                                pixels[belowIndex-2] += oldpixel * 2 / 32;
                            } else {
                                // Last row: only the two pixels to the right receive error.
                                pixels[i + 1] += oldpixel * 5 / 32;
                                pixels[i +2] += oldpixel * 3 / 32;
                            }
                        }
                    } else {
                        // Column width-2: the +2 offsets would wrap into the start of the
                        // following row, so they are left out.
                        if (x < width - 1) {
                            if (y < height - 2) {
                                pixels[i +1] += oldpixel * 5 / 32;
                                belowIndex=width*(y+1)+x;
                                pixels[belowIndex] += oldpixel * 5 / 32;
                                pixels[belowIndex+1] += oldpixel * 4 / 32;
                                pixels[belowIndex-1] += oldpixel * 4 / 32;
                                pixels[belowIndex-2] += oldpixel * 2 / 32;
                                belowIndex=width*(y+2)+x;
                                pixels[belowIndex] += oldpixel * 3 / 32;
                                pixels[belowIndex+1] += oldpixel * 2 / 32;
                                pixels[belowIndex-1] += oldpixel * 2 / 32;
                            } else {
                                if (y < height - 1) {
                                    pixels[i +1] += oldpixel * 5 / 32;
                                    belowIndex=width*(y+1)+x;
                                    pixels[belowIndex] += oldpixel * 5 / 32;
                                    pixels[belowIndex+1] += oldpixel * 4 / 32;
                                    pixels[belowIndex-1] += oldpixel * 4 / 32;
                                    pixels[belowIndex-2] += oldpixel * 2 / 32;
                                } else {
                                    pixels[i +1] += oldpixel * 5 / 32;
                                }
                            }
                        } else {
                            // Last column: nothing goes to the right, only straight down and to
                            // the lower left, 16 of the 32 parts in all.
                            if (y < height - 2) {
                                belowIndex=width*(y+1)+x;
                                pixels[belowIndex] += oldpixel * 5 / 32;
                                pixels[belowIndex-1] += oldpixel * 4 / 32;
                                pixels[belowIndex-2] += oldpixel * 2 / 32;
                                belowIndex=width*(y+2)+x;
                                pixels[belowIndex] += oldpixel * 3 / 32;
                                pixels[belowIndex-1] += oldpixel * 2 / 32;
                            } else {
                                // On the last row of the last column no unvisited neighbor
                                // remains, so that pixel's error is dropped.
                                if (y < height - 1) {
                                    belowIndex=width*(y+1)+x;
                                    pixels[belowIndex] += oldpixel * 5 / 32;
                                    pixels[belowIndex-1] += oldpixel * 4 / 32;
                                    pixels[belowIndex-2] += oldpixel * 2 / 32;
                                }
                            }
                        }
                    }
                } else {
                    // Column 1: the -2 offset on the next row would land on the last pixel of the
                    // current row, so it is omitted; the row after still gets its -1 term.
                    if(x > 0) {
                        if(y<height-2) {
                            pixels[i + 1] += oldpixel * 5 / 32;
                            pixels[i + 2] += oldpixel * 3 / 32;
                            belowIndex=width*(y+1)+x;
                            pixels[belowIndex] += oldpixel * 5 / 32;
                            pixels[belowIndex+1] += oldpixel * 4 / 32;
                            pixels[belowIndex+2] += oldpixel * 2 / 32;
                            pixels[belowIndex-1] += oldpixel * 4 / 32;
                            belowIndex=width*(y+2)+x;
                            pixels[belowIndex] += oldpixel * 3 / 32;
                            pixels[belowIndex+1] += oldpixel * 2 / 32;
                            pixels[belowIndex-1] += oldpixel * 2 / 32;
                        } else {
                            if (y < height - 1) {
                                pixels[i + 1] += oldpixel * 5 / 32;
                                pixels[i + 2] += oldpixel * 3 / 32;
                                belowIndex=width*(y+1)+x;
                                pixels[belowIndex] += oldpixel * 5 / 32;
                                pixels[belowIndex+1] += oldpixel * 4 / 32;
                                pixels[belowIndex+2] += oldpixel * 2 / 32;
                                pixels[belowIndex-1] += oldpixel * 4 / 32;
                            } else {
                                pixels[i + 1] += oldpixel * 5 / 32;
                                pixels[i + 2] += oldpixel * 3 / 32;
                            }
                        }
                    } else {
                        //x == 0
                        if(y<height-2) {
                            // Column 0: no leftward terms at all, so this pixel spreads only 24 of
                            // the 32 parts of its error.
                            pixels[i + 1] += oldpixel * 5 / 32;
                            pixels[i + 2] += oldpixel * 3 / 32;
                            belowIndex=width*(y+1)+x;
                            pixels[belowIndex] += oldpixel * 5 / 32;
                            pixels[belowIndex+1] += oldpixel * 4 / 32;
                            pixels[belowIndex+2] += oldpixel * 2 / 32;
                            belowIndex=width*(y+2)+x;
                            pixels[belowIndex] += oldpixel * 3 / 32;
                            pixels[belowIndex+1] += oldpixel * 2 / 32;
                        } else {
                            if (y < height - 1) {
                                pixels[i + 1] += oldpixel * 5 / 32;
                                pixels[i + 2] += oldpixel * 3 / 32;
                                belowIndex=width*(y+1)+x;
                                pixels[belowIndex] += oldpixel * 5 / 32;
                                pixels[belowIndex+1] += oldpixel * 4 / 32;
                                pixels[belowIndex+2] += oldpixel * 2 / 32;
                            } else {
                                pixels[i + 1] += oldpixel * 5 / 32;
                                pixels[i + 2] += oldpixel * 3 / 32;
                            }
                        }
                    }
                }

            }

        Bitmap ret = null;
        ret = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        // setPixels with stride width copies the ARGB array row by row into the new bitmap.
        ret.setPixels(pixels,0,width,0,0,width,height);

        return ret;

    }

    /**
     * Applies a power curve to a Mat with values 0 to 255: gamma above 1 brightens, below 1
     * darkens; e.g. gamma 2 maps 64 to (64/255)^0.5*255, about 128. When disabled or gamma is
     * exactly 1 the input Mat itself is returned, otherwise a new Mat that the caller owns.
     */
    public Mat applyGamma(Mat image,float gamma) {

        if(!enabled) return image;

        if (gamma == 1f) {return image;}



        // Scale to [0, 1], raise to the power 1/gamma and scale back to the original type.
        int type = image.type();
        Mat hsv_elements = new Mat();


        image.convertTo(hsv_elements, 6, 1 / 255.0, 0.0);
        // Works in place on the intermediate; the exponent is 1/gamma, so gamma 1.8 raises each
        // value to about 0.556.
        Core.pow(hsv_elements,1.0f/gamma,hsv_elements);

        Mat ret = new Mat();
        // Scaling by 255 while converting back to the remembered type rounds each value into that
        // type.
        hsv_elements.convertTo(ret,type, 255, 0.0);
        // Only the intermediate is released; the returned Mat belongs to the caller.
        hsv_elements.release();

        return ret;

    }

    /**
     * Dithers a bitmap after a brightness correction chosen from its mean gray level; returns the
     * input bitmap unchanged when disabled or when any step throws.
     */
    public  Bitmap autoEnhance(Bitmap input_image) {
        if(!enabled) return input_image;
        try {
            // Utils.bitmapToMat fills this four-channel 8-bit Mat of the bitmap's size.
            Mat inputmat = new Mat(input_image.getHeight(), input_image.getWidth(), org.opencv.core.CvType.CV_8UC4);
            Utils.bitmapToMat(input_image, inputmat);

            Mat hsv_elements = new Mat();
            Imgproc.cvtColor(inputmat, hsv_elements, Imgproc.COLOR_BGR2GRAY);

            // Mean gray level of the whole image, 0 to 255; it alone decides the gamma.
            double meantot = Core.mean(hsv_elements).val[0];

            float gamma;

            // Darker images get gamma above 1 to brighten them, brighter ones gamma below 1: a
            // mean of 125 gives 1.7, 175 gives 1.0 and 195 gives 0.8. Each band's lower bound is
            // inclusive, so exactly 180 lands in the 0.9 band.
            if (meantot < 180.0) {
                if (meantot < 120.0) {
                    gamma = 1.8f;
                } else if (meantot < 130.0) {
                    gamma = 1.7f;
                } else if (meantot < 140.0) {
                    gamma = 1.5f;
                } else if (meantot < 150.0) {
                    gamma = 1.4f;
                } else if (meantot < 160.0) {
                    gamma = 1.3f;
                } else if (meantot < 170.0) {
                    gamma = 1.2f;
                } else
                    gamma = 1.0f;
            } else {
                if (meantot < 190.0) {
                    gamma = 0.9f;
                } else if (meantot < 200.0) {
                    gamma = 0.8f;
                } else if (meantot < 210.0) {
                    gamma = 0.7f;
                } else if (meantot < 220.0) {
                    gamma = 0.6f;
                } else if (meantot < 230.0) {
                    gamma = 0.5f;
                } else if (meantot < 240.0) {
                    gamma = 0.4f;
                } else if (meantot < 250.0) {
                    gamma = 0.3f;
                } else
                    gamma = 0.2f;

            }


            // With gamma 1.0 applyGamma hands back hsv_elements itself, so ret and hsv_elements
            // are then the same Mat object.
            Mat ret = applyGamma(hsv_elements,gamma);
            // toDitheredBitmap converts ret in place; the releases follow only after the Bitmap
            // has been built.
            Bitmap b = toDitheredBitmap(ret);
            inputmat.release();
            hsv_elements.release();
            ret.release();
            return b;
        } catch (Exception error) {
            // Failures are only printed; the caller gets the original bitmap back and cannot tell
            // that enhancement was skipped.
            error.printStackTrace();
            return input_image;
        }
    }

    /**
     * Same pipeline as autoEnhance, except the source Mat comes from ImageEnhancer.resizeToMat
     * with the given percent instead of a direct bitmap conversion.
     */
    public  Bitmap enhance(Bitmap bmpOriginal,float percent) {
        if(!enabled) return bmpOriginal;
        try {
            Mat matOriginal = ImageEnhancer.resizeToMat(bmpOriginal,percent);

            Mat hsv_elements = new Mat();
            Imgproc.cvtColor(matOriginal, hsv_elements, Imgproc.COLOR_BGR2GRAY);

            double meantot = Core.mean(hsv_elements).val[0];

            float gamma;

            // Same mean-to-gamma table as autoEnhance; a change to one has to be made in both to
            // keep the two paths giving the same result.
            if (meantot < 180.0) {
                if (meantot < 120.0) {
                    gamma = 1.8f;
                } else if (meantot < 130.0) {
                    gamma = 1.7f;
                } else if (meantot < 140.0) {
                    gamma = 1.5f;
                } else if (meantot < 150.0) {
                    gamma = 1.4f;
                } else if (meantot < 160.0) {
                    gamma = 1.3f;
                } else if (meantot < 170.0) {
                    gamma = 1.2f;
                } else
                    gamma = 1.0f;
            } else {
                if (meantot < 190.0) {
                    gamma = 0.9f;
                } else if (meantot < 200.0) {
                    gamma = 0.8f;
                } else if (meantot < 210.0) {
                    gamma = 0.7f;
                } else if (meantot < 220.0) {
                    gamma = 0.6f;
                } else if (meantot < 230.0) {
                    gamma = 0.5f;
                } else if (meantot < 240.0) {
                    gamma = 0.4f;
                } else if (meantot < 250.0) {
                    gamma = 0.3f;
                } else
                    gamma = 0.2f;

            }


            Mat ret = applyGamma(hsv_elements,gamma);
            Bitmap b = toDitheredBitmap(ret);
            matOriginal.release();
            hsv_elements.release();
            ret.release();
            return b;
        } catch (Exception error) {
            error.printStackTrace();
            // On failure the caller receives bmpOriginal itself.
            return bmpOriginal;
        }
    }


}
