/*
 * Decides whether an image may go into a GPUImageCutView; if so, it loads the image there and
 * reports the outcome through an ItemClickListener. The size limit is the device's
 * GL_MAX_TEXTURE_SIZE. It is read by setting up and tearing down a temporary EGL pbuffer and
 * OpenGL ES 1 context on the calling thread, and 4096 is used when that read yields 0. A single
 * instance is created when the class loads, and getInstance hands it out.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES10;

import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import callback.ItemClickListener;
import log.Logger;

public class GpuFilterProcessor {
    private static volatile GpuFilterProcessor instance = new GpuFilterProcessor();
    public static GpuFilterProcessor getInstance(){
        if (instance==null){
            synchronized (GpuFilterProcessor.class){
                if (instance == null){

                    instance = new GpuFilterProcessor();
                }
            }

        }
        return instance;
    }
    /**
     * maxTextureSize starts at zero, so 0 is returned whenever glGetIntegerv writes nothing; every
     * call repeats the whole EGL initialise, query and terminate sequence.
     */
    private static int queryMaxTextureSize() {
        int[] maxTextureSize = new int[1];
        //first we create an egl instance.
        EGL10 egl = (EGL10) EGLContext.getEGL();

        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);

        //then we set a egl config
        int[] configAttributes = {
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        // Asks for at most one matching config and takes the first slot; the 64x64 pbuffer below
        // only gives the context a surface to be made current on.
        egl.eglChooseConfig(display, configAttributes, configs, 1, numConfig);
        EGLConfig config = configs[0];

        //then let's create a render buffer surface
        int[] surfaceAttributes = {
                EGL10.EGL_WIDTH, 64,
                EGL10.EGL_HEIGHT, 64,
                EGL10.EGL_NONE
        };
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);

        //create a egl context
        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL10.EGL_NONE
        };
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttributes);

        //bind the context and the surface we just created to the current thread.
        egl.eglMakeCurrent(display, surface, surface, context);

        //fetch the max texture size
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        //let's detach the surface and context from current thread firstly.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

        //and then destroy surface and context.
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);

        //finally we terminate the egl we initialized.
        egl.eglTerminate(display);
        return maxTextureSize[0];
    }

    private int getMaxTextureSize() {
        int maxsize = queryMaxTextureSize();
        Logger.log("maxsize = "+maxsize);
        return maxsize!=0?maxsize:4096;
    }

    /**
     * Only height is checked, and getMaxTextureSize reruns the EGL query each time. Example: with
     * a 4096 limit, height 5000 reports false at once; with a 16384 limit and large images
     * limited, height 8000 still reports false because it exceeds 7500.
     */
    public void loadBitmapIntoCutView(Context context, Bitmap url, GPUImageCutView cutView, int width, int height,ItemClickListener listener){
        if (height>getMaxTextureSize()){
          if (listener!=null)listener.onCustomItemClick(false);
        }else {
            if (height>7500&& CommonUtil.getInstance().isLargeImageLimited()){
                if (listener!=null)listener.onCustomItemClick(false);
            }else {
                // Uses the cache-free Bitmap overload of ImageLoader2.loadBitMap; true is reported
                // only after setImage, and a null or recycled bitmap reports false.
                ImageLoader2.loadBitMap(context, url, new callback.GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        if (bitmap!=null&&!bitmap.isRecycled()){
                            if (cutView!=null){
                                cutView.setImage(bitmap);
                            }
                            if (listener!=null)listener.onCustomItemClick(true);

                        }else {
                            if (listener!=null)listener.onCustomItemClick(false);
                        }
                    }
                });
            }
        }

    }
}
