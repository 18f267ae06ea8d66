/*
 * Lets the native renderer pass a texture id to the render's OnTextureIdCallBack for scaling,
 * timed by scaleStage, and returns the id the native side should use.
 */
package com.aliyun.preview.render;

import com.qu.preview.NativePreview;

class TextureCallbackAdapter implements NativePreview.TextureCallback {
    final RenderInitTask task;

    TextureCallbackAdapter(RenderInitTask task) {
        this.task = task;
    }

    @Override
    public int processTexture(int id) {
        int scaledId;
        if (this.task.render.textureCallback != null) {
            this.task.render.scaleStage.begin();
            // Passes the framebuffer width and height and the matrix drawFrame last filled, not
            // the per-frame size.
            scaledId = this.task.render.textureCallback.onScaledIdBack(id, this.task.render.width, this.task.render.height, this.task.render.transformMatrix);
            this.task.render.scaleStage.end();
        } else {
            // With no callback, the incoming id is returned unchanged.
            scaledId = id;
        }

        // Fall back to the incoming texture when the callback returns no texture
        if (scaledId == 0) {
            return id;
        }

        return scaledId;
    }
}
