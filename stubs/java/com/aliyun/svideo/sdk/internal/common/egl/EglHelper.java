// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// The SDK's EGL set-up. There is no GPU here: no surface can be made (EGL_NO_SURFACE), which the
// render thread logs as a failure.
package com.aliyun.svideo.sdk.internal.common.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;

public class EglHelper {

    public EglHelper(EGLContext sharedContext, int flags) {
    }

    public EGLSurface createPbufferSurface(int width, int height) {
        return EGL10.EGL_NO_SURFACE;
    }

    public void makeCurrent(EGLSurface surface) {
    }

    public void destroySurface(EGLSurface surface) {
    }

    public void release() {
    }
}
